/*
 * Runs the Bluetooth reset step for the target lamp. The fragment registers as the reset manager's
 * callback and watches two LiveData sources. The manager's stage data drives the status text and
 * progress bar, and the app-wide BLE scan data gives the target's signal strength. Buttons pass
 * straight to the manager: retry restarts it, start now skips transmission analysis, blink
 * identifies the lamp and abort cancels. The slide control completes the procedure once the ready
 * stage shows it. On success it moves to the done screen and creates a profile. On failure it
 * shows the error panel or moves to the unsupported or retry screen, depending on the error type.
 */
package net.bradenor.iotutilities.aruba.zigbee.thirdparty.joining.fragments;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.ncorti.slidetoact.SlideToActView;

import java.util.Map;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.zigbee.thirdparty.joining.ArubaIoTPhilipsHueBLEResetManager;
import net.bradenor.iotutilities.bluetooth.scanning.BLEDevice;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;

public class PhilipsHueJoiningActivityResetFragment extends PhilipsHueJoiningActivityFragment implements ArubaIoTPhilipsHueBLEResetManager.ResetManagerCallback {
	LinearLayout liveLayout;

	LinearLayout errorLayout;
	TextView errorTitleView, errorSubtitleView;

	ImageView leftArrow;
	ImageView rightArrow;
	/**
	 * Pulse animations for the two arrows. They are started once in onViewCreated and never
	 * stopped here.
	 */
	AnimatorSet leftPendingAnimator, rightPendingAnimator;

	TextView transmissionStrengthView;
	TextView statusView;
	LinearLayout statusLayout;
	ProgressBar pendingBar;

	MaterialButton retryButton;

	LinearLayout readyLayout;
	SlideToActView confirmationButton;
	MaterialButton blinkButton;
	MaterialButton readyAbortButton;

	MaterialButton startNowButton;
	MaterialButton liveAbortButton;

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The success and failure callbacks come through this registration; stage changes come
		// through LiveData instead.
		requireJoiningActivity().attachResetManagerCallback(this);

		liveLayout = view.findViewById(R.id.activity_philipshue_joining_fragments_reset_livelayout);
		liveLayout.setVisibility(View.VISIBLE);

		errorLayout = view.findViewById(R.id.activity_philipshue_joining_fragments_reset_errorlayout);
		errorLayout.setVisibility(View.GONE);
		errorTitleView = view.findViewById(R.id.activity_philipshue_joining_fragments_reset_errortitle);
		errorSubtitleView = view.findViewById(R.id.activity_philipshue_joining_fragments_reset_errorsubtitle);

