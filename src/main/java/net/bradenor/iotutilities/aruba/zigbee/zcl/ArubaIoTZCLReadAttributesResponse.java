/*
 * Decodes a ZCL Read Attributes response frame into one result per attribute ID and renders those
 * results as detail rows. After the three-byte header, the constructor walks the payload byte by
 * byte through a small state machine. For each record it reads a two-byte ID (low byte first),
 * then a status byte, then, for successful reads, a type byte and a data field whose length
 * depends on the type. Each finished record becomes a `ReadAttributeResult` stored in a map keyed
 * by ID. Typed accessors on the result turn its raw bytes into numbers, booleans or text.
 */
package net.bradenor.iotutilities.aruba.zigbee.zcl;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.zigbee.core.ArubaIoTInboundZigBeeMessage;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.NorthboundUtils;
import net.bradenor.iotutilities.views.cardviewadapter.CardViewAdapter;

public class ArubaIoTZCLReadAttributesResponse extends ArubaIoTZCLResponse {

    /**
     * `isMessage` matches a frame on this value at byte 0 and `COMMAND_ID` at byte 2.
     */
    public static final byte FRAME_CONTROL_FIELD = DataUtils.byteHex("18");

    public static final byte COMMAND_ID = DataUtils.byteHex("01");


    public static final byte READ_STATUS_SUCCESS = DataUtils.byteHex("00");

    /**
     * Any status other than success is shown as not supported in the details view.
     */
    public static final byte READ_STATUS_UNSUPPORTED = DataUtils.byteHex("86");


    /**
     * The type code sets how many data bytes follow: one for boolean, 8-bit unsigned and 8-bit
     * enum, two for 16-bit unsigned, and a length-prefixed run for character strings.
     */
    private static final byte READ_TYPE_BOOLEAN = DataUtils.byteHex("10");

    private static final byte READ_TYPE_8_BIT_UNSIGNED_INTEGER = DataUtils.byteHex("20");

    private static final byte READ_TYPE_16_BIT_UNSIGNED_INTEGER = DataUtils.byteHex("21");

    private static final byte READ_TYPE_8_BIT_ENUMERATION = DataUtils.byteHex("30");

    private static final byte READ_TYPE_CHARACTER_STRING = DataUtils.byteHex("42");


    /**
     * Keyed by attribute ID, so a repeated ID overwrites the earlier result. Because this is a
     * HashMap, iteration order need not match payload order.
     */
    private final Map<String, ReadAttributeResult> readAttributes = new HashMap<>();


    public ArubaIoTZCLReadAttributesResponse(int source, int destination, String profileID, String clusterID, byte[] payload) {
        super(source, destination, profileID, clusterID, payload);

        // Payloads of three bytes or fewer carry no records and leave the map empty.
        if (payload.length > 3) {
            // Parser state: the ID is built over two bytes, and -1 marks a status or type that has
            // not been read yet.
            String currentAttribute = null;
            byte currentReadStatus = -1;
            byte currentReadType = -1;
            byte[] currentData = new byte[0];

            // Drops the three header bytes so that index 0 is the first byte of the first record.
            byte[] responsePayload = Arrays.copyOfRange(payload, 3, payload.length);

            for (int i = 0; i < responsePayload.length; i++) {
                // The first two bytes of a record form the ID, and the second byte is prepended,
                // so the bytes 0x34 0x12 give "1234".
                if (currentAttribute == null || currentAttribute.length() != 4) {
                    if (currentAttribute == null) {
                        currentAttribute = NorthboundUtils.convertByteToHex(new byte[]{responsePayload[i]});
                    } else {
                        currentAttribute = NorthboundUtils.convertByteToHex(new byte[]{responsePayload[i]}) + currentAttribute;
                    }
                } else if (currentReadStatus == -1) {
                    currentReadStatus = responsePayload[i];

                    // An unsupported record has no type or data, so it is stored with type -1 and
                    // empty data, and the next byte starts a new ID.
                    if (currentReadStatus == READ_STATUS_UNSUPPORTED) {
                        readAttributes.put(currentAttribute, new ReadAttributeResult(currentAttribute, currentReadStatus, (byte) -1, new byte[]{}));

                        currentAttribute = null;
                        currentData = new byte[]{};
                        currentReadStatus = -1;
                        currentReadType = -1;
                    }
                } else if (currentReadType == -1) {
                    // After a success status, the next byte is the data type.
                    currentReadType = responsePayload[i];
                } else if (currentData.length == 0 && currentReadStatus == READ_STATUS_SUCCESS) {
                    // Example: the record bytes 00 00 00 20 05 give ID "0000", status success,
                    // type 0x20 and data {0x05}, which `int8Value` reads as 5.
                    if (currentReadType == READ_TYPE_BOOLEAN || currentReadType == READ_TYPE_8_BIT_UNSIGNED_INTEGER || currentReadType == READ_TYPE_8_BIT_ENUMERATION) {
                        currentData = new byte[]{responsePayload[i]};

                        readAttributes.put(currentAttribute, new ReadAttributeResult(currentAttribute, currentReadStatus, currentReadType, currentData));

                        currentAttribute = null;
                        currentData = new byte[]{};
                        currentReadStatus = -1;
                        currentReadType = -1;
                    } else if (currentReadType == READ_TYPE_16_BIT_UNSIGNED_INTEGER) {
                        // Keeps both bytes in wire order; `int16Value` reorders them.
                        currentData = new byte[]{responsePayload[i], responsePayload[i + 1]};

                        //The second data byte is consumed as well
                        i++;

                        readAttributes.put(currentAttribute, new ReadAttributeResult(currentAttribute, currentReadStatus, currentReadType, currentData));

                        currentAttribute = null;
                        currentData = new byte[]{};
                        currentReadStatus = -1;
                        currentReadType = -1;
                    } else if (currentReadType == READ_TYPE_CHARACTER_STRING) {
                        // The first byte is the string length; the characters follow it.
                        int messageLength = Math.min(responsePayload[i] & 0xFF, responsePayload.length - i - 1);

                        // The length is capped at the bytes remaining, so a length byte of 5 with
                        // only 3 bytes left copies 3.
                        currentData = new byte[messageLength];

                        System.arraycopy(responsePayload, i + 1, currentData, 0, messageLength);

                        readAttributes.put(currentAttribute, new ReadAttributeResult(currentAttribute, currentReadStatus, currentReadType, currentData));

                        currentAttribute = null;
                        currentData = new byte[]{};
                        currentReadStatus = -1;
                        currentReadType = -1;

                        //The characters after the length byte are consumed as well
                        i += messageLength;
                    } else {
                        //Unknown data types are stored without data; their length is unknown, so parsing stops here
                        readAttributes.put(currentAttribute, new ReadAttributeResult(currentAttribute, currentReadStatus, currentReadType, currentData));

                        currentAttribute = null;
                        currentData = new byte[]{};
                        currentReadStatus = -1;
                        currentReadType = -1;

                        break;
                    }
                }
            }
        }
    }

