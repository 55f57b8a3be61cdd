/*
 * Gate screen for fine location permission. With the permission granted it shows only the Next
 * button, leading to the configuration fragment; without it, it shows an error text and a button
 * that requests the permission. updateView picks between these two states on creation and again
 * after a permission result carrying this fragment's request code.
 */
package net.bradenor.iotutilities.aruba.configuration.locator;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import java.util.Collections;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.utils.PermissionUtils;

public class ClientConfigurationLocatorActionActivityIntroFragment extends ClientConfigurationLocatorActionActivityFragment {

    /**
     * Request code passed with the permission request and matched in onRequestPermissionsResult,
     * so results from other requests are ignored here.
     */
    private static final int REQUEST_CODE_PERMISSIONS = 500;

    MaterialButton nextButton;
    TextView locationErrorText;
    MaterialButton requestButton;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        nextButton = view.findViewById(R.id.activity_client_configuration_locator_action_fragments_intro_nextbutton);
        nextButton.setOnClickListener(v -> {

            requireLocatorActionActivity().navigate(ClientConfigurationLocatorActionActivityConfigurationFragment.class);

        });

        locationErrorText = view.findViewById(R.id.activity_client_configuration_locator_action_fragments_intro_location_error);

        requestButton = view.findViewById(R.id.activity_client_configuration_locator_action_fragments_intro_requestbutton);
        requestButton.setOnClickListener(v -> {

            PermissionUtils.requestPermissionsList(this, Collections.singletonList(Manifest.permission.ACCESS_FINE_LOCATION), REQUEST_CODE_PERMISSIONS);

        });

        // The listeners are set before this call, so the view starts in the state matching the
        // permission as it is now.
        updateView();

    }

    @Override
    int getLayoutResource() {
        return R.layout.activity_client_configuration_locator_action_fragments_intro;
    }

    private void updateView() {

        boolean locationPermission = PermissionUtils.checkPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        // Next and the request button are shown mutually exclusively, and the error text shows
        // exactly when the request button does.
        nextButton.setVisibility((locationPermission) ? View.VISIBLE : View.GONE);
        requestButton.setVisibility((locationPermission) ? View.GONE : View.VISIBLE);
        locationErrorText.setVisibility((locationPermission) ? View.GONE : View.VISIBLE);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // The super call happens before this fragment's own code check, so the base class sees
        // every result first.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_CODE_PERMISSIONS) {

            // Re-reads the permission instead of inspecting grantResults, so the view reflects the
            // actual current grant.
            updateView();

        }

    }

}
