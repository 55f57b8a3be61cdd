/*
 * Decodes a nine-byte D2 telegram that carries temperature, humidity, illumination, three
 * acceleration axes and an acceleration status, packed as bit fields that cross byte boundaries.
 * interpret validates the message and builds each raw integer with DataUtils.integerFromArray. It
 * hands each raw value with its raw and output ranges to MathUtils.mapValue, stores both results
 * and then calls submitChanges. buildValueSummary and the nested fragment read the mapped values
 * and the status text through the getters. The fragment refreshes its four cards whenever the
 * interpreter's update LiveData delivers a code of 1 or more. A message that fails validation
 * changes nothing and sends no update.
 */
package net.bradenor.iotutilities.aruba.serial.enocean.profiles.vld;

import android.app.Activity;
import android.content.Context;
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

public class EnOceanSerialProfileInterpreterD21440 extends EnOceanSerialProfileInterpreter {

    @Override
    protected int getRequiredPayloadSize() {
        // interpret indexes data[0] through data[8], so nine bytes is the smallest payload it can
        // read.
        return 9;
    }

    @Override
    protected byte getRequiredRORG() {
        return (byte) 0xD2;
    }

    public EnOceanSerialProfileInterpreterD21440(String deviceIdentifier) {
        super(deviceIdentifier);
    }

    /**
     * Two-bit mask applied after shifting data[4] right by 3; it keeps bits 3 and 4 as a status
     * value from 0 to 3.
     */
    private static final byte BITMASK_ACCELERATION_STATUS = 3;

    /**
     * Each measurement is kept twice: the raw integer as decoded and the float returned by
     * mapValue. Getters expose both, but the summary and the fragment show only the mapped values.
     */
    private int temperature;
    private float mappedTemperature;

    private int humidity;
    private float mappedHumidity;

    private int illumination;
    private float mappedIllumination;

    private int accelerationX;
    private float mappedAccelerationX;

    private int accelerationY;
    private float mappedAccelerationY;

    private int accelerationZ;
    private float mappedAccelerationZ;

    private int accelerationStatus;

    @Override
    public void interpret(EnOceanSerialDataRadioMessage message) {
        if (!validate(message)) {
            return;
        }

        byte[] data = message.getRadioTelegram().getData();

        // The width argument equals the sum of the directives' bit counts when each range is read
        // as start-inclusive and end-exclusive: 2 bits from data[1] plus all 8 of data[0] gives
        // 10. The same holds below: humidity 2+6=8, illumination 3+8+6=17, X 7+3=10, Y 1+8+1=10, Z
        // 3+7=10.
        temperature = DataUtils.integerFromArray(
                10,
                new DataUtils.BitSetCreationDirective(data[1], 6, 8),
                new DataUtils.BitSetCreationDirective(data[0])
        );
        // The raw range 0 to 1000 is passed together with the output range -40 to 60.
        mappedTemperature = MathUtils.mapValue(temperature, 0, 1000, -40f, 60f);

        humidity = DataUtils.integerFromArray(
                8,
                new DataUtils.BitSetCreationDirective(data[2], 6, 8),
                new DataUtils.BitSetCreationDirective(data[1], 0, 6)
        );
        // Humidity takes bits 0 to 5 of data[1], the bits temperature leaves unused, and passes
        // the raw range 0 to 200 with the output range 0 to 100.
        mappedHumidity = MathUtils.mapValue(humidity, 0, 200, 0f, 100f);

        // data[4] is split between three fields: bits 5 to 7 go to illumination, bits 3 to 4 to
        // the status and bits 0 to 2 to X acceleration, with no overlap. Illumination's raw and
        // output ranges are both 0 to 100000.
        illumination = DataUtils.integerFromArray(
                17,
                new DataUtils.BitSetCreationDirective(data[4], 5, 8),
                new DataUtils.BitSetCreationDirective(data[3]),
                new DataUtils.BitSetCreationDirective(data[2], 0, 6)
        );
        mappedIllumination = MathUtils.mapValue(illumination, 0, 100000, 0f, 100000f);

        // Because byte is signed, the shift sign-extends a negative data[4], but the mask keeps
        // only two bits, so the result always stays between 0 and 3. For example, data[4] = 0x08
        // gives 1 and 0x18 gives 3.
        accelerationStatus = (data[4] >> 3) & BITMASK_ACCELERATION_STATUS;
        accelerationX = DataUtils.integerFromArray(
                10,
                new DataUtils.BitSetCreationDirective(data[5], 1, 8),
                new DataUtils.BitSetCreationDirective(data[4], 0, 3)
        );
        // All three axes use the same raw range, 0 to 1000, mapped onto -2.5 to 2.5.
        mappedAccelerationX = MathUtils.mapValue(accelerationX, 0, 1000, -2.5f, 2.5f);

        // Y spans three bytes: the top bit of data[7], all of data[6] and the lowest bit of
        // data[5]. Z then takes the remaining seven bits of data[7].
        accelerationY = DataUtils.integerFromArray(
                10,
                new DataUtils.BitSetCreationDirective(data[7], 7, 8),
                new DataUtils.BitSetCreationDirective(data[6]),
                new DataUtils.BitSetCreationDirective(data[5], 0, 1)
        );
        mappedAccelerationY = MathUtils.mapValue(accelerationY, 0, 1000, -2.5f, 2.5f);

        accelerationZ = DataUtils.integerFromArray(
                10,
                new DataUtils.BitSetCreationDirective(data[8], 5, 8),
                new DataUtils.BitSetCreationDirective(data[7], 0, 7)
        );
        mappedAccelerationZ = MathUtils.mapValue(accelerationZ, 0, 1000, -2.5f, 2.5f);

        // submitChanges runs only after every field is assigned, since observers read the getters
        // as soon as the update arrives.
        submitChanges();
    }

