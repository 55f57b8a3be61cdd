/*
 * Parses an EnOcean serial frame carried as the payload of an Aruba serial data message. Bytes 0
 * to 5 hold the header (sync byte, data length, optional length, packet type and header checksum),
 * followed by the data section, the optional section and a trailing data checksum.
 * isEnOceanSerialData is a quick shape check, validate checks the lengths and both CRC8 values,
 * and instantiateByType reads the packet type and builds the matching subclass. The constructors
 * do no checking of their own. Subclasses extend compareBody, constructDetailsView and the preview
 * methods with their own fields.
 */
package net.bradenor.iotutilities.aruba.serial.enocean.core;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.serial.core.ArubaIoTSerialDataMessage;
import net.bradenor.iotutilities.aruba.serial.data.ArubaIoTInboundSerialDataMessage;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.EnOceanSerialProfileInterpreter;
import net.bradenor.iotutilities.aruba.serial.exceptions.SerialDataChecksumException;
import net.bradenor.iotutilities.aruba.serial.exceptions.SerialDataException;
import net.bradenor.iotutilities.aruba.serial.exceptions.SerialDataLengthException;
import net.bradenor.iotutilities.utils.CryptoUtils;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.NorthboundUtils;
import net.bradenor.iotutilities.views.cardviewadapter.CardViewAdapter;

/**
 * Generic EnOcean serial packet, split into header, payload,
 * optional payload and checksums.
 */
public class EnOceanSerialDataMessage {

    /**
     * Declared as byte so they match packetType directly as switch labels. 0x08 is absent, so a
     * frame of that type reaches the unknown branches.
     */
    public static final byte PACKET_TYPE_RADIO_ERP1 = 0x01;
    public static final byte PACKET_TYPE_RESPONSE = 0x02;
    public static final byte PACKET_TYPE_RADIO_SUB_TEL = 0x03;
    public static final byte PACKET_TYPE_EVENT = 0x04;
    public static final byte PACKET_TYPE_COMMON_COMMAND = 0x05;
    public static final byte PACKET_TYPE_SMART_ACK_COMMAND = 0x06;
    public static final byte PACKET_TYPE_REMOTE_MAN_COMMAND = 0x07;
    public static final byte PACKET_TYPE_RADIO_MESSAGE = 0x09;
    public static final byte PACKET_TYPE_RADIO_ERP2 = 0x0A;

    /**
     * All fields are final and set once from the frame. The two lengths are stored as read from
     * the header, not measured from the arrays.
     */
    protected final byte syncByte;
    protected final int dataLength;
    protected final int optionalDataLength;
    protected final byte packetType;
    protected final byte CRC8HChecksum;
    protected final byte[] payload;
    protected final byte[] optionalPayload;
    protected final byte CRC8DChecksum;


    public EnOceanSerialDataMessage(byte[] rawData) {

        // assemble header
        this.syncByte = rawData[0];
        // DataUtils.resolveInteger combines the two header bytes after the sync byte into the data
        // length, which decides where the data section ends.
        this.dataLength = DataUtils.resolveInteger(rawData[1], rawData[2]);
        // Unsigned conversion keeps a length byte of 0x80 or more as 128 to 255 instead of a
        // negative int.
        this.optionalDataLength = Byte.toUnsignedInt(rawData[3]);
        this.packetType = rawData[4];
        this.CRC8HChecksum = rawData[5];
        // The data section is bytes 6 up to 6 + dataLength. For a 12-byte frame with data length 3
        // and optional length 2, payload is bytes 6 to 8, optionalPayload is bytes 9 to 10, and
        // byte 11 is the data checksum.
        this.payload = Arrays.copyOfRange(rawData, 6, dataLength + 6);
        // The optional section is cut by position, taking everything between the data section and
        // the last byte, so its size follows the frame length. On a frame that passes validate,
        // that size equals optionalDataLength.
        this.optionalPayload = Arrays.copyOfRange(rawData, dataLength + 6, rawData.length - 1);
        this.CRC8DChecksum = rawData[rawData.length - 1];
    }

    public EnOceanSerialDataMessage(ArubaIoTSerialDataMessage message) {
        this(message.getPayload());
    }

    /**
     * The header values are copied, but payload and optionalPayload refer to the same arrays as
     * the source. Writing into one object's arrays therefore changes the other's.
     */
    public EnOceanSerialDataMessage(EnOceanSerialDataMessage copy) {

        // pull header
        this.syncByte = copy.syncByte;
        this.dataLength = copy.dataLength;
        this.optionalDataLength = copy.optionalDataLength;
        this.packetType = copy.packetType;
        this.CRC8HChecksum = copy.CRC8HChecksum;
        this.payload = copy.payload;
        this.optionalPayload = copy.optionalPayload;
        this.CRC8DChecksum = copy.CRC8DChecksum;
    }

