package net.bradenor.iotutilities.aruba.zigbee.clientcollector;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import net.bradenor.iotutilities.activities.ZigBeeClientCollectorActivity;

/**
 * Base of the pages shown inside ZigBeeClientCollectorActivity: each page names its layout and reaches its host
 * through requireClientCollectorActivity().
 */
public abstract class ZigBeeClientCollectorActivityFragment extends Fragment {

    public ZigBeeClientCollectorActivityFragment() {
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
     * @return The hosting activity; throws if this page is not attached to a ZigBeeClientCollectorActivity.
     */
    ZigBeeClientCollectorActivity requireClientCollectorActivity() {
        return (ZigBeeClientCollectorActivity) requireActivity();
    }
}
