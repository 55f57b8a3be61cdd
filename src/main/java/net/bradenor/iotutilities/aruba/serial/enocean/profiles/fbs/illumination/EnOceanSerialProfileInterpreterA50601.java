/*
 * Supplies the A5-06-01 illumination bounds to the shared A5-06 interpreter, which maps each raw
 * illumination byte from 0..255 onto these ranges, and ties its own empty fragment type to this
 * interpreter class.
 */
package net.bradenor.iotutilities.aruba.serial.enocean.profiles.fbs.illumination;

/**
 * EnOcean Equipment Profiles A5-06-01
 *
 * Light Sensor	Range: 300lx … 30.000lx
 */
public class EnOceanSerialProfileInterpreterA50601 extends EnOceanSerialProfileInterpreterA506XX {

    public EnOceanSerialProfileInterpreterA50601(String uid)
    {
        super(uid);
    }

    @Override
    public InteractionFragment instantiateFragment() {
        return new InteractionFragment();
    }

    @Override
    protected int getLowerPrimaryIlluminationBounds() {
        return 300;
    }

    /**
     * The secondary range, 600 to 60000, is twice the primary at both ends; the range bit in each
     * data telegram picks which one the fragment shows.
     */
    @Override
    protected int getLowerSecondaryIlluminationBounds() {
        return 600;
    }

    @Override
    protected int getUpperPrimaryIlluminationBounds() {
        return 30000;
    }

    @Override
    protected int getUpperSecondaryIlluminationBounds() {
        return 60000;
    }

    public static class InteractionFragment extends EnOceanSerialProfileInterpreterA506XX.InteractionFragment<EnOceanSerialProfileInterpreterA50601> {

    }
}
