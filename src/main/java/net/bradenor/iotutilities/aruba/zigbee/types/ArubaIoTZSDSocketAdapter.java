/*
 * Displays ZigBee sockets in a RecyclerView, one expandable row per socket. Each row shows
 * direction, endpoints, profile and cluster IDs, the APS acknowledge flag and chips for the
 * attached actions or triggers. Lists arrive through submitUpdate and are deep-cloned and diffed
 * by AsyncListDiffer. Edits from the menu, the add button or a chip's close icon never change the
 * adapter's list; each builds a copy of the socket and passes it to ProfileChangedCallback, so
 * rows only change when a new list comes back through submitUpdate. Expansion state is kept by
 * socket ID in the adapter, and showGuide walks a two-stage guide over the first row, adding a
 * placeholder socket when the list is empty.
 */
package net.bradenor.iotutilities.aruba.zigbee.types;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;
import java.util.stream.Collectors;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.ZigBeeDeviceTypeActivity;
import net.bradenor.iotutilities.components.GuideProvider;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.dialogs.bottomsheet.ModifyZigBeeSocketDialog;
import net.bradenor.iotutilities.dialogs.generic.GenericSelectDialog;
import net.bradenor.iotutilities.resources.GuideViewChain;
import net.bradenor.iotutilities.resources.GuideViewHolder;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.LayoutUtils;
import net.bradenor.iotutilities.utils.ResourceUtils;

public class ArubaIoTZSDSocketAdapter extends RecyclerView.Adapter<ArubaIoTZSDSocketAdapter.ArubaIoTZSDProfileViewHolder> implements GuideProvider.GuideProviderInterface {

    /**
     * onSocketChanged gets a fresh copy that carries the edit, but removeGuideView also calls it
     * with null, so implementations have to accept a null argument.
     */
    public interface ProfileChangedCallback {
        public void onSocketChanged(ArubaIoTZSDSocket newInstance);

        public void onSocketRemoved(ArubaIoTZSDSocket oldInstance);
    }

