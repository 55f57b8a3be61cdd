/*
 * First step of the availability walkthrough: the base fragment inflates its layout and the next
 * button moves the host activity on to the credentials form.
 */
package net.bradenor.iotutilities.aruba.zigbee.availability;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import net.bradenor.iotutilities.R;

public class ZigBeeAvailabilityCheckActivityIntroFragment extends ZigBeeAvailabilityCheckActivityFragment {
    @Override
    int getLayoutResource() {
        return R.layout.activity_zigbee_availability_check_fragments_intro;
    }

    MaterialButton nextButton;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        nextButton = view.findViewById(R.id.activity_zigbee_availability_check_fragments_intro_nextbutton);
        // The host activity swaps fragments; this one keeps no state to save.
        nextButton.setOnClickListener(view1 -> requireAvailabilityCheckActivity().navigate(ZigBeeAvailabilityCheckActivitySetupFragment.class));
    }
}
