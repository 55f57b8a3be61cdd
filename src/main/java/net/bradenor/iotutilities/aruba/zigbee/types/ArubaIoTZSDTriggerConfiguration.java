/*
 * Links a trigger, a device and a device action by their IDs, under a random 64-bit ID of its own.
 * Only the copy constructor keeps an existing ID; the others draw a new one, and equals compares
 * the ID as well as all three links.
 */
package net.bradenor.iotutilities.aruba.zigbee.types;

import java.util.Objects;
import java.util.Random;

public class ArubaIoTZSDTriggerConfiguration {

    public long id;

    public long triggerId;

    public long deviceId;

    public long deviceActionId;

    public ArubaIoTZSDTriggerConfiguration() {
        // A new Random for each object; the drawn ID is not checked against existing ones.
        this.id = new Random().nextLong();
    }

    public ArubaIoTZSDTriggerConfiguration(long triggerId, long deviceId, long deviceActionId) {
        this.id = new Random().nextLong();

        this.triggerId = triggerId;
        this.deviceId = deviceId;
        this.deviceActionId = deviceActionId;
    }

    public ArubaIoTZSDTriggerConfiguration(ArubaIoTZSDTriggerConfiguration trigger) {
        this.id = trigger.id;
        this.triggerId = trigger.triggerId;
        this.deviceId = trigger.deviceId;
        this.deviceActionId = trigger.deviceActionId;
    }

    @Override
    public boolean equals(Object compare) {
        if (this == compare) return true;
        if (compare == null || getClass() != compare.getClass()) return false;

        ArubaIoTZSDTriggerConfiguration trigger = (ArubaIoTZSDTriggerConfiguration) compare;
        // Equal only when all four fields match; the double negation reads as "no field differs".
        return !(!Objects.equals(this.id, trigger.id) ||
                !Objects.equals(this.triggerId, trigger.triggerId) ||
                !Objects.equals(this.deviceId, trigger.deviceId) ||
                !Objects.equals(this.deviceActionId, trigger.deviceActionId)
        );
    }
}
