package net.bradenor.iotutilities.fragments.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.biometrics.BiometricManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.MainActivity;
import net.bradenor.iotutilities.activities.MainPreferencesActivity;
import net.bradenor.iotutilities.dialogs.main.ModifySSHCredentialsDialog;
import net.bradenor.iotutilities.host.AppDriver;
import net.bradenor.iotutilities.utils.CryptoUtils;
import net.bradenor.iotutilities.host.HostTestRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The preference categories, the search, and endpoint changes behind the device authentication. */
@RunWith(HostTestRunner.class)
public class PreferencesJobsTest {

    @After
    public void resetPrompt() {
        ShadowBiometricPrompt.reset();
    }

    @Test
    public void categoriesSearchAndAuthenticatedEndpointChanges() {
        ActivityController<MainActivity> main = AppDriver.startAfterOnboarding();
        AppDriver.openDrawer(main, R.id.activity_main_drawer_preferences);
        Intent started = AppDriver.nextStartedActivity(main.get());
        ActivityController<MainPreferencesActivity> controller = Robolectric.buildActivity(MainPreferencesActivity.class, started).setup();
        MainPreferencesActivity activity = controller.get();
        AppDriver.idle();

        // The root opens each of the six categories.
        int[] keys = {R.string.settings_maincategories_general_key, R.string.settings_maincategories_permissions_key,
                R.string.settings_maincategories_themes_key, R.string.settings_maincategories_advanced_key,
                R.string.settings_maincategories_bluetooth_key, R.string.settings_maincategories_iotendpoint_key};
        Class<?>[] pages = {PreferencesGeneralFragment.class, PreferencesPermissionsFragment.class, PreferencesStyleFragment.class,
                PreferencesAdvancedFragment.class, PreferencesBluetoothFragment.class, PreferencesEndpointFragment.class};
        for (int i = 0; i < keys.length; i++) {
            ((PreferenceFragmentCompat) current(activity)).findPreference(activity.getString(keys[i])).performClick();
            AppDriver.idle();
            assertEquals(pages[i], current(activity).getClass());
            activity.onBackPressed();
            AppDriver.idle();
            assertTrue(current(activity) instanceof PreferencesRootFragment);
            assertEquals(activity.getString(R.string.settings_title), String.valueOf(activity.getSupportActionBar().getTitle()));
        }

        // Search: no hit shows nothing to pick; "Port" finds the endpoint's port and redirects there.
        activity.getPreferenceMenu().findItem(R.id.activity_preferences_menu_searchview).expandActionView();
        AppDriver.idle();
        SearchView search = (SearchView) activity.getPreferenceMenu().findItem(R.id.activity_preferences_menu_searchview).getActionView();
        RecyclerView results = current(activity).requireView().findViewById(R.id.fragments_global_search_resultlist);
        search.setQuery("no such preference", false);
        AppDriver.idleFor(300);
        assertEquals(0, results.getAdapter().getItemCount());
        // A query letter met in two spellings ("C", "c") is highlighted without breaking the title's markup.
        search.setQuery("c", false);
        AppDriver.idleFor(300);
        assertTrue(results.getAdapter().getItemCount() > 0);
        for (int i = 0; i < results.getAdapter().getItemCount(); i++) {
            results.scrollToPosition(i);
            AppDriver.idle();
            String title = ((TextView) results.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.preferences_globalsearch_item_titleview)).getText().toString();
            assertFalse(title, title.contains("'>"));
        }
        search.setQuery("Port", false);
        AppDriver.idleFor(300);
        assertTrue(results.getAdapter().getItemCount() > 0);
        AppDriver.click(results.getChildAt(0), "search hit");
        AppDriver.idle();
        PreferencesEndpointFragment endpoint = (PreferencesEndpointFragment) current(activity);

        // Port: typed into its dialog and stored.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        endpoint.findPreference(activity.getString(R.string.settings_iotendpoint_setport_key)).performClick();
        AppDriver.idle();
        AlertDialog portDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextInputLayout) portDialog.findViewById(R.id.dialogs_custominput_textinputparent)).getEditText().setText("6443");
        AppDriver.click(portDialog.getButton(AlertDialog.BUTTON_POSITIVE), "confirm port");
        assertEquals(6443, preferences.getInt(activity.getString(R.string.settings_iotendpoint_setport_key), 0));

        // Password and SSH credentials change only after the device authentication succeeds.
        shadowOf((KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE)).setIsKeyguardSecure(true);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.USE_BIOMETRIC);
        ((ShadowBiometricManager) Shadow.extract(activity.getSystemService(Context.BIOMETRIC_SERVICE))).setCanAuthenticate(true);
        String passwordKey = activity.getString(R.string.settings_iotendpoint_genericpassword_key);
        String before = preferences.getString(passwordKey, "");

        changePassword(activity, endpoint, "refused-pw");
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED, "Authentication refused");
        AppDriver.idle();
        assertEquals("Authentication refused", ShadowToast.getTextOfLatestToast());
        assertEquals(before, preferences.getString(passwordKey, ""));

        changePassword(activity, endpoint, "accepted-pw");
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        AppDriver.idle();
        assertTrue(CryptoUtils.verifyClientPassword("accepted-pw", preferences.getString(passwordKey, "")));

        endpoint.findPreference(activity.getString(R.string.settings_iotendpoint_sshcredentials_key)).performClick();
        AppDriver.idle();
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag(ModifySSHCredentialsDialog.TAG));
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        AppDriver.idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(ModifySSHCredentialsDialog.TAG));

        // Without a secure lock screen the change is refused before any prompt.
        shadowOf((KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE)).setIsKeyguardSecure(false);
        changePassword(activity, endpoint, "insecure-pw");
        assertTrue(CryptoUtils.verifyClientPassword("accepted-pw", preferences.getString(passwordKey, "")));
        AppDriver.close(controller);
        AppDriver.close(main);
    }

    private static Fragment current(MainPreferencesActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.activity_preferences_fragmentcontainer);
    }

    /** Types the new password twice in its dialog and confirms; the authentication prompt opens then. */
    private static void changePassword(MainPreferencesActivity activity, PreferencesEndpointFragment endpoint, String password) {
        endpoint.findPreference(activity.getString(R.string.settings_iotendpoint_genericpassword_key)).performClick();
        AppDriver.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextInputLayout) dialog.findViewById(R.id.changepassworddialog_passwordview)).getEditText().setText(password);
        ((TextInputLayout) dialog.findViewById(R.id.changepassworddialog_repeatpasswordview)).getEditText().setText(password);
        View confirm = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        AppDriver.click(confirm, "confirm password");
    }
}
