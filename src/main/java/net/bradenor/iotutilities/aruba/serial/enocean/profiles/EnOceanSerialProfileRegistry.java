/*
 * Maps each supported profile identifier, written as six characters without hyphens, to the
 * interpreter class that decodes it. The table is filled once, during class initialization, and
 * afterwards it is only read through getProfileInterpreterForIdentifier.
 * EnOceanSerialProfile.instantiateInterpreterByIdentifier strips hyphens from its argument, looks
 * the class up here and constructs it by reflection. Every class registered here therefore needs a
 * public constructor that takes a single String.
 */
package net.bradenor.iotutilities.aruba.serial.enocean.profiles;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import net.bradenor.iotutilities.aruba.serial.enocean.profiles.fbs.custom.EnOceanSerialProfileInterpreterF6FF01;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.fbs.illumination.EnOceanSerialProfileInterpreterA50601;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.fbs.illumination.EnOceanSerialProfileInterpreterA50602;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.fbs.illumination.EnOceanSerialProfileInterpreterA50603;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.fbs.multi_function_sensor.EnOceanSerialProfileInterpreterA51405;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.fbs.multi_function_sensor.EnOceanSerialProfileInterpreterA51409;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.fbs.temperature.EnOceanSerialProfileInterpreterA50201;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.fbs.temperature.EnOceanSerialProfileInterpreterA50202;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.fbs.temperature.EnOceanSerialProfileInterpreterA50203;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.fbs.temperature.EnOceanSerialProfileInterpreterA50204;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.fbs.temperature.EnOceanSerialProfileInterpreterA50205;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.fbs.temperature.EnOceanSerialProfileInterpreterA50206;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.fbs.temperature.EnOceanSerialProfileInterpreterA50207;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.fbs.temperature.EnOceanSerialProfileInterpreterA50208;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.fbs.temperature.EnOceanSerialProfileInterpreterA50209;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.fbs.temperature.EnOceanSerialProfileInterpreterA5020A;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.fbs.temperature.EnOceanSerialProfileInterpreterA5020B;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.fbs.temperature.EnOceanSerialProfileInterpreterA50210;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.fbs.temperature.EnOceanSerialProfileInterpreterA50211;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.fbs.temperature.EnOceanSerialProfileInterpreterA50212;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.fbs.temperature.EnOceanSerialProfileInterpreterA50213;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.fbs.temperature.EnOceanSerialProfileInterpreterA50214;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.fbs.temperature.EnOceanSerialProfileInterpreterA50215;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.fbs.temperature.EnOceanSerialProfileInterpreterA50216;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.fbs.temperature.EnOceanSerialProfileInterpreterA50217;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.fbs.temperature.EnOceanSerialProfileInterpreterA50218;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.fbs.temperature.EnOceanSerialProfileInterpreterA50219;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.fbs.temperature.EnOceanSerialProfileInterpreterA5021A;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.fbs.temperature.EnOceanSerialProfileInterpreterA5021B;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.fbs.temperature_humidity.EnOceanSerialProfileInterpreterA50401;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.fbs.temperature_humidity.EnOceanSerialProfileInterpreterA50402;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.fbs.temperature_humidity.EnOceanSerialProfileInterpreterA50403;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.rps.EnOceanSerialProfileInterpreterF60101;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.rps.EnOceanSerialProfileInterpreterF60201;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.rps.EnOceanSerialProfileInterpreterF60202;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.sbs.EnOceanSerialProfileInterpreterD50001;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.vld.EnOceanSerialProfileInterpreterD21440;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.vld.EnOceanSerialProfileInterpreterD21441;

public class EnOceanSerialProfileRegistry {

