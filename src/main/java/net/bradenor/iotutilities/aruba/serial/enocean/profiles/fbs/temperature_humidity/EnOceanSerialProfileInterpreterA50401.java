/*
 * Gives the shared 4BS temperature and humidity interpreter a temperature range of 0 to 40. The
 * base class pairs raw temperature bytes 0 and 250 with these two ends. It also supplies a
 * fragment typed to this interpreter.
 */
package net.bradenor.iotutilities.aruba.serial.enocean.profiles.fbs.temperature_humidity;

public class EnOceanSerialProfileInterpreterA50401
        extends EnOceanSerialProfileInterpreterA504XX {

    public static class InteractionFragment
            extends EnOceanSerialProfileInterpreterA504XX.InteractionFragment<EnOceanSerialProfileInterpreterA50401> {
    }

    public EnOceanSerialProfileInterpreterA50401(String deviceIdentifier) {
        super(deviceIdentifier);
    }

    @Override
    protected int getLowerTemperatureBounds() {
        return 0;
    }

    @Override
    protected int getUpperTemperatureBounds() {
        return 40;
    }

    @Override
    public EnOceanSerialProfileInterpreterA50401.InteractionFragment instantiateFragment() {
        return new EnOceanSerialProfileInterpreterA50401.InteractionFragment();
    }

}
