/*
 * Base for fragments shown inside the ZigBee section of MainActivity. It finds the enclosing
 * ZigBee fragment and requires subclasses to handle the floating action button.
 */
package net.bradenor.iotutilities.aruba.zigbee.fragments.main;

import androidx.fragment.app.Fragment;

import net.bradenor.iotutilities.activities.MainActivity;
import net.bradenor.iotutilities.components.GuideProvider;

public abstract class ArubaIoTZigBeeBaseFragment extends Fragment implements GuideProvider.GuideProviderInterface {

    /**
     * This casts the host to MainActivity and returns null when its current fragment is not an
     * ArubaIoTZigBeeFragment.
     */
    public ArubaIoTZigBeeFragment requireZigBeeFragment() {
        if (((MainActivity) getActivity()).getCurrentFragment() instanceof ArubaIoTZigBeeFragment) {
            return ((ArubaIoTZigBeeFragment) ((MainActivity) getActivity()).getCurrentFragment());
        }
        return null;
    }

    abstract void onFloatingActionButtonPressed();

}
