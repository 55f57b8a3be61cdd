/*
 * Drives the teach-in of a socket actuator. It loads the device record and a matching profile
 * interpreter, then runs a chain of delayed steps on the main thread: request the transceiver's
 * base identifier, store a new teach-in identifier on the device, and switch the actuator several
 * times. Progress is published through procedureStateLiveData, and while listening is on,
 * interpreter updates are counted through a second LiveData. The manager is its own lifecycle
 * owner, so observers it registers are dropped when destroy() moves it to DESTROYED. Call
 * initialize() off the main thread before starting listening or the procedure; errors go to the
 * optional ProcessCallback.
 */
package net.bradenor.iotutilities.aruba.serial.enocean.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Random;

import net.bradenor.iotutilities.aruba.serial.enocean.devices.EnOceanSerialDevice;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.EnOceanSerialProfile;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.EnOceanSerialProfileInterpreter;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.EnOceanSerialProfileRegistry;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.fbs.custom.EnOceanSerialProfileInterpreterF6FF01;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.resources.interfaces.NoInitialPingObserver;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.CryptoUtils;
import net.bradenor.iotutilities.utils.NorthboundUtils;

public class EnOceanSocketTeachInManager implements LifecycleOwner {
    
    /**
     * Profile identifier used both to look up the interpreter type for the registration check and
     * to instantiate a new interpreter, whose result is cast to the F6FF01 interpreter class.
     */
    private static final String SOCKET_EEP_PROFILE = "F6FF01";
    
    private EnOceanSerialDevice
            deviceInstance;
    private EnOceanSerialProfileInterpreterF6FF01
            deviceInterpreter;
    
    /**
     * Starts at Idle. The delayed steps move it through RequestingIdentifier, TeachingIn,
     * Validating and Completed, and abortTeachInProcedure returns it to Idle.
     */
    private final MutableLiveData<TeachInProcedureState>
            procedureStateLiveData = new MutableLiveData<>(TeachInProcedureState.Idle);
    /**
     * Number of interpreter updates counted since listening began; the observer stops raising it
     * at 3 and this class never resets it.
     */
    private final MutableLiveData<Integer>
            receivedConfirmationTelegramsLiveData = new MutableLiveData<>(0);
    
    /**
     * The first flag lets stopConfirmationTelegramListening return early when nothing is observed.
     * The second is set by invokeTeachInProcedure and lets abortTeachInProcedure act only while a
     * procedure is marked running.
     */
    private boolean
            listeningForConfirmationTelegrams = false, invokingTeachInProcedure = false;
    
    /**
     * Delay in milliseconds before each step posted to mainHandler.
     */
    private static final int
            STEP_SLEEP_DEFAULT = 1000;
    
    /**
     * Every step runs on the main looper, so removeCallbacksAndMessages(null) in destroy and abort
     * cancels all steps still waiting.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    
    /**
     * Moves straight to STARTED because LiveData only delivers values to observers whose owner is
     * at least STARTED, so observers registered with this owner receive updates at once.
     */
    public EnOceanSocketTeachInManager() {
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
    }
    
    public LiveData<TeachInProcedureState> getProcedureStateLiveData() {
        return procedureStateLiveData;
    }
    
    public LiveData<Integer> getReceivedConfirmationTelegramsLiveData() {
        return receivedConfirmationTelegramsLiveData;
    }
    
    /**
     * Does a database lookup, hence the worker thread. If the processor already has an interpreter
     * registered for this device, that one is reused; otherwise a new one is created and
     * registered. Any failure, such as a missing device or a failed cast, goes to the callback and
     * may leave deviceInterpreter null, which the later null checks catch.
     */
    @WorkerThread
    public void initialize(String deviceIdentifier) {
        try {
            deviceInstance = IoTUtilitiesApplication.getInstance().getEnOceanSerialDeviceDatabase().getInterface().getDeviceBySenderID(deviceIdentifier);
            if (deviceInstance == null)
                throw new Exception("Device with identifier " + deviceIdentifier + " not found in local database.");
            
            boolean
                    interpreterRegistered = IoTEndpointServerService.getSerialDataProcessor().isInterpreterRegistered(deviceIdentifier, EnOceanSerialProfileRegistry.getProfileInterpreterForIdentifier(SOCKET_EEP_PROFILE));
            
            deviceInterpreter = interpreterRegistered ? (EnOceanSerialProfileInterpreterF6FF01) IoTEndpointServerService.getSerialDataProcessor().requestInterpreter(deviceIdentifier) : (EnOceanSerialProfileInterpreterF6FF01) EnOceanSerialProfile.instantiateInterpreterByIdentifier(SOCKET_EEP_PROFILE, deviceIdentifier);
            
            if (!interpreterRegistered)
                IoTEndpointServerService.getSerialDataProcessor().registerInterpreter(deviceIdentifier, deviceInterpreter);
        } catch (Exception e) {
            // Reads the field once so the null check and the call use the same reference.
            ProcessCallback
                    callback = this.callback;
            if (callback != null) callback.onExceptionCaught(e);
        }
    }
    
