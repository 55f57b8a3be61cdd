/*
 * Holds one saved EnOcean device: a random long id, a name, sender and profile identifiers, an
 * image resource name and the last USB report. Fields are public and read or written directly.
 * getOrCreateIdentifier writes the device back through the device database's updateDevice when it
 * creates a teach-in identifier. createOrUpdateInterpreter wires the device's profile into the
 * serial data processor. invokeSaveDeviceDialog looks up a profile on a background thread, then
 * opens the device dialog on the UI thread.
 */
package net.bradenor.iotutilities.aruba.serial.enocean.devices;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

import java.util.Objects;
import java.util.Random;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.EnOceanSerialProfile;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.dialogs.bottomsheet.ModifyEnOceanSerialDeviceDialog;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.AndroidUtils;
import net.bradenor.iotutilities.utils.CryptoUtils;
import net.bradenor.iotutilities.utils.FileUtils;
import net.bradenor.iotutilities.utils.ResourceUtils;

public class EnOceanSerialDevice {

    // Backing data.

    public long id;

    public String name;

    public String senderIdentifier;

    public String profileIdentifier;

    /**
     * Drawable resource name, resolved by getPreviewImage through ResourceUtils.
     */
    public String previewImageResource;

    public String lastReportedUSBIdentifier;

    public int lastReportedUSBTransmissionStrength;

    public String lastReportedUSBSensorMac;

    /**
     * Null until getOrCreateIdentifier first runs; after that, eight upper-case hex characters.
     */
    public String currentTeachInIdentifier;

    // Constructors.

    public EnOceanSerialDevice() {
        // Each new device gets a random id, which may be negative.
        this.id = new Random().nextLong();
    }

    public EnOceanSerialDevice(String name, String senderID, String profileID, String imageResource) {
        this.id = new Random().nextLong();
        this.name = name;
        this.senderIdentifier = senderID;
        this.profileIdentifier = profileID;
        this.previewImageResource = imageResource;
    }

    /**
     * Copies all nine fields including id, so the copy compares equal to the original.
     */
    public EnOceanSerialDevice(EnOceanSerialDevice copy) {
        this.id = copy.id;
        this.name = copy.name;
        this.senderIdentifier = copy.senderIdentifier;
        this.profileIdentifier = copy.profileIdentifier;
        this.previewImageResource = copy.previewImageResource;
        this.lastReportedUSBIdentifier = copy.lastReportedUSBIdentifier;
        this.lastReportedUSBTransmissionStrength = copy.lastReportedUSBTransmissionStrength;
        this.lastReportedUSBSensorMac = copy.lastReportedUSBSensorMac;
        this.currentTeachInIdentifier = copy.currentTeachInIdentifier;
    }

    // Getters and setters.

    public Drawable getPreviewImage(Context context) {
        return ResourceUtils.getDrawableByName(context, this.previewImageResource);
    }

    /**
     * The first call draws eight characters from 0-9a-f, upper-cases them (e.g. 3F0A91C2) and
     * writes the device back through updateDevice before returning. Later calls return the stored
     * value without touching the database. The write runs on the calling thread.
     */
    public String getOrCreateIdentifier() {
        if (currentTeachInIdentifier == null) {
            currentTeachInIdentifier = CryptoUtils.generateRandomString("0123456789abcdef", 8).toUpperCase();
            IoTUtilitiesApplication.getInstance().getEnOceanSerialDeviceDatabase().getInterface().updateDevice(this);
        }

        return currentTeachInIdentifier;
    }

    /**
     * Unregisters the interpreter held under this sender ID before registering one built from the
     * current profile, so a call after a profile change replaces the old interpreter.
     */
    public void createOrUpdateInterpreter() {
        IoTEndpointServerService.getSerialDataProcessor().unregisterInterpreter(this.senderIdentifier);
        IoTEndpointServerService.getSerialDataProcessor().registerInterpreter(
                this.senderIdentifier,
                EnOceanSerialProfile.instantiateInterpreterByIdentifier(this.profileIdentifier, this.senderIdentifier)
        );
    }

    /**
     * The indefinite snackbar stays up until the UI callback dismisses it. Loading and searching
     * the profile JSON runs on a new thread, and the result is posted back to the UI thread.
     * buildContext must be an AppCompatActivity, or the cast in the callback throws.
     */
    public static void invokeSaveDeviceDialog(Activity buildContext, View rootView, String senderIdentifier, String profileIdentifier) {
        Snackbar snackbar = Snackbar.make(rootView, buildContext.getString(R.string.activity_serial_data_details_enocean_teach_in_profile_pending), Snackbar.LENGTH_INDEFINITE);
        snackbar.show();

        new Thread(() -> {
            EnOceanSerialProfile targetProfile = EnOceanSerialProfile.queryProfiles(
                    EnOceanSerialProfile.loadProfiles(FileUtils.loadFromAssets(buildContext, "files/EnOceanSerialProfiles.json")),
                    profileIdentifier
            );

            AndroidUtils.postOnNullableUIThread(rootView, () -> {
                snackbar.dismiss();

                if (targetProfile != null) {
                    new ModifyEnOceanSerialDeviceDialog(senderIdentifier, targetProfile)
                            .show(((AppCompatActivity) buildContext).getSupportFragmentManager(), "dialogs_store_teach_in_as_device_from_details");
                }
                else {
                    // No profile matched, so the failure message includes the requested
                    // profileIdentifier.
                    Snackbar.make(rootView, buildContext.getString(R.string.activity_serial_data_details_enocean_teach_in_profile_failed, profileIdentifier), Snackbar.LENGTH_LONG).show();
                }

            });
        }).start();
    }

    /**
     * previewImageResource is not compared, so devices that differ only in image are equal; every
     * other field must match.
     */
    @Override
    public boolean equals(Object compare) {
        if (this == compare)
            return true;

        if (compare == null || getClass() != compare.getClass())
            return false;

        EnOceanSerialDevice device = (EnOceanSerialDevice) compare;
        return !(!Objects.equals(id, device.id) ||
                !Objects.equals(name, device.name) ||
                !Objects.equals(senderIdentifier, device.senderIdentifier) ||
                !Objects.equals(profileIdentifier, device.profileIdentifier) ||
                !Objects.equals(lastReportedUSBIdentifier, device.lastReportedUSBIdentifier) ||
                !Objects.equals(lastReportedUSBTransmissionStrength, device.lastReportedUSBTransmissionStrength) ||
                !Objects.equals(lastReportedUSBSensorMac, device.lastReportedUSBSensorMac) ||
                !Objects.equals(currentTeachInIdentifier, device.currentTeachInIdentifier)
        );
    }

}
