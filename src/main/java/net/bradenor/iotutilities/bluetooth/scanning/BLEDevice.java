/*
 * Wraps one scan result together with the manufacturer name and receive time that BLEDataProcessor
 * fills in later, and turns the raw fields into display strings through string resources. Equality
 * covers all three fields, and the list adapter's diff depends on that.
 */
package net.bradenor.iotutilities.bluetooth.scanning;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.content.Context;

import java.util.Date;
import java.util.Objects;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.bluetooth.advertising.BLEAdvertiserInstance;
import net.bradenor.iotutilities.bluetooth.generic.BLEParser;

public class BLEDevice {
    /**
     * Set once; manufacturer and receivedAt are the only fields that change.
     */
    private final ScanResult information;
    private String manufacturer;
    private Date receivedAt;

    public BLEDevice(ScanResult deviceInformation) {
        information = deviceInformation;
    }

    /**
     * Copies the three fields; the ScanResult reference is shared with the source, not duplicated.
     */
    public BLEDevice(BLEDevice duplicateSource) {
        this.information = duplicateSource.information;
        this.manufacturer = duplicateSource.manufacturer;
        this.receivedAt = duplicateSource.receivedAt;
    }

    public ScanResult getScanResult() {
        return information;
    }

    /**
     * Maps the platform device type to a label, with a separate fallback label for values outside
     * the four known constants. SecurityException is caught because the platform throws it when a
     * required Bluetooth permission is missing.
     */
    public String getTypeString(Context attachedContext) {
        try {
            switch (getScanResult().getDevice().getType()) {
                case BluetoothDevice.DEVICE_TYPE_CLASSIC:
                    return attachedContext.getString(R.string.bluetooth_types_classic);
                case BluetoothDevice.DEVICE_TYPE_DUAL:
                    return attachedContext.getString(R.string.bluetooth_types_dual);
                case BluetoothDevice.DEVICE_TYPE_LE:
                    return attachedContext.getString(R.string.bluetooth_types_le);
                case BluetoothDevice.DEVICE_TYPE_UNKNOWN:
                    return attachedContext.getString(R.string.bluetooth_types_unknown);
                default:
                    return attachedContext.getString(R.string.bluetooth_types_unknown_null);
            }
        }
        catch (SecurityException exception) {
            return attachedContext.getString(R.string.bluetooth_types_error);
        }
    }

    /**
     * Same pattern as getTypeString, applied to the bond state.
     */
    public String getBondString(Context attachedContext) {
        try {
            switch (getScanResult().getDevice().getBondState()) {
                case BluetoothDevice.BOND_BONDED:
                    return attachedContext.getString(R.string.bluetooth_bond_bonded);
                case BluetoothDevice.BOND_BONDING:
                    return attachedContext.getString(R.string.bluetooth_bond_bonding);
                case BluetoothDevice.BOND_NONE:
                    return attachedContext.getString(R.string.bluetooth_bond_none);
                default:
                    return attachedContext.getString(R.string.bluetooth_bond_unknown);
            }
        }
        catch (SecurityException exception) {
            return attachedContext.getString(R.string.bluetooth_bond_error);
        }
    }

    /**
     * Labels only the first protocol BLEParser returns. Only iBeacon and ExposureNotification have
     * their own text; every other protocol reads as unknown. The parser's list must not be empty,
     * or get(0) throws.
     */
    public String getProtocolString(Context attachedContext) {
        switch (BLEParser.getBLEProtocols(this).get(0)) {
            case iBeacon:
                return  attachedContext.getString(R.string.bluetooth_protocol_ibeacon);
            case ExposureNotification:
                return attachedContext.getString(R.string.bluetooth_protocol_exposure);
            default:
                return attachedContext.getString(R.string.bluetooth_protocol_unknown);
        }
    }

    /**
     * For example, an RSSI of -67 gives "-67dBm".
     */
    public String getRSSIString() {
        return getScanResult().getRssi() + "dBm";
    }

    public String getDataStatus(Context attachedContext) {
        switch (getScanResult().getDataStatus()) {
            case ScanResult.DATA_COMPLETE:
                return attachedContext.getString(R.string.bluetooth_data_status_complete);
            case ScanResult.DATA_TRUNCATED:
                return attachedContext.getString(R.string.bluetooth_data_status_truncated);
            default:
                return attachedContext.getString(R.string.bluetooth_data_status_null);
        }
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getManufacturer() {
        return this.manufacturer;
    }

    /**
     * Returns the payload stored under the given company ID, or null if there is none. If the
     * payload ends in two zero bytes, exactly one byte is dropped: {0x02, 0x00, 0x00} becomes
     * {0x02, 0x00}, and a payload with three trailing zeros also loses only one.
     */
    public byte[] getManufacturerData(int manufacturerID) {
        byte[] receivedData = getScanResult().getScanRecord().getManufacturerSpecificData(manufacturerID);

        //if the manufacturer data ends with two \0 bytes, the last one is removed to ensure accurate parsing
        if (receivedData != null && receivedData.length >= 2 && receivedData[receivedData.length - 1] == 0 && receivedData[receivedData.length - 2] == 0) {
            byte[] fixedData = new byte[receivedData.length - 1];
            System.arraycopy(receivedData, 0, fixedData, 0, receivedData.length - 1);
            return fixedData;
        }

        return receivedData;
    }

    /**
     * Returns the lowest company ID present, because SparseArray keeps its keys in ascending
     * order, or -1 when the record has no manufacturer data; any other IDs in the record are
     * ignored.
     */
    public int getManufacturerID() {
        if (getScanResult().getScanRecord().getManufacturerSpecificData() == null || getScanResult().getScanRecord().getManufacturerSpecificData().size() <= 0) return -1;
        return getScanResult().getScanRecord().getManufacturerSpecificData().keyAt(0);
    }

    public void setReceivedAt(Date currentTimestamp) {
        this.receivedAt = currentTimestamp;
    }

    public Date getReceivedAt() {
        return this.receivedAt;
    }

    /**
     * Every processed result gets its own receivedAt, so two results for one device are unequal
     * unless they were stamped in the same millisecond; the adapter's diff therefore sees each
     * rescan as changed content.
     */
    @Override
    public boolean equals(Object comparedObject) {
        if (this == comparedObject) return true;
        if (comparedObject == null || getClass() != comparedObject.getClass()) return false;
        BLEDevice other = (BLEDevice) comparedObject;
        return information.equals(other.information) && Objects.equals(manufacturer, other.manufacturer) && Objects.equals(receivedAt, other.receivedAt);
    }
}
