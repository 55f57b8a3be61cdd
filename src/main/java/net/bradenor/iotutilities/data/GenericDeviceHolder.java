/*
 * Turns Aruba northbound telemetry or BLE data into one uniform record: a device identifier, an
 * optional name and a map of sensor MAC to sensor name. The fromTelemetry and fromBLEData
 * factories take the identifier from the source and call collectSensors, which walks every data
 * instance of that source. Only the telemetry path resolves a name, by scanning instances for a
 * local name. The BLE path always uses the empty string. The list variants map each element
 * through the single-item factory, keeping the input order. equals treats two holders as equal
 * only when all three fields match.
 */
package net.bradenor.iotutilities.data;

import fenvarex.ArubaIotNbTelemetry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import net.bradenor.iotutilities.aruba.northbound.core.ArubaIoTNorthboundData;
import net.bradenor.iotutilities.aruba.northbound.data.ArubaIoTBLEData;
import net.bradenor.iotutilities.aruba.northbound.data.ArubaIoTTelemetryData;
import net.bradenor.iotutilities.utils.DataUtils;

/**
 * Holds generic data of devices.
 */

public class GenericDeviceHolder {

    private final String deviceMac, deviceName;
    /**
     * Keyed by sensor MAC with the sensor name as value; when two instances report the same MAC,
     * the one put last wins.
     */
    private final Map<String, String> deviceSensors;

    public GenericDeviceHolder(final String deviceMac, final String deviceName, final Map<String, String> deviceSensors) {
        this.deviceMac = deviceMac;
        this.deviceName = deviceName;
        this.deviceSensors = deviceSensors;
    }

    /**
     * Copies the field references, so both holders share the same sensor map object, and a change
     * made through one is seen through the other.
     */
    public GenericDeviceHolder(final GenericDeviceHolder compare) {
        this.deviceMac = compare.deviceMac;
        this.deviceName = compare.deviceName;
        this.deviceSensors = compare.deviceSensors;
    }

    public String getDeviceMac() {
        return this.deviceMac;
    }

    public boolean hasDeviceName() {
        return DataUtils.validateString(this.deviceName);
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public Map<String, String> getDeviceSensors() {
        return this.deviceSensors;
    }

    public static GenericDeviceHolder fromTelemetry(final ArubaIoTTelemetryData telemetryInstance) {
        return new GenericDeviceHolder(telemetryInstance.getIdentifier(),
                                       resolveInstanceName(telemetryInstance),
                                       collectSensors(telemetryInstance));
    }

    /**
     * Returns a new ArrayList in the same order as the input; an empty input gives an empty list.
     */
    public static ArrayList<GenericDeviceHolder> fromTelemetryList(final ArrayList<ArubaIoTTelemetryData> telemetryList) {
        return telemetryList.stream()
                .map(GenericDeviceHolder::fromTelemetry)
                .collect(Collectors.toCollection(ArrayList::new));
    }

    public static GenericDeviceHolder fromBLEData(final ArubaIoTBLEData bleDataInstance) {
        // The BLE path resolves no name, so the name is always the empty string here.
        return new GenericDeviceHolder(bleDataInstance.getIdentifier(),
                                       "",
                                       collectSensors(bleDataInstance));
    }

    public static ArrayList<GenericDeviceHolder> fromBLEDataList(final ArrayList<ArubaIoTBLEData> bleDataList) {
        return bleDataList.stream()
                .map(GenericDeviceHolder::fromBLEData)
                .collect(Collectors.toCollection(ArrayList::new));
    }

    private static Map<String, String> collectSensors(final ArubaIoTNorthboundData northboundData) {
        Map<String, String> tmpSensorMap = new HashMap<>();

        northboundData.getDataInstances()
                .forEach((dataInstance) -> {
                    // Each element is cast before its metadata is read; an element of any other
                    // type would throw ClassCastException.
                    ArubaIoTNorthboundData.ArubaIoTNorthboundDataInstance tmpInstance =
                            (ArubaIoTNorthboundData.ArubaIoTNorthboundDataInstance) dataInstance;
                    tmpSensorMap.put(tmpInstance.getMetaData().getSensorMac(),
                                     tmpInstance.getMetaData().getSensorName());
                });

        return tmpSensorMap;
    }

    /**
     * Returns the first instance, in iteration order, whose Reported payload has a local name that
     * DataUtils.validateString accepts.
     */
    private static String resolveInstanceName(final ArubaIoTTelemetryData instance) {
        // as soon as the first valid local name is found, this is used
        for (ArubaIoTNorthboundData.ArubaIoTNorthboundDataInstance dataInstance : instance.getDataInstances()) {
            // hasLocalName is checked before the value is read, so an unset field is skipped
            // rather than validated.
            if (((ArubaIotNbTelemetry.Reported) dataInstance.getInstance()).hasLocalName() &&
                    DataUtils.validateString(((ArubaIotNbTelemetry.Reported) dataInstance.getInstance()).getLocalName())) {
                return ((ArubaIotNbTelemetry.Reported) dataInstance.getInstance()).getLocalName();
            }
        }

        // The empty string, not null, is returned when no instance qualifies, so names from this
        // path are never null.
        return "";
    }

    @Override
    public boolean equals(final Object compare) {
        if(this == compare)
            return true;

        // The getClass comparison means a subclass instance is never equal to a plain
        // GenericDeviceHolder.
        if(compare == null || getClass() != compare.getClass())
            return false;

        GenericDeviceHolder tmpCompare = (GenericDeviceHolder) compare;

        return this.deviceMac.equals(tmpCompare.deviceMac) &&
                this.deviceName.equals(tmpCompare.deviceName) &&
                this.deviceSensors.equals(tmpCompare.deviceSensors);
    }

}
