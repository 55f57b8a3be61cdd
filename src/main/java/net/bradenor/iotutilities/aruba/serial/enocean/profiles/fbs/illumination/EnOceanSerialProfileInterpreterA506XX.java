/*
 * Implements the shared decoding and display for A5-06 light sensor profiles, whose subclasses
 * supply only the primary and secondary illumination bounds. interpret validates a 4-byte payload
 * and reads the telegram-type and range bits from data[3]. On data telegrams it also stores the
 * raw voltage and both raw illumination bytes with their mapped values, then calls submitChanges.
 * buildValueSummary turns the stored values into four cards. The generic nested fragment observes
 * the update LiveData and fills a bulb view and two text views from whichever range the sensor
 * selected.
 */
package net.bradenor.iotutilities.aruba.serial.enocean.profiles.fbs.illumination;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.serial.enocean.core.EnOceanSerialDataRadioMessage;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.EnOceanSerialProfileInterpreter;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.LayoutUtils;
import net.bradenor.iotutilities.utils.MathUtils;
import net.bradenor.iotutilities.views.cardviewadapter.AdvancedCardViewAdapterView;
import net.bradenor.iotutilities.views.cardviewadapter.CardViewAdapterDataView;
import net.bradenor.iotutilities.views.compound.ProgressBarDrawableView;

/**
 * Concrete subclasses provide the four bound getters; interpret reads them on each data telegram
 * rather than caching them.
 */
public abstract class EnOceanSerialProfileInterpreterA506XX extends EnOceanSerialProfileInterpreter {

    // Telegram type
    public static final int TELEGRAM_TYPE_TEACH_IN = 0;
    public static final int TELEGRAM_TYPE_DATA = 1;
    // Measurement
    public static final int RANGE_PRIMARY = 1;
    /**
     * The range flag is bit 0 of data[3]: 1 selects the primary bounds and mapped value, 0 the
     * secondary ones.
     */
    public static final int RANGE_SECONDARY = 0;
    // Telegram
    private int telegramType;
    // Measurement
    private int selectedRange;
    /**
     * Raw fields hold unsigned bytes 0..255 and the mapped fields hold those bytes scaled to the
     * voltage range or the subclass bounds. All start at zero and keep their last data-telegram
     * values across teach-in telegrams.
     */
    private int suppliedVoltage;
    private float mappedSuppliedVoltage;
    private int primaryIllumination;
    private float mappedPrimaryIllumination;
    private int secondaryIllumination;
    private float mappedSecondaryIllumination;

    public EnOceanSerialProfileInterpreterA506XX(String uid)
    {
        super(uid);
    }

    @Override
    public void interpret(EnOceanSerialDataRadioMessage message) {
        // On a rejected message, neither flag nor measurement changes and submitChanges is
        // skipped.
        if(!validate(message)) return;

        byte[] data = message.getRadioTelegram().getData();

        // Both flags come from data[3]: bit 3 gives the telegram type and bit 0 the range. For
        // 0x09, (0x09 >> 3) & 1 = 1 (data) and 0x09 & 1 = 1 (primary); for 0x08 the range bit is 0
        // (secondary).
        telegramType = (data[3] >> 3) & 1;
        // selectedRange is updated even on teach-in telegrams, unlike the measured values below.
        selectedRange = data[3] & 1;
        if (telegramType == TELEGRAM_TYPE_DATA) {
            // Measure
            suppliedVoltage = Byte.toUnsignedInt(data[0]);
            // The raw voltage byte is mapped from 0..255 onto 0f..5.1f.
            mappedSuppliedVoltage = MathUtils.mapValue(suppliedVoltage, 0, 255, 0f, 5.1f);
            // data[1] is the primary illumination byte and data[2] the secondary; both are decoded
            // on every data telegram, and the range flag only decides which one the fragment
            // shows.
            primaryIllumination = Byte.toUnsignedInt(data[1]);
            // Bounds come from the subclass; for A5-06-01 the primary target range is 300..30000
            // and the secondary 600..60000.
            mappedPrimaryIllumination = MathUtils.mapValue(primaryIllumination, 0, 255, getLowerPrimaryIlluminationBounds(), getUpperPrimaryIlluminationBounds());
            secondaryIllumination = Byte.toUnsignedInt(data[2]);
            mappedSecondaryIllumination = MathUtils.mapValue(secondaryIllumination, 0, 255, getLowerSecondaryIlluminationBounds(), getUpperSecondaryIlluminationBounds());
        }

        // Runs after every field is set, for teach-in telegrams too.
        submitChanges();
    }