    /**
     * Built with double-brace initialization: an anonymous HashMap subclass whose instance
     * initializer runs the puts below, 38 entries in all. Keys are upper-case and hyphen-free, and
     * HashMap lookups are exact, so "a50201" or "A5-02-01" finds nothing here. A repeated key
     * would silently replace the earlier class, so each key must appear once. Adding a profile
     * means adding its import and a put line here.
     */
    private static final Map<String, Class <? extends EnOceanSerialProfileInterpreter>> INTERPRETER_CLASS_TABLE = new HashMap<String, Class<? extends EnOceanSerialProfileInterpreter>>() {{
        // Insertion order is irrelevant to a HashMap; the lines are only grouped by key prefix for
        // reading, with D50001 coming from the sbs package and the A5 keys from the fbs
        // subpackages.
        put("D50001", EnOceanSerialProfileInterpreterD50001.class);
        put("A50201", EnOceanSerialProfileInterpreterA50201.class);
        put("A50202", EnOceanSerialProfileInterpreterA50202.class);
        put("A50203", EnOceanSerialProfileInterpreterA50203.class);
        put("A50204", EnOceanSerialProfileInterpreterA50204.class);
        put("A50205", EnOceanSerialProfileInterpreterA50205.class);
        put("A50206", EnOceanSerialProfileInterpreterA50206.class);
        put("A50207", EnOceanSerialProfileInterpreterA50207.class);
        put("A50208", EnOceanSerialProfileInterpreterA50208.class);
        put("A50209", EnOceanSerialProfileInterpreterA50209.class);
        // The last two characters count in hexadecimal: A50209 is followed by A5020A and A5020B,
        // and the next key is A50210, so 0C to 0F have no entry.
        put("A5020A", EnOceanSerialProfileInterpreterA5020A.class);
        put("A5020B", EnOceanSerialProfileInterpreterA5020B.class);
        put("A50210", EnOceanSerialProfileInterpreterA50210.class);
        put("A50211", EnOceanSerialProfileInterpreterA50211.class);
        put("A50212", EnOceanSerialProfileInterpreterA50212.class);
        put("A50213", EnOceanSerialProfileInterpreterA50213.class);
        put("A50214", EnOceanSerialProfileInterpreterA50214.class);
        put("A50215", EnOceanSerialProfileInterpreterA50215.class);
        put("A50216", EnOceanSerialProfileInterpreterA50216.class);
        put("A50217", EnOceanSerialProfileInterpreterA50217.class);
        put("A50218", EnOceanSerialProfileInterpreterA50218.class);
        put("A50219", EnOceanSerialProfileInterpreterA50219.class);
        put("A5021A", EnOceanSerialProfileInterpreterA5021A.class);
        put("A5021B", EnOceanSerialProfileInterpreterA5021B.class);
        put("A50401", EnOceanSerialProfileInterpreterA50401.class);
        put("A50402", EnOceanSerialProfileInterpreterA50402.class);
        put("A50403", EnOceanSerialProfileInterpreterA50403.class);
        put("A50601", EnOceanSerialProfileInterpreterA50601.class);
        put("A50602", EnOceanSerialProfileInterpreterA50602.class);
        put("A50603", EnOceanSerialProfileInterpreterA50603.class);
        put("A51405", EnOceanSerialProfileInterpreterA51405.class);
        put("A51409", EnOceanSerialProfileInterpreterA51409.class);
        // The three F601/F602 keys map to classes in the rps package, while F6FF01 comes from
        // fbs.custom and the D2 keys from vld; the package a class lives in has no effect on
        // lookup.
        put("F60101", EnOceanSerialProfileInterpreterF60101.class);
        put("F60201", EnOceanSerialProfileInterpreterF60201.class);
        put("F60202", EnOceanSerialProfileInterpreterF60202.class);
        put("F6FF01", EnOceanSerialProfileInterpreterF6FF01.class);
        put("D21440", EnOceanSerialProfileInterpreterD21440.class);
        put("D21441", EnOceanSerialProfileInterpreterD21441.class);
    }};


    /**
     * Returns the registered class, or null for an unknown or wrongly formatted key, as the
     * annotation marks. Callers must strip hyphens first and handle null;
     * instantiateInterpreterByIdentifier does both. Example: "A50401" yields
     * EnOceanSerialProfileInterpreterA50401.class, while "A5-04-01" yields null.
     */
    @Nullable
    public static Class<? extends EnOceanSerialProfileInterpreter> getProfileInterpreterForIdentifier(String identifier) {
        return INTERPRETER_CLASS_TABLE.get(identifier);
    }

}
