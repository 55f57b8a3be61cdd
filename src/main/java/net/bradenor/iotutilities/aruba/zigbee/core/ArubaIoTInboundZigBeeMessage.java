/*
 * Wraps a northbound ZigBee protobuf message that a reporter delivered, together with the base
 * message's client IP, reporter MAC and receive time, and adapts it for display in a list.
 * getDefaultPredicates builds separate filters that a caller can apply together to keep only the
 * messages that belong to one ZigBee device. The nested ViewHolder fills a row from the message
 * and its reporter's sensor record. On a long press it shows a menu whose delete item asks the
 * service's ZigBee data processor to erase the message.
 */
package net.bradenor.iotutilities.aruba.zigbee.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import fenvarex.ArubaIotNbZb;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;
import java.util.function.Predicate;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.core.ArubaIoTData;
import net.bradenor.iotutilities.aruba.data.ArubaIoTSensor;
import net.bradenor.iotutilities.aruba.zigbee.devices.ArubaIoTZigBeeDevice;
import net.bradenor.iotutilities.aruba.zigbee.zcl.ArubaIoTZCLReadAttributesResponse;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.LayoutUtils;
import net.bradenor.iotutilities.utils.NorthboundUtils;
import net.bradenor.iotutilities.utils.TimeUtils;

public class ArubaIoTInboundZigBeeMessage extends ArubaIoTZigBeeMessage {
    private final ArubaIotNbZb.NbZbMsg inboundZigBeeMessage;

    public ArubaIoTInboundZigBeeMessage(String clientIP, String reporterMac, Date receivedAt, ArubaIotNbZb.NbZbMsg inboundZigBeeMessage) {
        super(clientIP, reporterMac, receivedAt);
        this.inboundZigBeeMessage = inboundZigBeeMessage;
    }

    public ArubaIoTInboundZigBeeMessage(ArubaIoTInboundZigBeeMessage that) {
        super(that);
        this.inboundZigBeeMessage = that.inboundZigBeeMessage;
    }

    @Override
    public String generateIdentifier() {
        // The prefix, reporter MAC and receive time in epoch milliseconds are joined, so reporter
        // "aa:bb" at 1000 ms gives "inbound_aa:bb_1000"; two inbound messages from one reporter in
        // the same millisecond get the same identifier.
        return "inbound_" + this.getReporterMac() + "_" + this.getReceivedAt().getTime();
    }

    public ArubaIotNbZb.NbZbMsg getInboundMessage() {
        return this.inboundZigBeeMessage;
    }

    /**
     * Returns two independent predicates rather than one combined test, so a caller must require
     * every entry to match. The first keeps messages whose reporter MAC equals the device's
     * receiverMac, ignoring case.
     */
    public static ArrayList<Predicate<ArubaIoTInboundZigBeeMessage>> getDefaultPredicates(ArubaIoTZigBeeDevice deviceInstance) {
        ArrayList<Predicate<ArubaIoTInboundZigBeeMessage>> predicates = new ArrayList<>();
        predicates.add((inboundZigBeeMessage) -> inboundZigBeeMessage.getReporterMac().equalsIgnoreCase(deviceInstance.receiverMac));
        predicates.add((inboundZigBeeMessage) -> {
            // A report matches when its MAC, after resolveMacAddress, equals the device's ZigBee
            // address. An ack matches when its request id starts with the device id as decimal
            // text, so device id 1 also accepts a request id beginning "12".
            if(inboundZigBeeMessage.getInboundMessage().hasReport()) {
                return NorthboundUtils.resolveMacAddress(inboundZigBeeMessage.getInboundMessage().getReport().getMac()).equalsIgnoreCase(deviceInstance.zigbeeAddress);
            } else if (inboundZigBeeMessage.getInboundMessage().hasAck()) {
                return inboundZigBeeMessage.getInboundMessage().getAck().getReqid().startsWith(String.valueOf(deviceInstance.id));
            }

            // Messages that are neither a report nor an ack pass this filter and are limited only
            // by the reporter MAC check.
            return true;
        });

        return predicates;
    }

