/*
 * Final screen, reached after the teach process completes. Its finish button closes the teach-in
 * activity.
 */
package net.bradenor.iotutilities.aruba.serial.views.teach_in.socket;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import net.bradenor.iotutilities.R;

public class EnOceanSocketTeachInOutroFragment extends EnOceanSocketTeachInFragment {

    @Override
    int getLayoutResource() {
        return R.layout.activity_enocean_socket_teach_in_fragments_outro;
    }

    MaterialButton FragmentFinishButton;

    @Override
    public void onViewCreated(View v, Bundle b) {
        super.onViewCreated(v, b);

        FragmentFinishButton = v.findViewById(R.id.activity_enocean_socket_teach_in_fragments_outro_finishbutton);
        FragmentFinishButton.setOnClickListener((View _v) -> {
            // This closes the host activity instead of navigating, so there is no further step
            // after this screen.
            requireTeachInActivity().finish();
        });
    }
}
