/*
 * Handles a one-byte-payload socket profile in two directions. interpret reads the first data byte
 * of an incoming radio telegram into the actuatorEnabled flag and publishes the change.
 * enableActuator and disableActuator look the device up in the EnOcean device database, build a
 * full serial frame with buildActuatorPayload and pass it to sendRawMessage. The nested
 * InteractionFragment ties this to the screen: tapping the socket view sends the opposite of the
 * last reported state, the database observer makes that view toggleable only once the device has a
 * teach-in identifier, and the interpreter's update LiveData refreshes the shown state.
 */
package net.bradenor.iotutilities.aruba.serial.enocean.profiles.fbs.custom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.EnOceanSocketTeachInActivity;
import net.bradenor.iotutilities.aruba.serial.enocean.core.EnOceanSerialDataRadioMessage;
import net.bradenor.iotutilities.aruba.serial.enocean.devices.EnOceanSerialDevice;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.EnOceanSerialProfileInterpreter;
import net.bradenor.iotutilities.aruba.serial.exceptions.SerialDataSendException;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.CryptoUtils;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.NorthboundUtils;
import net.bradenor.iotutilities.views.cardviewadapter.CardViewAdapterDataView;
import net.bradenor.iotutilities.views.cardviewadapter.CheckBoxCardViewAdapterView;
import net.bradenor.iotutilities.views.compound.InteractiveSocketView;

public class EnOceanSerialProfileInterpreterF6FF01 extends EnOceanSerialProfileInterpreter {

    /**
     * interpret treats only 0x70 in data[0] as enabled; every other value, 0x50 included, reads as
     * disabled.
     */
    public static final byte BYTE_ACTUATOR_ENABLED = 0x70;
    public static final byte BYTE_ACTUATOR_DISABLED = 0x50;

    // Properties.
    private boolean actuatorEnabled;

    // Constructors.
    public EnOceanSerialProfileInterpreterF6FF01(String deviceIdentifier) {
        super(deviceIdentifier);
    }

    // Methods.
    @Override
    public void interpret(EnOceanSerialDataRadioMessage message) {
        // A message rejected by the base class's validate leaves actuatorEnabled and the update
        // LiveData unchanged.
        if (!this.validate(message)) {
            return;
        }

        // Identify the actuator state.
        this.actuatorEnabled = message.getRadioTelegram().getData()[0] == BYTE_ACTUATOR_ENABLED;

        // Make the data available via update LiveData.
        this.submitChanges();
    }

    /**
     * Every failure, including an unknown sender, is caught and logged rather than thrown, so the
     * caller gets no signal. The frame addresses the identifier from getOrCreateIdentifier;
     * this.deviceIdentifier only serves as the database key.
     */
    public void enableActuator(Context context) {
        // Send enable actuator command to socket.
        try {
            // Query the EnOcean database for that device.
            EnOceanSerialDevice serialDevice = IoTUtilitiesApplication.getInstance().getEnOceanSerialDeviceDatabase().getInterface()
                    .getDeviceBySenderID(this.deviceIdentifier);

            // In case, the corresponding device is not listed, we cannot send data.
            if ((serialDevice == null)) {
                throw new SerialDataSendException("EnOcean device with sender identifier " + this.deviceIdentifier + " was not found in the database.");
            }

            // Build the data frame.
            byte[] dataFrame = EnOceanSerialProfileInterpreterF6FF01.buildActuatorPayload(
                    serialDevice.getOrCreateIdentifier(),
                    true
            );

            this.sendRawMessage(context, dataFrame);
        } catch (Exception sendException) {
            IoTUtilitiesApplication.getInstance().getLogger().error("Failed to send Serial data message: " + sendException.getMessage());
        }
    }

    /**
     * The callback is registered with the shared serial data processor before the send and stays
     * registered even if sending fails, because enableActuator(Context) swallows its own errors.
     */
    public void enableActuator(Context context, ResponseCallback onResponseCallback) {
        // Register the response callback.
        IoTEndpointServerService.getSerialDataProcessor().registerResponseCallback(onResponseCallback);

        // Send enable actuator command to socket.
        this.enableActuator(context);
    }

    /**
     * Also refuses to send when the device lacks lastReportedUSBIdentifier or
     * lastReportedUSBSensorMac; both checks throw SerialDataSendException, which the catch below
     * only logs.
     */
    public void disableActuator(Context context) {
        // Send disable actuator command to socket.
        try {
            // Query the EnOcean database for that device.
            EnOceanSerialDevice serialDevice = IoTUtilitiesApplication.getInstance().getEnOceanSerialDeviceDatabase().getInterface()
                    .getDeviceBySenderID(this.deviceIdentifier);

            // In case, the corresponding device is not listed, we cannot send data.
            if ((serialDevice == null)) {
                throw new SerialDataSendException("EnOcean device with sender identifier " + this.deviceIdentifier + " was not found in the database.");
            }

            // Make sure some required data is available.
            if ((serialDevice.lastReportedUSBIdentifier == null) || (serialDevice.lastReportedUSBSensorMac == null)) {
                throw new SerialDataSendException("USB identifier and receiver sensor MAC-Address of the target device not available.");
            }

            // Build the data frame.
            byte[] dataFrame = EnOceanSerialProfileInterpreterF6FF01.buildActuatorPayload(
                    serialDevice.getOrCreateIdentifier(),
                    false
            );

            this.sendRawMessage(context, dataFrame);
        } catch (Exception sendException) {
            IoTUtilitiesApplication.getInstance().getLogger().error("Failed to send Serial data message: " + sendException.getMessage());
        }
    }

