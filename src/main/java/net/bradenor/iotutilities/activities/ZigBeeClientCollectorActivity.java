/*
 * Collects the list of ZigBee network clients from a host over SSH, stepping the user through
 * fragments shown one at a time in a single container. The activity owns one collector client,
 * kept in the application-wide SSH client manager under a random 16-hex-character key. Fragments
 * call collectClients to create, connect and store that client, recollectClients to reconnect it,
 * and attachSSHClientCallback to route its events to a new callback, and they use setResultList
 * and getResultList to share the collected entries. The key, host, result list and current
 * fragment go into the saved instance state, so a recreated activity finds the same client and
 * results. finish disconnects the client and removes it from the manager.
 */
package net.bradenor.iotutilities.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.transition.platform.MaterialSharedAxis;

import java.util.ArrayList;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.ssh.ArubaIoTSSHZigBeeCollectorClient;
import net.bradenor.iotutilities.aruba.zigbee.clientcollector.ZigBeeClientCollectorActivityIntroFragment;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.utils.CryptoUtils;
import net.bradenor.iotutilities.utils.ResourceUtils;

public class ZigBeeClientCollectorActivity extends AppCompatActivity {
    private static final String STATE_INSTANCEKEY = "IOTUTIL2021_ZIGBEECLIENTCOLLECTORACTIVITY_INSTANCESTATE_INSTANCEKEY";
    private static final String STATE_HOSTADDRESS = "IOTUTIL2021_ZIGBEECLIENTCOLLECTORACTIVITY_INSTANCESTATE_HOSTADDRESS";
    private static final String STATE_CURRENTFRAGMENT = "IOTUTIL2021_ZIGBEECLIENTCOLLECTORACTIVITY_INSTANCESTATE_CURRENTFRAGMENT";
    private static final String STATE_RESULTLIST = "IOTUTIL2021_ZIGBEECLIENTCOLLECTORACTIVITY_INSTANCESTATE_RESULTLIST";

    private String sshClientInstanceKey;
    private String collectingHostAddress;

    private Fragment currentFragment;

