/*
 * Decodes a one-byte D5 telegram into a contact state and a learn-button state, and shows both as
 * a summary list and as a live fragment. interpret validates the message, stores both flags and
 * then calls submitChanges. The fragment observes the interpreter's update LiveData and reads the
 * flags back through the getters, so the fields must be written before submitChanges runs. A
 * message that fails validation leaves the previous flags in place and sends no update.
 */
package net.bradenor.iotutilities.aruba.serial.enocean.profiles.sbs;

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
import net.bradenor.iotutilities.views.compound.TouchEmphasisView;

public class EnOceanSerialProfileInterpreterD50001 extends EnOceanSerialProfileInterpreter {

    @Override
    protected int getRequiredPayloadSize() {
        return 1; // DB0.bit0 -> Contact, DB0.bit3 -> Learn (inverted bit)
    }

    @Override
    protected byte getRequiredRORG() {
        return (byte) 0xD5;
    }

    public EnOceanSerialProfileInterpreterD50001(String deviceIdentifier) {
        super(deviceIdentifier);
    }

    /**
     * Both flags start false and keep their last decoded value until a valid telegram arrives;
     * only interpret writes them.
     */
    private boolean learnButtonPressed;
    private boolean contactClosed;

    @Override
    public void interpret(EnOceanSerialDataRadioMessage message) {
        if(!validate(message)) {
            return;
        }
        byte[] data = message.getRadioTelegram().getData();
        // The learn flag is the negated bit-3 state, so the button reads as pressed when that bit
        // is clear.
        learnButtonPressed = !DataUtils.bitState(data[0], 3);
        contactClosed = DataUtils.bitState(data[0], 0);
        // This call comes after both fields are assigned because observers read them through the
        // getters as soon as an update is delivered.
        submitChanges();
    }

    public boolean isLearnButtonPressed() {
        return learnButtonPressed;
    }

    public boolean isContactClosed() {
        return contactClosed;
    }

    @Override
    public ArrayList<CardViewAdapterDataView> buildValueSummary(Activity context) {
        return DataUtils.asArrayList(
                new CheckBoxCardViewAdapterView.Builder().withHint(context.getString(R.string.activity_serial_data_interaction_d50001_summary_contact))
                        .withData(isContactClosed())
                        .build("enocean_equipment_profile_d50001_contact"),
                new CheckBoxCardViewAdapterView.Builder().withHint(context.getString(R.string.activity_serial_data_interaction_d50001_summary_learn))
                        .withData(isLearnButtonPressed())
                        .build("enocean_equipment_profile_d50001_learn_button")
        );
    }

    @Override
    public InteractionFragment instantiateFragment() {
        return new InteractionFragment();
    }

    /**
     * Shows the contact state of the attached interpreter. It starts or stops an emphasis
     * animation and highlights or reverts the state text each time the interpreter submits
     * changes.
     */
    public static class InteractionFragment extends EnOceanSerialProfileInterpreter.InteractionFragment<EnOceanSerialProfileInterpreterD50001> {

        TouchEmphasisView ContactEmphasisView;
        TextView StateView;
        /**
         * defaultTextColor is read from StateView before any highlight is applied, so
         * unhighlightTextView can return the text to its original colour.
         */
        private int defaultTextColor;
        private int targetTextColor;

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            ContactEmphasisView = view.findViewById(R.id.fragments_enocean_interpreter_d50001_contact_emphasisview);
            StateView = view.findViewById(R.id.fragments_enocean_interpreter_d50001_stateview);
            defaultTextColor = StateView.getCurrentTextColor();
            targetTextColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);

            // When no interpreter is attached yet, no observer is registered here.
            if(interpreter != null) {
                connectInterpreter();
            }
        }

        @Override
        public void connectInterpreter() {
            // The observer is bound to the view lifecycle owner, so it only fires while the view
            // exists and is removed with it. Update codes below 1 are ignored. Both branches set
            // the state text, so the label always matches the latest contact flag.
            interpreter.getUpdateLiveData().observe(getViewLifecycleOwner(), updateCode -> {
                if(updateCode >= 1){
                    if(interpreter.isContactClosed()) {
                        ContactEmphasisView.startAnimation();
                        LayoutUtils.highlightTextView(StateView, defaultTextColor, targetTextColor, 1f, 1.3f, 200);
                        StateView.setText(getString(R.string.activity_serial_data_interaction_d50001_contact_true));
                    } else {
                        ContactEmphasisView.stopAnimation();
                        LayoutUtils.unhighlightTextView(StateView, defaultTextColor, targetTextColor, 1f, 1.3f, 200);
                        StateView.setText(getString(R.string.activity_serial_data_interaction_d50001_contact_false));
                    }
                }
            });
        }

        @Override
        public void disconnectInterpreter() {
            // removeObservers drops every observer this LiveData holds for the view lifecycle
            // owner, so calling connectInterpreter again afterwards does not stack duplicate
            // callbacks.
            interpreter.getUpdateLiveData().removeObservers(getViewLifecycleOwner());
        }

        @Override
        protected int getLayoutResource() {
            return R.layout.fragments_enocean_interpreter_d50001;
        }
    }
}