    /**
     * Same order as the enable variant: the callback is registered first, then the send runs.
     */
    public void disableActuator(Context context, ResponseCallback onResponseCallback) {
        // Register the response callback.
        IoTEndpointServerService.getSerialDataProcessor().registerResponseCallback(onResponseCallback);

        // Send disable actuator command to socket.
        this.disableActuator(context);
    }

    // Private Methods.
    private static byte[] buildActuatorPayload(String deviceIdentifier, boolean enabled) {
        // Convert the device identifier.
        byte[] identifierBytes = NorthboundUtils.convertHexToByteRaw(deviceIdentifier);

        // Build the data header.
        byte[] dataHeader = new byte[]{
                0x55,     // Sync OK
                0x00,     // Data length
                0x07,
                0x07,
                0x01,     // Package Type: Serial data
                0x00      // CRC8 placeholder
        };

        // Header checksum over the four bytes following the sync byte.
        dataHeader[5] = (byte) CryptoUtils.calculateCRC8WithTable(
                Arrays.copyOfRange(dataHeader, 1, 5), EnOceanSerialProfileInterpreter.CRC8_LOOKUP_TABLE
        );

        // Build the subject telegram payload.
        byte[] dataPayload = new byte[]{
                (byte) 0xF6,    // RORG
                enabled ? (byte) 0xE0 : (byte) 0xF0,    // Switch ON : Switch OFF actuator
                identifierBytes[3], identifierBytes[2], identifierBytes[1], identifierBytes[0],     // EnOcean sensor device identifier.
                0x00,
        };

        // Build the trailer frame.
        byte[] dataTrailer = new byte[]{
                0x03,
                (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF,
                (byte) 0xFF,  // Broadcast Radio
                0x00
        };

        // Calculate the payload checksum.
        byte[] checksumData = new byte[dataPayload.length + dataTrailer.length];
        // Payload (7 bytes) and trailer (7 bytes) are joined into one 14-byte array because the
        // second CRC covers both, whereas the header CRC in dataHeader[5] covers only the four
        // bytes after 0x55.
        System.arraycopy(dataPayload, 0, checksumData, 0, dataPayload.length);
        System.arraycopy(dataTrailer, 0, checksumData, dataPayload.length, dataTrailer.length);
        // Uses the same lookup table as the header checksum; the byte cast keeps only the low
        // eight bits of the result.
        byte payloadCRC = (byte) CryptoUtils.calculateCRC8WithTable(
                checksumData, EnOceanSerialProfileInterpreter.CRC8_LOOKUP_TABLE
        );

        // Assemble header, payload, trailer and checksum.
        byte[] dataFrame = new byte[dataHeader.length + checksumData.length + 1];
        // The frame is 21 bytes: 6 header bytes, the 14 joined bytes, then the payload CRC at
        // index 20. The length bytes 0x00 0x07 equal dataPayload's 7 bytes, so resizing that array
        // means updating the header as well.
        System.arraycopy(dataHeader, 0, dataFrame, 0, dataHeader.length);
        System.arraycopy(checksumData, 0, dataFrame, dataHeader.length, checksumData.length);
        dataFrame[dataFrame.length - 1] = payloadCRC;

        // The device identifier sits at frame indices 8 to 11, with identifierBytes[3] first and
        // [0] last. convertHexToByteRaw must return at least four bytes; otherwise an
        // ArrayIndexOutOfBoundsException reaches the callers' catch and is only logged.
        return dataFrame;
    }

    // Public Getters.
    public boolean isActuatorEnabled() {
        return actuatorEnabled;
    }

    // Data Summary Builder.
    @Override
    public ArrayList<CardViewAdapterDataView> buildValueSummary(Activity context) {
        // Shows the value of isActuatorEnabled() at the moment of the call, not a live binding.
        return DataUtils.asArrayList(new CardViewAdapterDataView[]{
                new CheckBoxCardViewAdapterView.Builder()
                        .withHint(context.getString(R.string.activity_serial_data_interaction_f6ff01_summary_actuator_enabled))
                        .withData(this.isActuatorEnabled())
                        .build("enocean_equipment_profile_f6ff01_actuator_enabled")
        });
    }

    // Methods from Superclass.
    @Override
    public InteractionFragment instantiateFragment() {
        return new EnOceanSerialProfileInterpreterF6FF01.InteractionFragment();
    }

    /**
     * interpret reads only data[0], hence one required byte; the RORG below is 0xF6, the same
     * value the outgoing frame puts first in its payload.
     */
    @Override
    protected int getRequiredPayloadSize() {
        return 1;
    }

    @Override
    protected byte getRequiredRORG() {
        return ((byte) 0xF6);
    }

    // Interaction Fragment.
    public static class InteractionFragment extends EnOceanSerialProfileInterpreter.InteractionFragment<EnOceanSerialProfileInterpreterF6FF01> {

        /**
         * All three are assigned in onViewCreated; connectInterpreter dereferences SocketView and
         * TeachInStatusView, so it must not run before the views exist.
         */
        InteractiveSocketView SocketView;
        TextView TeachInStatusView;
        Button TeachInButton;

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            // Interaction widgets.
            this.SocketView = view.findViewById(R.id.fragments_enocean_interpreter_f6ff01_socketview);
            // Decides from the last state reported through interpret, not from the view. Sending
            // does not touch actuatorEnabled, which changes only when the device reports back.
            this.SocketView.setListener(() -> {
                if (this.interpreter.isActuatorEnabled()) {
                    this.interpreter.disableActuator(this.getContext());
                } else {
                    this.interpreter.enableActuator(this.getContext());
                }
            });

            // Teach-In views.
            this.TeachInButton = view.findViewById(R.id.fragments_enocean_interpreter_f6ff01_teachinbutton);
            this.TeachInButton.setOnClickListener(onClickView -> {
                Intent startIntent = new Intent(this.getContext(), EnOceanSocketTeachInActivity.class);
                // The teach-in activity receives the interpreter's sender identifier under this
                // string key.
                startIntent.putExtra("IOTUTIL2022_ENOCEANSOCKETTEACHINACTIVITY_STARTARGS_DEVICEIDENTIFIER", this.interpreter.deviceIdentifier);
                this.startActivity(startIntent);
            });
            this.TeachInStatusView = view.findViewById(R.id.fragments_enocean_interpreter_f6ff01_teachin_identifierview);

            // Connect the interpreter if it is already available.
            if (this.interpreter != null) {
                this.connectInterpreter();
            }
        }

        @Override
        public void connectInterpreter() {
            // Receive database updates.
            IoTUtilitiesApplication.getInstance().getEnOceanSerialDeviceDatabase().getInterface()
                    .getAllDevices()
                    .observe(this.getViewLifecycleOwner(), (devices) -> {
                        // The devices list passed in is not used; every change re-queries by
                        // sender ID. The socket becomes toggleable only when that device exists
                        // and DataUtils.validateString accepts its currentTeachInIdentifier.
                        boolean hasTeachIn = false;

                        EnOceanSerialDevice searchCandidate = IoTUtilitiesApplication.getInstance().getEnOceanSerialDeviceDatabase().getInterface()
                                .getDeviceBySenderID(this.interpreter.deviceIdentifier);
                        if ((searchCandidate != null) && DataUtils.validateString(searchCandidate.currentTeachInIdentifier)) {
                            hasTeachIn = true;
                        }

                        // searchCandidate is dereferenced only on the hasTeachIn branch, where it
                        // is known to be non-null.
                        this.TeachInStatusView.setText(hasTeachIn ? getString(R.string.activity_serial_data_interaction_f6ff01_teach_in_identifier, searchCandidate.currentTeachInIdentifier) :
                                getString(R.string.activity_serial_data_interaction_f6ff01_teach_in_identifier_null));
                        this.TeachInStatusView.setTextColor(ContextCompat.getColor(this.getContext(), hasTeachIn ? R.color.colorPositive : R.color.colorCritical));

                        this.SocketView.setToggleable(hasTeachIn);
                    });

            // Receive interpreter updates.
            this.interpreter.getUpdateLiveData().observe(getViewLifecycleOwner(), (updateTransactionID) -> {
                // Values below 1, such as 0, leave the socket view unchanged.
                if (updateTransactionID >= 1) {
                    // Update switch view.
                    this.SocketView.setSocketEnabled(this.interpreter.isActuatorEnabled());
                }
            });
        }

        @Override
        public void disconnectInterpreter() {
            // removeObservers drops every observer tied to this view lifecycle owner on that
            // LiveData, not only the one added in connectInterpreter.
            IoTUtilitiesApplication.getInstance().getEnOceanSerialDeviceDatabase().getInterface()
                    .getAllDevices()
                    .removeObservers(this.getViewLifecycleOwner());

            this.interpreter.getUpdateLiveData().removeObservers(this.getViewLifecycleOwner());
        }

        @Override
        protected int getLayoutResource() {
            return R.layout.fragments_enocean_interpreter_f6ff01;
        }
    }
}