    /**
     * More than 6 bytes means at least the 6-byte header plus the trailing checksum, and the first
     * byte must equal the sync value 0x55. Any exception while reading the payload, such as a null
     * payload, yields false.
     */
    public static boolean isEnOceanSerialData(ArubaIoTSerialDataMessage message) {
        try {
            return (message.getPayload().length > 6 && message.getPayload()[0] == 0x55);
        }
        catch (Exception e) {
            return false;
        }
    }

    /**
     * A valid EnOcean Serial-wrapping consists of 7 bytes overhead
     * (due to the header and trailer) plus the data length and optional
     * data length bytes.
     * @param message The data to parse and lookup checksums, informational bytes etc.
     * @return True, if the data message could be validated positively. A SerialDataException otherwise.
     * @throws SerialDataException Implies a malformed or otherwise wrong serial data message.
     */
    public static boolean validate(ArubaIoTInboundSerialDataMessage message) throws SerialDataException {

        byte[] rawData = message.getPayload();
        // Data length 3 and optional length 2 give 7 + 3 + 2 = 12, so only a 12-byte frame passes.
        // Bytes 1 to 3 are read before this comparison, so a payload of fewer than 4 bytes throws
        // an index exception rather than SerialDataLengthException.
        int expectedLength = 7 + DataUtils.resolveInteger(rawData[1], rawData[2]) + Byte.toUnsignedInt(rawData[3]);

        if (rawData.length != expectedLength)
            throw new SerialDataLengthException(expectedLength, rawData.length);

        // The header checksum covers bytes 1 to 4, not the sync byte, and is compared with byte 5.
        // The long result is narrowed to its low 8 bits by byteValue, so it can be compared with
        // the signed stored byte.
        byte headerCRC8 = Long.valueOf(CryptoUtils.calculateCRC8WithTable(Arrays.copyOfRange(rawData, 1, 5), EnOceanSerialProfileInterpreter.CRC8_LOOKUP_TABLE)).byteValue();
        if (headerCRC8 != rawData[5])
            throw new SerialDataChecksumException("header", headerCRC8, rawData[5]);

        // The data checksum covers the data and optional sections together, from byte 6 through
        // the second-to-last byte, and is compared with the last byte.
        byte payloadCRC8 = Long.valueOf(CryptoUtils.calculateCRC8WithTable(Arrays.copyOfRange(rawData, 6, rawData.length - 1), EnOceanSerialProfileInterpreter.CRC8_LOOKUP_TABLE)).byteValue();
        if (payloadCRC8 != rawData[rawData.length - 1])
            throw new SerialDataChecksumException("payload", payloadCRC8, rawData[rawData.length - 1]);

        return true;
    }


    /**
     * Chooses the subclass by frame byte 4 without validating first. Radio sub-telegram, radio
     * message, ERP2 and unknown types fall to a plain EnOceanSerialDataMessage, which gives only
     * the generic card and no preview.
     */
    public static EnOceanSerialDataMessage instantiateByType(ArubaIoTSerialDataMessage message) {

        switch (message.getPayload()[4]) {
            case PACKET_TYPE_RADIO_ERP1:
                return new EnOceanSerialDataRadioMessage(message);
            case PACKET_TYPE_RESPONSE:
                return new EnOceanSerialDataResponseMessage(message);
            case PACKET_TYPE_COMMON_COMMAND:
                return new EnOceanSerialDataCommonCommandMessage(message);
            case PACKET_TYPE_EVENT:
                return new EnOceanSerialDataEventMessage(message);
            case PACKET_TYPE_REMOTE_MAN_COMMAND:
                return new EnOceanSerialDataRemoteManagementCommandMessage(message);
            case PACKET_TYPE_SMART_ACK_COMMAND:
                return new EnOceanSerialDataSmartAckCommandMessage(message);
            default:
                return new EnOceanSerialDataMessage(message);
        }

    }

    public byte getSyncByte() {
        return syncByte;
    }

    public int getDataLength() {
        return dataLength;
    }

    public int getOptionalDataLength() {
        return optionalDataLength;
    }

    public byte getPacketType() {
        return packetType;
    }

    public byte getCRC8HChecksum() {
        return CRC8HChecksum;
    }

    public byte[] getPayload() {
        return payload;
    }

    public byte[] getOptionalPayload() {
        return optionalPayload;
    }

    public byte getCRC8DChecksum() {
        return CRC8DChecksum;
    }

    @Override
    public boolean equals(Object compare) {

        if (this == compare) return true;
        // Requiring the exact same class makes this equals return false for a base instance
        // compared with a subclass instance holding the same bytes. It also lets compareBody
        // overrides cast their argument to their own type.
        if (compare == null || this.getClass() != compare.getClass()) return false;

        EnOceanSerialDataMessage that = (EnOceanSerialDataMessage) compare;

        // Header fields are compared first. compareBody, which subclasses override to add their
        // own fields, runs only when the header matches.
        return (compareHeader(that) && compareBody(that));
    }

    private boolean compareHeader(EnOceanSerialDataMessage compare) {

        return Objects.equals(syncByte, compare.syncByte) &&
                Objects.equals(dataLength, compare.dataLength) &&
                Objects.equals(optionalDataLength, compare.optionalDataLength) &&
                Objects.equals(packetType, compare.packetType) &&
                Objects.equals(CRC8HChecksum, compare.CRC8HChecksum);
    }

