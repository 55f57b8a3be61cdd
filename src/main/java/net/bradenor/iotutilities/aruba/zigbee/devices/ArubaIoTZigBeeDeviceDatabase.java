package net.bradenor.iotutilities.aruba.zigbee.devices;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

/**
 * The user's ZigBee devices. Version 1 with no schema export.
 */
@Database(entities = {ArubaIoTZigBeeDevice.class}, version = 1, exportSchema = false)
@TypeConverters(ArubaIoTZigBeeDeviceDatabaseConverters.class)
public abstract class ArubaIoTZigBeeDeviceDatabase extends RoomDatabase {
    public abstract ArubaIoTZigBeeDeviceDao getInterface();
}
