/*
 * Interprets an EnOcean common command packet. The inherited constructor splits the frame into
 * header, data payload, optional payload and checksums, and this class then keeps the first data
 * payload byte as the command code. getCommandCodeString turns that code into a localized label.
 * The label feeds both the one-line preview and the extra card that constructDetailsView appends
 * after the generic card. compareBody adds the code to the base equality check, and any byte
 * outside 1 to 22 is shown as hex inside an unknown-code string.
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
 * EnOcean serial common command packet; the first payload byte
 * holds the command code.
 */
public class EnOceanSerialDataCommonCommandMessage extends EnOceanSerialDataMessage {

    /**
     * Values run from 1 to 22 with no gaps, and each has its own case in getCommandCodeString. A
     * code added here needs a matching case and string resource, or it is shown as unknown.
     */
    public static final int COMMAND_CODE_WR_SLEEP = 0x01;
    public static final int COMMAND_CODE_WR_RESET = 0x02;
    public static final int COMMAND_CODE_RD_VERSION = 0x03;
    public static final int COMMAND_CODE_RD_SYS_LOG = 0x04;
    public static final int COMMAND_CODE_WR_SYS_LOG = 0x05;
    public static final int COMMAND_CODE_WR_BIST = 0x06;
    public static final int COMMAND_CODE_WR_IDBASE = 0x07;
    public static final int COMMAND_CODE_RD_IDBASE = 0x08;
    public static final int COMMAND_CODE_WR_REPEATER = 0x09;
    /**
     * From here the values are written in decimal but continue the same sequence, so 10 is 0x0A
     * and 22 is 0x16.
     */
    public static final int COMMAND_CODE_RD_REPEATER = 10;
    public static final int COMMAND_CODE_WR_FILTER_ADD = 11;
    public static final int COMMAND_CODE_WR_FILTER_DEL = 12;
    public static final int COMMAND_CODE_WR_FILTER_DEL_ALL = 13;
    public static final int COMMAND_CODE_WR_FILTER_ENABLE = 14;
    public static final int COMMAND_CODE_RD_FILTER = 15;
    public static final int COMMAND_CODE_WR_WAIT_MATURITY = 16;
    public static final int COMMAND_CODE_WR_SUBTEL = 17;
    public static final int COMMAND_CODE_WR_MEM = 18;
    public static final int COMMAND_CODE_RD_MEM = 19;
    public static final int COMMAND_CODE_RD_MEM_ADDRESS = 20;
    public static final int COMMAND_CODE_RD_SECURITY = 21;
    public static final int COMMAND_CODE_WR_SECURITY = 22;

    /**
     * Read out of the data payload once at construction and final, so it keeps that value even if
     * the shared payload array is later written to.
     */
    protected final byte commandCode;

    public EnOceanSerialDataCommonCommandMessage(byte[] rawData) {
        super(rawData);
        // getPayload returns the data section that the base constructor cut from the frame, so
        // this is frame byte 6, not the sync byte. For a frame with data length 1 whose byte 6 is
        // 0x03, commandCode becomes 3 and displays as the RD_VERSION label. A data length of 0
        // leaves an empty payload, and this index throws ArrayIndexOutOfBoundsException.
        this.commandCode = getPayload()[0];
    }


    /**
     * Passes the Aruba message's payload on as the raw frame, so that payload must hold the whole
     * EnOcean frame, from the sync byte through the final checksum.
     */
    public EnOceanSerialDataCommonCommandMessage(ArubaIoTSerialDataMessage message) {
        this(message.getPayload());
    }

    /**
     * Takes the header, arrays and checksums through the base copy constructor and copies the
     * command code directly, without reading the payload again.
     */
    public EnOceanSerialDataCommonCommandMessage(EnOceanSerialDataCommonCommandMessage copy) {
        super(copy);
        this.commandCode = copy.commandCode;
    }


    public byte getCommandCode() {
        return commandCode;
    }

    @Override
    public String getContentPreview(Context context) {
        return context.getString(
                R.string.fragments_server_serialdata_view_item_command_code, getCommandCodeString(context)
        );
    }

    /**
     * The cast holds when reached from the base equals, which calls compareBody only after
     * checking that both objects share a runtime class. super.compareBody compares both payload
     * arrays and the data checksum first, and the && stops on a mismatch there.
     */
    @Override
    protected boolean compareBody(EnOceanSerialDataMessage compare) {
        EnOceanSerialDataCommonCommandMessage that = (EnOceanSerialDataCommonCommandMessage) compare;

        return super.compareBody(compare) && Objects.equals(commandCode, that.commandCode);
    }

