/*
 * Gives the shared 4BS temperature and humidity interpreter a temperature range of -20 to 60. The
 * base class pairs raw temperature bytes 0 and 250 with these two ends. It also supplies a
 * fragment typed to this interpreter.
 */
package net.bradenor.iotutilities.aruba.serial.enocean.profiles.fbs.temperature_humidity;

public class EnOceanSerialProfileInterpreterA50402
        extends EnOceanSerialProfileInterpreterA504XX {

    public static class InteractionFragment
            extends EnOceanSerialProfileInterpreterA504XX.InteractionFragment<EnOceanSerialProfileInterpreterA50402> {
    }

    public EnOceanSerialProfileInterpreterA50402(String deviceIdentifier) {
        super(deviceIdentifier);
    }

    @Override
    protected int getLowerTemperatureBounds() {
        return -20;
    }

    @Override
    protected int getUpperTemperatureBounds() {
        return 60;
    }

    @Override
    public EnOceanSerialProfileInterpreterA50402.InteractionFragment instantiateFragment() {
        return new EnOceanSerialProfileInterpreterA50402.InteractionFragment();
    }

}
