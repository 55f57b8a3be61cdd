package net.bradenor.iotutilities.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.dialogs.license.LicenseDialog;
import net.bradenor.iotutilities.dialogs.list.ListDialog;
import net.bradenor.iotutilities.host.AppDriver;
import net.bradenor.iotutilities.host.HostTestRunner;
import net.bradenor.iotutilities.host.WebStandIn;
import net.bradenor.iotutilities.resources.InternalResources;
import net.bradenor.iotutilities.utils.ResourceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The About screen and the privacy notice changed screen, and the validof rule. */
@RunWith(HostTestRunner.class)
public class AboutAndPrivacyJobsTest {
    private static final String PRIVACY = "raw.githubusercontent.com/example-org/example-docs/main/IoT-Utilities-Privacy-Statement_EN.md";
    private WebStandIn web;

    @Before
    public void startWeb() throws Exception {
        web = WebStandIn.start();
    }

    @After
    public void stopWeb() {
        if (web != null) web.close();
    }

    @Test
    public void aboutShowsLicencesAndDocumentsAndFiveTapsOpenDebugPreferences() {
        ActivityController<MainActivity> main = AppDriver.startAfterOnboarding();
        AppDriver.openDrawer(main, R.id.activity_main_drawer_about);
        AboutActivity about = open(AppDriver.nextStartedActivity(main.get()), AboutActivity.class);

        AppDriver.click(about.findViewById(R.id.settings_appinfo_opensourcelicensebutton), "licences");
        assertShownThenClose(about, ListDialog.TAG, "AndroidX libraries");
        // The documents come from the documentation origin (the stand-in) ...
        AppDriver.click(about.findViewById(R.id.settings_appinfo_privacystatementbutton), "privacy");
        assertShownThenClose(about, LicenseDialog.TAG, "sends nothing about you");
        AppDriver.click(about.findViewById(R.id.settings_appinfo_termsandconditionsbutton), "terms");
        assertShownThenClose(about, LicenseDialog.TAG, "allowed to configure");
        AppDriver.click(about.findViewById(R.id.settings_appinfo_eulabutton), "EULA");
        assertShownThenClose(about, LicenseDialog.TAG, "without any warranty");
        AppDriver.click(about.findViewById(R.id.settings_appinfo_changelogbutton), "changelog");
        assertShownThenClose(about, ListDialog.TAG, "IoT Utilities 2.4.0 | Online changelog");
        // ... and offline from the assets.
        web.close();
        web = null;
        AppDriver.click(about.findViewById(R.id.settings_appinfo_privacystatementbutton), "privacy");
        assertShownThenClose(about, LicenseDialog.TAG, "ships with the app");

        View version = about.findViewById(R.id.settings_appinfo_appversion);
        for (int tap = 1; tap < 5; tap++) AppDriver.click(version, "version");
        assertNull(AppDriver.nextStartedActivity(about));
        AppDriver.click(version, "version");
        DebugPreferencesActivity debug = open(AppDriver.nextStartedActivity(about), DebugPreferencesActivity.class);
        assertTrue(AppDriver.visibleTexts(debug).toString(), AppDriver.visibleTexts(debug).stream().anyMatch(t -> t.contains("main")));
        PreferenceFragmentCompat preferences = (PreferenceFragmentCompat) debug.getSupportFragmentManager()
                .findFragmentById(R.id.activity_debug_preferences_fragmentcontainer);
        preferences.findPreference(debug.getString(R.string.activity_debug_preferences_locations_setupactivity_key)).performClick();
        assertEquals(OnBoardingActivity.class.getName(), AppDriver.nextStartedActivity(debug).getComponent().getClassName());
        assertThrows(NullPointerException.class, () -> preferences.findPreference(
                debug.getString(R.string.activity_debug_preferences_functions_crash_key)).performClick());
    }

    @Test
    public void newerPrivacyStatementAtNextStartAsksAgainUntilAccepted() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
        String agreedKey = app.getString(R.string.app_privacy_statement_agreed);
        AppDriver.startAfterOnboarding();
        long agreedAtOnboarding = preferences.getLong(agreedKey, 0);
        // The stand-in's statement is older than the agreement: no question at the next start.
        assertNull(restart());

