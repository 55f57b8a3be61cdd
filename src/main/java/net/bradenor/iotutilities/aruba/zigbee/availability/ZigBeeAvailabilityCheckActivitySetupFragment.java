/*
 * Collects the host and SSH credentials through the shared credentials form and starts the
 * availability check on submit.
 */
package net.bradenor.iotutilities.aruba.zigbee.availability;

import net.bradenor.iotutilities.activities.ZigBeeAvailabilityCheckActivity;
import net.bradenor.iotutilities.aruba.ssh.credentials.ArubaIoTSSHCredentialsFragment;

public class ZigBeeAvailabilityCheckActivitySetupFragment extends ArubaIoTSSHCredentialsFragment {
    @Override
    protected String getSubmitButtonTitle() {
        return null;
    }

    @Override
    protected void onFormSubmitted(String host, String username, String password) {
        super.onFormSubmitted(host, username, password);

        // Java evaluates the arguments first, so the check fragment is shown before
        // checkAvailability runs, and that fragment is passed as its last argument.
        requireAvailabilityCheckActivity().checkAvailability(
                host, username, password,
                requireAvailabilityCheckActivity().navigate(ZigBeeAvailabilityCheckActivityCheckFragment.class)
        );
    }

    private ZigBeeAvailabilityCheckActivity requireAvailabilityCheckActivity() {
        return ((ZigBeeAvailabilityCheckActivity) getActivity());
    }
}
