/*
 * Room entity persisted in the device_list table, describing one ZigBee device by name, address,
 * receiver MACs and a device type key. Each instance built by the first two constructors draws a
 * random long as its primary key, while the copy constructor keeps the source's key. The device
 * type is not stored as an object: deviceTypeId is looked up through the application's ZSD
 * database on each call. generateRequestIdentifier combines the key with random hex characters to
 * build a per-request string.
 */
package net.bradenor.iotutilities.aruba.zigbee.devices;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;

import net.bradenor.iotutilities.aruba.zigbee.types.ArubaIoTZSDTriggerConfiguration;
import net.bradenor.iotutilities.aruba.zigbee.types.ArubaIoTZSDType;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.utils.CryptoUtils;
import net.bradenor.iotutilities.utils.DataUtils;

@Entity(tableName = "device_list")
public class ArubaIoTZigBeeDevice {

    @PrimaryKey()
    public long id;

    public String name;

    public long deviceTypeId;

    public String zigbeeAddress;

    public String receiverMac;

    public String receiverRadioMac;

    public ArrayList<ArubaIoTZSDTriggerConfiguration> triggerConfigurations;

    public ArubaIoTZigBeeDevice() {
        // The key may be any long, including negative values.
        id = new Random().nextLong();
        triggerConfigurations = new ArrayList<>();
    }

    public ArubaIoTZigBeeDevice(String name, long deviceTypeID, String zigbeeAddress, String receiverMac, String receiverRadioMac) {
        this.id = new Random().nextLong();
        this.triggerConfigurations = new ArrayList<>();
        this.name = name;
        this.deviceTypeId = deviceTypeID;
        this.zigbeeAddress = zigbeeAddress;
        this.receiverMac = receiverMac;
        this.receiverRadioMac = receiverRadioMac;
    }

    public ArubaIoTZigBeeDevice(ArubaIoTZigBeeDevice clone) {

        // Keeping the same key makes the copy map to the same row, so it can be passed to an
        // update or delete for that device.
        this.id = clone.id;

        this.name = clone.name;
        this.deviceTypeId = clone.deviceTypeId;
        this.zigbeeAddress = clone.zigbeeAddress;

        this.receiverMac = clone.receiverMac;
        this.receiverRadioMac = clone.receiverRadioMac;

        this.triggerConfigurations = DataUtils.deepClone(clone.triggerConfigurations);
    }


    public static ArrayList<String> getDeviceTypeNames()
    {
        ArrayList<String> names = new ArrayList<>();
        // Runs the raw, non-LiveData query on the calling thread every time; names follow the
        // order in which the query returns the types.
        IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().getAllTypesRaw().forEach(type -> names.add(type.name));
        return names;
    }

    public ArubaIoTZSDType getDeviceType()
    {
        return IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().getTypeByID(deviceTypeId);
    }


    public String generateRequestIdentifier()
    {
        // Example: id 42 gives "42", padded to "4200000000", then ten random hex characters for 20
        // characters in all; a 19-digit id gets no padding.
        StringBuilder result = new StringBuilder(String.valueOf(this.id));
        // pad the id to at least 10 characters before appending the random part
        int pad = 10 - result.length();
        if (pad > 0)
        {
            for (int i = 0; i < pad; i++)
            {
                result.append("0");
            }
        }
        result.append(CryptoUtils.generateRandomString("0123456789abcdef",10));
        return result.toString();
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ArubaIoTZigBeeDevice data = (ArubaIoTZigBeeDevice) o;
        // triggerConfigurations is not compared, so devices that differ only in their triggers are
        // equal.
        if (!Objects.equals(this.id, data.id)) return false;
        if (!Objects.equals(this.name, data.name)) return false;
        if (!Objects.equals(this.deviceTypeId, data.deviceTypeId)) return false;
        if (!Objects.equals(this.zigbeeAddress, data.zigbeeAddress)) return false;
        if (!Objects.equals(this.receiverMac, data.receiverMac)) return false;
        return Objects.equals(this.receiverRadioMac, data.receiverRadioMac);
    }
}
