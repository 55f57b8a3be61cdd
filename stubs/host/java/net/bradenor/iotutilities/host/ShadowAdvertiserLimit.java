// Host stand-in for the device's BLE advertiser limit: Robolectric's advertiser never answers or refuses,
// a device's stack runs a few advertisers at once and refuses the next with ADVERTISE_FAILED_TOO_MANY_ADVERTISERS.
package net.bradenor.iotutilities.host;

import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothLeAdvertiser;

import java.util.LinkedHashMap;
import java.util.Map;

@Implements(BluetoothLeAdvertiser.class)
public class ShadowAdvertiserLimit extends ShadowBluetoothLeAdvertiser {
    /** How many advertisers the simulated stack runs at once. */
    public static int maxAdvertisers = 4;

    private final Map<AdvertiseCallback, AdvertiseData> running = new LinkedHashMap<>();

    @Implementation
    @Override
    protected void startAdvertising(AdvertiseSettings settings, AdvertiseData data, AdvertiseCallback callback) {
        startAdvertising(settings, data, null, callback);
    }

    @Implementation
    protected void startAdvertising(AdvertiseSettings settings, AdvertiseData data, AdvertiseData scanResponse, AdvertiseCallback callback) {
        super.startAdvertising(settings, data, callback);
        synchronized (running) {
            if (running.containsKey(callback)) {
                callback.onStartFailure(AdvertiseCallback.ADVERTISE_FAILED_ALREADY_STARTED);
                return;
            }
            if (running.size() >= maxAdvertisers) {
                callback.onStartFailure(AdvertiseCallback.ADVERTISE_FAILED_TOO_MANY_ADVERTISERS);
                return;
            }
            running.put(callback, data);
        }
        callback.onStartSuccess(settings);
    }

    @Implementation
    protected void stopAdvertising(AdvertiseCallback callback) {
        synchronized (running) {
            running.remove(callback);
        }
    }

    /** The data of each advertiser that runs now, in start order. */
    public Map<AdvertiseCallback, AdvertiseData> getRunningAdvertisers() {
        synchronized (running) {
            return new LinkedHashMap<>(running);
        }
    }
}
