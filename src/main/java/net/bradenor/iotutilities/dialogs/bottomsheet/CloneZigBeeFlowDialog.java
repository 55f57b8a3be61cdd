/*
 * Copies a stored ZigBee flow, either an action or a trigger, under a new name and inserts the
 * copy into the ZSD database. onViewCreated wires the name field and the clone button, then runs
 * validateForm once before any typing. validateForm runs again on every edit and enables cloning
 * only while the effective name matches no stored entry of the same kind. The effective name is
 * the typed text if DataUtils accepts it, otherwise the placeholder. The click handler derives the
 * name the same way, so the name that was checked is the name that gets stored.
 */
package net.bradenor.iotutilities.dialogs.bottomsheet;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Random;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.zigbee.types.ArubaIoTZSDAction;
import net.bradenor.iotutilities.aruba.zigbee.types.ArubaIoTZSDFlow;
import net.bradenor.iotutilities.aruba.zigbee.types.ArubaIoTZSDTrigger;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.dialogs.generic.GenericBottomSheetDialogFragment;
import net.bradenor.iotutilities.resources.interfaces.SimpleTextWatcher;
import net.bradenor.iotutilities.utils.DataUtils;

public class CloneZigBeeFlowDialog extends GenericBottomSheetDialogFragment {

	/**
	 * Flow being copied. It is null when the dialog is built with the no-argument constructor, and
	 * onViewCreated then closes the dialog at once.
	 */
	private final ArubaIoTZSDFlow cloneInstance;

	TextInputLayout FlowNameField;
	Button CloneButton;

	public CloneZigBeeFlowDialog() {
		cloneInstance = null;
	}

	public CloneZigBeeFlowDialog(ArubaIoTZSDFlow cloneInstance) {
		this.cloneInstance = cloneInstance;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Returning here also skips the view lookups, so validateForm never runs with unassigned
		// fields.
		if (cloneInstance == null) {
			dismiss();
			return;
		}

		FlowNameField = view.findViewById(R.id.dialogs_clone_zigbee_flow_namefield);
		FlowNameField.getEditText().addTextChangedListener(new SimpleTextWatcher(this::validateForm));
		// A flow named "Door" gets the placeholder "Door (1)". That name is used whenever the
		// typed text is rejected.
		FlowNameField.setPlaceholderText(cloneInstance.getName() + " (1)");

		CloneButton = view.findViewById(R.id.dialogs_clone_zigbee_flow_clonebutton);
		CloneButton.setOnClickListener(view1 -> {

			// duplicate ones config
			ArubaIoTZSDFlow clonedFlow;
			// The copy constructor follows the runtime type of the source. Anything that is not an
			// action is cast to and copied as a trigger.
			if (cloneInstance instanceof ArubaIoTZSDAction) {
				clonedFlow = new ArubaIoTZSDAction((ArubaIoTZSDAction) cloneInstance);
			} else {
				clonedFlow = new ArubaIoTZSDTrigger((ArubaIoTZSDTrigger) cloneInstance);
			}

			// generate new instance
			clonedFlow.id = new Random().nextLong();
			// Uses the typed text when DataUtils accepts it, otherwise the placeholder; uniqueness
			// is checked against whichever of the two is used.
			clonedFlow.setName((DataUtils.validateString(FlowNameField.getEditText().getText().toString()) ? FlowNameField.getEditText().getText() : FlowNameField.getPlaceholderText()).toString());
			// The copy is editable whatever the source's own flag was.
			clonedFlow.setEditable(true);

			// insert into the database
			if (clonedFlow instanceof ArubaIoTZSDAction) {
				// The insert is chosen by the same type test, so an action copy goes to the
				// actions and a trigger copy to the triggers.
				IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().insertAction((ArubaIoTZSDAction) clonedFlow);
			} else {
				IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().insertTrigger((ArubaIoTZSDTrigger) clonedFlow);
			}

			// finish
			this.dismiss();
		});

		// Initial check against the placeholder name. If "Door (1)" already exists, the button
		// starts disabled until a different name is typed.
		validateForm();
	}

	/**
	 * Enables the clone button only when no stored entry of the same kind already has the name
	 * that would be stored.
	 */
	private void validateForm() {

		// Same effective-name rule as the click handler. A blank or rejected entry is checked as
		// the placeholder.
		String flowName = (DataUtils.validateString(FlowNameField.getEditText().getText().toString()) ? FlowNameField.getEditText().getText() : FlowNameField.getPlaceholderText()).toString();

		// is unique ?
		boolean validateUnique;
		// The lookup uses the source's kind, so an action name only clashes with actions and a
		// trigger name only with triggers.
		if (cloneInstance instanceof ArubaIoTZSDAction) {
			validateUnique = IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().getActionByName(flowName) == null;
		} else {
			validateUnique = IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().getTriggerByName(flowName) == null;
		}

		FlowNameField.setError(!validateUnique ? getString(R.string.dialogs_clone_zigbee_flow_namefield_error_duplicate) : null);

		CloneButton.setEnabled(validateUnique);
		// The color mirrors the enabled state: positive when the name is unique, disabled
		// otherwise.
		CloneButton.setBackgroundColor(ContextCompat.getColor(getContext(), validateUnique ? R.color.colorPositive : R.color.colorDisabled));
	}

	@Override
	protected int getLayoutResource() {
		return R.layout.dialogs_clone_zigbee_flow;
	}

	@Override
	protected boolean instanceRestorable() {
		return false;
	}
}
