/*
 * Declares the Room data access operations for stored BLE advertisers: insert, delete by entity,
 * list or name, update, count, and lookup by name.
 */
package net.bradenor.iotutilities.bluetooth.advertising;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface BLEAdvertiserDao {
    @Insert
    void insertAdvertiser(BLEAdvertiserDatabaseInstance... instances);

    @Delete
    void deleteAdvertiser(BLEAdvertiserDatabaseInstance instance);

    @Delete
    void deleteAdvertisers(List<BLEAdvertiserDatabaseInstance> instances);

    @Update
    void updateAdvertiser(BLEAdvertiserDatabaseInstance instance);

    /**
     * Removes every row with this name, not just one.
     */
    @Query("DELETE FROM BLEAdvertiserDatabaseInstance WHERE name = :name")
    void deleteAdvertiserByName(String name);

    @Query("SELECT * FROM BLEAdvertiserDatabaseInstance")
    List<BLEAdvertiserDatabaseInstance> getAllAdvertisers();

    @Query("SELECT COUNT(id) FROM BLEAdvertiserDatabaseInstance")
    int getCount();

    /**
     * Returns null when no row matches; if several rows share the name, only one is returned.
     */
    @Query("SELECT * FROM BLEAdvertiserDatabaseInstance WHERE name = :name")
    BLEAdvertiserDatabaseInstance getAdvertiserByName(String name);
}
