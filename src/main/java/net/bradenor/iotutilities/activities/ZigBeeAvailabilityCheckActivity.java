/*
 * Runs a ZigBee availability check for one device address over SSH, stepping the user through
 * fragments shown one at a time in a single container. The activity owns one check client, kept in
 * the application-wide SSH client manager under a random 16-hex-character key instead of in a
 * field. Fragments call checkAvailability to create, connect and store that client,
 * recheckAvailability to reconnect it, and attachSSHClientCallback to route its events to a new
 * callback. The key, host, device address and current fragment go into the saved instance state,
 * so a recreated activity looks up the same stored client. finish disconnects the client and
 * removes it from the manager.
 */
package net.bradenor.iotutilities.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.transition.platform.MaterialSharedAxis;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.ssh.ArubaIoTSSHZigBeeCheckClient;
import net.bradenor.iotutilities.aruba.zigbee.availability.ZigBeeAvailabilityCheckActivityIntroFragment;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.utils.AnimationUtils;
import net.bradenor.iotutilities.utils.CryptoUtils;
import net.bradenor.iotutilities.utils.ResourceUtils;

public class ZigBeeAvailabilityCheckActivity extends AppCompatActivity {
    /**
     * Public so the launching code can pass the device address as an intent extra; it is also
     * reused as the saved-state key for that address.
     */
    public static final String STARTARGS_DEVICEADDRESS = "IOTUTIL2021_ZIGBEEAVAILABILITYCHECKACTIVITY_STARTARGS_DEVICEADDRESS";

    private static final String STATE_INSTANCEKEY = "IOTUTIL2021_ZIGBEEAVAILABILITYCHECKACTIVITY_INSTANCESTATE_INSTANCEKEY";
    private static final String STATE_HOSTADDRESS = "IOTUTIL2021_ZIGBEEAVAILABILITYCHECKACTIVITY_HOSTADDRESS";
    private static final String STATE_CURRENTFRAGMENT = "IOTUTIL2021_ZIGBEEAVAILABILITYCHECKACTIVITY_FRAGMENTCLASS";

    private String sshClientInstanceKey;
    private String targetDeviceAddress;
    private String checkingHostAddress;

    private Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnimationUtils.setupActivityViewTransitionForDestination(this);

        setContentView(R.layout.activity_zigbee_availability_check);

