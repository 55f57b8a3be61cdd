/*
 * Bottom-sheet form for adding or editing a ZigBee flow, saved as either an action or a trigger in
 * the application's ZSD database. onViewCreated wires the name, payload and type fields to
 * validateForm and defaults the type dropdown to its first entry (action). It then calls
 * loadExistingInstance, which, when an ID and class were given, fills the fields from the database
 * and locks the type. On save, the dropdown text picks action or trigger; the stored record is
 * loaded by ID or a new one is created, the name and upper-cased payload are copied in, and it is
 * updated or inserted before the sheet is dismissed.
 */
package net.bradenor.iotutilities.dialogs.bottomsheet;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.zigbee.types.ArubaIoTZSDAction;
import net.bradenor.iotutilities.aruba.zigbee.types.ArubaIoTZSDFlow;
import net.bradenor.iotutilities.aruba.zigbee.types.ArubaIoTZSDTrigger;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.dialogs.builder.ZigBeePayloadConstructorDialogBuilder;
import net.bradenor.iotutilities.dialogs.generic.GenericBottomSheetDialogFragment;
import net.bradenor.iotutilities.resources.interfaces.SimpleTextWatcher;
import net.bradenor.iotutilities.utils.DataUtils;

public class ModifyZigBeeFlowDialog extends GenericBottomSheetDialogFragment {

    TextView titleView;
    TextInputLayout flowNameField;
    TextInputLayout flowPayloadField;
    TextInputLayout typeSpinnerParent;
    AutoCompleteTextView typeSpinner;
    Button saveButton;

    /**
     * Object.class means no stored record type is known; loadExistingInstance and retrieveName
     * both treat it like add mode.
     */
    Class<?> existingInstanceClass = Object.class;
    /**
     * ID of the stored record being edited; -1 means add mode and selects the add title, insert
     * calls and the plain name check.
     */
    long existingInstance = -1;

    public ModifyZigBeeFlowDialog() {
        //no-args constructor
    }

