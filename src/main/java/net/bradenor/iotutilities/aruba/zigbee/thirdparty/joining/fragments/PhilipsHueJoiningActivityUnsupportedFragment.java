/*
 * Shown when joining cannot continue: it displays the unsupported layout, and its single finish
 * button closes the joining activity.
 */
package net.bradenor.iotutilities.aruba.zigbee.thirdparty.joining.fragments;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import net.bradenor.iotutilities.R;

public class PhilipsHueJoiningActivityUnsupportedFragment extends PhilipsHueJoiningActivityFragment {
    MaterialButton finishButton;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        finishButton = view.findViewById(R.id.activity_philipshue_joining_fragments_unsupported_finishbutton);
        finishButton.setOnClickListener(clickListener -> requireJoiningActivity().finish());
    }

    @Override
    int getLayoutResource() { return R.layout.activity_philipshue_joining_fragments_unsupported; }
}
