/*
 * Decodes 4-byte RORG 0xA5 telegrams into a vibration flag and a supply voltage, and shows them as
 * summary cards and in a live fragment. interpret validates the message and reads the
 * telegram-type bit and the vibration bit from data byte 3. For data telegrams it also maps byte 0
 * from 0..250 onto 0..5, then calls submitChanges. A teach-in telegram still updates the vibration
 * flag but leaves the previous voltage in place, because the fields keep their values between
 * calls. The nested fragment observes the interpreter's update LiveData and redraws text, icon and
 * voltage for ids of 1 or more.
 */
package net.bradenor.iotutilities.aruba.serial.enocean.profiles.fbs.multi_function_sensor;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import net.bradenor.iotutilities.views.cardviewadapter.CheckBoxCardViewAdapterView;

public class EnOceanSerialProfileInterpreterA51405 extends EnOceanSerialProfileInterpreter {

    /**
     * Possible values of bit 3 of data byte 3 as extracted in interpret: 0 marks a teach-in
     * telegram, 1 a data telegram.
     */
    public static final int TELEGRAM_TYPE_TEACH_IN = 0;
    public static final int TELEGRAM_TYPE_DATA = 1;

    private int telegramType;
    private boolean vibrationDetected;
    /**
     * Raw unsigned value 0..255 from data byte 0; values above 250 lie outside the 0..250 input
     * range given to mapValue.
     */
    private int suppliedVoltage;

    /**
     * Stays 0 until the first data telegram arrives, because teach-in telegrams skip the mapping.
     */
    private float mappedSuppliedVoltage;

    public EnOceanSerialProfileInterpreterA51405(String deviceIdentifier) {
        super(deviceIdentifier);
    }

    @Override
    public void interpret(EnOceanSerialDataRadioMessage aRadioMessage) {

        // Messages that fail validation leave every field unchanged and do not reach
        // submitChanges.
        if (!validate(aRadioMessage))
            return;

        // Parse radio telegram structure data.
        byte[] data = aRadioMessage.getRadioTelegram().getData();
        // Indexing byte 3 needs at least four data bytes, the size this class reports from
        // getRequiredPayloadSize.
        byte dataField = data[3];

        // Sign extension of a negative byte does not matter, since & 0x01 keeps just the shifted
        // bit 3; e.g. 0x09 gives 1 (data) and 0x01 gives 0 (teach-in).
        this.telegramType = (dataField >> 3) & 0x01;
        this.vibrationDetected = DataUtils.bitState(dataField, 0x01);

        if (this.telegramType == TELEGRAM_TYPE_DATA) {
            // toUnsignedInt turns e.g. byte 0xFA into 250 instead of -6, the top of the mapped
            // range.
            this.suppliedVoltage = Byte.toUnsignedInt(data[0]);
            this.mappedSuppliedVoltage = MathUtils.mapValue(suppliedVoltage, 0, 250, 0f, 5f);
        }

        submitChanges();
    }

    public int getSuppliedVoltage() {
        return suppliedVoltage;
    }

    public float getMappedSuppliedVoltage() {
        return mappedSuppliedVoltage;
    }

    public int getTelegramType() {
        return telegramType;
    }

    public boolean isVibrationDetected() {
        return vibrationDetected;
    }

    @Override
    public ArrayList<CardViewAdapterDataView> buildValueSummary(Activity context) {
        // Builds two cards, a checkbox for the vibration flag and a text card with the scaled
        // voltage as String.valueOf prints it, e.g. "2.5".
        return DataUtils.asArrayList(
                new CheckBoxCardViewAdapterView.Builder()
                        .withHint(context.getString(R.string.activity_serial_data_interaction_a51405_summary_vibration))
                        .withData(isVibrationDetected())
                        .build("enocean_equipment_profile_a51404_vibration"),

                AdvancedCardViewAdapterView.defaultInstance(
                        context,
                        context.getString(R.string.activity_serial_data_interaction_a51405_summary_voltage),
                        String.valueOf(getMappedSuppliedVoltage()),
                        "enocean_equipment_profile_a51404_voltage")
        );
    }

    @Override
    public InteractionFragment instantiateFragment() {
        return new InteractionFragment();
    }

    @Override
    protected int getRequiredPayloadSize() {
        return 4;
    }

    @Override
    protected byte getRequiredRORG() {
        return (byte) 0xA5;
    }

    public static class InteractionFragment extends EnOceanSerialProfileInterpreter.InteractionFragment<EnOceanSerialProfileInterpreterA51405> {

        TextView StateView;
        ImageView StateImage;
        TextView VoltageView;

        /**
         * Both colours are captured once in onViewCreated and passed to every flashTextView call.
         */
        private int defaultTextColor;
        private int targetTextColor;

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            StateView = view.findViewById(R.id.fragments_enocean_interpreter_a51405_stateview);
            StateImage = view.findViewById(R.id.fragments_enocean_interpreter_a51405_stateimage);
            VoltageView = view.findViewById(R.id.fragments_enocean_interpreter_a51405_voltageview);

            // Read before any observer runs, so it holds the colour the layout defines.
            defaultTextColor = StateView.getCurrentTextColor();
            targetTextColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);

            // When no interpreter is set yet, nothing observes updates until connectInterpreter is
            // called later.
            if (interpreter != null)
                connectInterpreter();
        }

        @Override
        public void connectInterpreter() {
            // The observer is tied to the view lifecycle; calling this twice registers two
            // observers, and each update would then run twice.
            interpreter.getUpdateLiveData().observe(getViewLifecycleOwner(), id -> {

                // Ids below 1, such as 0, leave the views unchanged.
                if (id >= 1) {
                    if (interpreter.isVibrationDetected()) {
                        LayoutUtils.flashTextView(StateView, defaultTextColor,  targetTextColor, 1f, 1.3f, 200);
                        StateView.setText(getString(R.string.activity_serial_data_interaction_a51405_vibration_true));

                        StateImage.setImageResource(R.drawable.ic_baseline_phone_vibrating);
                        LayoutUtils.shakeView(StateImage, 700, 7, 15);

                        // Vibrate.
                        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                        // getSystemService can return null, so both the null check and hasVibrator
                        // must pass before the 500 ms one-shot vibration.
                        if (vibrator != null && vibrator.hasVibrator())
                            vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));

                    } else {
                        LayoutUtils.flashTextView(StateView, defaultTextColor,  targetTextColor, 1f, 1.3f, 200);
                        StateView.setText(getString(R.string.activity_serial_data_interaction_a51405_vibration_false));

                        StateImage.setImageResource(R.drawable.ic_baseline_phone_no_vibration);
                    }

                    VoltageView.setText(getString(R.string.activity_serial_data_interaction_a51405_supplied_voltage, interpreter.getMappedSuppliedVoltage()));
                }
            });
        }

        @Override
        public void disconnectInterpreter() {
            // Removes every observer registered for this view lifecycle owner, including
            // duplicates from repeated connectInterpreter calls.
            interpreter.getUpdateLiveData().removeObservers(getViewLifecycleOwner());
        }

        @Override
        protected int getLayoutResource() {
            return R.layout.fragments_enocean_interpreter_a51405;
        }
    }
}
