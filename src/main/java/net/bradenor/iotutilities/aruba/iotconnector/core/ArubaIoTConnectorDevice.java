/*
 * Wraps one telemetry or raw BLE protobuf record together with its device MAC, resolved through
 * NorthboundUtils, which serves as its identifier. Instances come only from the two factory
 * methods, one per record kind, and are stored in the data processor's per-client device maps.
 */
package net.bradenor.iotutilities.aruba.iotconnector.core;

import com.google.protobuf.GeneratedMessageLite;

import net.bradenor.iotutilities.utils.NorthboundUtils;

import pb.InterfaceDataBle;
import pb.InterfaceDataTelemetry;

public class ArubaIoTConnectorDevice {
    private final String identifier;
    /**
     * The common protobuf lite base type lets one class hold either record kind.
     */
    private final GeneratedMessageLite dataInstance;

    private ArubaIoTConnectorDevice(String identifier, GeneratedMessageLite dataInstance) {
        this.identifier = identifier;
        this.dataInstance = dataInstance;
    }

    public static ArubaIoTConnectorDevice fromTelemetry(InterfaceDataTelemetry.Telemetry origin) {
        return new ArubaIoTConnectorDevice(NorthboundUtils.resolveMacAddress(origin.getMetaData().getIotDeviceAddress().getIotDeviceMac()), origin);
    }

    public static ArubaIoTConnectorDevice fromBleData(InterfaceDataBle.BleData origin) {
        return new ArubaIoTConnectorDevice(NorthboundUtils.resolveMacAddress(origin.getBleDeviceAddress().getIotDeviceMac()), origin);
    }

    public String getIdentifier() {
        return identifier;
    }

    public GeneratedMessageLite getDeviceInstance() {
        return dataInstance;
    }

    @Override
    public boolean equals(Object compare) {
        if (this == compare) return true;
        if (compare == null || getClass() != compare.getClass()) return false;

        ArubaIoTConnectorDevice device = (ArubaIoTConnectorDevice) compare;
        // A telemetry record and a BLE record of the same device never compare equal because their
        // classes differ. Otherwise both the identifier and the record's own equality must match.
        if (this.getDeviceInstance().getClass() != device.getDeviceInstance().getClass()) {
            return false;
        }
        return this.getIdentifier().equals(device.getIdentifier()) && this.getDeviceInstance().equals(device.getDeviceInstance());
    }

}
