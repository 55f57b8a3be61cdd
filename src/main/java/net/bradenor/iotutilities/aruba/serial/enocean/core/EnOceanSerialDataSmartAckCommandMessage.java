/*
 * Handles a Smart Ack command serial message whose own field is the command code in the first
 * payload byte. getCommandCodeString maps codes 0x01 to 0x08 to localized labels and shows
 * anything else as unknown, with its hex form. That label feeds the list preview and one details
 * card, and the code is added to the parent's equality check.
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

public class EnOceanSerialDataSmartAckCommandMessage extends EnOceanSerialDataMessage {

    /**
     * Signed first payload byte, matched against the constants below.
     */
    protected final byte commandCode;

    /**
     * These are ints, but they are used as case labels in a switch on a byte. That compiles only
     * because each value fits in a byte, so a constant above 127 could not be added as a case.
     */
    public static final int EVENT_CODE_WR_LEARN_MODE = 0x01;
    public static final int EVENT_CODE_RD_LEARN_MODE = 0x02;
    public static final int EVENT_CODE_WR_LEARNCONFIRM = 0x03;
    public static final int EVENT_CODE_WR_CLIENTLEARNRQ = 0x04;
    public static final int EVENT_CODE_WR_RESET = 0x05;
    public static final int EVENT_CODE_RD_LEARNEDCLIENTS = 0x06;
    public static final int EVENT_CODE_WR_RECLAIMS = 0x07;
    public static final int EVENT_CODE_WR_POSTMASTERS = 0x08;

    /**
     * The payload must hold at least one byte, or reading index 0 throws.
     */
    public EnOceanSerialDataSmartAckCommandMessage(byte[] raw) {
        super(raw);
        //Construct params
        commandCode = getPayload()[0];
    }

    /**
     * Parses the Aruba message's payload as the complete frame through the byte constructor.
     */
    public EnOceanSerialDataSmartAckCommandMessage(ArubaIoTSerialDataMessage msg) {
        this(msg.getPayload());
    }

    /**
     * Copies the parsed code without re-reading bytes.
     */
    public EnOceanSerialDataSmartAckCommandMessage(EnOceanSerialDataSmartAckCommandMessage msg) {
        super(msg);
        commandCode = msg.commandCode;
    }

    public byte getCommandCode() {
        return commandCode;
    }

    @Override
    public boolean providesContentPreview() {
        return true;
    }

    @Override
    public String getContentPreview(Context context) {
        return context.getString(R.string.fragments_server_serialdata_view_item_command_code, getCommandCodeString(context));
    }

    /**
     * The cast assumes msg is a Smart Ack command message; anything else throws
     * ClassCastException.
     */
    @Override
    protected boolean compareBody(EnOceanSerialDataMessage msg) {
        //Cast to the right format
        EnOceanSerialDataSmartAckCommandMessage compare = (EnOceanSerialDataSmartAckCommandMessage) msg;

        //Then compare all properties, starting with the properties of the parent(s)
        return super.compareBody(msg) && Objects.equals(this.commandCode, compare.commandCode);
    }

    /**
     * For example, 0x05 returns the reset label. 0x09, or any negative byte, falls to the default
     * branch and is shown as unknown with its hex form.
     */
    public String getCommandCodeString(Context context) {
        switch (commandCode) {
            case EVENT_CODE_WR_LEARN_MODE:
                return context.getString(R.string.activity_serial_data_details_enocean_smart_ack_command_code_wr_learn_mode);

            case EVENT_CODE_RD_LEARN_MODE:
                return context.getString(R.string.activity_serial_data_details_enocean_smart_ack_command_code_rd_learn_mode);

            case EVENT_CODE_WR_LEARNCONFIRM:
                return context.getString(R.string.activity_serial_data_details_enocean_smart_ack_command_code_wr_learnconfirm);

            case EVENT_CODE_WR_CLIENTLEARNRQ:
                return context.getString(R.string.activity_serial_data_details_enocean_smart_ack_command_code_wr_clientlearnrq);

            case EVENT_CODE_WR_RESET:
                return context.getString(R.string.activity_serial_data_details_enocean_smart_ack_command_code_wr_reset);

            case EVENT_CODE_RD_LEARNEDCLIENTS:
                return context.getString(R.string.activity_serial_data_details_enocean_smart_ack_command_code_rd_learnedclients);

            case EVENT_CODE_WR_RECLAIMS:
                return context.getString(R.string.activity_serial_data_details_enocean_smart_ack_command_code_wr_reclaims);

            case EVENT_CODE_WR_POSTMASTERS:
                return context.getString(R.string.activity_serial_data_details_enocean_smart_ack_command_code_wr_postmasters);

            default:
                return context.getString(R.string.activity_serial_data_details_enocean_smart_ack_command_code_unknown, NorthboundUtils.convertByteToHex(new byte[]{commandCode}));
        }
    }

    /**
     * Appends one card, holding the command code label, after the parent's cards.
     */
    @Override
    public ArrayList<CardViewAdapter> constructDetailsView(Activity context) {
        //We construct the adapter items via our parent
        ArrayList<CardViewAdapter> ret = super.constructDetailsView(context);

        //Then we add a generic representation of this generic message
        ret.add(new CardViewAdapter.Builder().withHeader(context.getString(R.string.activity_serial_data_details_enocean_smart_ack_command_title), R.drawable.ic_message_black_24dp)
                .withAdvancedDataView(context, context.getString(R.string.activity_serial_data_details_enocean_smart_ack_command_code), getCommandCodeString(context), "enocean_smart_ack_command_code")
                .build("enocean_smart_ack_command"));
        return ret;
    }
}
