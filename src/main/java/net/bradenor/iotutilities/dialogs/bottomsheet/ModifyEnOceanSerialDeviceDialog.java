/*
 * Builds a form for creating or editing a stored EnOcean serial device with a name, a sender
 * identifier and a profile identifier. One shared watcher reruns validateInputs on any field
 * change; it checks the format of all three fields, rejects names and sender identifiers already
 * held by another stored device, and enables saving only when every check passes. The profile can
 * be typed or picked from a profile selector, which also records a preview image. Saving inserts
 * or updates the device in the application's EnOcean device database and then calls
 * createOrUpdateInterpreter on it.
 */
package net.bradenor.iotutilities.dialogs.bottomsheet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.stream.Collectors;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.serial.enocean.devices.EnOceanSerialDevice;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.EnOceanSerialProfile;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.dialogs.generic.GenericBottomSheetDialogFragment;
import net.bradenor.iotutilities.dialogs.main.SelectEnOceanSerialProfileDialog;
import net.bradenor.iotutilities.resources.interfaces.SimpleTextWatcher;
import net.bradenor.iotutilities.utils.DataUtils;

public class ModifyEnOceanSerialDeviceDialog extends GenericBottomSheetDialogFragment {

    /**
     * -1 selects create mode; any other value is the id of the stored device being edited.
     */
    private long existingInstance = -1;

    private String presetDeviceIdentifier;
    private String presetProfileIdentifier;

    TextView TitleView;

    TextInputLayout DeviceNameInputLayout;
    TextInputLayout DeviceIdentifierInputLayout;
    TextInputLayout DeviceProfileInputLayout;

    MaterialButton SaveButton;

    /**
     * Preview image to store with the device; set by the profile constructor or a pick in the
     * selector, and left null when the profile is only typed or loaded.
     */
    private String profilePreviewImage;

    /**
     * A single watcher instance shared by all three fields, so any edit revalidates the whole
     * form.
     */
    private final SimpleTextWatcher validatorWatcher = new SimpleTextWatcher(this::validateInputs);

    public ModifyEnOceanSerialDeviceDialog(){

    }

    public ModifyEnOceanSerialDeviceDialog(long deviceId){
        this.existingInstance = deviceId;
    }

    public ModifyEnOceanSerialDeviceDialog(String deviceIdentifierPreset){
        this.presetDeviceIdentifier = deviceIdentifierPreset;
    }

    /**
     * Takes the profile object but keeps only its raw identifier, as field text, and its preview
     * image.
     */
    public ModifyEnOceanSerialDeviceDialog(String presetDeviceIdentifier, EnOceanSerialProfile presetProfileIdentifier) {
        this.presetDeviceIdentifier = presetDeviceIdentifier;
        this.presetProfileIdentifier = presetProfileIdentifier.getRawIdentifier();
        this.profilePreviewImage = presetProfileIdentifier.getPreviewImageResource();
    }

    @Override
    protected boolean instanceRestorable(){
        return false;
    }

    @Override
    protected int getLayoutResource(){
        return R.layout.dialogs_modify_enocean_serial_device;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TitleView = view.findViewById(R.id.dialogs_modify_enocean_serial_device_titleview);

        DeviceNameInputLayout = view.findViewById(R.id.dialogs_modify_enocean_serial_device_namefield);
        DeviceNameInputLayout.getEditText().addTextChangedListener(validatorWatcher);

        DeviceIdentifierInputLayout = view.findViewById(R.id.dialogs_modify_enocean_serial_device_identifierfield);
        DeviceIdentifierInputLayout.getEditText().addTextChangedListener(validatorWatcher);
        DeviceIdentifierInputLayout.setEndIconOnClickListener(v -> {
            new MaterialAlertDialogBuilder(getActivity())
                    .setIcon(R.drawable.ic_info_outline_black_24dp)
                    .setTitle(getString(R.string.dialogs_modify_enocean_serial_device_identifierfield_help_title))
                    .setMessage(getString(R.string.dialogs_modify_enocean_serial_device_identifierfield_help_message))
                    .setPositiveButton(getString(R.string.dialoginterface_action_close), null)
                    .create().show();
        });

        DeviceProfileInputLayout = view.findViewById(R.id.dialogs_modify_enocean_serial_device_profilefield);
        DeviceProfileInputLayout.getEditText().addTextChangedListener(validatorWatcher);
        DeviceProfileInputLayout.setEndIconOnClickListener(v -> {
            // A picked profile writes its identifier into the field, which fires the watcher, and
            // remembers its preview image for the save.
            SelectEnOceanSerialProfileDialog.newInstance(getParentFragmentManager(), (newProfile) -> {
                DeviceProfileInputLayout.getEditText().setText(newProfile.getRawIdentifier());
                profilePreviewImage = newProfile.previewImage;
            });
        });

        SaveButton = view.findViewById(R.id.dialogs_modify_enocean_serial_device_savebutton);
        SaveButton.setOnClickListener((v) -> {

            // Edit mode reloads the stored device, so any of its fields that this form does not
            // set keep their stored values.
            EnOceanSerialDevice target = null;
            if (existingInstance == -1){
                target = new EnOceanSerialDevice();
            } else {
                target = IoTUtilitiesApplication.getInstance().getEnOceanSerialDeviceDatabase().getInterface().getDeviceById(existingInstance);
            }

            target.name = DeviceNameInputLayout.getEditText().getText().toString();
            // Identifiers are stored uppercase; validation compares ignoring case, so "a1b2" and
            // "A1B2" count as the same identifier.
            target.senderIdentifier = DeviceIdentifierInputLayout.getEditText().getText().toString().toUpperCase();
            target.profileIdentifier = DeviceProfileInputLayout.getEditText().getText().toString().toUpperCase();
            // With no new image the stored one stays, so editing only the name keeps the device's
            // existing preview.
            if (profilePreviewImage != null){
                target.previewImageResource = profilePreviewImage;
            }

            if (existingInstance == -1){
                IoTUtilitiesApplication.getInstance().getEnOceanSerialDeviceDatabase().getInterface().insertDevice(target);
            } else {
                IoTUtilitiesApplication.getInstance().getEnOceanSerialDeviceDatabase().getInterface().updateDevice(target);
            }
            // Called after the database write, on the same object that was stored.
            target.createOrUpdateInterpreter();

            dismiss();
        });

        // Stored values load first, then the presets below overwrite the identifier and profile
        // fields, so a preset wins over a stored value.
        if (existingInstance != -1){
            loadExistingInstance(existingInstance);
        }

        if (presetDeviceIdentifier != null){
            DeviceIdentifierInputLayout.getEditText().setText(presetDeviceIdentifier);
        }

        if (presetProfileIdentifier != null) {
            DeviceProfileInputLayout.getEditText().setText(presetProfileIdentifier);
        }

        // The direct call covers forms where no setText ran, such as a blank create, so the button
        // starts disabled with errors shown.
        validateInputs();

    }