    /**
     * The int constants are valid byte case labels because every one is at most 22. A new code
     * above 0x7F would not compile here unless it is cast to byte. Codes with no case label,
     * including negative bytes, fall to the default branch.
     */
    public String getCommandCodeString(Context context) {
        switch (commandCode) {
            case COMMAND_CODE_WR_SLEEP:
                return context.getString(R.string.activity_serial_data_details_enocean_common_command_code_wr_sleep);
            case COMMAND_CODE_WR_RESET:
                return context.getString(R.string.activity_serial_data_details_enocean_common_command_code_wr_reset);
            case COMMAND_CODE_RD_VERSION:
                return context.getString(R.string.activity_serial_data_details_enocean_common_command_code_rd_version);
            case COMMAND_CODE_RD_SYS_LOG:
                return context.getString(R.string.activity_serial_data_details_enocean_common_command_code_rd_sys_log);
            case COMMAND_CODE_WR_SYS_LOG:
                return context.getString(R.string.activity_serial_data_details_enocean_common_command_code_wr_sys_log);
            case COMMAND_CODE_WR_BIST:
                return context.getString(R.string.activity_serial_data_details_enocean_common_command_code_wr_bist);
            case COMMAND_CODE_WR_IDBASE:
                return context.getString(R.string.activity_serial_data_details_enocean_common_command_code_wr_idbase);
            case COMMAND_CODE_RD_IDBASE:
                return context.getString(R.string.activity_serial_data_details_enocean_common_command_code_rd_idbase);
            case COMMAND_CODE_WR_REPEATER:
                return context.getString(R.string.activity_serial_data_details_enocean_common_command_code_wr_repeater);
            case COMMAND_CODE_RD_REPEATER:
                return context.getString(R.string.activity_serial_data_details_enocean_common_command_code_rd_repeater);
            case COMMAND_CODE_WR_FILTER_ADD:
                return context.getString(R.string.activity_serial_data_details_enocean_common_command_code_wr_filter_add);
            case COMMAND_CODE_WR_FILTER_DEL:
                return context.getString(R.string.activity_serial_data_details_enocean_common_command_code_wr_filter_del);
            case COMMAND_CODE_WR_FILTER_DEL_ALL:
                return context.getString(R.string.activity_serial_data_details_enocean_common_command_code_wr_filter_del_all);
            case COMMAND_CODE_WR_FILTER_ENABLE:
                return context.getString(R.string.activity_serial_data_details_enocean_common_command_code_wr_filter_enable);
            case COMMAND_CODE_RD_FILTER:
                return context.getString(R.string.activity_serial_data_details_enocean_common_command_code_rd_filter);
            case COMMAND_CODE_WR_WAIT_MATURITY:
                return context.getString(R.string.activity_serial_data_details_enocean_common_command_code_wr_wait_maturity);
            case COMMAND_CODE_WR_SUBTEL:
                return context.getString(R.string.activity_serial_data_details_enocean_common_command_code_wr_subtel);
            case COMMAND_CODE_WR_MEM:
                return context.getString(R.string.activity_serial_data_details_enocean_common_command_code_wr_mem);
            case COMMAND_CODE_RD_MEM:
                return context.getString(R.string.activity_serial_data_details_enocean_common_command_code_rd_mem);
            case COMMAND_CODE_RD_MEM_ADDRESS:
                return context.getString(R.string.activity_serial_data_details_enocean_common_command_code_rd_mem_address);
            case COMMAND_CODE_RD_SECURITY:
                return context.getString(R.string.activity_serial_data_details_enocean_common_command_code_rd_security);
            case COMMAND_CODE_WR_SECURITY:
                return context.getString(R.string.activity_serial_data_details_enocean_common_command_code_wr_security);
            // Any code without a case, including 0 and negative bytes, lands here. The single byte
            // is wrapped in an array for the hex helper, and its text becomes the format argument
            // of the unknown-code string.
            default:
                return context.getString(
                        R.string.activity_serial_data_details_enocean_common_command_code_unknown,
                        NorthboundUtils.convertByteToHex(new byte[]{ commandCode })
                );
        }
    }


    /**
     * Starts from the base class's list, which holds the generic header and payload card, and
     * appends one card with the decoded command label, so the generic card comes first.
     */
    @Override
    public ArrayList<CardViewAdapter> constructDetailsView(Activity buildContext) {
        ArrayList<CardViewAdapter> result = super.constructDetailsView(buildContext);

        result.add(new CardViewAdapter.Builder()
                .withHeader(
                        buildContext.getString(R.string.activity_serial_data_details_enocean_common_command_title),
                        R.drawable.ic_message_black_24dp
                )
                .withAdvancedDataView(
                        buildContext, buildContext.getString(R.string.activity_serial_data_details_enocean_common_command_code), getCommandCodeString(buildContext),
                        "enocean_common_command"
                )
                .build("enocean_common_command")
        );

        return result;
    }

    /**
     * Returns true to pair with the getContentPreview override, whereas the base class reports
     * false and returns a null preview.
     */
    @Override
    public boolean providesContentPreview() {
        return true;
    }
}