    /**
     * Arrays.equals compares the payload arrays by content rather than by identity.
     */
    protected boolean compareBody(EnOceanSerialDataMessage compare) {

        return Arrays.equals(payload, compare.payload) &&
                Arrays.equals(optionalPayload, compare.optionalPayload) &&
                Objects.equals(CRC8DChecksum, compare.CRC8DChecksum);
    }


    /**
     * Returns only a label without the numeric value. constructDetailsView appends the hex type in
     * parentheses, so unknown types still show their byte.
     */
    public String getPacketTypeString(Context context) {
        switch (packetType) {
            case PACKET_TYPE_RADIO_ERP1:
                return context.getString(R.string.activity_serial_data_details_enocean_generic_general_packet_type_radio_erp1);
            case PACKET_TYPE_RESPONSE:
                return context.getString(R.string.activity_serial_data_details_enocean_generic_general_packet_type_response);
            case PACKET_TYPE_RADIO_SUB_TEL:
                return context.getString(R.string.activity_serial_data_details_enocean_generic_general_packet_type_radio_sub_tel);
            case PACKET_TYPE_EVENT:
                return context.getString(R.string.activity_serial_data_details_enocean_generic_general_packet_type_event);
            case PACKET_TYPE_COMMON_COMMAND:
                return context.getString(R.string.activity_serial_data_details_enocean_generic_general_packet_type_common_command);
            case PACKET_TYPE_SMART_ACK_COMMAND:
                return context.getString(R.string.activity_serial_data_details_enocean_generic_general_packet_type_smart_ack_command);
            case PACKET_TYPE_REMOTE_MAN_COMMAND:
                return context.getString(R.string.activity_serial_data_details_enocean_generic_general_packet_type_remote_man_command);
            case PACKET_TYPE_RADIO_MESSAGE:
                return context.getString(R.string.activity_serial_data_details_enocean_generic_general_packet_type_radio_message);
            case PACKET_TYPE_RADIO_ERP2:
                return context.getString(R.string.activity_serial_data_details_enocean_generic_general_packet_type_radio_erp2);
            default:
                return context.getString(R.string.activity_serial_data_details_enocean_generic_general_packet_type_unknown);
        }
    }

    /**
     * Builds a fresh list holding one generic card with the header fields and both payload
     * sections in hex. Subclasses call this method and append their own cards to the returned
     * list.
     */
    public ArrayList<CardViewAdapter> constructDetailsView(Activity buildContext) {
        ArrayList<CardViewAdapter> result = new ArrayList<>();

        result.add(new CardViewAdapter.Builder()
                .withHeader(
                        buildContext.getString(R.string.activity_serial_data_details_enocean_generic_general_title),
                        R.drawable.ic_settings_black_24dp
                )
                .withAdvancedDataView(
                        buildContext, buildContext.getString(R.string.activity_serial_data_details_enocean_generic_general_sync_byte), NorthboundUtils.convertByteToHex(new byte[]{syncByte}),
                        "enocean_generic_general_sync_byte"
                )
                .withAdvancedDataView(
                        buildContext, buildContext.getString(R.string.activity_serial_data_details_enocean_generic_general_data_length), String.valueOf(dataLength),
                        "enocean_generic_general_data_length"
                )
                .withAdvancedDataView(
                        buildContext, buildContext.getString(R.string.activity_serial_data_details_enocean_generic_general_optional_data_length), String.valueOf(optionalDataLength),
                        "enocean_generic_general_optional_data_length"
                )
                .withAdvancedDataView(
                        buildContext, buildContext.getString(R.string.activity_serial_data_details_enocean_generic_general_packet_type), getPacketTypeString(buildContext) + " (" + NorthboundUtils.convertByteToHex(new byte[]{packetType}) + ")",
                        "enocean_generic_general_packet_type"
                )
                .withAdvancedDataView(
                        buildContext, buildContext.getString(R.string.activity_serial_data_details_enocean_generic_crc8h_checksum), NorthboundUtils.convertByteToHex(new byte[]{CRC8HChecksum}),
                        "enocean_generic_general_crc8h_checksum"
                )
                .withAdvancedDataView(
                        buildContext, buildContext.getString(R.string.activity_serial_data_details_enocean_generic_payload), NorthboundUtils.convertByteToHex(payload),
                        "enocean_generic_general_payload"
                )
                .withAdvancedDataView(
                        buildContext, buildContext.getString(R.string.activity_serial_data_details_enocean_generic_optional_payload), NorthboundUtils.convertByteToHex(optionalPayload),
                        "enocean_generic_general_optional_payload"
                )
                .build("enocean_generic_general")
        );

        return result;
    }

    /**
     * The base returns null here and false from providesContentPreview. The command and event
     * subclasses override both methods together.
     */
    public String getContentPreview(Context context) {
        return null;
    }

    public boolean providesContentPreview() {
        return false;
    }
}
