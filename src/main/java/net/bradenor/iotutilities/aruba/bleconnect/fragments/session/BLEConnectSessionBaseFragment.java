/*
 * Base for the session fragments, holding the BLE connect session they show. The session comes
 * from attachSession, or, after recreation, from a token stored in saved state and looked up
 * through the service. onViewCreated runs the steps in order: restore the session, let the
 * subclass bind views, then, only if a session exists, call initializeInstanceState and
 * updateInstance. Saving writes the session token and lets subclasses add their own data.
 */
package net.bradenor.iotutilities.aruba.bleconnect.fragments.session;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import net.bradenor.iotutilities.activities.MainActivity;
import net.bradenor.iotutilities.aruba.bleconnect.core.ArubaIoTBLEConnectSession;
import net.bradenor.iotutilities.aruba.bleconnect.fragments.main.ArubaIoTBLEConnectFragment;
import net.bradenor.iotutilities.services.ArubaIoTBLEConnectService;

public abstract class BLEConnectSessionBaseFragment extends Fragment {

    /**
     * Bundle key under which the attached session's token is saved.
     */
    public static final String State_SessionInstance = "IOTUTIL2021_BLECONNECTSESSIONBASE_INSTANCESTATE_SESSIONINSTANCE";
    private ArubaIoTBLEConnectSession sessionInstance;

    public abstract void afterOnViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState);

    @CallSuper
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Check for state restoration
        if (savedInstanceState != null) {
            // Runs before the subclass sets up its views, so a restored session is already in
            // place when they are initialized.
            restoreInstanceState(savedInstanceState);
        }

        // Perform view attachments etc.
        afterOnViewCreated(view, savedInstanceState);

        // Check if a session is available
        if (getSessionInstance() != null) {
            // Initialize the fragment (if a session is available)
            initializeInstanceState(savedInstanceState);
            // Subclasses can rely on a non-null session inside updateInstance, because it is only
            // called from here after this check.
            updateInstance();
        }
    }

    /**
     * Optional hook that runs once per view creation before the first updateInstance call. It does
     * nothing by default.
     */
    public void initializeInstanceState(@Nullable Bundle savedInstanceState) { }

    public abstract void updateInstance();

    /**
     * Whatever the service returns for the saved token replaces any session attached earlier.
     * Without the key, the field is left unchanged.
     */
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // Check if a session token is present
        if (savedInstanceState.containsKey(State_SessionInstance))
            sessionInstance = ArubaIoTBLEConnectService.getSession(savedInstanceState.getString(State_SessionInstance));
    }

    @CallSuper
    public void saveInstanceState(@NonNull Bundle outState) { }

    /**
     * Must be called before the view is created for the first-time initialization in onViewCreated
     * to run.
     */
    public void attachSession(@NonNull ArubaIoTBLEConnectSession sessionInstance) { this.sessionInstance = sessionInstance; }

    @CallSuper
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Check if a session is attached
        if (this.sessionInstance != null)
            outState.putString(State_SessionInstance, this.sessionInstance.getSessionToken());

        // Save additional instance data & invoke super method
        saveInstanceState(outState);
        // Subclass data is added before the super call, so everything is in the bundle together.
        super.onSaveInstanceState(outState);
    }

    /**
     * Casts the main activity's current fragment to the connect fragment, so it only works while
     * that fragment is the one shown.
     */
    public ArubaIoTBLEConnectFragment requireConnectFragment() {
        // Assume being attached to MainActivity
        return  (ArubaIoTBLEConnectFragment)((MainActivity)getActivity()).getCurrentFragment();
    }

    public ArubaIoTBLEConnectSession getSessionInstance() { return sessionInstance; }
}