        ResourceUtils.setNavigationBarStyle(getWindow().getDecorView(), getApplicationContext());

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.activity_zigbee_availability_check_title));

        // Restores only when key, device address and host are all saved; otherwise this is treated
        // as a fresh start, reading the intent and generating a new key. The fragment key is not
        // required, so currentFragment may come back null.
        if(savedInstanceState != null && savedInstanceState.containsKey(STATE_INSTANCEKEY) && savedInstanceState.containsKey(STARTARGS_DEVICEADDRESS) && savedInstanceState.containsKey(STATE_HOSTADDRESS)){
            this.targetDeviceAddress = savedInstanceState.getString(STARTARGS_DEVICEADDRESS);
            this.sshClientInstanceKey = savedInstanceState.getString(STATE_INSTANCEKEY);
            this.checkingHostAddress = savedInstanceState.getString(STATE_HOSTADDRESS);
            // Returns the fragment instance the manager saved under this key, which is put back
            // into the container below.
            this.currentFragment = getSupportFragmentManager().getFragment(savedInstanceState, STATE_CURRENTFRAGMENT);

            if(currentFragment != null)
                getSupportFragmentManager().beginTransaction().replace(R.id.activity_zigbee_availability_check_fragmentcontainer, currentFragment).commit();
        }else{
            this.targetDeviceAddress = getIntent().getStringExtra(STARTARGS_DEVICEADDRESS);
            // Key under which this activity's SSH client is kept in the shared client manager
            this.sshClientInstanceKey = CryptoUtils.generateRandomString("0123456789abcdef", 16);

            // A fresh start always begins at the intro fragment, which also sets currentFragment
            // for the next save.
            navigate(ZigBeeAvailabilityCheckActivityIntroFragment.class);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString(STATE_INSTANCEKEY, this.sshClientInstanceKey);
        outState.putString(STATE_HOSTADDRESS, this.checkingHostAddress);
        outState.putString(STARTARGS_DEVICEADDRESS, this.targetDeviceAddress);
        getSupportFragmentManager().putFragment(outState, STATE_CURRENTFRAGMENT, currentFragment);

        super.onSaveInstanceState(outState);
    }

    /**
     * Creates the fragment through its no-argument constructor and gives it horizontal shared-axis
     * transitions, forward on enter and backward on exit. If construction throws, the intro
     * fragment is used instead, without transitions, and the unchecked cast returns that intro
     * fragment whatever type was asked for. Recording currentFragment lets onSaveInstanceState
     * store it.
     */
    public <FragmentClass extends Fragment> FragmentClass navigate(Class<FragmentClass> fragmentClass){
        Fragment fragment;
        try {
            fragment = fragmentClass.newInstance();
            fragment.setEnterTransition(new MaterialSharedAxis(MaterialSharedAxis.X, true));
            fragment.setExitTransition(new MaterialSharedAxis(MaterialSharedAxis.X, false));
        } catch (Exception e) {
            fragment = new ZigBeeAvailabilityCheckActivityIntroFragment();
        }

        getSupportFragmentManager().beginTransaction().replace(R.id.activity_zigbee_availability_check_fragmentcontainer, fragment).commit();
        this.currentFragment = fragment;
        return (FragmentClass) fragment;
    }

    @Override
    public void finish() {
        // Disconnect and release the SSH client owned by this activity
        try{
            // Any exception here is swallowed, so super.finish() is always reached. Disconnecting
            // before removal means the client is closed before the manager drops its reference.
            if(IoTUtilitiesApplication.getInstance().getSSHClientManager().hasClient(this.sshClientInstanceKey)) {
                IoTUtilitiesApplication.getInstance().getSSHClientManager().getClient(this.sshClientInstanceKey).disconnect();
                IoTUtilitiesApplication.getInstance().getSSHClientManager().removeClient(this.sshClientInstanceKey);
            }
        }catch (Exception ignore){

        }

        super.finish();
    }

    /**
     * The host is recorded first so getCheckingHostAddress and the saved state report it. The
     * stage is read right after connect() and passed to the callback, so the caller sees the
     * client's stage without waiting for a change event. The client is stored under the instance
     * key only after connect() returns.
     */
    public void checkAvailability(String host, String username, String password, ArubaIoTSSHZigBeeCheckClient.CheckClientCallback callback){
        this.checkingHostAddress = host;

        ArubaIoTSSHZigBeeCheckClient client = new ArubaIoTSSHZigBeeCheckClient(host, username, password, callback);
        client.setZigBeeAddress(this.targetDeviceAddress);
        client.connect();
        callback.onActionStageChanged(client.getLastActionStage());

        IoTUtilitiesApplication.getInstance().getSSHClientManager().addClient(this.sshClientInstanceKey, client);
    }

    /**
     * Does nothing if checkAvailability has not stored a client under this key. The cast assumes
     * the stored client is a check client; the existing client is reused with its host,
     * credentials and device address.
     */
    public void recheckAvailability(ArubaIoTSSHZigBeeCheckClient.CheckClientCallback callback){
        if(IoTUtilitiesApplication.getInstance().getSSHClientManager().hasClient(this.sshClientInstanceKey)){
            ArubaIoTSSHZigBeeCheckClient client = (ArubaIoTSSHZigBeeCheckClient) IoTUtilitiesApplication.getInstance().getSSHClientManager().getClient(this.sshClientInstanceKey);
            client.setClientCallback(callback);
            client.connect();
            callback.onActionStageChanged(client.getLastActionStage());
        }
    }

    /**
     * Unlike recheckAvailability this does no hasClient check, so a client must already be stored
     * under this key.
     */
    public void attachSSHClientCallback(ArubaIoTSSHZigBeeCheckClient.CheckClientCallback callback){
        ArubaIoTSSHZigBeeCheckClient client = (ArubaIoTSSHZigBeeCheckClient) IoTUtilitiesApplication.getInstance().getSSHClientManager().getClient(this.sshClientInstanceKey);
        client.setClientCallback(callback);
    }

    public String getTargetDeviceAddress() {
        return targetDeviceAddress;
    }
    public String getCheckingHostAddress() {
        return checkingHostAddress;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The action bar's Up button behaves exactly like the back button.
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
