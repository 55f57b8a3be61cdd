/*
 * Base for fragments shown in the main activity: subclasses supply drawer and menu ids, and once a
 * view exists the fragment turns on its options menu and asks the activity to rebuild it. All open
 * guide chains are dismissed before state is saved.
 */
package net.bradenor.iotutilities.fragments.main;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import net.bradenor.iotutilities.activities.MainActivity;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;

public abstract class MainActivityFragment extends Fragment {
    public abstract int getDrawerID();

    public abstract int getMenuID();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        requireMainActivity().invalidateOptionsMenu();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        //Get rid of any remaining guide chains
        IoTUtilitiesApplication.getInstance().getGuideProvider().dismissAllChains();

        super.onSaveInstanceState(outState);
    }

    public MainActivity requireMainActivity() {
        // Returns null when detached; throws ClassCastException if the host is not a MainActivity.
        return ((MainActivity) getActivity());
    }
}
