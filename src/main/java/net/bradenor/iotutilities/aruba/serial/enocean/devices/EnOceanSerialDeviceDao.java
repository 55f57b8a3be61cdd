/*
 * Declares the storage operations for EnOceanSerialDevice records: insert, update and delete, an
 * observable LiveData list, a plain list, a count, and lookups by id, name or sender identifier.
 */
package net.bradenor.iotutilities.aruba.serial.enocean.devices;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface EnOceanSerialDeviceDao {

    void insertDevice(EnOceanSerialDevice device);

    void updateDevice(EnOceanSerialDevice device);

    void deleteDevice(EnOceanSerialDevice device);

    LiveData<List<EnOceanSerialDevice>> getAllDevices();

    List<EnOceanSerialDevice> getAllDevicesRaw();

    int getCount();

    EnOceanSerialDevice getDeviceById(long id);

    EnOceanSerialDevice getDeviceByName(String name);

    EnOceanSerialDevice getDeviceBySenderID(String senderIdentifier);

}
