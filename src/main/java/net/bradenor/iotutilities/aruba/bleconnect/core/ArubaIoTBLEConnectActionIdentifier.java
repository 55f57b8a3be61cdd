/*
 * Builds and parses the action IDs attached to BLE-Connect southbound actions, packing an internal
 * action kind, a library action type and a send timestamp into one underscore-separated string.
 * The static encode overloads and ping() stamp the current time in milliseconds. decode reverses
 * encode, and on any parse failure it falls back to a Default gattRead identifier with time 0.
 * equals and hashCode use all three fields, so two identifiers match only when kind, type and
 * timestamp all agree.
 */
package net.bradenor.iotutilities.aruba.bleconnect.core;

import fenvarex.ArubaIotTypes;

import java.util.Calendar;
import java.util.Objects;

import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.utils.DataUtils;

public class ArubaIoTBLEConnectActionIdentifier {

    public enum InternalActionType {
        Default,
        Ping,
        Silent
    }

    private static final String ACTION_ID_PREFIX = "0";

    private final InternalActionType type;
    private final ArubaIotTypes.ActionType identifierActionType;
    /**
     * Wall-clock milliseconds taken from Calendar when created through encode or ping; 0 marks the
     * decode fallback.
     */
    private final long identifierSendAt;

    public ArubaIoTBLEConnectActionIdentifier(InternalActionType type, ArubaIotTypes.ActionType identifierActionType, long identifierSendAt) {
        this.type = type;
        this.identifierActionType = identifierActionType;
        this.identifierSendAt = identifierSendAt;
    }

    public InternalActionType getInternalActionType() {
        return this.type;
    }

    public ArubaIotTypes.ActionType getActionType() {
        return identifierActionType;
    }

    public long getSendAt() {
        return identifierSendAt;
    }

    /**
     * Expects the encode layout: with kind Ping, an action ordinal of 3 and time 12345, the input
     * is PING_03_12345, which splits into PING, 03 and 12345. Integer.parseInt reads 03 as 3 and
     * uses it to index ActionType.values(). The first part must come back from
     * DataUtils.toDefaultCase as an exact InternalActionType name, or valueOf throws. Too few
     * parts, a bad number or an ordinal out of range also throw and land in the catch.
     */
    public static ArubaIoTBLEConnectActionIdentifier decode(String value) {
        try {
            String[] splitPattern = value.split("_");
            return new ArubaIoTBLEConnectActionIdentifier(
                    InternalActionType.valueOf(DataUtils.toDefaultCase(splitPattern[0])),
                    ArubaIotTypes.ActionType.values()[Integer.parseInt(splitPattern[1])],
                    Long.parseLong(splitPattern[2])
            );
        } catch (Exception ex) {
            IoTUtilitiesApplication.getInstance().getLogger().error("Decoding BLE-Connect action identifier failed: " + ex.getMessage());
            return new ArubaIoTBLEConnectActionIdentifier(InternalActionType.Default, ArubaIotTypes.ActionType.gattRead, 0);
        }
    }

    public static String encode(ArubaIotTypes.ActionType type) {
        return new ArubaIoTBLEConnectActionIdentifier(InternalActionType.Default, type, Calendar.getInstance().getTimeInMillis()).encode();
    }

    public static String encode(InternalActionType internalActionType, ArubaIotTypes.ActionType type) {
        return new ArubaIoTBLEConnectActionIdentifier(internalActionType, type, Calendar.getInstance().getTimeInMillis()).encode();
    }

    public String encode() {
        return this.type.name().toUpperCase() + "_" + ACTION_ID_PREFIX + this.identifierActionType.ordinal() + "_" + this.getSendAt();
    }

    public static ArubaIoTBLEConnectActionIdentifier ping() {
        return new ArubaIoTBLEConnectActionIdentifier(InternalActionType.Ping, ArubaIotTypes.ActionType.gattRead, Calendar.getInstance().getTimeInMillis());
    }

    @Override
    public boolean equals(Object compare) {
        // Check if objects are equal in Memory
        if (this == compare)
            return true;

        // Check if compared object is of this class
        if (compare == null || getClass() != compare.getClass())
            return false;

        // Cast type for property access
        ArubaIoTBLEConnectActionIdentifier instance = (ArubaIoTBLEConnectActionIdentifier) compare;

        // Compare field values
        return !((!Objects.equals(this.type, instance.type))
                || (!Objects.equals(this.identifierActionType, instance.identifierActionType))
                || (!Objects.equals(this.identifierSendAt, instance.identifierSendAt)));

    }

    @Override
    public int hashCode() {
        return Objects.hash(this.type, this.identifierActionType, this.identifierSendAt);
    }
}
