/*
 * Decodes 4-byte A5 light sensor telegrams into a supply voltage and an illumination value, and
 * shows them as summary cards and in an interaction fragment. interpret validates the message and
 * reads the teach-in/data bit. It fills the measurement fields on data telegrams only, then calls
 * submitChanges in either case. The nested fragment observes the interpreter's update LiveData and
 * redraws a bulb fill and two text views for each emitted value, so its views must be bound before
 * connectInterpreter runs.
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
 * EnOcean Equipment Profiles
 * <p>
 * A5-06-03 - Light Sensor; Range: 0lx … 1000lx
 */
public class EnOceanSerialProfileInterpreterA50603 extends EnOceanSerialProfileInterpreter {

    /**
     * These are the two values of bit 3 of data[3] as read by interpret; the fragment compares
     * emitted updates against TELEGRAM_TYPE_DATA.
     */
    public static final int TELEGRAM_TYPE_TEACH_IN = 0;
    public static final int TELEGRAM_TYPE_DATA = 1;
    /**
     * All fields start at zero and hold values from the latest data telegram; a teach-in telegram
     * updates only telegramType and leaves the measurements as they were.
     */
    private int telegramType;
    private int suppliedVoltage;
    private float mappedSuppliedVoltage;
    private int illumination;

    public EnOceanSerialProfileInterpreterA50603(String uid) {
        super(uid);
    }

    @Override
    public void interpret(EnOceanSerialDataRadioMessage message) {
        // If validate rejects the message, nothing is read and submitChanges is not called.
        if (!validate(message)) return;

        byte[] data = message.getRadioTelegram().getData();
        // Shift bit 3 of the last payload byte down and mask it, giving 0 or 1; e.g. data[3] =
        // 0x08 gives (0x08 >> 3) & 1 = 1, a data telegram.
        telegramType = (data[3] >> 3) & 1;
        if (telegramType == TELEGRAM_TYPE_DATA) {
            // toUnsignedInt reads the byte as 0..255, so a stored byte of -6 becomes 250 rather
            // than staying negative.
            suppliedVoltage = Byte.toUnsignedInt(data[0]);
            // This profile maps a raw 0..250 onto 0..5, unlike the 0..255 onto 0..5.1 used by the
            // A5-06 base class.
            mappedSuppliedVoltage = MathUtils.mapValue(suppliedVoltage, 0, 250, 0, 5);
            // Combines bits of data[2], picked by the 6 and 8 directive arguments, with data[1]
            // through integerFromArray; the fragment treats the result as lying in 0..1000.
            illumination =
                    DataUtils.integerFromArray(
                            10,
                            new DataUtils.BitSetCreationDirective(data[2], 6, 8),
                            new DataUtils.BitSetCreationDirective(data[1])
                    );
        }
        // Runs for teach-in telegrams as well as data telegrams, and only after the fields are
        // set, so anything it publishes sees the new values.
        submitChanges();
    }

    public int getSuppliedVoltage() {
        return suppliedVoltage;
    }

    public float getMappedSuppliedVoltage() {
        return mappedSuppliedVoltage;
    }

    public int getIllumination() {
        return illumination;
    }

    public int getTelegramType() {
        return telegramType;
    }

    @Override
    public InteractionFragment instantiateFragment() {
        return new InteractionFragment();
    }

    @Override
    public ArrayList<CardViewAdapterDataView> buildValueSummary(Activity buildContext) {
        // Builds two cards, the raw illumination integer and the mapped supply voltage, each with
        // a label from resources and a fixed key string.
        return DataUtils.asArrayList(
                AdvancedCardViewAdapterView.defaultInstance(
                        buildContext,
                        buildContext.getString(R.string.activity_serial_data_interaction_a506xx_summary_illumination),
                        String.valueOf(getIllumination()),
                        "enocean_equipment_profile_a50603_illumination"
                ),
                AdvancedCardViewAdapterView.defaultInstance(
                        buildContext,
                        buildContext.getString(R.string.activity_serial_data_interaction_a506xx_summary_voltage),
                        String.valueOf(getMappedSuppliedVoltage()),
                        "enocean_equipment_profile_a50603_voltage"
                )
        );
    }

    @Override
    protected byte getRequiredRORG() {
        // Returned as a byte, so 0xA5 has to be written in its signed form, -91.
        return -91;
    }


    @Override
    protected int getRequiredPayloadSize() {
        return 4;
    }

    public static class InteractionFragment extends EnOceanSerialProfileInterpreter.InteractionFragment<EnOceanSerialProfileInterpreterA50603> {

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

            // The state view's current colour is captured once, before any flash, and passed
            // together with the primary colour to every flashTextView call.
            defaultTextColor = StateView.getCurrentTextColor();
            targetTextColor = ContextCompat.getColor(this.getContext(), R.color.colorPrimary);

            // connect to the interpreter once the views exist
            if (interpreter != null)
                connectInterpreter();
        }

        @Override
        public void connectInterpreter() {
            // Observing with the view lifecycle owner ties the observer to the fragment's view,
            // and getViewLifecycleOwner throws if no view exists, so this has to run from
            // onViewCreated or later.
            interpreter.getUpdateLiveData().observe(this.getViewLifecycleOwner(), (it) -> {
                // Any emitted value of 1 or more is handled as a data update; a lower value such
                // as 0 empties the bulb instead.
                if (it >= EnOceanSerialProfileInterpreterA50603.TELEGRAM_TYPE_DATA) {
                    // Illumination in 0..1000 becomes a 0..100 fill percentage, held in a final
                    // local so the posted lambda can capture it.
                    final float mappedIllumination = MathUtils.mapValue(interpreter.getIllumination(), 0, 1000, 0, 100);
                    // post queues the animation on the view's message queue rather than running it
                    // inside the observer.
                    LightbulbView.post(() -> {
                        LightbulbView.animateFillPercentage(mappedIllumination);
                    });

                    LayoutUtils.flashTextView(StateView, defaultTextColor, targetTextColor, 1f, 1.3f, 200);
                    // The integer illumination is passed as a float argument to the formatted
                    // string.
                    StateView.setText(
                            getString(
                                    R.string.activity_serial_data_interaction_a50603_illumination,
                                    (float) interpreter.getIllumination()
                            )
                    );
                    LayoutUtils.flashTextView(VoltageView, defaultTextColor, targetTextColor, 1f, 1.3f, 200);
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