    /**
     * Cancels pending steps first so no delayed step runs against the cleared fields; moving to
     * DESTROYED makes LiveData drop every observer registered with this owner.
     */
    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
        deviceInstance = null;
        deviceInterpreter = null;
        
        lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
    }
    
    /**
     * Needs initialize() to have set an interpreter. While the stored count reads below 3, each
     * update posts the count plus one; once it reads 3, the next update removes the observer and
     * ends listening.
     */
    @UiThread
    public void startConfirmationTelegramListening() {
        if (deviceInterpreter == null) {
            ProcessCallback
                    callback = this.callback;
            if (callback != null) callback.onExceptionCaught(new Exception("Interpreter for device with identifier " + deviceInstance.senderIdentifier + " not found in local table."));
            
            return;
        }
        
        listeningForConfirmationTelegrams = true;
        
        deviceInterpreter.getUpdateLiveData().observe(this, new NoInitialPingObserver<>(interpreterDataUpdate ->{
            if (receivedConfirmationTelegramsLiveData.getValue() < 3) receivedConfirmationTelegramsLiveData.postValue(receivedConfirmationTelegramsLiveData.getValue() + 1);
            else stopConfirmationTelegramListening();
        }));
    }
    
    /**
     * Removes every observer this owner added to the interpreter's update LiveData, not only the
     * counting one, then clears the flag so a second call returns early.
     */
    @UiThread
    public void stopConfirmationTelegramListening() {
        if (deviceInterpreter == null || !listeningForConfirmationTelegrams) return;
        
        deviceInterpreter.getUpdateLiveData().removeObservers(this);
        listeningForConfirmationTelegrams = false;
    }
    
    /**
     * A teach in procedure has to be completed with a sended and interpreted confirmation telegram {@link EnOceanSocketTeachInManager#startConfirmationTelegramListening()} from the correct device.
     * The state of the procedure can be monitored with {@link EnOceanSocketTeachInManager#getProcedureStateLiveData()}.
     * If the procedure was aborted, this has to be acknowledged with {@link EnOceanSocketTeachInManager#resetTeachInInformation()}.
     */
    @UiThread
    public void invokeTeachInProcedure(final Context context) {
        if (deviceInterpreter == null) {
            abortTeachInProcedure(new Exception("Interpreter for device with identifier " + deviceInstance.senderIdentifier + " not found in local table"));
            return;
        }
        
        try {
            // Each following step waits STEP_SLEEP_DEFAULT. The base-ID request is sent; its
            // response stores the identifier; then TeachingIn is posted; then the actuator is
            // enabled; and that reply posts Validating and starts toggleActuator at cycle 0.
            procedureStateLiveData.postValue(TeachInProcedureState.RequestingIdentifier);
            
            mainHandler.postDelayed(() -> {
                // Common command packet requesting the base identifier of the transceiver
                byte[]
                        controlBytesRequest = new byte[]{8},
                        
                        headerBytesRequest = new byte[]{(byte) 0x55, 0, (byte) 1, 0, 5, 0};
                
                // Byte 5 of the header holds a CRC8 over header bytes 1 to 4, computed with the
                // interpreter's lookup table.
                headerBytesRequest[5] = (byte) CryptoUtils.calculateCRC8WithTable(Arrays.copyOfRange(headerBytesRequest, 1, 5), EnOceanSerialProfileInterpreter.CRC8_LOOKUP_TABLE);
                
                byte[]
                        dataRequest = new byte[8];
                
                // The 8-byte request is the 6 header bytes, then the single control byte at index
                // 6, then the control byte's own CRC8 at index 7.
                System.arraycopy(headerBytesRequest, 0, dataRequest, 0, 6);
                System.arraycopy(controlBytesRequest, 0, dataRequest, 6, 1);
                
                dataRequest[7] = (byte) CryptoUtils.calculateCRC8WithTable(controlBytesRequest, EnOceanSerialProfileInterpreter.CRC8_LOOKUP_TABLE);
                
                deviceInterpreter.sendRawMessage(context, dataRequest, cmd_rd_idBaseResponse -> {
                    // A response that arrives after destroy() has nothing left to teach in.
                    if (deviceInstance == null) return;
                    String
                            randomIdentifier;
                    
                    // On a valid response the base ID is payload bytes 1..4; adding 0..127 keeps
                    // the identifier inside the range above the base, e.g. base FF800000 plus 5
                    // gives FF800005. It is stored byte-reversed (050080FF), the form of received
                    // sender IDs, because the actuator payload reverses it again for sending.
                    // Any other response falls back to 8 random hex characters.
                    if (cmd_rd_idBaseResponse.responseCode == 0 && cmd_rd_idBaseResponse.dataLength == 5) {
                        String
                                baseID = NorthboundUtils.convertByteToHex(Arrays.copyOfRange(cmd_rd_idBaseResponse.payload, 1, 5));
                        
                        randomIdentifier = NorthboundUtils.reverseSenderID(Long.toHexString(new BigInteger(baseID, 16).longValue() + new Random().nextInt(128)).toUpperCase());
                    } else randomIdentifier = CryptoUtils.generateRandomString("0123456789abcdef", 8);
                    
                    // Stored and persisted before the actuator steps begin, so it stays in the
                    // database if the procedure later aborts; resetTeachInInformation clears it.
                    deviceInstance.currentTeachInIdentifier = randomIdentifier;
                    IoTUtilitiesApplication.getInstance().getEnOceanSerialDeviceDatabase().getInterface().updateDevice(deviceInstance);
                    
                    mainHandler.postDelayed(() -> {
                        procedureStateLiveData.postValue(TeachInProcedureState.TeachingIn);
                        
                        mainHandler.postDelayed(() -> deviceInterpreter.enableActuator(context, actuatorEnableCallback -> {
                            procedureStateLiveData.postValue(TeachInProcedureState.Validating);
                            
                            toggleActuator(context, 0);
                        }), STEP_SLEEP_DEFAULT);
                    }, STEP_SLEEP_DEFAULT);
                });
            }, STEP_SLEEP_DEFAULT);
        } catch (Exception e) {
            abortTeachInProcedure(e);
        }
        
        // Marks the procedure as running once the first step is posted, which
        // abortTeachInProcedure and the toggle chain depend on.
        invokingTeachInProcedure = true;
    }
    
    /**
     * Does nothing unless a procedure is marked running, so repeated or late aborts are ignored.
     * Otherwise it cancels every pending step, reports the exception if one is given, and returns
     * the state to Idle; the stored teach-in identifier is kept.
     */
    public void abortTeachInProcedure(Exception optionalException) {
        if (!invokingTeachInProcedure) return;
        
        mainHandler.removeCallbacksAndMessages(null);
        
        if (optionalException != null) {
            ProcessCallback
                    callback = this.callback;
            if (callback != null) callback.onExceptionCaught(optionalException);
        }
        
        procedureStateLiveData.postValue(TeachInProcedureState.Idle);
        invokingTeachInProcedure = false;
    }
    
    @UiThread
    public void resetTeachInInformation() {
        // Without a loaded device there is no record to clear.
        if (deviceInstance == null) return;
        
        deviceInstance.currentTeachInIdentifier = null;
        IoTUtilitiesApplication.getInstance().getEnOceanSerialDeviceDatabase().getInterface().updateDevice(deviceInstance);
    }
    
    /**
     * Runs one switch step per call after STEP_SLEEP_DEFAULT: even cycles disable, odd cycles
     * enable, and each reply with code 0 schedules the next cycle. Cycles 0 to 4 give disable,
     * enable, disable, enable, disable; the successful disable at cycle 4 marks the procedure
     * Completed. Any non-zero response code aborts with the code's text.
     */
    private void toggleActuator(final Context context, final int cycle) {
        mainHandler.postDelayed(() -> {
            // Checked on every delayed step because the fields may have been cleared before the
            // step runs.
            if (deviceInstance == null || deviceInterpreter == null) {
                abortTeachInProcedure(new Exception("Device or interpreter not available"));
                return;
            }
            
            if (cycle % 2 == 0) {
                deviceInterpreter.disableActuator(context, actuatorDisableCallback -> {
                    if (actuatorDisableCallback.getResponseCode() == 0) {
                        if (cycle != 4) toggleActuator(context, cycle + 1);
                        else {
                            procedureStateLiveData.postValue(TeachInProcedureState.Completed);
                            invokingTeachInProcedure = false;
                        }
                    } else abortTeachInProcedure(new Exception("Invalid response received: " + actuatorDisableCallback.getResponseCodeString(context)));
                });
            } else deviceInterpreter.enableActuator(context, actuatorEnableCallback -> {
                if (actuatorEnableCallback.getResponseCode() == 0) toggleActuator(context, cycle + 1);
                else abortTeachInProcedure(new Exception("Invalid response received: " + actuatorEnableCallback.getResponseCodeString(context)));
            });
        }, STEP_SLEEP_DEFAULT);
    }
    
    
    /**
     * Optional receiver for errors; when it is null, errors are dropped.
     */
    private ProcessCallback
            callback;
    
    public interface ProcessCallback {
        void onExceptionCaught(Exception e);
    }
    
    public void setCallback(ProcessCallback callback) {
        this.callback = callback;
    }
    
    
    public enum TeachInProcedureState {
        Idle, RequestingIdentifier, TeachingIn, Validating, Completed
    }
    
    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }
}
