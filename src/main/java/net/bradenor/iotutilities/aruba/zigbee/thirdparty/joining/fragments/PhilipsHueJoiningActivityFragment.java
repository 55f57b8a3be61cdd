package net.bradenor.iotutilities.aruba.zigbee.thirdparty.joining.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import net.bradenor.iotutilities.activities.PhilipsHueJoiningActivity;

/**
 * Base of the pages shown inside PhilipsHueJoiningActivity: each page names its layout and reaches its host
 * through requireJoiningActivity().
 */
public abstract class PhilipsHueJoiningActivityFragment extends Fragment {

    public PhilipsHueJoiningActivityFragment() {
    }

    /**
     * @return The layout resource inflated as this page's view.
     */
    abstract int getLayoutResource();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResource(), container, false);
    }

    /**
     * @return The hosting activity; throws if this page is not attached to a PhilipsHueJoiningActivity.
     */
    PhilipsHueJoiningActivity requireJoiningActivity() {
        return (PhilipsHueJoiningActivity) requireActivity();
    }
}
