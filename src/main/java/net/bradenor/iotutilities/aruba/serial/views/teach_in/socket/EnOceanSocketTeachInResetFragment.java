/*
 * Clears the stored teach-in information as soon as its view is created. It then shows a reset
 * tutorial image that opens full screen when tapped, and a back button that returns to the intro.
 */
package net.bradenor.iotutilities.aruba.serial.views.teach_in.socket;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.ViewImageActivity;

public class EnOceanSocketTeachInResetFragment extends EnOceanSocketTeachInFragment {

    @Override
    int getLayoutResource() {
        return R.layout.activity_enocean_socket_teach_in_fragments_reset;
    }

    ImageView FragmentTutorialImage;
    MaterialButton FragmentBackButton;

    @Override
    public void onViewCreated(View v, Bundle b) {
        super.onViewCreated(v, b);

        // Reset the stored teach-in information
        requireTeachInActivity().getTeachInManager().resetTeachInInformation();

        FragmentTutorialImage = v.findViewById(R.id.activity_enocean_socket_teach_in_fragments_reset_image);
        FragmentTutorialImage.setOnClickListener((View _v) -> {
            Intent intent = new Intent(getActivity(), ViewImageActivity.class);
            intent.putExtra(getString(R.string.viewimageactivity_source), R.drawable.enocean_socket_tutorial_reset);
            intent.putExtra(getString(R.string.viewimageactivity_type), getString(R.string.viewimageactivity_type_local));
            startActivity(intent);
        });

        FragmentBackButton = v.findViewById(R.id.activity_enocean_socket_teach_in_fragments_reset_backbutton);
        // Back reaches the intro by class, the same way the intro reached this screen.
        FragmentBackButton.setOnClickListener((View _v) -> requireTeachInActivity().navigate(EnOceanSocketTeachInIntroFragment.class));
    }
}
