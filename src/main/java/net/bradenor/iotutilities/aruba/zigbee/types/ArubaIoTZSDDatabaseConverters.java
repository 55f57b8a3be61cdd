package net.bradenor.iotutilities.aruba.zigbee.types;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import net.bradenor.iotutilities.aruba.zigbee.core.ArubaIoTZigBeeInteractionController;
import net.bradenor.iotutilities.aruba.zigbee.fragments.interaction.ArubaIoTZigBeeInteractionFragment;

/**
 * Room converters of the ZSD database: sockets are stored as Gson JSON, classes by their name.
 * Null maps to null both ways; an unknown class name reads back as null.
 */
@SuppressWarnings("unused")
public class ArubaIoTZSDDatabaseConverters {

    @TypeConverter
    public static String encodeSockets(ArrayList<ArubaIoTZSDSocket> sockets) {
        return (sockets != null) ? new Gson().toJson(sockets) : null;
    }

    @TypeConverter
    public static ArrayList<ArubaIoTZSDSocket> decodeSockets(String value) {
        if (value == null) return null;
        ArrayList<ArubaIoTZSDSocket> sockets = new Gson().fromJson(value, new TypeToken<ArrayList<ArubaIoTZSDSocket>>() {}.getType());
        return sockets != null ? sockets : new ArrayList<>();
    }

    @TypeConverter
    public static String encodeClass(Class<?> value) {
        return (value != null) ? value.getName() : null;
    }

    @TypeConverter
    public static Class<? extends ArubaIoTZigBeeInteractionFragment> decodeInteractionFragmentClass(String value) {
        return decodeClass(value, ArubaIoTZigBeeInteractionFragment.class);
    }

    @TypeConverter
    public static Class<? extends ArubaIoTZigBeeInteractionController> decodeInteractionControllerClass(String value) {
        return decodeClass(value, ArubaIoTZigBeeInteractionController.class);
    }

    private static <T> Class<? extends T> decodeClass(String value, Class<T> parent) {
        if (value == null) return null;
        try {
            return Class.forName(value).asSubclass(parent);
        } catch (ClassNotFoundException | ClassCastException e) {
            return null;
        }
    }
}
