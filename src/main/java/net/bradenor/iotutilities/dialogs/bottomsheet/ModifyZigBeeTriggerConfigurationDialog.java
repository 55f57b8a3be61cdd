/*
 * Bottom sheet that edits one ZigBee trigger configuration: the user picks a device from the
 * device database, then one of that device type's actions. The finished configuration is saved
 * onto the device whose id is currentID. onViewCreated wires the fields and the save button, then
 * loadExistingConfiguration pre-fills them, then validateForm sets the first error and button
 * state. After that, one shared text watcher re-runs validateForm on every edit of either field.
 * Save turns the chosen device name and action name back into ids. It replaces any configuration
 * with the same id in the device's list, then writes the device back.
 */
package net.bradenor.iotutilities.dialogs.bottomsheet;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.stream.Collectors;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.zigbee.devices.ArubaIoTZigBeeDevice;
import net.bradenor.iotutilities.aruba.zigbee.types.ArubaIoTZSDFlow;
import net.bradenor.iotutilities.aruba.zigbee.types.ArubaIoTZSDTrigger;
import net.bradenor.iotutilities.aruba.zigbee.types.ArubaIoTZSDTriggerConfiguration;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.dialogs.generic.GenericBottomSheetDialogFragment;
import net.bradenor.iotutilities.dialogs.generic.GenericSelectDialog;
import net.bradenor.iotutilities.resources.interfaces.SimpleTextWatcher;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.LayoutUtils;

public class ModifyZigBeeTriggerConfigurationDialog extends GenericBottomSheetDialogFragment {

    /**
     * Id of the device that owns the edited configuration and receives it on save. validateForm
     * also compares it with the chosen device to show the self-reference warning.
     */
    private final long currentID;
    private final ArubaIoTZSDTrigger triggerInstance;
    /**
     * The same object is filled in on save and added to the device's list, so its id decides which
     * existing entry it replaces.
     */
    private ArubaIoTZSDTriggerConfiguration triggerConfiguration;

    TextInputLayout configurationDeviceField;
    TextInputLayout configurationActionField;

    AutoCompleteTextView configurationActionSpinner;

    TextView selfReferenceWarningView;

    MaterialButton saveButton;

    /**
     * Leaves the id at -1 and both objects null; only the three-argument constructor supplies a
     * trigger and configuration.
     */
    public ModifyZigBeeTriggerConfigurationDialog() {
        currentID = -1;
        this.triggerInstance = null;
        this.triggerConfiguration = null;
    }

    public ModifyZigBeeTriggerConfigurationDialog(long currentID, ArubaIoTZSDTrigger triggerInstance, ArubaIoTZSDTriggerConfiguration triggerConfiguration) {
        this.currentID = currentID;
        this.triggerInstance = triggerInstance;
        this.triggerConfiguration = triggerConfiguration;
    }

    @Override
    protected boolean instanceRestorable() {
        return false;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialogs_modify_zigbee_trigger_configuration;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both fields share this watcher, so editing either one revalidates the whole form.
        SimpleTextWatcher textChangeWatcher = new SimpleTextWatcher(this::validateForm);
        selfReferenceWarningView = view.findViewById(R.id.dialogs_modify_zigbee_trigger_configuration_warningfield);
        // Padding is in pixels, between the warning text and its compound drawable.
        selfReferenceWarningView.setCompoundDrawablePadding(10);
        LayoutUtils.setCompoundDrawablesTint(selfReferenceWarningView, ContextCompat.getColor(getContext(), R.color.colorNeutral));
        configurationDeviceField = view.findViewById(R.id.dialogs_modify_zigbee_trigger_configuration_devicefield);
        configurationDeviceField.getEditText().addTextChangedListener(textChangeWatcher);
        // The end icon opens a selection list of all device names. Picking one looks the device up
        // by name and writes its name into the field, which fires the watcher. It then rebuilds
        // the action dropdown for that device's type.
        configurationDeviceField.setEndIconOnClickListener( childView ->
                GenericSelectDialog.newInstance(
                        getParentFragmentManager(),
                        getString(R.string.dialogs_zigbee_modify_trigger_configuration_deviceselector_title),
                        (deviceName) -> {
                            ArubaIoTZigBeeDevice deviceInstance = IoTUtilitiesApplication.getInstance().getZigBeeDeviceDatabase().getInterface().getDeviceByName(deviceName);
                            configurationDeviceField.getEditText().setText(deviceInstance.name);
                            loadAvailableActions(deviceInstance);
                        },
                        IoTUtilitiesApplication.getInstance().getZigBeeDeviceDatabase().getInterface().getAllDevicesRaw().stream()
                                .map(device -> device.name)
                                .collect(Collectors.toCollection(ArrayList::new)),
                        R.drawable.ic_baseline_devices_24,
                        getString(R.string.dialogs_zigbee_modify_trigger_configuration_deviceselector_null_title),
                        getString(R.string.dialogs_zigbee_modify_trigger_configuration_deviceselector_null_subtitle)
                )
        );
        configurationActionField = view.findViewById(R.id.dialogs_modify_zigbee_trigger_configuration_actionfield);
        configurationActionField.getEditText().addTextChangedListener(textChangeWatcher);
        // The action field's edit text is used as a dropdown, so the layout must supply an
        // AutoCompleteTextView here.
        configurationActionSpinner = (AutoCompleteTextView) configurationActionField.getEditText();
        saveButton = view.findViewById(R.id.dialogs_modify_zigbee_trigger_configuration_savebutton);
        // Save is only enabled after validateForm has found both names in their databases, so the
        // by-name lookups below resolve.
        saveButton.setOnClickListener(childView -> {
            triggerConfiguration.triggerId = triggerInstance.id;
            triggerConfiguration.deviceId = IoTUtilitiesApplication.getInstance().getZigBeeDeviceDatabase().getInterface().getDeviceByName(configurationDeviceField.getEditText().getText().toString()).id;
            triggerConfiguration.deviceActionId = IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().getActionByName(configurationActionField.getEditText().getText().toString()).id;
            // The configuration is stored on the device with currentID, while its deviceId points
            // at the device chosen in the form; the two can differ.
            ArubaIoTZigBeeDevice deviceInstance = IoTUtilitiesApplication.getInstance().getZigBeeDeviceDatabase().getInterface().getDeviceById(currentID);
            // Replacement is by configuration id. With ids 5 and 3 in the list, saving id 5
            // removes the old 5 and appends the new one, giving 3 then 5.
            ArubaIoTZSDTriggerConfiguration existingConfiguration = deviceInstance.triggerConfigurations.stream()
                    .filter(configuration -> configuration.id == triggerConfiguration.id).findFirst().orElse(null);
            if(existingConfiguration != null) {
                deviceInstance.triggerConfigurations.remove(existingConfiguration);
            }
            deviceInstance.triggerConfigurations.add(triggerConfiguration);
            IoTUtilitiesApplication.getInstance().getZigBeeDeviceDatabase().getInterface().updateDevice(deviceInstance);
            dismiss();
        });
        loadExistingConfiguration();
        validateForm();
    }

