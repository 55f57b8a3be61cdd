/*
 * Creates or edits a BLE connect preset holding a name, a device MAC, and either a fixed receiver
 * MAC or automatic sensor choice. The constructor picks the mode: an empty new preset, a new
 * preset prefilled with name and addresses, or editing the stored preset with a given id.
 * onViewCreated binds the views and attaches text watchers and a switch listener, all of which
 * call validateInputs. It then fills the fields from the prefill values or the stored preset.
 * validateInputs reads the preset database on each call and enables saving only for a valid,
 * non-duplicate form. Saving inserts or updates the preset, calls itemChanged on the database, and
 * dismisses.
 */
package net.bradenor.iotutilities.dialogs.bottomsheet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.stream.Collectors;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.bleconnect.configuration.BLEConnectPreset;
import net.bradenor.iotutilities.aruba.core.ArubaIoTData;
import net.bradenor.iotutilities.aruba.data.ArubaIoTSensor;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.dialogs.generic.GenericBottomSheetDialogFragment;
import net.bradenor.iotutilities.dialogs.generic.GenericSelectDialog;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.LayoutUtils;
import net.bradenor.iotutilities.utils.NorthboundUtils;
import net.bradenor.iotutilities.utils.ResourceUtils;

public class ModifyBLEConnectPresetDialog extends GenericBottomSheetDialogFragment {

	/**
	 * -1 means create mode. Any other value is the id of the preset to load, update and exclude
	 * from the duplicate check.
	 */
	private long existingInstance = -1;

	TextView TitleView;
	TextInputLayout PresetNameInputLayout;
	TextInputLayout DeviceMacInputLayout;
	TextInputLayout ReceiverMacInputLayout;

	TextView ErrorOutputView;
	ImageView ErrorOutputViewPadding;
	SwitchCompat AutoChooseSensor;

	Button SaveButton;

	/**
	 * Prefill values from the three-argument constructor. A null name falls back to a numbered
	 * default, and a null MAC leaves its field as it is.
	 */
	private String PresetDeviceName;
	private String PresetDeviceMac;
	private String PresetReceiverMac;

	public ModifyBLEConnectPresetDialog() {
	}

	public ModifyBLEConnectPresetDialog(String presetDeviceName, String presetDeviceMac, String presetReceiverMac) {
		this.PresetDeviceName = presetDeviceName;
		this.PresetDeviceMac = presetDeviceMac;
		this.PresetReceiverMac = presetReceiverMac;
	}

