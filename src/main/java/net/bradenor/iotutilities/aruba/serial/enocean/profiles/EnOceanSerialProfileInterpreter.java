package net.bradenor.iotutilities.aruba.serial.enocean.profiles;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.protobuf.ByteString;

import fenvarex.ArubaIotSbSerialData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicInteger;

import net.bradenor.iotutilities.aruba.core.ArubaIoTData;
import net.bradenor.iotutilities.aruba.core.ArubaIoTMetaData;
import net.bradenor.iotutilities.aruba.data.ArubaIoTSensor;
import net.bradenor.iotutilities.aruba.serial.data.ArubaIoTOutboundSerialDataMessage;
import net.bradenor.iotutilities.aruba.serial.enocean.core.EnOceanSerialDataRadioMessage;
import net.bradenor.iotutilities.aruba.serial.enocean.core.EnOceanSerialDataResponseMessage;
import net.bradenor.iotutilities.aruba.serial.enocean.devices.EnOceanSerialDevice;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.views.cardviewadapter.CardViewAdapterDataView;

/**
 * Base of every EnOcean equipment profile (EEP) interpreter. An interpreter belongs to one sender
 * identifier, decodes the radio telegrams of that sender and announces each decoded telegram by
 * raising its update counter. It can also send raw ESP3 frames to the USB stick that last reported
 * the device.
 */
public abstract class EnOceanSerialProfileInterpreter {

