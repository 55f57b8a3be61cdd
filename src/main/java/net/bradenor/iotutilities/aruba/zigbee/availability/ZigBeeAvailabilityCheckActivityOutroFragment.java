/*
 * Shows the check result as a banner and message and lets the user rerun the check by swiping to
 * refresh. The result arrives through setResult right after navigation, or through
 * onActionSuccessful after a recheck; stage and failure reports switch between the refreshing
 * layout and the result. Result, stage and held exception live in fields, are saved with the
 * instance state and are replayed in onViewCreated. Every view change is posted only when a view
 * exists; otherwise updateLayout draws the fields once the views are bound.
 */
package net.bradenor.iotutilities.aruba.zigbee.availability;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.ssh.ArubaIoTSSHZigBeeCheckClient;

public class ZigBeeAvailabilityCheckActivityOutroFragment extends ZigBeeAvailabilityCheckActivityFragment implements ArubaIoTSSHZigBeeCheckClient.CheckClientCallback {
    @Override
    int getLayoutResource() {
        return R.layout.activity_zigbee_availability_check_fragments_outro;
    }

    /**
     * The first four keys are always written; the exception key is present only after a failure,
     * and restore requires the first four.
     */
    private static final String STATE_POSITIVE = "IOTUTIL2021_ZIGBEEAVAILABILITYCHECKACTIVITYOUTROFRAGMENT_INSTANCESTATE_POSITIVE";
    private static final String STATE_RADIOMAC = "IOTUTIL2021_ZIGBEEAVAILABILITYCHECKACTIVITYOUTROFRAGMENT_INSTANCESTATE_RADIOMAC";
    private static final String STATE_LASTSEEN = "IOTUTIL2021_ZIGBEEAVAILABILITYCHECKACTIVITYOUTROFRAGMENT_INSTANCESTATE_LASTSEEN";
    private static final String STATE_STAGE = "IOTUTIL2021_ZIGBEEAVAILABILITYCHECKACTIVITYOUTROFRAGMENT_INSTANCESTATE_STAGE";
    private static final String STATE_EXCEPTION = "IOTUTIL2021_ZIGBEEAVAILABILITYCHECKACTIVITYOUTROFRAGMENT_INSTANCESTATE_EXCEPTION";

    ImageView bannerView;
    TextView messageView;
    MaterialButton finishButton;

    /**
     * Set by setResult or onActionSuccessful and read by updateLayout; lastSeen is only carried
     * through the saved state.
     */
    private boolean positive;
    private String radioMac;
    private long lastSeen;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registers this fragment for the check client's stage, success and failure reports.
        requireAvailabilityCheckActivity().attachSSHClientCallback(this);

        bannerView = view.findViewById(R.id.activity_zigbee_availability_check_fragments_outro_bannerview);
        messageView = view.findViewById(R.id.activity_zigbee_availability_check_fragments_outro_messageview);
        finishButton = view.findViewById(R.id.activity_zigbee_availability_check_fragments_outro_finishbutton);
        finishButton.setOnClickListener(view1 -> requireAvailabilityCheckActivity().finish());

        parentRefreshLayout = view.findViewById(R.id.activity_zigbee_availability_check_fragments_outro_parentrefreshlayout);
        // A swipe asks the activity to run the check again, passing this fragment; stage reports
        // then disable the swipe until success or failure enables it again.
        parentRefreshLayout.setOnRefreshListener(() -> requireAvailabilityCheckActivity().recheckAvailability(this));

        refreshingLayout = view.findViewById(R.id.activity_zigbee_availability_check_fragments_outro_refreshlayout);
        refreshingStatusView = view.findViewById(R.id.activity_zigbee_availability_check_fragments_outro_refreshlayout_subtitleview);

        // Restores only when all four keys are present; the radio MAC falls back to "?" if its
        // stored value is null.
        if (savedInstanceState != null &&
            savedInstanceState.containsKey(STATE_POSITIVE) &&
            savedInstanceState.containsKey(STATE_RADIOMAC) &&
            savedInstanceState.containsKey(STATE_LASTSEEN) &&
            savedInstanceState.containsKey(STATE_STAGE)) {

            positive = savedInstanceState.getBoolean(STATE_POSITIVE, false);
            radioMac = savedInstanceState.getString(STATE_RADIOMAC, "?");
            lastSeen = savedInstanceState.getLong(STATE_LASTSEEN, 0);

            // The stage is replayed first; a saved exception then goes through onActionFailed,
            // which stores it again and shows the toast.
            onActionStageChanged(savedInstanceState.getInt(STATE_STAGE, -1));

            if (savedInstanceState.containsKey(STATE_EXCEPTION)) {
                onActionFailed((Exception) savedInstanceState.getSerializable(STATE_EXCEPTION));
            }
        }

        // Draws from the restored fields, or from the values setResult stored before the view
        // existed.
        updateLayout();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putBoolean(STATE_POSITIVE, positive);
        outState.putString(STATE_RADIOMAC, radioMac);
        outState.putLong(STATE_LASTSEEN, lastSeen);
        // lastStage starts at 4, the finished stage, so a result shown without a run restores as
        // a result and not as the refreshing layout.
        outState.putInt(STATE_STAGE, lastStage);