	public ModifyBLEConnectPresetDialog(long existingInstance) {
		this.existingInstance = existingInstance;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		TitleView = view.findViewById(R.id.dialogs_ble_connect_titleview);
		// The title is chosen only by the mode, not by whether prefill values were given.
		TitleView.setText(getString(existingInstance != -1 ? R.string.dialogs_bleconnect_title_modify : R.string.dialogs_bleconnect_title_create));

		PresetNameInputLayout = view.findViewById(R.id.dialogs_ble_connect_presetname_inputlayout);
		DeviceMacInputLayout = view.findViewById(R.id.dialogs_ble_connect_devicemac_inputlayout);
		ReceiverMacInputLayout = view.findViewById(R.id.dialogs_ble_connect_sensormac_inputlayout);

		// set presetName default text
		PresetNameInputLayout.getEditText().setText(PresetDeviceName == null ? getString(R.string.dialogs_bleconnect_presetname_placeholder, IoTUtilitiesApplication.getInstance().getBLEConnectPresetDatabase().getInterface().getCount() + 1) : PresetDeviceName);

		// set validation logic for the input fields
		PresetNameInputLayout.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				validateInputs();
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		DeviceMacInputLayout.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				validateInputs();
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		ReceiverMacInputLayout.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				validateInputs();
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		// Opens a list of live sensors. A picked item such as "AA:BB:CC:DD:EE:FF (Lobby)" is cut
		// at "(", has its spaces removed and is uppercased, which yields "AA:BB:CC:DD:EE:FF". The
		// leading icon of each item is tinted with the bonded color when the bonding database has
		// an entry for the typed device MAC and that item string.
		ReceiverMacInputLayout.setEndIconOnClickListener(view1 -> GenericSelectDialog.newInstanceRecyclerCallback(
				getParentFragmentManager(),
				getString(R.string.dialogs_bleconnect_selectsensor_title),
				result -> ReceiverMacInputLayout.getEditText().setText(result.split("\\(")[0].replace(" ", "").toUpperCase()),
				getAvailableSensors(),
				R.drawable.ic_rss_feed_black_24dp,
				getString(R.string.dialogs_bleconnect_selectsensor_null_title),
				getString(R.string.dialogs_bleconnect_selectsensor_null_subtitle),
				(holder, item) -> holder.ItemLeadingIconView.setColorFilter(ContextCompat.getColor(getContext(), IoTUtilitiesApplication.getInstance().getBLEConnectBondingDatabase().getInterface().querySpecificInstance(DeviceMacInputLayout.getEditText().getText().toString(), item) != null ? R.color.colorBonded : ResourceUtils.getColorAttributeId(getContext(), android.R.attr.colorControlNormal)))
		));

		ErrorOutputView = view.findViewById(R.id.dialogs_ble_connect_errorview);
		ErrorOutputViewPadding = view.findViewById(R.id.dialogs_ble_connect_errorviewpadding);

		// set buttons
		SaveButton = view.findViewById(R.id.dialogs_ble_connect_savebutton);
		SaveButton.setOnClickListener(clickedView -> {

			// create new instance ?
			BLEConnectPreset preset = existingInstance == -1 ? new BLEConnectPreset() : IoTUtilitiesApplication.getInstance().getBLEConnectPresetDatabase().getInterface().getPresetById(existingInstance);

			// set fields
			preset.name = PresetNameInputLayout.getEditText().getText().toString();
			// Both addresses are stored uppercase, while the name is stored exactly as typed.
			preset.deviceMac = DeviceMacInputLayout.getEditText().getText().toString().toUpperCase();
			preset.sensorMac = ReceiverMacInputLayout.getEditText().getText().toString().toUpperCase();
			// The receiver MAC is saved even when automatic choice is on. It is just hidden and
			// not validated.
			preset.autoSensor = AutoChooseSensor.isChecked();

			// insert into the database
			if (existingInstance == -1) {
				// Create mode inserts a fresh preset. Edit mode updates the object just read by
				// id.
				IoTUtilitiesApplication.getInstance().getBLEConnectPresetDatabase().getInterface().insertPreset(preset);
			} else {
				IoTUtilitiesApplication.getInstance().getBLEConnectPresetDatabase().getInterface().updatePreset(preset);
			}

			// notify
			IoTUtilitiesApplication.getInstance().getBLEConnectPresetDatabase().itemChanged();

			// close the dialog
			dismiss();
		});

		AutoChooseSensor = view.findViewById(R.id.dialogs_ble_connect_autosensor);
		// Toggling hides or shows the receiver field and then revalidates, because receiver
		// validation depends on the switch state.
		AutoChooseSensor.setOnCheckedChangeListener((buttonView, isChecked) -> {

			// hide/show edit field
			ReceiverMacInputLayout.setVisibility(AutoChooseSensor.isChecked() ? View.GONE : View.VISIBLE);

			// perform input validation
			validateInputs();

			// hide the keyboard
			if (!AutoChooseSensor.isChecked()) {
				// The keyboard is hidden when switching back to a fixed receiver.
				LayoutUtils.hideKeyboard(getActivity());
			}
		});
		// prepopulated check state
		AutoChooseSensor.setChecked(true);
		// Prefill runs after every view used by validateInputs is bound, because setting text
		// fires the watchers.
		if (PresetDeviceMac != null) {
			DeviceMacInputLayout.getEditText().setText(PresetDeviceMac);
		}
		// A given receiver MAC turns automatic choice off so the filled field stays visible.
		if (PresetReceiverMac != null) {
			ReceiverMacInputLayout.getEditText().setText(PresetReceiverMac);
			AutoChooseSensor.setChecked(false);
		}

		// load preset if available
		if (existingInstance != -1) {
			// Values loaded from the stored preset override any constructor prefill, including the
			// switch state.
			loadExistingInstance(existingInstance);
		}

		// perform input validation
		validateInputs();
	}

