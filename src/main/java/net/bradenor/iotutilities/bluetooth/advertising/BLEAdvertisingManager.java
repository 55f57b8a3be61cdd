package net.bradenor.iotutilities.bluetooth.advertising;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.bradenor.iotutilities.bluetooth.scanning.BLEDataProcessor;
import net.bradenor.iotutilities.services.BLEAdvertisingService;

/**
 * Drives the phone's BluetoothLeAdvertiser for the instances in BLEAdvertisingService's beacon
 * store. Each started advertiser gets its own callback, kept here by system id, because the
 * platform identifies a running advertiser by its callback.
 */
public class BLEAdvertisingManager {

    private final AdvertiserManagerInterface managerInterface;
    private BluetoothLeAdvertiser deviceAdvertiser;

    private final Map<Long, AdvertiseCallback> activeCallbacks = new ConcurrentHashMap<>();

    public BLEAdvertisingManager(AdvertiserManagerInterface managerInterface) {
        this.managerInterface = managerInterface;
    }

    /**
     * Looks up the advertiser of the device's adapter. It is null while Bluetooth LE is off; every
     * start then tries again.
     */
    public void initializeManager(Context context) {
        BluetoothAdapter adapter = BLEDataProcessor.getBluetoothAdapter(context);
        deviceAdvertiser = adapter != null ? adapter.getBluetoothLeAdvertiser() : null;
    }

    public boolean isActive(long instanceID) {
        return activeCallbacks.containsKey(instanceID);
    }

    public void startAdvertising(List<Long> instanceIDs, Context context) {
        for (Long instanceID : instanceIDs) {
            BLEAdvertiserInstance instance = BLEAdvertisingService.getAdvertiser(instanceID);
            // Unknown ids (for example -1) have nothing to start.
            if (instance == null || activeCallbacks.containsKey(instanceID)) continue;

            if (deviceAdvertiser == null) initializeManager(context);
            if (deviceAdvertiser == null) {
                managerInterface.onAdvertisingException(instance, AdvertiseCallback.ADVERTISE_FAILED_FEATURE_UNSUPPORTED);
                continue;
            }

            // Settings and payload are rebuilt from the current values, since they are not
            // persisted with the instance.
            instance.generateInstanceSettings();
            instance.generateInstanceData();
            ManagedAdvertiseCallback callback = new ManagedAdvertiseCallback(instanceID);
            instance.setInstanceCallback(callback);
            activeCallbacks.put(instanceID, callback);

            try {
                deviceAdvertiser.startAdvertising(instance.getInstanceSettings(), instance.getInstanceData(), callback);
            } catch (RuntimeException e) {
                // SecurityException without the advertise permission, IllegalArgumentException for
                // a payload the stack refuses.
                activeCallbacks.remove(instanceID);
                managerInterface.onAdvertisingException(publishState(instance, false), AdvertiseCallback.ADVERTISE_FAILED_INTERNAL_ERROR);
            }
        }
    }

    public void stopAdvertising(List<Long> instanceIDs, Context context) {
        for (Long instanceID : instanceIDs) {
            AdvertiseCallback callback = activeCallbacks.remove(instanceID);
            if (callback != null && deviceAdvertiser != null) {
                try {
                    deviceAdvertiser.stopAdvertising(callback);
                } catch (RuntimeException ignored) {
                    // The adapter went away; the advertiser is gone with it.
                }
            }

            BLEAdvertiserInstance instance = BLEAdvertisingService.getAdvertiser(instanceID);
            if (instance == null) continue;
            managerInterface.onAdvertisingStopped(publishState(instance, false));
        }
    }

    /**
     * Stops every advertiser this manager started and every instance still marked as advertising.
     */
    public void stopAllAdvertisers(Context context) {
        Set<Long> targets = new LinkedHashSet<>(activeCallbacks.keySet());
        for (BLEAdvertiserInstance instance : BLEAdvertisingService.getBeaconStore().values()) {
            if (instance.isAdvertising()) targets.add(instance.getAdvertiserSystemID());
        }
        stopAdvertising(new ArrayList<>(targets), context);
    }

    /**
     * Stops the advertiser if it runs, then removes it from the beacon store.
     */
    public void cancelAndRemove(long instanceID, Context context) {
        List<Long> target = new ArrayList<>();
        target.add(instanceID);
        stopAdvertising(target, context);
        BLEAdvertisingService.removeAdvertiser(instanceID);
    }

    /**
     * Puts a copy of the instance with the new running state into the beacon store (which notifies
     * its observers) and returns it.
     */
    private BLEAdvertiserInstance publishState(BLEAdvertiserInstance instance, boolean advertising) {
        BLEAdvertiserInstance updated = instance.copyInstance();
        updated.setIsAdvertising(advertising);
        BLEAdvertisingService.modifyBeaconStore(updated.getAdvertiserSystemID(), updated);
        return updated;
    }

    private class ManagedAdvertiseCallback extends AdvertiseCallback {
        private final long instanceID;

        ManagedAdvertiseCallback(long instanceID) {
            this.instanceID = instanceID;
        }

        @Override
        public void onStartSuccess(AdvertiseSettings settingsInEffect) {
            // A stop that came before the stack answered wins.
            if (activeCallbacks.get(instanceID) != this) return;
            BLEAdvertiserInstance instance = BLEAdvertisingService.getAdvertiser(instanceID);
            if (instance == null) return;
            managerInterface.onAdvertisingStarted(publishState(instance, true));
        }

        @Override
        public void onStartFailure(int errorCode) {
            activeCallbacks.remove(instanceID, this);
            BLEAdvertiserInstance instance = BLEAdvertisingService.getAdvertiser(instanceID);
            if (instance == null) return;
            managerInterface.onAdvertisingException(publishState(instance, false), errorCode);
        }
    }

    public interface AdvertiserManagerInterface {
        void onAdvertisingStarted(BLEAdvertiserInstance target);
        void onAdvertisingStopped(BLEAdvertiserInstance target);
        void onAdvertisingException(BLEAdvertiserInstance target, int errorCode);
    }
}
