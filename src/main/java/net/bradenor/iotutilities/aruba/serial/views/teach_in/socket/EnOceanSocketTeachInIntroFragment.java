/*
 * Entry screen of the socket teach-in, with two branches. Next goes to the confirmation tutorial.
 * Reset goes to the reset screen, which clears the stored teach-in information and leads back
 * here.
 */
package net.bradenor.iotutilities.aruba.serial.views.teach_in.socket;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import net.bradenor.iotutilities.R;

public class EnOceanSocketTeachInIntroFragment extends EnOceanSocketTeachInFragment {

    @Override
    int getLayoutResource() {
        return R.layout.activity_enocean_socket_teach_in_fragments_intro;
    }

    MaterialButton FragmentNextButton;
    MaterialButton FragmentResetButton;

    @Override
    public void onViewCreated(View v, Bundle b) {
        super.onViewCreated(v, b);

        FragmentNextButton = v.findViewById(R.id.activity_enocean_socket_teach_in_fragments_intro_nextbutton);
        FragmentNextButton.setOnClickListener((View _v) -> {
            requireTeachInActivity().navigate(EnOceanSocketTeachInConfirmationTutorialFragment.class);
        });

        FragmentResetButton = v.findViewById(R.id.activity_enocean_socket_teach_in_fragments_intro_resetbutton);
        // This navigation clears nothing by itself. The reset fragment does the clearing in its
        // onViewCreated.
        FragmentResetButton.setOnClickListener((View _v) -> {
            requireTeachInActivity().navigate(EnOceanSocketTeachInResetFragment.class);
        });
    }
}
