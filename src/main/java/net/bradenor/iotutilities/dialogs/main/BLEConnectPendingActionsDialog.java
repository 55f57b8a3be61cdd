/*
 * Shows, in a full-screen dialog, the pending actions of one BLE connect session and keeps the
 * list current. onViewCreated wires the RecyclerView and subscribes to the session's
 * pending-actions LiveData. Each emission runs fetchPendingActions, which decodes the raw items on
 * a worker thread, checks whether any of them has waited longer than the configured timeout plus a
 * tolerance, and posts the result back to the view thread. The nested adapter diffs each new list
 * with AsyncListDiffer and binds an icon, the identifier, the GATT type and the send time for each
 * row. The session is kept in a field and, across recreation, is saved and looked up again by its
 * token.
 */
package net.bradenor.iotutilities.dialogs.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.bleconnect.core.ArubaIoTBLEConnectActionIdentifier;
import net.bradenor.iotutilities.aruba.bleconnect.core.ArubaIoTBLEConnectSession;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.dialogs.generic.GenericDialogFragment;
import net.bradenor.iotutilities.services.ArubaIoTBLEConnectService;
import net.bradenor.iotutilities.utils.TimeUtils;
import net.bradenor.iotutilities.views.custom.WrappedLinearLayoutManager;

public class BLEConnectPendingActionsDialog extends GenericDialogFragment {

    //<editor-fold desc="BOILERPLATE">

    public static final String TAG = "dialogs_ble_connect_pending_actions";

    /**
     * Bundle key for the session token, written in saveInstanceState and read back in
     * restoreInstanceState.
     */
    public static final String State_SessionToken = "IOTUTIL2021_DIALOGS_BLECONNECTPENDINGACTIONS_INSTANCESTATE_SESSIONTOKEN";

    @Override
    protected int getLayoutResource() {
        return R.layout.dialogs_bleconnect_pending_actions;
    }

    @Override
    protected int getAppbarLayoutResource() {
        return R.id.dialogs_ble_connect_pendingactions_appbarlayout;
    }

    @Override
    protected boolean instanceRestorable() {
        // Returning true opts this dialog into instance restore. The session is not stored in
        // fragment arguments, so it is recovered through the token handling further down.
        return true;
    }

    //</editor-fold>

    //<editor-fold desc="PUBLIC">

    public static void newInstance(FragmentManager fragmentManager, String title, ArubaIoTBLEConnectSession sessionInstance) {
        BLEConnectPendingActionsDialog tempInstance = new BLEConnectPendingActionsDialog();
        tempInstance.setDialogTitle(title);
        tempInstance.setFullScreen(true);
        // The session is handed over as a plain field, so after recreation it exists only if
        // restoreInstanceState finds it again by its token.
        tempInstance.sessionInstance = sessionInstance;
        tempInstance.show(fragmentManager, TAG);
    }

    public void fetchPendingActions() {
        // Separate thread to keep the decoding work off the main thread
        AtomicBoolean configWarningRequirement = new AtomicBoolean(false);
        // The flag is an AtomicBoolean because a lambda can only capture effectively final locals.
        // It is set by this worker and read later by the posted UI lambda.
        new Thread(() -> {
            try {
                ArrayList<ArubaIoTBLEConnectActionIdentifier> decodedList = new ArrayList<>();
                // Decodes every raw pending item into an identifier, keeping the LiveData's order.
                // If the LiveData holds no value, or a decode throws, the catch below logs the
                // error and the displayed list stays as it was.
                sessionInstance.getPendingActionsLiveData().getValue().forEach(item -> decodedList.add(ArubaIoTBLEConnectActionIdentifier.decode(item)));

                // Configuration warning appears if at least one pending action exceeds the default timeout
                for (ArubaIoTBLEConnectActionIdentifier item : decodedList) {
                    // The timeout preference is in seconds and defaults to 30. The tolerance adds
                    // 3000 ms, so the default limit is 30 * 1000 + 3000 = 33000.
                    int defaultTimeoutSeconds = PreferenceManager.getDefaultSharedPreferences(this.getContext()).getInt(getString(R.string.settings_iotendpoint_bleconnect_timeout_key), 30);
                    long toleranceMillis = 3000;
                    // The difference is compared as milliseconds. An action sent 40 s ago gives
                    // 40000 > 33000, which sets the flag and stops the loop at that first item.
                    // One sent 32 s ago gives 32000, which does not.
                    if (TimeUtils.DifferenceToNow(item.getSendAt(), 0) > defaultTimeoutSeconds * 1000L + toleranceMillis) {
                        configWarningRequirement.set(true);
                        break;
                    }
                }

                // Skips the UI update when onViewCreated has not yet assigned the list view.
                if (this.ActionRecyclerView != null) {
                    // Update UI on the view's thread
                    this.ActionRecyclerView.post(() -> {
                        // Update AdapterList
                        this.ActionRecyclerAdapter.submitUpdate(decodedList);
                        // These updates are posted because AsyncListDiffer.submitList and the
                        // visibility changes must run on the main thread. An empty decoded list
                        // shows the placeholder layout, and a non-empty one hides it.
                        this.NullObject.setVisibility(decodedList.size() == 0 ? View.VISIBLE : View.GONE);
                        // The warning card is visible only when the loop found at least one action
                        // past the limit.
                        this.ConfigWarningOutput.setVisibility(configWarningRequirement.get() ? View.VISIBLE : View.GONE);
                    });
                }
            } catch (Exception e) {
                // Only the exception message is logged. No UI change is posted for a failed fetch.
                IoTUtilitiesApplication.getInstance().getLogger().error("Fetching pending actions failed: " + e.getMessage());
            }
        }).start();
    }

