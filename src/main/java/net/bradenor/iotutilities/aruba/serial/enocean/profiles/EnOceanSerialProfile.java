/*
 * Describes one device profile (function, type, hyphenated identifier, preview image) and turns it
 * into a live interpreter. loadProfiles parses a JSON array into these objects and queryProfiles
 * picks one by its hyphen-free identifier. instantiateInterpreter asks
 * EnOceanSerialProfileRegistry for the matching interpreter class and builds it by reflection,
 * with the sender identifier as its single constructor argument.
 */
package net.bradenor.iotutilities.aruba.serial.enocean.profiles;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;

public class EnOceanSerialProfile {

    // GSON reflection helper class constructor.
    public EnOceanSerialProfile() {
    }

    /**
     * Copies the four String references, so reassigning a field on one object never changes the
     * other.
     */
    public EnOceanSerialProfile(EnOceanSerialProfile copy) {
        this.function = copy.function;
        this.type = copy.type;
        this.identifier = copy.identifier;
        this.previewImage = copy.previewImage;
    }

    // Properties.
    public String function;
    public String type;
    public String identifier;
    public String previewImage;

    // Public Getters.
    public String getFunction() {
        return function;
    }

    public String getType() {
        return type;
    }

    public String getIdentifier() {
        return identifier;
    }

    /**
     * Removes every hyphen, e.g. "A5-02-01" becomes "A50201", the form the registry keys and
     * queryProfiles compare against; a null identifier throws NullPointerException.
     */
    public String getRawIdentifier() {
        return identifier.replaceAll("-", "");
    }

    public String getPreviewImageResource() {
        return previewImage;
    }

    // Methods.
    public EnOceanSerialProfileInterpreter instantiateInterpreter(String senderIdentifier) {
        return EnOceanSerialProfile.instantiateInterpreterByIdentifier(this.getRawIdentifier(), senderIdentifier);
    }

    /**
     * Accepts the identifier with or without hyphens. An unknown identifier makes the registry
     * return null, so getConstructor throws; that, and a class lacking a public (String)
     * constructor, end in a printed stack trace and a null return.
     */
    public static EnOceanSerialProfileInterpreter instantiateInterpreterByIdentifier(String profileIdentifier, String senderIdentifier) {
        try {
            return EnOceanSerialProfileRegistry.getProfileInterpreterForIdentifier(profileIdentifier.replace("-", ""))
                    .getConstructor(String.class).newInstance(senderIdentifier);
        } catch (Exception reflectionException) {
            reflectionException.printStackTrace();
        }
        return null;
    }

    public static ArrayList<EnOceanSerialProfile> loadProfiles(String profileData) {
        // Gson fills the public fields by matching the JSON keys function, type, identifier and
        // previewImage; the input must be a JSON array.
        EnOceanSerialProfile[] loadedProfiles = new Gson().fromJson(
                profileData,
                new TypeToken<EnOceanSerialProfile[]>() {}.getType()
        );

        ArrayList<EnOceanSerialProfile> result = new ArrayList<>(
                Arrays.asList(
                        loadedProfiles
                )
        );

        return result;
    }

    public static EnOceanSerialProfile queryProfiles(ArrayList<EnOceanSerialProfile> profiles, String profileIdentifier) {
        for (EnOceanSerialProfile profile : profiles) {
            // Case is ignored but hyphens are not, so the argument must already be raw: "a50201"
            // matches "A5-02-01", while "A5-02-01" matches nothing. The first match wins, and null
            // means none.
            if (profile.getRawIdentifier().equalsIgnoreCase(profileIdentifier)) {
                return profile;
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object compare) {
        if (this == compare)
            return true;
        if (compare == null || getClass() != compare.getClass())
            return false;
        EnOceanSerialProfile that = (EnOceanSerialProfile) compare;
        return  Objects.equals(function, that.function) &&
                Objects.equals(type, that.type) &&
                Objects.equals(identifier, that.identifier) &&
                Objects.equals(previewImage, that.previewImage);
    }
}
