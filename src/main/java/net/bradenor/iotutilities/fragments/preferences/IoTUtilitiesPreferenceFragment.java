/*
 * Base for the settings pages shown in MainPreferencesActivity. A subclass inflates its XML and
 * then calls super.onCreatePreferences, which sets the activity title and registers a listener
 * that runs updateFragment after any preference change. Overrides of updateFragment call super
 * first, which refreshes the cached SharedPreferences, and then rewrite their summaries. On each
 * new view the title is set again. If a destination key was given, the list scrolls to that row
 * and a background thread flashes it.
 */
package net.bradenor.iotutilities.fragments.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;

import net.bradenor.iotutilities.activities.MainPreferencesActivity;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;

public abstract class IoTUtilitiesPreferenceFragment extends PreferenceFragmentCompat {

    /**
     * A redirect takes 1000 ms of delay plus 2 × (500 + 500) ms of flashing, 3000 ms in all.
     */
    public static final int REDIRECT_ANIMATIONCYCLES = 2;
    public static final int REDIRECT_ANIMATIONSTARTDELAY = 1000;
    public static final int REDIRECT_ANIMATIONDURATION = 500;
    /**
     * Kept so onDestroy can unregister the same instance that onCreatePreferences registered.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener PreferenceChangeListener;
    /**
     * Key of the preference to scroll to and flash; null means no redirect.
     */
    private String optionalDestination;
    private SharedPreferences ApplicationPreferences;

    private Thread animationThread = null;

    public IoTUtilitiesPreferenceFragment() {
    }

    public IoTUtilitiesPreferenceFragment(String optionalDestination) {
        this.optionalDestination = optionalDestination;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A page that comes back from the back stack gets a new view but no onCreatePreferences:
        // its own title is set again here.
        setupFragment();
        redirectPreference(optionalDestination);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setupFragment();
        // The changed key is ignored; any change refreshes the whole page.
        PreferenceChangeListener = (sharedPreferences, key) -> {
            updateFragment();
        };
        getPreferences().registerOnSharedPreferenceChangeListener(PreferenceChangeListener);
    }

    @Override
    public void onDestroy() {
        // Removed in onDestroy rather than onDestroyView, so summaries still update while the page
        // sits on the back stack without a view.
        getPreferences().unregisterOnSharedPreferenceChangeListener(PreferenceChangeListener);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Interrupting wakes the thread from Thread.sleep, and the resulting exception lands in
        // its catch block.
        if (animationThread != null) {
            animationThread.interrupt();
            animationThread = null;
        }
        super.onDestroyView();
    }

    // Scrolls to the given preference and briefly flashes it as pressed
    private void redirectPreference(String optionalDestination){
        if (optionalDestination != null && findPreference(optionalDestination) != null) {
            // Scrolling first lets the list lay out the row before the delayed lookup.
            scrollToPreference(optionalDestination);
            animationThread = new Thread(() -> {
                try {
                    Thread.sleep(REDIRECT_ANIMATIONSTARTDELAY);
                    int preferenceIndex = ((PreferenceGroup.PreferencePositionCallback)getListView().getAdapter()).getPreferenceAdapterPosition(optionalDestination);
                    // findViewByPosition only finds rows that are currently laid out. A null
                    // result makes the post below throw, and that exception is caught and logged.
                    View preferenceView = getListView().getLayoutManager().findViewByPosition(preferenceIndex);
                    for (int i = 0; i < REDIRECT_ANIMATIONCYCLES; i++){
                        // Posted so the view is changed on the UI thread rather than on this
                        // background thread.
                        preferenceView.post(() -> preferenceView.setPressed(true));
                        Thread.sleep(REDIRECT_ANIMATIONDURATION);
                        preferenceView.post(() -> preferenceView.setPressed(false));
                        Thread.sleep(REDIRECT_ANIMATIONDURATION);
                    }
                    animationThread.interrupt();
                    animationThread = null;
                } catch (Exception e){
                    IoTUtilitiesApplication.getInstance().getLogger().error("Failed to redirect to preference: "+e.getMessage());
                    e.printStackTrace();
                }
            });
            animationThread.start();
        }
    }

    /**
     * The cast requires the host activity to be a MainPreferencesActivity.
     */
    private void setupFragment()
    {
        ((MainPreferencesActivity)getActivity()).updateTitle(getFragmentTitle(getContext()));
    }

    void updateFragment()
    {
        updatePreferences();
    }

    public SharedPreferences getPreferences(){
        try {
            SharedPreferences preferences = ApplicationPreferences;
            // Uses the cached instance when it is set, and otherwise the application's default
            // SharedPreferences.
            return preferences == null ? PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext()) : preferences;
        }
        catch (Exception e)
        {
            // Reached, for example, when getActivity() returns null; the cached field is then
            // returned as is.
            IoTUtilitiesApplication.getInstance().getLogger().error("Failed to load application preferences: "+e.getMessage());
            return ApplicationPreferences;
        }
    }

    public void updatePreferences(){
        try {
            ApplicationPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        }
        catch (Exception e)
        {
            IoTUtilitiesApplication.getInstance().getLogger().error("Failed to update application preferences: "+e.getMessage());
        }
    }

    public MainPreferencesActivity requirePreferencesActivity() {
        return (MainPreferencesActivity)getActivity();
    }

    public abstract String getFragmentTitle(Context context);
}