    public int getSuppliedVoltage() {
        return suppliedVoltage;
    }

    public float getMappedSuppliedVoltage() {
        return mappedSuppliedVoltage;
    }

    public int getPrimaryIllumination() {
        return primaryIllumination;
    }

    public float getMappedPrimaryIllumination() {
        return mappedPrimaryIllumination;
    }

    public int getSecondaryIllumination() {
        return secondaryIllumination;
    }

    public float getMappedSecondaryIllumination() {
        return mappedSecondaryIllumination;
    }

    public int getTelegramType() {
        return telegramType;
    }

    public int getSelectedRange() {
        return selectedRange;
    }

    @Override
    public ArrayList<CardViewAdapterDataView> buildValueSummary(Activity buildContext) {
        // Four cards in order: mapped primary illumination, mapped secondary illumination, mapped
        // voltage, and the raw range flag, 0 or 1. Both illumination cards appear whichever range
        // is selected.
        return DataUtils.asArrayList(
                AdvancedCardViewAdapterView.defaultInstance(
                        buildContext,
                        buildContext.getString(R.string.activity_serial_data_interaction_a506xx_summary_illumination_primary),
                        String.valueOf(getMappedPrimaryIllumination()),
                        "enocean_equipment_profile_a506xx_illumination_primary"
                ),
                AdvancedCardViewAdapterView.defaultInstance(
                        buildContext,
                        buildContext.getString(R.string.activity_serial_data_interaction_a506xx_summary_illumination_secondary),
                        String.valueOf(getMappedSecondaryIllumination()),
                        "enocean_equipment_profile_a506xx_illumination_secondary"
                ),
                AdvancedCardViewAdapterView.defaultInstance(
                        buildContext,
                        buildContext.getString(R.string.activity_serial_data_interaction_a506xx_summary_voltage),
                        String.valueOf(getMappedSuppliedVoltage()),
                        "enocean_equipment_profile_a506xx_voltage"
                ),
                AdvancedCardViewAdapterView.defaultInstance(
                        buildContext,
                        buildContext.getString(R.string.activity_serial_data_interaction_a506xx_summary_range),
                        String.valueOf(getSelectedRange()),
                        "enocean_equipment_profile_a506xx_range"
                )
        );
    }

    // Definitions for subclasses
    protected abstract int getLowerPrimaryIlluminationBounds();
    /**
     * Each lower/upper pair is the target range that interpret passes to mapValue for one
     * illumination byte, the primary pair for data[1] and the secondary pair for data[2].
     */
    protected abstract int getLowerSecondaryIlluminationBounds();
    protected abstract int getUpperPrimaryIlluminationBounds();
    protected abstract int getUpperSecondaryIlluminationBounds();

    @Override
    protected byte getRequiredRORG() {
        // Returned as a byte, so 0xA5 has to be written in its signed form, -91.
        return -91;
    }

    @Override
    protected int getRequiredPayloadSize() {
        // interpret reads data[0] through data[3], which are four bytes.
        return 4;
    }

    /**
     * The type parameter gives each subclass fragment its interpreter with the concrete type; the
     * subclass fragments shown add no members.
     */
    public static abstract class InteractionFragment<ProfileInterpreter extends EnOceanSerialProfileInterpreterA506XX> extends EnOceanSerialProfileInterpreter.InteractionFragment<ProfileInterpreter> {

        /**
         * These views are null until onViewCreated binds them, and the observer in
         * connectInterpreter uses them.
         */
        TextView StateView, VoltageView;
        ProgressBarDrawableView LightbulbView;