    /**
     * Each field shows at most one error, a format error taking precedence over a duplicate error,
     * and the save button needs all five checks to pass.
     */
    private void validateInputs() {

        boolean deviceNameValid = DataUtils.validateString(DeviceNameInputLayout.getEditText().getText().toString());
        // Unique when editing and the text equals this device's own stored name ignoring case, or
        // when no stored device has that name ignoring case. Editing "Kitchen" and typing
        // "kitchen" stays unique; creating "Kitchen" while one exists is a duplicate.
        boolean deviceNameUnique = (existingInstance != -1 &&
                    IoTUtilitiesApplication.getInstance().getEnOceanSerialDeviceDatabase().getInterface().getDeviceById(existingInstance).name.equalsIgnoreCase(DeviceNameInputLayout.getEditText().getText().toString()))
                ||
                    IoTUtilitiesApplication.getInstance().getEnOceanSerialDeviceDatabase().getInterface().getAllDevicesRaw()
                    .stream().filter(enOceanSerialDeviceConfiguration -> enOceanSerialDeviceConfiguration.name.equalsIgnoreCase(DeviceNameInputLayout.getEditText().getText().toString()))
                    .collect(Collectors.toCollection(ArrayList::new))
                    .size() == 0;
        DeviceNameInputLayout.setError(!deviceNameValid ? getString(R.string.dialogs_modify_enocean_serial_device_namefield_invalid) : (deviceNameUnique ? null : getString(R.string.dialogs_modify_enocean_serial_device_namefield_duplicate)));

        boolean deviceIdentifierValid = DataUtils.validateEnOceanIdentifier(DeviceIdentifierInputLayout.getEditText().getText().toString(), 4);
        // Same own-value-or-no-match rule as the name, applied to the sender identifier.
        boolean deviceIdentifierUnique = (existingInstance != -1 && IoTUtilitiesApplication.getInstance().getEnOceanSerialDeviceDatabase().getInterface().getDeviceById(existingInstance).senderIdentifier.equalsIgnoreCase(DeviceIdentifierInputLayout.getEditText().getText().toString()))
                ||
                    IoTUtilitiesApplication.getInstance().getEnOceanSerialDeviceDatabase().getInterface().getAllDevicesRaw()
                    .stream().filter(enOceanSerialDeviceConfiguration -> enOceanSerialDeviceConfiguration.senderIdentifier.equalsIgnoreCase(DeviceIdentifierInputLayout.getEditText().getText().toString()))
                    .collect(Collectors.toCollection(ArrayList::new))
                    .size() == 0;
        DeviceIdentifierInputLayout.setError(!deviceIdentifierValid ? getString(R.string.dialogs_modify_enocean_serial_device_identifierfield_invalid) : (deviceIdentifierUnique ? null : getString(R.string.dialogs_modify_enocean_serial_device_identifierfield_duplicate)));

        // The profile field is checked for format only; no uniqueness check applies to it.
        boolean deviceProfileIdentifierValid = DataUtils.validateEnOceanIdentifier(DeviceProfileInputLayout.getEditText().getText().toString(), 3);
        DeviceProfileInputLayout.setError(!deviceProfileIdentifierValid ? getString(R.string.dialogs_modify_enocean_serial_device_profilefield_invalid) : null);

        boolean buttonEnabled = deviceNameValid && deviceNameUnique && deviceIdentifierValid && deviceIdentifierUnique && deviceProfileIdentifierValid;

        SaveButton.setEnabled(buttonEnabled);
        SaveButton.setBackgroundColor(ContextCompat.getColor(getContext(), buttonEnabled ? R.color.colorPositive : R.color.colorDisabled));

    }

    /**
     * Each setText fires the watcher, so the form is revalidated as the fields fill; the stored
     * preview image is not read here, which is why save keeps it unless a new profile is picked.
     */
    private void loadExistingInstance(long existingInstance) {
        EnOceanSerialDevice target = IoTUtilitiesApplication.getInstance().getEnOceanSerialDeviceDatabase().getInterface().getDeviceById(existingInstance);
        DeviceNameInputLayout.getEditText().setText(target.name);
        DeviceIdentifierInputLayout.getEditText().setText(target.senderIdentifier);
        DeviceProfileInputLayout.getEditText().setText(target.profileIdentifier);
    }
}
