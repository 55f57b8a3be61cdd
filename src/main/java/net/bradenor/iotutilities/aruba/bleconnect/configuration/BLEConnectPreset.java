package net.bradenor.iotutilities.aruba.bleconnect.configuration;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Locale;
import java.util.Random;

/**
 * A saved BLE Connect target: the device to connect to and the AP (sensor) that connects to it,
 * or the best AP chosen at connect time when autoSensor is set.
 */
@Entity
public class BLEConnectPreset {

    /**
     * 0 means not stored yet; Room assigns the id on insert. It is never -1, which the preset
     * dialog uses for "new".
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String name;
    public String deviceMac;
    public String sensorMac;
    public boolean autoSensor;

    public BLEConnectPreset() {
    }

    /**
     * Copy constructor; DataUtils.deepClone finds it by reflection.
     */
    public BLEConnectPreset(BLEConnectPreset copy) {
        this.id = copy.id;
        this.name = copy.name;
        this.deviceMac = copy.deviceMac;
        this.sensorMac = copy.sensorMac;
        this.autoSensor = copy.autoSensor;
    }

    /**
     * A preset for the given device and AP, named after the device.
     */
    public static BLEConnectPreset custom(String deviceMac, String sensorMac) {
        BLEConnectPreset preset = new BLEConnectPreset();
        preset.deviceMac = deviceMac != null ? deviceMac.toUpperCase(Locale.ROOT) : null;
        preset.sensorMac = sensorMac != null ? sensorMac.toUpperCase(Locale.ROOT) : null;
        preset.autoSensor = sensorMac == null;
        preset.name = preset.deviceMac;
        return preset;
    }

    /**
     * A placeholder preset with random addresses (shown by the guide on an empty list; never
     * stored).
     */
    public static BLEConnectPreset random() {
        Random random = new Random();
        BLEConnectPreset preset = new BLEConnectPreset();
        preset.id = 1 + (random.nextLong() & Long.MAX_VALUE) % (Long.MAX_VALUE - 1);
        preset.deviceMac = randomMac(random);
        preset.sensorMac = randomMac(random);
        preset.autoSensor = false;
        preset.name = "Demo preset";
        return preset;
    }

    private static String randomMac(Random random) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            if (i > 0) builder.append(':');
            builder.append(String.format(Locale.ROOT, "%02X", random.nextInt(256)));
        }
        return builder.toString();
    }
}
