/*
 * Copies a stored ZigBee device type under a new name and inserts the copy into the ZSD database.
 * The clone keeps the source's configuration through the copy constructor. It gets a random id and
 * is marked editable. Its icon, interaction fragment and interaction controller are reset to the
 * generic defaults. validateForm runs once when the view is created and again on every edit of the
 * name field, and enables the button only while no stored type has the name the clone would get.
 */
package net.bradenor.iotutilities.dialogs.bottomsheet;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Random;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.zigbee.core.ArubaIoTZigBeeInteractionController;
import net.bradenor.iotutilities.aruba.zigbee.fragments.interaction.ArubaIoTZigBeeInteractionDefaultFragment;
import net.bradenor.iotutilities.aruba.zigbee.types.ArubaIoTZSDType;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.dialogs.generic.GenericBottomSheetDialogFragment;
import net.bradenor.iotutilities.resources.interfaces.SimpleTextWatcher;
import net.bradenor.iotutilities.utils.DataUtils;

public class CloneZigBeeTypeDialog extends GenericBottomSheetDialogFragment {

	/**
	 * Type being copied. It is null after the no-argument constructor, in which case the dialog
	 * dismisses itself in onViewCreated.
	 */
	private final ArubaIoTZSDType cloneInstance;

	TextInputLayout TypeNameField;
	Button CloneButton;

	public CloneZigBeeTypeDialog() {
		cloneInstance = null;
	}

	public CloneZigBeeTypeDialog(ArubaIoTZSDType cloneInstance) {
		this.cloneInstance = cloneInstance;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Returning early leaves the fields unassigned, so neither the watcher nor validateForm is
		// ever set up in this case.
		if (cloneInstance == null) {
			dismiss();
			return;
		}

		TypeNameField = view.findViewById(R.id.dialogs_clone_zigbee_type_namefield);
		TypeNameField.getEditText().addTextChangedListener(new SimpleTextWatcher(this::validateForm));
		// The placeholder is the source name plus " (1)". For example, "Bulb" becomes "Bulb (1)",
		// used when the typed text is not accepted.
		TypeNameField.setPlaceholderText(cloneInstance.name + " (1)");

		CloneButton = view.findViewById(R.id.dialogs_clone_zigbee_type_clonebutton);
		CloneButton.setOnClickListener(view1 -> {

			// duplicate ones config
			ArubaIoTZSDType clonedType = new ArubaIoTZSDType(cloneInstance);

			// generate new instance
			clonedType.id = new Random().nextLong();
			// Falls back to the placeholder when DataUtils rejects the typed text; validateForm()
			// checks that same name for uniqueness.
			clonedType.name = (DataUtils.validateString(TypeNameField.getEditText().getText().toString()) ? TypeNameField.getEditText().getText() : TypeNameField.getPlaceholderText()).toString();
			// Editable is set regardless of the source, so copies of fixed built-in types can be
			// changed.
			clonedType.editable = true;

			// set unknown values of instance types
			clonedType.iconResource = "ic_baseline_devices_24";
			// The default fragment and controller are used in place of whatever the source had.
			clonedType.interactionFragmentClass = ArubaIoTZigBeeInteractionDefaultFragment.class;
			// The controller default is set alongside the fragment class so the copy has a
			// complete interaction pair.
			clonedType.interactionControllerClass = ArubaIoTZigBeeInteractionController.class;

			// insert into the database
			IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().insertType(clonedType);

			// finish
			this.dismiss();
		});

		// Checks the placeholder name before any input, so the button starts disabled if "Bulb
		// (1)" is already taken.
		validateForm();
	}

	/**
	 * The clone button is enabled only while no stored type has the name the clone would get.
	 */
	private void validateForm() {

		// is unique ? (a rejected or blank entry stands for the placeholder name)
		CharSequence typedName = TypeNameField.getEditText().getText();
		// Typed text counts only if DataUtils accepts it. Otherwise the placeholder name is
		// checked, exactly as the click handler will store it.
		String effectiveName = (DataUtils.validateString(typedName.toString()) ? typedName : TypeNameField.getPlaceholderText()).toString();
		// A null result from the name lookup means no stored type uses this name.
		boolean validateUnique = IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().getTypeByName(effectiveName) == null;

		TypeNameField.setError(!validateUnique ? getString(R.string.dialogs_clone_zigbee_type_namefield_error_duplicate) : null);

		CloneButton.setEnabled(validateUnique);
		// The background color follows the same flag that enables the button.
		CloneButton.setBackgroundColor(ContextCompat.getColor(getContext(), validateUnique ? R.color.colorPositive : R.color.colorDisabled));
	}

	@Override
	protected int getLayoutResource() {
		return R.layout.dialogs_clone_zigbee_type;
	}

	@Override
	protected boolean instanceRestorable() {
		return false;
	}
}
