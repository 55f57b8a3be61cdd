/*
 * Models one GATT characteristic by hex UUID strings, with its list of protocol properties, an
 * optional display name and an optional current value. fromArubaCharacteristic builds an instance
 * from a protobuf record by turning the UUID bytes into hex and the value bytes into text.
 * mergeWith then folds a newer snapshot into an instance that is already held, and the copy
 * constructor gives a separate property list. Equality depends on the characteristic UUID,
 * ignoring case, plus the value and the properties.
 */
package net.bradenor.iotutilities.aruba.bleconnect.gatt;

import fenvarex.ArubaIotNbCharacteristic;

import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.Objects;

import net.bradenor.iotutilities.utils.NorthboundUtils;

public class BLEConnectGattCharacteristic {

    private final String characteristicUUID;

    private final String parentServiceUUID;

    private String displayName;

    private final ArrayList<ArubaIotNbCharacteristic.CharProperty> properties;

    private String currentValue;

    public BLEConnectGattCharacteristic(String characteristicUUID, String parentServiceUUID) {
        this.characteristicUUID = characteristicUUID;
        this.parentServiceUUID = parentServiceUUID;
        // The lookup uses the characteristic UUID as an exact, case-sensitive HashMap key in the
        // shared map. When there is no entry, displayName stays null and hasDisplayName returns
        // false.
        this.displayName = BLEConnectGattService.KNOWN_SERVICES.get(characteristicUUID);
        this.properties = new ArrayList<>();
    }

    public BLEConnectGattCharacteristic(BLEConnectGattCharacteristic copy) {
        this.characteristicUUID = copy.characteristicUUID;
        this.parentServiceUUID = copy.parentServiceUUID;
        this.displayName = copy.displayName;
        // The copy gets its own properties list, so merging into either instance leaves the other
        // as it was.
        this.properties = new ArrayList<>(copy.properties);
        this.currentValue = copy.currentValue;
    }

    public String getCharacteristicUUID() {
        return characteristicUUID;
    }

    public String getParentServiceUUID() {
        return parentServiceUUID;
    }

    public ArrayList<ArubaIotNbCharacteristic.CharProperty> getProperties() {
        // This returns the live list, so changes made through it also change isWriteable,
        // isReadable, getPropertiesString and equals.
        return properties;
    }

    public String getPropertiesString() {
        final StringBuilder builder = new StringBuilder();
        properties.forEach(p -> builder.append(p.name()).append(", "));
        // strip the trailing separator, if any
        if (builder.length() < 2) return builder.toString();
        // For example, [read, writeWithResponse] builds "read, writeWithResponse, " and is cut to
        // "read, writeWithResponse". An empty list returns "".
        return builder.toString().substring(0, builder.length() - 2);
    }

    public boolean hasDisplayName() {
        return this.displayName != null;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean hasValue() {
        return this.currentValue != null;
    }

    public String getCurrentValue() {
        return currentValue;
    }

    public boolean isWriteable() {
        // This is true if any one of the four write variants is present, whatever its position in
        // the list.
        return this.properties.contains(ArubaIotNbCharacteristic.CharProperty.writeWithResponse) ||
                this.properties.contains(ArubaIotNbCharacteristic.CharProperty.writeWithoutResponse) ||
                this.properties.contains(ArubaIotNbCharacteristic.CharProperty.writeAux) ||
                this.properties.contains(ArubaIotNbCharacteristic.CharProperty.writeReliable);
    }

    public boolean isReadable() {
        return this.properties.contains(ArubaIotNbCharacteristic.CharProperty.read);
    }

    public static BLEConnectGattCharacteristic fromArubaCharacteristic(ArubaIotNbCharacteristic.Characteristic characteristic) {
        final BLEConnectGattCharacteristic newCharacteristic = new BLEConnectGattCharacteristic(NorthboundUtils.convertByteToHex(characteristic.getCharacteristicUuid()), NorthboundUtils.convertByteToHex(characteristic.getServiceUuid()));

        // Properties keep the order of the record, and duplicates are kept too.
        newCharacteristic.properties.addAll(characteristic.getPropertiesList());

        String newCurrentValue;
        if (characteristic.hasValue()) {
            final int valueLength = characteristic.getValue().toByteArray().length;
            final ByteString currentValue = characteristic.getValue();
            // A one-byte value becomes a signed decimal, so 0xFF gives "-1", while any other
            // length becomes hex, an empty value an empty string.
            newCurrentValue = valueLength != 1 ? NorthboundUtils.convertByteToHex(currentValue) : String.valueOf(currentValue.toByteArray()[0]);
        } else {
            // A missing value stays null, so hasValue reports false. This is not the same as an
            // empty value, which gives "".
            newCurrentValue = null;
        }
        newCharacteristic.currentValue = newCurrentValue;
        return newCharacteristic;
    }

    public void mergeWith(BLEConnectGattCharacteristic mergeInstance) {
        // An empty incoming property list counts as "no property data", so the existing properties
        // are kept. A non-empty list replaces them whole.
        if (mergeInstance.properties.size() != 0) {
            //path for merge of update
            this.properties.clear();
            this.properties.addAll(mergeInstance.properties);
        }

        // The display name and the value are always taken from the incoming instance, even when
        // they are null. Merging a snapshot that has no value therefore clears the stored value.
        this.displayName = mergeInstance.displayName;
        this.currentValue = mergeInstance.currentValue;
    }

    @Override
    public boolean equals(Object compare) {
        if (this == compare) return true;
        if (compare == null || getClass() != compare.getClass()) return false;

        final BLEConnectGattCharacteristic cmp = (BLEConnectGattCharacteristic) compare;

        // The parent service UUID and the display name play no part in equality. The ArrayList
        // comparison below depends on order, so the same properties in a different order are not
        // equal.
        if (!this.characteristicUUID.equalsIgnoreCase(cmp.characteristicUUID)) return false;
        if (!Objects.equals(currentValue, cmp.currentValue)) return false;
        return Objects.equals(properties, cmp.properties);
    }
}
