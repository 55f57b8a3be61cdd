/*
 * Interprets an EnOcean event packet. The inherited constructor splits the frame, and this class
 * keeps the first data payload byte as the event code. getEventCodeString turns the code into a
 * localized label, used by both the preview line and the card that constructDetailsView appends
 * after the base card. compareBody adds the code to the base equality check.
 */
package net.bradenor.iotutilities.aruba.serial.enocean.core;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Objects;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.serial.core.ArubaIoTSerialDataMessage;
import net.bradenor.iotutilities.utils.NorthboundUtils;
import net.bradenor.iotutilities.views.cardviewadapter.CardViewAdapter;

/**
 * EnOcean serial event packet; the first payload byte
 * holds the event code.
 */
public class EnOceanSerialDataEventMessage extends EnOceanSerialDataMessage {

    /**
     * Only codes 1 to 4 have labels, and getEventCodeString needs a case for each value listed
     * here. Every other byte, including 0 and negative values, is shown as hex in the
     * unknown-event string.
     */
    public static final int EVENT_CODE_SA_RECLAIM_NOT_SUCCESSFUL = 0x01;
    public static final int EVENT_CODE_SA_CONFIRM_LEARN = 0x02;
    public static final int EVENT_CODE_SA_LEARN_ACK = 0x03;
    public static final int EVENT_CODE_CO_READY = 0x04;

    protected final byte eventCode;

    public EnOceanSerialDataEventMessage(byte[] rawData) {
        super(rawData);
        // Reads frame byte 6, the first byte of the data section. With a data length of 0 the
        // payload is empty, and this throws ArrayIndexOutOfBoundsException.
        this.eventCode = getPayload()[0];
    }

    /**
     * The Aruba message's payload is treated as the complete EnOcean frame, from the sync byte to
     * the data checksum.
     */
    public EnOceanSerialDataEventMessage(ArubaIoTSerialDataMessage message) {
        this(message.getPayload());
    }

    public EnOceanSerialDataEventMessage(EnOceanSerialDataEventMessage copy) {
        super(copy);
        this.eventCode = copy.eventCode;
    }


    public byte getEventCode() {
        return eventCode;
    }

    @Override
    public String getContentPreview(Context context) {
        return context.getString(
                R.string.fragments_server_serialdata_view_item_event_code, getEventCodeString(context)
        );
    }

    @Override
    protected boolean compareBody(EnOceanSerialDataMessage compare) {
        // Reached from the base equals only after both objects are confirmed to share a runtime
        // class, so the cast succeeds there. The event code is compared only once the base body
        // check passes.
        EnOceanSerialDataEventMessage that = (EnOceanSerialDataEventMessage) compare;

        return super.compareBody(compare) && Objects.equals(eventCode, that.eventCode);
    }

    public String getEventCodeString(Context context) {
        switch (eventCode) {
            case EVENT_CODE_SA_RECLAIM_NOT_SUCCESSFUL:
                return context.getString(R.string.activity_serial_data_details_enocean_event_code_sa_reclaim_not_successful);
            case EVENT_CODE_SA_CONFIRM_LEARN:
                return context.getString(R.string.activity_serial_data_details_enocean_event_code_sa_confirm_learn);
            case EVENT_CODE_SA_LEARN_ACK:
                return context.getString(R.string.activity_serial_data_details_enocean_event_code_sa_learn_ack);
            case EVENT_CODE_CO_READY:
                return context.getString(R.string.activity_serial_data_details_enocean_event_code_co_ready);
            default:
                return context.getString(
                        R.string.activity_serial_data_details_enocean_event_code_unknown,
                        NorthboundUtils.convertByteToHex(new byte[]{ eventCode })
                );
        }
    }


    @Override
    public ArrayList<CardViewAdapter> constructDetailsView(Activity buildContext) {
        ArrayList<CardViewAdapter> result = super.constructDetailsView(buildContext);

        result.add(new CardViewAdapter.Builder()
                .withHeader(
                        buildContext.getString(R.string.activity_serial_data_details_enocean_event_title),
                        R.drawable.ic_message_black_24dp
                )
                .withAdvancedDataView(
                        buildContext, buildContext.getString(R.string.activity_serial_data_details_enocean_event_code), getEventCodeString(buildContext),
                        "enocean_event_code"
                )
                .build("enocean_event")
        );

        return result;
    }

    @Override
    public boolean providesContentPreview() {
        return true;
    }
}