    @Override
    public boolean equals(Object o) {
        // The cast below relies on super.equals having returned true for o.
        if(!super.equals(o))
            return false;

        ArubaIoTInboundZigBeeMessage that = (ArubaIoTInboundZigBeeMessage) o;
        return Objects.equals(this.inboundZigBeeMessage, that.inboundZigBeeMessage);
    }

    // View Holder Class
    public static class ViewHolder extends ArubaIoTZigBeeMessage.ViewHolder<ArubaIoTInboundZigBeeMessage> {
        ImageView ItemIconView;
        ImageView ItemTrailingIconView;
        TextView ItemBodyUpper;
        TextView ItemBodyLower;

        /**
         * Looks up the inbound row layout's own view ids; findViewById yields null for an id the
         * inflated layout lacks.
         */
        public ViewHolder(View v) {
            super(v);

            this.ItemIconView = v.findViewById(R.id.zigbee_inbound_message_icon);
            this.ItemTrailingIconView = v.findViewById(R.id.zigbee_inbound_message_trailingicon);
            this.ItemBodyUpper = v.findViewById(R.id.zigbee_inbound_message_content_upperview);
            this.ItemBodyLower = v.findViewById(R.id.zigbee_inbound_message_content_lowerview);
        }

        @Override
        public void loadMessage(ArubaIoTInboundZigBeeMessage message) {
            super.loadMessage(message);

            // The reporter MAC is looked up in the northbound processor's sensors, and the result
            // is null when no sensor matches.
            ArubaIoTSensor reporterInstance = IoTEndpointServerService.getNorthboundDataProcessor()
                    .requestSensor(ArubaIoTData.getDefaultPredicate(message.getReporterMac()));

            // A known reporter is shown by name, or by IPv4 when it has no name, with the MAC in
            // parentheses, as in "Lab AP (aa:bb)"; an unknown reporter is shown as the bare MAC.
            ItemBodyUpper.setText(reporterInstance != null ? (reporterInstance.getReporterInstance().hasName() ? reporterInstance.getReporterInstance().getName() + " (" + message.getReporterMac() + ")" : reporterInstance.getReporterInstance().getIpv4() + " (" + message.getReporterMac() + ")") : message.getReporterMac());
            // The receive time is formatted as day/month/year with seconds, and "N/A" is the
            // fallback text.
            ItemBodyLower.setText(TimeUtils.TimeFromLong(message.getReceivedAt().getTime(), "dd/MM/yyyy HH:mm:ss", "N/A"));

            // Every branch sets the trailing icon's visibility explicitly, so its state depends
            // only on the message being loaded. Only a report whose payload parses as a ZCL read
            // attributes response gets the download icon; an ack gets the status icon, and any
            // other message hides the icon.
            if(message.getInboundMessage().hasReport() &&
                    ArubaIoTZCLReadAttributesResponse.isMessage(message.getInboundMessage().getReport().getPayload().toByteArray())) {
                this.ItemTrailingIconView.setVisibility(View.VISIBLE);
                this.ItemTrailingIconView.setImageResource(R.drawable.ic_baseline_file_download_24);
            } else if (message.getInboundMessage().hasAck()) {
                this.ItemTrailingIconView.setVisibility(View.VISIBLE);
                this.ItemTrailingIconView.setImageResource(R.drawable.ic_certificate_status_valid_24dp);
            } else {
                this.ItemTrailingIconView.setVisibility(View.GONE);
            }
        }

        @Override
        public void setClickListeners(ArubaIoTInboundZigBeeMessage message) {
            super.setClickListeners(message);

            // Returning true consumes the long press. Delete removes only this message through the
            // shared ZigBee data processor, and any other menu item is left unhandled.
            this.itemView.setOnLongClickListener(v -> {
                PopupMenu popup = new PopupMenu(this.itemView.getContext(), this.itemView);
                popup.inflate(R.menu.dialogs_zigbee_messages_inbound_menu);
                popup.setOnMenuItemClickListener(item -> {
                    switch (item.getItemId()) {
                        case R.id.dialogs_zigbee_messages_inbound_menu_item_delete:
                            IoTEndpointServerService.getZigBeeDataProcessor().eraseMessage(message);
                            return true;
                        default:
                            return false;
                    }
                });
                LayoutUtils.showMenuWithForcedIcons(this.itemView.getContext(), popup.getMenu(), this.itemView);
                return true;
            });
        }
    }
}
