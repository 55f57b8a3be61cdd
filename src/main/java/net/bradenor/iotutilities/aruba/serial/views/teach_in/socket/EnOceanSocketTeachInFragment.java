package net.bradenor.iotutilities.aruba.serial.views.teach_in.socket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import net.bradenor.iotutilities.activities.EnOceanSocketTeachInActivity;

/**
 * Base of the steps of the socket teach-in: each step inflates its own layout and reaches the
 * teach-in manager through its host activity.
 */
public abstract class EnOceanSocketTeachInFragment extends Fragment {

    abstract int getLayoutResource();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(this.getLayoutResource(), container, false);
    }

    /**
     * Cast without a check: the steps must be hosted by EnOceanSocketTeachInActivity.
     */
    EnOceanSocketTeachInActivity requireTeachInActivity() {
        return (EnOceanSocketTeachInActivity) requireActivity();
    }
}
