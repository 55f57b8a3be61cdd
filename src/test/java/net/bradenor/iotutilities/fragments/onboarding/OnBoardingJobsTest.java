package net.bradenor.iotutilities.fragments.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.MainActivity;
import net.bradenor.iotutilities.activities.OnBoardingActivity;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.components.SetupManager;
import net.bradenor.iotutilities.dialogs.license.LicenseDialog;
import net.bradenor.iotutilities.host.AppDriver;
import net.bradenor.iotutilities.host.HostTestRunner;
import net.bradenor.iotutilities.utils.CertificateUtils;
import net.bradenor.iotutilities.utils.CryptoUtils;
import net.bradenor.iotutilities.views.custom.LockableViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The onboarding's own pages, each leaving its result behind, and the licence gate. */
@RunWith(HostTestRunner.class)
public class OnBoardingJobsTest {
    private static final String PASSWORD = "onboarding-pw";

    @Test
    public void pagesStoreTheirResultsAndFinishEndsTheFirstStart() {
        ActivityController<MainActivity> main = AppDriver.launch();
        ActivityController<OnBoardingActivity> controller = AppDriver.startedOnBoarding(main.get());
        OnBoardingActivity activity = controller.get();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        View next = activity.findViewById(R.id.setup_nextbutton);

        // Welcome: offline, the bundled fallback document is shown.
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(activity).stream()
                .anyMatch(text -> text.contains("turns your phone into an IoT endpoint")), 10_000));
        AppDriver.click(next, "Next");

        // Licence: the three documents accepted in their dialogs (the lock itself: licenceGate below).
        View license = page(activity).requireView();
        answer(activity, license, R.id.activity_setup_license_privacy_notice_showbutton);
        answer(activity, license, R.id.activity_setup_license_useconditions_showbutton);
        answer(activity, license, R.id.activity_setup_license_eula_showbutton);
        AppDriver.click(next, "Next");

        // Permissions: a row's grant button asks the system; the answer shows in the row.
        assertTrue(page(activity) instanceof OnBoardingActivityPermissionsFragment);
        RecyclerView permissions = page(activity).requireView().findViewById(R.id.activity_setup_permissions_permissionlist);
        View row = permissions.getChildAt(0);
        AppDriver.click(row.findViewById(R.id.permissionitem_grantbutton), "grant");
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        AppDriver.idle();
        row = permissions.getChildAt(0);
        assertEquals(activity.getString(R.string.activity_setup_permissions_granted),
                ((TextView) row.findViewById(R.id.permissionitem_subtitle)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.permissionitem_grantbutton).getVisibility());
        AppDriver.click(next, "Next");

        // IoT server: an empty username (or one with an edge space) is refused, the page stays locked.
        View server = page(activity).requireView();
        AppDriver.type(server, R.id.activity_setup_iotserver_password, PASSWORD);
        AppDriver.type(server, R.id.activity_setup_iotserver_repeatpassword, PASSWORD);
        assertFalse(next.isEnabled());
        assertEquals(activity.getString(R.string.activity_setup_iotserver_null_value),
                ((TextInputLayout) server.findViewById(R.id.activity_setup_iotserver_username)).getError().toString());
        AppDriver.type(server, R.id.activity_setup_iotserver_username, "admin ");
        assertFalse(next.isEnabled());
        AppDriver.type(server, R.id.activity_setup_iotserver_username, "admin");
        AppDriver.click(next, "Next");
        assertTrue(AppDriver.idleUntil(() -> "admin".equals(preferences.getString(
                activity.getString(R.string.settings_iotendpoint_genericusername_key), null)), 10_000));
        String hash = preferences.getString(activity.getString(R.string.settings_iotendpoint_genericpassword_key), "");
        assertTrue(CryptoUtils.verifyClientPassword(PASSWORD, hash));
        assertFalse(hash.contains(PASSWORD));

        // Setup wizard: default settings, an access token, a self-signed certificate in the key store.
        assertTrue(page(activity) instanceof OnBoardingActivityWizardFragment);
        assertTrue(preferences.getBoolean(activity.getString(R.string.app_isfirststart), true));
        AppDriver.click(page(activity).requireView().findViewById(R.id.activity_setup_wizard_setupbutton), "setup");
        SetupManager setup = IoTUtilitiesApplication.getInstance().getSetupManager();
        assertTrue(AppDriver.idleUntil(() -> setup.getSetupStatusLiveData().getValue() == SetupManager.SetupStatus.Finished, AppDriver.SETUP_BOUND_MS));
        AppDriver.idleFor(1_000);
        assertEquals(5443, preferences.getInt(activity.getString(R.string.settings_iotendpoint_setport_key), 0));
        assertTrue(CryptoUtils.validateJWTAccessToken(activity,
                preferences.getString(activity.getString(R.string.settings_iotendpoint_genericaccesstoken_key), "")));
        assertTrue(CertificateUtils.isCertificateValid(CertificateUtils.loadSSLCertificate(CryptoUtils.KeyStore_CertificateKey)));

        // Finish: the first start is over and the launcher is told so.
        AppDriver.click(next, "Finish");
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertFalse(preferences.getBoolean(activity.getString(R.string.app_isfirststart), true));
        AppDriver.close(controller);
        AppDriver.close(main);
    }

    @Test
    public void licenceGateHoldsForwardUntilAllThreeAreAccepted() {
        ActivityController<MainActivity> main = AppDriver.launch();
        ActivityController<OnBoardingActivity> controller = AppDriver.startedOnBoarding(main.get());
        OnBoardingActivity activity = controller.get();
        AppDriver.click(activity.findViewById(R.id.setup_nextbutton), "Next");
        LockableViewPager pager = activity.findViewById(R.id.setup_viewpager);

        // Neither the Next request nor a swipe passes the licence page while a document is open.
        activity.requestGoForward();
        AppDriver.idle();
        assertTrue(page(activity) instanceof OnBoardingActivityLicenseFragment);
        assertEquals(LockableViewPager.SwipeDirection.Right, pager.AllowedSwipeDirection);
        answer(activity, page(activity).requireView(), R.id.activity_setup_license_privacy_notice_showbutton);
        answer(activity, page(activity).requireView(), R.id.activity_setup_license_eula_showbutton);
        activity.requestGoForward();
        AppDriver.idle();
        assertTrue(page(activity) instanceof OnBoardingActivityLicenseFragment);
        answer(activity, page(activity).requireView(), R.id.activity_setup_license_useconditions_showbutton);
        assertEquals(LockableViewPager.SwipeDirection.All, pager.AllowedSwipeDirection);
        activity.requestGoForward();
        AppDriver.idle();
        assertTrue(page(activity) instanceof OnBoardingActivityPermissionsFragment);
        AppDriver.close(controller);
        AppDriver.close(main);
    }

    private static Fragment page(OnBoardingActivity activity) {
        AppDriver.idle();
        return activity.getPagerAdapter().getCurrentFragment();
    }

    /** Opens a licence document with its button and accepts it in its dialog. */
    private static void answer(OnBoardingActivity activity, View page, int openButton) {
        AppDriver.click(page.findViewById(openButton), "open document");
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(LicenseDialog.TAG);
        AppDriver.click(dialog.requireView().findViewById(R.id.dialogs_license_acceptbutton), "accept");
    }
}
