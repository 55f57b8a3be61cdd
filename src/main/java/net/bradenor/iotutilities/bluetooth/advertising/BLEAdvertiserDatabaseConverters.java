/*
 * Converts BLEProtocol values to and from their enum constant names for storage, passing null
 * through unchanged.
 */
package net.bradenor.iotutilities.bluetooth.advertising;

import androidx.room.TypeConverter;

public class BLEAdvertiserDatabaseConverters {
    @TypeConverter
    public static String NameFromBLEProtocol(BLEAdvertiserInstance.BLEProtocol protocol) {
        return protocol == null ? null : protocol.name();
    }

    @TypeConverter
    public static BLEAdvertiserInstance.BLEProtocol BLEProtocolFromName(String name) {
        // valueOf throws IllegalArgumentException for a name without a matching constant.
        return name == null ? null : BLEAdvertiserInstance.BLEProtocol.valueOf(name);
    }
}
