/*
 * Lists the ZigBee clients collected by the activity and lets the user refresh them or import one
 * as a device. When its view is created the fragment registers as the collection callback, feeds
 * the activity's result list to an adapter backed by AsyncListDiffer, and wires swipe-to-refresh
 * to recollectClients. During a refresh the stage callbacks cover the list with a status layout.
 * Success submits the new list, while failure brings back the old list and shows a toast. Tapping
 * a row opens ModifyZigBeeDeviceDialog prefilled from that client and the collecting host.
 */
package net.bradenor.iotutilities.aruba.zigbee.clientcollector;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.ssh.ArubaIoTSSHZigBeeCollectorClient;
import net.bradenor.iotutilities.aruba.zigbee.types.ArubaIoTZSDType;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.dialogs.bottomsheet.ModifyZigBeeDeviceDialog;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.views.custom.WrappedLinearLayoutManager;

public class ZigBeeClientCollectorActivityOutroFragment
        extends ZigBeeClientCollectorActivityFragment implements ArubaIoTSSHZigBeeCollectorClient.CollectClientsCallback {

    private static final String STATE_STAGE = "IOTUTIL2021_ZIGBEECLIENTCOLLECTORACTIVITYOUTROFRAGMENT_INSTANCESTATE_STAGE";
    private static final String STATE_EXCEPTION = "IOTUTIL2021_ZIGBEECLIENTCOLLECTORACTIVITYOUTROFRAGMENT_INSTANCESTATE_EXCEPTION";
    /**
     * Failure from the last refresh; cleared on success so a later saved state doesn't replay an
     * old error.
     */
    private @Nullable Exception holdException;
    /**
     * onActionStageChanged treats only 0 to 3 as in progress; -1 marks a failure and 4 is set on
     * success.
     */
    private int lastStage = 0;

    // <editor-fold defaultstate="collapsed" desc="Element Instances">

    LinearLayout nullLayout;
    RecyclerView clientRecyclerView;
    ClientRecyclerAdapter clientRecyclerAdapter;
    WrappedLinearLayoutManager clientRecyclerManager;

    MaterialButton finishButton;

    SwipeRefreshLayout parentRefreshLayout;
    LinearLayout refreshingLayout;
    TextView refreshingStatusView;

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="ArubaIoTSSHZigBeeCollectorClient.CollectClientsCallback Implementation">

    @Override
    public void onActionSuccessful(ArrayList<ArubaIoTSSHZigBeeCollectorClient.ZigBeeNetworkClient> deserializedList) {
        // 4 falls outside the 0 to 3 range that onActionStageChanged acts on, so restoring it only
        // leaves the list that onViewCreated already submitted.
        this.lastStage = 4;
        this.holdException = null;
        requireClientCollectorActivity().setResultList(deserializedList);

        if (getView() != null) {
            getView().post(() -> {
                refreshingLayout.setVisibility(View.GONE);
                parentRefreshLayout.setEnabled(true);
                parentRefreshLayout.setRefreshing(false);
                clientRecyclerView.setVisibility(View.VISIBLE);
                clientRecyclerAdapter.submitUpdate(deserializedList);

                // Reads the activity's list, set just above, so an empty collection shows the
                // empty-results layout.
                nullLayout.setVisibility(requireClientCollectorActivity().getResultList().size() > 0 ? View.GONE : View.VISIBLE);
            });
        }
    }

    @Override
    public void onActionStageChanged(int newStage) {
        this.lastStage = newStage;

        if (getView() != null) {
            getView().post(() -> {
                // No return follows the relay; -1 then fails the range check below and exits
                // there.
                if (newStage == -1) {
                    // If the stage change is actually just a relay of a previous error, call onActionFailed() again.
                    onActionFailed(holdException);
                }

                if (newStage < 0 || newStage > 3)
                    return;

                refreshingLayout.setVisibility(View.VISIBLE);
                clientRecyclerView.setVisibility(View.GONE);
                // Swipe refresh is disabled while a collection runs, so another recollectClients
                // can't be started until success or failure re-enables it.
                parentRefreshLayout.setEnabled(false);
                parentRefreshLayout.setRefreshing(true);
                nullLayout.setVisibility(View.GONE);

                switch (newStage) {
                    // Arrow cases don't fall through; a stage within 0 to 3 that isn't named here
                    // keeps the previous status text.
                    case ArubaIoTSSHZigBeeCollectorClient.ACTION_STAGE_CONNECTING -> refreshingStatusView.setText(getString(R.string.activity_zigbee_client_collector_fragments_collect_progress_start));
                    case ArubaIoTSSHZigBeeCollectorClient.ACTION_STAGE_AUTHENTICATING -> refreshingStatusView.setText(getString(R.string.activity_zigbee_client_collector_fragments_collect_progress_authenticating));
                    case ArubaIoTSSHZigBeeCollectorClient.ACTION_STAGE_COLLECTING -> refreshingStatusView.setText(getString(R.string.activity_zigbee_client_collector_fragments_collect_progress_invoked));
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
                refreshingLayout.setVisibility(View.GONE);
                // The list comes back as it was before the refresh because no new list is
                // submitted on failure.
                clientRecyclerView.setVisibility(View.VISIBLE);
                parentRefreshLayout.setRefreshing(false);
                parentRefreshLayout.setEnabled(true);

                // String concatenation turns a missing message into the text "null".
                Toast.makeText(getContext(), "Failed to refresh data: " + outputException.getMessage(), Toast.LENGTH_LONG).show();
            });
        }
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Fragment Implementation">

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        requireClientCollectorActivity().attachSSHClientCallback(this);

        clientRecyclerView = view.findViewById(R.id.activity_zigbee_client_collector_fragments_outro_clientlist);
        // The adapter gets this fragment so row clicks can reach the activity and fragment manager
        // through its weak reference.
        clientRecyclerAdapter = new ClientRecyclerAdapter(this);
        clientRecyclerView.setAdapter(clientRecyclerAdapter);
        clientRecyclerManager = new WrappedLinearLayoutManager(getContext());
        clientRecyclerView.setLayoutManager(clientRecyclerManager);
        clientRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), clientRecyclerManager.getOrientation()));
        // The activity's current list is shown at once, so a recreated view shows earlier results
        // without collecting again.
        clientRecyclerAdapter.submitUpdate(requireClientCollectorActivity().getResultList());

        nullLayout = view.findViewById(R.id.activity_zigbee_client_collector_fragments_outro_noresultslayout);
        nullLayout.setVisibility(requireClientCollectorActivity().getResultList().size() > 0 ? View.GONE : View.VISIBLE);

        finishButton = view.findViewById(R.id.activity_zigbee_client_collector_fragments_outro_finishbutton);
        finishButton.setOnClickListener((clickedView -> requireClientCollectorActivity().finish()));

        parentRefreshLayout = view.findViewById(R.id.activity_zigbee_client_collector_fragments_outro_refreshview);
        // Pulling down asks the activity to collect again, passing this fragment to
        // recollectClients.
        parentRefreshLayout.setOnRefreshListener(() -> requireClientCollectorActivity().recollectClients(this));
        refreshingLayout = view.findViewById(R.id.activity_zigbee_client_collector_fragments_outro_refreshlayout);
        refreshingStatusView = view.findViewById(R.id.activity_zigbee_client_collector_fragments_outro_refreshlayout_subtitleview);

        if (savedInstanceState != null) {
            // The stage defaults to -1 when absent. A -1 relay reads holdException only when its
            // posted runnable runs, and by then the onActionFailed call below has already set the
            // restored exception.
            onActionStageChanged(savedInstanceState.getInt(STATE_STAGE, -1));

            if (savedInstanceState.containsKey(STATE_EXCEPTION)) {
                onActionFailed((Exception) savedInstanceState.getSerializable(STATE_EXCEPTION));
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(STATE_STAGE, lastStage);
        if (holdException != null) {
            outState.putSerializable(STATE_EXCEPTION, holdException);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    int getLayoutResource() {
        return R.layout.activity_zigbee_client_collector_fragments_outro;
    }

    /**
     * Keeps its rows in an AsyncListDiffer, so each submitUpdate diffs against the previous list
     * on a background thread and then dispatches row changes to this adapter.
     */
    public static class ClientRecyclerAdapter
            extends RecyclerView.Adapter<ClientRecyclerAdapter.ClientRecyclerViewHolder>  {

        /**
         * Weak so the static adapter doesn't by itself keep the fragment reachable; it is
         * dereferenced only when a row is clicked.
         */
        private final WeakReference<ZigBeeClientCollectorActivityOutroFragment> fragmentReference;
        private final AsyncListDiffer<ArubaIoTSSHZigBeeCollectorClient.ZigBeeNetworkClient> clientListDiffer =
                new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<>() {
                    // Identity ignores letter case, so addresses "0a1b" and "0A1B" match and the
                    // row is updated in place rather than removed and re-added.
                    @Override
                    public boolean areItemsTheSame(@NonNull ArubaIoTSSHZigBeeCollectorClient.ZigBeeNetworkClient oldItem,
                                                   @NonNull ArubaIoTSSHZigBeeCollectorClient.ZigBeeNetworkClient newItem) {
                        // ZigBee addresses are unique, therefore if the addresses are the same the client is the same as well.
                        return oldItem.getZigbeeAddress().equalsIgnoreCase(newItem.getZigbeeAddress());
                    }

                    @Override
                    public boolean areContentsTheSame(@NonNull ArubaIoTSSHZigBeeCollectorClient.ZigBeeNetworkClient oldItem,
                                                      @NonNull ArubaIoTSSHZigBeeCollectorClient.ZigBeeNetworkClient newItem) {
                        // A difference reported by ZigBeeNetworkClient.equals rebinds the row.
                        return oldItem.equals(newItem);
                    }
                });

        public ClientRecyclerAdapter(ZigBeeClientCollectorActivityOutroFragment fragmentInstance) {
            this.fragmentReference = new WeakReference<>(fragmentInstance);
        }

        public void submitUpdate(ArrayList<ArubaIoTSSHZigBeeCollectorClient.ZigBeeNetworkClient> input) {
            // AsyncListDiffer skips a submission that is the same list instance it already holds,
            // and it expects lists not to change after submission; the caller's list is therefore
            // passed through DataUtils.deepClone first.
            clientListDiffer.submitList(DataUtils.deepClone(input));
        }

        @NonNull
        @Override
        public ClientRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View instance = LayoutInflater.from(parent.getContext()).inflate(R.layout.client_collector_clientitem, parent, false);
            return new ClientRecyclerViewHolder(instance);
        }

        @Override
        public void onBindViewHolder(@NonNull ClientRecyclerViewHolder holder, int position) {
            // Reads the differ's current list, which stays the previous one until a pending diff
            // completes.
            holder.updateInstance(clientListDiffer.getCurrentList().get(position), this);
        }

        @Override
        public int getItemCount() {
            return clientListDiffer.getCurrentList().size();
        }

        static class ClientRecyclerViewHolder extends RecyclerView.ViewHolder {

            TextView ItemTitleView;

            public ClientRecyclerViewHolder(@NonNull View itemView) {
                super(itemView);

                ItemTitleView = itemView.findViewById(R.id.client_collector_clientitem_titleview);
            }

            public void updateInstance(ArubaIoTSSHZigBeeCollectorClient.ZigBeeNetworkClient deviceInstance,
                                       ClientRecyclerAdapter adapterInstance) {
                ItemTitleView.setText(deviceInstance.getZigbeeAddress() + " (" + deviceInstance.getNetworkAddress() + ")");
                // The listener is replaced on every bind because view holders are reused for
                // different clients.
                itemView.setOnClickListener(view -> {
                    // The suggested name counts stored devices at click time, so with 3 in the
                    // database it reads "ZigBee Device 4". The ZigBee address and radio are
                    // upper-cased, and the collecting host address is upper-cased and then passed
                    // through resolveSensorAddress.
                    new ModifyZigBeeDeviceDialog(
                            "ZigBee Device " + (IoTUtilitiesApplication.getInstance().getZigBeeDeviceDatabase().getInterface().getCount() + 1),
                            deviceInstance.getZigbeeAddress().toUpperCase(),
                            IoTEndpointServerService.getNorthboundDataProcessor().resolveSensorAddress(adapterInstance.fragmentReference.get().requireClientCollectorActivity().getCollectingHostAddress().toUpperCase()),
                            deviceInstance.getReportingRadio().toUpperCase(),
                            ArubaIoTZSDType.DEFAULT()
                    ).show(adapterInstance.fragmentReference.get().getParentFragmentManager(), "dialogs_zigbee_import_device_ssh");
                });
            }
        }
    }
    // </editor-fold>
}
