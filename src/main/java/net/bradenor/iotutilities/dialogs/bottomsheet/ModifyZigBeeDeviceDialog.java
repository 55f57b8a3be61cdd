/*
 * A bottom-sheet form creates or edits a stored ZigBee device record with a name, ZigBee address,
 * device type, receiving AP MAC and AP radio MAC. onViewCreated binds each field and wires pickers
 * that fill fields. It then prefills the form from the database when an id was given, or from
 * constructor values, and runs validateInputs once. Every watched text change reruns
 * validateInputs, which checks format and uniqueness against the device database and enables or
 * disables saving. Saving detaches an existing interaction controller, copies the fields into the
 * record and inserts or updates it before dismissing.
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

import java.util.ArrayList;
import java.util.stream.Collectors;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.zigbee.devices.ArubaIoTZigBeeDevice;
import net.bradenor.iotutilities.aruba.zigbee.types.ArubaIoTZSDType;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.dialogs.builder.ZigBeeAddressResolvingDialogBuilder;
import net.bradenor.iotutilities.dialogs.generic.GenericBottomSheetDialogFragment;
import net.bradenor.iotutilities.dialogs.main.SelectRadioDialog;
import net.bradenor.iotutilities.dialogs.main.SelectSensorDialog;
import net.bradenor.iotutilities.resources.interfaces.SimpleTextWatcher;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.NorthboundUtils;

public class ModifyZigBeeDeviceDialog extends GenericBottomSheetDialogFragment {

    /**
     * A value of -1 means add mode. Any other value is the database id of the device being edited,
     * and it switches the title, the prefill, the uniqueness exemptions and the insert-or-update
     * choice.
     */
    private long existingInstance = -1;
    /**
     * Prefill values for the form, set only by the string constructors. A null leaves its field
     * unchanged when the view is built.
     */
    private String existingInstanceName = null;
    private String existingInstanceAddress = null;
    private String existingInstanceReporterAddress = null;
    private String existingInstanceReporterRadioAddress = null;
    private ArubaIoTZSDType existingInstanceType = null;

    /**
     * Bound in onViewCreated. validateInputs reads all of these, including SaveButton, so it must
     * not run before they are assigned.
     */
    TextView TitleView;
    TextInputLayout DeviceNameInputLayout;
    TextInputLayout DeviceAddressInputLayout;
    TextInputLayout DeviceTypeInputLayout;
    AutoCompleteTextView DeviceTypeSpinner;
    TextInputLayout DeviceTargetAPMacInputLayout;
    TextInputLayout DeviceTargetAPRadioMacInputLayout;
    Button SaveButton;

    /**
     * Add mode with an empty form, apart from the first device type that onViewCreated preselects.
     */
    public ModifyZigBeeDeviceDialog() { }

    /**
     * Edit mode: the form is filled from the database record with this id.
     */
    public ModifyZigBeeDeviceDialog(long existingInstance) {
        this.existingInstance = existingInstance;
    }

    /**
     * Add mode with prefilled values but no radio address, so the radio field starts empty.
     */
    public ModifyZigBeeDeviceDialog(String existingInstanceName, String existingInstanceAddress, String existingInstanceReporterAddress, ArubaIoTZSDType existingInstanceType) {
        this.existingInstanceName = existingInstanceName;
        this.existingInstanceAddress = existingInstanceAddress;
        this.existingInstanceReporterAddress = existingInstanceReporterAddress;
        this.existingInstanceType = existingInstanceType;
    }

    /**
     * Same as the four-value constructor, and it also prefills the AP radio address.
     */
    public ModifyZigBeeDeviceDialog(String existingInstanceName, String existingInstanceAddress, String existingInstanceReporterAddress, String existingInstanceReporterRadioAddress, ArubaIoTZSDType existingInstanceType) {
        this.existingInstanceName = existingInstanceName;
        this.existingInstanceAddress = existingInstanceAddress;
        this.existingInstanceReporterAddress = existingInstanceReporterAddress;
        this.existingInstanceReporterRadioAddress = existingInstanceReporterRadioAddress;
        this.existingInstanceType = existingInstanceType;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.TitleView = view.findViewById(R.id.dialogs_modify_zigbee_device_titleview);
        // The title is chosen only by existingInstance, so string-prefilled dialogs still show the
        // add title.
        this.TitleView.setText(getString(this.existingInstance != -1 ? R.string.dialogs_zigbee_modify_device_title_modify : R.string.dialogs_zigbee_modify_device_title_add));

        this.DeviceNameInputLayout = view.findViewById(R.id.dialogs_modify_zigbee_device_namefield);
        // Every watched field reruns the full validation on each change. Validation reads the
        // whole device list from the database each time.
        this.DeviceNameInputLayout.getEditText().addTextChangedListener(new SimpleTextWatcher(this::validateInputs));

        this.DeviceAddressInputLayout = view.findViewById(R.id.dialogs_modify_zigbee_device_addressfield);
        this.DeviceAddressInputLayout.getEditText().addTextChangedListener(new SimpleTextWatcher(this::validateInputs));
        // The resolver always overwrites the address. A resolved name is written only when the
        // name field fails DataUtils.validateString, so a name the user already typed is kept.
        this.DeviceAddressInputLayout.setEndIconOnClickListener(clickedView -> ZigBeeAddressResolvingDialogBuilder.newInstance(this.getActivity(), this.getParentFragmentManager(), new ZigBeeAddressResolvingDialogBuilder.ZigBeeAddressResolvedCallback() {
            @Override
            public void onAddressResolved(String address) {
                DeviceAddressInputLayout.getEditText().setText(address);
            }

            @Override
            public void onNameResolved(String name) {
                if(!DataUtils.validateString(DeviceNameInputLayout.getEditText().getText().toString())) {
                    DeviceNameInputLayout.getEditText().setText(name);
                }
            }
        }));

        this.DeviceTypeInputLayout = view.findViewById(R.id.dialogs_modify_zigbee_device_typefield);
        this.DeviceTypeSpinner = (AutoCompleteTextView) this.DeviceTypeInputLayout.getEditText();
        // The type names come from ArubaIoTZigBeeDevice, and get(0) below needs that list to hold
        // at least one name.
        ArrayAdapter<String> AdapterTypes = new ArrayAdapter<String>(this.getContext(), android.R.layout.simple_dropdown_item_1line, ArubaIoTZigBeeDevice.getDeviceTypeNames());
        this.DeviceTypeSpinner.setAdapter(AdapterTypes);
        // Passing false to setText skips filtering, so the dropdown still offers every type after
        // this preset.
        this.DeviceTypeSpinner.setText(ArubaIoTZigBeeDevice.getDeviceTypeNames().get(0), false);

        this.DeviceTargetAPMacInputLayout = view.findViewById(R.id.dialogs_modify_zigbee_device_apmacfield);
        this.DeviceTargetAPMacInputLayout.getEditText().addTextChangedListener(new SimpleTextWatcher(this::validateInputs));
        // The picked sensor's reporter MAC always replaces the AP MAC. The radio field changes
        // only when a health update exists and reports exactly one radio.
        this.DeviceTargetAPMacInputLayout.setEndIconOnClickListener(clickedView -> SelectSensorDialog.newInstance(this.getParentFragmentManager(), this.getString(R.string.dialogs_bleconnect_selectsensor_title), this.getString(R.string.dialogs_bleconnect_selectsensor_null_title), this.getString(R.string.dialogs_bleconnect_selectsensor_null_subtitle), selectedInstance -> {
            DeviceTargetAPMacInputLayout.getEditText().setText(NorthboundUtils.resolveMacAddress(selectedInstance.getReporterInstance().getMac()));
            // With a single radio the radio address can be filled in as well
            if(selectedInstance.getLastHealthUpdate() != null && selectedInstance.getLastHealthUpdate().getRadioCount() == 1) {
                DeviceTargetAPRadioMacInputLayout.getEditText().setText(NorthboundUtils.estimateRadioAddress(NorthboundUtils.resolveMacAddress(selectedInstance.getLastHealthUpdate().getRadio(0).getMac())));
            }
        }));

        this.DeviceTargetAPRadioMacInputLayout = view.findViewById(R.id.dialogs_modify_zigbee_device_apradiomacfield);
        this.DeviceTargetAPRadioMacInputLayout.getEditText().addTextChangedListener(new SimpleTextWatcher(this::validateInputs));
        // The picked radio always replaces the radio address. The AP MAC is filled from the
        // radio's reporter only when that field is blank, so a MAC the user typed stays.
        this.DeviceTargetAPRadioMacInputLayout.setEndIconOnClickListener(clickedView -> SelectRadioDialog.newInstance(this.getParentFragmentManager(), this.getString(R.string.dialogs_zigbee_modify_device_apradiomacfield_selector_title), this.getString(R.string.dialogs_zigbee_modify_device_apradiomacfield_selector_null_title), this.getString(R.string.dialogs_zigbee_modify_device_apradiomacfield_selector_null_subtitle), ((selectedInstance, radioInstance) -> {
            DeviceTargetAPRadioMacInputLayout.getEditText().setText(NorthboundUtils.estimateRadioAddress(NorthboundUtils.resolveMacAddress(radioInstance.getMac())));
            if(!DataUtils.validateString(DeviceTargetAPMacInputLayout.getEditText().getText().toString())) {
                DeviceTargetAPMacInputLayout.getEditText().setText(NorthboundUtils.resolveMacAddress(selectedInstance.getReporterInstance().getMac()));
            }
        })));

        this.SaveButton = view.findViewById(R.id.dialogs_modify_zigbee_device_savebutton);
        this.SaveButton.setOnClickListener(clickedView -> {
            ArubaIoTZigBeeDevice Device;
            if(this.existingInstance == -1) {
                Device = new ArubaIoTZigBeeDevice();
            } else {
                // In edit mode the stored record is loaded and changed in place, so the same
                // object is handed to updateDevice below.
                Device = IoTUtilitiesApplication.getInstance().getZigBeeDeviceDatabase().getInterface().getDeviceById(this.existingInstance);
            }

            if(this.existingInstance != -1) {
                // Before the record's fields change, the data processor's interaction controller
                // for this device is removed if one exists. It is not re-added here.
                if (IoTEndpointServerService.getZigBeeDataProcessor().hasInteractionController(Device)) {
                    IoTEndpointServerService.getZigBeeDataProcessor().removeInteractionController(Device);
                }
            }

            Device.name = DeviceNameInputLayout.getEditText().getText().toString();
            // Both addresses are saved upper-cased. Validation compares addresses ignoring case,
            // so typing "ab" where "AB" is stored counts as a duplicate.
            Device.zigbeeAddress = DeviceAddressInputLayout.getEditText().getText().toString().toUpperCase();
            // The type id is looked up by the displayed text, so that text must match a type name
            // in the ZSD database.
            Device.deviceTypeId = IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().getTypeByName(DeviceTypeSpinner.getText().toString()).id;
            Device.receiverMac = DeviceTargetAPMacInputLayout.getEditText().getText().toString().toUpperCase();
            Device.receiverRadioMac = DeviceTargetAPRadioMacInputLayout.getEditText().getText().toString().toUpperCase();

            // A new record is inserted. An edited one is written back with updateDevice.
            if(this.existingInstance == -1) {
                IoTUtilitiesApplication.getInstance().getZigBeeDeviceDatabase().getInterface().insertDevice(Device);
            } else {
                IoTUtilitiesApplication.getInstance().getZigBeeDeviceDatabase().getInterface().updateDevice(Device);
            }

            this.dismiss();
        });

        // This runs after SaveButton is bound, because each setText fires the watchers and so
        // validateInputs. Database values come first, and then any non-null constructor value
        // overrides its field.
        if(this.existingInstance != -1) this.loadExistingInstance(this.existingInstance);

        if(this.existingInstanceName != null) DeviceNameInputLayout.getEditText().setText(this.existingInstanceName);
        if(this.existingInstanceAddress != null) DeviceAddressInputLayout.getEditText().setText(this.existingInstanceAddress);
        if(this.existingInstanceType != null) DeviceTypeSpinner.setText(this.existingInstanceType.name, false);
        if(this.existingInstanceReporterAddress != null) DeviceTargetAPMacInputLayout.getEditText().setText(this.existingInstanceReporterAddress);
        if(this.existingInstanceReporterRadioAddress != null) DeviceTargetAPRadioMacInputLayout.getEditText().setText(this.existingInstanceReporterRadioAddress);

        // Called once explicitly so the errors and save state match the prefill even if no watched
        // field changed.
        validateInputs();
    }

    private void validateInputs() {
        boolean nameIsValid = DataUtils.validateString(this.DeviceNameInputLayout.getEditText().getText().toString());
        // The device being edited may keep its own name and address
        boolean nameIsUnique =
                (this.existingInstance != -1 && IoTUtilitiesApplication.getInstance().getZigBeeDeviceDatabase().getInterface().getDeviceById(this.existingInstance).name.equals(DeviceNameInputLayout.getEditText().getText().toString()))
                        || IoTUtilitiesApplication.getInstance().getZigBeeDeviceDatabase().getInterface().getAllDevicesRaw().stream().filter((Device) -> Device.name.equals(DeviceNameInputLayout.getEditText().getText().toString())).collect(Collectors.toCollection(ArrayList::new)).size() == 0;
        // A format error takes priority over a duplicate error. For example, an empty name shows
        // the namefield error even if another device also has an empty name. Editing "Lamp" and
        // keeping "Lamp" passes through the first clause, while typing "Fan" when another device
        // is named "Fan" finds one match and fails.
        this.DeviceNameInputLayout.setError(nameIsValid ? (nameIsUnique ? null : getString(R.string.dialogs_zigbee_modify_device_namefield_duplicate)) : getString(R.string.dialogs_zigbee_modify_device_namefield_error));

        // Unlike the name, the address uniqueness test ignores case, matching the upper-casing
        // done on save.
        boolean addressIsValid = NorthboundUtils.validateZigBeeAddress(DeviceAddressInputLayout.getEditText().getText().toString());
        boolean addressIsUnique =
                (this.existingInstance != -1 && IoTUtilitiesApplication.getInstance().getZigBeeDeviceDatabase().getInterface().getDeviceById(this.existingInstance).zigbeeAddress.equalsIgnoreCase(DeviceAddressInputLayout.getEditText().getText().toString()))
                        || IoTUtilitiesApplication.getInstance().getZigBeeDeviceDatabase().getInterface().getAllDevicesRaw().stream().filter((Device) -> Device.zigbeeAddress.equalsIgnoreCase(DeviceAddressInputLayout.getEditText().getText().toString())).collect(Collectors.toCollection(ArrayList::new)).size() == 0;
        DeviceAddressInputLayout.setError(addressIsValid ? (addressIsUnique ? null : getString(R.string.dialogs_zigbee_modify_device_addressfield_duplicate)) : getString(R.string.dialogs_zigbee_modify_device_addressfield_error));

        // The AP MAC is checked with validateAddress, while the radio field below uses
        // validateZigBeeAddress.
        boolean apAddressIsValid = NorthboundUtils.validateAddress(DeviceTargetAPMacInputLayout.getEditText().getText().toString());
        DeviceTargetAPMacInputLayout.setError(apAddressIsValid ? null : getString(R.string.dialogs_zigbee_modify_device_apmacfield_error));

        boolean apRadioAddressIsValid = NorthboundUtils.validateZigBeeAddress(DeviceTargetAPRadioMacInputLayout.getEditText().getText().toString());
        DeviceTargetAPRadioMacInputLayout.setError(apRadioAddressIsValid ? null : getString(R.string.dialogs_zigbee_modify_device_apradiomacfield_error));

        // All six checks must hold before saving is allowed. The device type field is not part of
        // this check.
        boolean pass = nameIsValid && nameIsUnique && addressIsValid && addressIsUnique && apAddressIsValid && apRadioAddressIsValid;
        this.SaveButton.setEnabled(pass);
        // The background colour mirrors the enabled state, positive when all checks pass and
        // disabled otherwise.
        this.SaveButton.setBackgroundColor(ContextCompat.getColor(this.getContext(), pass ? R.color.colorPositive : R.color.colorDisabled));
    }

    /**
     * Each setText here fires validateInputs, so the last call sees every field filled. The type
     * id is turned back into its display name through the ZSD database.
     */
    private void loadExistingInstance(long InstanceID) {
        ArubaIoTZigBeeDevice Device = IoTUtilitiesApplication.getInstance().getZigBeeDeviceDatabase().getInterface().getDeviceById(InstanceID);
        this.DeviceNameInputLayout.getEditText().setText(Device.name);
        this.DeviceAddressInputLayout.getEditText().setText(Device.zigbeeAddress);
        this.DeviceTypeSpinner.setText(IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().getTypeByID(Device.deviceTypeId).name, false);
        this.DeviceTargetAPMacInputLayout.getEditText().setText(Device.receiverMac);
        this.DeviceTargetAPRadioMacInputLayout.getEditText().setText(Device.receiverRadioMac);
    }

    @Override
    protected int getLayoutResource() {
        // The layout must contain every view id looked up in onViewCreated.
        return R.layout.dialogs_modify_zigbee_device;
    }

    @Override
    protected boolean instanceRestorable() {
        // The base class gets false here. The constructor values live only in fields and are never
        // written to a Bundle.
        return false;
    }
}
