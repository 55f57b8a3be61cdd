/*
 * Advanced settings page with summaries for the log level, crash-keeping and update-notification
 * settings. It also has a recent-crashes entry that opens a dialog only when storage permissions
 * are granted, and a wipe-all entry that opens the system's app details screen.
 * onCreatePreferences wires these up and then calls updateFragment. The base listener reruns
 * updateFragment on every preference change to refresh the summaries and to show a warning icon
 * when crashes are recorded.
 */
package net.bradenor.iotutilities.fragments.preferences;

import static android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.preference.DropDownPreference;
import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.components.ApplicationUncaughtExceptionHandler;
import net.bradenor.iotutilities.dialogs.list.RecentCrashesDialog;
import net.bradenor.iotutilities.resources.InternalResources;
import net.bradenor.iotutilities.utils.PermissionUtils;

public class PreferencesAdvancedFragment extends IoTUtilitiesPreferenceFragment {

    DropDownPreference ChooseLogLevelPreference;
    Preference RecentCrashesPreference;
    Preference WipeAllPreference;
    SwitchPreference ExportCrashSwitchPreference;
    SwitchPreference NotifyRecentUpdatePreference;

    public PreferencesAdvancedFragment() {
        // Required empty public constructor
    }

    public PreferencesAdvancedFragment(String optionalDestination) {
        super(optionalDestination);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Inflated first so the findPreference calls below resolve their keys.
        addPreferencesFromResource(R.xml.preferences_advanced);
        super.onCreatePreferences(savedInstanceState, rootKey);

        ChooseLogLevelPreference = findPreference(getString(R.string.settings_advanced_loglevels_key));
        ChooseLogLevelPreference.setSummary(getLogLevelSummary());

        ExportCrashSwitchPreference = findPreference(getString(R.string.settings_advanced_keepcrashes_key));
        ExportCrashSwitchPreference.setSummary(getString(getPreferences().getBoolean(getString(R.string.settings_advanced_keepcrashes_key), false) ?
                R.string.settings_advanced_keepcrashes_summary_true :
                R.string.settings_advanced_keepcrashes_summary_false));

        NotifyRecentUpdatePreference = findPreference(getString(R.string.settings_advanced_updates_recentupdatenotification_key));
        // This summary is set again by updateFragment below, which reads the switch with a default
        // of true.
        NotifyRecentUpdatePreference.setSummary(getString(getPreferences().getBoolean(getString(R.string.settings_advanced_updates_recentupdatenotification_key), false) ?
                R.string.settings_advanced_updates_recentupdatenotification_summary_true :
                R.string.settings_advanced_updates_recentupdatenotification_summary_false));

        RecentCrashesPreference = findPreference(getString(R.string.settings_advanced_logcontent_key));
        RecentCrashesPreference.setOnPreferenceClickListener(preference -> {
            // The dialog is given the parent fragment manager and the entry's title.
            RecentCrashesDialog.newInstance(getParentFragmentManager(), getString(R.string.settings_advanced_logcontent));
            return true;
        });

        // Checked only once, here. Without storage permissions the entry is disabled and keeps the
        // disabled summary until the page is created again.
        boolean storagePermissionsGranted = PermissionUtils.checkPermissionsList(getContext(), InternalResources.PERMISSIONS_STORAGE);
        RecentCrashesPreference.setEnabled(storagePermissionsGranted);
        RecentCrashesPreference.setSummary(getString(storagePermissionsGranted ?
                R.string.settings_advanced_logcontent_summary :
                R.string.settings_advanced_logcontent_summary_disabled));
        updateFragment();

        WipeAllPreference = findPreference(getString(R.string.settings_advanced_wipeall_key));
        WipeAllPreference.setOnPreferenceClickListener(preference -> {
            // Nothing is wiped in this code; the user is sent to this app's page in the system
            // settings, where its data can be cleared.
            Intent intent = new Intent(ACTION_APPLICATION_DETAILS_SETTINGS);
            // ACTION_APPLICATION_DETAILS_SETTINGS expects a package: URI naming the app.
            Uri uri = Uri.parse("package:" + getContext().getPackageName());
            intent.setData(uri);
            startActivity(intent);
            return true;
        });
    }

    /**
     * Lists every log level entry from index 0 up to and including the stored level, joined with
     * commas. Example: stored "2" with entries A, B, C, D gives "A, B, C". The stored value must
     * parse as a number from 0 to the last index of the entries array, or the parse, the index or
     * the substring step throws.
     */
    private String getLogLevelSummary() {
        StringBuilder summary = new StringBuilder();
        String[] string_array = getResources().getStringArray(R.array.loginstance_loglevels_entries);
        // The drop-down stores the level as a string, and "2" is used when it is unset.
        for (int i = 0; i <= Integer.parseInt(getPreferences().getString(getString(R.string.settings_advanced_loglevels_key), "2")); i++)
            summary.append(string_array[i]).append(", ");
        // Drops the trailing comma and space.
        return summary.substring(0, summary.length() - 2);
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.settings_maincategories_advanced);
    }

    @Override
    void updateFragment() {
        // super runs first so that getPreferences returns the freshly cached preferences.
        super.updateFragment();
        ChooseLogLevelPreference.setSummary(getLogLevelSummary());
        ExportCrashSwitchPreference.setSummary(getString(getPreferences().getBoolean(getString(R.string.settings_advanced_keepcrashes_key), false) ?
                R.string.settings_advanced_keepcrashes_summary_true :
                R.string.settings_advanced_keepcrashes_summary_false));
        NotifyRecentUpdatePreference.setSummary(getString(getPreferences().getBoolean(getString(R.string.settings_advanced_updates_recentupdatenotification_key), true) ?
                R.string.settings_advanced_updates_recentupdatenotification_summary_true :
                R.string.settings_advanced_updates_recentupdatenotification_summary_false));

        // The warning icon appears only when storage permissions are granted and getTotalCrashes
        // reports at least one crash; otherwise any icon is removed.
        if (PermissionUtils.checkPermissionsList(getContext(), InternalResources.PERMISSIONS_STORAGE) && ApplicationUncaughtExceptionHandler.getTotalCrashes(getContext()) > 0) {
            RecentCrashesPreference.setIcon(R.drawable.ic_baseline_warning_24);
            // Tints the drawable that was just set with the colorNegative color.
            RecentCrashesPreference.getIcon().setTint(ContextCompat.getColor(getContext(), R.color.colorNegative));
        } else {
            RecentCrashesPreference.setIcon(null);
        }
    }
}
