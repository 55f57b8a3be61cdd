/*
 * Lists a mix of ZSD actions and triggers and deletes them by swipe. Flows arrive through
 * submitFlows into an AsyncListDiffer that matches items by ID and compares them with equals, and
 * getItemViewType picks an action or trigger layout and holder for each row. Swiping an editable
 * flow first removes its id from every stored type's sockets (outbound sockets for actions,
 * inbound for triggers), saving each edited type, then deletes the flow from the ZSD database. The
 * guide may insert a placeholder action and, on every exit path, hands control back to the parent
 * fragment's updateItems. The fragment is reached through a WeakReference.
 */
package net.bradenor.iotutilities.aruba.zigbee.fragments.main;

import android.graphics.Canvas;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.zigbee.types.ArubaIoTZSDAction;
import net.bradenor.iotutilities.aruba.zigbee.types.ArubaIoTZSDFlow;
import net.bradenor.iotutilities.aruba.zigbee.types.ArubaIoTZSDSocket;
import net.bradenor.iotutilities.aruba.zigbee.types.ArubaIoTZSDTrigger;
import net.bradenor.iotutilities.aruba.zigbee.types.ArubaIoTZSDType;
import net.bradenor.iotutilities.components.GuideProvider;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.resources.GuideViewChain;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.LayoutUtils;

public class ArubaIoTZigBeeFlowAdapter extends RecyclerView.Adapter<ArubaIoTZSDFlow.ViewHolder> implements GuideProvider.GuideProviderInterface {
    /**
     * Row view types; any flow that is not an ArubaIoTZSDAction is treated as a trigger.
     */
    public static final int VIEWTYPE_ACTION = 0;
    public static final int VIEWTYPE_TRIGGER = 1;

    private final WeakReference<ArubaIoTZigBeeFlowsFragment> parentFragmentReference;
    /**
     * Computes list differences off the main thread and dispatches the resulting insert, remove
     * and change events to this adapter.
     */
    private final AsyncListDiffer<ArubaIoTZSDFlow> flowListDiffer = new AsyncListDiffer<ArubaIoTZSDFlow>(this, new DiffUtil.ItemCallback<ArubaIoTZSDFlow>() {
        @Override
        public boolean areItemsTheSame(@NonNull ArubaIoTZSDFlow oldItem, @NonNull ArubaIoTZSDFlow newItem) {
            // Rows are matched by ID, so an edited flow keeps its row, and equals decides whether
            // it must be rebound.
            return Objects.equals(oldItem.getID(), newItem.getID());
        }

        @Override
        public boolean areContentsTheSame(@NonNull ArubaIoTZSDFlow oldItem, @NonNull ArubaIoTZSDFlow newItem) {
            return oldItem.equals(newItem);
        }
    });

    public ArubaIoTZigBeeFlowAdapter(ArubaIoTZigBeeFlowsFragment fragment) {
        this.parentFragmentReference = new WeakReference<>(fragment);
    }

    public void submitFlows(ArrayList<ArubaIoTZSDFlow> flows) {
        // AsyncListDiffer ignores a resubmission of the same list instance, so callers must pass a
        // new list for a change to show.
        flowListDiffer.submitList(flows);
    }

