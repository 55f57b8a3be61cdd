/*
 * Wraps a northbound serial data record as a serial data message. The USB device identifier and
 * the payload bytes are read from that record, and the message identifier is marked as inbound.
 */
package net.bradenor.iotutilities.aruba.serial.data;

import fenvarex.ArubaIotNbSerialData;

import java.util.Date;
import java.util.Objects;

import net.bradenor.iotutilities.aruba.core.ArubaIoTMetaData;
import net.bradenor.iotutilities.aruba.serial.core.ArubaIoTSerialDataMessage;
import net.bradenor.iotutilities.utils.CryptoUtils;

public class ArubaIoTInboundSerialDataMessage extends ArubaIoTSerialDataMessage {

    private final ArubaIotNbSerialData.NbSerialData data;

    public ArubaIoTInboundSerialDataMessage(String clientIP, Date receivedAt, ArubaIotNbSerialData.NbSerialData data, ArubaIoTMetaData metaData) {
        super(clientIP, receivedAt, metaData);

        this.data = data;
    }

    public ArubaIoTInboundSerialDataMessage(ArubaIoTInboundSerialDataMessage original) {
        super(original);

        this.data = original.data;
    }

    public ArubaIotNbSerialData.NbSerialData getNorthboundSerialData() {
        return data;
    }

    @Override
    public String getUSBIdentifier() {
        return this.getNorthboundSerialData().getNbDeviceId();
    }

    @Override
    public byte[] getPayload() {
        return this.getNorthboundSerialData().getNbSerialPayload().toByteArray();
    }

    /**
     * Runs from the base constructor, so it uses only a constant prefix and 12 random characters
     * from the hex alphabet, never the data field, which is still unassigned then.
     */
    @Override
    public String generateIdentifier() {
        return "serial_inbound_" + CryptoUtils.generateRandomString("0123456789abcdef", 12);
    }

    /**
     * The cast cannot fail, because super.equals has already returned false unless both objects
     * share the same class.
     */
    @Override
    public boolean equals(Object compare) {

        if(!super.equals(compare)) {
            return false;
        }

        ArubaIoTInboundSerialDataMessage message = (ArubaIoTInboundSerialDataMessage) compare;

        return Objects.equals(this.data, message.data);
    }
}
