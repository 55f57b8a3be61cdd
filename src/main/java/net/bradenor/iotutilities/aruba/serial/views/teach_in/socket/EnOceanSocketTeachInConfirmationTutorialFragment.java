/*
 * Shows the confirmation tutorial. Tapping the image opens it full screen in ViewImageActivity as
 * a local drawable, and the next button moves on to the confirmation process fragment, which
 * listens for confirmation telegrams.
 */
package net.bradenor.iotutilities.aruba.serial.views.teach_in.socket;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.ViewImageActivity;

public class EnOceanSocketTeachInConfirmationTutorialFragment extends EnOceanSocketTeachInFragment {

    @Override
    public int getLayoutResource() {
        return R.layout.activity_enocean_socket_teach_in_fragments_confirmation_tutorial;
    }

    ImageView FragmentTutorialImage;

    MaterialButton FragmentNextButton;

    @Override
    public void onViewCreated(View v, Bundle b) {
        super.onViewCreated(v, b);

        FragmentTutorialImage = v.findViewById(R.id.activity_enocean_socket_teach_in_fragments_confirmation_tutorial_image);
        // The extra keys are string resources. The source value is the drawable's resource id, and
        // the type value is the local-type string.
        FragmentTutorialImage.setOnClickListener((View _v) -> {
            Intent intent = new Intent(getActivity(), ViewImageActivity.class);
            intent.putExtra(getString(R.string.viewimageactivity_source), R.drawable.enocean_socket_tutorial_confirmation_activation);
            intent.putExtra(getString(R.string.viewimageactivity_type), getString(R.string.viewimageactivity_type_local));
            startActivity(intent);
        });

        FragmentNextButton = v.findViewById(R.id.activity_enocean_socket_teach_in_fragments_confirmation_tutorial_nextbutton);
        // The intro's next button and the failed screen's retry button both lead to this screen,
        // and this button continues to the telegram counting step.
        FragmentNextButton.setOnClickListener((View _v) -> {
            requireTeachInActivity().navigate(EnOceanSocketTeachInConfirmationProcessFragment.class);
        });
    }
}
