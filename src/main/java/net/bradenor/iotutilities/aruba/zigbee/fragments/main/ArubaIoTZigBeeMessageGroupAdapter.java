/*
 * Feeds a RecyclerView of ZigBee message groups. Each row shows an optional outbound initial
 * message followed by its inbound responses. New lists go through an AsyncListDiffer, which diffs
 * on a background thread and then notifies this adapter. It matches rows by message identifiers
 * and detects changed content with equals. Binding clears a row's container and inflates one child
 * view per message, so a recycled row does not keep views from its previous group.
 */
package net.bradenor.iotutilities.aruba.zigbee.fragments.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.zigbee.core.ArubaIoTInboundZigBeeMessage;
import net.bradenor.iotutilities.aruba.zigbee.core.ArubaIoTOutboundZigBeeMessage;
import net.bradenor.iotutilities.aruba.zigbee.core.ArubaIoTZigBeeMessageGroup;

public class ArubaIoTZigBeeMessageGroupAdapter extends RecyclerView.Adapter<ArubaIoTZigBeeMessageGroupAdapter.ArubaIoTZigBeeMessageGroupViewHolder> {

    /**
     * Rows match by the initial message's identifier when both groups have one, and otherwise by
     * the first response's identifier. Groups without responses on either side never match in that
     * branch. For example, old {initial A} and new {initial A, response B} are the same row with
     * changed content.
     */
    private final AsyncListDiffer<ArubaIoTZigBeeMessageGroup> groupListDiffer = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<ArubaIoTZigBeeMessageGroup>() {
        @Override
        public boolean areItemsTheSame(@NonNull ArubaIoTZigBeeMessageGroup oldItem, @NonNull ArubaIoTZigBeeMessageGroup newItem) {
            if (oldItem.getInitialMessage() != null && newItem.getInitialMessage() != null) {
                return oldItem.getInitialMessage().getIdentifier().equals(newItem.getInitialMessage().getIdentifier());
            } else {
                return oldItem.getResponseMessages().size() > 0 && newItem.getResponseMessages().size() > 0 &&
                        oldItem.getResponseMessages().get(0).getIdentifier().equals(newItem.getResponseMessages().get(0).getIdentifier());
            }
        }

        @Override
        public boolean areContentsTheSame(@NonNull ArubaIoTZigBeeMessageGroup oldItem, @NonNull ArubaIoTZigBeeMessageGroup newItem) {
            // Any difference reported by the group's equals causes the row to be bound again.
            return oldItem.equals(newItem);
        }
    });

    public void submitUpdate(ArrayList<ArubaIoTZigBeeMessageGroup> updatedData) {
        // AsyncListDiffer ignores a list that is the same instance as the current one, so changes
        // only show when a new list object is passed.
        groupListDiffer.submitList(updatedData);
    }

    @NonNull
    @Override
    public ArubaIoTZigBeeMessageGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zigbee_message_group, parent, false);
        return new ArubaIoTZigBeeMessageGroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ArubaIoTZigBeeMessageGroupViewHolder holder, int position) {
        holder.updateInstance(groupListDiffer.getCurrentList().get(position));
    }

    @Override
    public int getItemCount() {
        return groupListDiffer.getCurrentList().size();
    }

    /**
     * Reads the list currently shown, in row order, putting each initial message before its
     * responses. Groups {A; B, C} and {D} give A, B, C, D.
     */
    public ArrayList<String> getAllMessageIdentifiers() {
        ArrayList<String> messageIdentifiers = new ArrayList<>();
        for (ArubaIoTZigBeeMessageGroup group : groupListDiffer.getCurrentList()) {
            if (group.hasInitialMessage()) {
                messageIdentifiers.add(group.getInitialMessage().getIdentifier());
            }
            if (group.hasResponseMessages()) {
                for (ArubaIoTInboundZigBeeMessage responseMessage : group.getResponseMessages()) {
                    messageIdentifiers.add(responseMessage.getIdentifier());
                }
            }
        }
        return messageIdentifiers;
    }

    static class ArubaIoTZigBeeMessageGroupViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ItemMessageContainer;

        public ArubaIoTZigBeeMessageGroupViewHolder(@NonNull View itemView) {
            super(itemView);
            this.ItemMessageContainer = itemView.findViewById(R.id.zigbee_message_group_message_container);
        }

        public void updateInstance(ArubaIoTZigBeeMessageGroup zigBeeMessageGroup) {
            // Clearing first is needed because holders are reused; without it, messages from
            // earlier bindings would pile up in the row.
            this.ItemMessageContainer.removeAllViews();
            if (zigBeeMessageGroup.hasInitialMessage()) updateInitialMessage(zigBeeMessageGroup);
            if (zigBeeMessageGroup.hasResponseMessages()) updateResponseMessages(zigBeeMessageGroup);
        }

        private void updateInitialMessage(ArubaIoTZigBeeMessageGroup zigBeeMessageGroup) {
            // Inflating with the container as parent but not attached applies its layout params;
            // the view is then added explicitly before the message is loaded into it.
            View outboundMessageView = LayoutInflater.from(this.itemView.getContext()).inflate(R.layout.zigbee_outbound_message, this.ItemMessageContainer, false);
            ArubaIoTOutboundZigBeeMessage.ViewHolder outboundMessageViewHolder = new ArubaIoTOutboundZigBeeMessage.ViewHolder(outboundMessageView);
            this.ItemMessageContainer.addView(outboundMessageView);
            outboundMessageViewHolder.loadMessage(zigBeeMessageGroup.getInitialMessage());
        }

        private void updateResponseMessages(ArubaIoTZigBeeMessageGroup zigBeeMessageGroup) {
            for (ArubaIoTInboundZigBeeMessage responseMessage : zigBeeMessageGroup.getResponseMessages()) {
                View inboundMessageView = LayoutInflater.from(this.itemView.getContext()).inflate(R.layout.zigbee_inbound_message, this.ItemMessageContainer, false);
                ArubaIoTInboundZigBeeMessage.ViewHolder inboundMessageViewHolder = new ArubaIoTInboundZigBeeMessage.ViewHolder(inboundMessageView);
                this.ItemMessageContainer.addView(inboundMessageView);
                inboundMessageViewHolder.loadMessage(responseMessage);
            }
        }
    }
}
