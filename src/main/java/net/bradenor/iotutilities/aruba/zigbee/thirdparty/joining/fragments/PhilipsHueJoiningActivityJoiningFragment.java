/*
 * Shows the progress of an SSH permit-joining action by switching between progress, error and
 * success panels. After attachSSHClientCallback, the host activity passes the client's callbacks
 * to this fragment. Each callback first records its result in a field and only then posts a UI
 * change to the view, so results that arrive while the view is gone are kept. lastStage, succeeded
 * and holdException go into the instance-state bundle and are replayed through the same callbacks
 * when the view is rebuilt. Retry goes back to setup; next goes on to the reset intro.
 */
package net.bradenor.iotutilities.aruba.zigbee.thirdparty.joining.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.ssh.ArubaIoTSSHPermitJoiningClient;

public class PhilipsHueJoiningActivityJoiningFragment extends PhilipsHueJoiningActivityFragment implements ArubaIoTSSHPermitJoiningClient.PermitClientCallback {
	private static final String STATE_STAGE = "IOTUTIL2021_PHILIPSHUEJOININGACTIVITYJOININGFRAGMENT_INSTANCESTATE_STAGE";
	private static final String STATE_EXCEPTION = "IOTUTIL2021_PHILIPSHUEJOININGACTIVITYJOININGFRAGMENT_INSTANCESTATE_EXCEPTION";

	LinearLayout progressLayout;
	TextView progressText;

	LinearLayout errorLayout;
	TextView errorTitle, errorSubtitle;

	LinearLayout successLayout;

	MaterialButton retryButton, nextButton;

	/**
	 * Last failure given to onActionFailed. It is written to the bundle and shown again when the
	 * view is rebuilt.
	 */
	Exception holdException;

	/**
	 * Most recent stage passed to onActionStageChanged, or -1 once onActionFailed has run. It
	 * stays 0 until the first callback.
	 */
	private int lastStage = 0;

	private static final String STATE_SUCCESS = "IOTUTIL2021_PHILIPSHUEJOININGACTIVITYJOININGFRAGMENT_INSTANCESTATE_SUCCESS";

	/**
	 * Set by onActionSuccessful and saved, so the success panel comes back after recreation.
	 */
	private boolean succeeded = false;

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The callbacks below check getView() themselves, so registering before the views are
		// looked up does not touch missing views.
		requireJoiningActivity().attachSSHClientCallback(this);

		progressLayout = view.findViewById(R.id.activity_philipshue_joining_fragments_joining_progresslayout);
		progressLayout.setVisibility(View.VISIBLE);
		progressText = view.findViewById(R.id.activity_philipshue_joining_fragments_joining_progresstext);

		errorLayout = view.findViewById(R.id.activity_philipshue_joining_fragments_joining_errorlayout);
		errorLayout.setVisibility(View.GONE);
		errorTitle = view.findViewById(R.id.activity_philipshue_joining_fragments_joining_errortitle);
		errorSubtitle = view.findViewById(R.id.activity_philipshue_joining_fragments_joining_errorsubtitle);

		successLayout = view.findViewById(R.id.activity_philipshue_joining_fragments_joining_successlayout);
		successLayout.setVisibility(View.GONE);

		retryButton = view.findViewById(R.id.activity_philipshue_joining_fragments_joining_retrybutton);
		retryButton.setOnClickListener(i -> requireJoiningActivity().navigate(PhilipsHueJoiningActivitySetupFragment.class));

		nextButton = view.findViewById(R.id.activity_philipshue_joining_fragments_joining_nextbutton);
		nextButton.setOnClickListener(i -> requireJoiningActivity().navigate(PhilipsHueJoiningActivityResetIntroFragment.class));

		// A failure that arrived while there was no view is replayed now. The field is cleared
		// first because onActionFailed stores it again.
		if (holdException != null) {
			Exception pending = holdException;
			holdException = null;
			onActionFailed(pending);
		}

