/*
 * Permissions page that maps each permission entry to the Android permission names it stands for.
 * updateFragment runs at creation, on every preference change and after each permission request.
 * It gives every mapped entry a click handler that requests its list and a summary reading Granted
 * or Denied. A separate entry opens the system's app details screen so permissions can be managed
 * there.
 */
package net.bradenor.iotutilities.fragments.preferences;

import static android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.preference.Preference;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.utils.PermissionUtils;

public class PreferencesPermissionsFragment extends IoTUtilitiesPreferenceFragment {
    Preference PermissionOpenExternalPreference;
    /**
     * One code serves every entry, and onRequestPermissionsResult refreshes the page without
     * looking at it.
     */
    public static final int REQUEST_MISSING_PERMISSIONS = 123;
    /**
     * Every key must be non-null, since updateFragment calls methods on each key without a check.
     */
    Map<Preference, List<String>> PermissionsReferenceDictionary = new HashMap<>();

    public PreferencesPermissionsFragment() {
        // Required empty public constructor
    }

    public PreferencesPermissionsFragment(String optionalDestination) {
        super(optionalDestination);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.preferences_permissions);
        super.onCreatePreferences(savedInstanceState, rootKey);

        Preference NearbyDevicesPreference = findPreference(getString(R.string.settings_permissions_nearby_devices_key));
        // The nearby-devices permissions exist from API 31 (Build.VERSION_CODES.S). Below that the
        // entry is left out of the map and hidden, so it gets no handler or status.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            PermissionsReferenceDictionary.put(NearbyDevicesPreference, Arrays.asList("android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_ADVERTISE", "android.permission.BLUETOOTH_SCAN"));
        }
        // Guarded in case the key is missing from the XML.
        if (NearbyDevicesPreference != null) NearbyDevicesPreference.setVisible(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S);

        Preference LocationPreference = findPreference(getString(R.string.settings_permissions_location_key));
        PermissionsReferenceDictionary.put(LocationPreference, Collections.singletonList("android.permission.ACCESS_COARSE_LOCATION"));

        Preference BluetoothPreference = findPreference(getString(R.string.settings_permissions_bluetooth_key));
        PermissionsReferenceDictionary.put(BluetoothPreference, Arrays.asList("android.permission.BLUETOOTH", "android.permission.BLUETOOTH_ADMIN"));

        Preference StoragePreference = findPreference(getString(R.string.settings_permissions_storage_key));
        PermissionsReferenceDictionary.put(StoragePreference, Arrays.asList("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"));

        Preference InternetPreference = findPreference(getString(R.string.settings_permissions_internet_key));
        PermissionsReferenceDictionary.put(InternetPreference, Collections.singletonList("android.permission.INTERNET"));

        Preference WIFIPreference = findPreference(getString(R.string.settings_permissions_wifi_state_key));
        PermissionsReferenceDictionary.put(WIFIPreference, Arrays.asList("android.permission.ACCESS_NETWORK_STATE", "android.permission.ACCESS_WIFI_STATE"));

        PermissionOpenExternalPreference = findPreference(getString(R.string.settings_permissions_openexternal_key));
        // Opens this app's page in the system settings, where permissions can be changed by hand.
        PermissionOpenExternalPreference.setOnPreferenceClickListener(p -> {
            Intent intent = new Intent(ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.parse("package:" + getContext().getPackageName());
            intent.setData(uri);
            startActivity(intent);
            return true;
        });
        updateFragment();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Refreshes the Granted/Denied summaries whatever the request code or outcome.
        updateFragment();
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.settings_maincategories_permissions);
    }

    @Override
    void updateFragment() {
        super.updateFragment();
        // Handlers are reassigned on every run, and each one captures its own entry's permission
        // list.
        PermissionsReferenceDictionary.entrySet().forEach((entry) -> {
            entry.getKey().setOnPreferenceClickListener(p -> {
                PermissionUtils.requestPermissionsList(this, entry.getValue(), REQUEST_MISSING_PERMISSIONS);
                return true;
            });
            // The status comes from PermissionUtils.checkPermissionsList applied to the entry's
            // whole list.
            entry.getKey().setSummary("Status: ".concat(PermissionUtils.checkPermissionsList(getContext(), entry.getValue()) ? "Granted" : "Denied"));
        });
    }
}