	/**
	 * Recomputes all rules from the current field contents. The error views and the save button
	 * are updated together, so the button is enabled only when the name is accepted, the device
	 * MAC is a valid address, the receiver MAC is valid or automatic, and the preset is unique.
	 */
	private void validateInputs() {

		// get user instance valid
		BLEConnectPreset existing = existingInstance != -1 ? IoTUtilitiesApplication.getInstance().getBLEConnectPresetDatabase().getInterface().getPresetById(existingInstance) : null;

		// validate user defined aliases
		boolean presetNameFieldValid = DataUtils.validateString(PresetNameInputLayout.getEditText().getText().toString());
		// The name rule is whatever DataUtils.validateString accepts. An error is shown on the
		// field when it fails.
		PresetNameInputLayout.setError(presetNameFieldValid ? null : getString(R.string.dialogs_bleconnect_presetname_error));

		// validate user defined addresses
		boolean addressFieldsValid = true;
		// Only the device MAC feeds addressFieldsValid. The receiver MAC is checked separately
		// further down.
		boolean validateDeviceMac = NorthboundUtils.validateAddress(DeviceMacInputLayout.getEditText().getText().toString());
		addressFieldsValid = validateDeviceMac && addressFieldsValid;
		// Field-level error for an invalid device MAC, separate from the duplicate error view.
		DeviceMacInputLayout.setError(validateDeviceMac ? null : getString(R.string.dialogs_bleconnect_devicemac_error));

		// validate preset definition is unique
		boolean presetUnique = (existingInstance != -1 && java.util.Objects.equals(PresetNameInputLayout.getEditText().getText().toString(), existing.name)) || IoTUtilitiesApplication.getInstance().getBLEConnectPresetDatabase().getInterface().getAllPresets().stream().noneMatch(preset -> java.util.Objects.equals(PresetNameInputLayout.getEditText().getText().toString(), preset.name));
		// A preset is unique only if both tests pass. The name must equal the edited preset's own
		// name exactly or be used by no stored preset, and this comparison is case-sensitive. The
		// device MAC must equal the edited preset's own MAC exactly or match no stored MAC
		// ignoring case. For example, editing "Desk" and keeping that name passes the first test,
		// while typing "Lab" passes only if no preset is named "Lab".
		presetUnique = (existingInstance != -1 && java.util.Objects.equals(DeviceMacInputLayout.getEditText().getText().toString(), existing.deviceMac)) || IoTUtilitiesApplication.getInstance().getBLEConnectPresetDatabase().getInterface().getAllPresets().stream().noneMatch(preset -> DataUtils.nullSafeEqualsIgnoreCase(DeviceMacInputLayout.getEditText().getText().toString(), preset.deviceMac)) ? presetUnique : false;

		// handle non unique preset error output
		ErrorOutputView.setVisibility(presetUnique ? View.INVISIBLE : View.VISIBLE);
		// The padding is shown only together with the duplicate error and removed entirely
		// otherwise.
		ErrorOutputViewPadding.setVisibility(presetUnique ? View.GONE : View.VISIBLE);

		// validate receiver mac if necessary
		boolean sensorFieldValid = AutoChooseSensor.isChecked() ? true : NorthboundUtils.validateAddress(ReceiverMacInputLayout.getEditText().getText().toString());
		// With automatic choice on, the receiver field is always valid and its error is cleared.
		ReceiverMacInputLayout.setError(sensorFieldValid ? null : getString(R.string.dialogs_bleconnect_sensor_error));

		// coloring positive button green if form is valid
		SaveButton.setBackgroundColor(ContextCompat.getColor(getContext(), (presetNameFieldValid && addressFieldsValid && sensorFieldValid && presetUnique) ? R.color.colorPositive : R.color.colorDisabled));

		// disabling positive button if form is invalid
		SaveButton.setEnabled(!(!presetNameFieldValid || !addressFieldsValid || !sensorFieldValid || !presetUnique));
	}

	/**
	 * Builds the selection list from the keys of the live sensor map, turning each key into a
	 * display string with resolveSensorItem.
	 */
	private ArrayList<String> getAvailableSensors() {
		return IoTEndpointServerService.getNorthboundDataProcessor().getSensorLiveData().getValue().keySet().stream()
				.map(this::resolveSensorItem)
				.collect(Collectors.toCollection(ArrayList::new));
	}

	/**
	 * For a key "ab:cd:ef:01:02:03" whose reporter is named "Lobby", the result is
	 * "AB:CD:EF:01:02:03 (Lobby)". Without a known sensor or name, only the uppercased key is
	 * returned.
	 */
	private String resolveSensorItem(String sensor) {
		ArubaIoTSensor iotSensor = IoTEndpointServerService.getNorthboundDataProcessor().requestSensor(ArubaIoTData.getDefaultPredicate(sensor));
		String sensorName = iotSensor != null && iotSensor.getReporterInstance().hasName() ? iotSensor.getReporterInstance().getName() : null;
		return sensor.toUpperCase() + (sensorName != null ? " (" + sensorName + ")" : "");
	}

	/**
	 * Each setText here fires the field watchers. setChecked also fires the switch listener when
	 * the state changes, which sets the receiver field's visibility to match.
	 */
	private void loadExistingInstance(long existingInstance) {
		BLEConnectPreset preset = IoTUtilitiesApplication.getInstance().getBLEConnectPresetDatabase().getInterface().getPresetById(existingInstance);
		PresetNameInputLayout.getEditText().setText(preset.name);
		DeviceMacInputLayout.getEditText().setText(preset.deviceMac);
		ReceiverMacInputLayout.getEditText().setText(preset.sensorMac);
		AutoChooseSensor.setChecked(preset.autoSensor);
	}

	@Override
	protected int getLayoutResource() {
		return R.layout.dialogs_modify_ble_connect_preset;
	}

	@Override
	protected boolean instanceRestorable() {
		return false;
	}
}
