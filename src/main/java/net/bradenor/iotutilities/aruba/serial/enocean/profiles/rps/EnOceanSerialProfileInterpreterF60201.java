/*
 * Decodes one-byte telegrams with RORG 0xF6 for a two-rocker switch and displays them. interpret
 * splits the first data byte into four values: the first rocker action (bits 7 to 5), the second
 * action (bits 3 to 1), the energy bow flag (bit 4) and the second-action-valid flag (bit 0). It
 * then posts a SwitchState to stateLiveData and calls submitChanges. The summary shows all four
 * decoded values as cards. The nested fragment observes the update LiveData; while the energy bow
 * is pressed it reads stateLiveData to pick which quadrant to animate and which text to show, and
 * otherwise it clears every animation.
 */
package net.bradenor.iotutilities.aruba.serial.enocean.profiles.rps;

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
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.LayoutUtils;
import net.bradenor.iotutilities.views.cardviewadapter.AdvancedCardViewAdapterView;
import net.bradenor.iotutilities.views.cardviewadapter.CardViewAdapterDataView;
import net.bradenor.iotutilities.views.cardviewadapter.CheckBoxCardViewAdapterView;
import net.bradenor.iotutilities.views.compound.InteractiveDualRockerSwitchView;

public class EnOceanSerialProfileInterpreterF60201 extends EnOceanSerialProfileInterpreter {

    public EnOceanSerialProfileInterpreterF60201(String deviceIdentifier) {
        super(deviceIdentifier);
    }

    /**
     * Starts as ButtonReleased, so readers see a defined state before any telegram arrives. It is
     * written with postValue, so each new value reaches the main thread asynchronously.
     */
    private final MutableLiveData<SwitchState> stateLiveData = new MutableLiveData<>(SwitchState.ButtonReleased);
    public LiveData<SwitchState> getStateLiveData() {
        return stateLiveData;
    }

    @Override
    public void interpret(EnOceanSerialDataRadioMessage message) {
        // A rejected message leaves every field and stateLiveData untouched and submits nothing.
        if (!this.validate(message)) return;

        byte byte0 = message.getRadioTelegram().getData()[0];

        // The shift keeps the top three bits: a first byte of 0x30 (0011 0000) gives 1.
        this.rockerFirstAction = byte0 >> 5;
        // Shifting by one and masking with 0x07 keeps bits 3 to 1: 0x30 >> 1 is 0x18, and 0x18 &
        // 0x07 is 0.
        this.rockerSecondAction = (byte0 >> 1) & BITMASK_SECOND_ACTION;
        // With bit 4 clear, only ButtonReleased is posted, whatever the action bits hold; 0x30 has
        // it set.
        this.energyBowPressed = DataUtils.bitState(byte0, 4);
        this.secondActionValid = DataUtils.bitState(byte0,0);

        if (!this.energyBowPressed) {
            stateLiveData.postValue(SwitchState.ButtonReleased);
        } else {
            // Maps the first action to a quadrant: 0 is bottom-left, 1 top-left, 2 bottom-right
            // and 3 top-right. Tracing 0x30 gives action 1 with the bow bit set, so TopLeftPressed
            // is posted. A value outside 0 to 3 posts nothing and leaves the previous state.
            switch(this.rockerFirstAction) {
                case 0: stateLiveData.postValue(SwitchState.BottomLeftPressed); break;
                case 1: stateLiveData.postValue(SwitchState.TopLeftPressed); break;
                case 2: stateLiveData.postValue(SwitchState.BottomRightPressed); break;
                case 3: stateLiveData.postValue(SwitchState.TopRightPressed); break;
            }
        }

        // Runs after all fields and the posted state are set, so observers reacting to the change
        // read the fresh field values.
        this.submitChanges();
    }

    // Bit 765 of B0
    private int rockerFirstAction;

    public int getRockerFirstAction() {
        return rockerFirstAction;
    }

    // Bit 321 of B0
    private int rockerSecondAction;
    private static final byte BITMASK_SECOND_ACTION = (byte) 0b00000111;

    public int getRockerSecondAction() {
        return rockerSecondAction;
    }

    // Bit 4 of B0
    private boolean energyBowPressed;

    public boolean isEnergyBowPressed() {
        return energyBowPressed;
    }

    // Bit 0 of B0
    private boolean secondActionValid;

    public boolean isSecondActionValid() {
        return secondActionValid;
    }

    /**
     * Quadrant currently pressed, or ButtonReleased when the energy bow bit was clear.
     */
    public enum SwitchState {
        TopLeftPressed,
        TopRightPressed,
        BottomLeftPressed,
        BottomRightPressed,
        ButtonReleased,
    }

