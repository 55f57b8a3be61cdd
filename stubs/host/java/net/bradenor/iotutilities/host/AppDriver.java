// Host driver: runs the app's start in Robolectric as a user would (first start through the onboarding's own
// pages, then the launcher), and reads the screen back (visible texts, PNG screenshot). Every wait is bounded.
package net.bradenor.iotutilities.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.MainActivity;
import net.bradenor.iotutilities.activities.OnBoardingActivity;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.components.SetupManager;
import net.bradenor.iotutilities.dialogs.license.EULADialog;
import net.bradenor.iotutilities.dialogs.license.LicenseDialog;
import net.bradenor.iotutilities.dialogs.license.PrivacyNoticeDialog;
import net.bradenor.iotutilities.dialogs.license.TermsAndConditionsDialog;
import net.bradenor.iotutilities.fragments.onboarding.OnBoardingActivityIoTServerFragment;
import net.bradenor.iotutilities.fragments.onboarding.OnBoardingActivityLicenseFragment;
import net.bradenor.iotutilities.fragments.onboarding.OnBoardingActivityPermissionsFragment;
import net.bradenor.iotutilities.fragments.onboarding.OnBoardingActivityWelcomeFragment;
import net.bradenor.iotutilities.fragments.onboarding.OnBoardingActivityWizardFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

public final class AppDriver {
    /** What the user types on the onboarding's IoT server page. */
    public static final String USERNAME = "iotuser";
    public static final String PASSWORD = "host-password-1";

    /** Default bound of idle() and of each wait on the way through the onboarding. */
    public static final long DEFAULT_BOUND_MS = 10_000;
    /** Bound of the setup wizard (settings, self-signed certificate, downloads or their fallbacks). */
    public static final long SETUP_BOUND_MS = 120_000;

    private AppDriver() { }

    // ------------------------------------------------------------------------------------------
    //  The start
    // ------------------------------------------------------------------------------------------

