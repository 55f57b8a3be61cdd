/*
 * Decodes one-byte radio telegrams with RORG 0xF6 for a single push button and shows the result.
 * interpret checks the message, reads the pressed flag from bit 4 of the first data byte into
 * buttonPressed, and then calls submitChanges. The summary card and the nested fragment both read
 * that flag back through isButtonPressed. The fragment observes the interpreter's update LiveData
 * and, on each update, either starts or cancels the rocker animation and highlights or
 * unhighlights the state text.
 */
package net.bradenor.iotutilities.aruba.serial.enocean.profiles.rps;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.serial.enocean.core.EnOceanSerialDataRadioMessage;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.EnOceanSerialProfileInterpreter;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.LayoutUtils;
import net.bradenor.iotutilities.views.cardviewadapter.CardViewAdapterDataView;
import net.bradenor.iotutilities.views.cardviewadapter.CheckBoxCardViewAdapterView;
import net.bradenor.iotutilities.views.compound.InteractiveSingleRockerSwitchView;

public class EnOceanSerialProfileInterpreterF60101 extends EnOceanSerialProfileInterpreter {

    public EnOceanSerialProfileInterpreterF60101(final String deviceIdentifier) {
        super(deviceIdentifier);
    }

    /**
     * Last decoded press state. It is false until a valid telegram arrives and stays unchanged
     * when a message is rejected.
     */
    private boolean buttonPressed;

    @Override
    public void interpret(EnOceanSerialDataRadioMessage message) {
        // A rejected message returns before any field changes, so nothing is submitted and
        // observers keep showing the previous state.
        if (!this.validate(message)) return;

        byte byte0 = message.getRadioTelegram().getData()[0];

        // Only bit 4 is read; the other seven bits of the first data byte are ignored.
        this.buttonPressed = DataUtils.bitState(byte0, 4);

        // Called only after the field is written, so anything reacting to the submitted change
        // reads the new value.
        this.submitChanges();
    }

    public boolean isButtonPressed() {
        return buttonPressed;
    }

    @Override
    public ArrayList<CardViewAdapterDataView> buildValueSummary(Activity buildContext) {
        // Builds one checkbox card whose checked state is the current press flag, tagged with a
        // fixed identifier string.
        return DataUtils.asArrayList(
                new CheckBoxCardViewAdapterView.Builder()
                        .withHint(buildContext.getString(R.string.activity_serial_data_interaction_f60101_summary_pressed))
                        .withData(this.isButtonPressed())
                        .build("enocean_equipment_profile_f60101_button_pressed")
        );
    }

    @Override
    protected byte getRequiredRORG() {
        // RORG this profile requires, paired with the one-byte payload size below; interpret only
        // ever reads data index 0.
        return (byte) 0xF6;
    }

    @Override
    protected int getRequiredPayloadSize() {
        return 1;
    }

    @Override
    public EnOceanSerialProfileInterpreterF60101.InteractionFragment instantiateFragment() {
        return new EnOceanSerialProfileInterpreterF60101.InteractionFragment();
    }

    public static class InteractionFragment extends EnOceanSerialProfileInterpreter.InteractionFragment<EnOceanSerialProfileInterpreterF60101> {

        InteractiveSingleRockerSwitchView RockerView;
        TextView StateView;

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            this.RockerView = view.findViewById(R.id.fragments_enocean_interpreter_f60101_rockerview);
            this.StateView = view.findViewById(R.id.fragments_enocean_interpreter_f60101_stateview);

            // Captured from the layout before any highlight is applied, so unhighlightTextView can
            // return to the original colour.
            this.defaultTextColor = StateView.getCurrentTextColor();
            this.targetTextColor = ContextCompat.getColor(this.getContext(), R.color.colorPrimary);

            // Connects here only once an interpreter is attached; if none is attached, no observer
            // is registered at this point.
            if (this.interpreter != null) this.connectInterpreter();
        }

        private int defaultTextColor;
        private int targetTextColor;

        @Override
        protected int getLayoutResource() {
            return R.layout.fragments_enocean_interpreter_f60101;
        }

        @Override
        public void connectInterpreter() {
            // Using the view lifecycle owner ties the observer to this fragment's view, so
            // LiveData stops delivering once the view is destroyed.
            this.interpreter.getUpdateLiveData().observe(this.getViewLifecycleOwner(), integer -> {
                // Update values below 1 change nothing on screen.
                if (integer >= 1) {
                    if (InteractionFragment.this.interpreter.isButtonPressed()) {
                        this.RockerView.startAnimation();
                        LayoutUtils.highlightTextView(StateView, defaultTextColor, targetTextColor, 1.f, 1.3f, 200);

                        StateView.setText(getString(R.string.activity_serial_data_interaction_f60101_state_pressed));
                    } else {
                        this.RockerView.cancelAnimation();
                        LayoutUtils.unhighlightTextView(StateView, defaultTextColor, targetTextColor, 1.f, 1.3f, 200);
                        StateView.setText(getString(R.string.activity_serial_data_interaction_f60101_state_released));
                    }
                }
            });
        }

        @Override
        public void disconnectInterpreter() {
            // Removes every observer registered under the view lifecycle owner, including the one
            // added in connectInterpreter.
            this.interpreter.getUpdateLiveData().removeObservers(this.getViewLifecycleOwner());
        }
    }
}
