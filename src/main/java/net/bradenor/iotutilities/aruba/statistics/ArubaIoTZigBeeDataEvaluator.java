/*
 * Builds three pie-chart categories from the ZigBee messages held by the endpoint server's ZigBee
 * data processor: counts per client IP, per reporter MAC and per message direction. initialize
 * creates the categories by string-resource key and title, then observes the processor's message
 * LiveData with this evaluator as owner, so each change reruns evaluate(context). That method
 * copies the map's values into a list and hands it to the three per-category passes. Each pass
 * sends its entries to updatePieData under the same key that was used when its category was
 * created. destroy and disableDynamicUpdating detach the observer, and enableDynamicUpdating
 * attaches it again.
 */
package net.bradenor.iotutilities.aruba.statistics;

import android.content.Context;

import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.core.ArubaIoTMessage;
import net.bradenor.iotutilities.aruba.zigbee.core.ArubaIoTInboundZigBeeMessage;
import net.bradenor.iotutilities.aruba.zigbee.core.ArubaIoTOutboundZigBeeMessage;
import net.bradenor.iotutilities.aruba.zigbee.core.ArubaIoTZigBeeMessage;
import net.bradenor.iotutilities.services.IoTEndpointServerService;

public class ArubaIoTZigBeeDataEvaluator extends ArubaIoTStatisticsEvaluator<ArubaIoTZigBeeMessage> {

    @Override
    public ArubaIoTZigBeeDataEvaluator initialize(final Context context) {

        this.createCategory(context, context.getString(R.string.activity_server_statistics_fragments_data_server_messages_zigbee_clientip_key), context.getString(R.string.activity_server_statistics_fragments_data_server_messages_zigbee_clientip_title));
        this.createCategory(context, context.getString(R.string.activity_server_statistics_fragments_data_server_messages_zigbee_sensormac_key), context.getString(R.string.activity_server_statistics_fragments_data_server_messages_zigbee_sensormac_title));
        this.createCategory(context, context.getString(R.string.activity_server_statistics_fragments_data_server_messages_zigbee_types_key), context.getString(R.string.activity_server_statistics_fragments_data_server_messages_zigbee_types_title));

        // The evaluator itself is the lifecycle owner, so delivery follows its lifecycle state;
        // the map passed to the lambda is ignored because evaluate re-reads the LiveData value
        // itself.
        IoTEndpointServerService.getZigBeeDataProcessor().getMessageLiveData().observe(this, (arubaIoTZigBeeMessageStringMap -> this.evaluate(context)));

        return this;
    }

    @Override
    public void destroy() {

        // removeObservers with this owner detaches every observer registered under it, including
        // any added later by enableDynamicUpdating.
        IoTEndpointServerService.getZigBeeDataProcessor().getMessageLiveData().removeObservers(this);

        super.destroy();
    }

    @Override
    public void enableDynamicUpdating(final Context context) {

        // Calling this while already observing adds a second lambda under the same owner, and each
        // change then runs evaluate once per observer; removeObservers(this) clears all of them
        // together.
        IoTEndpointServerService.getZigBeeDataProcessor().getMessageLiveData().observe(this, (arubaIoTZigBeeMessageStringMap -> this.evaluate(context)));
    }

    @Override
    public void disableDynamicUpdating() {

        IoTEndpointServerService.getZigBeeDataProcessor().getMessageLiveData().removeObservers(this);
    }

    @Override
    public void evaluate(final Context context) {

        // Only the map values are used, and they are copied into a new list, so the three passes
        // below all read the same set of messages.
        final ArrayList<ArubaIoTZigBeeMessage> instances = new ArrayList<>(IoTEndpointServerService.getZigBeeDataProcessor().getMessageLiveData().getValue().values());

        this.evaluate(context, instances);
    }

    @Override
    public void evaluate(final Context context, final ArrayList<ArubaIoTZigBeeMessage> instances) {

        // The three passes share only the input list, and each writes to its own category key, so
        // they can run in any order.
        this.evaluateClientIPs(context, instances);
        this.evaluateSensorMacs(context, instances);
        this.evaluateTypes(context, instances);
    }

    private void evaluateClientIPs(final Context context, final ArrayList<ArubaIoTZigBeeMessage> instances) {

        // The identity lambda and ArubaIoTMessage::getClientIP are passed to mapCounts, so entries
        // come from each message's client IP without any change to the text.
        final ArrayList<PieEntry> data = this.mapCounts(instances, (clientIP) -> clientIP,
                ArubaIoTMessage::getClientIP);

        // An empty result skips both the action creation and the chart update for this category.
        if(data.size() > 0) {

            final String categoryKey = context.getString(R.string.activity_server_statistics_fragments_data_server_messages_zigbee_clientip_key);

            // Each entry label is a client IP, so one client action per IP is attached to the
            // category before its chart data is set.
            data.forEach((entry) -> this.createAction(categoryKey, entry.getLabel(), ArubaIoTMetaDataEvaluator.createClientAction(entry.getLabel())));

            this.updatePieData(context, categoryKey, context.getString(R.string.activity_server_statistics_fragments_data_server_messages_zigbee_clientip_title), data);
        }
    }

    private void evaluateSensorMacs(final Context context, final ArrayList<ArubaIoTZigBeeMessage> instances) {

        // This follows the client IP pass but reads the reporter MAC and attaches no per-entry
        // actions.
        final ArrayList<PieEntry> data = this.mapCounts(instances, (clientMac) -> clientMac,
                ArubaIoTZigBeeMessage::getReporterMac);

        if(data.size() > 0) {

            final String categoryKey = context.getString(R.string.activity_server_statistics_fragments_data_server_messages_zigbee_sensormac_key);
            this.updatePieData(context, categoryKey, context.getString(R.string.activity_server_statistics_fragments_data_server_messages_zigbee_sensormac_title), data);
        }
    }

    private void evaluateTypes(final Context context, final ArrayList<ArubaIoTZigBeeMessage> instances) {

        final ArrayList<PieEntry> data = new ArrayList<>();

        int inboundCount = 0;
        int outboundCount = 0;

        // A message that is neither an inbound nor an outbound subclass is counted in neither
        // slice.
        for(final ArubaIoTZigBeeMessage zigBeeMessage: instances) {

            if(zigBeeMessage instanceof ArubaIoTInboundZigBeeMessage) inboundCount++;
            else if(zigBeeMessage instanceof ArubaIoTOutboundZigBeeMessage) outboundCount++;
        }

        // Zero-count slices are left out, e.g. 5 inbound and 0 outbound messages give a single
        // entry with a value of 5.
        if(inboundCount > 0) data.add(new PieEntry(inboundCount, context.getString(R.string.activity_server_statistics_fragments_data_server_messages_zigbee_types_inbound)));
        if(outboundCount > 0) data.add(new PieEntry(outboundCount, context.getString(R.string.activity_server_statistics_fragments_data_server_messages_zigbee_types_outbound)));

        // Unlike the other two passes, this update runs even when data is empty, as when there are
        // no messages at all.
        final String categoryKey = context.getString(R.string.activity_server_statistics_fragments_data_server_messages_zigbee_types_key);
        this.updatePieData(context, categoryKey, context.getString(R.string.activity_server_statistics_fragments_data_server_messages_zigbee_types_title), data);
    }
}
