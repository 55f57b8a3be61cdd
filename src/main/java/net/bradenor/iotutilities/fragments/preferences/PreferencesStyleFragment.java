/*
 * Shows the theme settings page from its XML resource. Whenever the superclass updates the
 * fragment, it also reapplies the stored night-mode setting through ResourceUtils.
 */
package net.bradenor.iotutilities.fragments.preferences;

import android.content.Context;
import android.os.Bundle;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.utils.ResourceUtils;

public class PreferencesStyleFragment extends IoTUtilitiesPreferenceFragment {

    public PreferencesStyleFragment() {

    }

    /**
     * Hands the optional destination to the superclass unchanged, while the no-argument
     * constructor passes nothing.
     */
    public PreferencesStyleFragment(String optionalDestination) {
        super(optionalDestination);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.preferences_style);
        super.onCreatePreferences(savedInstanceState, rootKey);
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.settings_maincategories_themes);
    }

    @Override
    void updateFragment() {
        // The superclass update runs first, then the night-mode preference is applied from the
        // current context.
        super.updateFragment();
        ResourceUtils.updateNightModePreference(getContext());
    }
}