        web.put(PRIVACY, "<!--validof-->" + date(2) + "\n# Privacy Notice\n\nThe changed notice.\n");
        PrivacyNoticeChangedActivity changed = open(restart(), PrivacyNoticeChangedActivity.class);
        AppDriver.idleFor(1000);
        long beforeAcceptance = System.currentTimeMillis();
        answerNotice(changed, R.id.dialogs_license_acceptbutton);
        assertTrue(changed.isFinishing());
        // The acceptance's time replaces the onboarding's.
        long agreed = preferences.getLong(agreedKey, 0);
        assertTrue(agreed + " after " + agreedAtOnboarding, agreed > agreedAtOnboarding && agreed >= beforeAcceptance && agreed <= System.currentTimeMillis());
        web.put(PRIVACY, null);
        assertNull(restart());

        // Declined: every later start asks again, also for the old statement.
        web.put(PRIVACY, "<!--validof-->" + date(2) + "\n# Privacy Notice\n\nThe changed notice.\n");
        changed = open(restart(), PrivacyNoticeChangedActivity.class);
        answerNotice(changed, R.id.dialogs_license_declinebutton);
        assertEquals(-1, preferences.getLong(agreedKey, 0));
        web.put(PRIVACY, null);
        assertNotNull(restart());
    }

    @Test
    public void validofDateIsComparedWithTheAgreement() {
        // No agreement stored (fresh install): "now" stands for it.
        Application app = RuntimeEnvironment.getApplication();
        String url = InternalResources.LICENSES_PRIVACY(app, true, "en");
        assertEquals("https://" + PRIVACY, url);
        String[][] cases = {
                {"<!--validof-->" + date(-2) + "\n# Notice", "false"},
                {"# Notice\n<!--validof-->" + date(2) + "\n", "true"},
                {"# Notice without a date\n", "false"},
        };
        for (String[] c : cases) {
            web.put(PRIVACY, c[0]);
            shadowOf(app).clearNextStartedActivities();
            ResourceUtils.isNewLicenseAvailable(app, url, "<!--validof-->");
            Intent started = waitForStarted();
            assertEquals(c[0], Boolean.parseBoolean(c[1]), started != null
                    && PrivacyNoticeChangedActivity.class.getName().equals(started.getComponent().getClassName()));
        }
    }

    /** A start of the app's process after the first: the Application starts again. */
    private static Intent restart() {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        IoTUtilitiesApplication.getInstance().onCreate();
        return waitForStarted();
    }

    private static Intent waitForStarted() {
        Application app = RuntimeEnvironment.getApplication();
        AppDriver.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 3_000);
        return shadowOf(app).getNextStartedActivity();
    }

    private static void answerNotice(PrivacyNoticeChangedActivity changed, int button) {
        AppDriver.click(changed.findViewById(R.id.activity_privacy_notice_changed_showbutton), "show notice");
        Fragment dialog = changed.getSupportFragmentManager().findFragmentByTag(LicenseDialog.TAG);
        assertTrue(AppDriver.idleUntil(() -> shown(changed, "The changed notice."), 5_000));
        AppDriver.click(dialog.requireView().findViewById(button), "answer");
    }

    private static String date(int daysFromNow) {
        return new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date(System.currentTimeMillis() + daysFromNow * 86_400_000L));
    }

    private static <T extends Activity> T open(Intent intent, Class<T> type) {
        assertNotNull(type.getSimpleName() + " not started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        AppDriver.idle();
        return activity;
    }

    private static void assertShownThenClose(FragmentActivity activity, String tag, String text) {
        assertTrue(text + " not in " + AppDriver.visibleTexts(activity), AppDriver.idleUntil(() -> shown(activity, text), 5_000));
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).dismiss();
        AppDriver.idle();
    }

    private static boolean shown(Activity activity, String text) {
        return AppDriver.visibleTexts(activity).stream().anyMatch(t -> t.contains(text));
    }
}
