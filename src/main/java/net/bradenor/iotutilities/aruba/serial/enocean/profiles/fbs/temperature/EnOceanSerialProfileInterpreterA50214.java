package net.bradenor.iotutilities.aruba.serial.enocean.profiles.fbs.temperature;

/**
 * <h2>EEP A5-02-14</h2>
 * <p>
 * Temperature sensors, range -20°C to +60°C
 * </p>
 */
@SuppressWarnings("unused")
public class EnOceanSerialProfileInterpreterA50214 extends EnOceanSerialProfileInterpreterA502XX {
    // For the documentation of this class please refer to the parent class. This is mainly a way
    // to setup individual temperature bounds without having to write the same structure again and
    // again in each individual file.

    public EnOceanSerialProfileInterpreterA50214(String deviceIdentifier) {
        super(deviceIdentifier);
    }

    @Override
    protected int getLowerTemperatureBounds() {
        // Raw value 255 maps to this lower bound, because the base class passes the raw range as
        // 255 down to 0. The dialog also shows this number as the lower end.
        return -20;
    }

    @Override
    protected int getUpperTemperatureBounds() {
        // Raw value 0 maps to this upper bound.
        return 60;
    }

    public static class InteractionFragment extends EnOceanSerialProfileInterpreterA502XX.InteractionFragment<EnOceanSerialProfileInterpreterA50214> {
    }

    @Override
    public InteractionFragment instantiateFragment() {
        return new InteractionFragment();
    }
}