    /**
     * Takes the endpoints and the profile and cluster IDs from the report's E2Pc fields,
     * converting the IDs to hex, and uses the report payload as the frame bytes.
     */
    public ArubaIoTZCLReadAttributesResponse(ArubaIoTInboundZigBeeMessage inboundMessage) {
        this(inboundMessage.getInboundMessage().getReport().getE2Pc().getSourceEndpoint(),
                inboundMessage.getInboundMessage().getReport().getE2Pc().getDestination().getEndpoint(),
                NorthboundUtils.convertZigBeeIdentifierToHex(inboundMessage.getInboundMessage().getReport().getE2Pc().getDestination().getProfileId()),
                NorthboundUtils.convertZigBeeIdentifierToHex(inboundMessage.getInboundMessage().getReport().getE2Pc().getDestination().getClusterId()),
                inboundMessage.getInboundMessage().getReport().getPayload().toByteArray());
    }


    public static boolean isMessage(byte[] message) {
        // Checks the length before indexing, so arrays shorter than the header return false
        // instead of throwing.
        return message.length >= 3 && message[0] == FRAME_CONTROL_FIELD && message[2] == COMMAND_ID;
    }


    public Map<String, ReadAttributeResult> getReadAttributes() {
        return readAttributes;
    }


    /**
     * The index in each label counts entries in map iteration order, not their position in the
     * payload.
     */
    public CardViewAdapter getDetailsView(Context context) {
        CardViewAdapter.Builder builder = new CardViewAdapter.Builder();

        builder.withHeader(context.getString(R.string.activity_zigbee_message_details_inbound_readattributes), R.drawable.ic_baseline_file_download_24);

        int i = 0;

        for (ReadAttributeResult attributeResult : getReadAttributes().values()) {
            // Successful reads show the ID and the raw data bytes in hex; any other status shows
            // "Attribute not supported".
            builder.withAdvancedDataView(context,
                    context.getString(R.string.activity_zigbee_message_details_inbound_readattributes_attribute, i),
                    attributeResult.getAttributeID() + " - " + (attributeResult.getStatus() == READ_STATUS_SUCCESS ? NorthboundUtils.convertByteToHex(attributeResult.getData()) : "Attribute not supported"),
                    "zcl_response_read_attributes_attribute_" + i);

            i++;
        }

        return builder.build("zcl_response_read_attributes");
    }


    /**
     * Holds one decoded record. Its data is empty for unsupported attributes and for types the
     * parser does not size.
     */
    public static class ReadAttributeResult {

        private final String attributeID;

        private final byte status;

        private final byte dataType;

        private final byte[] data;


        public ReadAttributeResult(String attributeID, byte status, byte dataType, byte[] data) {
            this.attributeID = attributeID;
            this.status = status;
            this.dataType = dataType;
            this.data = data;
        }

        public String getAttributeID() {
            return attributeID;
        }

        public byte getStatus() {
            return status;
        }

        public byte getDataType() {
            return dataType;
        }

        public byte[] getData() {
            return data;
        }


        /**
         * Reads the byte unsigned, so 0xFF gives 255. Every accessor indexes `data`, so each one
         * throws on empty data; call them only for a successful read of the matching type.
         */
        public int int8Value() {
            return data[0] & 0xFF;
        }

        public int int16Value() {
            // Passes the two bytes to `resolveInteger` in reverse array order, second byte first.
            return DataUtils.resolveInteger(data[1], data[0]);
        }

        public boolean booleanValue() {
            // Only a byte equal to exactly 1 is true; 0 and every other value give false.
            return data[0] == 1;
        }

        public String stringValue() {
            // Decodes the bytes as UTF-8; malformed sequences are replaced, not rejected.
            return new String(data, StandardCharsets.UTF_8);
        }

        public int enumeration8Value() {
            // Returns the byte signed, so 0x80 gives -128, unlike `int8Value`.
            return data[0];
        }
    }

}
