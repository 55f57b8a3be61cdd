/*
 * One-button screen that starts the lamp reset: resetLamp gets the target device address and the
 * result of navigating to the reset screen.
 */
package net.bradenor.iotutilities.aruba.zigbee.thirdparty.joining.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import net.bradenor.iotutilities.R;

public class PhilipsHueJoiningActivityResetIntroFragment extends PhilipsHueJoiningActivityFragment {
	MaterialButton startButton;

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		startButton = view.findViewById(R.id.activity_philipshue_joining_fragments_reset_intro_startbutton);
		// Java evaluates the arguments before the call, so navigation to the reset screen happens
		// before resetLamp runs.
		startButton.setOnClickListener(c -> {
			requireJoiningActivity().resetLamp(
				requireJoiningActivity().getTargetDeviceAddress(),
				requireJoiningActivity().navigate(PhilipsHueJoiningActivityResetFragment.class));
		});
	}

	@Override
	int getLayoutResource() {
		return R.layout.activity_philipshue_joining_fragments_reset_intro;
	}
}