    public int getTemperature() {
        return temperature;
    }

    public float getMappedTemperature() {
        return mappedTemperature;
    }

    public int getHumidity() {
        return humidity;
    }

    public float getMappedHumidity() {
        return mappedHumidity;
    }

    public int getIllumination() {
        return illumination;
    }

    public float getMappedIllumination() {
        return mappedIllumination;
    }

    /**
     * Status values 0, 1 and 2 each have their own string. Value 3, the only other value the mask
     * allows, falls through to the unknown string. The text is looked up from resources on every
     * call, which is why a Context is required.
     */
    public String getAccelerationStatusString(Context context) {
        switch (accelerationStatus) {
            case 0x00:
                return context.getString(R.string.activity_serial_data_interaction_d21441_acceleration_status_periodic_update);
            case 0x01:
                return context.getString(R.string.activity_serial_data_interaction_d21441_acceleration_status_threshold_1);
            case 0x02:
                return context.getString(R.string.activity_serial_data_interaction_d21441_acceleration_status_threshold_2);
            default:
                return context.getString(R.string.activity_serial_data_interaction_d21441_acceleration_status_unknown);
        }
    }

    public int getAccelerationX() {
        return accelerationX;
    }

    public float getMappedAccelerationX() {
        return mappedAccelerationX;
    }

    public int getAccelerationY() {
        return accelerationY;
    }

    public float getMappedAccelerationY() {
        return mappedAccelerationY;
    }

    public int getAccelerationZ() {
        return accelerationZ;
    }

    public float getMappedAccelerationZ() {
        return mappedAccelerationZ;
    }

    public int getAccelerationStatus() {
        return accelerationStatus;
    }

    @Override
    public ArrayList<CardViewAdapterDataView> buildValueSummary(Activity context) {
        return DataUtils.asArrayList(
                AdvancedCardViewAdapterView.defaultInstance(context, context.getString(R.string.activity_serial_data_interaction_d21441_summary_temperature), String.valueOf(getMappedTemperature()), "enocean_equipment_profile_d21440_temperature"),
                AdvancedCardViewAdapterView.defaultInstance(context, context.getString(R.string.activity_serial_data_interaction_d21441_summary_humidity), String.valueOf(getMappedHumidity()), "enocean_equipment_profile_d21440_humidity"),
                AdvancedCardViewAdapterView.defaultInstance(context, context.getString(R.string.activity_serial_data_interaction_d21441_summary_illumination), String.valueOf(getMappedIllumination()), "enocean_equipment_profile_d21440_illumination"),
                AdvancedCardViewAdapterView.defaultInstance(context, context.getString(R.string.activity_serial_data_interaction_d21441_summary_acceleration_x), String.valueOf(getMappedAccelerationX()), "enocean_equipment_profile_d21440_acceleration_x"),
                AdvancedCardViewAdapterView.defaultInstance(context, context.getString(R.string.activity_serial_data_interaction_d21441_summary_acceleration_y), String.valueOf(getMappedAccelerationY()), "enocean_equipment_profile_d21440_acceleration_y"),
                AdvancedCardViewAdapterView.defaultInstance(context, context.getString(R.string.activity_serial_data_interaction_d21441_summary_acceleration_z), String.valueOf(getMappedAccelerationZ()), "enocean_equipment_profile_d21440_acceleration_z"),
                AdvancedCardViewAdapterView.defaultInstance(context, context.getString(R.string.activity_serial_data_interaction_d21441_summary_acceleration_status), String.valueOf(getAccelerationStatusString(context)), "enocean_equipment_profile_d21440_acceleration_status")
        );
    }

