/*
 * Decodes VLD (RORG 0xD2) radio telegrams of at least nine data bytes into temperature, humidity,
 * illumination, three acceleration axes, an acceleration status code and a window contact flag.
 * interpret validates the message, assembles each reading from bit ranges that span neighbouring
 * bytes, scales it into a display unit, and then calls submitChanges. Raw and scaled values are
 * kept as fields that every accepted telegram overwrites. The nested fragment observes the
 * interpreter's update LiveData and rewrites its cards from the getters, while buildValueSummary
 * turns the same getters into a list of card data views.
 */
package net.bradenor.iotutilities.aruba.serial.enocean.profiles.vld;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

/**
 * Holds the values decoded from the most recently accepted telegram. Before any telegram is
 * accepted, the getters return the Java defaults: zero, 0.0 or false.
 */
public class EnOceanSerialProfileInterpreterD21441 extends EnOceanSerialProfileInterpreter {

    /**
     * Binds its views in onViewCreated and connects to the interpreter only after that binding,
     * because the observer writes straight into those views.
     */
    public static class InteractionFragment extends EnOceanSerialProfileInterpreter.InteractionFragment<EnOceanSerialProfileInterpreterD21441> {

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
        TextView WindowContactValueView;

        /**
         * The flash animation runs between these two colours. They are read once per view
         * creation.
         */
        private int defaultCardColor, targetCardColor;

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            TemperatureCard = view.findViewById(R.id.fragments_enocean_interpreter_d21441_temperaturecard);
            TemperatureValueView = view.findViewById(R.id.fragments_enocean_interpreter_d21441_temperaturecard_value);
            HumidityCard = view.findViewById(R.id.fragments_enocean_interpreter_d21441_humiditycard);
            HumidityValueView = view.findViewById(R.id.fragments_enocean_interpreter_d21441_humiditycard_value);
            IlluminationCard = view.findViewById(R.id.fragments_enocean_interpreter_d21441_illuminationcard);
            IlluminationValueView = view.findViewById(R.id.fragments_enocean_interpreter_d21441_illuminationcard_value);
            AccelerationCard = view.findViewById(R.id.fragments_enocean_interpreter_d21441_accelerationcard);
            AccelerationValueView = view.findViewById(R.id.fragments_enocean_interpreter_d21441_accelerationcard_value);
            AccelerationStatusView = view.findViewById(R.id.fragments_enocean_interpreter_d21441_accelerationcard_statusvalue);

            WindowContactCard = view.findViewById(R.id.fragments_enocean_interpreter_d21441_windowcontactcard);
            WindowContactValueView = view.findViewById(R.id.fragments_enocean_interpreter_d21441_windowcontactcard_value);

            // The base colour comes from the temperature card alone and is used for all five
            // cards, so every card is assumed to share that background.
            defaultCardColor = TemperatureCard.getCardBackgroundColor().getDefaultColor();
            targetCardColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);

