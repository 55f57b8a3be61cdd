/*
 * Walks the user through joining a lamp to a ZigBee network, as a series of fragments swapped into
 * one container by navigate. It opens on the lamp selection fragment when the intent carries no
 * target device address, and on the intro fragment otherwise. Public methods open an SSH
 * permit-joining client, run a BLE reset on the lamp and save a ZigBee device profile. The SSH
 * client is kept in the application's SSH client manager under a per-activity key. The key, the
 * addresses, the current fragment and the reset manager survive recreation through saved state,
 * and finish disconnects and drops the SSH client and the reset manager.
 */
package net.bradenor.iotutilities.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.transition.platform.MaterialSharedAxis;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.northbound.core.ArubaIoTNorthboundDataProcessor;
import net.bradenor.iotutilities.aruba.ssh.ArubaIoTSSHPermitJoiningClient;
import net.bradenor.iotutilities.aruba.zigbee.devices.ArubaIoTZigBeeDevice;
import net.bradenor.iotutilities.aruba.zigbee.thirdparty.joining.ArubaIoTPhilipsHueBLEResetManager;
import net.bradenor.iotutilities.aruba.zigbee.thirdparty.joining.fragments.PhilipsHueJoiningActivityIntroFragment;
import net.bradenor.iotutilities.aruba.zigbee.thirdparty.joining.fragments.PhilipsHueJoiningActivitySelectLampFragment;
import net.bradenor.iotutilities.aruba.zigbee.types.ArubaIoTZSDType;
import net.bradenor.iotutilities.bluetooth.scanning.BLEDevice;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.dialogs.main.PhilipsHueJoiningHelpDialog;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.AnimationUtils;
import net.bradenor.iotutilities.utils.CryptoUtils;
import net.bradenor.iotutilities.utils.ResourceUtils;

public class PhilipsHueJoiningActivity extends AppCompatActivity {

    /**
     * Intent extra holding the target lamp's address; the same string also keys that address in
     * saved state.
     */
    public static final String STARTARGS_TARGETDEVICE = "IOTUTIL2021_PHILIPSHUEJOININGACTIVITY_STARTARGS_TARGETDEVICE";

    /**
     * Saved-state keys. The reset manager itself never goes into the bundle: it is registered with
     * the persistent state manager, and only its lookup key is saved.
     */
    private static final String STATE_CURRENTFRAGMENT = "IOTUTIL2021_PHILIPSHUEJOININGACTIVITY_INSTANCESTATE_CURRENTFRAGMENT";
    private static final String STATE_INSTANCEKEY = "IOTUTIL2021_PHILIPSHUEJOININGACTIVITY_INSTANCESTATE_INSTANCEKEY";
    private static final String STATE_RESETMANAGERKEY = "IOTUTIL2021_PHILIPSHUEJOININGACTIVITY_INSTANCESTATE_RESETMANAGERKEY";
    private static final String STATE_HOSTADDRESS = "IOTUTIL2021_PHILIPSHUEJOININGACTIVITY_INSTANCESTATE_HOSTADDRESS";

    /**
     * Set by navigate or on restore, and written out by onSaveInstanceState with putFragment.
     */
    private Fragment currentFragment;

    private ArubaIoTPhilipsHueBLEResetManager bleResetManager;

    private String targetDeviceAddress;
    /**
     * Key for this activity's SSH client in the application-wide SSH client manager. It is kept
     * across recreation so a rebuilt activity reaches the same client.
     */
    private String sshClientInstanceKey;
    /**
     * Set by permitJoining; createProfile later resolves it to a sensor address.
     */
    private String joiningHostAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnimationUtils.setupActivityViewTransitionForDestination(this);

        setContentView(R.layout.activity_philipshue_joining);
        ResourceUtils.setNavigationBarStyle(getWindow().getDecorView(), getApplicationContext());

