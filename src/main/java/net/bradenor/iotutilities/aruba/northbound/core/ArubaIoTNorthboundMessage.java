/*
 * Pairs a decoded ArubaIotNb.Telemetry with the sender's IP and receive time; the base class keeps
 * the last two, and the telemetry is returned unchanged.
 */
package net.bradenor.iotutilities.aruba.northbound.core;

import fenvarex.ArubaIotNb;

import java.util.Date;

import net.bradenor.iotutilities.aruba.core.ArubaIoTMessage;

public class ArubaIoTNorthboundMessage extends ArubaIoTMessage
{
    private final ArubaIotNb.Telemetry data;

    public ArubaIoTNorthboundMessage(String ip, Date receivedAt, ArubaIotNb.Telemetry data)
    {
        super(ip, receivedAt);
        this.data = data;
    }

    public ArubaIotNb.Telemetry getTelemetryData()
    {
        return data;
    }
}
