/*
 * Pairs a decoded connector protobuf message with the sending client's IP and receive time. From
 * these it derives a client IP and topic key, which the data processor uses for its metadata map.
 */
package net.bradenor.iotutilities.aruba.iotconnector.core;

import java.util.Date;

import net.bradenor.iotutilities.aruba.core.ArubaIoTMessage;

import pb.InterfaceData;

public class ArubaIoTConnectorMessage extends ArubaIoTMessage {
    private final InterfaceData.IoTInterface data;
    private String additionalIdentifier;

    public ArubaIoTConnectorMessage(String ip, Date receivedAt, InterfaceData.IoTInterface data) {
        super(ip, receivedAt);
        this.data = data;
        buildAdditionalIdentifier();
    }

    public ArubaIoTConnectorMessage(ArubaIoTConnectorMessage copy) {
        super(copy.getClientIP(), copy.getReceivedAt());
        // The key is copied rather than rebuilt, and both copies refer to the same protobuf
        // message.
        this.additionalIdentifier = copy.additionalIdentifier;
        this.data = copy.data;
    }

    public InterfaceData.IoTInterface getData() {
        return data;
    }

    public String getAdditionalIdentifier() {
        return additionalIdentifier;
    }

    public String buildAdditionalIdentifier() {
        this.additionalIdentifier = getClientIP() + "$" + data.getHeader().getTopic().name();
        return additionalIdentifier;
    }

    public int getDeviceCount() {
        switch(getData().getHeader().getTopic()) {
            case TOPIC_BLE_DATA:
                return getData().getBody().getBleRawDataCount();
            case TOPIC_TELEMETRY:
                return getData().getBody().getTelemetryCount();
        }
        // Any other topic returns -1, which sets it apart from a BLE or telemetry message with
        // zero records.
        return -1;
    }
}
