/*
 * Bluetooth settings page whose code only keeps summaries and enabled state current.
 * updateFragment runs at creation and on every preference change. It writes the summaries of the
 * advertising keep-alive, testing keep-alive and scanning-mode preferences from the stored values,
 * and it enables the testing keep-alive only when two other switches are both on.
 */
package net.bradenor.iotutilities.fragments.preferences;

import android.content.Context;
import android.os.Bundle;

import androidx.preference.Preference;

import java.util.Arrays;
import java.util.List;

import net.bradenor.iotutilities.R;

public class PreferencesBluetoothFragment extends IoTUtilitiesPreferenceFragment {

    Preference BLEAdvertisingKeepAlivePreference;
    Preference BLETestingKeepAlivePreference;
    Preference BLEScanningModePreference;

    public PreferencesBluetoothFragment() {
        // Required empty public constructor
    }

    public PreferencesBluetoothFragment(String optionalDestination) {
        super(optionalDestination);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.preferences_bluetooth);
        super.onCreatePreferences(savedInstanceState, rootKey);

        BLEScanningModePreference = findPreference(getString(R.string.settings_ble_scanning_mode_key));
        BLETestingKeepAlivePreference = findPreference(getString(R.string.settings_ble_testing_keepalive_key));
        BLEAdvertisingKeepAlivePreference = findPreference(getString(R.string.settings_ble_advertising_keepalive_key));

        updateFragment();
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.settings_maincategories_bluetooth);
    }

    @Override
    void updateFragment() {
        super.updateFragment();
        // Both switches read here default to off when unset.
        BLEAdvertisingKeepAlivePreference.setSummary(getPreferences().getBoolean(getString(R.string.settings_ble_advertising_keepalive_key), false) ?
                getString(R.string.settings_ble_advertising_keepalive_summary_true) :
                getString(R.string.settings_ble_advertising_keepalive_summary_false));

        // The testing keep-alive only applies when both the IoT endpoint keep-alive and the
        // advertising keep-alive are on; in that case the summary follows its own switch, and
        // otherwise the forced-off summary is shown. Example: endpoint on and advertising off
        // gives the forced-off text, and the next statement disables the entry.
        BLETestingKeepAlivePreference.setSummary(getPreferences().getBoolean(getString(R.string.settings_iotendpoint_keepalive_key), false) && getPreferences().getBoolean(getString(R.string.settings_ble_advertising_keepalive_key), false) ?
                (getPreferences().getBoolean(getString(R.string.settings_ble_testing_keepalive_key), false) ?
                        getString(R.string.settings_ble_testing_keepalive_summary_true) :
                        getString(R.string.settings_ble_testing_keepalive_summary_false)) :
                getString(R.string.settings_ble_testing_keepalive_summary_force_false));

        BLETestingKeepAlivePreference.setEnabled(getPreferences().getBoolean(getString(R.string.settings_iotendpoint_keepalive_key), false) && getPreferences().getBoolean(getString(R.string.settings_ble_advertising_keepalive_key), false));

        // entries and values are parallel arrays, so the index of the stored value picks its
        // label.
        List<String> entries = Arrays.asList(getContext().getResources().getStringArray(R.array.scanning_mode_entries));
        List<String> values = Arrays.asList(getContext().getResources().getStringArray(R.array.scanning_mode_values));
        // An unset mode falls back to the second value. A stored value missing from the values
        // array gives index -1, and entries.get then throws.
        int valueIndex = values.indexOf(getPreferences().getString(getString(R.string.settings_ble_scanning_mode_key), values.get(1)));
        BLEScanningModePreference.setSummary(getString(R.string.settings_ble_scanning_mode_summary) + entries.get(valueIndex));
    }
}
