package net.bradenor.iotutilities.aruba.iotconnector.core;

import java.util.Date;

import net.bradenor.iotutilities.services.IoTEndpointServerService;

import pb.InterfaceData;

/**
 * A snapshot of one message's header, client IP and receive time. Device counts are read live from
 * the data processor, except in a copy, which keeps the count of the moment it was made.
 */
public class ArubaIoTConnectorMetaData {
    private final String clientIP;
    private final InterfaceData.IoTInterface.Header headerData;
    private final Date receivedAt;
    private final Integer deviceCount;

    private ArubaIoTConnectorMetaData(String clientIP, InterfaceData.IoTInterface.Header headerData, Date receivedAt) {
        this.clientIP = clientIP;
        this.headerData = headerData;
        this.receivedAt = receivedAt;
        this.deviceCount = null;
    }

    /**
     * This is a shallow copy, so the header and the Date are shared with the original. The device
     * count is taken now, so a list differ can tell an older copy's count from a newer one's.
     */
    public ArubaIoTConnectorMetaData(ArubaIoTConnectorMetaData copy) {
        this.clientIP = copy.clientIP;
        this.headerData = copy.headerData;
        this.receivedAt = copy.receivedAt;
        this.deviceCount = copy.getDeviceCount();
    }

    public static ArubaIoTConnectorMetaData fromConnectorMessage(ArubaIoTConnectorMessage originMessage) {
        return new ArubaIoTConnectorMetaData(originMessage.getClientIP(), originMessage.getData().getHeader(), originMessage.getReceivedAt());
    }

    public String getClientIP() {
        return clientIP;
    }

    public InterfaceData.IoTInterface.Header getHeaderData() {
        return headerData;
    }

    public Date getReceivedAt() {
        return receivedAt;
    }

    /**
     * Counts the client's devices currently stored for this header's topic, which may differ from
     * the count in this message. Throws NullPointerException if the processor has no map for this
     * client, for example after wipeClientData. Returns 0 for other topics.
     */
    public int getDeviceCount() {
        if (deviceCount != null) return deviceCount;
        return headerData.getTopic().equals(InterfaceData.IoTInterface.Header.Topic.TOPIC_TELEMETRY) ? IoTEndpointServerService.getIoTConnectorDataProcessor().getTelemetryLiveData().getValue().get(this.getClientIP()).size() :
                headerData.getTopic().equals(InterfaceData.IoTInterface.Header.Topic.TOPIC_BLE_DATA) ? IoTEndpointServerService.getIoTConnectorDataProcessor().getBLEDataLiveData().getValue().get(this.getClientIP()).size() : 0;
    }

    /**
     * All three fields must be non-null, since they are dereferenced here. hashCode is not
     * overridden.
     */
    @Override
    public boolean equals(Object compare) {
        if (this == compare) return true;
        if (compare == null || getClass() != compare.getClass()) return false;

        ArubaIoTConnectorMetaData data = (ArubaIoTConnectorMetaData) compare;
        return this.headerData.equals(data.headerData) && this.clientIP.equals(data.clientIP) && this.receivedAt.equals(data.receivedAt);
    }
}
