package net.bradenor.iotutilities.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.DebugPreferencesActivity;
import net.bradenor.iotutilities.activities.MainActivity;
import net.bradenor.iotutilities.activities.MainPreferencesActivity;
import net.bradenor.iotutilities.dialogs.list.RecentCrashesDialog;
import net.bradenor.iotutilities.fragments.preferences.PreferencesAdvancedFragment;
import net.bradenor.iotutilities.host.AppDriver;
import net.bradenor.iotutilities.host.HostTestRunner;
import net.bradenor.iotutilities.resources.InternalResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

/** A crash writes its report and app_crashed; the next start offers it; the advanced preferences list it. */
@RunWith(HostTestRunner.class)
public class CrashJobsTest {

    @Test
    public void crashOnDemandIsReportedAtTheNextStartAndKept() throws Exception {
        // The platform's handler (it ends the process): the app's handler passes the crash on to it.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        AtomicReference<Throwable> platform = new AtomicReference<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, exception) -> platform.set(exception));
        try {
            ActivityController<MainActivity> main = AppDriver.startAfterOnboarding();
            shadowOf(main.get().getApplication()).grantPermissions(InternalResources.PERMISSIONS_STORAGE.toArray(new String[0]));
            Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
            assertTrue(handler instanceof ApplicationUncaughtExceptionHandler);

            // Debug preferences, "crash on demand": the exception leaves the main thread uncaught.
            ActivityController<DebugPreferencesActivity> debug = Robolectric.buildActivity(DebugPreferencesActivity.class).setup();
            AppDriver.idle();
            PreferenceFragmentCompat debugPage = (PreferenceFragmentCompat) debug.get().getSupportFragmentManager()
                    .findFragmentById(R.id.activity_debug_preferences_fragmentcontainer);
            try {
                debugPage.findPreference(debug.get().getString(R.string.activity_debug_preferences_functions_crash_key)).performClick();
                fail("no crash");
            } catch (NullPointerException crash) {
                handler.uncaughtException(Thread.currentThread(), crash);
                assertSame(crash, platform.get());
            }
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(main.get());
            String report = preferences.getString(main.get().getString(R.string.app_crashed), "");
            assertTrue(report.startsWith(InternalResources.APPLICATIONLOG_CRASHOUTPUT(main.get())));
            assertTrue(new String(Files.readAllBytes(new File(report).toPath())).contains("NullPointerException"));
            AppDriver.close(debug);
            AppDriver.close(main);

            // The next start offers the report once.
            main = AppDriver.launch();
            assertTrue(AppDriver.visibleTexts(main.get()).contains(main.get().getString(R.string.dialog_appcrash_title)));
            assertEquals("", preferences.getString(main.get().getString(R.string.app_crashed), null));
            ShadowDialog.getLatestDialog().dismiss();

            // Preferences, advanced, recent crashes: the kept report is listed.
            AppDriver.openDrawer(main, R.id.activity_main_drawer_preferences);
            ActivityController<MainPreferencesActivity> settings = Robolectric.buildActivity(MainPreferencesActivity.class,
                    AppDriver.nextStartedActivity(main.get())).setup();
            AppDriver.idle();
            PreferenceFragmentCompat root = (PreferenceFragmentCompat) settings.get().getSupportFragmentManager().findFragmentById(R.id.activity_preferences_fragmentcontainer);
            root.findPreference(settings.get().getString(R.string.settings_maincategories_advanced_key)).performClick();
            AppDriver.idle();
            PreferencesAdvancedFragment advanced = (PreferencesAdvancedFragment) settings.get().getSupportFragmentManager().findFragmentById(R.id.activity_preferences_fragmentcontainer);
            advanced.findPreference(settings.get().getString(R.string.settings_advanced_logcontent_key)).performClick();
            AppDriver.idle();
            RecentCrashesDialog crashes = (RecentCrashesDialog) settings.get().getSupportFragmentManager().findFragmentByTag(RecentCrashesDialog.TAG);
            assertNotNull(crashes);
            RecyclerView list = crashes.requireView().findViewById(R.id.dialogs_listdialog_recyclerview);
            assertTrue(AppDriver.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1, 10_000));
            assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.crashlog_logentry_nameview)).getText().length() > 0);
            AppDriver.close(settings);
            AppDriver.close(main);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }
}