        if (holdException != null) {
            outState.putSerializable(STATE_EXCEPTION, holdException);
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActionSuccessful(boolean exists, String radioMac, long lastSeen) {
        // 4 marks a finished run; clearing the exception stops a later save from restoring an
        // earlier failure.
        lastStage = 4;
        holdException = null;

        this.positive = exists;
        this.radioMac = radioMac;
        this.lastSeen = lastSeen;

        // The fields are already set, so with no view the result is drawn later by onViewCreated.
        if (getView() == null) {
            return;
        }

        getView().post(() -> {
            refreshingLayout.setVisibility(View.GONE);

            // Re-enables the swipe that stages 0 to 3 disabled and stops the spinner.
            parentRefreshLayout.setEnabled(true);
            parentRefreshLayout.setRefreshing(false);
            bannerView.setVisibility(View.VISIBLE);
            messageView.setVisibility(View.VISIBLE);

            updateLayout();
        });
    }

    LinearLayout refreshingLayout;
    SwipeRefreshLayout parentRefreshLayout;
    TextView refreshingStatusView;

    /**
     * -1 marks a failure and 0 to 3 a run in progress, as onActionStageChanged treats them.
     */
    private int lastStage = 4;
    private Exception holdException;

    @Override
    public void onActionStageChanged(int stage) {
        lastStage = stage;

        if (getView() == null) {
            return;
        }

        // Example: stage 2 hides the banner and message and shows the refreshing layout, while 4,
        // the value saved after success, matches no branch and leaves the result views as they
        // are.
        getView().post(() -> {
            if (stage == -1) {
                onActionFailed(holdException);
                return;
            }

            if (stage >= 0 && stage <= 3) {
                refreshingLayout.setVisibility(View.VISIBLE);

                // Disabling the swipe during a run stops a second recheck from starting, and
                // setRefreshing keeps the spinner visible.
                parentRefreshLayout.setEnabled(false);
                parentRefreshLayout.setRefreshing(true);
                bannerView.setVisibility(View.GONE);
                messageView.setVisibility(View.GONE);

                switch (stage) {
                    case ArubaIoTSSHZigBeeCheckClient.ACTION_STAGE_CONNECTING:
                        refreshingStatusView.setText(getString(R.string.activity_zigbee_availability_check_fragments_check_progress_start));
                        break;
                    case ArubaIoTSSHZigBeeCheckClient.ACTION_STAGE_AUTHENTICATING:
                        refreshingStatusView.setText(getString(R.string.activity_zigbee_availability_check_fragments_check_progress_authenticating));
                        break;
                    case ArubaIoTSSHZigBeeCheckClient.ACTION_STAGE_CHECKING:
                        refreshingStatusView.setText(getString(R.string.activity_zigbee_availability_check_fragments_check_progress_invoked));
                        break;
                }
            }
        });
    }

    @Override
    public void onActionFailed(Exception e) {
        lastStage = -1;
        holdException = e;

        if (getView() == null) {
            return;
        }

        getView().post(() -> {
            refreshingLayout.setVisibility(View.GONE);

            parentRefreshLayout.setRefreshing(false);
            parentRefreshLayout.setEnabled(true);
            bannerView.setVisibility(View.VISIBLE);
            messageView.setVisibility(View.VISIBLE);

            // A failed refresh shows the negative banner and message, even if an earlier run found
            // the device.
            positive = false;
            updateLayout();

            // onActionFailed runs again on restore, so the toast also reappears after recreation.
            Toast.makeText(getContext(), "Failed to refresh data: " + e.getMessage(), Toast.LENGTH_LONG).show();
        });
    }

    /**
     * Needs bannerView and messageView bound, so it is only called from onViewCreated and from
     * posted updates. The positive message names the target device, the checking host and the
     * radio MAC; the negative one omits the MAC.
     */
    private void updateLayout() {
        bannerView.setImageResource(positive ?
                R.drawable.banner_walkthrough_availability_check_outro_positive :
                R.drawable.banner_walkthrough_availability_check_outro_negative);
        messageView.setText(positive ?
                getString(R.string.activity_zigbee_availability_check_fragments_outro_message_positive, requireAvailabilityCheckActivity().getTargetDeviceAddress(), requireAvailabilityCheckActivity().getCheckingHostAddress(), radioMac) :
                getString(R.string.activity_zigbee_availability_check_fragments_outro_message_negative, requireAvailabilityCheckActivity().getTargetDeviceAddress(), requireAvailabilityCheckActivity().getCheckingHostAddress()));
    }

    /**
     * Called right after navigate, which may be before onViewCreated has bound bannerView and
     * messageView; onViewCreated then draws the result.
     */
    public void setResult(boolean positive, String radioMac, long lastSeen) {
        this.positive = positive;
        this.radioMac = radioMac;
        this.lastSeen = lastSeen;

        if (getView() != null) getView().post(this::updateLayout);
    }
}
