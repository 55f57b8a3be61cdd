package net.bradenor.iotutilities.aruba.zigbee.thirdparty.joining;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

import net.bradenor.iotutilities.bluetooth.scanning.BLEDevice;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.NorthboundUtils;

/**
 * Resets a Philips Hue lamp to its factory state over the phone's own Bluetooth connection, so the
 * lamp leaves its old ZigBee network and can join the access point's network that permits joining.
 *
 * Stages (see {@link #getStageLiveData()}): 0 idle, waiting for the lamp to come close enough,
 * 1 connecting, 2 authenticating (discovering the Hue services), 3 bonding (reading the lamp's
 * ZigBee address, which pairs the phone with the lamp), 4 preparing the reset (reading the lamp's
 * name), 5 ready, waiting for the user's confirmation, 6 resetting, 7 waiting to retry after a lost
 * connection. The callback is always invoked on the main thread.
 */
public class ArubaIoTPhilipsHueBLEResetManager {

    public enum ErrorType {
        Generic,
        Unsupported,
        AttemptsExceeded
    }

    public interface ResetManagerCallback {
        void onProcedureSucceeded(String localName, String zigbeeAddress);

        void onProcedureFailed(Exception cause, ErrorType type);
    }

    public static final int STAGE_IDLE = 0;
    public static final int STAGE_CONNECTING = 1;
    public static final int STAGE_AUTHENTICATING = 2;
    public static final int STAGE_BONDING = 3;
    public static final int STAGE_PREPARING = 4;
    public static final int STAGE_READY = 5;
    public static final int STAGE_RESETTING = 6;
    public static final int STAGE_RETRYING = 7;

    /**
     * The lamp must be received at least this strongly before the procedure starts on its own.
     */
    public static final int RSSI_THRESHOLD = -65;
    public static final int MAXIMUM_ATTEMPTS = 3;
    public static final long RETRY_DELAY = 5000L;
    private static final long ANALYSIS_INTERVAL = 1000L;
    private static final long IDENTIFY_INTERVAL = 600L;

    public static final UUID SERVICE_MAIN = UUID.fromString("0000fe0f-0000-1000-8000-00805f9b34fb");
    public static final UUID SERVICE_LIGHT = UUID.fromString("932c32bd-0000-47a2-835a-a8d455b859dd");
    public static final UUID SERVICE_GENERIC_ACCESS = UUID.fromString("00001800-0000-1000-8000-00805f9b34fb");
    public static final UUID CHARACTERISTIC_ZIGBEE_ADDRESS = UUID.fromString("97fe6561-0001-4f62-86e9-b71ee2da3d22");
    public static final UUID CHARACTERISTIC_FACTORY_RESET = UUID.fromString("97fe6561-0004-4f62-86e9-b71ee2da3d22");
    public static final UUID CHARACTERISTIC_DEVICE_NAME = UUID.fromString("00002a00-0000-1000-8000-00805f9b34fb");
    public static final UUID CHARACTERISTIC_LIGHT_STATE = UUID.fromString("932c32bd-0002-47a2-835a-a8d455b859dd");

    private final String lampAddress;
    private ResetManagerCallback callback;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MutableLiveData<Integer> stageLiveData = new MutableLiveData<>(STAGE_IDLE);

    private BluetoothGatt lampGatt;
    private int attempts = 0;
    private long restartAt = 0;
    private boolean completing = false;
    private boolean cancelled = false;

    private String currentZigBeeAddress;
    private String currentLocalName;

    private Context applicationContext;

    public ArubaIoTPhilipsHueBLEResetManager(String lampAddress, ResetManagerCallback callback) {
        this.lampAddress = lampAddress;
        this.callback = callback;
    }

    //region Public control
    /**
     * Starts (or restarts) the procedure: waits for the lamp to be close, then connects.
     */
    public void start(Context context) {
        this.applicationContext = context.getApplicationContext();
        closeGatt();
        mainHandler.removeCallbacksAndMessages(null);
        attempts = 0;
        completing = false;
        cancelled = false;
        setStage(STAGE_IDLE);
        mainHandler.post(transmissionAnalysis);
    }

    /**
     * Connects right away instead of waiting for a strong signal.
     */
    public void skipTransmissionAnalysis(Context context) {
        this.applicationContext = context.getApplicationContext();
        if (getStage() != STAGE_IDLE) return;
        mainHandler.removeCallbacks(transmissionAnalysis);
        connect();
    }

    /**
     * Confirms the reset once the lamp is ready: the factory reset is written to the lamp.
     */
    public void completeProcedure(Context context) {
        this.applicationContext = context.getApplicationContext();
        if (getStage() != STAGE_READY || lampGatt == null) return;
        BluetoothGattCharacteristic resetCharacteristic = getCharacteristic(SERVICE_MAIN, CHARACTERISTIC_FACTORY_RESET);
        if (resetCharacteristic == null) {
            fail(new Exception("The lamp does not offer a factory reset."), ErrorType.Unsupported);
            return;
        }
        completing = true;
        setStage(STAGE_RESETTING);
        resetCharacteristic.setValue(new byte[]{0x00});
        resetCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
        if (!writeCharacteristic(resetCharacteristic)) {
            completing = false;
            fail(new Exception("The factory reset could not be sent to the lamp."), ErrorType.Generic);
        }
    }

