/*
 * Room database at schema version 1 with the single EnOceanSerialDevice table, reached through the
 * accessor that getInterface returns.
 */
package net.bradenor.iotutilities.aruba.serial.enocean.devices;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import java.util.List;

@Database(entities = {EnOceanSerialDevice.class},
        version = 1)
public abstract class EnOceanSerialDeviceDatabase extends RoomDatabase {

    public abstract EnOceanSerialDeviceDao getInterface();

    public void initializeInterpreters() {
        List<EnOceanSerialDevice> deviceList = getInterface().getAllDevicesRaw();

        // This runs once for each stored device, so an empty table creates no interpreters.
        deviceList.forEach(EnOceanSerialDevice::createOrUpdateInterpreter);
    }

}