    /**
     * Held weakly so the adapter does not keep the activity alive; get() returns null once the
     * activity has been collected, and binding, the guide and the add-flow dialog all read it.
     */
    private final WeakReference<ZigBeeDeviceTypeActivity> parentActivityReference;
    private final ProfileChangedCallback callback;
    /**
     * Items are matched by socket ID and redrawn when equals reports a content change, so an
     * edited copy with the same ID shows as an in-place update rather than a removal plus an
     * insertion.
     */
    private final AsyncListDiffer<ArubaIoTZSDSocket> socketListDiffer = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<ArubaIoTZSDSocket>() {
        @Override
        public boolean areItemsTheSame(ArubaIoTZSDSocket oldItem, ArubaIoTZSDSocket newItem) {
            return Objects.equals(oldItem.getID(), newItem.getID());
        }

        @Override
        public boolean areContentsTheSame(ArubaIoTZSDSocket oldItem, ArubaIoTZSDSocket newItem) {
            return oldItem.equals(newItem);
        }
    });
    /**
     * IDs of the sockets whose flow list is open, kept in the adapter rather than the holder
     * because holders are recycled across positions; lookups and removals scan the whole list.
     */
    private final ArrayList<Long> expandedSockets = new ArrayList<>();
    /**
     * When false, binding hides the add button and the chip close icons and sets no long-press
     * menu; changing it redraws nothing by itself, so only rows bound afterwards reflect it.
     */
    private boolean editable = true;

    public ArubaIoTZSDSocketAdapter(ZigBeeDeviceTypeActivity parentActivity, ProfileChangedCallback callback) {
        this.parentActivityReference = new WeakReference<>(parentActivity);
        this.callback = callback;
    }

    /**
     * The deep clone means later changes the caller makes to its own socket objects cannot alter
     * what the differ compares against; getCurrentList may still show the previous list until the
     * diff has been applied.
     */
    public void submitUpdate(ArrayList<ArubaIoTZSDSocket> profiles) {
        this.socketListDiffer.submitList(DataUtils.deepClone(profiles));
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @Override
    public ArubaIoTZSDProfileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zigbee_zsd_type_property_row, parent, false);
        return new ArubaIoTZSDProfileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ArubaIoTZSDProfileViewHolder holder, int position) {
        // The position indexes the differ's current list, the same list getItemCount reports the
        // size of.
        holder.updateInstance(parentActivityReference.get(), socketListDiffer.getCurrentList().get(position), this);
    }

    @Override
    public int getItemCount() {
        return socketListDiffer.getCurrentList().size();
    }


    @Override
    public void showGuide(@Nullable GuideViewChain.ChainListener optionalListener) {
        // Created on the calling thread's looper, so showGuide has to be called from a thread with
        // a looper, normally the UI thread.
        Handler delayHandler = new Handler();

        // Show a placeholder socket so the guide has a row to point at
        if (socketListDiffer.getCurrentList().size() == 0) {
            // The placeholder exists only in this adapter's list; every end path of the guide
            // calls removeGuideView, which reports a null change through the callback.
            submitUpdate(DataUtils.asArrayList(
                    new ArubaIoTZSDSocket(ArubaIoTZSDSocket.SocketDirection.Outbound, 10, 10, "0104", "0001", false)
            ));
        }

        // The 100 ms delay gives the layout manager time to lay out row 0, including a placeholder
        // submitted just above; if no view exists by then, the guide ends at once as dismissed.
        delayHandler.postDelayed(() -> {
            View itemView = parentActivityReference.get().socketRecyclerManager.findViewByPosition(0);
            if (itemView == null) {
                removeGuideView();
                if (optionalListener != null)
                    optionalListener.onDismiss();
                return;
            }


            // First stage: the whole row, then each column view in the order the row shows them.
            GuideViewChain.newInstance(itemView.getContext(), DataUtils.asArrayList(
                    GuideProvider.createGuideViewChainHolder(
                            itemView,
                            R.string.guide_activity_zigbee_type_sockettable_item_title,
                            R.string.guide_activity_zigbee_type_sockettable_item_description),
                    GuideProvider.createGuideViewChainHolder(
                            itemView.findViewById(R.id.zigbee_zsd_type_property_row_directionview),
                            R.string.guide_activity_zigbee_type_sockettable_item_direction_title,
                            R.string.guide_activity_zigbee_type_sockettable_item_direction_description),
                    GuideProvider.createGuideViewChainHolder(
                            itemView.findViewById(R.id.zigbee_zsd_type_property_row_sourceendpointview),
                            R.string.guide_activity_zigbee_type_sockettable_item_sourceendpoint_title,
                            R.string.guide_activity_zigbee_type_sockettable_item_sourceendpoint_description),
                    GuideProvider.createGuideViewChainHolder(
                            itemView.findViewById(R.id.zigbee_zsd_type_property_row_destinationendpointview),
                            R.string.guide_activity_zigbee_type_sockettable_item_destinationendpoint_title,
                            R.string.guide_activity_zigbee_type_sockettable_item_destinationendpoint_description),
                    GuideProvider.createGuideViewChainHolder(
                            itemView.findViewById(R.id.zigbee_zsd_type_property_row_profileidview),
                            R.string.guide_activity_zigbee_type_sockettable_item_profileidentifier_title,
                            R.string.guide_activity_zigbee_type_sockettable_item_profileidentifier_description),
                    GuideProvider.createGuideViewChainHolder(
                            itemView.findViewById(R.id.zigbee_zsd_type_property_row_clusteridview),
                            R.string.guide_activity_zigbee_type_sockettable_item_clusteridentifier_title,
                            R.string.guide_activity_zigbee_type_sockettable_item_clusteridentifier_description),
                    GuideProvider.createGuideViewChainHolder(
                            itemView.findViewById(R.id.zigbee_zsd_type_property_row_apsacknowledgeview),
                            R.string.guide_activity_zigbee_type_sockettable_item_apsacknowledge_title,
                            R.string.guide_activity_zigbee_type_sockettable_item_apsacknowledge_description)
                    ), true)
                    .withChainListener(new GuideViewChain.ChainListener() {
                        @Override
                        public void onFinish() {
                            // The flow list and add button are forced visible so the second stage
                            // has something to point at, whatever the row's expansion or editable
                            // state.
                            itemView.findViewById(R.id.zigbee_zsd_type_property_row_flowslist).setVisibility(View.VISIBLE);
                            itemView.findViewById(R.id.zigbee_zsd_type_property_row_addbutton).setVisibility(View.VISIBLE);

                            GuideViewChain.newInstance(itemView.getContext(), DataUtils.asArrayList(
                                    GuideProvider.createGuideViewChainHolder(
                                            itemView,
                                            R.string.guide_activity_zigbee_type_sockettable_item_flowlist_title,
                                            R.string.guide_activity_zigbee_type_sockettable_item_flowlist_description
                                    ),
                                    GuideProvider.createGuideViewChainHolder(
                                            itemView.findViewById(R.id.zigbee_zsd_type_property_row_addbutton),
                                            R.string.guide_activity_zigbee_type_sockettable_item_flowlist_addbutton_title,
                                            R.string.guide_activity_zigbee_type_sockettable_item_flowlist_addbutton_description
                                    )
                            ), true).withChainListener(new GuideViewChain.ChainListener() {
                                @Override
                                public void onFinish() {
                                    // Both views are hidden even if the row was expanded before
                                    // the guide; they stay hidden until the row is next bound or
                                    // tapped.
                                    itemView.findViewById(R.id.zigbee_zsd_type_property_row_flowslist).setVisibility(View.GONE);
                                    itemView.findViewById(R.id.zigbee_zsd_type_property_row_addbutton).setVisibility(View.GONE);

                                    removeGuideView();
                                    if (optionalListener != null)
                                        optionalListener.onFinish();
                                }

                                @Override
                                public void onDismiss() {
                                    itemView.findViewById(R.id.zigbee_zsd_type_property_row_flowslist).setVisibility(View.GONE);
                                    itemView.findViewById(R.id.zigbee_zsd_type_property_row_addbutton).setVisibility(View.GONE);

                                    removeGuideView();
                                    if (optionalListener != null)
                                        optionalListener.onDismiss();
                                }
                            }).invoke();
                        }

                        @Override
                        public void onDismiss() {
                            // Dismissing the first stage skips the flow stage entirely, and the
                            // views were never made visible, so nothing needs hiding; here the
                            // listener is told before removeGuideView, the reverse of the other
                            // end paths.
                            if (optionalListener != null)
                                optionalListener.onDismiss();
                            removeGuideView();
                        }
                    }).invoke();

        }, 100L);
    }

    /**
     * Closes any guide by reporting a null socket change; this is the only place the callback
     * receives null.
     */
    private void removeGuideView() {
        callback.onSocketChanged(null);
    }

    /**
     * Caches the row's views once at inflation; every bind rewrites all of them, because a
     * recycled holder still shows its previous socket.
     */
    static class ArubaIoTZSDProfileViewHolder extends RecyclerView.ViewHolder {
        TextView ItemSourceEndpointView;
        TextView ItemDestinationEndpointView;
        TextView ItemProfileIDView;
        TextView ItemClusterIDView;
        ImageView ItemLeadingIcon;
        ImageView ItemTrailingIcon;
        ChipGroup ItemFlowList;
        MaterialButton ItemFlowAddButton;

        public ArubaIoTZSDProfileViewHolder(View itemView) {
            super(itemView);
            ItemLeadingIcon = itemView.findViewById(R.id.zigbee_zsd_type_property_row_directionview);
            ItemTrailingIcon = itemView.findViewById(R.id.zigbee_zsd_type_property_row_apsacknowledgeview);
            ItemSourceEndpointView = itemView.findViewById(R.id.zigbee_zsd_type_property_row_sourceendpointview);
            ItemDestinationEndpointView = itemView.findViewById(R.id.zigbee_zsd_type_property_row_destinationendpointview);
            ItemProfileIDView = itemView.findViewById(R.id.zigbee_zsd_type_property_row_profileidview);
            ItemClusterIDView = itemView.findViewById(R.id.zigbee_zsd_type_property_row_clusteridview);
            ItemFlowList = itemView.findViewById(R.id.zigbee_zsd_type_property_row_flowslist);
            ItemFlowAddButton = itemView.findViewById(R.id.zigbee_zsd_type_property_row_addbutton);
        }

        /**
         * Rebinding replaces the listeners, so each lambda captures the socket now shown rather
         * than one from an earlier position.
         */
        public void updateInstance(ZigBeeDeviceTypeActivity activityReference, ArubaIoTZSDSocket profileInstance, ArubaIoTZSDSocketAdapter adapter) {
            updateData(profileInstance, adapter);
            updateClickListeners(activityReference, profileInstance, adapter);
        }

        public void updateData(ArubaIoTZSDSocket profileInstance, ArubaIoTZSDSocketAdapter adapter) {
            ItemLeadingIcon.setImageResource(profileInstance.getDirection().equals(ArubaIoTZSDSocket.SocketDirection.Inbound) ? R.drawable.ic_baseline_login_24 : R.drawable.ic_baseline_logout_24);
            // Tinted with the primary colour only when at least one flow is attached; otherwise it
            // uses the theme's control colour.
            ItemLeadingIcon.setColorFilter(ContextCompat.getColor(itemView.getContext(), profileInstance.getFlowIDs().size() > 0 ? R.color.colorPrimary : ResourceUtils.getColorAttributeId(itemView.getContext(), android.R.attr.colorControlNormal)));
            ItemSourceEndpointView.setText(String.valueOf(profileInstance.getSourceEndpoint()));
            ItemDestinationEndpointView.setText(String.valueOf(profileInstance.getDestinationEndpoint()));
            ItemProfileIDView.setText(profileInstance.getProfileID());
            ItemClusterIDView.setText(profileInstance.getClusterID());
            ItemTrailingIcon.setImageResource(profileInstance.shouldAcknowledgeAps() ? R.drawable.ic_done_black_24dp : R.drawable.ic_baseline_close_24);
            // This is overridden by updateExpansionState at the end of this method, which also
            // requires the row to be expanded.
            ItemFlowAddButton.setVisibility(adapter.editable ? View.VISIBLE : View.GONE);
            ItemFlowAddButton.setIconResource(profileInstance.getDirection().equals(ArubaIoTZSDSocket.SocketDirection.Outbound) ? R.drawable.ic_baseline_ads_click_24 : R.drawable.ic_baseline_bolt_24);

            // Chips are cleared first so a recycled row drops the previous socket's flows. Each
            // flow ID is then looked up synchronously in the ZSD database, as an action for
            // outbound sockets and as a trigger for inbound ones.
            ItemFlowList.removeAllViews();
            profileInstance.getFlowIDs().forEach(l -> ItemFlowList.addView(buildFlowChip(profileInstance.getDirection().equals(ArubaIoTZSDSocket.SocketDirection.Outbound) ? IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().getActionByID(l) : IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().getTriggerByID(l), profileInstance, adapter)));

            updateExpansionState(profileInstance, adapter);
        }

        public void updateClickListeners(ZigBeeDeviceTypeActivity activityReference, ArubaIoTZSDSocket profileInstance, ArubaIoTZSDSocketAdapter adapter) {
            if (adapter.editable) {
                // Edit opens a dialog on a copy of the socket, so the bound instance is left
                // unchanged and only the saved copy reaches onSocketChanged.
                itemView.setOnLongClickListener(view -> {
                    PopupMenu menu = new PopupMenu(view.getContext(), view);
                    menu.inflate(R.menu.activity_zigbee_zsd_profile_menu);
                    menu.setOnMenuItemClickListener(item -> {
                        switch (item.getItemId()) {
                            case R.id.activity_zigbee_zsd_profile_menu_edititem -> {
                                ModifyZigBeeSocketDialog.newInstanceFromExisting(itemView.getContext(), activityReference.getSupportFragmentManager(), new ArubaIoTZSDSocket(profileInstance), (newSocketInstance) -> {
                                    if (adapter.callback != null)
                                        adapter.callback.onSocketChanged(newSocketInstance);
                                });
                            }
                            // Delete passes the bound instance itself, not a copy; the arrow cases
                            // do not fall through, so both handled items reach return true.
                            case R.id.activity_zigbee_zsd_profile_menu_deleteitem -> adapter.callback.onSocketRemoved(profileInstance);
                            default -> {
                                // Any other menu item is reported as not handled.
                                return false;
                            }
                        }
                        return true;
                    });
                    LayoutUtils.showMenuWithForcedIcons(view.getContext(), menu.getMenu(), view);
                    return true;
                });
            }

            // A tap toggles this socket's ID in the shared expanded list and updates visibility in
            // place, without notifying the adapter, so no rebind or diff occurs.
            itemView.setOnClickListener(view -> {
                if (adapter.expandedSockets.contains(profileInstance.getID()))
                    adapter.expandedSockets.remove(profileInstance.getID());
                else
                    adapter.expandedSockets.add(profileInstance.getID());

                updateExpansionState(profileInstance, adapter);
            });

            ItemFlowAddButton.setOnClickListener(view -> {
                // Outbound sockets gather actions and inbound ones triggers; every later choice in
                // this listener follows from this flag.
                final boolean isAction = profileInstance.getDirection().equals(ArubaIoTZSDSocket.SocketDirection.Outbound);
                GenericSelectDialog.newInstance(
                        activityReference.getSupportFragmentManager(),
                        itemView.getContext().getString(isAction ? R.string.activity_zigbee_zsd_type_socket_add_action_title : R.string.activity_zigbee_zsd_type_socket_add_trigger_title),
                        object -> {
                            // The change is made on a copy and reaches the list only through the
                            // callback.
                            ArubaIoTZSDSocket socketInstance = new ArubaIoTZSDSocket(profileInstance);

                            // The dialog returns a name, so the ID is looked up by that name; the
                            // cast relies on the selection being one of the String names offered
                            // below.
                            long flowID = isAction ? IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().getActionByName((String) object).id : IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().getTriggerByName((String) object).id;
                            ArrayList<ArubaIoTZSDSocket> socketsBuffer = adapter.parentActivityReference.get().getSocketsBuffer();

                            // A flow that hasAction or hasTrigger already finds in the activity's
                            // socket buffer is refused with a toast, and no change is reported.
                            if (isAction ? !ArubaIoTZSDType.hasAction(socketsBuffer, flowID) : !ArubaIoTZSDType.hasTrigger(socketsBuffer, flowID)) {
                                socketInstance.addFlow(flowID);
                                adapter.callback.onSocketChanged(socketInstance);
                            } else
                                Toast.makeText(view.getContext(), view.getContext().getString(isAction ? R.string.activity_zigbee_zsd_type_socket_add_action_error_duplicate : R.string.activity_zigbee_zsd_type_socket_add_trigger_error_duplicate), Toast.LENGTH_SHORT).show();
                        },
                        isAction ?
                                IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().getAllActionsRaw().stream().map(ArubaIoTZSDFlow::getName).collect(Collectors.toCollection(() -> new ArrayList<>())) :
                                IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().getAllTriggersRaw().stream().map(ArubaIoTZSDFlow::getName).collect(Collectors.toCollection(() -> new ArrayList<>())),
                        isAction ? R.drawable.ic_baseline_ads_click_24 : R.drawable.ic_baseline_bolt_24,
                        itemView.getContext().getString(isAction ? R.string.activity_zigbee_zsd_type_socket_add_action_null_title : R.string.activity_zigbee_zsd_type_socket_add_trigger_null_title),
                        itemView.getContext().getString(isAction ? R.string.activity_zigbee_zsd_type_socket_add_action_null_subtitle : R.string.activity_zigbee_zsd_type_socket_add_trigger_null_subtitle));
            });
        }

        /**
         * The flow list shows whenever the row is expanded, while the add button also needs
         * editable; this runs at the end of every bind and on each tap.
         */
        public void updateExpansionState(ArubaIoTZSDSocket profileInstance, ArubaIoTZSDSocketAdapter adapter) {
            boolean isExpanded = adapter.expandedSockets.contains(profileInstance.getID());
            ItemFlowList.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
            ItemFlowAddButton.setVisibility(isExpanded && adapter.editable ? View.VISIBLE : View.GONE);
        }

        public Chip buildFlowChip(ArubaIoTZSDFlow flow, ArubaIoTZSDSocket profile, ArubaIoTZSDSocketAdapter adapter) {
            // The chip is inflated against ItemFlowList for its layout params but not attached,
            // because updateData adds it; its icon follows the flow's runtime type, not the
            // socket's direction.
            Chip chip = (Chip) LayoutInflater.from(itemView.getContext()).inflate(R.layout.zigbee_flow_chip, ItemFlowList, false);
            chip.setChipIconResource(flow instanceof ArubaIoTZSDAction ? R.drawable.ic_baseline_ads_click_24 : R.drawable.ic_baseline_bolt_24);
            chip.setText(flow.getName());
            chip.setCloseIconVisible(adapter.editable);
            // Builds a copy without this flow's ID and reports it; the chip itself stays on screen
            // until a new list is submitted and the row is bound again.
            chip.setOnCloseIconClickListener(view -> {
                ArubaIoTZSDSocket socketInstance = new ArubaIoTZSDSocket(profile);
                socketInstance.removeFlow(flow.id);

                adapter.callback.onSocketChanged(socketInstance);
            });

            return chip;
        }
    }
}