    //</editor-fold>

    //<editor-fold desc="VARIABLES">

    private ArubaIoTBLEConnectSession sessionInstance;

    RecyclerView ActionRecyclerView;
    BLEConnectPendingActionsAdapter ActionRecyclerAdapter;
    WrappedLinearLayoutManager ActionRecyclerManager;

    MaterialCardView ConfigWarningOutput;
    LinearLayout NullObject;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // get IDs
        ActionRecyclerView = view.findViewById(R.id.dialogs_ble_connect_pendingactions_actionlist);
        ActionRecyclerManager = new WrappedLinearLayoutManager(this.getContext());
        this.ActionRecyclerView.setLayoutManager(ActionRecyclerManager);
        ActionRecyclerAdapter = new BLEConnectPendingActionsAdapter();
        ActionRecyclerView.setAdapter(ActionRecyclerAdapter);
        // The divider takes its orientation from the layout manager, so the manager must exist
        // before this decoration is added.
        ActionRecyclerView.addItemDecoration(new DividerItemDecoration(this.getContext(), ActionRecyclerManager.getOrientation()));
        ConfigWarningOutput = view.findViewById(R.id.dialogs_ble_connect_pendingactions_configwarningfield);
        // All views are looked up before the observer is attached, because each emission leads to
        // fetchPendingActions touching the list, the placeholder and the warning card. If the
        // LiveData already holds a value, it is delivered once the view lifecycle starts, which
        // gives the first fill.
        NullObject = view.findViewById(R.id.dialogs_ble_connect_pendingactions_nullobject);

