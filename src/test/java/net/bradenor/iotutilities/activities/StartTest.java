package net.bradenor.iotutilities.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.google.android.material.navigation.NavigationView;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.CertificateInfoActivity.CertificateValidityStatus;
import net.bradenor.iotutilities.aruba.views.IoTClientsFragment;
import net.bradenor.iotutilities.dialogs.license.LicenseDialog;
import net.bradenor.iotutilities.fragments.main.ApplicationDashboardFragment;
import net.bradenor.iotutilities.host.AppDriver;
import net.bradenor.iotutilities.host.HostTestRunner;
import net.bradenor.iotutilities.utils.CertificateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The start (launcher, onboarding, notification tabs, back). */
@RunWith(HostTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensDashboardAfterOnboardingAndNotificationOpensItsTab() {
        // The first start runs the onboarding (all its pages) before the launcher shows the dashboard.
        ActivityController<MainActivity> controller = AppDriver.startAfterOnboarding();
        MainActivity activity = controller.get();
        assertTrue(activity.getCurrentFragment() instanceof ApplicationDashboardFragment);
        NavigationView drawer = activity.findViewById(R.id.main_navigationview);
        assertEquals(R.id.activity_main_drawer_server_dashboard, drawer.getCheckedItem().getItemId());

        // What the onboarding left behind: the first start is over, the credentials typed on its
        // server page (the password only hashed), the wizard's settings and a valid certificate.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        assertFalse(preferences.getBoolean(activity.getString(R.string.app_isfirststart), true));
        assertEquals(AppDriver.USERNAME, preferences.getString(activity.getString(R.string.settings_iotendpoint_genericusername_key), null));
        String storedPassword = preferences.getString(activity.getString(R.string.settings_iotendpoint_genericpassword_key), "");
        assertFalse(storedPassword.isEmpty());
        assertNotEquals(AppDriver.PASSWORD, storedPassword);
        assertEquals(5443, preferences.getInt(activity.getString(R.string.settings_iotendpoint_setport_key), 0));
        assertEquals(CertificateValidityStatus.Valid, CertificateUtils.getCertificateValidity(
                CertificateUtils.loadSSLCertificate("iotutilities_wsscertificate_instance")));

        // A service notification's content intent opens its tab in the running MainActivity.
        PendingIntent notification = MainActivity.fromIntent(RuntimeEnvironment.getApplication(), 30021, IoTClientsFragment.class);
        Intent delivered = shadowOf(notification).getSavedIntent();
        controller.newIntent(delivered);
        AppDriver.idle();
        assertTrue(activity.getCurrentFragment() instanceof IoTClientsFragment);
        assertEquals(R.id.activity_main_drawer_server_clients, drawer.getCheckedItem().getItemId());

        // The back stack survives a recreation (rotation); back returns to the tab shown before, and
        // from the first tab leaves the activity.
        controller.recreate();
        AppDriver.idle();
        activity = controller.get();
        drawer = activity.findViewById(R.id.main_navigationview);
        assertTrue(activity.getCurrentFragment() instanceof IoTClientsFragment);
        activity.onBackPressed();
        AppDriver.idle();
        assertTrue(activity.getCurrentFragment() instanceof ApplicationDashboardFragment);
        assertEquals(R.id.activity_main_drawer_server_dashboard, drawer.getCheckedItem().getItemId());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        AppDriver.close(controller);
    }

    @Test
    public void licencePageStaysLockedUntilAllThreeDocumentsAreAccepted() {
        ActivityController<MainActivity> main = AppDriver.launch();
        ActivityController<OnBoardingActivity> onboarding = AppDriver.startedOnBoarding(main.get());
        OnBoardingActivity activity = onboarding.get();
        View next = activity.findViewById(R.id.setup_nextbutton);
        AppDriver.click(next, "Next");
        View page = activity.getPagerAdapter().getCurrentFragment().requireView();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);

        answer(activity, page, R.id.activity_setup_license_privacy_notice_showbutton, R.id.dialogs_license_acceptbutton);
        answer(activity, page, R.id.activity_setup_license_useconditions_showbutton, R.id.dialogs_license_acceptbutton);
        assertFalse("two of three accepted", next.isEnabled());
        answer(activity, page, R.id.activity_setup_license_eula_showbutton, R.id.dialogs_license_acceptbutton);
        assertTrue("all three accepted", next.isEnabled());
        assertTrue(activity.persistentLicensesAccepted);

        // Declining one document afterwards locks the page again and records the refusal.
        answer(activity, page, R.id.activity_setup_license_useconditions_showbutton, R.id.dialogs_license_declinebutton);
        assertFalse(next.isEnabled());
        assertFalse(activity.persistentLicensesAccepted);
        assertEquals(-1L, preferences.getLong(activity.getString(R.string.app_terms_of_use_agreed), 0));
        assertTrue(preferences.getLong(activity.getString(R.string.app_privacy_statement_agreed), -1) > 0);

        // Leaving the onboarding unfinished does not let the app start behind it.
        onboarding.pause().stop().destroy();
        shadowOf(main.get()).receiveResult(new Intent(main.get(), OnBoardingActivity.class), android.app.Activity.RESULT_CANCELED, null);
        AppDriver.idle();
        assertTrue(main.get().isFinishing());
        assertTrue(preferences.getBoolean(activity.getString(R.string.app_isfirststart), true));
    }

    /** Opens a licence document with its button and answers in its dialog. */
    private static void answer(OnBoardingActivity activity, View page, int openButton, int answerButton) {
        AppDriver.click(page.findViewById(openButton), "open document");
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(LicenseDialog.TAG);
        AppDriver.click(dialog.requireView().findViewById(answerButton), "answer");
    }
}
