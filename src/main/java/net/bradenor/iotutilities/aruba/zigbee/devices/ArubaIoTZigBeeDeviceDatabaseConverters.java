package net.bradenor.iotutilities.aruba.zigbee.devices;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import net.bradenor.iotutilities.aruba.zigbee.types.ArubaIoTZSDTriggerConfiguration;

/**
 * Room converters of the ZigBee device database: the trigger configurations are stored as Gson
 * JSON. Null maps to null both ways.
 */
@SuppressWarnings("unused")
public class ArubaIoTZigBeeDeviceDatabaseConverters {

    @TypeConverter
    public static String encodeTriggerConfigurations(ArrayList<ArubaIoTZSDTriggerConfiguration> configurations) {
        return (configurations != null) ? new Gson().toJson(configurations) : null;
    }

    @TypeConverter
    public static ArrayList<ArubaIoTZSDTriggerConfiguration> decodeTriggerConfigurations(String value) {
        if (value == null) return null;
        ArrayList<ArubaIoTZSDTriggerConfiguration> configurations = new Gson().fromJson(value, new TypeToken<ArrayList<ArubaIoTZSDTriggerConfiguration>>() {}.getType());
        return configurations != null ? configurations : new ArrayList<>();
    }
}
