/*
 * Tracks statistics gathered for one identifier across many serial data messages. Each update call
 * folds a message's metadata into four lists of distinct client IPs, sensor IPs, sensor MACs and
 * sensor names, raises a message counter and keeps the newest receipt time. The copy constructor
 * builds a separate snapshot, and equals decides whether two snapshots differ, which the list
 * adapter's differ uses to spot changed rows.
 */
package net.bradenor.iotutilities.aruba.serial.core;

import java.util.ArrayList;
import java.util.Objects;

import net.bradenor.iotutilities.aruba.core.ArubaIoTMetaData;
import net.bradenor.iotutilities.utils.DataUtils;

public class ArubaIoTSerialDataIdentifier {

    private final String identifier;
    /**
     * Starts at zero, because the constructor records no message; the first message must still be
     * passed to update to be counted.
     */
    private int messageCount;

    private final ArrayList<String> clientIPs;
    private final ArrayList<String> sensorIPs;
    private final ArrayList<String> sensorMacs;
    private final ArrayList<String> sensorNames;

    /**
     * Only moves forward: it is seeded from the constructor and replaced by a message's time only
     * when that time is later.
     */
    private long lastReceivedAt;

    public ArubaIoTSerialDataIdentifier(String identifier, long receivedAt) {
        this.identifier = identifier;

        this.messageCount = 0;

        this.clientIPs = new ArrayList<>();
        this.sensorIPs = new ArrayList<>();
        this.sensorMacs = new ArrayList<>();
        this.sensorNames = new ArrayList<>();

        this.lastReceivedAt = receivedAt;
    }

    /**
     * Gives the copy its own list fields, so calling update on the original afterwards does not
     * add entries to this copy through shared lists.
     */
    public ArubaIoTSerialDataIdentifier(ArubaIoTSerialDataIdentifier identifier) {
        this.identifier = identifier.identifier;

        this.messageCount = identifier.messageCount;

        this.clientIPs = DataUtils.deepClone(identifier.clientIPs);
        this.sensorIPs = DataUtils.deepClone(identifier.sensorIPs);
        this.sensorMacs = DataUtils.deepClone(identifier.sensorMacs);
        this.sensorNames = DataUtils.deepClone(identifier.sensorNames);

        this.lastReceivedAt = identifier.lastReceivedAt;
    }

    /**
     * A value is stored only when it is non-empty and DataUtils.containsIgnoreCase finds no match,
     * so each list keeps first-seen order and spelling. Every getter on the message must return a
     * non-null string, or isEmpty throws. The counter grows on every call, even when nothing new
     * is stored: seeded at 1000, a message received at 900 leaves lastReceivedAt at 1000 but
     * raises messageCount from 0 to 1.
     */
    public void update(ArubaIoTMetaData message) {

        if(!message.getClientIP().isEmpty()) {
            if(!DataUtils.containsIgnoreCase(this.clientIPs, message.getClientIP())) {
                this.clientIPs.add(message.getClientIP());
            }
        }

        if(!message.getSensorIP().isEmpty()) {
            if(!DataUtils.containsIgnoreCase(this.sensorIPs, message.getSensorIP())) {
                this.sensorIPs.add(message.getSensorIP());
            }
        }

        if(!message.getSensorMac().isEmpty()) {
            if(!DataUtils.containsIgnoreCase(this.sensorMacs, message.getSensorMac())) {
                this.sensorMacs.add(message.getSensorMac());
            }
        }

        if(!message.getSensorName().isEmpty()) {
            if(!DataUtils.containsIgnoreCase(this.sensorNames, message.getSensorName())) {
                this.sensorNames.add(message.getSensorName());
            }
        }

        if(message.getReceivedAt() > this.lastReceivedAt) {
            this.lastReceivedAt = message.getReceivedAt();
        }

        messageCount++;
    }

    public String getIdentifier() {
        return this.identifier;
    }

    public int getMessageCount() {
        return this.messageCount;
    }

    /**
     * Returns the live list, so changes made through it alter this object.
     */
    public ArrayList<String> getClientIPs() {
        return this.clientIPs;
    }

    public ArrayList<String> getSensorIPs() {
        return this.sensorIPs;
    }

    public ArrayList<String> getSensorMacs() {
        return this.sensorMacs;
    }

    public ArrayList<String> getSensorNames() {
        return this.sensorNames;
    }

    public long getLastReceivedAt() {
        return this.lastReceivedAt;
    }

    /**
     * lastReceivedAt is not compared, so two snapshots that differ only in receipt time count as
     * equal.
     */
    @Override
    public boolean equals(Object compare) {

        if (this == compare) return true;
        if (compare == null || getClass() != compare.getClass()) return false;

        ArubaIoTSerialDataIdentifier identifier = (ArubaIoTSerialDataIdentifier) compare;
        boolean result = true;

        result = Objects.equals(this.identifier, identifier.identifier) && result;
        result = Objects.equals(this.messageCount, identifier.messageCount) && result;
        result = Objects.equals(this.clientIPs, identifier.clientIPs) && result;
        result = Objects.equals(this.sensorIPs, identifier.sensorIPs) && result;
        result = Objects.equals(this.sensorMacs, identifier.sensorMacs) && result;
        result = Objects.equals(this.sensorNames, identifier.sensorNames) && result;

        return result;
    }
}
