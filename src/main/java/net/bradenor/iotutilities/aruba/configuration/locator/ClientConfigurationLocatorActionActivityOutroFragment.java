/*
 * Last screen of the flow: its only control, the finish button, closes the host locator activity.
 */
package net.bradenor.iotutilities.aruba.configuration.locator;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import net.bradenor.iotutilities.R;

public class ClientConfigurationLocatorActionActivityOutroFragment extends ClientConfigurationLocatorActionActivityFragment {

    MaterialButton finishButton;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        finishButton = view.findViewById(R.id.activity_client_configuration_locator_action_fragments_outro_finishbutton);
        // Ends the flow by finishing the activity rather than navigating to another fragment.
        finishButton.setOnClickListener(v -> {

            requireLocatorActionActivity().finish();

        });

    }

    @Override
    int getLayoutResource() {
        return R.layout.activity_client_configuration_locator_action_fragments_outro;
    }

}
