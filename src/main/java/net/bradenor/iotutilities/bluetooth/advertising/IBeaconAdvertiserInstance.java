package net.bradenor.iotutilities.bluetooth.advertising;

import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;

import java.nio.ByteBuffer;
import java.util.Objects;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * iBeacon advertiser: manufacturer specific data (company id 0x004C by default) holding the
 * 0x02 0x15 header, the 16-byte UUID, major, minor (big-endian) and the measured power at 1 m.
 */
public class IBeaconAdvertiserInstance extends BLEAdvertiserInstance {

    public static final int APPLE_MANUFACTURER_ID = 0x004C;
    public static final int MAXIMUM_NAME_LENGTH = 32;

    private static final Pattern UUID_PATTERN =
            Pattern.compile("^[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}$");

    private String UUID = "";
    private int Major = 0;
    private int Minor = 0;

    public IBeaconAdvertiserInstance() {
        super(BLEProtocol.iBeacon);
        setManufacturerID(APPLE_MANUFACTURER_ID);
    }

    public IBeaconAdvertiserInstance(IBeaconAdvertiserInstance copy) {
        super(copy);
        this.UUID = copy.UUID;
        this.Major = copy.Major;
        this.Minor = copy.Minor;
    }

    public String getUUID() { return UUID; }

    public void setUUID(String UUID) { this.UUID = UUID; }

    public int getMajor() { return Major; }

    public void setMajor(int major) { this.Major = major; }

    public int getMinor() { return Minor; }

    public void setMinor(int minor) { this.Minor = minor; }

    /* Validation */

    public static boolean validateName(String name) {
        return name != null && !name.trim().isEmpty() && name.length() <= MAXIMUM_NAME_LENGTH;
    }

    /**
     * Only the canonical 8-4-4-4-12 hex form is accepted (UUID.fromString alone takes shorter
     * groups).
     */
    public static boolean validateUUID(String uuid) {
        return uuid != null && UUID_PATTERN.matcher(uuid.trim()).matches();
    }

    /**
     * Major and minor are unsigned 16-bit values.
     */
    public static boolean validateMajorMinor(String value) {
        if (value == null) return false;
        try {
            int parsed = Integer.parseInt(value.trim());
            return parsed >= 0 && parsed <= 0xFFFF;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * A ready-to-start instance with a random UUID, used to probe the advertiser capacity and as
     * the guide's demo item.
     */
    public static IBeaconAdvertiserInstance getAnalysisInstance() {
        IBeaconAdvertiserInstance instance = new IBeaconAdvertiserInstance();
        instance.setAdvertiserName("Analysis iBeacon");
        instance.setUUID(java.util.UUID.randomUUID().toString());
        instance.setMajor(0);
        instance.setMinor(0);
        instance.setConnectable(false);
        instance.setIncludeDeviceName(false);
        instance.setIncludeTxPower(false);
        instance.setManufacturer("Apple Inc.");
        instance.setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_ULTRA_LOW);
        instance.setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_POWER);
        instance.generateInstanceSettings();
        instance.generateInstanceData();
        instance.generateInstanceCallback();
        return instance;
    }

    /**
     * The 23 bytes after the company id: 0x02 0x15, UUID, major, minor, measured power.
     */
    public byte[] getManufacturerPayload() {
        ByteBuffer buffer = ByteBuffer.allocate(23);
        buffer.put((byte) 0x02);
        buffer.put((byte) 0x15);
        UUID uuid = validateUUID(UUID) ? java.util.UUID.fromString(UUID.trim()) : new UUID(0, 0);
        buffer.putLong(uuid.getMostSignificantBits());
        buffer.putLong(uuid.getLeastSignificantBits());
        buffer.put((byte) ((Major >> 8) & 0xFF));
        buffer.put((byte) (Major & 0xFF));
        buffer.put((byte) ((Minor >> 8) & 0xFF));
        buffer.put((byte) (Minor & 0xFF));
        // Measured power: the signal expected at 1 m, about 41 dB below the transmit power.
        buffer.put((byte) (getTxPowerDBm() - 41));
        return buffer.array();
    }

    @Override
    public void generateInstanceData() {
        setInstanceData(new AdvertiseData.Builder()
                .setIncludeDeviceName(isIncludeDeviceName())
                .setIncludeTxPowerLevel(isIncludeTxPower())
                .addManufacturerData(getManufacturerID(), getManufacturerPayload())
                .build());
    }

    @Override
    public BLEAdvertiserInstance copyInstance() {
        return new IBeaconAdvertiserInstance(this);
    }

    @Override
    public boolean equalsContent(BLEAdvertiserInstance other) {
        if (!super.equalsContent(other)) return false;
        IBeaconAdvertiserInstance instance = (IBeaconAdvertiserInstance) other;
        return Objects.equals(UUID, instance.UUID) && Major == instance.Major && Minor == instance.Minor;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), UUID, Major, Minor);
    }
}
