/*
 * Snapshots where a sensor report came from: the connecting client's IP, the reporter's IPv4
 * address, its MAC passed through NorthboundUtils.resolveMacAddress, its name, and the wall-clock
 * millisecond at which the object was built. The two factories read the same reporter fields, one
 * from an incoming northbound message and one from an already tracked sensor, so both paths yield
 * comparable metadata.
 */
package net.bradenor.iotutilities.aruba.core;

import android.icu.util.Calendar;

import java.util.Objects;

import net.bradenor.iotutilities.aruba.data.ArubaIoTSensor;
import net.bradenor.iotutilities.aruba.northbound.core.ArubaIoTNorthboundMessage;
import net.bradenor.iotutilities.utils.NorthboundUtils;

public class ArubaIoTMetaData {

    private final String clientIP;
    private final String sensorIP;
    private final String sensorMAC;
    private final String sensorName;
    private final long receivedAt;

    public ArubaIoTMetaData(String cip, String sip, String sMac, String sName) {
        this.clientIP = cip;
        this.sensorIP = sip;
        this.sensorMAC = sMac;
        this.sensorName = sName;
        // Stamped at construction rather than taken from the message, so it records when this
        // object was made.
        this.receivedAt = Calendar.getInstance().getTimeInMillis();
    }

    public static ArubaIoTMetaData fromMessage(ArubaIoTNorthboundMessage data) {
        return new ArubaIoTMetaData(
                data.getClientIP(),
                data.getTelemetryData().getReporter().getIpv4(),
                NorthboundUtils.resolveMacAddress(data.getTelemetryData().getReporter().getMac()),
                data.getTelemetryData().getReporter().getName());
    }

    public static ArubaIoTMetaData fromSensor(ArubaIoTSensor sensorInstance) {
        return new ArubaIoTMetaData(
                sensorInstance.getClientIPAddress(),
                sensorInstance.getReporterInstance().getIpv4(),
                NorthboundUtils.resolveMacAddress(sensorInstance.getReporterInstance().getMac()),
                sensorInstance.getReporterInstance().getName()
        );
    }

    public String getClientIP() {
        return clientIP;
    }

    public String getSensorIP() {
        return sensorIP;
    }

    public String getSensorMac() {
        return sensorMAC;
    }

    public String getSensorName() {
        return sensorName;
    }

    public long getReceivedAt() {
        return receivedAt;
    }

    @Override
    public boolean equals(Object compare) {
        if (this == compare) return true;
        if (compare == null || getClass() != compare.getClass()) return false;
        var toCompare = ((ArubaIoTMetaData) compare);
        // The timestamp is part of equality, so two instances with identical addresses built a
        // millisecond apart are not equal; Objects.equals boxes both longs and compares them by
        // value.
        return clientIP.equals(toCompare.clientIP) &&
                sensorIP.equals(toCompare.sensorIP) &&
                sensorMAC.equals(toCompare.sensorMAC) &&
                sensorName.equals(toCompare.sensorName) && Objects.equals(receivedAt, toCompare.receivedAt);
    }
}
