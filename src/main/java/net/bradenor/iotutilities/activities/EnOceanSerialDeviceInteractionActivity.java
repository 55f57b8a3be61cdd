package net.bradenor.iotutilities.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.serial.enocean.devices.EnOceanSerialDevice;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.EnOceanSerialProfile;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.EnOceanSerialProfileInterpreter;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.AnimationUtils;
import net.bradenor.iotutilities.utils.ResourceUtils;

/**
 * Hosts the interaction fragment of a stored EnOcean device's profile interpreter, so the values
 * the device reports are shown as they arrive.
 */
public class EnOceanSerialDeviceInteractionActivity extends AppCompatActivity {

    public static final String STARTARGS_DEVICEIDENTIFIER = "IOTUTIL2022_ENOCEANSERIALDEVICEINTERACTIONACTIVITY_STARTARGS_DEVICEIDENTIFIER";

    private long deviceInstanceID;

    TextView activityErrorOutput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnimationUtils.setupActivityViewTransitionForDestination(this);
        setContentView(R.layout.activity_enocean_serial_device_interaction);
        ResourceUtils.setNavigationBarStyle(getWindow().getDecorView(), getApplicationContext());

        deviceInstanceID = getIntent().getLongExtra(STARTARGS_DEVICEIDENTIFIER, -1);
        EnOceanSerialDevice deviceInstance = getDeviceInstance();

        // Without a stored device there is nothing to show.
        if (deviceInstance == null) {
            finish();
            return;
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(deviceInstance.name);
            getSupportActionBar().setSubtitle(deviceInstance.profileIdentifier);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        activityErrorOutput = findViewById(R.id.activity_enocean_serial_device_interaction_errorview);

        EnOceanSerialProfileInterpreter interpreter = requestInterpreter(deviceInstance);

        if (interpreter == null) {
            activityErrorOutput.setText(getString(R.string.activity_enocean_serial_device_interaction_profile_unavailable, deviceInstance.profileIdentifier));
            activityErrorOutput.setVisibility(View.VISIBLE);
            return;
        }

        activityErrorOutput.setVisibility(View.GONE);

        // A fragment restored by the fragment manager has lost its interpreter and gets it again.
        Fragment restoredFragment = getSupportFragmentManager().findFragmentById(R.id.activity_enocean_serial_device_interaction_fragmentcontainer);
        if (restoredFragment instanceof EnOceanSerialProfileInterpreter.InteractionFragment) {
            ((EnOceanSerialProfileInterpreter.InteractionFragment<?>) restoredFragment).setInterpreter(interpreter);
        } else {
            EnOceanSerialProfileInterpreter.InteractionFragment<?> interactionFragment = interpreter.instantiateFragment();
            interactionFragment.setInterpreter(interpreter);

            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.activity_enocean_serial_device_interaction_fragmentcontainer, interactionFragment)
                    .commit();
        }
    }

    public EnOceanSerialDevice getDeviceInstance() {
        return IoTUtilitiesApplication.getInstance().getEnOceanSerialDeviceDatabase()
                .getInterface().getDeviceById(deviceInstanceID);
    }

    /**
     * The interpreter registered for the device's sender identifier; one is created and registered
     * when none is, or null when the device's profile has no interpreter.
     */
    private static EnOceanSerialProfileInterpreter requestInterpreter(EnOceanSerialDevice deviceInstance) {
        EnOceanSerialProfileInterpreter interpreter = IoTEndpointServerService.getSerialDataProcessor()
                .requestInterpreter(deviceInstance.senderIdentifier);

        if (interpreter == null) {
            interpreter = EnOceanSerialProfile.instantiateInterpreterByIdentifier(deviceInstance.profileIdentifier, deviceInstance.senderIdentifier);

            if (interpreter != null) {
                IoTEndpointServerService.getSerialDataProcessor().registerInterpreter(deviceInstance.senderIdentifier, interpreter);
            }
        }

        return interpreter;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