            // The interpreter can still be unset here, and connectInterpreter dereferences it
            // without a check. The null test keeps view creation from failing in that case.
            if (interpreter != null) connectInterpreter();
        }

        @Override
        protected int getLayoutResource() {
            return R.layout.fragments_enocean_interpreter_d21441;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void connectInterpreter() {

            // Tying the observer to the view lifecycle owner stops the updates when the fragment's
            // view is destroyed, even without a call to disconnectInterpreter.
            interpreter.getUpdateLiveData().observe(getViewLifecycleOwner(), (revisionNumber) -> {

                // Revisions below 1 are ignored, so the cards keep their layout text until a
                // revision of at least 1 is posted. Every revision that passes redraws all five
                // cards, whether or not their values changed.
                if (revisionNumber >= 1) {
                    LayoutUtils.flashView(TemperatureCard, defaultCardColor, targetCardColor, 300);
                    TemperatureValueView.setText(getString(R.string.activity_serial_data_interaction_d21441_temperature, interpreter.getMappedTemperature()));

                    LayoutUtils.flashView(HumidityCard, defaultCardColor, targetCardColor, 300);
                    HumidityValueView.setText(getString(R.string.activity_serial_data_interaction_d21441_humidity, interpreter.getMappedHumidity()));

                    LayoutUtils.flashView(IlluminationCard, defaultCardColor, targetCardColor, 300);
                    IlluminationValueView.setText(getString(R.string.activity_serial_data_interaction_d21441_illumination, interpreter.getMappedIllumination()));

                    LayoutUtils.flashView(AccelerationCard, defaultCardColor, targetCardColor, 300);
                    AccelerationValueView.setText(getString(R.string.activity_serial_data_interaction_d21441_acceleration, interpreter.getMappedAccelerationX(), interpreter.getMappedAccelerationY(), interpreter.getMappedAccelerationZ()));
                    // The status text needs a Context to resolve string resources, so the fragment
                    // passes its own.
                    AccelerationStatusView.setText(getString(R.string.activity_serial_data_interaction_d21441_acceleration_status, interpreter.getAccelerationStatusString(getContext())));

                    LayoutUtils.flashView(WindowContactCard, defaultCardColor, targetCardColor, 300);
                    // The boolean only chooses which of two string resources is shown. No value is
                    // formatted into the text.
                    WindowContactValueView.setText(getString(interpreter.hasContact() ? R.string.activity_serial_data_interaction_d21441_window_contact_true : R.string.activity_serial_data_interaction_d21441_window_contact_false));
                }
            });
        }

        @Override
        public void disconnectInterpreter() {
            // Removes every observer registered under this view lifecycle owner, not just the one
            // added in connectInterpreter.
            interpreter.getUpdateLiveData().removeObservers(getViewLifecycleOwner());
        }
    }

    /**
     * Each reading is stored twice: as the raw integer taken from the telegram bits and as the
     * float after MathUtils.mapValue.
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

    private boolean contact;

    /**
     * Keeps two bits. In interpret, data[4] is shifted right by 3 before masking, so the status
     * comes from bits 3 and 4 of that byte. The mask also drops the sign extension of the byte,
     * which keeps the status within 0..3 for any input.
     */
    private static final byte BITMASK_ACCELERATION_STATUS = 0x03;

    public EnOceanSerialProfileInterpreterD21441(String deviceIdentifier) {
        super(deviceIdentifier);
    }

    @Override
    public void interpret(EnOceanSerialDataRadioMessage serialMessage) {
        // A rejected message returns before any field is written and before submitChanges is
        // called. The previous readings stay in place and observers are not notified.
        if (!validate(serialMessage)) return;

        // The decoding below reads indices 0 through 8 of this array.
        byte[] data = serialMessage.getRadioTelegram().getData();

        /** Temperature **/

        temperature = DataUtils.integerFromArray(10,
                new DataUtils.BitSetCreationDirective(data[1], 6, 8),
                new DataUtils.BitSetCreationDirective(data[0]));
        // Maps the raw span 0..1000 onto -40..60. If the mapping is linear, each raw step is 0.1
        // degree, so raw 500 becomes 10.0 and raw 0 becomes -40.0.
        mappedTemperature = MathUtils.mapValue(temperature, 0, 1000, -40.0f, 60.0f);

        /** Humidity **/

        humidity = DataUtils.integerFromArray(8,
                new DataUtils.BitSetCreationDirective(data[2], 6, 8),
                new DataUtils.BitSetCreationDirective(data[1], 0, 6));
        // Humidity shares data[1] with temperature, taking a different bit range of that byte. Raw
        // 0..200 maps onto 0..100, so on a linear map raw 130 gives 65.0.
        mappedHumidity = MathUtils.mapValue(humidity, 0, 200, 0.0f, 100.0f);

        /** Illumination **/

        illumination = DataUtils.integerFromArray(17,
                new DataUtils.BitSetCreationDirective(data[4], 5, 8),
                new DataUtils.BitSetCreationDirective(data[3]),
                new DataUtils.BitSetCreationDirective(data[2], 0, 6));
        // The illumination value is assembled from parts of three bytes. Its raw and mapped ranges
        // are identical, so on a linear map the float equals the raw count, for example 2500 gives
        // 2500.0.
        mappedIllumination = MathUtils.mapValue(illumination, 0, 100000, 0.0f, 100000.0f);

        /** X - Acceleration (X direction) **/

        accelerationStatus = (data[4] >> 3) & BITMASK_ACCELERATION_STATUS;
        // The X axis takes its high part from data[5] and its low part from data[4]. That byte
        // also holds the illumination bits and the status bits read just before.
        accelerationX = DataUtils.integerFromArray(10,
                new DataUtils.BitSetCreationDirective(data[5], 1, 8),
                new DataUtils.BitSetCreationDirective(data[4], 0, 3));
        // All three axes map raw 0..1000 onto -2.5..2.5. On a linear map the step is 0.005, raw
        // 500 gives 0.0 and raw 1000 gives 2.5.
        mappedAccelerationX = MathUtils.mapValue(accelerationX, 0, 1000, -2.5f, 2.5f);

        /** Y - Acceleration (Y direction) **/

        accelerationY = DataUtils.integerFromArray(10,
                new DataUtils.BitSetCreationDirective(data[7], 7, 8),
                new DataUtils.BitSetCreationDirective(data[6]),
                new DataUtils.BitSetCreationDirective(data[5], 0, 1));
        // Y is the only axis that spans three bytes: one range of data[7], all of data[6] and one
        // range of data[5].
        mappedAccelerationY = MathUtils.mapValue(accelerationY, 0, 1000, -2.5f, 2.5f);

        /** Z - Acceleration (Z direction) **/

        accelerationZ = DataUtils.integerFromArray(10,
                new DataUtils.BitSetCreationDirective(data[8], 5, 8),
                new DataUtils.BitSetCreationDirective(data[7], 0, 7));
        // Z shares data[7] with Y and data[8] with the contact flag.
        mappedAccelerationZ = MathUtils.mapValue(accelerationZ, 0, 1000, -2.5f, 2.5f);

        /** Contact State of the window **/

        contact = DataUtils.bitState(data[8], 4);

        // Called only after every field, including the contact bit 4 of data[8], has been written.
        // Anything it publishes therefore sees a complete set of readings from the same telegram.
        submitChanges();
    }

    @Override
    protected int getRequiredPayloadSize() {
        // Nine matches the highest index read in interpret, data[8].
        return 9;
    }

    @Override
    protected byte getRequiredRORG() {
        // VLD telegram (0xD2)
        return (byte) 0xD2;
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
     * Turns the two-bit status code into text. Codes 0, 1 and 2 have their own strings, and 3
     * falls to default. For example, data[4] = 0x18 gives (0x18 >> 3) & 0x03 = 3, which shows the
     * unknown text.
     */
    public String getAccelerationStatusString(Context context) {
        switch (accelerationStatus) {
            case 0:
                return context.getString(R.string.activity_serial_data_interaction_d21441_acceleration_status_periodic_update);
            case 1:
                return context.getString(R.string.activity_serial_data_interaction_d21441_acceleration_status_threshold_1);
            case 2:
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

    /**
     * The raw status code, always within 0..3 because of the mask applied in interpret.
     */
    public int getAccelerationStatus() {
        return accelerationStatus;
    }

    /**
     * The value of bit 4 of data[8] from the last accepted telegram.
     */
    public boolean hasContact() {
        return contact;
    }

    /**
     * Builds eight entries in a fixed order: seven text cards holding the scaled values and the
     * status string, then one checkbox card holding the contact flag. Each entry carries its own
     * constant key string.
     */
    @Override
    public ArrayList<CardViewAdapterDataView> buildValueSummary(Activity buildContext) {
        return DataUtils.asArrayList(new CardViewAdapterDataView[]{
                AdvancedCardViewAdapterView.defaultInstance(buildContext, buildContext.getString(R.string.activity_serial_data_interaction_d21441_summary_temperature), String.valueOf(getMappedTemperature()),
                        "enocean_equipment_profile_d21441_temperature"),
                AdvancedCardViewAdapterView.defaultInstance(buildContext, buildContext.getString(R.string.activity_serial_data_interaction_d21441_summary_humidity), String.valueOf(getMappedHumidity()),
                        "enocean_equipment_profile_d21441_humidity"),
                AdvancedCardViewAdapterView.defaultInstance(buildContext, buildContext.getString(R.string.activity_serial_data_interaction_d21441_summary_illumination), String.valueOf(getMappedIllumination()),
                        "enocean_equipment_profile_d21441_illumination"),
                AdvancedCardViewAdapterView.defaultInstance(buildContext, buildContext.getString(R.string.activity_serial_data_interaction_d21441_summary_acceleration_x), String.valueOf(getMappedAccelerationX()),
                        "enocean_equipment_profile_d21441_acceleration_x"),
                AdvancedCardViewAdapterView.defaultInstance(buildContext, buildContext.getString(R.string.activity_serial_data_interaction_d21441_summary_acceleration_y), String.valueOf(getMappedAccelerationY()),
                        "enocean_equipment_profile_d21441_acceleration_y"),
                AdvancedCardViewAdapterView.defaultInstance(buildContext, buildContext.getString(R.string.activity_serial_data_interaction_d21441_summary_acceleration_z), String.valueOf(getMappedAccelerationZ()),
                        "enocean_equipment_profile_d21441_acceleration_z"),
                AdvancedCardViewAdapterView.defaultInstance(buildContext, buildContext.getString(R.string.activity_serial_data_interaction_d21441_summary_acceleration_status), String.valueOf(getAccelerationStatusString(buildContext)),
                        "enocean_equipment_profile_d21441_acceleration_status"),
                new CheckBoxCardViewAdapterView.Builder().withHint(buildContext.getString(R.string.activity_serial_data_interaction_d21441_summary_contact)).withData(hasContact()).build("enocean_equipment_profile_d21441_window_contact")
        });
    }

    /**
     * Returns a new fragment on every call without attaching this interpreter. Until its
     * interpreter field is set, onViewCreated skips connectInterpreter.
     */
    @Override
    public EnOceanSerialProfileInterpreterD21441.InteractionFragment instantiateFragment() {
        return new EnOceanSerialProfileInterpreterD21441.InteractionFragment();
    }
}