    /**
     * Edit-mode constructor: the class decides whether the ID is looked up among actions or
     * triggers.
     */
    public ModifyZigBeeFlowDialog(Class<? extends ArubaIoTZSDFlow> existingInstanceClass, long existingInstance) {
        this.existingInstanceClass = existingInstanceClass;
        this.existingInstance = existingInstance;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialogs_modify_zigbee_flow;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleView = (TextView)view.findViewById(R.id.dialogs_zigbee_modify_flow_titleview);
        titleView.setText(getString(this.existingInstance == -1 ? R.string.dialogs_zigbee_modify_flow_title_add : R.string.dialogs_zigbee_modify_flow_title_edit));

        // One watcher is shared by the name and payload fields, so any keystroke in either re-runs
        // validateForm for both fields and the save button.
        final SimpleTextWatcher textWatcher = new SimpleTextWatcher(this::validateForm);

        this.flowNameField = (TextInputLayout)view.findViewById(R.id.dialogs_zigbee_modify_flow_namefield);
        this.flowNameField.getEditText().addTextChangedListener(textWatcher);
        this.flowPayloadField = (TextInputLayout)view.findViewById(R.id.dialogs_zigbee_modify_flow_payloadfield);
        this.flowPayloadField.getEditText().addTextChangedListener(textWatcher);
        // The constructor dialog's result goes straight into the payload field through setText,
        // which fires the shared watcher and revalidates.
        this.flowPayloadField.setEndIconOnClickListener(v -> ZigBeePayloadConstructorDialogBuilder.newInstance(getContext(), getParentFragmentManager(), flowPayloadField.getEditText()::setText, 0));

        this.saveButton = (Button)view.findViewById(R.id.dialogs_zigbee_modify_flow_savebutton);
        this.saveButton.setOnClickListener(v -> {
            // The type is chosen by matching the dropdown text against the string array: index 0
            // is action and index 1 is trigger; text that matches neither saves nothing before the
            // dismiss below.
            if (this.typeSpinner.getText().toString().equals(getResources().getStringArray(R.array.dialogs_zigbee_modify_flow_types)[0])) {
                //We want to create an action
                ArubaIoTZSDAction actionToSubmit;
                // In edit mode the stored row is fetched by ID so that the update below targets
                // that same record rather than a fresh object.
                if (this.existingInstance != -1) {
                    //Load existing action
                    actionToSubmit = IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().getActionByID(this.existingInstance);
                } else {
                    //Create new action
                    actionToSubmit = new ArubaIoTZSDAction();
                }
                actionToSubmit.setName(flowNameField.getEditText().getText().toString());
                // The payload is stored upper-cased, so typing "0a1f" saves "0A1F".
                actionToSubmit.setPayload(flowPayloadField.getEditText().getText().toString().toUpperCase());
                if (this.existingInstance != -1) {
                    //Update existing
                    IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().updateAction(actionToSubmit);
                } else {
                    //Create new
                    IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().insertAction(actionToSubmit);
                }
            } else if (this.typeSpinner.getText().toString().equals(getResources().getStringArray(R.array.dialogs_zigbee_modify_flow_types)[1])) {
                //We want to create a trigger
                ArubaIoTZSDTrigger triggerToSubmit;
                if (this.existingInstance != -1) {
                    //Load existing trigger
                    triggerToSubmit = IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().getTriggerByID(this.existingInstance);
                } else {
                    //Create new trigger
                    triggerToSubmit = new ArubaIoTZSDTrigger();
                }
                triggerToSubmit.setName(flowNameField.getEditText().getText().toString());
                // A trigger keeps its payload as the required payload; validateForm does not
                // demand hex for triggers.
                triggerToSubmit.setRequiredPayload(flowPayloadField.getEditText().getText().toString().toUpperCase());
                if (this.existingInstance != -1) {
                    //Update existing
                    IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().updateTrigger(triggerToSubmit);
                } else {
                    //Save new
                    IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().insertTrigger(triggerToSubmit);
                }
            }
            // Dismiss runs after either branch, so the sheet closes once the save has been
            // attempted.
            this.dismiss();
        });

        this.typeSpinnerParent = (TextInputLayout)view.findViewById(R.id.dialogs_zigbee_modify_flow_typespinner);
        this.typeSpinner = (AutoCompleteTextView)this.typeSpinnerParent.getEditText();
        this.typeSpinner.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_dropdown_item_1line, getResources().getStringArray(R.array.dialogs_zigbee_modify_flow_types)));
        // The payload hint and placeholder follow the selected type, and the form is revalidated
        // because the hex rule for the payload applies only to actions.
        this.typeSpinner.addTextChangedListener(new SimpleTextWatcher(() -> {
            final boolean actionSelected = this.typeSpinner.getText().toString().equals(getResources().getStringArray(R.array.dialogs_zigbee_modify_flow_types)[0]);
            flowPayloadField.setHint(getString(actionSelected ? R.string.dialogs_zigbee_modify_flow_payloadfield_hint_action : R.string.dialogs_zigbee_modify_flow_payloadfield_hint_trigger));
            flowPayloadField.setPlaceholderText(getString(actionSelected ? R.string.dialogs_zigbee_modify_flow_payloadfield_placeholder_action : R.string.dialogs_zigbee_modify_flow_payloadfield_placeholder_trigger));
            validateForm();
        }));
        // Passing false sets the default type without opening the dropdown; the watcher still
        // fires, so saveButton must already be assigned above because validateForm uses it.
        this.typeSpinner.setText(getResources().getStringArray(R.array.dialogs_zigbee_modify_flow_types)[0], false);

        // Runs after the default is set, so a stored trigger's type replaces the action default.
        this.loadExistingInstance();
    }

    /**
     * Computes validity for the name and the payload, shows a per-field error for each, and
     * enables and colours the save button only when both pass.
     */
    private void validateForm() {
        // In edit mode, an unchanged name passes whatever DataUtils.validateString returns for it;
        // the short-circuit means the database lookup in retrieveName happens only when an ID is
        // set.
        final boolean flowNameValid = (this.existingInstance != -1 && this.flowNameField.getEditText().getText().toString().equals(this.retrieveName(this.existingInstance)))             //We modify an existing instance, without changing the name
                               || (DataUtils.validateString(this.flowNameField.getEditText().getText().toString()));    //We validate the entered flow name
        this.flowNameField.setError(flowNameValid ? null : getString(R.string.dialogs_zigbee_modify_flow_namefield_error));

        //Only actions require a hexadecimal payload
        final boolean flowPayloadValid = (DataUtils.validateHexadecimalString(this.flowPayloadField.getEditText().getText().toString()) || !this.typeSpinner.getText().toString().equals(getResources().getStringArray(R.array.dialogs_zigbee_modify_flow_types)[0]));
        // For example, a trigger with payload "xyz" passes, while an action with the same payload
        // shows the payload error.
        this.flowPayloadField.setError(flowPayloadValid ? null : getString(R.string.dialogs_zigbee_modify_flow_payloadfield_error));

        this.saveButton.setEnabled(flowNameValid && flowPayloadValid);
        this.saveButton.setBackgroundColor(ContextCompat.getColor(getContext(), flowNameValid && flowPayloadValid ? R.color.colorPositive : R.color.colorDisabled));
    }

    private void loadExistingInstance() {
        // Without both an ID and a known class there is nothing to load, and the type dropdown
        // stays editable.
        if (this.existingInstance == -1 || this.existingInstanceClass == Object.class) {
            return;
        }

        //We have an existing instance, so we can load everything into fields

        if (this.existingInstanceClass == ArubaIoTZSDAction.class) {
            // Setting the type first swaps the hint for the payload field; the setText calls on
            // the fields below then revalidate through their watchers.
            final ArubaIoTZSDAction action = IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().getActionByID(this.existingInstance);
            this.typeSpinner.setText(getResources().getStringArray(R.array.dialogs_zigbee_modify_flow_types)[0], false);
            this.flowNameField.getEditText().setText(action.getName());
            this.flowPayloadField.getEditText().setText(action.getPayload());
        } else if (this.existingInstanceClass == ArubaIoTZSDTrigger.class) {
            final ArubaIoTZSDTrigger trigger = IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().getTriggerByID(this.existingInstance);
            this.typeSpinner.setText(getResources().getStringArray(R.array.dialogs_zigbee_modify_flow_types)[1], false);
            this.flowNameField.getEditText().setText(trigger.getName());
            this.flowPayloadField.getEditText().setText(trigger.getRequiredPayload());
        }

        //We don't allow changing the flow type once it has been created
        this.typeSpinnerParent.setEnabled(false);
        // Final pass once every field holds its stored value, so errors and button state match the
        // loaded record.
        this.validateForm();
    }

    @Override
    protected boolean instanceRestorable() {
        //We don't support instance restorations
        return false;
    }

    /**
     * Returns "" in add mode; otherwise it returns the stored name, read from the action table
     * when the class is the action class and from the trigger table for any other class.
     */
    private String retrieveName(long existingInstance) {
        if (existingInstance == -1 || this.existingInstanceClass == Object.class) {
            return "";
        }
        return this.existingInstanceClass == ArubaIoTZSDAction.class ? IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().getActionByID(existingInstance).getName() : IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().getTriggerByID(existingInstance).getName();
    }
}