        /**
         * Colors used when flashing the state and voltage text views
         */
        private int defaultTextColor, targetTextColor;

        @Override
        protected int getLayoutResource() {
            return R.layout.fragments_enocean_interpreter_a506xx;
        }

        @Override
        public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            LightbulbView = view.findViewById(R.id.fragments_enocean_interpreter_a506xx_lightbulbview);
            StateView = view.findViewById(R.id.fragments_enocean_interpreter_a506xx_stateview);
            VoltageView = view.findViewById(R.id.fragments_enocean_interpreter_a506xx_voltageview);

            // The resting colour is read from the state view before any flash and reused for both
            // text views.
            defaultTextColor = StateView.getCurrentTextColor();
            targetTextColor = ContextCompat.getColor(this.getContext(), R.color.colorPrimary);

            // connect to the interpreter once the views exist
            if (interpreter != null)
                connectInterpreter();
        }

        @Override
        public void connectInterpreter() {
            // Observing with the view lifecycle owner requires an existing view, which is why
            // onViewCreated calls this only after binding the views.
            interpreter.getUpdateLiveData().observe(this.getViewLifecycleOwner(), (it) -> {
                // Compared against the A50603 class's TELEGRAM_TYPE_DATA, which is also 1, so any
                // value of 1 or more counts as a data update.
                if(it >= EnOceanSerialProfileInterpreterA50603.TELEGRAM_TYPE_DATA) {

                    // selectedRange is masked to one bit, so exactly one of these two branches
                    // runs for each data update.
                    if (interpreter.getSelectedRange() == RANGE_PRIMARY) {
                        // The fill comes from the raw byte, not the bounded value, so 0..255 maps
                        // to 0..100 percent and a given byte fills the bulb the same way whatever
                        // the subclass bounds are.
                        final float mappedIllumination = MathUtils.mapValue(interpreter.getPrimaryIllumination(), 0, 255, 0, 100);
                        LightbulbView.post(() -> {
                            LightbulbView.animateFillPercentage(mappedIllumination);
                        });
                        // The state text shows the primary value already mapped into the subclass
                        // bounds.
                        StateView.setText(
                                getString(
                                        R.string.activity_serial_data_interaction_a506xx_illumination_primary,
                                        interpreter.getMappedPrimaryIllumination()
                                )
                        );
                    } else if (interpreter.getSelectedRange() == RANGE_SECONDARY) {
                        final float mappedIllumination = MathUtils.mapValue(interpreter.getSecondaryIllumination(), 0, 255, 0, 100);
                        LightbulbView.post(() -> {
                            LightbulbView.animateFillPercentage(mappedIllumination);
                        });
                        // The state text shows the secondary value already mapped into the
                        // subclass bounds.
                        StateView.setText(
                                getString(
                                        R.string.activity_serial_data_interaction_a506xx_illumination_secondary,
                                        interpreter.getMappedSecondaryIllumination()
                                )
                        );
                    }
                    // The state view flashes after one of the branches above has set its text; the
                    // voltage view flashes just before its text changes.
                    LayoutUtils.flashTextView(StateView, defaultTextColor, targetTextColor, 1f, 1.3f, 200);

                    LayoutUtils.flashTextView(VoltageView, defaultTextColor, targetTextColor, 1f, 1.3f, 200);
                    // The voltage text uses the value mapped onto 0..5.1, formatted through the
                    // shared supplied-voltage string.
                    VoltageView.setText(
                            getString(
                                    R.string.activity_serial_data_interaction_a506xx_supplied_voltage,
                                    interpreter.getMappedSuppliedVoltage()
                            )
                    );
                } else {
                    // A teach-in update empties the bulb, while both text views keep their last
                    // values.
                    LightbulbView.post(() -> {
                        LightbulbView.animateFillPercentage(0);
                    });
                }
            });
        }

        @Override
        public void disconnectInterpreter() {
            // Removes every observer that this view lifecycle owner holds on the LiveData, so a
            // view must still exist when this is called.
            interpreter.getUpdateLiveData().removeObservers(this.getViewLifecycleOwner());
        }
    }
}
