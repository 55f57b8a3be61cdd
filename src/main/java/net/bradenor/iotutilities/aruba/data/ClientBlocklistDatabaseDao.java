/*
 * Room data-access methods for the client_blocklist table: listing, counting, looking up and
 * deleting rows by id or IP address, and inserting, updating or deleting entries.
 */
package net.bradenor.iotutilities.aruba.data;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
    public interface ClientBlocklistDatabaseDao {

        @Query("SELECT * FROM client_blocklist")
        List<ClientBlocklistEntry> getAllEntries();

        /**
         * IS compares like = but also matches when both sides are NULL.
         */
        @Query("SELECT * FROM client_blocklist WHERE id IS :idToFind")
        ClientBlocklistEntry getEntryById(long idToFind);

        @Query("SELECT * FROM client_blocklist WHERE ip_address IS :ipToFind LIMIT 1")
        ClientBlocklistEntry getEntryByIp(String ipToFind);

        @Query("DELETE FROM client_blocklist WHERE ip_address IS :ipToFind")
        void deleteEntryByIp(String ipToFind);

        @Query("SELECT COUNT(*) FROM client_blocklist")
        int getCount();

        /**
         * With FAIL, a constraint conflict raises an exception instead of replacing or skipping
         * the row.
         */
        @Insert(onConflict = OnConflictStrategy.FAIL)
        void insertClientEntry(ClientBlocklistEntry... entries);

        @Update(onConflict = OnConflictStrategy.FAIL)
        void updateClientEntry(ClientBlocklistEntry entry);

        @Delete
        void deleteClientEntry(ClientBlocklistEntry entry);

        @Delete
        void deleteClientEntries(List<ClientBlocklistEntry> entries);

    }
