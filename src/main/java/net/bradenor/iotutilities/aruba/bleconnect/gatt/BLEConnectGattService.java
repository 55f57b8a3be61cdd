/*
 * Groups the characteristics of one GATT service in a map keyed by characteristic hex UUID.
 * parseServices turns a flat list of protobuf records into one service per distinct service UUID,
 * compared without regard to case, in order of first appearance. mergeWith folds another snapshot
 * of the same service into this one. The static KNOWN_SERVICES map supplies display names to both
 * services and characteristics, but nothing here fills it.
 */
package net.bradenor.iotutilities.aruba.bleconnect.gatt;

import fenvarex.ArubaIotNbCharacteristic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.NorthboundUtils;

public class BLEConnectGattService {
    /**
     * This is a mutable static HashMap shared by every instance. Lookups in it use exact,
     * case-sensitive keys.
     */
    public static final Map<String, String> KNOWN_SERVICES = new HashMap<>();

    private final String serviceUUID;

    private final String displayName;

    private final Map<String, BLEConnectGattCharacteristic> characteristics;

    public BLEConnectGattService(String serviceUUID) {
        this.serviceUUID = serviceUUID;
        this.displayName = KNOWN_SERVICES.get(serviceUUID);
        // A ConcurrentHashMap lets callers iterate the characteristics while merges or removals
        // update them, without a ConcurrentModificationException.
        this.characteristics = new ConcurrentHashMap<>();
    }

    public BLEConnectGattService(BLEConnectGattService copy) {
        this.serviceUUID = copy.serviceUUID;
        this.displayName = copy.displayName;
        // The copy gets its own map of copied characteristics.
        this.characteristics = DataUtils.deepClone(copy.characteristics, new ConcurrentHashMap<>());
    }

    public String getServiceUUID() {
        return serviceUUID;
    }

    public boolean hasDisplayName() {
        return this.displayName != null;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Map<String, BLEConnectGattCharacteristic> getCharacteristics() {
        return characteristics;
    }

    public static BLEConnectGattService fromArubaCharacteristic(ArubaIotNbCharacteristic.Characteristic fromCharacteristic) {
        // Only the service UUID is taken from the record, and the characteristic it carries is not
        // added.
        return new BLEConnectGattService(NorthboundUtils.convertByteToHex(fromCharacteristic.getServiceUuid()));
    }

    public static ArrayList<BLEConnectGattService> parseServices(List<ArubaIotNbCharacteristic.Characteristic> originData) {
        final ArrayList<BLEConnectGattService> services = new ArrayList<>();
        originData.forEach(c -> {
            final String serviceHex = NorthboundUtils.convertByteToHex(c.getServiceUuid());
            // Each record scans the whole list of services built so far, so the work grows with
            // records times services.
            if (services.stream().noneMatch(s -> s.serviceUUID.equalsIgnoreCase(serviceHex))) {
                final BLEConnectGattService newService = BLEConnectGattService.fromArubaCharacteristic(c);
                // Every record of a service checks for a characteristic UUID, and a second record
                // with the same UUID replaces the earlier one.
                if (c.hasCharacteristicUuid()) {
                    newService.characteristics.put(NorthboundUtils.convertByteToHex(c.getCharacteristicUuid()), BLEConnectGattCharacteristic.fromArubaCharacteristic(c));
                }
                services.add(newService);
            } else {
                for (BLEConnectGattService service : services) {
                    // The first service whose UUID matches, ignoring case, receives the
                    // characteristic, and the loop stops there.
                    if (service.serviceUUID.equalsIgnoreCase(serviceHex)) {
                        if (c.hasCharacteristicUuid()) {
                            service.characteristics.put(NorthboundUtils.convertByteToHex(c.getCharacteristicUuid()), BLEConnectGattCharacteristic.fromArubaCharacteristic(c));
                        }
                        break;
                    }
                }
            }
        });
        return services;
    }

    public void mergeWith(BLEConnectGattService mergeInstance) {
        mergeInstance.characteristics.values().forEach(v -> {
            // The lookup uses the exact UUID string. Two characteristics whose UUIDs differ only
            // in case therefore end up as separate entries, even though their equals ignores case.
            final BLEConnectGattCharacteristic current = this.characteristics.get(v.getCharacteristicUUID());
            if (current != null) {
                current.mergeWith(v);
            }
            // An existing entry is merged in place and put back as the same object. A new one is
            // stored as the incoming instance itself, not a copy. Characteristics that are missing
            // from mergeInstance stay, and only removeCharacteristic drops them.
            this.characteristics.put(v.getCharacteristicUUID(), current != null ? current : v);
        });
    }

    public void removeCharacteristic(String uuid) {
        this.characteristics.remove(uuid);
    }

    public static BLEConnectGattService showcase() {
        // This builds a sample service "AAAA" with one characteristic "AAAA0001" that has read and
        // writeWithResponse and no value. Its isReadable and isWriteable are both true, and its
        // hasValue is false.
        final BLEConnectGattService service = new BLEConnectGattService("AAAA");
        service.characteristics.put("AAAA0001", BLEConnectGattCharacteristic.fromArubaCharacteristic(ArubaIotNbCharacteristic.Characteristic.newBuilder()
                .setCharacteristicUuid(NorthboundUtils.convertHexToByte("AAAA0001"))
                .setServiceUuid(NorthboundUtils.convertHexToByte("AAAA"))
                .addProperties(ArubaIotNbCharacteristic.CharProperty.writeWithResponse)
                .addProperties(ArubaIotNbCharacteristic.CharProperty.read)
                .build()));
        return service;
    }

    @Override
    public boolean equals(Object compare) {
        if (this == compare) return true;
        if (compare == null || getClass() != compare.getClass()) return false;

        final BLEConnectGattService cmp = (BLEConnectGattService) compare;
        // Service equality compares the characteristic maps, using the characteristic equals, and
        // the display names, but not serviceUUID.
        if (!this.characteristics.equals(cmp.characteristics)) return false;
        return Objects.equals(displayName, cmp.displayName);
    }
}
