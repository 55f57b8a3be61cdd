/*
 * Shows the progress of a ZigBee client collection over SSH and moves to the result screen when it
 * succeeds. The fragment registers itself as the activity's collection callback when its view is
 * created. Stage changes update the progress text, and a failure swaps the progress layout for an
 * error layout. Success stores the list on the activity and navigates to the outro fragment. The
 * last stage and exception are kept in fields so they survive a missing view and a saved instance
 * state, where stage -1 means the failure stored in holdException.
 */
package net.bradenor.iotutilities.aruba.zigbee.clientcollector;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.ssh.ArubaIoTSSHZigBeeCollectorClient;

public class ZigBeeClientCollectorActivityCollectFragment
        extends ZigBeeClientCollectorActivityFragment implements ArubaIoTSSHZigBeeCollectorClient.CollectClientsCallback {

    private static final String STATE_STAGE = "IOTUTIL2021_ZIGBEECLIENTCOLLECTORACTIVITYCOLLECTFRAGMENT_INSTANCESTATE_STAGE";
    private static final String STATE_EXCEPTION = "IOTUTIL2021_ZIGBEECLIENTCOLLECTORACTIVITYCOLLECTFRAGMENT_INSTANCESTATE_EXCEPTION";
    /**
     * Last stage reported by the collector, or -1 after a failure; it is saved to the bundle and
     * fed back through onActionStageChanged on restore.
     */
    private int lastStage = 0;

    // <editor-fold defaultstate="collapsed" desc="Element Instances">

    LinearLayout progressLayout;
    LinearLayout errorLayout;
    TextView progressText;
    TextView errorTitle;
    TextView errorSubtitle;

    MaterialButton retryButton;

    /**
     * Exception from the most recent failure, null until onActionFailed runs; onViewCreated clears
     * it only for the moment it is replayed.
     */
    @Nullable
    Exception holdException;

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="ArubaIoTSSHZigBeeCollectorClient.CollectClientsCallback Implementation">

    @Override
    public void onActionSuccessful(ArrayList<ArubaIoTSSHZigBeeCollectorClient.ZigBeeNetworkClient> deserializedList) {
        // Stores the list before navigating because the outro fragment reads getResultList() when
        // its view is created; no widget is touched here, so nothing is posted.
        requireClientCollectorActivity().setResultList(deserializedList);
        requireClientCollectorActivity().navigate(ZigBeeClientCollectorActivityOutroFragment.class);
    }

    @Override
    public void onActionStageChanged(int newStage) {
        this.lastStage = newStage;

        if (getView() != null) {
            // Widget updates are posted to the view so they run on the UI thread; without a view
            // only lastStage is recorded.
            getView().post(() -> {
                if (newStage == -1) {
                    // If the stage change is actually just a relay of a previous error, call onActionFailed() again.
                    onActionFailed(holdException);
                    return;
                }

                progressLayout.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);

                // A stage not listed keeps the previous progress text, though the progress layout
                // is still made visible.
                switch (newStage) {
                    case ArubaIoTSSHZigBeeCollectorClient.ACTION_STAGE_CONNECTING:
                        progressText.setText(getString(R.string.activity_zigbee_client_collector_fragments_collect_progress_start));
                        break;
                    case ArubaIoTSSHZigBeeCollectorClient.ACTION_STAGE_AUTHENTICATING:
                        progressText.setText(getString(R.string.activity_zigbee_client_collector_fragments_collect_progress_authenticating));
                        break;
                    case ArubaIoTSSHZigBeeCollectorClient.ACTION_STAGE_COLLECTING:
                        progressText.setText(getString(R.string.activity_zigbee_client_collector_fragments_collect_progress_invoked));
                }
            });
        }
    }

    @Override
    public void onActionFailed(Exception outputException) {
        this.lastStage = -1;
        this.holdException = outputException;

        if (getView() != null) {
            getView().post(() -> {
                progressLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
                errorTitle.setText(getString(R.string.activity_zigbee_client_collector_fragments_collect_progress_failed));
                errorSubtitle.setText(outputException.getMessage());
            });
        }
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Fragment Implementation">

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Callbacks touch widgets only in runnables posted to the view, which run after
        // onViewCreated has bound the fields below.
        requireClientCollectorActivity().attachSSHClientCallback(this);

        progressLayout = view.findViewById(R.id.activity_zigbee_client_collector_fragments_collect_progresslayout);
        progressLayout.setVisibility(View.VISIBLE);

        progressText = view.findViewById(R.id.activity_zigbee_client_collector_fragments_collect_progresstext);

        errorLayout = view.findViewById(R.id.activity_zigbee_client_collector_fragments_collect_errorlayout);
        errorLayout.setVisibility(View.GONE);

        errorTitle = view.findViewById(R.id.activity_zigbee_client_collector_fragments_collect_errortitle);
        errorSubtitle = view.findViewById(R.id.activity_zigbee_client_collector_fragments_collect_errorsubtitle);

        retryButton = view.findViewById(R.id.activity_zigbee_client_collector_fragments_collect_retrybutton);
        // Retry goes back to the credentials form rather than re-running the collection with the
        // same values.
        retryButton.setOnClickListener((clickedView -> requireClientCollectorActivity().navigate(ZigBeeClientCollectorActivitySetupFragment.class)));

        // An error that arrived before the view existed is replayed here; onActionFailed keeps it
        // again for the saved state, and the bundle below restores one if it was saved.
        if (holdException != null) {
            Exception pending = holdException;
            holdException = null;
            onActionFailed(pending);
        }

        // Restoring applies only when a stage was saved; with a saved -1 and an exception, the
        // stage change relays that failure to the error layout.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(STATE_STAGE)) {
                if (savedInstanceState.containsKey(STATE_EXCEPTION)) {
                    this.holdException = (Exception) savedInstanceState.getSerializable(STATE_EXCEPTION);
                }

                onActionStageChanged(savedInstanceState.getInt(STATE_STAGE, -1));
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The stage is always saved and the exception only when present; an exception can go in
        // the bundle because Throwable is Serializable.
        outState.putInt(STATE_STAGE, lastStage);
        if (holdException != null) {
            outState.putSerializable(STATE_EXCEPTION, holdException);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    int getLayoutResource() {
        return R.layout.activity_zigbee_client_collector_fragments_collect;
    }
    // </editor-fold>
}
