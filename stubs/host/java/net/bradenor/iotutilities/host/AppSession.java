// Host start session: starts the real Application and MainActivity in Robolectric (phone-sized screen),
// acts as a user would for the given arguments, prints the visible texts and writes a PNG screenshot.
// Not a *Test (surefire skips it); RunApp.main runs it.
package net.bradenor.iotutilities.host;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.MainActivity;
import net.bradenor.iotutilities.activities.OnBoardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(HostTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AppSession {
    /** Space-separated actions, done in order: "onboarding" (finish it through its pages), "drawer:NAME". */
    public static final String ARGS_PROPERTY = "app.args";
    public static final String SCREENSHOT_PROPERTY = "app.screenshot";

    @Test
    public void run() throws Exception {
        String args = System.getProperty(ARGS_PROPERTY, "").trim();
        File png = new File(System.getProperty(SCREENSHOT_PROPERTY, "target/screenshots/app.png"));
        WebStandIn.start();   // the internet's hosts the app fetches from (left running until the JVM exits)

        // The launcher starts MainActivity; on a first start it opens the onboarding.
        ActivityController<MainActivity> main = AppDriver.launch();
        ActivityController<OnBoardingActivity> onboarding = AppDriver.startedOnBoarding(main.get());
        Activity shown = onboarding != null ? onboarding.get() : main.get();
        System.out.println("start: " + shown.getClass().getSimpleName());

        for (String action : args.isEmpty() ? new String[0] : args.split("\\s+")) {
            if (action.equals("onboarding")) {
                if (onboarding == null) throw new IllegalStateException("onboarding: the onboarding is not showing");
                AppDriver.completeOnboarding(onboarding);
                AppDriver.close(onboarding);
                AppDriver.close(main);
                onboarding = null;
                main = AppDriver.launch();
                shown = main.get();
                System.out.println("onboarding: finished through its pages; the launcher opens " + shown.getClass().getSimpleName());
            } else if (action.startsWith("drawer:")) {
                if (onboarding != null || shown != main.get())
                    throw new IllegalStateException(action + ": the drawer is not showing (finish the onboarding first: \"onboarding " + action + "\")");
                int itemId = drawerItem(main.get(), action.substring("drawer:".length()));
                Fragment tab = AppDriver.openDrawer(main, itemId);
                Intent started = AppDriver.nextStartedActivity(main.get());
                if (started != null && started.getComponent() != null) {
                    // The item opens another activity: it comes to the front.
                    @SuppressWarnings("unchecked")
                    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
                    shown = Robolectric.buildActivity(cls, started).setup().get();
                    AppDriver.idle();
                    System.out.println(action + ": opened " + shown.getClass().getSimpleName());
                } else {
                    System.out.println(action + ": shows " + (tab == null ? "nothing" : tab.getClass().getSimpleName()));
                }
            } else {
                throw new IllegalArgumentException("unknown action \"" + action + "\" (known: onboarding, drawer:NAME)");
            }
        }

        System.out.println("=== visible texts of " + shown.getClass().getSimpleName() + ":");
        for (String text : AppDriver.visibleTexts(shown))
            System.out.println("  " + text.replace("\n", " / "));
        AppDriver.screenshot(shown, png);
        System.out.println("=== screenshot: " + png.getAbsolutePath());
    }

    /** A drawer item by its title ("ZigBee") or its id name ("server_zigbee", "activity_main_drawer_server_zigbee"). */
    private static int drawerItem(MainActivity activity, String name) {
        NavigationView navigation = activity.findViewById(R.id.main_navigationview);
        String wanted = normalize(name);
        List<String> known = new ArrayList<>();
        for (int i = 0; i < navigation.getMenu().size(); i++) {
            MenuItem item = navigation.getMenu().getItem(i);
            String idName = activity.getResources().getResourceEntryName(item.getItemId());
            String shortName = idName.replace("activity_main_drawer_", "");
            known.add(shortName + " (\"" + item.getTitle() + "\")");
            if (wanted.equals(normalize(String.valueOf(item.getTitle()))) || wanted.equals(normalize(idName))
                    || wanted.equals(normalize(shortName)) || wanted.equals(normalize(shortName.replaceFirst("^(server|data)_", ""))))
                return item.getItemId();
        }
        throw new IllegalArgumentException("no drawer item \"" + name + "\"; known: " + String.join(", ", known));
    }

    private static String normalize(String s) {
        return s.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]", "");
    }
}
