package net.bradenor.iotutilities.aruba.bleconnect.configuration;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface BLEConnectPresetDao {
    @Query("SELECT * FROM BLEConnectPreset")
    List<BLEConnectPreset> getAllPresets();

    /**
     * MACs are compared without regard to case; the first matching preset is returned, or null.
     */
    @Query("SELECT * FROM BLEConnectPreset WHERE UPPER(deviceMac) = UPPER(:deviceMac) LIMIT 1")
    BLEConnectPreset getPresetByDevice(String deviceMac);

    @Query("SELECT * FROM BLEConnectPreset WHERE id = :id")
    BLEConnectPreset getPresetById(long id);

    @Insert
    void insertPreset(BLEConnectPreset preset);

    @Update
    void updatePreset(BLEConnectPreset preset);

    @Query("DELETE FROM BLEConnectPreset WHERE id = :id")
    void deletePresetById(long id);

    @Query("SELECT COUNT(id) FROM BLEConnectPreset")
    int getCount();
}
