package net.bradenor.iotutilities.aruba.zigbee.types;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

/**
 * ZigBee device types and flows. Version 1 with no schema export; the application seeds it
 * through ArubaIoTZSDDao#initializeDatabase when it holds no type.
 */
@Database(entities = {ArubaIoTZSDType.class, ArubaIoTZSDAction.class, ArubaIoTZSDTrigger.class}, version = 1, exportSchema = false)
@TypeConverters(ArubaIoTZSDDatabaseConverters.class)
public abstract class ArubaIoTZSDDatabase extends RoomDatabase {
    public abstract ArubaIoTZSDDao getInterface();
}
