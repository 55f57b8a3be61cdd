package net.bradenor.iotutilities.aruba.iotconnector.views;

import android.content.Context;

import androidx.fragment.app.Fragment;

import net.bradenor.iotutilities.components.GuideProvider;

/**
 * Base of the tabs hosted by ArubaIoTConnectorDetailsActivity: each tab shows a part of the
 * selected connector message and refreshes when the activity asks it to.
 */
public abstract class ArubaIoTConnectorDetailsFragment extends Fragment implements GuideProvider.GuideProviderInterface {

    /**
     * Throws IllegalStateException when the fragment is not attached to its activity.
     */
    public ArubaIoTConnectorDetailsActivity requireParentActivity() {
        return (ArubaIoTConnectorDetailsActivity) requireActivity();
    }

    /**
     * Rebuilds the tab from the current data; does nothing when freezeData is true.
     */
    public abstract void updateData(boolean freezeData);

    public abstract String getFragmentTitle(Context context);

}
