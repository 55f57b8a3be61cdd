// Host stand-in: a Philips Hue lamp as the phone's own Bluetooth sees it (a device these machines lack), on Robolectric's
// shadow adapter and GATT: it advertises the Hue service FE0F and answers a GATT connection with its ZigBee address,
// its name and the factory reset.
package net.bradenor.iotutilities.host;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;

import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class HueLampBleStandIn {

    public static final UUID SERVICE_HUE = UUID.fromString("0000fe0f-0000-1000-8000-00805f9b34fb");
    public static final UUID SERVICE_GENERIC_ACCESS = UUID.fromString("00001800-0000-1000-8000-00805f9b34fb");
    public static final UUID ZIGBEE_ADDRESS = UUID.fromString("97fe6561-0001-4f62-86e9-b71ee2da3d22");
    public static final UUID FACTORY_RESET = UUID.fromString("97fe6561-0004-4f62-86e9-b71ee2da3d22");
    public static final UUID DEVICE_NAME = UUID.fromString("00002a00-0000-1000-8000-00805f9b34fb");

    private final BluetoothDevice device;
    private final String name;
    private final byte[] zigbeeAddress;
    private final BluetoothGattCharacteristic reset;
    private final List<BluetoothGatt> answered = new ArrayList<>();

    /**
     * @param mac           the lamp's Bluetooth address
     * @param name          its name (advertised and in Generic Access)
     * @param zigbeeAddress its EUI-64, most significant byte first (the lamp reports it least significant byte first)
     */
    public HueLampBleStandIn(String mac, String name, byte[] zigbeeAddress) {
        this.device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        shadowOf(device).setName(name);
        this.name = name;
        this.zigbeeAddress = zigbeeAddress.clone();
        this.reset = new BluetoothGattCharacteristic(FACTORY_RESET, BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
    }

    /** The phone's running scans receive one advertisement of the lamp (flags, service FE0F, name). */
    public void advertise(int rssi) {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        data.writeBytes(new byte[]{2, 0x01, 0x06, 3, 0x03, 0x0F, (byte) 0xFE});
        byte[] label = name.getBytes(StandardCharsets.UTF_8);
        data.write(label.length + 1);
        data.write(0x09);
        data.writeBytes(label);
        ScanRecord record = ReflectionHelpers.callStaticMethod(ScanRecord.class, "parseFromBytes", ClassParameter.from(byte[].class, data.toByteArray()));
        ScanResult result = new ScanResult(device, record, rssi, System.nanoTime());
        for (ScanCallback callback : new ArrayList<>(shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks()))
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
    }

    /** Accepts the GATT connections the phone opened to the lamp since the last call; returns how many. */
    public int answerConnections() {
        int count = 0;
        for (BluetoothGatt gatt : shadowOf(device).getBluetoothGatts()) {
            if (answered.contains(gatt)) continue;
            answered.add(gatt);
            ShadowBluetoothGatt lamp = shadowOf(gatt);
            BluetoothGattService hue = new BluetoothGattService(SERVICE_HUE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            BluetoothGattCharacteristic address = new BluetoothGattCharacteristic(ZIGBEE_ADDRESS, BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
            byte[] lsbFirst = new byte[zigbeeAddress.length];
            for (int i = 0; i < lsbFirst.length; i++) lsbFirst[i] = zigbeeAddress[zigbeeAddress.length - 1 - i];
            address.setValue(lsbFirst);
            hue.addCharacteristic(address);
            hue.addCharacteristic(reset);
            BluetoothGattService access = new BluetoothGattService(SERVICE_GENERIC_ACCESS, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            BluetoothGattCharacteristic deviceName = new BluetoothGattCharacteristic(DEVICE_NAME, BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
            deviceName.setValue(name.getBytes(StandardCharsets.UTF_8));
            access.addCharacteristic(deviceName);
            lamp.addDiscoverableService(hue);
            lamp.addDiscoverableService(access);
            lamp.notifyConnection(device.getAddress());
            count++;
        }
        return count;
    }

    /** What the phone wrote to the factory reset characteristic last (null: nothing). */
    public byte[] resetWritten() {
        for (BluetoothGatt gatt : answered) {
            byte[] written = shadowOf(gatt).getLatestWrittenBytes();
            if (written != null) return written;
        }
        return null;
    }
}
