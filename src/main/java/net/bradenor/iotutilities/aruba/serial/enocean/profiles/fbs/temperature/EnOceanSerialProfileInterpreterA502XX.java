package net.bradenor.iotutilities.aruba.serial.enocean.profiles.fbs.temperature;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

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
 * <h2>EEP A5-02-nn</h2>
 * The EnOcean Equipment Profiles (EEP) A5-02-nn describe various temperature sensors and ranges.
 * <p>
 * There are two kinds of telegrams: Teach-in and Data telegrams.
 * </p>
 * <h3>EEP A5-02-nn: Specific Metadata Variables</h3>
 * nn denotes a specific profile with a certain temperature range.
 * Refer to the specific EEP class for additional information on the range.
 */
@SuppressWarnings("unused")
public abstract class EnOceanSerialProfileInterpreterA502XX extends EnOceanSerialProfileInterpreter {
    // The telegram type. 0 when the data contains teach-in data,
    // 1 when the data contains sensor state.
    public static final int TELEGRAM_TYPE_TEACH_IN = 0;
    public static final int TELEGRAM_TYPE_DATA = 1;

    // The current set temperature.
    private int temperature;

    // The mapped temperature based on the lower and upper temperature bounds.
    private float mappedTemperature;

    // The telegram type.
    private int telegramType;

    public EnOceanSerialProfileInterpreterA502XX(String deviceIdentifier) {
        super(deviceIdentifier);
    }

    @Override
    protected int getRequiredPayloadSize() {
        // The payload is indexed up to byte 3 in interpret, so it must hold at least four bytes.
        return 4;
    }

    @Override
    protected byte getRequiredRORG() {
        return (byte) 0xA5;
    }

    /**
     * The temperature for raw value 255. It is also shown in the range info dialog.
     */
    protected abstract int getLowerTemperatureBounds();

    /**
     * The temperature for raw value 0. It is also shown in the range info dialog.
     */
    protected abstract int getUpperTemperatureBounds();

    @Override
    public void interpret(EnOceanSerialDataRadioMessage message) {
        // If the data is invalid, return.
        if (!validate(message)) return;

        // Get the message payload.
        byte[] payload = message.getRadioTelegram().getData();

        // Store the telegram type.
        this.telegramType = (payload[3] >> 3) & 1;

        // Only bit 3 of byte 3 is tested. The mask keeps the result at 0 or 1 even though the byte
        // is signed, so the default branch cannot be reached.
        switch (telegramType) {
            // A teach-in telegram leaves the temperature fields as they were. Listeners are still
            // notified below.
            case TELEGRAM_TYPE_TEACH_IN:
                break;
            // The mask turns the signed byte into 0 to 255. Without it, raw values above 127 would
            // become negative. The source range is passed as 255 down to 0, as in the fill mapping
            // in the fragment.
            case TELEGRAM_TYPE_DATA:
                // Read the temperature from the payload.
                temperature = payload[2] & 0xFF;
                // Map the temperature to the upper and lower bounds.
                mappedTemperature = net.bradenor.iotutilities.utils.MathUtils.mapValue(temperature, 255, 0, getLowerTemperatureBounds(), getUpperTemperatureBounds());
                break;
            default:
                break;
        }

        // Submit changes to all listeners.
        submitChanges();
    }

    public int getTemperature() {
        return temperature;
    }

    public float getMappedTemperature() {
        return mappedTemperature;
    }

    public int getTelegramType() {
        return telegramType;
    }

    @Override
    public ArrayList<CardViewAdapterDataView> buildValueSummary(Activity buildContext) {
        // The mapped value is shown, not the raw byte. Before any data telegram it is 0.
        return DataUtils.asArrayList(
                AdvancedCardViewAdapterView.defaultInstance(
                        buildContext,
                        buildContext.getString(R.string.activity_serial_data_interaction_a502xx_summary_temperature),
                        String.valueOf(getMappedTemperature()),
                        "enocean_equipment_profile_a502xx_temperature"
                )
        );
    }

    /**
     * Each profile subclasses this, so the interpreter type gives access to its own bounds.
     */
    public static abstract class InteractionFragment<ProfileInterpreter extends EnOceanSerialProfileInterpreterA502XX> extends EnOceanSerialProfileInterpreter.InteractionFragment<ProfileInterpreter> {
        // The thermostat view to display a visual representation of the set temperature.
        ProgressBarDrawableView ThermostatView;
        TextView StateView;
        ImageView StateInfoView;

        private int defaultTextColor;
        private int targetTextColor;

        @CallSuper
        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            // Initialize the views.
            this.ThermostatView = view.findViewById(R.id.fragments_enocean_interpreter_a502xx_thermostatview);
            this.StateView = view.findViewById(R.id.fragments_enocean_interpreter_a502xx_stateview);
            this.StateInfoView = view.findViewById(R.id.fragments_enocean_interpreter_a502xx_stateinfobutton);

            // Setup the onClickListener for the StateInfoView to show the device specific lower
            // and upper temperature bounds.
            this.StateInfoView.setOnClickListener(v -> new MaterialAlertDialogBuilder(getActivity())
                    .setIcon(R.drawable.ic_info_outline_black_24dp)
                    .setTitle(getString(R.string.activity_serial_data_interaction_a502xx_range_info_title))
                    .setMessage(getString(R.string.activity_serial_data_interaction_a502xx_range_info_message, interpreter.getLowerTemperatureBounds(), interpreter.getUpperTemperatureBounds()))
                    .setPositiveButton(getString(R.string.dialoginterface_action_close), null)
                    .create().show());

            // The current colour must be stored before any flash. That way flashTextView always
            // returns the text to its starting colour.
            defaultTextColor = StateView.getCurrentTextColor();
            targetTextColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);

            // Setup value update listener, if the interpreter is already available.
            if(interpreter != null) this.connectInterpreter();
        }

        @Override
        public void connectInterpreter() {
            // Setup value update listener.
            interpreter.getUpdateLiveData().observe(getViewLifecycleOwner(), (updateId) -> {
                // Check if the temperature has already been loaded yet.
                if(updateId >= 1) {
                    // Map the temperature to a new percentage range of 0% to 100%.
                    float mappedThermostatPercentage = net.bradenor.iotutilities.utils.MathUtils.mapValue(interpreter.getTemperature(), 255, 0, 0f, 100f);
                    // Fill the drawable to the new specific percentage.
                    ThermostatView.post(() -> ThermostatView.animateFillPercentage(mappedThermostatPercentage));
                    LayoutUtils.flashTextView(StateView, defaultTextColor, targetTextColor, 1f, 1.3f, 200);
                    // Display the temperature.
                    StateView.setText(getString(R.string.activity_serial_data_interaction_a502xx_temperature, interpreter.getMappedTemperature()));
                }else{
                    // An update id below 1 means no value has arrived yet, so the thermostat is
                    // shown empty.
                    ThermostatView.post(() -> ThermostatView.animateFillPercentage(0f));
                }
            });
        }

        @Override
        public void disconnectInterpreter() {
            // Remove registered observers.
            interpreter.getUpdateLiveData().removeObservers(getViewLifecycleOwner());
        }

        @Override
        protected int getLayoutResource() {
            return R.layout.fragments_enocean_interpreter_a502xx;
        }
    }
}
