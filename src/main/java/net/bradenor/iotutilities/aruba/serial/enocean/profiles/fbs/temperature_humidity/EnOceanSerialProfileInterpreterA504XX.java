/*
 * Shared base for 4BS temperature and humidity profiles whose telegrams carry humidity and
 * temperature as single bytes in the range 0 to 250. interpret validates the message and takes the
 * telegram type and temperature-sensor flag from the status byte. It maps the readings only for
 * data telegrams, then calls submitChanges. Subclasses set the temperature range through the two
 * bounds methods and supply their fragment. The nested fragment observes the update LiveData to
 * flash and rewrite the humidity and temperature cards, while buildValueSummary turns the same
 * state into three summary entries.
 */
package net.bradenor.iotutilities.aruba.serial.enocean.profiles.fbs.temperature_humidity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.card.MaterialCardView;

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

public abstract class EnOceanSerialProfileInterpreterA504XX
        extends EnOceanSerialProfileInterpreter {

    /**
     * Generic over the concrete interpreter so subclass fragments get a typed interpreter; the
     * layout is shared with A50403, but the state label stays hidden here.
     */
    public static abstract class InteractionFragment<ProfileInterpreter extends EnOceanSerialProfileInterpreterA504XX>
        extends EnOceanSerialProfileInterpreter.InteractionFragment<ProfileInterpreter> {
        MaterialCardView HumidityCard;
        TextView HumidityValueView;
        MaterialCardView TemperatureCard;
        TextView TemperatureValueView;
        TextView StateView;

        /**
         * Set in onViewCreated: the humidity card's starting background is the rest color for both
         * cards, and colorPrimary is the flash color.
         */
        private int defaultCardColor;
        private int targetCardColor;

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            HumidityCard = view.findViewById(R.id.fragments_enocean_interpreter_a504xx_humiditycard);
            HumidityValueView = view.findViewById(R.id.fragments_enocean_interpreter_a504xx_humiditycard_value);
            TemperatureCard = view.findViewById(R.id.fragments_enocean_interpreter_a504xx_temperaturecard);
            TemperatureValueView = view.findViewById(R.id.fragments_enocean_interpreter_a504xx_temperaturecard_value);
            StateView = view.findViewById(R.id.fragments_enocean_interpreter_a504xx_stateview);
            // This profile has no heartbeat or event type to show, so the state label is taken out
            // of the layout.
            StateView.setVisibility(View.GONE);

            defaultCardColor = HumidityCard.getCardBackgroundColor().getDefaultColor();
            targetCardColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);

            // Late interpreter binding
            if (interpreter != null) {
                // observe requires getViewLifecycleOwner, which is only available after the view
                // exists, so an interpreter attached before this point is connected here.
                connectInterpreter();
            }
        }

        @Override
        public void connectInterpreter() {
            interpreter.getUpdateLiveData().observe(getViewLifecycleOwner(), update -> {
                // Only positive update values redraw; each redraw reads the interpreter's current
                // mapped values and passes the same 300 to flashView for both cards.
                if(update >= 1) {
                    LayoutUtils.flashView(HumidityCard, defaultCardColor, targetCardColor, 300);
                    HumidityValueView.setText(getString(R.string.activity_serial_data_interaction_a504xx_humidity, interpreter.getMappedHumidity()));

                    LayoutUtils.flashView(TemperatureCard, defaultCardColor, targetCardColor, 300);
                    TemperatureValueView.setText(getString(R.string.activity_serial_data_interaction_a504xx_temperature, interpreter.getMappedTemperature()));
                }
            });
        }

        @Override
        public void disconnectInterpreter() {
            // Drops all observers registered for this view lifecycle owner, ending the updates
            // connectInterpreter started.
            interpreter.getUpdateLiveData().removeObservers(getViewLifecycleOwner());
        }

        protected int getLayoutResource() {
            return R.layout.fragments_enocean_interpreter_a504xx;
        }
    }

    /**
     * Values of status bit 3; only TELEGRAM_TYPE_DATA makes interpret update the readings.
     */
    public static final int TELEGRAM_TYPE_TEACH_IN = 0;

    public static final int TELEGRAM_TYPE_DATA = 1;


    /**
     * Raw bytes and their mapped forms stay 0 until the first data telegram and are left untouched
     * by teach-in telegrams.
     */
    private int humidity;
    private float mappedHumidity;

    private int temperature;
    private float mappedTemperature;

    private int telegramType;
    /**
     * Taken from status bit 0 on every valid telegram, teach-in included.
     */
    private boolean temperatureSensorAvailable;

    public EnOceanSerialProfileInterpreterA504XX(String deviceIdentifier) {
        super(deviceIdentifier);
    }

    @Override
    public void interpret(EnOceanSerialDataRadioMessage message) {
        if(!validate(message))  // Validate payload
            return;

        final byte[] payload = message.getRadioTelegram().getData();

        // -- Telegram type
        final byte status = payload[3];
        // For status 0x08, telegramType is 1 (data); the mask keeps one bit even when the shift
        // extends the sign of a negative byte.
        telegramType = (status >> 3) & 1;   // bit 3 from LSB (starting counting from 0)
        temperatureSensorAvailable = DataUtils.bitState(status, 0);

        if(telegramType == TELEGRAM_TYPE_DATA) { // Teach-in telegrams carry no data ..
            // -- Humidity in byte 1 ..
            humidity = Byte.toUnsignedInt(payload[1]);
            // The call pairs raw 0 with 0 percent and raw 250 with 100 percent; the unsigned read
            // keeps bytes above 127 positive.
            mappedHumidity = MathUtils.mapValue(humidity, 0, 250, 0f, 100f);

            // -- Temperature in byte 2 ..
            temperature = Byte.toUnsignedInt(payload[2]);
            // The subclass's int bounds become the float target range: for A50402, raw 0 pairs
            // with -20 and raw 250 with 60.
            mappedTemperature = MathUtils.mapValue(temperature, 0, 250,
                    getLowerTemperatureBounds(), getUpperTemperatureBounds());
        }

        // Runs for teach-in telegrams as well, leaving the readings from the last data telegram in
        // place.
        submitChanges();
    }

    public int getHumidity() {
        return humidity;
    }

    public float getMappedHumidity() {
        return mappedHumidity;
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

    public boolean isTemperatureSensorAvailable() {
        return temperatureSensorAvailable;
    }

    @Override
    public ArrayList<CardViewAdapterDataView> buildValueSummary(Activity buildContext) {
        // Three entries in order: mapped humidity and mapped temperature as text through
        // String.valueOf, then the sensor flag as a checkbox, each with its own fixed key string.
        return DataUtils.asArrayList(
                // -- Humidity
                AdvancedCardViewAdapterView.defaultInstance(
                        buildContext,
                        buildContext.getString(R.string.activity_serial_data_interaction_a504xx_summary_humidity),
                        String.valueOf(getMappedHumidity()),
                        "enocean_equipment_profile_a504xx_humidity"
                ),
                // -- Temperature
                AdvancedCardViewAdapterView.defaultInstance(
                        buildContext,
                        buildContext.getString(R.string.activity_serial_data_interaction_a504xx_summary_temperature),
                        String.valueOf(getMappedTemperature()),
                        "enocean_equipment_profile_a504xx_temperature"
                ),
                new CheckBoxCardViewAdapterView.Builder()
                        .withHint(buildContext.getString(R.string.activity_serial_data_interaction_a504xx_summary_temperature_sensor_available))
                        .withData(isTemperatureSensorAvailable())
                        .build("enocean_equipment_profile_a504xx_temperature_sensor_available")
        );
    }

    @Override
    protected int getRequiredPayloadSize() {
        // Matches the payload indexes 0 to 3 read in interpret.
        return 4;
    }

    @Override
    protected byte getRequiredRORG() {
        // RORG: 0xA5 (Communication as 4BS)
        return -91; // 0xA5 as signed byte
    }

    /**
     * @return The lowest return value of the temperature range.
     */
    protected abstract int getLowerTemperatureBounds();

    /**
     * @return The greatest return value of the temperature range.
     */
    protected abstract int getUpperTemperatureBounds();
}
