/*
 * Room generates these data-access methods over device_list: the write methods match rows by the
 * entity's id key, getAllDevices returns LiveData that re-emits when the table changes, and the
 * other queries run synchronously on the caller's thread.
 */
package net.bradenor.iotutilities.aruba.zigbee.devices;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface ArubaIoTZigBeeDeviceDao {

    /**
     * With Room's default conflict strategy, inserting an id that already exists throws.
     */
    @Insert
    void insertDevice(ArubaIoTZigBeeDevice data);

    @Delete
    void deleteDevice(ArubaIoTZigBeeDevice data);

    @Update
    void updateDevice(ArubaIoTZigBeeDevice data);

    @Query("SELECT * FROM device_list")
    LiveData<List<ArubaIoTZigBeeDevice>> getAllDevices();

    @Query("SELECT * FROM device_list")
    List<ArubaIoTZigBeeDevice> getAllDevicesRaw();

    /**
     * Names are not declared unique, so LIMIT 1 returns a single match, or null when no row has
     * this name.
     */
    @Query("SELECT * FROM device_list WHERE name=:name LIMIT 1")
    ArubaIoTZigBeeDevice getDeviceByName(String name);

    @Query("SELECT * FROM device_list WHERE id=:id LIMIT 1")
    ArubaIoTZigBeeDevice getDeviceById(long id);

    @Query("SELECT * FROM device_list WHERE zigbeeAddress=:address LIMIT 1")
    ArubaIoTZigBeeDevice getDeviceByAddress(String address);

    @Query("SELECT COUNT(id) FROM device_list")
    int getCount();

}