        // listen for updates
        sessionInstance.getPendingActionsLiveData().observe(getViewLifecycleOwner(), updatedPendingActions -> {
            // fetch new data
            this.fetchPendingActions();
        });
    }

    @Override
    public void onDestroyView() {
        // Detaches the observers tied to this view's lifecycle owner before the base class tears
        // the view down, so no further fetch is started for it.
        sessionInstance.getPendingActionsLiveData().removeObservers(getViewLifecycleOwner());
        super.onDestroyView();
    }

    @Override
    public void saveInstanceState(@NonNull Bundle outState) {
        // save session token
        outState.putString(State_SessionToken, sessionInstance.getSessionToken());
        // Only the token is saved, not the session object. restoreInstanceState asks
        // ArubaIoTBLEConnectService for the session again.
        super.saveInstanceState(outState);
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.restoreInstanceState(savedInstanceState);
        // The session is replaced only when the service still knows the token. Otherwise the
        // dialog has no session to list and closes, as a dialog that cannot be restored does.
        if (ArubaIoTBLEConnectService.getSession(savedInstanceState.getString(State_SessionToken, "token")) != null) {
            // restore session by token
            sessionInstance = ArubaIoTBLEConnectService.getSession(savedInstanceState.getString(State_SessionToken));
        } else {
            dismiss();
        }
    }

    //</editor-fold>

    //<editor-fold desc="LOCAL CLASSES">

    public static class BLEConnectPendingActionsAdapter extends RecyclerView.Adapter<BLEConnectPendingActionsAdapter.BLEConnectPendingActionViewHolder> {
        /**
         * The differ owns the displayed list. getItemCount and onBindViewHolder both read its
         * current list, so the adapter keeps no list of its own.
         */
        private final AsyncListDiffer<ArubaIoTBLEConnectActionIdentifier> identifierListDiffer;

        public BLEConnectPendingActionsAdapter() {
            // AsyncListDiffer computes the difference between the old and new lists off the main
            // thread, then dispatches the insert, remove, move and change calls to this adapter.
            this.identifierListDiffer = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<ArubaIoTBLEConnectActionIdentifier>() {
                // Rows are matched by send timestamp, so two actions with equal sendAt values
                // count as the same row while diffing. A matched row is rebound only when equals
                // reports a change in its contents.
                @Override
                public boolean areItemsTheSame(@NonNull ArubaIoTBLEConnectActionIdentifier oldItem, @NonNull ArubaIoTBLEConnectActionIdentifier newItem) {
                    // Same send timestamp
                    return Objects.equals(oldItem.getSendAt(), newItem.getSendAt());
                }

                @Override
                public boolean areContentsTheSame(@NonNull ArubaIoTBLEConnectActionIdentifier oldItem, @NonNull ArubaIoTBLEConnectActionIdentifier newItem) {
                    // NOTE: if you use equals, your object must properly override Object#equals()
                    return oldItem.equals(newItem);
                }
            });
        }
        /**
         * submitList replaces the shown list with this one. fetchPendingActions builds a new
         * ArrayList each time, so every call is diffed against the previous list.
         */
        public void submitUpdate(ArrayList<ArubaIoTBLEConnectActionIdentifier> repoItems) {
            identifierListDiffer.submitList(repoItems);
        }

        @NonNull
        @Override
        public BLEConnectPendingActionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflate a base item
            View recyclerViewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialogs_bleconnect_pending_actions_item, parent, false);
            return new BLEConnectPendingActionViewHolder(recyclerViewItem);
        }

        @Override
        public void onBindViewHolder(@NonNull BLEConnectPendingActionViewHolder holder, int position) {
            // The position indexes the differ's current list, the same list that getItemCount
            // sizes.
            ArubaIoTBLEConnectActionIdentifier holderInstance = identifierListDiffer.getCurrentList().get(position);
            // set base properties
            holder.updateInstance(holderInstance);
        }

        @Override
        public int getItemCount() {
            // Returns 0 until the first list has been submitted.
            return identifierListDiffer.getCurrentList().size();
        }

        /**
         * Caches the four row views once per inflated item, so binding only sets their content.
         */
        static class BLEConnectPendingActionViewHolder extends RecyclerView.ViewHolder {
            ImageView ItemTypeIconView;
            TextView ItemIdentifierView;
            TextView ItemGattTypeView;
            TextView ItemSendAtView;
            public BLEConnectPendingActionViewHolder(@NonNull View itemView) {
                super(itemView);

                ItemTypeIconView = itemView.findViewById(R.id.dialogs_ble_connect_pending_actions_item_typeicon);
                ItemIdentifierView = itemView.findViewById(R.id.dialogs_ble_connect_pending_actions_item_bodyupper);
                ItemGattTypeView = itemView.findViewById(R.id.dialogs_ble_connect_pending_actions_item_bodycenter);
                ItemSendAtView = itemView.findViewById(R.id.dialogs_ble_connect_pending_actions_item_bodylower);
            }

            public void updateInstance(ArubaIoTBLEConnectActionIdentifier instance) {
                // Ping actions get the network-check icon and Silent actions get the
                // notifications-off icon. Every other internal type falls through to the message
                // icon.
                ItemTypeIconView.setImageResource(
                        instance.getInternalActionType().equals(ArubaIoTBLEConnectActionIdentifier.InternalActionType.Ping) ? R.drawable.ic_network_check_black_24dp :
                                instance.getInternalActionType().equals(ArubaIoTBLEConnectActionIdentifier.InternalActionType.Silent) ? R.drawable.ic_baseline_notifications_off_24 : R.drawable.ic_message_black_24dp
                );
                // The identifier row shows the string returned by encode(). The GATT row shows the
                // enum name of the action type.
                ItemIdentifierView.setText(this.itemView.getContext().getString(R.string.dialogs_bleconnect_pendingactions_identifier, instance.encode()));
                ItemGattTypeView.setText(this.itemView.getContext().getString(R.string.dialogs_bleconnect_pendingactions_gatttype, instance.getActionType().name()));
                // The send time is formatted with a day/month/year, 24-hour pattern, with "N/A"
                // passed as the fallback text.
                ItemSendAtView.setText(this.itemView.getContext().getString(R.string.dialogs_bleconnect_pendingactions_sendat,
                        TimeUtils.TimeFromLong(instance.getSendAt(), "dd/MM/yyyy HH:mm:ss", "N/A")
                ));
            }
        }
    }

    //</editor-fold>
}
