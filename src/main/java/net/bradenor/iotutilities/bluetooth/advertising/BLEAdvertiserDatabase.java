/*
 * Room database holding the advertiser table at schema version 2, converting protocol values
 * through BLEAdvertiserDatabaseConverters and exposing access through getInterface.
 */
package net.bradenor.iotutilities.bluetooth.advertising;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

@Database(entities = {BLEAdvertiserDatabaseInstance.class}, version = 2)
@TypeConverters(BLEAdvertiserDatabaseConverters.class)
public abstract class BLEAdvertiserDatabase extends RoomDatabase {
    public abstract BLEAdvertiserDao getInterface();
}
