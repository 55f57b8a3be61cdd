/*
 * Declares the SQLite database, at schema version 1 with one credentials table, and gives access
 * to its DAO.
 */
package net.bradenor.iotutilities.aruba.ssh.credentials;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {ArubaIoTSSHCredentials.class}, version = 1, exportSchema = false)
public abstract class ArubaIoTSSHCredentialsDatabase extends RoomDatabase {

    // Lets callers pass in a piece of work that receives the database instance.
    public interface CredentialsDatabaseAction
    {
        void execute(ArubaIoTSSHCredentialsDatabase database);
    }

    public abstract ArubaIoTSSHCredentialsDao getInterface();
}
