/*
 * Abstract base for ZigBee messages that adds a reporter MAC and an identifier to the client IP
 * and receive time kept by the parent. The identifier is fixed once, by the subclass's
 * generateIdentifier during construction, and is the key used by the message store. Two messages
 * are equal only when class, identifier, client IP, reporter MAC and receive time all match. The
 * nested view holder opens the details screen for a message by passing its identifier.
 */
package net.bradenor.iotutilities.aruba.zigbee.core;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Date;
import java.util.Objects;

import net.bradenor.iotutilities.activities.ZigBeeMessageDetailsActivity;
import net.bradenor.iotutilities.aruba.core.ArubaIoTMessage;

public abstract class ArubaIoTZigBeeMessage extends ArubaIoTMessage {

    //region Fields
    private final String reporterMac;
    public String getReporterMac() { return reporterMac; }

    private final String identifier;
    public String getIdentifier() { return identifier; }
    //endregion

    public ArubaIoTZigBeeMessage(String clientIP, String reporterMac, Date receivedAt) {
        super(clientIP, receivedAt);
        this.reporterMac = reporterMac;
        // generateIdentifier runs inside this constructor, before any subclass fields are
        // assigned, so it can rely only on the client IP, receive time and reporter MAC set here
        // and above.
        this.identifier = generateIdentifier();
    }

    public ArubaIoTZigBeeMessage(ArubaIoTZigBeeMessage copy) {
        super(copy);
        // A copy keeps the original's identifier, so storing it replaces the original in the
        // identifier-keyed map.
        this.identifier = copy.identifier;
        this.reporterMac = copy.reporterMac;
    }

    public abstract String generateIdentifier();

    //region Equality
    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null) { return false; }
        // Exact class comparison means an inbound and an outbound message are never equal, even
        // with identical fields.
        if (getClass() != o.getClass()) { return false; }
        ArubaIoTZigBeeMessage that = (ArubaIoTZigBeeMessage) o;
        return Objects.equals(getIdentifier(), that.getIdentifier()) && Objects.equals(getClientIP(), that.getClientIP()) && Objects.equals(getReporterMac(), that.getReporterMac()) && Objects.equals(getReceivedAt(), that.getReceivedAt());
    }
    //endregion

    //region MessageViewHolder
    public static abstract class ViewHolder<MessageType extends ArubaIoTZigBeeMessage> extends RecyclerView.ViewHolder {

        public ViewHolder(View rootView) {
            super(rootView);
        }

        public void loadMessage(MessageType message) { setClickListeners(message); }

        public void setClickListeners(MessageType message) {
            // Only the identifier travels to the details activity, as a string extra under this
            // key.
            itemView.setOnClickListener(view -> itemView.getContext().startActivity(new Intent(itemView.getContext(), ZigBeeMessageDetailsActivity.class).putExtra("IOTUTIL2021_ZIGBEEMESSAGEDETAILSACTIVITY_STARTARGS_MESSAGEIDENTIFIER", message.getIdentifier())));
        }
    }
    //endregion
}