    /** The intent the launcher sends. */
    public static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
    }

    /** Starts MainActivity from the launcher (created, started, resumed, visible) and idles. */
    public static ActivityController<MainActivity> launch() {
        return launch(launcherIntent());
    }

    /** Starts MainActivity with the given intent (e.g. a notification's) and idles. */
    public static ActivityController<MainActivity> launch(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        return controller;
    }

    /**
     * The first start as a user makes it: the launcher opens MainActivity, which opens the onboarding
     * (while app_isfirststart holds); every page is passed with its Next button (the three licence
     * documents accepted in their own dialogs, the IoT server credentials typed, the setup wizard run
     * until it has finished); then the launcher opens MainActivity again, which now shows the dashboard.
     */
    public static ActivityController<MainActivity> startAfterOnboarding() {
        ActivityController<MainActivity> first = launch();
        ActivityController<OnBoardingActivity> onboarding = startedOnBoarding(first.get());
        if (onboarding == null)
            throw new IllegalStateException("MainActivity did not open the onboarding (app_isfirststart is "
                    + isFirstStart() + ")");
        completeOnboarding(onboarding);
        close(onboarding);
        close(first);

        ActivityController<MainActivity> main = launch();
        if (shadowOf(main.get()).peekNextStartedActivity() != null
                && OnBoardingActivity.class.getName().equals(shadowOf(main.get()).peekNextStartedActivity().getComponent().getClassName()))
            throw new IllegalStateException("MainActivity opened the onboarding again after it was finished");
        return main;
    }

    /** If the activity started the onboarding, builds it from the started intent (created and shown). */
    public static ActivityController<OnBoardingActivity> startedOnBoarding(Activity starter) {
        Intent started = nextStartedActivity(starter);
        if (started == null || started.getComponent() == null
                || !OnBoardingActivity.class.getName().equals(started.getComponent().getClassName()))
            return null;
        ActivityController<OnBoardingActivity> controller = Robolectric.buildActivity(OnBoardingActivity.class, started).setup();
        idle();
        return controller;
    }

    /** Goes through every onboarding page with its Next button, as a user does, until the activity finishes. */
    public static void completeOnboarding(ActivityController<OnBoardingActivity> controller) {
        OnBoardingActivity activity = controller.get();

        expectPage(activity, OnBoardingActivityWelcomeFragment.class);
        clickNext(activity);

        OnBoardingActivityLicenseFragment license = expectPage(activity, OnBoardingActivityLicenseFragment.class);
        acceptLicense(activity, license.requireView(), R.id.activity_setup_license_privacy_notice_showbutton, PrivacyNoticeDialog.class);
        acceptLicense(activity, license.requireView(), R.id.activity_setup_license_useconditions_showbutton, TermsAndConditionsDialog.class);
        acceptLicense(activity, license.requireView(), R.id.activity_setup_license_eula_showbutton, EULADialog.class);
        clickNext(activity);

        expectPage(activity, OnBoardingActivityPermissionsFragment.class);
        clickNext(activity);

        OnBoardingActivityIoTServerFragment server = expectPage(activity, OnBoardingActivityIoTServerFragment.class);
        type(server.requireView(), R.id.activity_setup_iotserver_username, USERNAME);
        type(server.requireView(), R.id.activity_setup_iotserver_password, PASSWORD);
        type(server.requireView(), R.id.activity_setup_iotserver_repeatpassword, PASSWORD);
        clickNext(activity);

        OnBoardingActivityWizardFragment wizard = expectPage(activity, OnBoardingActivityWizardFragment.class);
        click(wizard.requireView().findViewById(R.id.activity_setup_wizard_setupbutton), "setup button");
        SetupManager setup = IoTUtilitiesApplication.getInstance().getSetupManager();
        if (!idleUntil(() -> setup.getSetupStatusLiveData().getValue() == SetupManager.SetupStatus.Finished, SETUP_BOUND_MS))
            throw new IllegalStateException("setup wizard did not finish: " + setup.getStatusLiveData().getValue());
        idleFor(1_000);
        clickNext(activity);

        if (!idleUntil(activity::isFinishing, DEFAULT_BOUND_MS))
            throw new IllegalStateException("onboarding did not finish");
        if (isFirstStart())
            throw new IllegalStateException("onboarding finished but app_isfirststart still holds");
    }

    private static boolean isFirstStart() {
        Application app = RuntimeEnvironment.getApplication();
        return PreferenceManager.getDefaultSharedPreferences(app).getBoolean(app.getString(R.string.app_isfirststart), true);
    }

    /** The onboarding page shown now must be of the given class. */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T expectPage(OnBoardingActivity activity, Class<T> page) {
        idle();
        Fragment current = activity.getPagerAdapter().getCurrentFragment();
        if (!page.isInstance(current) || current.getView() == null)
            throw new IllegalStateException("onboarding shows " + (current == null ? "no page" : current.getClass().getSimpleName())
                    + ", expected " + page.getSimpleName());
        return (T) current;
    }

    private static void clickNext(OnBoardingActivity activity) {
        click(activity.findViewById(R.id.setup_nextbutton), "Next");
        idle();
    }

    /** Opens a licence document with its button and accepts it with the dialog's own accept button. */
    private static void acceptLicense(FragmentActivity activity, View page, int buttonId, Class<? extends LicenseDialog> dialogClass) {
        click(page.findViewById(buttonId), dialogClass.getSimpleName() + " button");
        idle();
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(LicenseDialog.TAG);
        if (!dialogClass.isInstance(dialog) || dialog.getView() == null)
            throw new IllegalStateException(dialogClass.getSimpleName() + " did not open");
        click(dialog.getView().findViewById(R.id.dialogs_license_acceptbutton), "accept in " + dialogClass.getSimpleName());
        idle();
        if (dialog.isAdded())
            throw new IllegalStateException(dialogClass.getSimpleName() + " stayed open after accepting");
    }

    /** Picks a free port on 127.0.0.1 and sets it as the endpoint server's port, as the preferences do; returns it. */
    public static int useFreeServerPort() throws IOException {
        int port;
        try (java.net.ServerSocket probe = new java.net.ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            port = probe.getLocalPort();
        }
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt(app.getString(R.string.settings_iotendpoint_setport_key), port).commit();
        return port;
    }

    /** Whether something accepts connections on 127.0.0.1 at the port. */
    public static boolean listening(int port) {
        try (java.net.Socket socket = new java.net.Socket("127.0.0.1", port)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    // ------------------------------------------------------------------------------------------
    //  User actions
    // ------------------------------------------------------------------------------------------

    /** Clicks a view as a user can: it must be shown and enabled. */
    public static void click(View view, String what) {
        if (view == null) throw new IllegalStateException(what + ": no such view");
        if (!view.isShown()) throw new IllegalStateException(what + " is not shown");
        if (!view.isEnabled()) throw new IllegalStateException(what + " is disabled");
        view.performClick();
        idle();
    }

    /** Taps the shown text (its nearest clickable view) in the activity's windows. */
    public static void tapText(Activity activity, String text) {
        for (View root : windowRoots(activity)) {
            View view = findText(root, text);
            while (view != null && !view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            if (view != null) {
                click(view, text);
                return;
            }
        }
        throw new AssertionError("no shown text \"" + text + "\" in " + visibleTexts(activity));
    }

    /** The shown TextView with exactly this text at or below the view, or null. */
    public static View findText(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Types text into an EditText, or into the EditText of a TextInputLayout. */
    public static void type(View root, int id, String text) {
        View view = root.findViewById(id);
        EditText edit = view instanceof TextInputLayout ? ((TextInputLayout) view).getEditText()
                : view instanceof EditText ? (EditText) view : null;
        if (edit == null) throw new IllegalStateException("no text field " + root.getResources().getResourceEntryName(id));
        if (!edit.isShown() || !edit.isEnabled()) throw new IllegalStateException("text field " + root.getResources().getResourceEntryName(id) + " cannot be typed into");
        edit.requestFocus();
        edit.setText(text);
        edit.setSelection(text.length());
        idle();
    }

    /**
     * Opens the drawer of MainActivity, selects the item as a user taps it and returns the tab
     * fragment shown then. (Items that open another activity leave the tab as it was; the started
     * activity is then the next started activity of MainActivity.)
     */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T openDrawer(ActivityController<MainActivity> controller, int drawerItemId) {
        MainActivity activity = controller.get();
        DrawerLayout drawer = activity.findViewById(R.id.main_drawerlayout);
        NavigationView navigation = activity.findViewById(R.id.main_navigationview);
        drawer.openDrawer(GravityCompat.START, false);
        idle();
        if (navigation.getMenu().findItem(drawerItemId) == null)
            throw new IllegalArgumentException("no drawer item " + activity.getResources().getResourceEntryName(drawerItemId));
        navigation.getMenu().performIdentifierAction(drawerItemId, 0);
        idle();
        // MainActivity closes the drawer animated; that animation moves only when the window is drawn,
        // which Robolectric does not do by itself: end it where it ends.
        if (drawer.isDrawerVisible(GravityCompat.START))
            drawer.closeDrawer(GravityCompat.START, false);
        idleFor(300);   // the time the drawer takes to close
        return (T) activity.getCurrentFragment();
    }

    /** The intent the activity started last (and takes it off the list), or null. */
    public static Intent nextStartedActivity(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Pauses, stops and destroys the activity (if still alive). */
    public static void close(ActivityController<? extends Activity> controller) {
        if (controller.get().isDestroyed()) return;
        controller.pause().stop().destroy();
        idle();
    }

    // ------------------------------------------------------------------------------------------
    //  Waiting
    // ------------------------------------------------------------------------------------------

    /**
     * Runs the main looper's due tasks and waits for the app's background threads until both are quiet
     * (three rounds in a row), at most DEFAULT_BOUND_MS. Each round lets one Choreographer frame pass
     * (ShadowChoreographer's frame delay, 1 ms by default) so layout passes and frame callbacks run;
     * delayed posts need idleFor. Returns whether it got quiet.
     */
    public static boolean idle() {
        return idle(DEFAULT_BOUND_MS);
    }

    public static boolean idle(long boundMs) {
        long end = System.currentTimeMillis() + boundMs;
        int quiet = 0;
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        Thread busy = null;
        while (System.currentTimeMillis() < end) {
            main.idle();
            // one frame: pending layout passes and frame callbacks run (the clock moves by the frame delay)
            main.idleFor(frame());
            busy = backgroundBusy();
            if (busy == null && main.isIdle()) {
                if (++quiet >= 3) return true;
            } else {
                quiet = 0;
            }
            sleep(busy != null ? 20 : 5);
        }
        System.err.println("AppDriver.idle: not quiet after " + boundMs + " ms"
                + (busy != null ? " (thread \"" + busy.getName() + "\" at " + top(busy) + ")" : " (main looper)"));
        return false;
    }

    private static String top(Thread thread) {
        StackTraceElement[] stack = thread.getStackTrace();
        return stack.length == 0 ? "?" : stack[0] + (stack.length > 1 ? " < " + stack[1] : "");
    }

    private static java.time.Duration frame() {
        java.time.Duration delay = org.robolectric.shadows.ShadowChoreographer.getFrameDelay();
        return delay == null || delay.isZero() || delay.isNegative() ? java.time.Duration.ofMillis(1) : delay;
    }

    /** Lets the given time pass on the main looper's clock (in 50 ms steps), idling at each step. */
    public static void idleFor(long millis) {
        for (long passed = 0; passed < millis; passed += 50) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            idle();
        }
    }

    /**
     * Idles (letting the clock pass up to 50 ms per round, see passTime) until the condition holds, at
     * most boundMs of real time. Returns whether it holds.
     */
    public static boolean idleUntil(BooleanSupplier condition, long boundMs) {
        long end = System.currentTimeMillis() + boundMs;
        while (true) {
            idle(Math.max(1, Math.min(DEFAULT_BOUND_MS, end - System.currentTimeMillis())));
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() >= end) return false;
            passTime(50);
            sleep(10);
        }
    }

    /**
     * Lets up to maxMs pass on the main looper's clock, but never past the real time: the app's clock
     * (Robolectric's) then stays at or behind the real time that library code reads (e.g. a certificate's
     * validity), so what the app makes "now" is valid there. HostTestRunner starts the app's clock a
     * minute behind the real time; idleFor moves it as far as asked.
     */
    public static void passTime(long maxMs) {
        long step = Math.min(maxMs, System.currentTimeMillis() - org.robolectric.shadows.ShadowSystem.currentTimeMillis());
        if (step > 0)
            ShadowLooper.idleMainLooper(step, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** A thread other than this one runs Java code now (threads in native I/O waits count as waiting). */
    private static Thread backgroundBusy() {
        Thread self = Thread.currentThread();
        for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            Thread t = e.getKey();
            if (t == self || t.getState() != Thread.State.RUNNABLE) continue;
            StackTraceElement[] stack = e.getValue();
            if (stack.length == 0 || stack[0].isNativeMethod()) continue;
            if (stack[0].getClassName().startsWith("jdk.internal.misc.Unsafe")) continue;
            // surefire's own threads
            if (t.getName().startsWith("surefire") || t.getName().startsWith("ping")) continue;
            return t;
        }
        return null;
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    // ------------------------------------------------------------------------------------------
    //  Reading the screen
    // ------------------------------------------------------------------------------------------

    /** Texts of the shown TextViews (buttons, fields, toolbar title...) in the activity's windows, top to bottom. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        for (View root : windowRoots(activity))
            collectTexts(root, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // shown and on screen (pages of a pager beside the current one are not)
            if (text != null && text.toString().trim().length() > 0 && view.isShown() && view.getGlobalVisibleRect(new Rect()))
                texts.add(text.toString().trim());
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
    }

    /** Draws the activity's windows (the activity, then its dialogs on top) into a PNG file. */
    public static File screenshot(Activity activity, File png) throws IOException {
        idle();
        View decor = activity.getWindow().getDecorView();
        int width = Math.max(1, decor.getWidth()), height = Math.max(1, decor.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : windowRoots(activity)) {
            if (root.getWidth() == 0 || root.getHeight() == 0) continue;
            int[] location = new int[2];
            root.getLocationOnScreen(location);
            int save = canvas.save();
            // Windows smaller than the screen (dialogs) are drawn centred, as the window manager places them.
            float dx = root == decor ? 0 : (width - root.getWidth()) / 2f;
            float dy = root == decor ? 0 : (height - root.getHeight()) / 2f;
            canvas.translate(dx, dy);
            root.draw(canvas);
            canvas.restoreToCount(save);
        }
        File parent = png.getAbsoluteFile().getParentFile();
        if (parent != null) parent.mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    /** The root views of the activity's windows: its decor view first, then dialogs and popups it owns. */
    public static List<View> windowRoots(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        List<View> roots = new ArrayList<>();
        roots.add(decor);
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            @SuppressWarnings("unchecked")
            List<View> all = new ArrayList<>((List<View>) views.get(instance));
            for (View root : all)
                if (root != decor && root.isShown() && ownedBy(root.getContext(), activity))
                    roots.add(root);
        } catch (ReflectiveOperationException | RuntimeException ignored) {
            // only the activity's own window then
        }
        return roots;
    }

    private static boolean ownedBy(Context context, Activity activity) {
        for (int depth = 0; context != null && depth < 10; depth++) {
            if (context == activity) return true;
            if (!(context instanceof ContextWrapper)) return false;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return false;
    }
}
