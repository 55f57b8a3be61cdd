/*
 * Sorts BLE advertisements from three sources (a local scan result, northbound telemetry and
 * northbound raw BLE data) into BLEAdvertiserInstance.BLEProtocol values. getBLEProtocols is the
 * single public entry point. It picks a private helper by the runtime type of its argument and,
 * for the northbound wrapper, by the type of the wrapped payload. It always returns at least one
 * element, falling back to Unknown.
 */
package net.bradenor.iotutilities.bluetooth.generic;

import android.os.ParcelUuid;

import fenvarex.ArubaIotNbBleData;
import fenvarex.ArubaIotNbTelemetry;
import fenvarex.ArubaIotTypes;

import java.util.ArrayList;

import net.bradenor.iotutilities.aruba.northbound.core.ArubaIoTNorthboundData;
import net.bradenor.iotutilities.bluetooth.advertising.BLEAdvertiserInstance;
import net.bradenor.iotutilities.bluetooth.advertising.IBeaconAdvertiserInstance;
import net.bradenor.iotutilities.bluetooth.scanning.BLEDevice;
import net.bradenor.iotutilities.utils.BluetoothUtils;

public class BLEParser {

    /**
     * The telemetry and BLE-data branches match the same wrapper class, so the check on the
     * wrapped instance decides which helper runs. Any other argument, including null, matches no
     * branch and yields just Unknown.
     */
    public static ArrayList<BLEAdvertiserInstance.BLEProtocol> getBLEProtocols(Object rawInstance){
        ArrayList<BLEAdvertiserInstance.BLEProtocol> reply = new ArrayList<>();

        if (rawInstance instanceof BLEDevice) {
            BLEDevice instance = (BLEDevice) rawInstance;
            reply.addAll(getBLEProtocolsFromBLEDevice(instance));
        }
        else if(rawInstance instanceof ArubaIoTNorthboundData.ArubaIoTNorthboundDataInstance &&
                ((ArubaIoTNorthboundData<?>.ArubaIoTNorthboundDataInstance) rawInstance).getInstance() instanceof ArubaIotNbTelemetry.Reported) {
            ArubaIoTNorthboundData<ArubaIotNbTelemetry.Reported>.ArubaIoTNorthboundDataInstance instance =
                    (ArubaIoTNorthboundData<ArubaIotNbTelemetry.Reported>.ArubaIoTNorthboundDataInstance) rawInstance;
            reply.addAll(getBLEProtocolsFromTelemetry(instance.getInstance()));
        }
        else if (rawInstance instanceof ArubaIoTNorthboundData.ArubaIoTNorthboundDataInstance &&
                ((ArubaIoTNorthboundData<?>.ArubaIoTNorthboundDataInstance) rawInstance).getInstance() instanceof ArubaIotNbBleData.BleData) {
            ArubaIoTNorthboundData<ArubaIotNbBleData.BleData>.ArubaIoTNorthboundDataInstance instance =
                    (ArubaIoTNorthboundData<ArubaIotNbBleData.BleData>.ArubaIoTNorthboundDataInstance) rawInstance;
            reply.addAll(getBLEProtocolsFromBLEData(instance.getInstance()));
        }

        // Telemetry can add nothing when no device class matches, and BLE data can add nothing
        // without an iBeacon pattern, so this keeps the list non-empty.
        if (reply.size() == 0){
            reply.add(BLEAdvertiserInstance.BLEProtocol.Unknown);
        }
        return reply;
    }