		leftArrow = view.findViewById(R.id.activity_philipshue_joining_fragments_reset_leftarrow);
		// loadAnimator returns a plain Animator, so the cast needs the animator resource's root to
		// be a set.
		leftPendingAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.left_pulse_animator);
		leftPendingAnimator.setTarget(leftArrow);
		leftPendingAnimator.start();

		rightArrow = view.findViewById(R.id.activity_philipshue_joining_fragments_reset_rightarrow);
		rightPendingAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.right_pulse_animator);
		rightPendingAnimator.setTarget(rightArrow);
		rightPendingAnimator.start();

		transmissionStrengthView = view.findViewById(R.id.activity_philipshue_joining_fragments_reset_rssiview);

		statusView = view.findViewById(R.id.activity_philipshue_joining_fragments_reset_statustext);
		statusLayout = view.findViewById(R.id.activity_philipshue_joining_fragments_reset_statusparent);
		pendingBar = view.findViewById(R.id.activity_philipshue_joining_fragments_reset_progressbar);

		retryButton = view.findViewById(R.id.activity_philipshue_joining_fragments_reset_retrybutton);
		// Retry restarts the manager with the application context and goes back to the live panel.
		// The following status text comes from the stage LiveData.
		retryButton.setOnClickListener(i -> {
			requireJoiningActivity().getBLEResetManager().start(getContext().getApplicationContext());
			errorLayout.setVisibility(View.GONE);
			liveLayout.setVisibility(View.VISIBLE);
		});

		readyLayout = view.findViewById(R.id.activity_philipshue_joining_fragments_reset_readylayout);

		confirmationButton = view.findViewById(R.id.activity_philipshue_joining_fragments_reset_confirmbutton);
		// The slide is hidden right after completing, so completeProcedure cannot be sent twice.
		// The STAGE_READY case makes it visible again.
		confirmationButton.setOnSlideCompleteListener(i -> {
			requireJoiningActivity().getBLEResetManager().completeProcedure(getContext().getApplicationContext());
			confirmationButton.setVisibility(View.GONE);
		});

		blinkButton = view.findViewById(R.id.activity_philipshue_joining_fragments_reset_blinkbutton);
		blinkButton.setOnClickListener(i -> requireJoiningActivity().getBLEResetManager().identifyLamp());

		readyAbortButton = view.findViewById(R.id.activity_philipshue_joining_fragments_reset_abortbutton);
		readyAbortButton.setOnClickListener(i -> requireJoiningActivity().getBLEResetManager().cancelProcedure(getContext().getApplicationContext()));

		startNowButton = view.findViewById(R.id.activity_philipshue_joining_fragments_reset_startbutton);
		startNowButton.setOnClickListener(i -> requireJoiningActivity().getBLEResetManager().skipTransmissionAnalysis(getContext().getApplicationContext()));

		// Every scan update re-reads the whole device map in updateRSSI; the map passed in is not
		// used.
		IoTUtilitiesApplication.getInstance().getBluetoothDataProcessor().getBLELiveData().observe(getViewLifecycleOwner(), dataMap -> {
			updateRSSI();
		});

		// Tied to the view lifecycle, so stage updates stop when the view is destroyed.
		requireJoiningActivity().getBLEResetManager().getStageLiveData().observe(getViewLifecycleOwner(), this::onStageChanged);
	}

	@Override
	public void onProcedureSucceeded(String localName, String zigbeeAddress) {
		// The done screen later reads the current ZigBee address from this same reset manager.
		requireJoiningActivity().navigate(PhilipsHueJoiningActivityDoneFragment.class);
		requireJoiningActivity().createProfile(localName, zigbeeAddress);
	}

	@Override
	public void onProcedureFailed(Exception cause, ArubaIoTPhilipsHueBLEResetManager.ErrorType type) {
		// With no view the failure is dropped; unlike the joining screen, nothing is kept for
		// later.
		if (getView() == null)
			return;

		getView().post(() -> {
			// getString and navigate can throw once the fragment is no longer attached, and the
			// catch drops the update in that case.
			try {
				switch (type) {
					case Generic:
						// Both live panels are hidden; the retry button in the error panel
						// restarts the manager and brings the live panel back.
						liveLayout.setVisibility(View.GONE);
						readyLayout.setVisibility(View.GONE);
						errorLayout.setVisibility(View.VISIBLE);
						errorTitleView.setText(getString(R.string.activity_philipshue_joining_reset_progress_failed));
						errorSubtitleView.setText(cause.getMessage());
						break;
					case Unsupported:
						requireJoiningActivity().navigate(PhilipsHueJoiningActivityUnsupportedFragment.class);
						break;
					case AttemptsExceeded:
						requireJoiningActivity().navigate(PhilipsHueJoiningActivityResetRetryFragment.class);
						break;
				}
			} catch (Exception ignored) {
				// illegal fragment state
			}
		});
	}

	/**
	 * @param stage The current reset stage.
	 * @see ArubaIoTPhilipsHueBLEResetManager#getStageLiveData()
	 */
	public void onStageChanged(int stage) {
		if (getView() == null)
			return;

		getView().post(() -> {
			try {
				// The progress bar hides only in the idle and ready stages, where a button needs
				// pressing. Start now shows only in idle.
				pendingBar.setVisibility(stage == ArubaIoTPhilipsHueBLEResetManager.STAGE_READY ||
						stage == ArubaIoTPhilipsHueBLEResetManager.STAGE_IDLE ? View.GONE : View.VISIBLE);
				startNowButton.setVisibility(stage == ArubaIoTPhilipsHueBLEResetManager.STAGE_IDLE ? View.VISIBLE : View.GONE);
				switch (stage) {
					case ArubaIoTPhilipsHueBLEResetManager.STAGE_IDLE:
						statusView.setText(getString(R.string.activity_philipshue_joining_reset_progress_idle));
						break;
					case ArubaIoTPhilipsHueBLEResetManager.STAGE_CONNECTING:
						statusView.setText(getString(R.string.activity_philipshue_joining_reset_progress_connecting));
						break;
					case ArubaIoTPhilipsHueBLEResetManager.STAGE_AUTHENTICATING:
						statusView.setText(getString(R.string.activity_philipshue_joining_reset_progress_authenticating));
						break;
					case ArubaIoTPhilipsHueBLEResetManager.STAGE_BONDING:
						statusView.setText(getString(R.string.activity_philipshue_joining_reset_progress_bonding));
						break;
					case ArubaIoTPhilipsHueBLEResetManager.STAGE_PREPARING:
						statusView.setText(getString(R.string.activity_philipshue_joining_reset_progress_preparing_reset));
						break;
					// Ready also clears an error panel left from an earlier generic failure and
					// shows the slide again.
					case ArubaIoTPhilipsHueBLEResetManager.STAGE_READY:
						statusView.setText(getString(R.string.activity_philipshue_joining_reset_progress_ready));
						errorLayout.setVisibility(View.GONE);
						liveLayout.setVisibility(View.VISIBLE);
						readyLayout.setVisibility(View.VISIBLE);
						confirmationButton.setVisibility(View.VISIBLE);
						break;
					case ArubaIoTPhilipsHueBLEResetManager.STAGE_RESETTING:
						statusView.setText(getString(R.string.activity_philipshue_joining_reset_progress_resetting));
						break;
					case ArubaIoTPhilipsHueBLEResetManager.STAGE_RETRYING:
						// The remaining time is divided by 1000 into whole seconds, truncating.
						// For example, 4500 becomes 4, which picks the plural form and fills the
						// text.
						int remaining = (int) requireJoiningActivity().getBLEResetManager().getRemainingUntilRestart();
						int remainingSeconds = remaining / 1000;
						statusView.setText(getResources().getQuantityString(R.plurals.activity_philipshue_joining_reset_progress_retrying, remainingSeconds, remainingSeconds));
						break;
				}
			} catch (Exception ignored) {
				// illegal fragment state
			}
		});
	}

	@Override
	public void onDestroyView() {
		// getViewLifecycleOwner is still valid here, before super, so the BLE observers added in
		// onViewCreated are removed directly.
		IoTUtilitiesApplication.getInstance().getBluetoothDataProcessor().getBLELiveData().removeObservers(getViewLifecycleOwner());
		super.onDestroyView();
	}

	@Override
	int getLayoutResource() {
		return R.layout.activity_philipshue_joining_fragments_reset;
	}

	/**
	 * Looks up the target address in the latest scan map; nothing changes while the device is
	 * absent. The thresholds are strict: -65 is positive, -70 and -80 are neutral, and -85 or
	 * lower is critical.
	 */
	private void updateRSSI() {
		Map<String, BLEDevice> bleDevices = IoTUtilitiesApplication.getInstance().getBluetoothDataProcessor().getBLELiveData().getValue();
		BLEDevice bleDevice = bleDevices.get(requireJoiningActivity().getTargetDeviceAddress());

		if (bleDevice != null) {
			int rssiDbm = bleDevice.getScanResult().getRssi();
			transmissionStrengthView.setText(rssiDbm + "dBm");
			transmissionStrengthView.setTextColor(ContextCompat.getColor(getContext(),
					rssiDbm > -70 ? R.color.colorPositive :
					rssiDbm > -85 ? R.color.colorNeutral : R.color.colorCritical));
		}
	}
}
