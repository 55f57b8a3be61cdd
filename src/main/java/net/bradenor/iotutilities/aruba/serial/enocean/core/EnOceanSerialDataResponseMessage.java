/*
 * Handles a response serial message whose only own field is the return code in the first payload
 * byte. getResponseCodeString maps that code to a localized label, and both the list preview and
 * the single details card use that label. Equality adds the code to the parent's comparison.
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

public class EnOceanSerialDataResponseMessage extends EnOceanSerialDataMessage {

    /**
     * Signed first payload byte. Values 0 to 4 have named labels; every other value is shown as
     * unknown, with its hex form.
     */
    protected final byte responseCode;

    /**
     * Declared as byte so that they can serve directly as case labels in the switch on
     * responseCode.
     */
    public static final byte RESPONSE_CODE_OK = 0;
    public static final byte RESPONSE_CODE_ERROR = 1;
    public static final byte RESPONSE_CODE_NOT_SUPPORTED = 2;
    public static final byte RESPONSE_CODE_WRONG_PARAM = 3;
    public static final byte RESPONSE_CODE_OPERATION_DENIED = 4;

    /**
     * The payload must contain at least one byte, or reading index 0 throws.
     */
    public EnOceanSerialDataResponseMessage(byte[] raw) {
        super(raw);
        //Construct params
        responseCode = getPayload()[0];
    }

    /**
     * Parses the Aruba message's payload as the complete frame via the byte constructor.
     */
    public EnOceanSerialDataResponseMessage(ArubaIoTSerialDataMessage msg) {
        this(msg.getPayload());
    }

    /**
     * Copies the parsed code without re-reading bytes.
     */
    public EnOceanSerialDataResponseMessage(EnOceanSerialDataResponseMessage msg) {
        super(msg);
        responseCode = msg.responseCode;
    }

    public byte getResponseCode() {
        return responseCode;
    }

    @Override
    public boolean providesContentPreview() {
        return true;
    }

    @Override
    public String getContentPreview(Context context) {
        return context.getString(R.string.fragments_server_serialdata_view_item_response_code, getResponseCodeString(context));
    }

    /**
     * The cast assumes msg is a response message; anything else throws ClassCastException.
     */
    @Override
    protected boolean compareBody(EnOceanSerialDataMessage msg) {
        //Cast to the right format
        EnOceanSerialDataResponseMessage compare = (EnOceanSerialDataResponseMessage) msg;

        //Then compare all properties, starting with the properties of the parent(s)
        return super.compareBody(msg) && Objects.equals(this.responseCode, compare.responseCode);
    }

    /**
     * For example, a code of 3 returns the wrong-parameter label. A code of 0x7F matches no case
     * and falls to the default branch, which puts the hex of that byte into the unknown label.
     */
    public String getResponseCodeString(Context context) {
        switch (responseCode) {
            case RESPONSE_CODE_OK:
                return context.getString(R.string.activity_serial_data_details_enocean_response_code_ok);

            case RESPONSE_CODE_ERROR:
                return context.getString(R.string.activity_serial_data_details_enocean_response_code_error);

            case RESPONSE_CODE_NOT_SUPPORTED:
                return context.getString(R.string.activity_serial_data_details_enocean_response_code_not_supported);

            case RESPONSE_CODE_WRONG_PARAM:
                return context.getString(R.string.activity_serial_data_details_enocean_response_code_wrong_param);

            case RESPONSE_CODE_OPERATION_DENIED:
                return context.getString(R.string.activity_serial_data_details_enocean_response_code_operation_denied);

            default:
                return context.getString(R.string.activity_serial_data_details_enocean_response_code_unknown, NorthboundUtils.convertByteToHex(new byte[]{responseCode}));
        }
    }

    /**
     * Appends one card, holding the response code label, after the parent's cards.
     */
    @Override
    public ArrayList<CardViewAdapter> constructDetailsView(Activity context) {
        //We construct the adapter items via our parent
        ArrayList<CardViewAdapter> ret = super.constructDetailsView(context);

        //Then we add a generic representation of this generic message
        ret.add(new CardViewAdapter.Builder().withHeader(context.getString(R.string.activity_serial_data_details_enocean_response_title), R.drawable.ic_message_black_24dp)
                .withAdvancedDataView(context, context.getString(R.string.activity_serial_data_details_enocean_response_code), getResponseCodeString(context), "enocean_response_message_response_code")
                .build("enocean_response_message"));
        return ret;
    }
}
