/*
 * Turns the serial data messages held by the server's serial data processor into two pie charts.
 * One chart counts messages per client IP and the other splits them into inbound and outbound.
 * initialize registers both categories and subscribes to the processor's message LiveData, so each
 * change re-runs evaluate over the current map values.
 */
package net.bradenor.iotutilities.aruba.statistics;

import android.content.Context;

import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.core.ArubaIoTMessage;
import net.bradenor.iotutilities.aruba.serial.core.ArubaIoTSerialDataMessage;
import net.bradenor.iotutilities.aruba.serial.data.ArubaIoTInboundSerialDataMessage;
import net.bradenor.iotutilities.aruba.serial.data.ArubaIoTOutboundSerialDataMessage;
import net.bradenor.iotutilities.services.IoTEndpointServerService;

public class ArubaIoTSerialDataEvaluator extends ArubaIoTStatisticsEvaluator<ArubaIoTSerialDataMessage> {

    public ArubaIoTSerialDataEvaluator() {
        super();
    }

    /**
     * The categories are created before the observer is registered, so their styled charts exist
     * by the time LiveData delivers its current value to the already STARTED owner.
     */
    @Override
    public ArubaIoTSerialDataEvaluator initialize(Context context) {
        createCategory(context,
                context.getString(R.string.activity_server_statistics_fragments_data_server_messages_serial_clientip_key),
                context.getString(R.string.activity_server_statistics_fragments_data_server_messages_serial_clientip_title)
        );

        createCategory(context,
                context.getString(R.string.activity_server_statistics_fragments_data_server_messages_serial_types_key),
                context.getString(R.string.activity_server_statistics_fragments_data_server_messages_serial_types_title)
        );

        IoTEndpointServerService.getSerialDataProcessor().getMessageLiveData()
                .observe(this, (arubaIoTMessageMap) -> evaluate(context));
        return this;
    }

    /**
     * Removes the observer explicitly, then the base class moves the lifecycle to DESTROYED and
     * empties its maps.
     */
    @Override
    public void destroy() {
        IoTEndpointServerService.getSerialDataProcessor().getMessageLiveData().removeObservers(this);
        super.destroy();
    }

    /**
     * Each call registers a new lambda, and initialize has already registered one, so enabling
     * without a prior disableDynamicUpdating leaves two observers that both re-evaluate.
     */
    @Override
    public void enableDynamicUpdating(Context context) {
        IoTEndpointServerService.getSerialDataProcessor().getMessageLiveData()
                .observe(this, (arubaIoTMessageMap) -> evaluate(context));
    }

    /**
     * Removes every observer this owner has on the message LiveData, including the one added by
     * initialize; charts keep their last values.
     */
    @Override
    public void disableDynamicUpdating() {
        IoTEndpointServerService.getSerialDataProcessor().getMessageLiveData()
                .removeObservers(this);
    }

    /**
     * Counts a copy of the map's values, so later map changes do not alter the list in use; the
     * LiveData must already hold a map.
     */
    @Override
    public void evaluate(Context context) {
        this.evaluate(context, new ArrayList<>(
                IoTEndpointServerService.getSerialDataProcessor().getMessageLiveData().getValue().values()));
    }

    @Override
    public void evaluate(Context context, ArrayList<ArubaIoTSerialDataMessage> messages) {
        this.evaluateClientIPs(context, messages);
        this.evaluateTypes(context, messages);
    }

    private void evaluateClientIPs(Context context, ArrayList<ArubaIoTSerialDataMessage> messages) {
        // The identity mapper keeps each IP as its label; IPs a, b, a give entries 2 for a, then 1
        // for b.
        ArrayList<PieEntry> pieEntries = mapCounts(messages, (s) -> s, ArubaIoTMessage::getClientIP);
        // With no messages, the previous client IP chart is left as it was.
        if (pieEntries.size() > 0) {
            updatePieData(context,
                    context.getString(R.string.activity_server_statistics_fragments_data_server_messages_serial_clientip_key),
                    context.getString(R.string.activity_server_statistics_fragments_data_server_messages_serial_clientip_title),
                    pieEntries
            );
        }
    }

    private void evaluateTypes(Context context, ArrayList<ArubaIoTSerialDataMessage> messages) {
        int inboundCount = 0;
        int outboundCount = 0;
        ArrayList<PieEntry> pieEntries = new ArrayList<>();

        // A message that is neither subtype adds to neither count.
        for (ArubaIoTSerialDataMessage arubaIoTMessage : messages) {
            if (arubaIoTMessage instanceof ArubaIoTInboundSerialDataMessage) {
                inboundCount++;
            } else if (arubaIoTMessage instanceof ArubaIoTOutboundSerialDataMessage) {
                outboundCount++;
            }
        }

        if (inboundCount > 0) {
            pieEntries.add(new PieEntry(inboundCount, context.getString(R.string.activity_server_statistics_fragments_data_server_messages_serial_types_inbound)));
        }

        if (outboundCount > 0) {
            pieEntries.add(new PieEntry(outboundCount, context.getString(R.string.activity_server_statistics_fragments_data_server_messages_serial_types_outbound)));
        }

        // Runs even when both counts are zero, which empties the type chart.
        updatePieData(context,
                context.getString(R.string.activity_server_statistics_fragments_data_server_messages_serial_types_key),
                context.getString(R.string.activity_server_statistics_fragments_data_server_messages_serial_types_title),
                pieEntries
        );
    }
}
