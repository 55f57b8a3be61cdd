/*
 * Decodes four-byte radio telegrams into a humidity byte and a 10-bit temperature, keeping the raw
 * values, mapped values, learn bit and telegram-type bit as state. interpret validates the
 * message, reads the status byte, fills the readings only for data telegrams and then calls
 * submitChanges. The nested fragment observes the interpreter's update LiveData and redraws both
 * cards and a heartbeat or event label. It extends EnOceanSerialProfileInterpreter directly, so
 * its byte layout and ranges are fixed here instead of coming from bounds methods.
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

public class EnOceanSerialProfileInterpreterA50403
        extends EnOceanSerialProfileInterpreter {

    /**
     * Typed to this interpreter so the observer can call getMappedHumidity, getMappedTemperature
     * and getTelegramType without casts; it reuses the a504xx layout but keeps the state label
     * visible.
     */
    public static class InteractionFragment
            extends EnOceanSerialProfileInterpreter.InteractionFragment<EnOceanSerialProfileInterpreterA50403> {
        TextView StateView;
        MaterialCardView HumidityCard;
        TextView HumidityValueView;
        MaterialCardView TemperatureCard;
        TextView TemperatureValueView;

        /**
         * Captured once in onViewCreated; the humidity card's own background is the rest color for
         * both cards, so the two cards flash from and back to the same color.
         */
        private int defaultCardColor;
        private int targetColor;

        private int defaultTextColor;
        private int targetTextColor;

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            HumidityCard = view.findViewById(R.id.fragments_enocean_interpreter_a504xx_humiditycard);
            HumidityValueView = view.findViewById(R.id.fragments_enocean_interpreter_a504xx_humiditycard_value);
            TemperatureCard = view.findViewById(R.id.fragments_enocean_interpreter_a504xx_temperaturecard);
            TemperatureValueView = view.findViewById(R.id.fragments_enocean_interpreter_a504xx_temperaturecard_value);
            StateView = view.findViewById(R.id.fragments_enocean_interpreter_a504xx_stateview);
            // Shown here because this profile reports heartbeat versus event; the A504XX fragment
            // sets the same label to GONE.
            StateView.setVisibility(View.VISIBLE);

            defaultCardColor = HumidityCard.getCardBackgroundColor().getDefaultColor();
            targetColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);

            defaultTextColor = StateView.getCurrentTextColor();
            targetTextColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);

            // Late interpreter binding
            if (interpreter != null) {
                // observe needs getViewLifecycleOwner, which only exists once the view is created,
                // so an interpreter attached before this point is wired up here.
                connectInterpreter();
            }
        }

        @Override
        public void connectInterpreter() {
            interpreter.getUpdateLiveData().observe(getViewLifecycleOwner(), update -> {
                // Update values below 1 are ignored; any positive value redraws both cards from
                // the interpreter's current mapped readings and refreshes the state label.
                if(update >= 1) {
                    LayoutUtils.flashView(HumidityCard, defaultCardColor, targetColor, 300);
                    HumidityValueView.setText(getString(R.string.activity_serial_data_interaction_a504xx_humidity, interpreter.getMappedHumidity()));

                    LayoutUtils.flashView(TemperatureCard, defaultCardColor, targetColor, 300);
                    TemperatureValueView.setText(getString(R.string.activity_serial_data_interaction_a504xx_temperature, interpreter.getMappedTemperature()));

                    LayoutUtils.flashTextView(StateView, defaultTextColor, targetTextColor,
                            1, 1.3f, 200);
                    // Bit 0 of the status byte picks the label: 0 gives the heartbeat text, 1 the
                    // event text.
                    StateView.setText(getString(interpreter.getTelegramType() == TELEGRAM_TYPE_HEARTBEAT
                            ? R.string.activity_serial_data_interaction_a504xx_type_heartbeat
                            : R.string.activity_serial_data_interaction_a504xx_type_event));
                }
            });
        }

        @Override
        public void disconnectInterpreter() {
            // Removes all observers registered for this view lifecycle owner, ending the updates
            // connectInterpreter started.
            interpreter.getUpdateLiveData().removeObservers(getViewLifecycleOwner());
        }

        protected int getLayoutResource() {
            return R.layout.fragments_enocean_interpreter_a504xx;
        }
    }

    /**
     * Values of status bit 3: 0 marks a teach-in telegram, 1 a data telegram carrying readings.
     */
    public static final int LEARN_BIT_DATA_TEACH_IN_TELEGRAM = 0;

    public static final int LEARN_BIT_TELEGRAM_TYPE_DATA_TELEGRAM = 1;

    public static final int TELEGRAM_TYPE_HEARTBEAT = 0;

    public static final int TELEGRAM_TYPE_EVENT_TRIGGERED = 1;


    /**
     * Readings start at 0 and keep their last values across teach-in telegrams, since interpret
     * only rewrites them for data telegrams.
     */
    private int humidity;
    private float mappedHumidity;

    private int temperature;
    private float mappedTemperature;

    private int learnMode;
    private int telegramType;

    public EnOceanSerialProfileInterpreterA50403(String deviceIdentifier) {
        super(deviceIdentifier);
    }

    @Override
    public void interpret(EnOceanSerialDataRadioMessage message) {
        if(!validate(message))  // Validate payload
            return;

        final byte[] payload = message.getRadioTelegram().getData();

        final byte status = payload[3];
        // Shift and mask isolate bit 3, and the mask also drops the sign bits a negative byte
        // brings in on the shift; for status 0x09, learnMode is 1 and telegramType is 1.
        learnMode = (status >> 3) & 1;
        telegramType = status & 1;

        if(learnMode == LEARN_BIT_TELEGRAM_TYPE_DATA_TELEGRAM) { // Teach-in telegrams carry no data ..
            // Byte 0 is read unsigned so 0xFF gives 255, not -1; the mapping call pairs raw 0 with
            // 0 percent and raw 255 with 100 percent.
            humidity = Byte.toUnsignedInt(payload[0]);
            mappedHumidity = MathUtils.mapValue(humidity, 0, 255, 0f, 100f);

            // -- 10 bit temperature reading from byte 2 plus bits 0 and 1 of byte 1 ..
            temperature = DataUtils.integerFromArray(
                    10,
                    new DataUtils.BitSetCreationDirective(payload[2]),  // Full 8 bits of byte 2
                    new DataUtils.BitSetCreationDirective(payload[1],  // Bits 0 to 1 of byte 1
                            0, 2
                    )
            );

            // Ten bits give raw values 0 to 1023, and the call pairs those ends with -20 and 60.
            mappedTemperature = MathUtils.mapValue(temperature, 0, 1023, -20f, 60f);
        }

        // Runs for teach-in telegrams as well, with the readings left from the previous data
        // telegram.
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

    public int getLearnMode() {
        return learnMode;
    }

    public int getTelegramType() {
        return telegramType;
    }

    @Override
    public ArrayList<CardViewAdapterDataView> buildValueSummary(Activity buildContext) {
        // Two entries, humidity then temperature, each showing the mapped float through
        // String.valueOf, so 50 percent reads as 50.0.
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
                )
        );
    }

    @Override
    public EnOceanSerialProfileInterpreterA50403.InteractionFragment instantiateFragment() {
        return new EnOceanSerialProfileInterpreterA50403.InteractionFragment();
    }

    @Override
    protected int getRequiredPayloadSize() {
        // interpret reads payload indexes 0 to 3, so four bytes are required.
        return 4;
    }

    @Override
    protected byte getRequiredRORG() {
        // -91 is 0xA5 as a signed byte, the same RORG the A504XX profiles require.
        return -91;
    }


}
