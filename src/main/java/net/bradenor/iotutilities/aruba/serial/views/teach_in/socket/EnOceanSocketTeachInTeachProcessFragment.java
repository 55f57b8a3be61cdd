/*
 * Runs the actual teach-in. On view creation it subscribes to the teach-in manager's procedure
 * state and then starts the procedure, and it aborts the procedure when its view is destroyed.
 * Each state sets a title and description from string resources and switches between a progress
 * spinner and a done icon. Completed also schedules navigation to the outro after a short delay. A
 * serial data status view is attached to the same view lifecycle.
 */
package net.bradenor.iotutilities.aruba.serial.views.teach_in.socket;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.utils.AndroidUtils;
import net.bradenor.iotutilities.views.compound.SerialDataStatusView;

public class EnOceanSocketTeachInTeachProcessFragment extends EnOceanSocketTeachInFragment {

    @Override
    int getLayoutResource() {
        return R.layout.activity_enocean_socket_teach_in_fragments_teach_process;
    }

    TextView FragmentProcessTitleView;
    TextView FragmentProcessSubtitleView;
    SerialDataStatusView FragmentStatusView;

    ImageView FragmentProcessDoneView;
    ProgressBar FragmentProcessPendingView;

    @Override
    public void onViewCreated(View v, Bundle b) {
        super.onViewCreated(v, b);

        FragmentProcessTitleView = v.findViewById(R.id.activity_enocean_socket_teach_in_fragments_teach_process_processview_title);
        FragmentProcessSubtitleView = v.findViewById(R.id.activity_enocean_socket_teach_in_fragments_teach_process_processview_subtitle);

        FragmentStatusView = v.findViewById(R.id.activity_enocean_socket_teach_in_fragments_teach_process_statusview);
        FragmentStatusView.attach(getViewLifecycleOwner());

        FragmentProcessDoneView = v.findViewById(R.id.activity_enocean_socket_teach_in_fragments_teach_process_processview_doneview);
        FragmentProcessPendingView = v.findViewById(R.id.activity_enocean_socket_teach_in_fragments_teach_process_processview_pendingview);

        // The observer is bound to the view lifecycle owner and registered before
        // invokeTeachInProcedure, so the states the procedure passes through reach this view.
        requireTeachInActivity().getTeachInManager().getProcedureStateLiveData().observe(getViewLifecycleOwner(), state -> {
            switch (state) {
                // Idle, RequestingIdentifier, TeachingIn and Validating share one layout: spinner
                // visible and done icon hidden. Only their texts differ.
                case Idle:
                    FragmentProcessTitleView.setText(getString(R.string.activity_enocean_socket_teach_in_fragments_teach_process_idle_title));
                    FragmentProcessSubtitleView.setText(getString(R.string.activity_enocean_socket_teach_in_fragments_teach_process_idle_description));
                    FragmentProcessPendingView.setVisibility(View.VISIBLE);
                    FragmentProcessDoneView.setVisibility(View.GONE);
                    break;
                case RequestingIdentifier:
                    FragmentProcessTitleView.setText(getString(R.string.activity_enocean_socket_teach_in_fragments_teach_process_request_title));
                    FragmentProcessSubtitleView.setText(getString(R.string.activity_enocean_socket_teach_in_fragments_teach_process_request_description));
                    FragmentProcessPendingView.setVisibility(View.VISIBLE);
                    FragmentProcessDoneView.setVisibility(View.GONE);
                    break;
                case TeachingIn:
                    FragmentProcessTitleView.setText(getString(R.string.activity_enocean_socket_teach_in_fragments_teach_process_teach_title));
                    FragmentProcessSubtitleView.setText(getString(R.string.activity_enocean_socket_teach_in_fragments_teach_process_teach_description));
                    FragmentProcessPendingView.setVisibility(View.VISIBLE);
                    FragmentProcessDoneView.setVisibility(View.GONE);
                    break;
                case Validating:
                    FragmentProcessTitleView.setText(getString(R.string.activity_enocean_socket_teach_in_fragments_teach_process_validation_title));
                    FragmentProcessSubtitleView.setText(getString(R.string.activity_enocean_socket_teach_in_fragments_teach_process_validation_description));
                    FragmentProcessPendingView.setVisibility(View.VISIBLE);
                    FragmentProcessDoneView.setVisibility(View.GONE);
                    break;
                // This is the only state that hides the spinner and shows the done icon.
                case Completed:
                    FragmentProcessTitleView.setText(getString(R.string.activity_enocean_socket_teach_in_fragments_teach_process_complete_title));
                    FragmentProcessSubtitleView.setText(getString(R.string.activity_enocean_socket_teach_in_fragments_teach_process_complete_description));
                    FragmentProcessPendingView.setVisibility(View.GONE);
                    FragmentProcessDoneView.setVisibility(View.VISIBLE);
                    // Navigation waits 500 ms so the done icon is visible briefly before the outro
                    // replaces this screen. getView() is passed as it is at this moment.
                    AndroidUtils.postDelayedOnNullableUIThread(getView(), () -> requireTeachInActivity().navigate(EnOceanSocketTeachInOutroFragment.class), 500);
                    break;
            }
        });

        // Invoke the actual teach-in procedure
        requireTeachInActivity().getTeachInManager().invokeTeachInProcedure(getContext());
    }

    @Override
    public void onDestroyView() {
        // abortTeachInProcedure(null) is called whenever the view is destroyed, whether or not the
        // procedure reached Completed. The state observers are removed first, so this fragment's
        // observer is no longer called for any state the abort produces.
        FragmentStatusView.detach(getViewLifecycleOwner());
        requireTeachInActivity().getTeachInManager().getProcedureStateLiveData().removeObservers(getViewLifecycleOwner());

        // Abort teach-in procedure
        requireTeachInActivity().getTeachInManager().abortTeachInProcedure(null);

        super.onDestroyView();
    }
}