    /**
     * Returns exactly one protocol: the branches are tested in order, the first match wins, and
     * Unknown is the last resort. Only the first manufacturer data entry and the first service
     * UUID are examined.
     */
    private static ArrayList<BLEAdvertiserInstance.BLEProtocol> getBLEProtocolsFromBLEDevice(BLEDevice instance){
        ArrayList<BLEAdvertiserInstance.BLEProtocol> reply = new ArrayList<>();

        //TODO: Check for more protocols

        if (instance.getScanResult().getScanRecord().getManufacturerSpecificData() != null && instance.getScanResult().getScanRecord().getManufacturerSpecificData().size() > 0
                && instance.getScanResult().getScanRecord().getManufacturerSpecificData().keyAt(0)  == IBeaconAdvertiserInstance.APPLE_MANUFACTURER_ID
                && ((instance.getScanResult().getScanRecord().getManufacturerSpecificData().valueAt(0)) != null
                && (instance.getScanResult().getScanRecord().getManufacturerSpecificData().valueAt(0))[0] == 0x02
                && (instance.getScanResult().getScanRecord().getManufacturerSpecificData().valueAt(0))[1] == 0x15)) {
            // Counts as iBeacon when the first manufacturer entry uses the manufacturer ID
            // constant from IBeaconAdvertiserInstance and its data starts with 0x02 then 0x15.
            reply.add(BLEAdvertiserInstance.BLEProtocol.iBeacon);
        } else if (instance.getScanResult().getScanRecord().getServiceUuids() != null && instance.getScanResult().getScanRecord().getServiceUuids().size() > 0 &&
                instance.getScanResult().getScanRecord().getServiceUuids().get(0).getUuid().toString().toLowerCase().contains("fd6f")) {
            reply.add(BLEAdvertiserInstance.BLEProtocol.ExposureNotification);
        } else if (instance.getScanResult().getScanRecord().getServiceUuids() != null && instance.getScanResult().getScanRecord().getServiceUuids().size() > 0 &&
                instance.getScanResult().getScanRecord().getServiceUuids().get(0).getUuid().toString().toLowerCase().contains("fe0f")) {
            reply.add(BLEAdvertiserInstance.BLEProtocol.PhilipsHueLamp);
        } else if (instance.getScanResult().getScanRecord().getServiceUuids() != null && instance.getScanResult().getScanRecord().getServiceUuids().size() > 0 &&
                instance.getScanResult().getScanRecord().getServiceUuids().get(0).toString().toLowerCase().contains("0000-1000-8000-00805f9b34fb")) {
            // Unlike the two checks above, this one tests the ParcelUuid's own string form,
            // matching a fixed trailing segment rather than a short ID.
            reply.add(BLEAdvertiserInstance.BLEProtocol.EddyStoneTLM);
        } else {
            //todo: other protocol detections
            reply.add(BLEAdvertiserInstance.BLEProtocol.Unknown);
        }

        return reply;
    }

    /**
     * Maps each reported device class to a protocol, so one report can yield several entries;
     * classes with no case add nothing.
     */
    private static ArrayList<BLEAdvertiserInstance.BLEProtocol> getBLEProtocolsFromTelemetry(ArubaIotNbTelemetry.Reported instance) {
        ArrayList<BLEAdvertiserInstance.BLEProtocol> reply = new ArrayList<>();

        for(ArubaIotTypes.deviceClassEnum instanceclass : instance.getDeviceClassList()) {
            switch (instanceclass) {
                case iBeacon:
                    reply.add(BLEAdvertiserInstance.BLEProtocol.iBeacon);
                    break;
                case exposureNotification:
                    reply.add(BLEAdvertiserInstance.BLEProtocol.ExposureNotification);
                    break;
                case eddystone:
                    // An eddystone class becomes TLM when the sensors carry both temperature and
                    // voltage, and otherwise URL or UID from the first beacon's eddystone frame.
                    // If none of these hold, nothing is added for it.
                    if (instance.getSensors().hasTemperatureC() && instance.getSensors().hasVoltage()) {
                        reply.add(BLEAdvertiserInstance.BLEProtocol.EddyStoneTLM);
                    } else if (instance.getBeaconsCount() > 0 && instance.getBeacons(0).hasEddystone() && instance.getBeacons(0).getEddystone().hasUrl()) {
                        reply.add(BLEAdvertiserInstance.BLEProtocol.EddyStoneURL);
                    } else if (instance.getBeaconsCount() > 0 && instance.getBeacons(0).hasEddystone() && instance.getBeacons(0).getEddystone().hasUid()) {
                        reply.add(BLEAdvertiserInstance.BLEProtocol.EddyStoneUID);
                    }
                    break;
                //TODO: check for more protocols
            }
        }
        return reply;
    }

    private static ArrayList<BLEAdvertiserInstance.BLEProtocol> getBLEProtocolsFromBLEData(ArubaIotNbBleData.BleData instance) {
        ArrayList<BLEAdvertiserInstance.BLEProtocol> reply = new ArrayList<>();

        // BluetoothUtils searches the payload bytes for manufacturer data; only iBeacon is
        // detected from this source.
        byte[] rawData = instance.getData().toByteArray();

        if (BluetoothUtils.getManufacturerSpecificData(rawData) != null) {
            byte[] ibeaconData = BluetoothUtils.getManufacturerSpecificData(rawData);

            // Here the 0x02, 0x15 pattern sits at indexes 2 and 3, not 0 and 1 as in the
            // scan-record check, and the array must be longer than 20 bytes.
            if (ibeaconData != null && ibeaconData.length > 20 && ibeaconData[2] == 0x02 && ibeaconData[3] == 0x15) {
                reply.add(BLEAdvertiserInstance.BLEProtocol.iBeacon);
            }
        }

        return reply;
    }
}
