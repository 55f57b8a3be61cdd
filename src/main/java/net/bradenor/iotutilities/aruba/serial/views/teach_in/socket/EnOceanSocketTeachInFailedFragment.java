/*
 * Shows an error message passed to the constructor. Retry restarts the flow at the confirmation
 * tutorial, and back finishes the hosting activity.
 */
package net.bradenor.iotutilities.aruba.serial.views.teach_in.socket;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import net.bradenor.iotutilities.R;

public class EnOceanSocketTeachInFailedFragment extends EnOceanSocketTeachInFragment {

    @Override
    int getLayoutResource() {
        return R.layout.activity_enocean_socket_teach_in_fragments_failed;
    }


    private String exceptionMessage;

    /**
     * This no-argument constructor leaves exceptionMessage null, so the output view is given null
     * text, which TextView shows as empty.
     */
    public EnOceanSocketTeachInFailedFragment() {

    }

    public EnOceanSocketTeachInFailedFragment(String exceptionMessage) {
        this.exceptionMessage = exceptionMessage;
    }

    TextView ExceptionOutputView;

    MaterialButton FragmentRetryButton;
    MaterialButton FragmentBackButton;

    @Override
    public void onViewCreated(View v, Bundle b) {
        super.onViewCreated(v, b);

        ExceptionOutputView = v.findViewById(R.id.activity_enocean_socket_teach_in_fragments_failed_exceptionview);
        ExceptionOutputView.setText(this.exceptionMessage);

        FragmentRetryButton = v.findViewById(R.id.activity_enocean_socket_teach_in_fragments_failed_retrybutton);
        FragmentRetryButton.setOnClickListener((View _v) -> {
            requireTeachInActivity().navigate(EnOceanSocketTeachInConfirmationTutorialFragment.class);
        });

        FragmentBackButton = v.findViewById(R.id.activity_enocean_socket_teach_in_fragments_failed_backbutton);
        // Back goes through getActivity() and finishes the activity, which ends the whole teach-in
        // instead of stepping back a screen.
        FragmentBackButton.setOnClickListener((View _v) -> getActivity().finish());
    }
}
