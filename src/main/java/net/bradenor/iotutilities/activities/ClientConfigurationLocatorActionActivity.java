/*
 * Hosts a sequence of fragments for locating a client configuration over SSH and owns the SSH
 * client they use. A random instance key, kept across recreation, names that client in the
 * application's SSH client manager. runLocationAction creates and registers the client,
 * attachSSHClientCallback later swaps its callback, and finish disconnects and removes it.
 * navigate swaps fragments in one container, and the current fragment is saved and restored along
 * with the host address.
 */
package net.bradenor.iotutilities.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.transition.MaterialSharedAxis;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.configuration.locator.ClientConfigurationLocatorActionActivityIntroFragment;
import net.bradenor.iotutilities.aruba.ssh.ArubaIoTSSHLocationConfigurationClient;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.utils.AnimationUtils;
import net.bradenor.iotutilities.utils.CryptoUtils;
import net.bradenor.iotutilities.utils.ResourceUtils;

public class ClientConfigurationLocatorActionActivity extends AppCompatActivity {

    /**
     * Key of this screen's client in the application's SSH client manager: 16 characters drawn
     * from 0-9 and a-f. It is created once and then restored from saved state.
     */
    private String sshClientInstanceKey;
    private String locatingHostAddress;

    /**
     * LCI configuration set by updateLCIConfiguration and given to the next client that
     * runLocationAction creates; it is not written to the saved instance state.
     */
    private ArubaIoTSSHLocationConfigurationClient.LCIConfiguration currentConfiguration;
    private Fragment currentFragment;

    private static final String STATE_INSTANCEKEY = "IOTUTIL2021_CLIENTCONFIGURATIONLOCATORACTIONACTIVITY_INSTANCESTATE_INSTANCEKEY";
    private static final String STATE_HOSTADDRESS = "IOTUTIL2021_CLIENTCONFIGURATIONLOCATORACTIONACTIVITY_HOSTADDRESS";
    private static final String STATE_CURRENTFRAGMENT = "IOTUTIL2021_CLIENTCONFIGURATIONLOCATORACTIONACTIVITY_FRAGMENTCLASS";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnimationUtils.setupActivityViewTransitionForDestination(this);
        setContentView(R.layout.activity_client_configuration_locator_action);
        ResourceUtils.setNavigationBarStyle(getWindow().getDecorView(), getApplicationContext());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.activity_client_configuration_locator_action_title));

        // check for instance state
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_INSTANCEKEY) && savedInstanceState.containsKey(STATE_HOSTADDRESS)) {
            sshClientInstanceKey = savedInstanceState.getString(STATE_INSTANCEKEY);
            locatingHostAddress = savedInstanceState.getString(STATE_HOSTADDRESS);
            // The fragment manager returns the saved fragment, which is placed back in the
            // container; if it returns none, no replace is done.
            currentFragment = getSupportFragmentManager().getFragment(savedInstanceState, STATE_CURRENTFRAGMENT);
            if (currentFragment != null)
                getSupportFragmentManager().beginTransaction().replace(R.id.activity_cleint_configuration_locator_action_fragmentcontainer, currentFragment).commit();
        } else {
            sshClientInstanceKey = CryptoUtils.generateRandomString("0123456789abcdef", 16);
            navigate(ClientConfigurationLocatorActionActivityIntroFragment.class);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString(STATE_INSTANCEKEY, sshClientInstanceKey);
        outState.putString(STATE_HOSTADDRESS, locatingHostAddress);
        getSupportFragmentManager().putFragment(outState, STATE_CURRENTFRAGMENT, currentFragment);
        super.onSaveInstanceState(outState);
    }

    /**
     * Creates the fragment through its no-argument constructor, gives it horizontal shared-axis
     * enter and exit transitions, puts it in the container and records it as current for saving.
     * If creation throws, the intro fragment is used instead, without those transitions.
     */
    public <FragmentClass extends Fragment> FragmentClass navigate(Class<FragmentClass> fragmentClass) {
        Fragment fragment;

        try {
            fragment = fragmentClass.newInstance();
            fragment.setEnterTransition(new MaterialSharedAxis(MaterialSharedAxis.X, true));
            fragment.setExitTransition(new MaterialSharedAxis(MaterialSharedAxis.X, false));
        } catch (Exception ex) {
            fragment = new ClientConfigurationLocatorActionActivityIntroFragment();
        }

        getSupportFragmentManager().beginTransaction().replace(R.id.activity_cleint_configuration_locator_action_fragmentcontainer, fragment).commit();
        currentFragment = fragment;
        return (FragmentClass) fragment;
    }

    @Override
    public void finish() {
        try {
            if (IoTUtilitiesApplication.getInstance().getSSHClientManager().hasClient(sshClientInstanceKey)) {
                IoTUtilitiesApplication.getInstance().getSSHClientManager().getClient(sshClientInstanceKey).disconnect();
                IoTUtilitiesApplication.getInstance().getSSHClientManager().removeClient(sshClientInstanceKey);
            }
        } catch (Exception ex) {
            // ignore
        }
        super.finish();
    }

    /**
     * Remembers the host and builds a client whose LCI configuration is set before connecting. It
     * reports the client's last action stage to the callback at once, then registers the client
     * under the instance key.
     */
    public void runLocationAction(String host, String username, String password, ArubaIoTSSHLocationConfigurationClient.LocationConfigurationCallback callback) {
        locatingHostAddress = host;
        ArubaIoTSSHLocationConfigurationClient sshClient = new ArubaIoTSSHLocationConfigurationClient(host, username, password, callback);
        sshClient.setLCIConfiguration(currentConfiguration);
        sshClient.connect();
        callback.onActionStageChanged(sshClient.getLastActionStage());
        IoTUtilitiesApplication.getInstance().getSSHClientManager().addClient(sshClientInstanceKey, sshClient);
    }

    public void updateLCIConfiguration(ArubaIoTSSHLocationConfigurationClient.LCIConfiguration configuration) {
        currentConfiguration = configuration;
    }

    /**
     * Expects a client already registered under the instance key by runLocationAction, because the
     * result is cast to ArubaIoTSSHLocationConfigurationClient.
     */
    public void attachSSHClientCallback(ArubaIoTSSHLocationConfigurationClient.LocationConfigurationCallback callback) {
        ((ArubaIoTSSHLocationConfigurationClient) IoTUtilitiesApplication.getInstance().getSSHClientManager().getClient(sshClientInstanceKey)).setClientCallback(callback);
    }

    public String getLocatingHostAddress() {
        return locatingHostAddress;
    }

    /**
     * The toolbar home arrow behaves like the back button; other items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:{
                onBackPressed();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

}
