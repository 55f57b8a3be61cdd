/*
 * Final screen of the joining flow. Its one finish button sends the user back to MainActivity and
 * asks it to open ArubaIoTZigBeeFragment with the ZigBee address the reset manager ended on.
 */
package net.bradenor.iotutilities.aruba.zigbee.thirdparty.joining.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.MainActivity;
import net.bradenor.iotutilities.aruba.zigbee.fragments.main.ArubaIoTZigBeeFragment;

public class PhilipsHueJoiningActivityDoneFragment extends PhilipsHueJoiningActivityFragment {
	MaterialButton finishButton;

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		finishButton = view.findViewById(R.id.activity_philipshue_joining_fragments_done_finishbutton);
		finishButton.setOnClickListener(i -> {
			// If the reset manager has no current ZigBee address, a fixed literal is used instead,
			// so startFragmentArgs is never null. FLAG_ACTIVITY_SINGLE_TOP lets a MainActivity
			// already on top take this intent instead of a new instance being started.
			startActivity(
				new Intent(getActivity(), MainActivity.class)
					.putExtra("startFragment", ArubaIoTZigBeeFragment.class.getName())
					.putExtra("startFragmentArgs",
						requireJoiningActivity().getBLEResetManager().getCurrentZigBeeAddress() != null ?
							requireJoiningActivity().getBLEResetManager().getCurrentZigBeeAddress() :
							"AA:AA:AA:AA:AA:AA:AA:AA"
					)
					.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
			);
			// Finishing the host activity closes the joining flow, so back navigation does not
			// return to it.
			getActivity().finish();
		});
	}

	@Override
	int getLayoutResource() {
		return R.layout.activity_philipshue_joining_fragments_done;
	}
}
