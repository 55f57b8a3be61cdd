package net.bradenor.iotutilities.bluetooth.advertising;

import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.util.Log;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;

import net.bradenor.iotutilities.components.FilterInterface;

/**
 * One local BLE advertiser. Instances are kept in BLEAdvertisingService's beacon store and
 * persisted as Gson JSON inside BLEAdvertiserDatabaseInstance rows, so the platform objects
 * (settings, data, callback) and the running state are transient and rebuilt before each start.
 */
public abstract class BLEAdvertiserInstance {

    /**
     * Constant names are stored in the database and passed as intent extras; do not rename them.
     */
    public enum BLEProtocol {
        Unknown,
        iBeacon,
        EddyStoneTLM,
        EddyStoneURL,
        EddyStoneUID,
        EddyStoneEID,
        AltBeacon,
        ExposureNotification,
        PhilipsHueLamp
    }

    /**
     * System ids are taken from the clock, and stay unique even when several instances are created
     * within the same millisecond.
     */
    private static final AtomicLong lastSystemID = new AtomicLong(0);

    private long AdvertiserSystemID;
    private String AdvertiserName;
    private BLEProtocol AdvertiserProtocol;

    // Index into the tx power and interval options; equal to the AdvertiseSettings constants.
    private int TxPowerLevel = AdvertiseSettings.ADVERTISE_TX_POWER_MEDIUM;
    private int AdvertiseMode = AdvertiseSettings.ADVERTISE_MODE_BALANCED;

    private boolean Connectable = false;
    private boolean IncludeDeviceName = false;
    private boolean IncludeTxPower = false;
    private String Manufacturer;
    private int ManufacturerID;

    // Runtime state, not persisted.
    private transient boolean IsAdvertising = false;
    private transient AdvertiseSettings InstanceSettings;
    private transient AdvertiseData InstanceData;
    private transient AdvertiseCallback InstanceCallback;

    protected BLEAdvertiserInstance(BLEProtocol protocol) {
        this.AdvertiserSystemID = generateSystemID();
        this.AdvertiserProtocol = protocol;
    }

    protected BLEAdvertiserInstance(BLEAdvertiserInstance copy) {
        this.AdvertiserSystemID = copy.AdvertiserSystemID;
        this.AdvertiserName = copy.AdvertiserName;
        this.AdvertiserProtocol = copy.AdvertiserProtocol;
        this.TxPowerLevel = copy.TxPowerLevel;
        this.AdvertiseMode = copy.AdvertiseMode;
        this.Connectable = copy.Connectable;
        this.IncludeDeviceName = copy.IncludeDeviceName;
        this.IncludeTxPower = copy.IncludeTxPower;
        this.Manufacturer = copy.Manufacturer;
        this.ManufacturerID = copy.ManufacturerID;
        this.IsAdvertising = copy.IsAdvertising;
        this.InstanceSettings = copy.InstanceSettings;
        this.InstanceData = copy.InstanceData;
        this.InstanceCallback = copy.InstanceCallback;
    }

    public static long generateSystemID() {
        return lastSystemID.updateAndGet(last -> Math.max(last + 1, System.currentTimeMillis()));
    }

    /* Accessors */

    public long getAdvertiserSystemID() { return AdvertiserSystemID; }

    public void setAdvertiserSystemID(long advertiserSystemID) { this.AdvertiserSystemID = advertiserSystemID; }

    public String getAdvertiserName() { return AdvertiserName; }

    public void setAdvertiserName(String advertiserName) { this.AdvertiserName = advertiserName; }

    public BLEProtocol getAdvertiserProtocol() { return AdvertiserProtocol; }

    public void setAdvertiserProtocol(BLEProtocol advertiserProtocol) { this.AdvertiserProtocol = advertiserProtocol; }

    public boolean isAdvertising() { return IsAdvertising; }

    public void setIsAdvertising(boolean isAdvertising) { this.IsAdvertising = isAdvertising; }

    public int getTxPowerLevel() { return TxPowerLevel; }

    public void setTxPowerLevel(int txPowerLevel) { this.TxPowerLevel = txPowerLevel; }

    public int getAdvertiseMode() { return AdvertiseMode; }

    public void setAdvertiseMode(int advertiseMode) { this.AdvertiseMode = advertiseMode; }

    public boolean isConnectable() { return Connectable; }

    public void setConnectable(boolean connectable) { this.Connectable = connectable; }

    public boolean isIncludeDeviceName() { return IncludeDeviceName; }

    public void setIncludeDeviceName(boolean includeDeviceName) { this.IncludeDeviceName = includeDeviceName; }

    public boolean isIncludeTxPower() { return IncludeTxPower; }

    public void setIncludeTxPower(boolean includeTxPower) { this.IncludeTxPower = includeTxPower; }

    public String getManufacturer() { return Manufacturer; }

    public void setManufacturer(String manufacturer) { this.Manufacturer = manufacturer; }

    public int getManufacturerID() { return ManufacturerID; }

