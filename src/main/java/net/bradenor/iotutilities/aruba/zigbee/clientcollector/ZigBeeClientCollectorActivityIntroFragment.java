/*
 * First page of the collector flow; its only behaviour is a next button that has the activity
 * navigate to the credentials setup fragment, with the page layout given by getLayoutResource().
 */
package net.bradenor.iotutilities.aruba.zigbee.clientcollector;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import net.bradenor.iotutilities.R;

public class ZigBeeClientCollectorActivityIntroFragment extends ZigBeeClientCollectorActivityFragment {

    MaterialButton nextButton;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        nextButton = view.findViewById(R.id.activity_zigbee_client_collector_fragments_intro_nextbutton);
        nextButton.setOnClickListener((clickedView -> requireClientCollectorActivity().navigate(ZigBeeClientCollectorActivitySetupFragment.class)));
    }

    @Override
    int getLayoutResource() {
        return R.layout.activity_zigbee_client_collector_fragments_intro;
    }
}
