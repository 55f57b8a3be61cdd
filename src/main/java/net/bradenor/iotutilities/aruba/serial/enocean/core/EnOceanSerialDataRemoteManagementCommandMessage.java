/*
 * Parses a remote management command serial message. The function number and manufacturer ID come
 * from the first four payload bytes. The destination ID, source ID, RSSI and delay flag come from
 * fixed offsets in the optional payload. These fields extend the parent's equality check. They
 * also feed a one-line list preview that shows function number and both IDs, and one details card
 * that is appended after the parent's cards.
 */
package net.bradenor.iotutilities.aruba.serial.enocean.core;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.serial.core.ArubaIoTSerialDataMessage;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.NorthboundUtils;
import net.bradenor.iotutilities.views.cardviewadapter.CardViewAdapter;

public class EnOceanSerialDataRemoteManagementCommandMessage extends EnOceanSerialDataMessage {

    /**
     * Combined from payload bytes 0 and 1 by DataUtils.resolveInteger. manufacturerID is built the
     * same way from bytes 2 and 3.
     */
    protected final int functionNumber;
    protected final int manufacturerID;
    protected final String destinationID;
    protected final String sourceID;
    protected final int rssi;
    protected final boolean sendWithDelay;

    /**
     * The payload needs at least 4 bytes and the optional payload at least 10, since index 9 is
     * read directly. Shorter arrays make construction throw.
     */
    public EnOceanSerialDataRemoteManagementCommandMessage(byte[] raw) {
        super(raw);

        //Construct params
        functionNumber = DataUtils.resolveInteger(getPayload()[0], getPayload()[1]);
        manufacturerID = DataUtils.resolveInteger(getPayload()[2], getPayload()[3]);
        // Optional-payload bytes 0 to 3 as hex. The source ID below takes the next four, bytes 4
        // to 7.
        destinationID = NorthboundUtils.convertByteToHex(Arrays.copyOfRange(getOptionalPayload(), 0, 4));
        sourceID = NorthboundUtils.convertByteToHex(Arrays.copyOfRange(getOptionalPayload(), 4, 8));
        // Read unsigned. For example, byte 0x50 gives 80, and getRSSI reports -80.
        rssi = Byte.toUnsignedInt(getOptionalPayload()[8]);
        // Only the exact value 0x01 counts as true. Any other byte, 0x02 included, means no delay.
        sendWithDelay = getOptionalPayload()[9] == (byte)0x01;
    }

    /**
     * Treats the Aruba message's payload as the full frame and parses it through the byte
     * constructor.
     */
    public EnOceanSerialDataRemoteManagementCommandMessage(ArubaIoTSerialDataMessage msg) {
        this(msg.getPayload());
    }

    /**
     * Copies the already parsed fields without re-reading any bytes.
     */
    public EnOceanSerialDataRemoteManagementCommandMessage(EnOceanSerialDataRemoteManagementCommandMessage msg) {
        super(msg);
        functionNumber = msg.functionNumber;
        manufacturerID = msg.manufacturerID;
        destinationID = msg.destinationID;
        sourceID = msg.sourceID;
        rssi = msg.rssi;
        sendWithDelay = msg.sendWithDelay;
    }

    public int getFunctionNumber() {
        return functionNumber;
    }

    public int getManufacturerID() {
        return manufacturerID;
    }

    public String getDestinationID() {
        return destinationID;
    }

    public String getSourceID() {
        return sourceID;
    }

    public int getRawRSSI() {
        return rssi;
    }

    public int getRSSI() {
        return -rssi;
    }

    public boolean shouldSendWithDelay() {
        return sendWithDelay;
    }

    /**
     * The cast requires msg to be of this same type; another subclass would throw
     * ClassCastException. All six fields must match as well as the parent's fields.
     */
    @Override
    protected boolean compareBody(EnOceanSerialDataMessage msg) {
        //Cast to the right format
        EnOceanSerialDataRemoteManagementCommandMessage compare = (EnOceanSerialDataRemoteManagementCommandMessage) msg;

        //Then compare all properties, starting with the properties of the parent(s)
        return super.compareBody(msg) && Objects.equals(this.functionNumber, compare.functionNumber) &&
                Objects.equals(this.manufacturerID, compare.manufacturerID) && Objects.equals(this.destinationID, compare.destinationID) &&
                Objects.equals(this.sourceID, compare.sourceID) && Objects.equals(this.rssi, compare.rssi) &&
                Objects.equals(this.sendWithDelay, compare.sendWithDelay);
    }

    @Override
    public boolean providesContentPreview() {
        return true;
    }

    @Override
    public String getContentPreview(Context context) {
        // The function number is formatted as a decimal int, and the two IDs appear as the hex
        // strings built in the constructor.
        return context.getString(R.string.fragments_server_serialdata_view_item_remote_management_command, functionNumber, destinationID, sourceID);
    }

    /**
     * Appends a single card after the parent's cards. RSSI is shown through getRSSI, so it is
     * negated, and the delay flag is shown as a checkbox.
     */
    @Override
    public ArrayList<CardViewAdapter> constructDetailsView(Activity context) {
        //We construct the adapter items via our parent
        ArrayList<CardViewAdapter> ret = super.constructDetailsView(context);

        //Then we add a generic representation of this generic message
        ret.add(new CardViewAdapter.Builder().withHeader(context.getString(R.string.activity_serial_data_details_enocean_remote_management_command_title), R.drawable.ic_message_black_24dp)
                .withAdvancedDataView(context, context.getString(R.string.activity_serial_data_details_enocean_remote_management_command_function_number), String.valueOf(functionNumber), "enocean_remote_management_command_function_number")
                .withAdvancedDataView(context, context.getString(R.string.activity_serial_data_details_enocean_remote_management_command_manufacturer_id), String.valueOf(manufacturerID), "enocean_remote_management_command_manufacturer_id")
                .withAdvancedDataView(context, context.getString(R.string.activity_serial_data_details_enocean_remote_management_command_destination_id), destinationID, "enocean_remote_management_command_destination_id")
                .withAdvancedDataView(context, context.getString(R.string.activity_serial_data_details_enocean_remote_management_command_source_id), sourceID, "enocean_remote_management_command_source_id")
                .withAdvancedDataView(context, context.getString(R.string.activity_serial_data_details_enocean_remote_management_command_rssi), String.valueOf(getRSSI()), "enocean_remote_management_command_rssi")
                .withCheckBoxDataView(context.getString(R.string.activity_serial_data_details_enocean_remote_management_command_send_with_delay), shouldSendWithDelay(), "enocean_remote_management_command_send_with_delay")
                .build("enocean_remote_management_command"));
        return ret;
    }
}