    public void setManufacturerID(int manufacturerID) { this.ManufacturerID = manufacturerID; }

    /* Platform objects */

    public AdvertiseSettings getInstanceSettings() {
        if (InstanceSettings == null) generateInstanceSettings();
        return InstanceSettings;
    }

    public AdvertiseData getInstanceData() {
        if (InstanceData == null) generateInstanceData();
        return InstanceData;
    }

    public AdvertiseCallback getInstanceCallback() {
        if (InstanceCallback == null) generateInstanceCallback();
        return InstanceCallback;
    }

    public void setInstanceCallback(AdvertiseCallback instanceCallback) { this.InstanceCallback = instanceCallback; }

    protected void setInstanceData(AdvertiseData instanceData) { this.InstanceData = instanceData; }

    /**
     * Builds the settings from the stored mode, tx power and connectable flag. Out-of-range
     * indices fall back to the balanced mode and medium power.
     */
    public void generateInstanceSettings() {
        int mode = (AdvertiseMode >= AdvertiseSettings.ADVERTISE_MODE_LOW_POWER && AdvertiseMode <= AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
                ? AdvertiseMode : AdvertiseSettings.ADVERTISE_MODE_BALANCED;
        int power = (TxPowerLevel >= AdvertiseSettings.ADVERTISE_TX_POWER_ULTRA_LOW && TxPowerLevel <= AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
                ? TxPowerLevel : AdvertiseSettings.ADVERTISE_TX_POWER_MEDIUM;

        InstanceSettings = new AdvertiseSettings.Builder()
                .setAdvertiseMode(mode)
                .setTxPowerLevel(power)
                .setConnectable(Connectable)
                .setTimeout(0)
                .build();
    }

    /**
     * A callback that only logs; BLEAdvertisingManager replaces it with its own before starting.
     */
    public void generateInstanceCallback() {
        final String tag = "BLEAdvertiser[" + AdvertiserSystemID + "]";
        InstanceCallback = new AdvertiseCallback() {
            @Override
            public void onStartSuccess(AdvertiseSettings settingsInEffect) {
                Log.d(tag, "Advertising started");
            }

            @Override
            public void onStartFailure(int errorCode) {
                Log.w(tag, "Advertising failed: " + errorCode);
            }
        };
    }

    /**
     * Builds the advertisement payload of this protocol from the current field values.
     */
    public abstract void generateInstanceData();

    /**
     * A copy through the subclass's copy constructor. Store updates put copies, so list differs
     * that hold the previous object see the change.
     */
    public abstract BLEAdvertiserInstance copyInstance();

    /**
     * Approximate transmit power in dBm of each AdvertiseSettings power level.
     */
    public int getTxPowerDBm() {
        switch (TxPowerLevel) {
            case AdvertiseSettings.ADVERTISE_TX_POWER_ULTRA_LOW: return -21;
            case AdvertiseSettings.ADVERTISE_TX_POWER_LOW: return -15;
            case AdvertiseSettings.ADVERTISE_TX_POWER_HIGH: return 1;
            default: return -7;
        }
    }

    /**
     * Filters that find this advertiser's packets in the northbound data views: the protocol as
     * the access points classify it.
     */
    public ArrayList<FilterInterface.FilterInstance> getAssociatedDeviceFilter() {
        ArrayList<FilterInterface.FilterInstance> filters = new ArrayList<>();
        String protocolName = AdvertiserProtocol == null ? BLEProtocol.Unknown.name() : AdvertiserProtocol.name();
        // Access points report every Eddystone frame type with the one device class "eddystone".
        if (protocolName.startsWith("EddyStone")) protocolName = "eddystone";
        filters.add(new FilterInterface.FilterInstance("Protocol", protocolName));
        return filters;
    }

    /**
     * Compares what the advertiser sends and how; the system id and running state are not part of
     * the content.
     */
    public boolean equalsContent(BLEAdvertiserInstance other) {
        if (other == null) return false;
        if (this == other) return true;
        return getClass() == other.getClass()
                && Objects.equals(AdvertiserName, other.AdvertiserName)
                && AdvertiserProtocol == other.AdvertiserProtocol
                && TxPowerLevel == other.TxPowerLevel
                && AdvertiseMode == other.AdvertiseMode
                && Connectable == other.Connectable
                && IncludeDeviceName == other.IncludeDeviceName
                && IncludeTxPower == other.IncludeTxPower
                && Objects.equals(Manufacturer, other.Manufacturer)
                && ManufacturerID == other.ManufacturerID;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BLEAdvertiserInstance)) return false;
        BLEAdvertiserInstance other = (BLEAdvertiserInstance) o;
        return AdvertiserSystemID == other.AdvertiserSystemID
                && IsAdvertising == other.IsAdvertising
                && equalsContent(other);
    }

    @Override
    public int hashCode() {
        return Objects.hash(AdvertiserSystemID, AdvertiserName, AdvertiserProtocol);
    }
}