    /**
     * CRC-8 lookup table of the ESP3 serial protocol (polynomial x^8 + x^2 + x + 1, i.e. 0x07,
     * initial value 0), used for the header and the data checksum of each frame.
     */
    public static final byte[] CRC8_LOOKUP_TABLE = new byte[]{
            (byte) 0x00, (byte) 0x07, (byte) 0x0E, (byte) 0x09, (byte) 0x1C, (byte) 0x1B, (byte) 0x12, (byte) 0x15,
            (byte) 0x38, (byte) 0x3F, (byte) 0x36, (byte) 0x31, (byte) 0x24, (byte) 0x23, (byte) 0x2A, (byte) 0x2D,
            (byte) 0x70, (byte) 0x77, (byte) 0x7E, (byte) 0x79, (byte) 0x6C, (byte) 0x6B, (byte) 0x62, (byte) 0x65,
            (byte) 0x48, (byte) 0x4F, (byte) 0x46, (byte) 0x41, (byte) 0x54, (byte) 0x53, (byte) 0x5A, (byte) 0x5D,
            (byte) 0xE0, (byte) 0xE7, (byte) 0xEE, (byte) 0xE9, (byte) 0xFC, (byte) 0xFB, (byte) 0xF2, (byte) 0xF5,
            (byte) 0xD8, (byte) 0xDF, (byte) 0xD6, (byte) 0xD1, (byte) 0xC4, (byte) 0xC3, (byte) 0xCA, (byte) 0xCD,
            (byte) 0x90, (byte) 0x97, (byte) 0x9E, (byte) 0x99, (byte) 0x8C, (byte) 0x8B, (byte) 0x82, (byte) 0x85,
            (byte) 0xA8, (byte) 0xAF, (byte) 0xA6, (byte) 0xA1, (byte) 0xB4, (byte) 0xB3, (byte) 0xBA, (byte) 0xBD,
            (byte) 0xC7, (byte) 0xC0, (byte) 0xC9, (byte) 0xCE, (byte) 0xDB, (byte) 0xDC, (byte) 0xD5, (byte) 0xD2,
            (byte) 0xFF, (byte) 0xF8, (byte) 0xF1, (byte) 0xF6, (byte) 0xE3, (byte) 0xE4, (byte) 0xED, (byte) 0xEA,
            (byte) 0xB7, (byte) 0xB0, (byte) 0xB9, (byte) 0xBE, (byte) 0xAB, (byte) 0xAC, (byte) 0xA5, (byte) 0xA2,
            (byte) 0x8F, (byte) 0x88, (byte) 0x81, (byte) 0x86, (byte) 0x93, (byte) 0x94, (byte) 0x9D, (byte) 0x9A,
            (byte) 0x27, (byte) 0x20, (byte) 0x29, (byte) 0x2E, (byte) 0x3B, (byte) 0x3C, (byte) 0x35, (byte) 0x32,
            (byte) 0x1F, (byte) 0x18, (byte) 0x11, (byte) 0x16, (byte) 0x03, (byte) 0x04, (byte) 0x0D, (byte) 0x0A,
            (byte) 0x57, (byte) 0x50, (byte) 0x59, (byte) 0x5E, (byte) 0x4B, (byte) 0x4C, (byte) 0x45, (byte) 0x42,
            (byte) 0x6F, (byte) 0x68, (byte) 0x61, (byte) 0x66, (byte) 0x73, (byte) 0x74, (byte) 0x7D, (byte) 0x7A,
            (byte) 0x89, (byte) 0x8E, (byte) 0x87, (byte) 0x80, (byte) 0x95, (byte) 0x92, (byte) 0x9B, (byte) 0x9C,
            (byte) 0xB1, (byte) 0xB6, (byte) 0xBF, (byte) 0xB8, (byte) 0xAD, (byte) 0xAA, (byte) 0xA3, (byte) 0xA4,
            (byte) 0xF9, (byte) 0xFE, (byte) 0xF7, (byte) 0xF0, (byte) 0xE5, (byte) 0xE2, (byte) 0xEB, (byte) 0xEC,
            (byte) 0xC1, (byte) 0xC6, (byte) 0xCF, (byte) 0xC8, (byte) 0xDD, (byte) 0xDA, (byte) 0xD3, (byte) 0xD4,
            (byte) 0x69, (byte) 0x6E, (byte) 0x67, (byte) 0x60, (byte) 0x75, (byte) 0x72, (byte) 0x7B, (byte) 0x7C,
            (byte) 0x51, (byte) 0x56, (byte) 0x5F, (byte) 0x58, (byte) 0x4D, (byte) 0x4A, (byte) 0x43, (byte) 0x44,
            (byte) 0x19, (byte) 0x1E, (byte) 0x17, (byte) 0x10, (byte) 0x05, (byte) 0x02, (byte) 0x0B, (byte) 0x0C,
            (byte) 0x21, (byte) 0x26, (byte) 0x2F, (byte) 0x28, (byte) 0x3D, (byte) 0x3A, (byte) 0x33, (byte) 0x34,
            (byte) 0x4E, (byte) 0x49, (byte) 0x40, (byte) 0x47, (byte) 0x52, (byte) 0x55, (byte) 0x5C, (byte) 0x5B,
            (byte) 0x76, (byte) 0x71, (byte) 0x78, (byte) 0x7F, (byte) 0x6A, (byte) 0x6D, (byte) 0x64, (byte) 0x63,
            (byte) 0x3E, (byte) 0x39, (byte) 0x30, (byte) 0x37, (byte) 0x22, (byte) 0x25, (byte) 0x2C, (byte) 0x2B,
            (byte) 0x06, (byte) 0x01, (byte) 0x08, (byte) 0x0F, (byte) 0x1A, (byte) 0x1D, (byte) 0x14, (byte) 0x13,
            (byte) 0xAE, (byte) 0xA9, (byte) 0xA0, (byte) 0xA7, (byte) 0xB2, (byte) 0xB5, (byte) 0xBC, (byte) 0xBB,
            (byte) 0x96, (byte) 0x91, (byte) 0x98, (byte) 0x9F, (byte) 0x8A, (byte) 0x8D, (byte) 0x84, (byte) 0x83,
            (byte) 0xDE, (byte) 0xD9, (byte) 0xD0, (byte) 0xD7, (byte) 0xC2, (byte) 0xC5, (byte) 0xCC, (byte) 0xCB,
            (byte) 0xE6, (byte) 0xE1, (byte) 0xE8, (byte) 0xEF, (byte) 0xFA, (byte) 0xFD, (byte) 0xF4, (byte) 0xF3,
    };

    // The sender identifier of the device, in the form radio telegrams report it.
    protected final String deviceIdentifier;

    // Counts the interpreted telegrams; 0 means nothing has been interpreted yet.
    private final AtomicInteger updateCounter = new AtomicInteger(0);
    private final MutableLiveData<Integer> updateLiveData = new MutableLiveData<>(0);

    public EnOceanSerialProfileInterpreter(String deviceIdentifier) {
        this.deviceIdentifier = deviceIdentifier;
    }

    // Abstract Methods.
    public abstract void interpret(EnOceanSerialDataRadioMessage message);

    public abstract ArrayList<CardViewAdapterDataView> buildValueSummary(Activity context);

    public abstract InteractionFragment<?> instantiateFragment();

    /**
     * The number of data bytes (without RORG, sender identifier and status) a telegram of this
     * profile carries.
     */
    protected abstract int getRequiredPayloadSize();

