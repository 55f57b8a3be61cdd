/*
 * Entry screen of the joining flow, with two ways forward. Start goes to the setup screen. Skip
 * first shows a warning dialog and, only if the user proceeds, jumps straight to the reset intro
 * screen, leaving out setup.
 */
package net.bradenor.iotutilities.aruba.zigbee.thirdparty.joining.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import net.bradenor.iotutilities.R;

public class PhilipsHueJoiningActivityIntroFragment extends PhilipsHueJoiningActivityFragment {
	MaterialButton startButton;
	MaterialButton skipButton;

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		startButton = view.findViewById(R.id.activity_philipshue_joining_fragments_intro_startbutton);
		// The host activity owns navigation; this screen only names the next fragment class.
		startButton.setOnClickListener(i -> requireJoiningActivity().navigate(PhilipsHueJoiningActivitySetupFragment.class));

		skipButton = view.findViewById(R.id.activity_philipshue_joining_fragments_intro_skipbutton);
		skipButton.setOnClickListener(i -> {
			// The cancel button has no listener, so it only closes the dialog and the user stays
			// on this screen.
			new MaterialAlertDialogBuilder(getActivity())
					.setIcon(R.drawable.ic_baseline_warning_24)
					.setTitle(R.string.activity_philipshue_joining_intro_skipdialog_title)
					.setMessage(R.string.activity_philipshue_joining_intro_skipdialog_message)
					.setPositiveButton(R.string.dialoginterface_action_proceed, (di, j) -> {
						// Reset procedure
						requireJoiningActivity().navigate(PhilipsHueJoiningActivityResetIntroFragment.class);
					})
					.setNegativeButton(R.string.dialoginterface_action_cancel, null)
					.create().show();
		});
	}

	@Override
	int getLayoutResource() {
		return R.layout.activity_philipshue_joining_fragments_intro;
	}
}
