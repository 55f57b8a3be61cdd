/*
 * Reuses the SSH credentials form to start Zigbee joining. On submit, the base class handles the
 * form first, then the joining activity is asked to permit joining with the host, user and
 * password. Navigation to the joining fragment is evaluated as an argument, so it happens before
 * permitJoining runs.
 */
package net.bradenor.iotutilities.aruba.zigbee.thirdparty.joining.fragments;

import net.bradenor.iotutilities.activities.PhilipsHueJoiningActivity;
import net.bradenor.iotutilities.aruba.ssh.credentials.ArubaIoTSSHCredentialsFragment;

public class PhilipsHueJoiningActivitySetupFragment extends ArubaIoTSSHCredentialsFragment {

    @Override
    protected void onFormSubmitted(String hostname, String username, String password) {
        super.onFormSubmitted(hostname, username, password);
        requireJoiningActivity().permitJoining(hostname, username, password,
                requireJoiningActivity().navigate(PhilipsHueJoiningActivityJoiningFragment.class));
    }

    /**
     * Casts the host activity, so this fragment assumes it is hosted by PhilipsHueJoiningActivity.
     */
    private PhilipsHueJoiningActivity requireJoiningActivity() { return (PhilipsHueJoiningActivity) getActivity(); }

    @Override
    protected String getSubmitButtonTitle() { return null; }
}
