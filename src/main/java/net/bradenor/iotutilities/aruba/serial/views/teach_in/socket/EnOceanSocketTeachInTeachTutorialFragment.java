/*
 * Shows the teach-in tutorial image, which opens full screen in ViewImageActivity as a local
 * drawable. The next button starts the teach process fragment.
 */
package net.bradenor.iotutilities.aruba.serial.views.teach_in.socket;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.ViewImageActivity;

public class EnOceanSocketTeachInTeachTutorialFragment extends EnOceanSocketTeachInFragment {

    @Override
    int getLayoutResource() {
        return R.layout.activity_enocean_socket_teach_in_fragments_teach_tutorial;
    }

    ImageView FragmentTutorialImage;

    MaterialButton FragmentNextButton;

    @Override
    public void onViewCreated(View v, Bundle b) {
        super.onViewCreated(v, b);

        FragmentTutorialImage = v.findViewById(R.id.activity_enocean_socket_teach_in_fragments_teach_tutorial_image);
        // This uses the same intent shape as the other tutorial screens: string-resource keys, a
        // drawable resource id as the source, and the local type string.
        FragmentTutorialImage.setOnClickListener((View _v) -> {
            Intent intent = new Intent(getActivity(), ViewImageActivity.class);
            intent.putExtra(getString(R.string.viewimageactivity_source), R.drawable.enocean_socket_tutorial_teach_in);
            intent.putExtra(getString(R.string.viewimageactivity_type), getString(R.string.viewimageactivity_type_local));
            startActivity(intent);
        });

        FragmentNextButton = v.findViewById(R.id.activity_enocean_socket_teach_in_fragments_teach_tutorial_nextbutton);
        // This screen follows the confirmation process step. The next screen invokes the teach-in
        // procedure as soon as its view is created, so tapping here starts the teach-in.
        FragmentNextButton.setOnClickListener((View _v) -> {
            requireTeachInActivity().navigate(EnOceanSocketTeachInTeachProcessFragment.class);
        });
    }
}
