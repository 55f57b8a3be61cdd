/*
 * Gives the shared A5-06 interpreter the 0..510 primary and 0..1020 secondary bounds that it maps
 * raw illumination bytes onto, and ties its empty fragment type to this class.
 */
package net.bradenor.iotutilities.aruba.serial.enocean.profiles.fbs.illumination;

/**
 * EnOcean Equipment Profiles A5-06-02
 *
 * Light Sensor	Range: 0lx … 510lx
 */
public class EnOceanSerialProfileInterpreterA50602 extends EnOceanSerialProfileInterpreterA506XX {

    public EnOceanSerialProfileInterpreterA50602(String uid)
    {
        super(uid);
    }

    @Override
    public InteractionFragment instantiateFragment() {
        return new InteractionFragment();
    }

    @Override
    protected int getLowerPrimaryIlluminationBounds() {
        return 0;
    }

    /**
     * Both lower bounds are zero, so the two ranges differ only in their upper bound, with the
     * secondary at twice the primary.
     */
    @Override
    protected int getLowerSecondaryIlluminationBounds() {
        return 0;
    }

    @Override
    protected int getUpperPrimaryIlluminationBounds() {
        return 510;
    }

    @Override
    protected int getUpperSecondaryIlluminationBounds() {
        return 1020;
    }

    public static class InteractionFragment extends EnOceanSerialProfileInterpreterA506XX.InteractionFragment<EnOceanSerialProfileInterpreterA50602> {

    }
}