    /**
     * Starts empty, so getResultList returns a list rather than null before anything is collected.
     */
    private ArrayList<ArubaIoTSSHZigBeeCollectorClient.ZigBeeNetworkClient> resultList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_zigbee_client_collector);

        ResourceUtils.setNavigationBarStyle(getWindow().getDecorView(), getApplicationContext());

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.activity_zigbee_client_collector_title));

        // All four keys must be present to restore; if any is missing, a new key is generated and
        // the flow restarts at the intro fragment, leaving the result list empty.
        if(savedInstanceState != null
                && savedInstanceState.containsKey(STATE_INSTANCEKEY)
                && savedInstanceState.containsKey(STATE_CURRENTFRAGMENT)
                && savedInstanceState.containsKey(STATE_HOSTADDRESS)
                && savedInstanceState.containsKey(STATE_RESULTLIST)){
            this.sshClientInstanceKey = savedInstanceState.getString(STATE_INSTANCEKEY);
            this.collectingHostAddress = savedInstanceState.getString(STATE_HOSTADDRESS);
            // Replaces the initial empty list with the saved one, which needs ZigBeeNetworkClient
            // to be Parcelable.
            this.resultList = savedInstanceState.getParcelableArrayList(STATE_RESULTLIST);
            this.currentFragment = getSupportFragmentManager().getFragment(savedInstanceState, STATE_CURRENTFRAGMENT);

            if(currentFragment != null)
                getSupportFragmentManager().beginTransaction().replace(R.id.activity_zigbee_client_collector_fragmentcontainer, currentFragment).commit();
        }else{
            // Key under which this activity's SSH client is kept in the shared client manager
            this.sshClientInstanceKey = CryptoUtils.generateRandomString("0123456789abcdef", 16);

            // Sets currentFragment through navigate, so the next save has a fragment to store.
            navigate(ZigBeeClientCollectorActivityIntroFragment.class);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString(STATE_INSTANCEKEY, this.sshClientInstanceKey);
        outState.putString(STATE_HOSTADDRESS, this.collectingHostAddress);
        outState.putParcelableArrayList(STATE_RESULTLIST, this.resultList);
        getSupportFragmentManager().putFragment(outState, STATE_CURRENTFRAGMENT, currentFragment);

        super.onSaveInstanceState(outState);
    }

    /**
     * Creates the fragment through its no-argument constructor and gives it horizontal shared-axis
     * transitions, forward on enter and backward on exit. If construction throws, the intro
     * fragment is used instead, without transitions, and the unchecked cast returns that intro
     * fragment whatever type was requested. Recording currentFragment lets onSaveInstanceState
     * store it.
     */
    public <FragmentClass extends Fragment> FragmentClass navigate(Class<FragmentClass> fragmentClass){
        Fragment fragment;
        try {
            fragment = fragmentClass.newInstance();
            fragment.setEnterTransition(new MaterialSharedAxis(MaterialSharedAxis.X, true));
            fragment.setExitTransition(new MaterialSharedAxis(MaterialSharedAxis.X, false));
        } catch (Exception e) {
            fragment = new ZigBeeClientCollectorActivityIntroFragment();
        }

        getSupportFragmentManager().beginTransaction().replace(R.id.activity_zigbee_client_collector_fragmentcontainer, fragment).commit();
        this.currentFragment = fragment;
        return (FragmentClass) fragment;
    }

    @Override
    public void finish() {
        // Disconnect and release the SSH client owned by this activity
        try {
            // Any exception here is swallowed, so super.finish() is always reached. Disconnecting
            // before removal means the client is closed before the manager drops its reference.
            if (IoTUtilitiesApplication.getInstance().getSSHClientManager().hasClient(this.sshClientInstanceKey)) {
                IoTUtilitiesApplication.getInstance().getSSHClientManager().getClient(this.sshClientInstanceKey).disconnect();
                IoTUtilitiesApplication.getInstance().getSSHClientManager().removeClient(this.sshClientInstanceKey);
            }
        }catch(Exception ignored){

        }

        super.finish();
    }

    /**
     * The host is recorded first so getCollectingHostAddress and the saved state report it. The
     * stage is read right after connect() and passed to the callback, so the caller sees the
     * current stage at once. The client is stored under the instance key only after connect()
     * returns.
     */
    public void collectClients(String host, String username, String password, ArubaIoTSSHZigBeeCollectorClient.CollectClientsCallback callback){
        this.collectingHostAddress = host;

        ArubaIoTSSHZigBeeCollectorClient client = new ArubaIoTSSHZigBeeCollectorClient(host, username, password, callback);
        client.connect();
        callback.onActionStageChanged(client.getLastActionStage());

        IoTUtilitiesApplication.getInstance().getSSHClientManager().addClient(this.sshClientInstanceKey, client);
    }

    /**
     * Reconnects the stored client with the given callback. Does nothing if no collection was
     * started.
     */
    public void recollectClients(ArubaIoTSSHZigBeeCollectorClient.CollectClientsCallback callback){
        if(IoTUtilitiesApplication.getInstance().getSSHClientManager().hasClient(this.sshClientInstanceKey)){
            // The cast assumes the stored client is a collector client, which collectClients
            // ensures for this key.
            ArubaIoTSSHZigBeeCollectorClient client = (ArubaIoTSSHZigBeeCollectorClient) IoTUtilitiesApplication.getInstance().getSSHClientManager().getClient(this.sshClientInstanceKey);
            client.setClientCallback(callback);
            client.connect();
            callback.onActionStageChanged(client.getLastActionStage());
        }
    }

    /**
     * No hasClient check is made, so collectClients must already have stored a client under this
     * key.
     */
    public void attachSSHClientCallback(ArubaIoTSSHZigBeeCollectorClient.CollectClientsCallback callback){
        ArubaIoTSSHZigBeeCollectorClient client = (ArubaIoTSSHZigBeeCollectorClient) IoTUtilitiesApplication.getInstance().getSSHClientManager().getClient(this.sshClientInstanceKey);
        client.setClientCallback(callback);
    }

    public String getCollectingHostAddress() {
        return collectingHostAddress;
    }

    /**
     * Keeps the given list itself, not a copy, so later changes to it by the caller are what
     * onSaveInstanceState saves.
     */
    public void setResultList(ArrayList<ArubaIoTSSHZigBeeCollectorClient.ZigBeeNetworkClient> resultList) {
        this.resultList = resultList;
    }

    /**
     * Returns the same list instance the activity saves, so changes made through it are saved too.
     */
    public ArrayList<ArubaIoTSSHZigBeeCollectorClient.ZigBeeNetworkClient> getResultList() {
        return resultList;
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
