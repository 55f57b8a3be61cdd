/*
 * Credentials form for the collector flow; on submit the base form handles the values first.
 * navigate to the collect fragment is evaluated before collectClients runs, and its return value
 * is passed to collectClients as the final argument.
 */
package net.bradenor.iotutilities.aruba.zigbee.clientcollector;

import net.bradenor.iotutilities.activities.ZigBeeClientCollectorActivity;
import net.bradenor.iotutilities.aruba.ssh.credentials.ArubaIoTSSHCredentialsFragment;

public class ZigBeeClientCollectorActivitySetupFragment extends ArubaIoTSSHCredentialsFragment {

    @Override
    protected void onFormSubmitted(String host, String username, String password) {
        super.onFormSubmitted(host, username, password);

        requireClientCollectorActivity().collectClients(host, username, password,
                requireClientCollectorActivity().navigate(ZigBeeClientCollectorActivityCollectFragment.class));
    }

    @Override
    protected String getSubmitButtonTitle() {
        return null;
    }

    /**
     * Casts getActivity(), so the hosting activity must be a ZigBeeClientCollectorActivity or this
     * throws ClassCastException.
     */
    private ZigBeeClientCollectorActivity requireClientCollectorActivity() {
        return (ZigBeeClientCollectorActivity) getActivity();
    }
}
