/*
 * Keeps a rolling RSSI history for one device, identified by parentMac, split by the MAC of each
 * access point that heard it. The per-AP lists live in a ConcurrentHashMap held by a
 * MutableLiveData; every mutator changes that map in place and then posts the same map again so
 * observers are notified. RssiEntry pairs a reading with its arrival time, and DisplayInstance
 * captures the newest reading per access point for display.
 */
package net.bradenor.iotutilities.aruba.core;

import android.icu.util.Calendar;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import fenvarex.ArubaIotNbTelemetry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import net.bradenor.iotutilities.utils.NorthboundUtils;

public class ArubaIoTRSSIHistory {

    private final MutableLiveData<Map<String, ArrayList<RssiEntry>>> HistoryInstanceLiveData;
    private final String parentMac;

    public ArubaIoTRSSIHistory(String mac) {
        this.parentMac = mac;
        // The map is set here and never replaced, so getValue in the other methods returns this
        // same map rather than null.
        this.HistoryInstanceLiveData = new MutableLiveData<>(new ConcurrentHashMap<>());
    }

    /**
     * Returns the stored list itself, so changes made by the caller alter the history; an unknown
     * AP yields a new empty list that is not stored.
     */
    public ArrayList<RssiEntry> getInstance(String apMac) {
        if (HistoryInstanceLiveData.getValue().containsKey(apMac))
            return HistoryInstanceLiveData.getValue().get(apMac);
        else return new ArrayList<>();
    }

    public void addEntry(String apMac, ArubaIotNbTelemetry.Rssi instance) {
        if (HistoryInstanceLiveData.getValue().containsKey(apMac)) {
            // Keep at most 50 entries per access point, dropping the oldest
            if (HistoryInstanceLiveData.getValue().get(apMac).size() >= 50) {
                HistoryInstanceLiveData.getValue().get(apMac).remove(0);
            }
            HistoryInstanceLiveData.getValue().get(apMac).add(new RssiEntry(instance));
        } else {
            // The first reading for an AP goes into a new ArrayList, because the list from
            // singletonList could not be added to later.
            HistoryInstanceLiveData.getValue().put(apMac, new ArrayList<>(Collections.singletonList(new RssiEntry(instance))));
        }
        // postValue is asynchronous and delivers on the main thread, so observers see the change
        // after this call returns.
        HistoryInstanceLiveData.postValue(HistoryInstanceLiveData.getValue());
    }

    public void removeInstance(String apMac) {
        HistoryInstanceLiveData.getValue().remove(apMac);
        HistoryInstanceLiveData.postValue(HistoryInstanceLiveData.getValue());
    }

    /**
     * RssiEntry does not override equals, so only the very same object is removed; the AP key is
     * dropped once its list empties, so a key left by this method has at least one entry.
     */
    public void removeEntry(String apMac, RssiEntry instance) {
        if (HistoryInstanceLiveData.getValue().containsKey(apMac)) {
            HistoryInstanceLiveData.getValue().get(apMac).remove(instance);
            if (HistoryInstanceLiveData.getValue().get(apMac).isEmpty())
                HistoryInstanceLiveData.getValue().remove(apMac);
            HistoryInstanceLiveData.postValue(HistoryInstanceLiveData.getValue());
        }
    }

    public RssiEntry getLatest(String apMac) {
        if (HistoryInstanceLiveData.getValue().containsKey(apMac)) {
            // Sorts a copy by arrival time ascending and takes the last element; entries stamped
            // 100, 300 and 200 sort to 100, 200, 300, returning the one at 300. Unknown APs return
            // null.
            var collection = HistoryInstanceLiveData.getValue().get(apMac)
                    .stream().sorted((o1, o2) -> Long.compare(o1.receivedAt, o2.receivedAt)).collect(Collectors.toCollection(ArrayList::new));
            return collection.get(collection.size() - 1);
        } else return null;
    }

    public String getParentMac() {
        return parentMac;
    }

    public LiveData<Map<String, ArrayList<RssiEntry>>> getHistoryLiveData() {
        return HistoryInstanceLiveData;
    }

    public static class RssiEntry {

        private final ArubaIotNbTelemetry.Rssi instance;
        private final long receivedAt;

        public RssiEntry(ArubaIotNbTelemetry.Rssi instance) {
            this.instance = instance;
            this.receivedAt = Calendar.getInstance().getTimeInMillis();
        }

        public RssiEntry(ArubaIotNbTelemetry.Rssi instance, long receivedAt) {
            this.instance = instance;
            this.receivedAt = receivedAt;
        }

        public long getReceivedAt() {
            return receivedAt;
        }

        public ArubaIotNbTelemetry.Rssi getInstance() {
            return instance;
        }
    }

    public static class DisplayInstance {

        private final String deviceMac, instanceMac;
        private final RssiEntry latestInstance;

        /**
         * The newest entry is read once here, so later history changes don't alter this instance;
         * it is null when the AP has no history.
         */
        public DisplayInstance(String deviceMac, String ap, ArubaIoTRSSIHistory instance) {
            this.deviceMac = deviceMac;
            this.instanceMac = ap;
            latestInstance = instance.getLatest(ap);
        }

        public DisplayInstance(DisplayInstance copy) {
            this.deviceMac = copy.deviceMac;
            this.instanceMac = copy.instanceMac;
            this.latestInstance = copy.latestInstance;
        }

        public String getDeviceMac() {
            return deviceMac;
        }

        public String getSensorMac() {
            return instanceMac;
        }

        public RssiEntry getRSSIObject() {
            return latestInstance;
        }

        public int getRSSIValue() {
            return NorthboundUtils.resolveTransmissionRSSI(latestInstance.instance);
        }

        /**
         * Builds one display row per AP key currently in the map, each tagged with the history's
         * parent MAC.
         */
        public static ArrayList<DisplayInstance> fromInstance(ArubaIoTRSSIHistory originInstance) {
            var displayInstances = new ArrayList<DisplayInstance>();
            originInstance.HistoryInstanceLiveData.getValue().entrySet().forEach((v) -> {
                displayInstances.add(new DisplayInstance(originInstance.parentMac, v.getKey(), originInstance));
            });
            return displayInstances;
        }

        @Override
        public boolean equals(Object compare) {
            if (this == compare) return true;
            if (compare == null || getClass() != compare.getClass()) return false;
            var toCompare = ((DisplayInstance) compare);
            // Equality ignores deviceMac and the entry's timestamp: rows for the same AP with the
            // same resolved RSSI value compare equal.
            return instanceMac.equals(toCompare.instanceMac) &&
                    Objects.equals(getRSSIValue(), toCompare.getRSSIValue());
        }
    }
}