    @Override
    public InteractionFragment instantiateFragment() {
        return new InteractionFragment();
    }

    /**
     * Shows the decoded values in four cards. Each card is flashed and its text rewritten on every
     * qualifying update from the attached interpreter.
     */
    public static class InteractionFragment extends EnOceanSerialProfileInterpreter.InteractionFragment<EnOceanSerialProfileInterpreterD21440> {

        MaterialCardView TemperatureCard;
        TextView TemperatureValueView;
        MaterialCardView HumidityCard;
        TextView HumidityValueView;
        MaterialCardView IlluminationCard;
        TextView IlluminationValueView;
        MaterialCardView AccelerationCard;
        TextView AccelerationValueView;
        TextView AccelerationStatusView;
        MaterialCardView WindowContactCard;

        private int defaultCardColor;
        private int targetCardColor;

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            this.TemperatureCard = view.findViewById(R.id.fragments_enocean_interpreter_d21441_temperaturecard);
            this.TemperatureValueView = view.findViewById(R.id.fragments_enocean_interpreter_d21441_temperaturecard_value);
            this.HumidityCard = view.findViewById(R.id.fragments_enocean_interpreter_d21441_humiditycard);
            this.HumidityValueView = view.findViewById(R.id.fragments_enocean_interpreter_d21441_humiditycard_value);
            this.IlluminationCard = view.findViewById(R.id.fragments_enocean_interpreter_d21441_illuminationcard);
            this.IlluminationValueView = view.findViewById(R.id.fragments_enocean_interpreter_d21441_illuminationcard_value);
            this.AccelerationCard = view.findViewById(R.id.fragments_enocean_interpreter_d21441_accelerationcard);
            this.AccelerationValueView = view.findViewById(R.id.fragments_enocean_interpreter_d21441_accelerationcard_value);
            this.AccelerationStatusView = view.findViewById(R.id.fragments_enocean_interpreter_d21441_accelerationcard_statusvalue);
            this.WindowContactCard = view.findViewById(R.id.fragments_enocean_interpreter_d21441_windowcontactcard);

            // The window-contact card in this layout stays hidden because this interpreter decodes
            // no contact value.
            this.WindowContactCard.setVisibility(View.GONE);

            // The base colour is read once from the temperature card and reused for all four
            // flashes, so each card returns to that same colour.
            defaultCardColor = this.TemperatureCard.getCardBackgroundColor().getDefaultColor();
            targetCardColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);

            // When no interpreter is attached yet, no observer is registered here.
            if (this.interpreter != null) {
                this.connectInterpreter();
            }
        }

        @Override
        public void connectInterpreter() {
            // For each update code of 1 or more, every card flashes and its text is rebuilt from
            // the getters. The acceleration card gets X, Y and Z in one formatted string, plus a
            // separate status line. Lower codes leave the cards untouched.
            interpreter.getUpdateLiveData().observe(getViewLifecycleOwner(), updateCode -> {
                if (updateCode >= 1) {
                    LayoutUtils.flashView(TemperatureCard, defaultCardColor, targetCardColor, 300);
                    TemperatureValueView.setText(getString(
                            R.string.activity_serial_data_interaction_d21441_temperature,
                            interpreter.getMappedTemperature()
                    ));
                    LayoutUtils.flashView(HumidityCard, defaultCardColor, targetCardColor, 300);
                    HumidityValueView.setText(getString(R.string.activity_serial_data_interaction_d21441_humidity, interpreter.getMappedHumidity()));
                    LayoutUtils.flashView(IlluminationCard, defaultCardColor, targetCardColor, 300);
                    IlluminationValueView.setText(getString(R.string.activity_serial_data_interaction_d21441_illumination, interpreter.getMappedIllumination()));
                    LayoutUtils.flashView(AccelerationCard, defaultCardColor, targetCardColor, 300);
                    AccelerationValueView.setText(getString(
                            R.string.activity_serial_data_interaction_d21441_acceleration,
                            interpreter.getMappedAccelerationX(),
                            interpreter.getMappedAccelerationY(),
                            interpreter.getMappedAccelerationZ()
                    ));
                    AccelerationStatusView.setText(getString(R.string.activity_serial_data_interaction_d21441_acceleration_status, interpreter.getAccelerationStatusString(getContext())));
                }
            });
        }

        @Override
        public void disconnectInterpreter() {
            // Removes every observer registered for this view lifecycle owner, so a later
            // connectInterpreter call starts from a single callback.
            this.interpreter.getUpdateLiveData().removeObservers(getViewLifecycleOwner());
        }

        @Override
        protected int getLayoutResource() {
            return R.layout.fragments_enocean_interpreter_d21441;
        }
    }
}