    protected abstract byte getRequiredRORG();

    // Methods.

    /**
     * A telegram is accepted when its RORG is the profile's RORG and its data has exactly the
     * profile's payload size.
     */
    protected boolean validate(EnOceanSerialDataRadioMessage message) {
        if (message == null || message.getRadioTelegram() == null) {
            return false;
        }

        return message.getRadioTelegram().getTelegramType() == this.getRequiredRORG()
                && message.getRadioTelegram().getData().length == this.getRequiredPayloadSize();
    }

    /**
     * Raises the update counter, so every observer learns about the new values.
     */
    protected void submitChanges() {
        this.updateLiveData.postValue(this.updateCounter.incrementAndGet());
    }

    public LiveData<Integer> getUpdateLiveData() {
        return this.updateLiveData;
    }

    public String getDeviceIdentifier() {
        return this.deviceIdentifier;
    }

    /**
     * Sends a complete ESP3 frame to the USB stick that last reported this device, through the
     * sensor that reported it. Failures are recorded on the stored outbound message.
     */
    public void sendRawMessage(Context context, byte[] rawMessage) {
        EnOceanSerialDevice serialDevice = IoTUtilitiesApplication.getInstance().getEnOceanSerialDeviceDatabase().getInterface()
                .getDeviceBySenderID(this.deviceIdentifier);

        String usbIdentifier = (serialDevice != null && serialDevice.lastReportedUSBIdentifier != null) ? serialDevice.lastReportedUSBIdentifier : "";
        String sensorMac = (serialDevice != null && serialDevice.lastReportedUSBSensorMac != null) ? serialDevice.lastReportedUSBSensorMac : "";

        ArubaIoTSensor sensor = IoTEndpointServerService.getNorthboundDataProcessor().requestSensor(ArubaIoTData.getDefaultPredicate(sensorMac));
        ArubaIoTMetaData metaData = (sensor != null) ? ArubaIoTMetaData.fromSensor(sensor) : new ArubaIoTMetaData("", "", sensorMac, "");

        ArubaIotSbSerialData.SbSerialData serialData = ArubaIotSbSerialData.SbSerialData.newBuilder()
                .setSbDeviceId(usbIdentifier)
                .setSbSerialPayload(ByteString.copyFrom(rawMessage))
                .build();

        IoTEndpointServerService.getSerialDataProcessor().sendMessage(context, new ArubaIoTOutboundSerialDataMessage(
                metaData.getClientIP(),
                Calendar.getInstance().getTime(),
                serialData,
                metaData
        ));
    }

    /**
     * Like {@link #sendRawMessage(Context, byte[])}, but the callback receives the next response
     * message. It is registered before sending, so a fast response is not missed.
     */
    public void sendRawMessage(Context context, byte[] rawMessage, ResponseCallback responseCallback) {
        IoTEndpointServerService.getSerialDataProcessor().registerResponseCallback(responseCallback);

        this.sendRawMessage(context, rawMessage);
    }

    // Interfaces.
    public interface ResponseCallback {
        void onResponseReceived(EnOceanSerialDataResponseMessage responseMessage);
    }

    /**
     * Shows the values of an interpreter. The host sets the interpreter with
     * {@link #setInterpreter(EnOceanSerialProfileInterpreter)}; subclasses observe it in
     * connectInterpreter and stop observing in disconnectInterpreter.
     */
    public static abstract class InteractionFragment<P extends EnOceanSerialProfileInterpreter> extends Fragment {

        protected P interpreter;

        protected abstract int getLayoutResource();

        public abstract void connectInterpreter();

        public abstract void disconnectInterpreter();

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return inflater.inflate(this.getLayoutResource(), container, false);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
        }

        /**
         * Assigns the interpreter; when the view already exists, the previous interpreter is
         * disconnected and the new one connected.
         */
        @SuppressWarnings("unchecked")
        public void setInterpreter(EnOceanSerialProfileInterpreter interpreter) {
            boolean viewAvailable = this.getView() != null;

            if (viewAvailable && this.interpreter != null) {
                this.disconnectInterpreter();
            }

            this.interpreter = (P) interpreter;

            if (viewAvailable && this.interpreter != null) {
                this.connectInterpreter();
            }
        }

        public P getInterpreter() {
            return this.interpreter;
        }

        @Override
        public void onDestroyView() {
            // Observers are bound to the view lifecycle, which is still available here.
            if (this.interpreter != null) {
                this.disconnectInterpreter();
            }

            super.onDestroyView();
        }
    }
}
