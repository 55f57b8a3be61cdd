/*
 * Wraps a southbound ZigBee protobuf message sent toward a reporter, with client IP, reporter MAC,
 * a timestamp and a mutable failed flag, and adapts it for display in a list. getDefaultPredicates
 * supplies filters that match a ZigBee device by receiver MAC and by send destination. The nested
 * ViewHolder tints its icon by the failed flag and picks a trailing icon by testing the ZCL
 * payload against several command types in turn. On a long press it offers retry and delete. Retry
 * wraps the same protobuf in a new message and hands it to the service's ZigBee data processor for
 * sending.
 */
package net.bradenor.iotutilities.aruba.zigbee.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;

import fenvarex.ArubaIotSbZb;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.function.Predicate;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.core.ArubaIoTData;
import net.bradenor.iotutilities.aruba.data.ArubaIoTSensor;
import net.bradenor.iotutilities.aruba.zigbee.devices.ArubaIoTZigBeeDevice;
import net.bradenor.iotutilities.aruba.zigbee.zcl.ArubaIoTZCLColorControlCommand;
import net.bradenor.iotutilities.aruba.zigbee.zcl.ArubaIoTZCLIdentifyCommand;
import net.bradenor.iotutilities.aruba.zigbee.zcl.ArubaIoTZCLLevelControlCommand;
import net.bradenor.iotutilities.aruba.zigbee.zcl.ArubaIoTZCLOnOffCommand;
import net.bradenor.iotutilities.aruba.zigbee.zcl.ArubaIoTZCLReadAttributesRequest;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.LayoutUtils;
import net.bradenor.iotutilities.utils.NorthboundUtils;
import net.bradenor.iotutilities.utils.TimeUtils;

public class ArubaIoTOutboundZigBeeMessage extends ArubaIoTZigBeeMessage {
    private final ArubaIotSbZb.SbZbMsg outboundZigBeeMessage;
    /**
     * Starts false and changes only through setFailed. It is copied by the copy constructor and
     * compared in equals, so flipping it makes a message unequal to a copy taken earlier.
     */
    private boolean hasFailed = false;

    public ArubaIoTOutboundZigBeeMessage(String clientIP, String reporterMac, Date receivedAt, ArubaIotSbZb.SbZbMsg outboundZigBeeMessage) {
        super(clientIP, reporterMac, receivedAt);
        this.outboundZigBeeMessage = outboundZigBeeMessage;
    }

    /**
     * The copy shares the same protobuf reference and carries over the failed flag.
     */
    public ArubaIoTOutboundZigBeeMessage(ArubaIoTOutboundZigBeeMessage that) {
        super(that);
        this.outboundZigBeeMessage = that.outboundZigBeeMessage;
        this.hasFailed = that.hasFailed;
    }

    @Override
    public String generateIdentifier() {
        // The "outbound_" prefix keeps this identifier distinct from an inbound message's
        // identifier that has the same reporter and millisecond.
        return "outbound_" + this.getReporterMac() + "_" + this.getReceivedAt().getTime();
    }

    public ArubaIotSbZb.SbZbMsg getOutboundMessage() {
        return this.outboundZigBeeMessage;
    }

    public void setFailed(boolean hasFailed) {
        this.hasFailed = hasFailed;
    }

    public boolean hasFailed() {
        return this.hasFailed;
    }

    /**
     * The two predicates are meant to be applied together. The first compares the reporter MAC
     * with the device's receiverMac, ignoring case.
     */
    public static ArrayList<Predicate<ArubaIoTOutboundZigBeeMessage>> getDefaultPredicates(ArubaIoTZigBeeDevice deviceInstance) {
        ArrayList<Predicate<ArubaIoTOutboundZigBeeMessage>> predicates = new ArrayList<>();
        predicates.add((outboundZigBeeMessage) -> outboundZigBeeMessage.getReporterMac().equalsIgnoreCase(deviceInstance.receiverMac));
        // Unlike the inbound filter, this one does not branch on message kind. It always reads the
        // send field's MAC, resolves it with resolveMacAddress, and compares it case-insensitively
        // with the device's ZigBee address.
        predicates.add((outboundZigBeeMessage) -> NorthboundUtils.resolveMacAddress(outboundZigBeeMessage.getOutboundMessage().getSend().getMac()).equalsIgnoreCase(deviceInstance.zigbeeAddress));

        return predicates;
    }

    @Override
    public boolean equals(Object o) {
        if(!super.equals(o))
            return false;

        ArubaIoTOutboundZigBeeMessage that = (ArubaIoTOutboundZigBeeMessage) o;
        // The failed flag takes part in equality, so the same protobuf counts as a different
        // message once one copy is marked failed.
        return Objects.equals(this.outboundZigBeeMessage, that.outboundZigBeeMessage) && Objects.equals(this.hasFailed, that.hasFailed);
    }

    // View Holder Class
    public static class ViewHolder extends ArubaIoTZigBeeMessage.ViewHolder<ArubaIoTOutboundZigBeeMessage> {
        ImageView ItemIconView;
        ImageView ItemTrailingIconView;
        TextView ItemBodyUpper;
        TextView ItemBodyLower;