		// onSaveInstanceState always writes STATE_STAGE, so any bundle saved here passes this
		// check. The exception is restored before the stage is replayed because stage -1 makes
		// onActionStageChanged call onActionFailed with holdException. For example, saved stage -1
		// plus a saved exception ends on the error panel showing that exception's message.
		if (savedInstanceState != null && savedInstanceState.containsKey(STATE_STAGE)) {
			if (savedInstanceState.containsKey(STATE_EXCEPTION))
				holdException = (Exception) savedInstanceState.getSerializable(STATE_EXCEPTION);
			onActionStageChanged(savedInstanceState.getInt(STATE_STAGE, -1));
		}
		// This runs after the stage replay. Posted actions run in order, so the success panel's
		// visibility change comes last and wins.
		if (savedInstanceState != null && savedInstanceState.getBoolean(STATE_SUCCESS, false))
			onActionSuccessful();
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		// The exception is stored only when present; Exception is Serializable through Throwable.
		outState.putInt(STATE_STAGE, lastStage);
		outState.putBoolean(STATE_SUCCESS, succeeded);
		if (holdException != null)
			outState.putSerializable(STATE_EXCEPTION, holdException);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onActionSuccessful() {
		// Callbacks can arrive after the view is gone; they are dropped then, but lastStage is
		// still recorded by onActionStageChanged, and success is recorded here.
		succeeded = true;
		if (getView() == null)
			return;

		// Posting to the view's queue makes the panel switch run on the UI thread even if the
		// callback arrives on another thread.
		getView().post(() -> {
			progressLayout.setVisibility(View.GONE);
			errorLayout.setVisibility(View.GONE);
			successLayout.setVisibility(View.VISIBLE);
		});
	}

	@Override
	public void onActionStageChanged(int stage) {
		// The stage is recorded before the view check so that it is still saved when the UI update
		// is dropped.
		lastStage = stage;

		if (getView() == null)
			return;

		getView().post(() -> {
			// -1 is the failure stage and is routed to the error panel with the held exception.
			if (stage == -1) {
				onActionFailed(holdException);
				return;
			}

			progressLayout.setVisibility(View.VISIBLE);
			errorLayout.setVisibility(View.GONE);

			// A stage not listed here leaves the text unchanged but still shows the progress
			// panel.
			switch (stage) {
				case ArubaIoTSSHPermitJoiningClient.ACTION_STAGE_CONNECTING:
					progressLayout.setVisibility(View.VISIBLE);
					errorLayout.setVisibility(View.GONE);
					progressText.setText(getString(R.string.activity_philipshue_joining_joining_progress_start));
					break;
				case ArubaIoTSSHPermitJoiningClient.ACTION_STAGE_AUTHENTICATING:
					progressLayout.setVisibility(View.VISIBLE);
					errorLayout.setVisibility(View.GONE);
					progressText.setText(getString(R.string.activity_philipshue_joining_joining_progress_authenticating));
					break;
				case ArubaIoTSSHPermitJoiningClient.ACTION_STAGE_PERMITTING:
					progressLayout.setVisibility(View.VISIBLE);
					errorLayout.setVisibility(View.GONE);
					progressText.setText(getString(R.string.activity_philipshue_joining_joining_progress_invoked));
					break;
			}
		});
	}

	@Override
	public void onActionFailed(Exception e) {
		// Setting -1 here means a restored bundle replays this failure through
		// onActionStageChanged.
		lastStage = -1;
		holdException = e;

		if (getView() != null) {
			getView().post(() -> {
				progressLayout.setVisibility(View.GONE);
				errorLayout.setVisibility(View.VISIBLE);
				errorTitle.setText(getString(R.string.activity_philipshue_joining_joining_progress_failed));
				errorSubtitle.setText(e.getMessage());
			});
		} else {
			holdException = e;
		}
	}

	@Override
	int getLayoutResource() {
		return R.layout.activity_philipshue_joining_fragments_joining;
	}
}
