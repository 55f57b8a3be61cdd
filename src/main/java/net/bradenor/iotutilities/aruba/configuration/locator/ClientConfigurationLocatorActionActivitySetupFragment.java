/*
 * Once the credentials form is submitted, the base handling runs and then the activity's location
 * action is started. Java evaluates arguments before the call, so the navigation to the process
 * fragment happens first and its return value is passed to runLocationAction.
 */
package net.bradenor.iotutilities.aruba.configuration.locator;

import net.bradenor.iotutilities.activities.ClientConfigurationLocatorActionActivity;
import net.bradenor.iotutilities.aruba.ssh.credentials.ArubaIoTSSHCredentialsFragment;

public class ClientConfigurationLocatorActionActivitySetupFragment extends ArubaIoTSSHCredentialsFragment {
    @Override
    protected void onFormSubmitted(String host, String username, String password) {
        super.onFormSubmitted(host, username, password);

        requireLocatorActionActivity().runLocationAction(host, username, password,
                requireLocatorActionActivity().navigate(ClientConfigurationLocatorActionActivityProcessFragment.class));
    }

    private ClientConfigurationLocatorActionActivity requireLocatorActionActivity() {
        // This cast only succeeds when the fragment is hosted by
        // ClientConfigurationLocatorActionActivity.
        return (ClientConfigurationLocatorActionActivity) getActivity();
    }

    @Override
    protected String getSubmitButtonTitle() {
        return null;
    }
}