        public ViewHolder(View v) {
            super(v);

            this.ItemIconView = v.findViewById(R.id.zigbee_outbound_message_icon);
            this.ItemTrailingIconView = v.findViewById(R.id.zigbee_outbound_message_trailing_icon);
            this.ItemBodyUpper = v.findViewById(R.id.zigbee_outbound_message_content_upperview);
            this.ItemBodyLower = v.findViewById(R.id.zigbee_outbound_message_content_lowerview);
        }

        @Override
        public void loadMessage(ArubaIoTOutboundZigBeeMessage message) {
            super.loadMessage(message);

            ArubaIoTSensor reporterInstance = IoTEndpointServerService.getNorthboundDataProcessor()
                    .requestSensor(ArubaIoTData.getDefaultPredicate(message.getReporterMac()));

            // A known reporter is shown by name, or by IPv4 when it has no name, with the MAC in
            // parentheses; with no matching sensor only the MAC is shown.
            ItemBodyUpper.setText(reporterInstance != null ? (reporterInstance.getReporterInstance().hasName() ? reporterInstance.getReporterInstance().getName() + " (" + message.getReporterMac() + ")" : reporterInstance.getReporterInstance().getIpv4() + " (" + message.getReporterMac() + ")") : message.getReporterMac());
            ItemBodyLower.setText(TimeUtils.TimeFromLong(message.getReceivedAt().getTime(), "dd/MM/yyyy HH:mm:ss", "N/A"));

            // The leading icon shows the critical colour when sending failed and the positive
            // colour otherwise.
            this.ItemIconView.setColorFilter(ContextCompat.getColor(this.itemView.getContext(), message.hasFailed() ? R.color.colorCritical : R.color.colorPositive));

            // Profile id, cluster id and raw payload are read once from the send field's E2Pc
            // destination and shared by all the command checks below.
            int profileId = message.getOutboundMessage().getSend().getE2Pc().getDestination().getProfileId();
            int clusterId = message.getOutboundMessage().getSend().getE2Pc().getDestination().getClusterId();
            byte[] bytePayload = message.getOutboundMessage().getSend().getPayload().toByteArray();

            // The checks run in order and the first match wins, so a payload accepted by two
            // checkers gets the earlier icon. The read attributes request test looks only at the
            // payload bytes, ignoring profile and cluster.
            if(ArubaIoTZCLOnOffCommand.isMessage(profileId, clusterId, bytePayload)) {
                this.ItemTrailingIconView.setImageResource(R.drawable.ic_baseline_toggle_on_24);
                this.ItemTrailingIconView.setVisibility(View.VISIBLE);
            } else if(ArubaIoTZCLLevelControlCommand.isMessage(profileId, clusterId, bytePayload)) {
                this.ItemTrailingIconView.setImageResource(R.drawable.ic_baseline_brightness_6_24);
                this.ItemTrailingIconView.setVisibility(View.VISIBLE);
            } else if(ArubaIoTZCLColorControlCommand.isMessage(profileId, clusterId, bytePayload)) {
                this.ItemTrailingIconView.setImageResource(R.drawable.ic_baseline_color_lens_24);
                this.ItemTrailingIconView.setVisibility(View.VISIBLE);
            } else if(ArubaIoTZCLIdentifyCommand.isMessage(profileId, clusterId, bytePayload)) {
                this.ItemTrailingIconView.setImageResource(R.drawable.ic_baseline_perm_identity_24);
                this.ItemTrailingIconView.setVisibility(View.VISIBLE);
            } else if(ArubaIoTZCLReadAttributesRequest.isMessage(bytePayload)) {
                this.ItemTrailingIconView.setImageResource(R.drawable.ic_baseline_file_download_24);
                this.ItemTrailingIconView.setVisibility(View.VISIBLE);
            } else {
                // Hiding the icon when no check matches keeps the icon from an earlier load from
                // showing on this row.
                this.ItemTrailingIconView.setVisibility(View.GONE);
            }
        }

        @Override
        public void setClickListeners(ArubaIoTOutboundZigBeeMessage message) {
            super.setClickListeners(message);

            // Returning true consumes the long press, and the menu is shown with its icons through
            // LayoutUtils.
            this.itemView.setOnLongClickListener(v -> {
                PopupMenu popup = new PopupMenu(this.itemView.getContext(), this.itemView);
                popup.inflate(R.menu.dialogs_zigbee_messages_outbound_menu);
                popup.setOnMenuItemClickListener(item -> {
                    switch (item.getItemId()) {
                        case R.id.dialogs_zigbee_messages_outbound_menu_item_retry:
                            // Resend the same payload as a new message stamped with the current time
                            ArubaIoTOutboundZigBeeMessage msg = new ArubaIoTOutboundZigBeeMessage(message.getClientIP(), message.getReporterMac(), Calendar.getInstance().getTime(), message.getOutboundMessage());
                            // The new message starts with hasFailed false and gets a new
                            // identifier from its fresh timestamp. The original entry and its
                            // failed flag stay unchanged, and the row's context is passed along
                            // for sending.
                            IoTEndpointServerService.getZigBeeDataProcessor().sendMessage(this.itemView.getContext(), msg);
                            return true;
                        case R.id.dialogs_zigbee_messages_outbound_menu_item_delete:
                            // Only this entry is erased; a retried copy is a separate message and
                            // stays listed.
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
