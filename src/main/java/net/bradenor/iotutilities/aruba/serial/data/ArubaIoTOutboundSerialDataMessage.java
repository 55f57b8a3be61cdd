/*
 * Wraps a southbound serial data record as a serial data message. The USB device identifier and
 * the payload bytes are read from that record, and the message identifier is marked as outbound.
 */
package net.bradenor.iotutilities.aruba.serial.data;

import fenvarex.ArubaIotSbSerialData;

import java.util.Date;
import java.util.Objects;

import net.bradenor.iotutilities.aruba.core.ArubaIoTMetaData;
import net.bradenor.iotutilities.aruba.serial.core.ArubaIoTSerialDataMessage;
import net.bradenor.iotutilities.utils.CryptoUtils;

public class ArubaIoTOutboundSerialDataMessage extends ArubaIoTSerialDataMessage {

    private final ArubaIotSbSerialData.SbSerialData data;

    public ArubaIoTOutboundSerialDataMessage(String clientIP, Date receivedAt, ArubaIotSbSerialData.SbSerialData data, ArubaIoTMetaData metaData) {
        super(clientIP, receivedAt, metaData);

        this.data = data;
    }

    public ArubaIoTOutboundSerialDataMessage(ArubaIoTOutboundSerialDataMessage original) {
        super(original);

        this.data = original.data;
    }

    public ArubaIotSbSerialData.SbSerialData getSouthboundSerialData() {
        return data;
    }

    @Override
    public String getUSBIdentifier() {
        return this.getSouthboundSerialData().getSbDeviceId();
    }

    @Override
    public byte[] getPayload() {
        return this.getSouthboundSerialData().getSbSerialPayload().toByteArray();
    }

    /**
     * Runs from the base constructor, so it uses only a constant prefix and 12 random characters
     * from the hex alphabet, never the data field, which is still unassigned then.
     */
    @Override
    public String generateIdentifier() {
        return "serial_outbound_" + CryptoUtils.generateRandomString("0123456789abcdef", 12);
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

        ArubaIoTOutboundSerialDataMessage message = (ArubaIoTOutboundSerialDataMessage) compare;

        return Objects.equals(this.data, message.data);
    }
}
