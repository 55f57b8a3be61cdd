/*
 * One page of the reset tutorial: it inflates the shared tutorial layout and fills in the banner
 * image, title and message from the resource IDs given to the constructor. A value of -1 means
 * that resource was not supplied, and the view keeps whatever the layout defines. The no-argument
 * constructor sets all three to -1, so a fragment built that way shows only the layout's own
 * content.
 */
package net.bradenor.iotutilities.aruba.zigbee.thirdparty.joining.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import net.bradenor.iotutilities.R;

public class PhilipsHueJoiningActivityResetTutorialFragment extends Fragment {
    /**
     * All three resource IDs are fixed at construction; -1 is the marker for a resource that was
     * not given.
     */
    private final int titleResource;
    private final int messageResource;
    private final int imageResource;

    ImageView bannerView;
    TextView titleView;
    TextView messageView;

    public PhilipsHueJoiningActivityResetTutorialFragment() {
        this.titleResource = -1;
        this.messageResource = -1;
        this.imageResource = -1;
    }

    public PhilipsHueJoiningActivityResetTutorialFragment(int titleResource, int messageResource, int imageResource) {
        this.titleResource = titleResource;
        this.messageResource = messageResource;
        this.imageResource = imageResource;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_philipshue_joining_fragments_tutorial, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bannerView = view.findViewById(R.id.activity_philipshue_joining_fragments_tutorial_bannerview);
        titleView = view.findViewById(R.id.activity_philipshue_joining_fragments_tutorial_titleview);
        messageView = view.findViewById(R.id.activity_philipshue_joining_fragments_tutorial_messageview);

        // Each view is filled only when its resource ID is not -1, so any subset of the three can
        // be supplied.
        if (imageResource != -1) bannerView.setImageResource(imageResource);
        if (titleResource != -1) titleView.setText(titleResource);
        if (messageResource != -1) messageView.setText(messageResource);
    }
}
