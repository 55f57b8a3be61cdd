/*
 * Decodes 4-byte RORG 0xA5 telegrams into a two-bit window state and a supply voltage, and
 * publishes the state through a LiveData of WindowState. interpret reads the telegram-type bit
 * from data byte 3. For data telegrams it maps byte 0 from 0..250 onto 0..5, takes bits 1 and 2 as
 * the state and posts the matching enum value, then calls submitChanges. The nested fragment
 * observes the interpreter's update LiveData and, for ids of 1 or more, shows the current state
 * name and voltage. buildValueSummary contributes no cards.
 */
package net.bradenor.iotutilities.aruba.serial.enocean.profiles.fbs.multi_function_sensor;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.serial.enocean.core.EnOceanSerialDataRadioMessage;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.EnOceanSerialProfileInterpreter;
import net.bradenor.iotutilities.utils.LayoutUtils;
import net.bradenor.iotutilities.utils.MathUtils;
import net.bradenor.iotutilities.views.cardviewadapter.CardViewAdapterDataView;

public class EnOceanSerialProfileInterpreterA51409 extends EnOceanSerialProfileInterpreter {

    public static final int TELEGRAM_TYPE_TEACH_IN = 0;
    public static final int TELEGRAM_TYPE_DATA = 1;

    private int telegramType;
    private int windowState;
    private int suppliedVoltage;

    /**
     * Selects bits 1 and 2 of data byte 3; e.g. 0x0E & 0x06 = 0x06, which shifted right by 1 gives
     * 3 (Open).
     */
    private static final byte BITMASK_WINDOW_STATE = (byte) 0x06;

    private float mappedSuppliedVoltage;

    public EnOceanSerialProfileInterpreterA51409(String deviceIdentifier) {
        super(deviceIdentifier);
    }

    /**
     * The fragment shows these names verbatim, so renaming a constant changes the on-screen text;
     * interpret maps values explicitly, not by ordinal.
     */
    public enum WindowState {
        Closed,
        Tilt,
        Reserved,
        Open;
    }

    /**
     * Starts at Closed and this class writes no null, so getValue() in the fragment is never null;
     * postValue delivers values later on the main thread.
     */
    private final MutableLiveData<WindowState> stateLiveData = new MutableLiveData<>(WindowState.Closed);

    public LiveData<WindowState> getStateLiveData() {
        return stateLiveData;
    }

    @Override
    public void interpret(EnOceanSerialDataRadioMessage aRadioMessage) {

        if (!validate(aRadioMessage))
            return;

        // Parse radio telegram structure data.
        byte[] data = aRadioMessage.getRadioTelegram().getData();
        byte dataField = data[3];

        // Teach-in telegrams (0) change only telegramType here, keeping the last voltage and
        // window state.
        this.telegramType = (dataField >> 3) & 0x01;

        if (this.telegramType == TELEGRAM_TYPE_DATA) {

            this.suppliedVoltage = Byte.toUnsignedInt(data[0]);
            this.mappedSuppliedVoltage = MathUtils.mapValue(suppliedVoltage, 0, 250, 0f, 5f);

            this.windowState = ((dataField & BITMASK_WINDOW_STATE) >> 1);

            // The mask limits windowState to 0..3, so these four cases cover every decoded value.
            switch (windowState) {
                case 0x0:
                    stateLiveData.postValue(WindowState.Closed);
                    break;

                case 0x1:
                    stateLiveData.postValue(WindowState.Tilt);
                    break;

                case 0x2:
                    stateLiveData.postValue(WindowState.Reserved);
                    break;

                case 0x3:
                    stateLiveData.postValue(WindowState.Open);
                    break;
            }

        }

        // Called for teach-in and data telegrams alike once validation passes.
        submitChanges();
    }

    public int getWindowState() {
        return windowState;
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

    @Override
    public InteractionFragment instantiateFragment() {
        return new InteractionFragment();
    }

    @Override
    public ArrayList<CardViewAdapterDataView> buildValueSummary(Activity context) {
        // Empty list, so this profile adds no cards to the value summary.
        return new ArrayList<>();
    }

    @Override
    protected int getRequiredPayloadSize() {
        return 4;
    }

    @Override
    protected byte getRequiredRORG() {
        return (byte) 0xA5;
    }

    public static class InteractionFragment extends EnOceanSerialProfileInterpreter.InteractionFragment<EnOceanSerialProfileInterpreterA51409> {

        TextView StateView;
        TextView VoltageView;

        private int defaultTextColor;
        private int targetTextColor;

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            StateView = view.findViewById(R.id.fragments_enocean_interpreter_a51409_stateview);
            VoltageView = view.findViewById(R.id.fragments_enocean_interpreter_a51409_voltageview);

            defaultTextColor = StateView.getCurrentTextColor();
            targetTextColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);

            // When no interpreter is set yet, nothing observes updates until connectInterpreter is
            // called later.
            if (interpreter != null)
                connectInterpreter();
        }

        @Override
        public void connectInterpreter() {
            interpreter.getUpdateLiveData().observe(getViewLifecycleOwner(), id -> {

                // Ids below 1, such as 0, leave the views unchanged.
                if (id >= 1) {

                    // The state is read from the state LiveData's current value when an update
                    // fires instead of being observed separately, so the text changes with update
                    // ids rather than with state posts.
                    StateView.setText(interpreter.getStateLiveData().getValue().name());
                    LayoutUtils.flashTextView(StateView, defaultTextColor,  targetTextColor, 1f, 1.3f, 200);

                    VoltageView.setText(getString(R.string.activity_serial_data_interaction_a51409_supplied_voltage, interpreter.getMappedSuppliedVoltage()));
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
            return R.layout.fragments_enocean_interpreter_a51509;
        }
    }
}