        /*--- Set Toolbar ---*/
        getSupportActionBar().setTitle(getString(R.string.activity_philipshue_joining_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        /*--- Handle intent extras or restore from saved instance state ---*/
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_INSTANCEKEY) && savedInstanceState.containsKey(STATE_HOSTADDRESS)) {
            // Restore arguments
            this.targetDeviceAddress = savedInstanceState.getString(STARTARGS_TARGETDEVICE);
            // This branch runs only when both the instance key and the host address are in the
            // bundle. onSaveInstanceState always writes both keys, even with null values, so any
            // saved state leads here.
            this.sshClientInstanceKey = savedInstanceState.getString(STATE_INSTANCEKEY);
            this.joiningHostAddress = savedInstanceState.getString(STATE_HOSTADDRESS);
            // The reset manager is fetched back from the persistent state manager with the key
            // saved in onSaveInstanceState.
            if (savedInstanceState.containsKey(STATE_RESETMANAGERKEY)) this.bleResetManager = IoTUtilitiesApplication.getInstance().getPersistentStateManager().requestObject(ArubaIoTPhilipsHueBLEResetManager.class, savedInstanceState.getString(STATE_RESETMANAGERKEY));

            // Restore fragment
            if ((currentFragment = getSupportFragmentManager().getFragment(savedInstanceState, STATE_CURRENTFRAGMENT)) != null) getSupportFragmentManager().beginTransaction().replace(R.id.activity_philipshue_joining_fragmentcontainer, this.currentFragment).commit();
        } else {
            // Handle intent extras
            this.targetDeviceAddress = getIntent().getStringExtra(STARTARGS_TARGETDEVICE);
            // A new key is made only on a fresh start; recreated instances reuse the saved one.
            this.sshClientInstanceKey = CryptoUtils.generateRandomString("0123456789abcdef", 16);

            // With no address in the intent, the user picks a lamp first; with one, the flow goes
            // straight to the intro.
            if (this.targetDeviceAddress == null) this.navigate(PhilipsHueJoiningActivitySelectLampFragment.class);
            else this.navigate(PhilipsHueJoiningActivityIntroFragment.class);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // A new key is generated on each save, and the manager object is registered under it with
        // the persistent state manager.
        if (this.bleResetManager != null) {
            String resetManagerKey = CryptoUtils.generateRandomString("0123456789abcdef", 16);
            IoTUtilitiesApplication.getInstance().getPersistentStateManager().registerObject(resetManagerKey, this.bleResetManager);
            outState.putString(STATE_RESETMANAGERKEY, resetManagerKey);
        }
        outState.putString(STATE_INSTANCEKEY, this.sshClientInstanceKey);
        outState.putString(STATE_HOSTADDRESS, this.joiningHostAddress);
        outState.putString(STARTARGS_TARGETDEVICE, this.targetDeviceAddress);
        // Saves a reference to the shown fragment so onCreate can get it back with getFragment.
        getSupportFragmentManager().putFragment(outState, STATE_CURRENTFRAGMENT, this.currentFragment);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void finish() {
        // Cleanup runs before super.finish. Any exception from disconnecting or destroying is
        // swallowed, so finishing still goes ahead.
        try {
            // Close ssh client instance
            if (IoTUtilitiesApplication.getInstance().getSSHClientManager().hasClient(this.sshClientInstanceKey)) {
                IoTUtilitiesApplication.getInstance().getSSHClientManager().getClient(this.sshClientInstanceKey).disconnect();
                IoTUtilitiesApplication.getInstance().getSSHClientManager().removeClient(this.sshClientInstanceKey);
            }

            // Destroy and clear BLE lamp reset manager
            if (this.bleResetManager != null) {
                // Disconnects, then destroys, then clears the field, so later calls and saves see
                // no manager.
                this.bleResetManager.disconnect(getApplicationContext());
                this.bleResetManager.destroy();
                this.bleResetManager = null;
            }
        } catch (Exception ignored) { }

        super.finish();
    }

    /*---------------- UI and helper methods ----------------*/
    public <FragmentClass extends Fragment> FragmentClass navigate(Class<FragmentClass> fragment) {
        // Builds the fragment through its no-argument constructor, with horizontal shared-axis
        // enter and exit transitions. If construction throws, an intro fragment with no
        // transitions is used instead.
        Fragment fragmentInstance;
        try {
            fragmentInstance = fragment.newInstance();
            fragmentInstance.setEnterTransition(new MaterialSharedAxis(MaterialSharedAxis.X, true));
            fragmentInstance.setExitTransition(new MaterialSharedAxis(MaterialSharedAxis.X, false));
        } catch (Exception e) { fragmentInstance = new PhilipsHueJoiningActivityIntroFragment(); }

        // Replaces whatever is in the container and records the new fragment as currentFragment.
        // commit is asynchronous, so the fragment is not yet attached when this method returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_philipshue_joining_fragmentcontainer, fragmentInstance).commit();
        this.currentFragment = fragmentInstance;

        return (FragmentClass) fragmentInstance;
    }

    /*---------------- Toolbar methods ----------------*/
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow behaves like the back button.
            case android.R.id.home:
                this.onBackPressed();
                return true;

            case R.id.activity_philipshue_joining_toolbar_helpitem:
                PhilipsHueJoiningHelpDialog.newInstance(getSupportFragmentManager(), getString(R.string.activity_philipshue_joining_menu_help));
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_philipshue_joining_toolbar, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /*---------------- Join CLI methods ----------------*/
    public void permitJoining(String providedSensorAddress, String username, String password, ArubaIoTSSHPermitJoiningClient.PermitClientCallback callback) {
        // Set sensor address
        this.joiningHostAddress = providedSensorAddress;

        // Connects, then reports the client's current stage to the callback at once. The client is
        // then registered under this activity's key, where attachSSHClientCallback and finish look
        // it up.
        ArubaIoTSSHPermitJoiningClient sshPermitJoiningClient = new ArubaIoTSSHPermitJoiningClient(providedSensorAddress, username, password, callback);
        sshPermitJoiningClient.connect();
        callback.onActionStageChanged(sshPermitJoiningClient.getLastActionStage());

        IoTUtilitiesApplication.getInstance().getSSHClientManager().addClient(this.sshClientInstanceKey, sshPermitJoiningClient);
    }

    /**
     * Replaces the callback on the stored client; permitJoining must already have added a client
     * under this activity's key.
     */
    public void attachSSHClientCallback(ArubaIoTSSHPermitJoiningClient.PermitClientCallback callback) {
        ((ArubaIoTSSHPermitJoiningClient) IoTUtilitiesApplication.getInstance().getSSHClientManager().getClient(this.sshClientInstanceKey)).setClientCallback(callback);
    }

    /*---------------- BLE reset methods ----------------*/
    public void attachResetManagerCallback(ArubaIoTPhilipsHueBLEResetManager.ResetManagerCallback resetCallback) {
        // Needs a reset manager created by resetLamp or restored from saved state.
        this.bleResetManager.setCallback(resetCallback);
    }

    public void resetLamp(String sensorBluetoothAddress, ArubaIoTPhilipsHueBLEResetManager.ResetManagerCallback resetCallback) {
        // Looks up the target lamp in the live BLE device map by the target address. If the lamp
        // has not been seen, nothing starts and the callback is never called. The reset manager is
        // then built with the sensorBluetoothAddress argument, not the target address.
        BLEDevice targetLamp = IoTUtilitiesApplication.getInstance().getBluetoothDataProcessor().getBLELiveData().getValue().get(this.getTargetDeviceAddress());
        if (targetLamp == null) return;

        this.bleResetManager = new ArubaIoTPhilipsHueBLEResetManager(sensorBluetoothAddress, resetCallback);
        this.bleResetManager.start(getApplicationContext());
    }

    /*---------------- Misc logic methods ----------------*/
    public void createProfile(String deviceName, String deviceAddress) {
        // Refuses a null address, or one already in the ZigBee database, by showing a toast
        // instead of inserting.
        if (deviceAddress == null || IoTUtilitiesApplication.getInstance().getZigBeeDeviceDatabase().getInterface().getDeviceByAddress(deviceAddress) != null) {
            Toast.makeText(IoTUtilitiesApplication.getInstance().getApplicationContext(), getString(R.string.activity_philipshue_joining_reset_alreadyadded), Toast.LENGTH_LONG).show();
            return;
        }

        // The host address from permitJoining resolves to a sensor address, which in turn selects
        // that sensor's radio address, with the external radio preferred.
        String resolvedSensorAddress = IoTEndpointServerService.getNorthboundDataProcessor().resolveSensorAddress(this.joiningHostAddress);
        ArubaIoTZigBeeDevice zigBeeDeviceProfile = new ArubaIoTZigBeeDevice(deviceName, ArubaIoTZSDType.PHILIPSHUELAMP().id, deviceAddress, resolvedSensorAddress, IoTEndpointServerService.getNorthboundDataProcessor().resolveSensorRadioAddress(resolvedSensorAddress, ArubaIoTNorthboundDataProcessor.RadioPreference.External));
        IoTUtilitiesApplication.getInstance().getZigBeeDeviceDatabase().getInterface().insertDevice(zigBeeDeviceProfile);
    }

    /*---------------- Getters and setters ----------------*/
    public String getTargetDeviceAddress() { return this.targetDeviceAddress; }
    public void setTargetDeviceAddress(String newTargetDevice) { this.targetDeviceAddress = newTargetDevice; }
    public String getJoiningHostAddress() { return this.joiningHostAddress; }
    public ArubaIoTPhilipsHueBLEResetManager getBLEResetManager() { return this.bleResetManager; }
}
