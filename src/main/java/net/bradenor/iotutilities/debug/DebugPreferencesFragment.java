package net.bradenor.iotutilities.debug;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.OnBoardingActivity;

/**
 * Debug settings screen: shows the documentation branch, opens onboarding and can crash the app on
 * demand.
 */
public class DebugPreferencesFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {

    EditTextPreference documentationBranchPreference;
    Preference locationsSetupActivityPreference, functionsCrashPreference;
    SharedPreferences preferences;

    public DebugPreferencesFragment() { }

    @Override
    public void onCreatePreferences(Bundle bundle, String s) {
        addPreferencesFromResource(R.xml.preferences_debug);

        documentationBranchPreference = findPreference(getString(R.string.activity_debug_preferences_documentation_branch_key));

        locationsSetupActivityPreference = findPreference(getString(R.string.activity_debug_preferences_locations_setupactivity_key));
        locationsSetupActivityPreference.setOnPreferenceClickListener((Preference p) -> {
            this.startActivity(new Intent(getActivity(), OnBoardingActivity.class));
            return true;
        });

        functionsCrashPreference = findPreference(getString(R.string.activity_debug_preferences_functions_crash_key));
        // Deliberately crashes the app for testing crash handling
        functionsCrashPreference.setOnPreferenceClickListener((Preference p) -> {
            // Both the null dereference and "throw null" end in a NullPointerException; the lambda
            // never returns normally.
            String nothing = null;
            nothing.contains("null error");
            throw null;
        });

        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Registered here and removed in onDestroyView, so the listener lives only while the
        // preference views exist.
        preferences.registerOnSharedPreferenceChangeListener(this);

        // The literal "null" marks an unset key; an unset branch is seeded with "main" so the
        // summary and readers see a value.
        if (preferences.getString(getString(R.string.activity_debug_preferences_documentation_branch_key), "null").equals("null"))
            preferences.edit().putString(getString(R.string.activity_debug_preferences_documentation_branch_key), "main").apply();
        // Called once by hand so the summary is filled before any change arrives; both arguments
        // are ignored by the handler.
        onSharedPreferenceChanged(null, null);
    }

    @Override
    public void onDestroyView() {
        preferences.unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroyView();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
        // Re-fetched on every call, so the sharedPreferences argument may be null, as it is from
        // onCreatePreferences.
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());

        documentationBranchPreference.setSummary(getString(R.string.activity_debug_preferences_documentation_branch_summary,
                preferences.getString(getString(R.string.activity_debug_preferences_documentation_branch_key), "main")));
    }

}