    /**
     * A field passes when DataUtils.validateString accepts its text and the name resolves in its
     * database. The action name is looked up in the whole ZSD database, not only in the dropdown
     * list. The save button's enabled state and colour follow both checks together.
     */
    private void validateForm() {
        boolean deviceOK = DataUtils.validateString(configurationDeviceField.getEditText().getText().toString()) && IoTUtilitiesApplication.getInstance().getZigBeeDeviceDatabase().getInterface().getDeviceByName(configurationDeviceField.getEditText().getText().toString()) != null;
        configurationDeviceField.setError(deviceOK ? null : getString(R.string.dialogs_zigbee_modify_trigger_configuration_devicefield_error));
        boolean actionOK = DataUtils.validateString(configurationActionField.getEditText().getText().toString()) && IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().getActionByName(configurationActionField.getEditText().getText().toString()) != null;
        configurationActionField.setError(actionOK ? null : getString(R.string.dialogs_zigbee_modify_trigger_configuration_actionfield_error));
        // deviceOK is tested first, so the by-name lookup is only dereferenced when it is known to
        // return a device.
        selfReferenceWarningView.setVisibility((deviceOK && IoTUtilitiesApplication.getInstance().getZigBeeDeviceDatabase().getInterface().getDeviceByName(configurationDeviceField.getEditText().getText().toString()).id == currentID) ? View.VISIBLE : View.GONE);
        saveButton.setEnabled(deviceOK && actionOK);
        saveButton.setBackgroundColor(ContextCompat.getColor(getContext(), deviceOK && actionOK ? R.color.colorPositive : R.color.colorDisabled));
    }

    /**
     * A deviceId of -1 means no device is chosen yet; the device field is then given null text and
     * the action field is left alone.
     */
    private void loadExistingConfiguration() {
        configurationDeviceField.getEditText().setText(triggerConfiguration.deviceId != -1 ? IoTUtilitiesApplication.getInstance().getZigBeeDeviceDatabase().getInterface().getDeviceById(triggerConfiguration.deviceId).name : null);
        if (triggerConfiguration.deviceId != -1) {
            ArubaIoTZigBeeDevice deviceInstance = IoTUtilitiesApplication.getInstance().getZigBeeDeviceDatabase().getInterface().getDeviceById(triggerConfiguration.deviceId);
            // Loading the actions preselects the first one, so the stored action name must be set
            // after it to win. Passing false to setText keeps the dropdown from filtering.
            loadAvailableActions(deviceInstance);
            configurationActionSpinner.setText(IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().getActionByID(triggerConfiguration.deviceActionId).getName(), false);
        }
    }

    /**
     * Builds the dropdown from the names of every flow returned by the device type's
     * collectAllActions. It preselects the first name; an empty list leaves the current action
     * text unchanged.
     */
    private void loadAvailableActions(ArubaIoTZigBeeDevice deviceInstance) {
        ArrayList<String> availableActions = deviceInstance.getDeviceType().collectAllActions().stream().map(ArubaIoTZSDFlow::getName).collect(Collectors.toCollection(ArrayList::new));
        configurationActionSpinner.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_dropdown_item_1line, availableActions));
        if(availableActions.size() > 0)
            configurationActionSpinner.setText(availableActions.get(0), false);
    }
}