    /**
     * Lets the lamp blink (off, on, off, on) so the user can tell which lamp is being reset.
     */
    public void identifyLamp() {
        BluetoothGattCharacteristic stateCharacteristic = getCharacteristic(SERVICE_LIGHT, CHARACTERISTIC_LIGHT_STATE);
        if (stateCharacteristic == null) return;
        byte[][] sequence = {{0x00}, {0x01}, {0x00}, {0x01}};
        for (int i = 0; i < sequence.length; i++) {
            final byte[] value = sequence[i];
            mainHandler.postDelayed(() -> {
                if (lampGatt == null) return;
                stateCharacteristic.setValue(value);
                stateCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                writeCharacteristic(stateCharacteristic);
            }, i * IDENTIFY_INTERVAL);
        }
    }

    /**
     * Aborts the procedure before the reset; reported to the callback as a failure so the user can
     * retry.
     */
    public void cancelProcedure(Context context) {
        cancelled = true;
        disconnect(context);
        setStage(STAGE_IDLE);
        notifyFailed(new Exception("The reset was cancelled."), ErrorType.Generic);
    }

    public void disconnect(Context context) {
        mainHandler.removeCallbacksAndMessages(null);
        closeGatt();
    }

    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
        closeGatt();
        this.callback = null;
    }

    public void setCallback(ResetManagerCallback callback) {
        this.callback = callback;
    }
    //endregion

    //region Getters
    public LiveData<Integer> getStageLiveData() {
        return stageLiveData;
    }

    public String getCurrentZigBeeAddress() {
        return currentZigBeeAddress;
    }

    public String getLampAddress() {
        return lampAddress;
    }

    /**
     * @return Milliseconds until the next connection attempt while waiting to retry, else 0.
     */
    public long getRemainingUntilRestart() {
        return Math.max(0, restartAt - SystemClock.elapsedRealtime());
    }
    //endregion

    //region Procedure
    private final Runnable transmissionAnalysis = new Runnable() {
        @Override
        public void run() {
            if (getStage() != STAGE_IDLE || cancelled) return;
            Integer rssi = readLampRSSI();
            if (rssi != null && rssi >= RSSI_THRESHOLD) {
                connect();
            } else {
                mainHandler.postDelayed(this, ANALYSIS_INTERVAL);
            }
        }
    };

    private Integer readLampRSSI() {
        try {
            Map<String, BLEDevice> devices = IoTUtilitiesApplication.getInstance().getBluetoothDataProcessor().getBLELiveData().getValue();
            BLEDevice lamp = devices != null ? devices.get(lampAddress) : null;
            return lamp != null ? lamp.getScanResult().getRssi() : null;
        } catch (Exception e) {
            return null;
        }
    }

    private void connect() {
        setStage(STAGE_CONNECTING);
        attempts++;
        try {
            BluetoothManager bluetoothManager = (BluetoothManager) applicationContext.getSystemService(Context.BLUETOOTH_SERVICE);
            BluetoothAdapter adapter = bluetoothManager != null ? bluetoothManager.getAdapter() : BluetoothAdapter.getDefaultAdapter();
            if (adapter == null) {
                fail(new Exception("Bluetooth is not available on this device."), ErrorType.Generic);
                return;
            }
            BluetoothDevice lamp = adapter.getRemoteDevice(lampAddress.toUpperCase());
            lampGatt = lamp.connectGatt(applicationContext, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
            if (lampGatt == null) connectionLost(new Exception("The connection to the lamp could not be opened."));
        } catch (SecurityException | IllegalArgumentException e) {
            fail(e, ErrorType.Generic);
        }
    }

    /**
     * A connection lost before the reset is retried after a delay, up to MAXIMUM_ATTEMPTS times.
     */
    private void connectionLost(Exception cause) {
        closeGatt();
        if (cancelled) return;
        if (attempts >= MAXIMUM_ATTEMPTS) {
            setStage(STAGE_IDLE);
            notifyFailed(cause, ErrorType.AttemptsExceeded);
            return;
        }
        restartAt = SystemClock.elapsedRealtime() + RETRY_DELAY;
        setStage(STAGE_RETRYING);
        mainHandler.postDelayed(() -> {
            if (!cancelled && getStage() == STAGE_RETRYING) connect();
        }, RETRY_DELAY);
    }

    private void fail(Exception cause, ErrorType type) {
        mainHandler.removeCallbacksAndMessages(null);
        closeGatt();
        setStage(STAGE_IDLE);
        notifyFailed(cause, type);
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            mainHandler.post(() -> {
                if (gatt != lampGatt) return;
                if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                    setStage(STAGE_AUTHENTICATING);
                    try {
                        if (!gatt.discoverServices()) connectionLost(new Exception("The services of the lamp could not be discovered."));
                    } catch (SecurityException e) {
                        fail(e, ErrorType.Generic);
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
                    if (completing) {
                        // The lamp restarts right after the reset, which ends the connection.
                        finishProcedure();
                    } else {
                        connectionLost(new Exception("The connection to the lamp was lost (status " + status + ")."));
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            mainHandler.post(() -> {
                if (gatt != lampGatt) return;
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    connectionLost(new Exception("The services of the lamp could not be discovered (status " + status + ")."));
                    return;
                }
                if (getCharacteristic(SERVICE_MAIN, CHARACTERISTIC_ZIGBEE_ADDRESS) == null || getCharacteristic(SERVICE_MAIN, CHARACTERISTIC_FACTORY_RESET) == null) {
                    fail(new Exception("The lamp does not support being reset over Bluetooth."), ErrorType.Unsupported);
                    return;
                }
                setStage(STAGE_BONDING);
                if (!readCharacteristic(getCharacteristic(SERVICE_MAIN, CHARACTERISTIC_ZIGBEE_ADDRESS)))
                    connectionLost(new Exception("The ZigBee address of the lamp could not be read."));
            });
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            final byte[] value = characteristic.getValue();
            mainHandler.post(() -> onRead(gatt, characteristic.getUuid(), value, status));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            final UUID uuid = characteristic.getUuid();
            mainHandler.post(() -> {
                if (gatt != lampGatt || !uuid.equals(CHARACTERISTIC_FACTORY_RESET)) return;
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    finishProcedure();
                } else {
                    completing = false;
                    fail(new Exception("The lamp refused the factory reset (status " + status + ")."), ErrorType.Generic);
                }
            });
        }
    };

    private void onRead(BluetoothGatt gatt, UUID uuid, byte[] value, int status) {
        if (gatt != lampGatt) return;
        if (uuid.equals(CHARACTERISTIC_ZIGBEE_ADDRESS)) {
            if (status != BluetoothGatt.GATT_SUCCESS || value == null || value.length == 0) {
                connectionLost(new Exception("The ZigBee address of the lamp could not be read (status " + status + ")."));
                return;
            }
            // The lamp reports its EUI-64 least significant byte first.
            currentZigBeeAddress = DataUtils.formatAddress(NorthboundUtils.convertByteToHex(value), true).toUpperCase();
            setStage(STAGE_PREPARING);
            BluetoothGattCharacteristic nameCharacteristic = getCharacteristic(SERVICE_GENERIC_ACCESS, CHARACTERISTIC_DEVICE_NAME);
            if (nameCharacteristic == null || !readCharacteristic(nameCharacteristic)) {
                currentLocalName = fallbackName(gatt);
                setStage(STAGE_READY);
            }
        } else if (uuid.equals(CHARACTERISTIC_DEVICE_NAME)) {
            currentLocalName = (status == BluetoothGatt.GATT_SUCCESS && value != null && value.length > 0) ? new String(value, StandardCharsets.UTF_8) : fallbackName(gatt);
            setStage(STAGE_READY);
        }
    }

    private String fallbackName(BluetoothGatt gatt) {
        try {
            String name = gatt.getDevice().getName();
            if (name != null) return name;
        } catch (SecurityException ignored) {
        }
        return "Philips Hue Lamp";
    }

    private void finishProcedure() {
        if (!completing) return;
        completing = false;
        mainHandler.removeCallbacksAndMessages(null);
        closeGatt();
        setStage(STAGE_IDLE);
        if (callback != null) callback.onProcedureSucceeded(currentLocalName, currentZigBeeAddress);
    }
    //endregion

    //region Helpers
    private int getStage() {
        Integer stage = stageLiveData.getValue();
        return stage != null ? stage : STAGE_IDLE;
    }

    private void setStage(int stage) {
        if (Looper.myLooper() == Looper.getMainLooper()) stageLiveData.setValue(stage);
        else stageLiveData.postValue(stage);
    }

    private void notifyFailed(Exception cause, ErrorType type) {
        mainHandler.post(() -> {
            if (callback != null) callback.onProcedureFailed(cause, type);
        });
    }

    private BluetoothGattCharacteristic getCharacteristic(UUID service, UUID characteristic) {
        if (lampGatt == null) return null;
        BluetoothGattService gattService = lampGatt.getService(service);
        return gattService != null ? gattService.getCharacteristic(characteristic) : null;
    }

    private boolean readCharacteristic(BluetoothGattCharacteristic characteristic) {
        try {
            return lampGatt != null && lampGatt.readCharacteristic(characteristic);
        } catch (SecurityException e) {
            return false;
        }
    }

    private boolean writeCharacteristic(BluetoothGattCharacteristic characteristic) {
        try {
            return lampGatt != null && lampGatt.writeCharacteristic(characteristic);
        } catch (SecurityException e) {
            return false;
        }
    }

    private void closeGatt() {
        if (lampGatt == null) return;
        try {
            lampGatt.disconnect();
            lampGatt.close();
        } catch (SecurityException ignored) {
        }
        lampGatt = null;
    }
    //endregion
}