    /**
     * Drag flags are 0 and swipe flags allow both directions, so rows can only be swiped, never
     * dragged.
     */
    public final ItemTouchHelper.SimpleCallback swipeDeleteCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {

        @Override
        public int getSwipeDirs(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // Returning 0 for a non-editable flow disables swiping on that row only.
            return flowListDiffer.getCurrentList().get(viewHolder.getAdapterPosition()).isEditable() ? ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : 0;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            if(flowListDiffer.getCurrentList().get(viewHolder.getAdapterPosition()) instanceof ArubaIoTZSDAction) {
                IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().getAllTypesRaw().forEach(type -> {
                    // Edits go to a new ArubaIoTZSDType built from the stored one, and that object
                    // is what updateType saves.
                    ArubaIoTZSDType typeCopy = new ArubaIoTZSDType(type);

                    typeCopy.sockets.forEach(socket -> {
                        // The flow id is re-read from the swiped row's current adapter position
                        // for each socket.
                        long accessedID = flowListDiffer.getCurrentList().get(viewHolder.getAdapterPosition()).id;

                        // An action is unlinked only from Outbound sockets that list its id.
                        if(socket.getDirection().equals(ArubaIoTZSDSocket.SocketDirection.Outbound) && socket.getFlowIDs().contains(accessedID)) {
                            socket.removeFlow(accessedID);

                            // updateType runs once per matching socket, so a type with two
                            // matching sockets is saved twice, the second time with both removed.
                            IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().updateType(typeCopy);
                        }
                    });
                });

                // The action row is deleted only after every type has been unlinked from it.
                IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().deleteAction((ArubaIoTZSDAction) flowListDiffer.getCurrentList().get(viewHolder.getAdapterPosition()));
            } else if(flowListDiffer.getCurrentList().get(viewHolder.getAdapterPosition()) instanceof ArubaIoTZSDTrigger) {
                IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().getAllTypesRaw().forEach(type -> {
                    ArubaIoTZSDType typeCopy = new ArubaIoTZSDType(type);

                    typeCopy.sockets.forEach(socket -> {
                        long accessedID = flowListDiffer.getCurrentList().get(viewHolder.getAdapterPosition()).id;

                        // A trigger is unlinked only from Inbound sockets that list its id.
                        if(socket.getDirection().equals(ArubaIoTZSDSocket.SocketDirection.Inbound) && socket.getFlowIDs().contains(accessedID)) {
                            socket.removeFlow(accessedID);

                            IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().updateType(typeCopy);
                        }
                    });
                });

                IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().deleteTrigger((ArubaIoTZSDTrigger) flowListDiffer.getCurrentList().get(viewHolder.getAdapterPosition()));
            }
        }

        @Override
        public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            // The delete background is drawn before super.onChildDraw translates the row by dX, so
            // the background sits beneath the moving item.
            LayoutUtils.getDeleteSwipeDecorator(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive).decorate();

            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            // Never reached in practice, because the drag flags passed to the constructor are 0.
            return true;
        }
    };

    @NonNull
    @Override
    public ArubaIoTZSDFlow.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type chooses both the inflated layout and, below, the matching holder class, so
        // the two must stay in step.
        View view = LayoutInflater.from(parent.getContext()).inflate((viewType == VIEWTYPE_ACTION) ? R.layout.zigbee_flow_action : R.layout.zigbee_flow_trigger, parent, false);

        return viewType == VIEWTYPE_ACTION ? new ArubaIoTZSDAction.ViewHolder(view) : new ArubaIoTZSDTrigger.ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        if(flowListDiffer.getCurrentList().get(position) instanceof ArubaIoTZSDAction) {
            return VIEWTYPE_ACTION;
        } else {
            return VIEWTYPE_TRIGGER;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ArubaIoTZSDFlow.ViewHolder holder, int position) {
        // Binding is delegated to the holder, which gets the parent fragment (possibly null once
        // collected) and the flow at this position.
        holder.loadInstance(parentFragmentReference.get(), flowListDiffer.getCurrentList().get(position));
    }

    @Override
    public int getItemCount() {
        return flowListDiffer.getCurrentList().size();
    }

    @Override
    public void showGuide(@Nullable GuideViewChain.ChainListener optionalListener) {
        // The no-argument Handler uses the calling thread's Looper, so showGuide must run on a
        // thread that has one, such as the main thread.
        final Handler handler = new Handler();

        // Show a placeholder flow so the guide has an item to point at
        if(getItemCount() == 0) {
            submitFlows(DataUtils.asArrayList(new ArubaIoTZSDAction("Test action", "AA")));
        }

        // The 100 ms delay lets the RecyclerView lay out row 0, including a just-submitted
        // placeholder, before findViewByPosition(0) asks for it.
        int GUIDE_DELAY = 100;

        handler.postDelayed(() -> {
            final View view = parentFragmentReference.get().flowRecyclerManager.findViewByPosition(0);

            // If row 0 is not on screen, the list is restored and the caller is told the guide was
            // dismissed instead of finished.
            if(view == null) {
                removeGuideView();

                if(optionalListener != null)
                    optionalListener.onDismiss();

                return;
            }

            // Four steps: the whole row, then its leading icon, name and last field; the view ids
            // are chosen by whether item 0 is an action or a trigger, the last being the payload
            // view for actions and the action view for triggers.
            GuideViewChain.newInstance(parentFragmentReference.get().getContext(), DataUtils.asArrayList(
                    GuideProvider.createGuideViewChainHolder(view, parentFragmentReference.get().getString(R.string.guide_activity_main_zigbee_flows_flowitem_title), parentFragmentReference.get().getString(R.string.guide_activity_main_zigbee_flows_flowitem_description)),
                    GuideProvider.createGuideViewChainHolder(view.findViewById(((flowListDiffer.getCurrentList().get(0) instanceof ArubaIoTZSDAction) ? R.id.zigbee_flow_action_leadingicon : R.id.zigbee_flow_trigger_leadingicon)), parentFragmentReference.get().getString(R.string.guide_activity_main_zigbee_flows_flowitem_iconview_title), parentFragmentReference.get().getString(R.string.guide_activity_main_zigbee_flows_flowitem_iconview_description)),
                    GuideProvider.createGuideViewChainHolder(view.findViewById(((flowListDiffer.getCurrentList().get(0) instanceof ArubaIoTZSDAction) ? R.id.zigbee_flow_action_nameview : R.id.zigbee_flow_trigger_nameview)), parentFragmentReference.get().getString(R.string.guide_activity_main_zigbee_flows_flowitem_nameview_title), parentFragmentReference.get().getString(R.string.guide_activity_main_zigbee_flows_flowitem_nameview_description)),
                    GuideProvider.createGuideViewChainHolder(view.findViewById(((flowListDiffer.getCurrentList().get(0) instanceof ArubaIoTZSDAction) ? R.id.zigbee_flow_action_payloadview : R.id.zigbee_flow_trigger_actionview)), parentFragmentReference.get().getString(R.string.guide_activity_main_zigbee_flows_flowitem_payloadview_title), parentFragmentReference.get().getString(R.string.guide_activity_main_zigbee_flows_flowitem_payloadview_description))
            ), true).withChainListener(new GuideViewChain.ChainListener() {
                @Override
                public void onFinish() {
                    // Both finish and dismiss restore the list before forwarding to
                    // optionalListener, so the placeholder is not handed back to the caller still
                    // on screen.
                    removeGuideView();

                    if(optionalListener != null)
                        optionalListener.onFinish();
                }

                @Override
                public void onDismiss() {
                    removeGuideView();

                    if(optionalListener != null)
                        optionalListener.onDismiss();
                }
            }).invoke();
        }, GUIDE_DELAY);
    }

    /**
     * Reached from every guide exit; it defers to the parent fragment's updateItems rather than
     * changing the list itself.
     */
    private void removeGuideView() {
        parentFragmentReference.get().updateItems();
    }
}
