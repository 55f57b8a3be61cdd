/*
 * Reuses the F60201 decoding, summary cards, RORG and payload rules, and interaction fragment
 * unchanged.
 */
package net.bradenor.iotutilities.aruba.serial.enocean.profiles.rps;

public class EnOceanSerialProfileInterpreterF60202 extends EnOceanSerialProfileInterpreterF60201 {

    public EnOceanSerialProfileInterpreterF60202(String deviceIdentifier) {
        super(deviceIdentifier);
    }
}
