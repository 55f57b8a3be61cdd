/*
 * Room database with one blocklist entity table at schema version 1, with schema export on,
 * reached through DatabaseInterface.
 */
package net.bradenor.iotutilities.aruba.data;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {ClientBlocklistEntry.class}, version = 1, exportSchema = true)
    public abstract class ClientBlocklistDatabase extends RoomDatabase {

    public abstract ClientBlocklistDatabaseDao DatabaseInterface();
}
