/*
 * Declares the database operations on stored SSH credentials: insert, delete by entity or
 * username, read all as LiveData or as a plain list, and look up one user.
 */
package net.bradenor.iotutilities.aruba.ssh.credentials;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface ArubaIoTSSHCredentialsDao {

    /**
     * ABORT makes inserting an existing username fail with an exception instead of replacing the
     * stored password.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertCredentials(ArubaIoTSSHCredentials loginCredentials);

    /**
     * Matches the row by its primary key, the username; the password on the given object plays no
     * part.
     */
    @Delete()
    void deleteCredentials(ArubaIoTSSHCredentials loginCredentials);

    @Query("DELETE FROM ArubaIoTSSHCredentials WHERE loginUsername = :username")
    void deleteCredentialsByUser(String username);

    /**
     * The LiveData version re-runs the query whenever the table changes. The Raw version runs once
     * on the calling thread.
     */
    @Query("SELECT * FROM ArubaIoTSSHCredentials")
    LiveData<List<ArubaIoTSSHCredentials>> getAllCredentials();

    @Query("SELECT * FROM ArubaIoTSSHCredentials")
    List<ArubaIoTSSHCredentials> getAllCredentialsRaw();

    /**
     * Returns null when no row has this username.
     */
    @Query("SELECT * FROM ArubaIoTSSHCredentials WHERE loginUsername = :username")
    ArubaIoTSSHCredentials findCredentialsByUser(String username);
}
