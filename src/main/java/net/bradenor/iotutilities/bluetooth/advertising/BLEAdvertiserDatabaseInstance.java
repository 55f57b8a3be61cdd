package net.bradenor.iotutilities.bluetooth.advertising;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class BLEAdvertiserDatabaseInstance {
    /**
     * A value of 0 means not yet stored, and Room assigns the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String name;
    public BLEAdvertiserInstance.BLEProtocol protocol;
    @ColumnInfo(name = "instance")
    public String instanceJSON;
}
