/*
 * Builds the top-level settings screen from the category XML and makes each of its six category
 * entries open its own preference fragment through the hosting activity's fragment switcher. The
 * hosting activity must be a MainPreferencesActivity, since every switcher call goes through a
 * cast to that type.
 */
package net.bradenor.iotutilities.fragments.preferences;

import android.content.Context;
import android.os.Bundle;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.MainPreferencesActivity;

public class PreferencesRootFragment extends IoTUtilitiesPreferenceFragment {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.preferences_categories);
        // The category XML is added before the superclass hook runs, so whatever that hook does
        // already finds this screen's entries in the hierarchy.
        super.onCreatePreferences(savedInstanceState, rootKey);

        // Each entry is found by its key string resource, and each key must stay paired with the
        // fragment class it opens.
        getParentActivity().attachFragmentSwitcher(findPreference(getString(R.string.settings_maincategories_general_key)),
                PreferencesGeneralFragment.class);

        getParentActivity().attachFragmentSwitcher(findPreference(getString(R.string.settings_maincategories_permissions_key)),
                PreferencesPermissionsFragment.class);

        getParentActivity().attachFragmentSwitcher(findPreference(getString(R.string.settings_maincategories_themes_key)),
                PreferencesStyleFragment.class);

        getParentActivity().attachFragmentSwitcher(findPreference(getString(R.string.settings_maincategories_advanced_key)),
                PreferencesAdvancedFragment.class);

        getParentActivity().attachFragmentSwitcher(findPreference(getString(R.string.settings_maincategories_bluetooth_key)),
                PreferencesBluetoothFragment.class);

        getParentActivity().attachFragmentSwitcher(findPreference(getString(R.string.settings_maincategories_iotendpoint_key)),
                PreferencesEndpointFragment.class);
    }

    /**
     * A plain cast, so a host activity of any other type throws ClassCastException on the first
     * switcher call.
     */
    private MainPreferencesActivity getParentActivity() {
        return (MainPreferencesActivity) getActivity();
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.settings_title);
    }
}