    @Override
    public ArrayList<CardViewAdapterDataView> buildValueSummary(Activity buildContext) {
        // Four cards: both action numbers as decimal text and both flags as checkboxes, each
        // tagged with a fixed identifier string.
        return DataUtils.asArrayList(
                AdvancedCardViewAdapterView.defaultInstance(buildContext,
                        buildContext.getString(R.string.activity_serial_data_interaction_f60201_summary_primary_action),
                        String.valueOf(this.getRockerFirstAction()),
                        "enocean_equipment_profile_first_action"),
                AdvancedCardViewAdapterView.defaultInstance(buildContext,
                        buildContext.getString(R.string.activity_serial_data_interaction_f60201_summary_secondary_action),
                        String.valueOf(this.getRockerSecondAction()),
                        "enocean_equipment_profile_second_action"),
                new CheckBoxCardViewAdapterView.Builder()
                        .withHint(buildContext.getString(R.string.activity_serial_data_interaction_f60201_summary_energy_bow_pressed))
                        .withData(this.isEnergyBowPressed())
                        .build("enocean_equipment_profile_energy_bow_pressed"),
                new CheckBoxCardViewAdapterView.Builder()
                        .withHint(buildContext.getString(R.string.activity_serial_data_interaction_f60201_summary_second_action_valid))
                        .withData(this.isSecondActionValid())
                        .build("enocean_equipment_profile_second_action_valid")
        );
    }

    @Override
    protected byte getRequiredRORG() {
        // RORG this profile requires, matching the one-byte payload of which interpret only reads
        // data index 0.
        return (byte) 0xF6;
    }

    @Override
    protected int getRequiredPayloadSize() {
        return 1;
    }

    @Override
    public EnOceanSerialProfileInterpreterF60201.InteractionFragment instantiateFragment() {
        return new EnOceanSerialProfileInterpreterF60201.InteractionFragment();
    }

    public static class InteractionFragment extends EnOceanSerialProfileInterpreter.InteractionFragment<EnOceanSerialProfileInterpreterF60201> {

        InteractiveDualRockerSwitchView RockerView;
        TextView StateView;

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            this.RockerView = view.findViewById(R.id.fragments_enocean_interpreter_f60201_rockerview);
            this.StateView = view.findViewById(R.id.fragments_enocean_interpreter_f60201_stateview);

            // Captured before any highlight is applied, so unhighlightTextView can return to the
            // layout's original colour.
            this.defaultTextColor = StateView.getCurrentTextColor();
            this.targetTextColor = ContextCompat.getColor(this.getContext(), R.color.colorPrimary);

            // Connects here only once an interpreter is attached.
            if (this.interpreter != null) this.connectInterpreter();
        }

        private int defaultTextColor;
        private int targetTextColor;

        @Override
        protected int getLayoutResource() {
            return R.layout.fragments_enocean_interpreter_f60201;
        }

        @Override
        public void connectInterpreter() {
            // The observer is bound to the view lifecycle owner, so it stops receiving updates
            // when the view is destroyed.
            this.interpreter.getUpdateLiveData().observe(this.getViewLifecycleOwner(), integer -> {
                // Update values below 1 change nothing on screen.
                if (integer >= 1) {
                    if (InteractionFragment.this.interpreter.isEnergyBowPressed()) {

                        // Reads the state posted by interpret. The four cases show that
                        // setAnimationState takes 0 for the left rocker and 1 for the right as its
                        // first argument, and 1 for top and 0 for bottom as its second.
                        switch (this.interpreter.getStateLiveData().getValue()) {
                            case TopLeftPressed:
                                this.RockerView.setAnimationState(0,1,true);
                                StateView.setText(getString(R.string.activity_serial_data_interaction_f60201_state_top_left_pressed));
                                break;
                            case TopRightPressed:
                                this.RockerView.setAnimationState(1,1,true);
                                StateView.setText(getString(R.string.activity_serial_data_interaction_f60201_state_top_right_pressed));
                                break;
                            case BottomLeftPressed:
                                this.RockerView.setAnimationState(0,0,true);
                                StateView.setText(getString(R.string.activity_serial_data_interaction_f60201_state_bottom_left_pressed));
                                break;
                            case BottomRightPressed:
                                this.RockerView.setAnimationState(1,0,true);
                                StateView.setText(getString(R.string.activity_serial_data_interaction_f60201_state_bottom_right_pressed));
                                break;
                        }

                        // The highlight runs after whichever case matched.
                        LayoutUtils.highlightTextView(StateView, defaultTextColor, targetTextColor, 1.f, 1.3f, 200);
                    } else {
                        // A release stops every rocker animation at once, not just one quadrant.
                        this.RockerView.cancelAllAnimations();
                        LayoutUtils.unhighlightTextView(StateView, defaultTextColor, targetTextColor, 1.f, 1.3f, 200);
                        StateView.setText(getString(R.string.activity_serial_data_interaction_f60201_state_released));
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
