/*
 * Shows the progress of the SSH ZigBee availability check and, on failure, an error with a retry
 * button. The stage and failure callbacks store the stage or exception in fields first and only
 * then post the view change, so a report that arrives with no view is kept and drawn later. Those
 * fields are saved with the instance state and replayed in onViewCreated. On success the result
 * goes straight to the outro fragment.
 */
package net.bradenor.iotutilities.aruba.zigbee.availability;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.ssh.ArubaIoTSSHZigBeeCheckClient;

public class ZigBeeAvailabilityCheckActivityCheckFragment extends ZigBeeAvailabilityCheckActivityFragment implements ArubaIoTSSHZigBeeCheckClient.CheckClientCallback {
    /**
     * Bundle keys for the last stage and the held exception; the exception is stored as a
     * Serializable and cast back on restore.
     */
    private static final String STATE_STAGE = "IOTUTIL2021_ZIGBEEAVAILABILITYCHECKACTIVITYCHECKFRAGMENT_INSTANCESTATE_STAGE";
    private static final String STATE_EXCEPTION = "IOTUTIL2021_ZIGBEEAVAILABILITYCHECKACTIVITYCHECKFRAGMENT_INSTANCESTATE_EXCEPTION";

    @Override
    int getLayoutResource() {
        return R.layout.activity_zigbee_availability_check_fragments_check;
    }

    LinearLayout progressLayout;
    TextView progressText;

    LinearLayout errorLayout;
    TextView errorTitle;
    TextView errorSubtitle;
    MaterialButton retryButton;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registers this fragment to receive the check client's stage, success and failure
        // reports.
        requireAvailabilityCheckActivity().attachSSHClientCallback(this);

        progressLayout = view.findViewById(R.id.activity_zigbee_availability_check_fragments_check_progresslayout);
        progressLayout.setVisibility(View.VISIBLE);
        progressText = view.findViewById(R.id.activity_zigbee_availability_check_fragments_check_progresstext);

        errorLayout = view.findViewById(R.id.activity_zigbee_availability_check_fragments_check_errorlayout);
        errorLayout.setVisibility(View.GONE);
        errorTitle = view.findViewById(R.id.activity_zigbee_availability_check_fragments_check_errortitle);
        errorSubtitle = view.findViewById(R.id.activity_zigbee_availability_check_fragments_check_errorsubtitle);
        retryButton = view.findViewById(R.id.activity_zigbee_availability_check_fragments_check_retrybutton);
        // Retry returns to the credentials form, where a new submit starts a fresh check.
        retryButton.setOnClickListener(view1 -> requireAvailabilityCheckActivity().navigate(ZigBeeAvailabilityCheckActivitySetupFragment.class));

        // A failure that arrived while no view existed is shown now that the views are bound;
        // onActionFailed keeps it again for the saved state.
        if (holdException != null) {
            Exception pending = holdException;
            holdException = null;
            onActionFailed(pending);
        }

        // Replays the saved stage through the normal callback; the exception is restored first
        // because a saved stage of -1 makes onActionStageChanged pass holdException to
        // onActionFailed.
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_STAGE)) {
            if (savedInstanceState.containsKey(STATE_EXCEPTION)) {
                holdException = (Exception) savedInstanceState.getSerializable(STATE_EXCEPTION);
            }

            onActionStageChanged(savedInstanceState.getInt(STATE_STAGE, -1));
        }
    }

    /**
     * Starts at 0 and is always written to the saved state, so a restored instance always carries
     * STATE_STAGE.
     */
    private int lastStage = 0;
    Exception holdException;

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt(STATE_STAGE, lastStage);

        if (holdException != null) {
            outState.putSerializable(STATE_EXCEPTION, holdException);
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActionSuccessful(boolean exists, String radioMac, long lastSeen) {
        // navigate returns the outro fragment, which gets the result at once even though its views
        // may not exist yet.
        requireAvailabilityCheckActivity().navigate(ZigBeeAvailabilityCheckActivityOutroFragment.class).setResult(
                exists,
                radioMac,
                lastSeen
        );
    }

    @Override
    public void onActionStageChanged(int stage) {
        // Stored before the view check so a stage reported while detached still reaches
        // onSaveInstanceState.
        lastStage = stage;

        if (getView() == null) {
            return;
        }

        // post runs the update on the UI thread, so the callback may arrive from any thread.
        // Example: stage -1 shows the held error, and a stage matching no case keeps the progress
        // layout with its previous text.
        getView().post(() -> {
            if (stage == -1) {
                onActionFailed(holdException);
                return;
            }

            progressLayout.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);

            switch (stage) {
                case ArubaIoTSSHZigBeeCheckClient.ACTION_STAGE_CONNECTING:
                    progressText.setText(getString(R.string.activity_zigbee_availability_check_fragments_check_progress_start));
                    break;
                case ArubaIoTSSHZigBeeCheckClient.ACTION_STAGE_AUTHENTICATING:
                    progressText.setText(getString(R.string.activity_zigbee_availability_check_fragments_check_progress_authenticating));
                    break;
                case ArubaIoTSSHZigBeeCheckClient.ACTION_STAGE_CHECKING:
                    progressText.setText(getString(R.string.activity_zigbee_availability_check_fragments_check_progress_invoked));
                    break;
            }
        });
    }

    @Override
    public void onActionFailed(Exception e) {
        // Both fields are set before the view check, so a failure with no view is saved and shown
        // later by onViewCreated.
        lastStage = -1;
        holdException = e;

        if (getView() == null) {
            return;
        }

        getView().post(() -> {
            progressLayout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            errorTitle.setText(getString(R.string.activity_zigbee_availability_check_fragments_check_progress_failed));
            errorSubtitle.setText(e.getMessage());
        });
    }
}
