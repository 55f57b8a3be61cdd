/*
 * Supplies the bounds 0 to 40, a 40-wide span, to the shared A502XX temperature interpreter, which
 * provides parsing and display for this profile.
 */
package net.bradenor.iotutilities.aruba.serial.enocean.profiles.fbs.temperature;

public class EnOceanSerialProfileInterpreterA50205 extends EnOceanSerialProfileInterpreterA502XX {

    public EnOceanSerialProfileInterpreterA50205(String deviceIdentifier) {
        super(deviceIdentifier);
    }

    @Override
    public InteractionFragment instantiateFragment() {
        return new InteractionFragment();
    }

    @Override
    protected int getLowerTemperatureBounds() {
        return 0;
    }

    @Override
    protected int getUpperTemperatureBounds() {
        return 40;
    }

    /**
     * Empty; binds the base fragment's type parameter to this interpreter and inherits all its
     * behaviour.
     */
    public static class InteractionFragment extends EnOceanSerialProfileInterpreterA502XX.InteractionFragment<EnOceanSerialProfileInterpreterA50205> {

    }

}
