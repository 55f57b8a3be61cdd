/*
 * Fragment for the BLE test screen. The user sets a duration, a timeout and an RSSI threshold on
 * sliders, picks a testing beacon, and starts or stops a test through ArubaIoTBLETestingService.
 * Every slider change is written at once to the default shared preferences, and those stored
 * values are read back when the view is built. The fragment observes the service's status, result
 * map, message status and elapsed time, plus the endpoint server's status. Status changes go
 * through updateLayout, which switches the views by test phase. Result changes go through
 * updateLayoutFrequently, which sorts a copy of the results off the main thread and posts it to
 * the list adapter. showGuide drives updateLayout through several phases so that each guided view
 * is on screen when it is pointed out.
 */
package net.bradenor.iotutilities.aruba.northbound.views;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;


import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.slider.Slider;

import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.AdvertiserActivity;
import net.bradenor.iotutilities.aruba.northbound.core.ArubaIoTBLETestingManager;
import net.bradenor.iotutilities.bluetooth.advertising.IBeaconAdvertiserInstance;
import net.bradenor.iotutilities.components.GuideProvider;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.dialogs.main.BLETestingBeaconInfoDialog;
import net.bradenor.iotutilities.dialogs.main.SelectAdvertiserDialog;
import net.bradenor.iotutilities.fragments.main.MainActivityFragment;
import net.bradenor.iotutilities.resources.GuideViewChain;
import net.bradenor.iotutilities.resources.GuideViewHolder;
import net.bradenor.iotutilities.resources.interfaces.DrawableClickListener;
import net.bradenor.iotutilities.resources.interfaces.NoInitialPingObserver;
import net.bradenor.iotutilities.resources.models.SystemEvent;
import net.bradenor.iotutilities.services.ArubaIoTBLETestingService;
import net.bradenor.iotutilities.services.BLEAdvertisingService;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.JavaUtils;
import net.bradenor.iotutilities.utils.ResourceUtils;
import net.bradenor.iotutilities.views.adapters.BLETestingResultListAdapter;
import net.bradenor.iotutilities.views.custom.WrappedLinearLayoutManager;

/**
 * Test screen fragment. It implements the guide interface so the main activity can call showGuide,
 * which temporarily forces the layout into other phases.
 */
public class ArubaIoTBLETestingFragment extends MainActivityFragment implements GuideProvider.GuideProviderInterface {

    RelativeLayout LiveLayout;
    ImageView PhoneView;
    ImageView SocketChannelView;
    LinearLayout StartAlignLayout;
    TextView ErrorResponseView;
    View StartLayout;
    /**
     * Filled from the advertiser interval string array in onViewCreated. No other shown method
     * reads it.
     */
    List<String> frequencyLevels;
    /**
     * Filled from the advertiser power string array in onViewCreated. No other shown method reads
     * it.
     */
    List<String> powerLevels;
    // Beacon
    MaterialCardView SelectedBeaconView;
    ImageView SelectedBeaconIcon;
    TextView SelectedBeaconBody;
    RelativeLayout SelectedBeaconEndIcon;
    // Parameters
    Slider TestDurationSlider;
    TextView TestDurationView;
    Slider TestTimeoutSlider;
    TextView TestTimeoutView;
    Slider TestThresholdSlider;
    TextView TestThresholdView;
    // Refresh layouts
    RelativeLayout SharedLayout;
    Button StartProgressButton;
    Button AbortProgressButton;
    ProgressBar StartProgressIndicator;
    ImageView StartProgressIndicatorDone;
    ImageView StartProgressIndicatorPendingInner;
    ImageView StartProgressIndicatorPendingOuter;
    /**
     * Two pulse animators are loaded from the same animator resource. The end listener on the
     * outer set restarts both sets, which keeps them pulsing in step. onDestroyView sets both to
     * null, and that null is what stops the listener from restarting them.
     */
    private AnimatorSet InnerPendingAnimator;
    private AnimatorSet OuterPendingAnimator;
    RecyclerView SensorRecyclerView;
    /**
     * Receives a freshly sorted list on every refresh through submitUpdate. It is set to null in
     * onDestroyView, along with the other list views.
     */
    BLETestingResultListAdapter SensorRecyclerViewAdapter;
    RecyclerView.LayoutManager SensorRecyclerViewManager;
    LinearLayout SensorRecyclerViewNoDataLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes attachToRoot as false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.activity_main_fragments_bletest, container, false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Start layout
        StartLayout = view.findViewById(R.id.fragments_setuptest_startlayout);

        // Start button
        StartProgressButton = view.findViewById(R.id.fragments_setuptest_startlayout_progressbutton);
        // Makes sure the endpoint server service is started before a test is launched, and only
        // when it is not already available and online. The test itself starts only if
        // BLEAdvertisingService's compatibility check passes. If the check fails, the server may
        // already have been started while no test runs.
        StartProgressButton.setOnClickListener(view1 -> {
            if (!IoTEndpointServerService.instanceAvailableAndOnline())
                IoTEndpointServerService.startService(getContext());
            if (BLEAdvertisingService.checkSystemCompatibility(getContext(), true, getActivity()))
                ArubaIoTBLETestingService.startTesting(getContext());
        });

        // Cancel button: aborts a running test, otherwise resets to idle
        AbortProgressButton = view.findViewById(R.id.fragments_setuptest_startlayout_abortbutton);
        AbortProgressButton.setOnClickListener(view1 -> {
            // The status is read when the button is clicked, so the same button acts as cancel or
            // as reset depending on the current phase. Any status other than running, including
            // failed and done, sends the status override of 0.
            if(ArubaIoTBLETestingService.getStatusLiveData().getValue() == ArubaIoTBLETestingManager.SETUPTEST_RUNNING)
                ArubaIoTBLETestingService.cancelTesting(getContext());
            else
                ArubaIoTBLETestingService.requestStatusOverride(0);
        });

        // Progress layout
        StartProgressIndicator = view.findViewById(R.id.fragments_setuptest_startlayout_progressindicator);
        StartProgressIndicatorDone = view.findViewById(R.id.fragments_setuptest_startlayout_progressindicator_done);
        StartProgressIndicatorPendingInner = view.findViewById(R.id.fragments_setuptest_startlayout_progressindicator_pending_inner);
        StartProgressIndicatorPendingOuter = view.findViewById(R.id.fragments_setuptest_startlayout_progressindicator_pending_outer);

        // Live layout
        LiveLayout = view.findViewById(R.id.fragments_setuptest_livelayout);
        PhoneView = view.findViewById(R.id.fragments_setuptest_livelayout_phoneview);
        PhoneView.setBackgroundResource(R.drawable.ic_setuptest_phone);
        SocketChannelView = view.findViewById(R.id.fragments_setuptest_livelayout_socketchannel);
        ErrorResponseView = view.findViewById(R.id.fragments_setuptest_startlayout_errorresponse);

        // Shared layout
        SharedLayout = view.findViewById(R.id.fragments_setuptest_sharedlayout);
        StartAlignLayout = view.findViewById(R.id.fragments_setuptest_startalign);

        // Parameter: Duration
        TestDurationView = view.findViewById(R.id.fragments_setuptest_startlayout_durationview);
        // Tapping the duration label opens a help dialog. The dialog's only button is OK, and it
        // has no handler, so it just closes the dialog.
        TestDurationView.setOnClickListener(new DrawableClickListener(TestDurationView) {
            @Override
            public void onClick(View view) {
                new MaterialAlertDialogBuilder(getActivity())
                        .setIcon(R.drawable.ic_baseline_help_outline_24)
                        .setTitle(getString(R.string.fragments_bletest_duration_explanation_title))
                        .setMessage(getString(R.string.fragments_bletest_duration_explanation_message))
                        .setPositiveButton(getString(R.string.dialoginterface_action_ok), null)
                        .create().show();
            }
        });
        TestDurationSlider = view.findViewById(R.id.fragments_setuptest_startlayout_durationslider);
        TestDurationSlider.setLabelFormatter(null);
        // Rebuilds the label on every change. Below 100 it shows the float value and a unit
        // suffix; at 100 or above it shows the locale's infinity symbol. For example, 20 gives the
        // label text, then "20.0", then the suffix, while 100 gives the label text followed by the
        // infinity sign. The value is cast to int and stored at once, so programmatic setValue
        // calls are persisted as well.
        TestDurationSlider.addOnChangeListener((slider, value, fromUser) -> {
            TestDurationView.setText(getString(R.string.fragments_bletest_duration) + (value < 100 ? value + getString(R.string.fragments_bletest_duration_valueint) : DecimalFormatSymbols.getInstance().getInfinity()));
            PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putInt(getString(R.string.settings_ble_testing_duration_key), (int) value).apply();
        });
        // Restores the stored duration, or 20 if none is stored. The next line sets the label text
        // directly, so the label is filled whether or not setValue fired the change listener.
        TestDurationSlider.setValue(PreferenceManager.getDefaultSharedPreferences(getContext()).getInt(getString(R.string.settings_ble_testing_duration_key), 20));
        TestDurationView.setText(getString(R.string.fragments_bletest_duration) + (TestDurationSlider.getValue() < 100 ? TestDurationSlider.getValue() + getString(R.string.fragments_bletest_duration_valueint) : DecimalFormatSymbols.getInstance().getInfinity()));

        // Parameter: Timeout
        TestTimeoutView = view.findViewById(R.id.fragments_setuptest_startlayout_timeoutview);
        // Opens the help dialog for the timeout setting, built the same way as the duration one.
        TestTimeoutView.setOnClickListener(new DrawableClickListener(TestDurationView) {
            @Override
            public void onClick(View view) {
                new MaterialAlertDialogBuilder(getActivity())
                        .setIcon(R.drawable.ic_baseline_help_outline_24)
                        .setTitle(getString(R.string.fragments_bletest_timeout_explanation_title))
                        .setMessage(getString(R.string.fragments_bletest_timeout_explanation_message))
                        .setPositiveButton(getString(R.string.dialoginterface_action_ok), null)
                        .create().show();
            }
        });
        TestTimeoutSlider = view.findViewById(R.id.fragments_setuptest_startlayout_timeoutslider);
        TestTimeoutSlider.setLabelFormatter(null);
        // A timeout of 0 is shown as the "none" string instead of a number. Any other value is
        // shown as a float with its unit, for example 10 gives "10.0" and the suffix. Each change
        // is saved to preferences as an int.
        TestTimeoutSlider.addOnChangeListener((slider, value, fromUser) -> {
            TestTimeoutView.setText(getString(R.string.fragments_bletest_timeout) + (value == 0 ? getString(R.string.fragments_bletest_timeout_none) : value + getString(R.string.fragments_bletest_timeout_valueint)));
            PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putInt(getString(R.string.settings_ble_testing_timeout_key), (int) value).apply();
        });
        // Restores the stored timeout, or 10 when nothing is stored. The label is then written
        // explicitly, as it is for duration.
        TestTimeoutSlider.setValue(PreferenceManager.getDefaultSharedPreferences(getContext()).getInt(getString(R.string.settings_ble_testing_timeout_key), 10));
        TestTimeoutView.setText(getString(R.string.fragments_bletest_timeout) + (TestTimeoutSlider.getValue() == 0 ? getString(R.string.fragments_bletest_timeout_none) : TestTimeoutSlider.getValue() + getString(R.string.fragments_bletest_timeout_valueint)));
        // Parameter: Threshold

        TestThresholdView = view.findViewById(R.id.fragments_setuptest_startlayout_thresholdview);
        TestThresholdView.setOnClickListener(new DrawableClickListener(TestThresholdView) {
            @Override
            public void onClick(View view) {
                new MaterialAlertDialogBuilder(getActivity())
                        .setIcon(R.drawable.ic_baseline_help_outline_24)
                        .setTitle(getString(R.string.fragments_bletest_threshold_explanation_title))
                        .setMessage(getString(R.string.fragments_bletest_threshold_explanation_message))
                        .setPositiveButton(getString(R.string.dialoginterface_action_ok), null)
                        .create().show();
            }
        });
        TestThresholdSlider = view.findViewById(R.id.fragments_setuptest_startlayout_thresholdslider);
        TestThresholdSlider.setLabelFormatter(null);
        // The threshold label always shows the number, even when it is negative; for example -100
        // is shown as "-100.0" followed by the suffix. Each change is stored as an int.
        TestThresholdSlider.addOnChangeListener((slider, value, fromUser) -> {
            TestThresholdView.setText(getString(R.string.fragments_bletest_threshold) + value + getString(R.string.fragments_bletest_threshold_valueint));
            PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putInt(getString(R.string.settings_ble_testing_threshold_key), (int) value).apply();
        });
        // Restores the stored threshold, or -100 by default, then writes the label directly.
        TestThresholdSlider.setValue(PreferenceManager.getDefaultSharedPreferences(getContext()).getInt(getString(R.string.settings_ble_testing_threshold_key), -100));
        TestThresholdView.setText(getString(R.string.fragments_bletest_threshold) + TestThresholdSlider.getValue() + getString(R.string.fragments_bletest_threshold_valueint));
        // Parameter: Advertiser view
        powerLevels = Arrays.asList(getResources().getStringArray(R.array.bluetoothadvertiser_powers));
        frequencyLevels = Arrays.asList(getResources().getStringArray(R.array.bluetoothadvertiser_intervals));
        // Beacon view
        SelectedBeaconView = view.findViewById(R.id.fragments_setuptest_startlayout_beaconview);
        // Opens the advertiser picker with the current testing beacon's system ID preselected. If
        // TestingInstance is null it passes -1L instead. When the user picks an advertiser, its
        // system ID becomes the testing beacon and the card is redrawn right away.
        SelectedBeaconView.setOnClickListener(view1 -> {
            SelectAdvertiserDialog.newInstanceSelected(getParentFragmentManager(), getString(R.string.dialog_bletest_chooseadvertiser_pickexisting), instance -> {
                ArubaIoTBLETestingManager.updateTestingBeacon(getContext(), instance.getAdvertiserSystemID());
                updateBeaconViewState();
            }, ArubaIoTBLETestingManager.TestingInstance != null ? ArubaIoTBLETestingManager.getTestingBeacon().getAdvertiserSystemID() : -1L);
        });
        // On long press, creates a new testing beacon if none is set, otherwise opens the current
        // one for editing. It returns true so the long press is consumed.
        SelectedBeaconView.setOnLongClickListener(view1 -> {
            if (ArubaIoTBLETestingManager.getTestingBeacon() == null)
                AdvertiserActivity.createTestingBeacon(getContext());
            else
                AdvertiserActivity.editBeacon(getContext(), ArubaIoTBLETestingManager.getTestingBeacon());
            return true;
        });
        SelectedBeaconEndIcon = view.findViewById(R.id.fragments_setuptest_startlayout_beaconview_endicon_parent);
        // Opens the beacon info dialog. updateBeaconViewState only makes this icon visible when a
        // testing beacon exists.
        SelectedBeaconEndIcon.setOnClickListener(view1 -> {
            BLETestingBeaconInfoDialog.newInstance(getParentFragmentManager());
        });
        SelectedBeaconIcon = view.findViewById(R.id.fragments_setuptest_startlayout_beaconview_icon);
        SelectedBeaconBody = view.findViewById(R.id.fragments_setuptest_startlayout_beaconview_databody);
        // Draws the card once now. The beacon store observer below then redraws it on every store
        // change, so beacons that are added or edited elsewhere show up here.
        updateBeaconViewState();
        BLEAdvertisingService.getBeaconStoreLiveData().observe(getViewLifecycleOwner(), instanceMap -> updateBeaconViewState());

        // Live layout
        // Sensor view
        SensorRecyclerView = view.findViewById(R.id.fragments_setuptest_livelayout_sensorrecyclerview);
        // The adapter is given the RecyclerView itself as well as being set on it. Item animations
        // are turned off, so each submitted list redraws its rows without change animations.
        SensorRecyclerViewAdapter = new BLETestingResultListAdapter(SensorRecyclerView);
        SensorRecyclerView.setAdapter(SensorRecyclerViewAdapter);
        SensorRecyclerViewManager = new WrappedLinearLayoutManager(getContext());
        SensorRecyclerView.setLayoutManager(SensorRecyclerViewManager);
        SensorRecyclerView.setItemAnimator(null);
        SensorRecyclerViewNoDataLayout = view.findViewById(R.id.fragments_setuptest_livelayout_nodatalayout);
        // The status update is posted to the view's message queue and wrapped in
        // JavaUtils.tryNoCatch. If the view is already gone, the update is dropped.
        ArubaIoTBLETestingService.getStatusLiveData().observe(getViewLifecycleOwner(), status -> {
            if (getView() == null) return;
            getView().post(() -> JavaUtils.tryNoCatch(() -> updateLayout(status)));
        });
        // Any change to the result map asks for a refresh. updateLayoutFrequently then ignores it
        // unless the test is running or done.
        ArubaIoTBLETestingService.getResultDatabaseLiveData().observe(getViewLifecycleOwner(), resultMap -> updateLayoutFrequently());
        // Each packet status from the service is passed, through NoInitialPingObserver, to
        // playIncomingPacketAnimation as its success flag.
        ArubaIoTBLETestingService.getMessageStatusLiveData().observe(getViewLifecycleOwner(), new NoInitialPingObserver<>(this::playIncomingPacketAnimation));
        // The emitted seconds value is ignored. updateTimer reads the elapsed time string from the
        // test manager instead.
        ArubaIoTBLETestingService.getTimeElapsedLiveData().observe(getViewLifecycleOwner(), seconds -> updateTimer());

        // A change in the endpoint server's status also triggers a result refresh, under the same
        // running-or-done filter.
        IoTEndpointServerService.getStatusLiveData().observe(getViewLifecycleOwner(), status -> updateLayoutFrequently());

        // Prepare pending view loop
        InnerPendingAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.pulse_animator);
        OuterPendingAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.pulse_animator);
        InnerPendingAnimator.setTarget(StartProgressIndicatorPendingInner);
        OuterPendingAnimator.setTarget(StartProgressIndicatorPendingOuter);
        // Only the outer set has a listener. When it ends, both sets are restarted together, which
        // keeps the two rings in step. The null checks stop the loop once onDestroyView has
        // cleared the fields.
        OuterPendingAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (InnerPendingAnimator != null) InnerPendingAnimator.start();
                if (OuterPendingAnimator != null) OuterPendingAnimator.start();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        // Initial adapter update
        SensorRecyclerViewNoDataLayout.setVisibility(SensorRecyclerViewAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        // Saves the slider values again when the fragment is destroyed. onDestroyView does not
        // clear the three sliders, so their last values can still be read here, after the view is
        // gone.
        PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putInt(getString(R.string.settings_ble_testing_duration_key), (int) TestDurationSlider.getValue()).apply();
        PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putInt(getString(R.string.settings_ble_testing_timeout_key), (int) TestTimeoutSlider.getValue()).apply();
        PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putInt(getString(R.string.settings_ble_testing_threshold_key), (int) TestThresholdSlider.getValue()).apply();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Observers are removed before super.onDestroyView, while getViewLifecycleOwner still
        // returns the owner they were registered with.
        ArubaIoTBLETestingService.getStatusLiveData().removeObservers(getViewLifecycleOwner());
        ArubaIoTBLETestingService.getResultDatabaseLiveData().removeObservers(getViewLifecycleOwner());
        ArubaIoTBLETestingService.getTimeElapsedLiveData().removeObservers(getViewLifecycleOwner());
        ArubaIoTBLETestingService.getMessageStatusLiveData().removeObservers(getViewLifecycleOwner());
        BLEAdvertisingService.getBeaconStoreLiveData().removeObservers(getViewLifecycleOwner());
        IoTEndpointServerService.getStatusLiveData().removeObservers(getViewLifecycleOwner());
        super.onDestroyView();
        // Clears the view references so the fragment does not hold them after its view is
        // destroyed. Late callbacks, such as the pulse loop listener and the packet animation end
        // handlers, check for null for this reason. The sliders, the threshold label and the
        // beacon card views are not cleared here.
        StartLayout = null;
        TestDurationView = null;
        TestTimeoutView = null;
        SharedLayout = null;
        StartProgressButton = null;
        AbortProgressButton = null;
        StartProgressIndicator = null;
        StartProgressIndicatorDone = null;
        StartProgressIndicatorPendingInner = null;
        StartProgressIndicatorPendingOuter = null;
        StartAlignLayout = null;
        LiveLayout = null;
        PhoneView = null;
        SocketChannelView = null;
        SensorRecyclerView = null;
        SensorRecyclerViewAdapter = null;
        SensorRecyclerViewManager = null;
        SensorRecyclerViewNoDataLayout = null;
        InnerPendingAnimator = null;
        OuterPendingAnimator = null;
        ErrorResponseView = null;
    }

    @SuppressLint("SetTextI18n")
    private void updateLayout(int status) {
        // The weight sum is reset to 2 on every call, and each case except idle sets it back to 1.
        // For example, idle keeps 2 while pending, running, done and failed all end at 1. Any
        // exception in the switch is caught and logged with the prefix given here. A status that
        // matches no case changes only the weight sum.
        JavaUtils.tryCatchLog(() -> {
            StartAlignLayout.setWeightSum(2f);
                switch (status) {
                    // Failure changes only colors, the abort button text and the weight sum. It
                    // also shows a toast. Views shown by the previous phase stay as they were, now
                    // tinted with the critical color.
                    case ArubaIoTBLETestingManager.SETUPTEST_FAILED: // Failure
                        AbortProgressButton.setText(getString(R.string.dialoginterface_action_restart));
                        StartProgressIndicatorDone.setVisibility(View.VISIBLE);
                        StartProgressIndicatorDone.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorCritical));
                        StartProgressIndicatorPendingOuter.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorCritical));
                        StartProgressIndicatorPendingInner.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorCritical));
                        StartAlignLayout.setWeightSum(1f);
                        Toast.makeText(getContext(), getString(R.string.fragments_bletest_failed), Toast.LENGTH_SHORT).show();
                        break;
                    // Idle restores the start form and hides the live layout, the error text and
                    // both pulse rings. animateIdleButton then returns the shared block to full
                    // size and its original position, and swaps the start button back in.
                    case ArubaIoTBLETestingManager.SETUPTEST_IDLE: // Idle
                        StartLayout.setVisibility(View.VISIBLE);
                        SharedLayout.setVisibility(View.VISIBLE);
                        StartProgressButton.setVisibility(View.VISIBLE);
                        AbortProgressButton.setVisibility(View.GONE);
                        StartProgressButton.setText(getString(R.string.fragments_bletest_ready));
                        StartProgressButton.setTextSize(30f);
                        StartProgressButton.setClickable(true);
                        StartProgressIndicator.setVisibility(View.INVISIBLE);
                        StartProgressIndicatorDone.setVisibility(View.VISIBLE);
                        TestDurationSlider.setVisibility(View.VISIBLE);
                        TestDurationView.setVisibility(View.VISIBLE);
                        TestTimeoutSlider.setVisibility(View.VISIBLE);
                        TestTimeoutView.setVisibility(View.VISIBLE);
                        StartProgressIndicatorDone.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                        LiveLayout.setVisibility(View.GONE);
                        ErrorResponseView.setVisibility(View.GONE);
                        StartProgressIndicatorPendingOuter.setVisibility(View.GONE);
                        StartProgressIndicatorPendingInner.setVisibility(View.GONE);
                        animateIdleButton();
                        break;
                    // Pending shows both rings in the primary color and starts the pulse loop. The
                    // start button stays visible but stops accepting clicks and shows the waiting
                    // text in a smaller size.
                    case ArubaIoTBLETestingManager.SETUPTEST_PENDING: // Pending
                        StartProgressIndicatorPendingOuter.setVisibility(View.VISIBLE);
                        StartProgressIndicatorPendingOuter.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                        StartProgressIndicatorPendingInner.setVisibility(View.VISIBLE);
                        StartProgressIndicatorPendingInner.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                        StartProgressIndicator.setVisibility(View.GONE);
                        StartProgressIndicatorDone.setVisibility(View.GONE);
                        StartAlignLayout.setWeightSum(1f);
                        StartLayout.setVisibility(View.GONE);
                        SharedLayout.setVisibility(View.VISIBLE);
                        StartProgressButton.setText(getString(R.string.fragments_bletest_pending_waiting));
                        StartProgressButton.setTextSize(16f);
                        StartProgressButton.setClickable(false);
                        InnerPendingAnimator.start();
                        OuterPendingAnimator.start();
                        break;
                    // Running fades in the live layout and shrinks the shared block toward the
                    // edge with animateRunningButton. The no-data hint follows the adapter's
                    // current item count.
                    case ArubaIoTBLETestingManager.SETUPTEST_RUNNING: // Running
                        StartAlignLayout.setWeightSum(1f);
                        StartLayout.setVisibility(View.GONE);
                        SharedLayout.setVisibility(View.VISIBLE);
                        StartProgressButton.setText(getString(R.string.fragments_bletest_pending_waiting));
                        StartProgressButton.setTextSize(16f);
                        StartProgressButton.setClickable(false);
                        StartProgressIndicator.setVisibility(View.VISIBLE);
                        StartProgressIndicatorDone.setVisibility(View.GONE);
                        SensorRecyclerViewNoDataLayout.setVisibility(SensorRecyclerViewAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                        StartProgressIndicatorPendingOuter.setVisibility(View.GONE);
                        StartProgressIndicatorPendingInner.setVisibility(View.GONE);
                        LiveLayout.setVisibility(View.VISIBLE);
                        // The phone background set in onViewCreated is cast to AnimationDrawable
                        // and started. If that drawable is not an AnimationDrawable, the cast
                        // throws and the caught exception is logged.
                        LiveLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fadein));
                        ((AnimationDrawable) PhoneView.getBackground()).start();
                        animateRunningButton();
                        break;
                    // Done tints the indicator and rings in the positive color, stops the phone
                    // animation and keeps the live results on screen. The restart text set here on
                    // the abort button is replaced by updateTimer on the next elapsed-time
                    // emission.
                    case ArubaIoTBLETestingManager.SETUPTEST_DONE: // Completed
                        StartAlignLayout.setWeightSum(1f);
                        StartLayout.setVisibility(View.GONE);
                        SharedLayout.setVisibility(View.VISIBLE);
                        StartProgressIndicator.setVisibility(View.GONE);
                        StartProgressIndicatorDone.setVisibility(View.VISIBLE);
                        StartProgressIndicatorDone.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPositive));
                        StartProgressIndicatorPendingOuter.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPositive));
                        StartProgressIndicatorPendingInner.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPositive));
                        AbortProgressButton.setText(getString(R.string.dialoginterface_action_restart));
                        ((AnimationDrawable) PhoneView.getBackground()).stop();
                        LiveLayout.setVisibility(View.VISIBLE);
                        SensorRecyclerViewNoDataLayout.setVisibility(SensorRecyclerViewAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                        animateRunningButton();
                        break;
                }
        }, "Updating testing layout failed: ");
    }

    @SuppressLint("SetTextI18n")
    private void updateBeaconViewState() {
        // instanceof is false for null, so a missing beacon both disables the start button and
        // selects the placeholder branch. This makes a beacon a precondition for starting a test.
        IBeaconAdvertiserInstance instance = ArubaIoTBLETestingManager.getTestingBeacon();
        StartProgressButton.setEnabled(instance instanceof IBeaconAdvertiserInstance);
        if(instance instanceof IBeaconAdvertiserInstance) {
            SelectedBeaconIcon.setImageResource(R.drawable.ic_apple_ibeacon_black_24dp);
            SelectedBeaconBody.setText(instance.getAdvertiserName());
            SelectedBeaconEndIcon.setVisibility(View.VISIBLE);
        }
        else {
            SelectedBeaconIcon.setImageResource(R.drawable.ic_do_not_disturb_alt_black_24dp);
            SelectedBeaconBody.setText(getString(R.string.fragments_bletest_beacon_null));
            SelectedBeaconEndIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Refreshes only while the status is running or done. Each accepted call starts a new
     * background thread, and that thread posts its result back to the view.
     */
    private void updateLayoutFrequently() {
        // Only refresh results while running or completed
        if (ArubaIoTBLETestingService.getStatusLiveData().getValue() == ArubaIoTBLETestingManager.SETUPTEST_RUNNING || ArubaIoTBLETestingService.getStatusLiveData().getValue() == ArubaIoTBLETestingManager.SETUPTEST_DONE)
            new Thread(() -> {
                try {
                    // Copies the map's values into a new list, sorts them ascending by RSSI and
                    // passes them through deepClone. The reverse on the next line makes the order
                    // strongest first. For example, RSSIs -70, -40 and -55 sort to -70, -55, -40
                    // and are reversed to -40, -55, -70. If the map value is null, the
                    // NullPointerException is caught below and logged as a fetch failure.
                    ArrayList<ArubaIoTBLETestingManager.TelemetryBLETestEntry> workList = ArubaIoTBLETestingManager.TelemetryBLETestEntry.deepClone(new ArrayList<>(ArubaIoTBLETestingService.getResultDatabaseLiveData().getValue().values()).stream().sorted((o1, o2) -> Integer.compare(o1.getData().getInstance().getRssi(), o2.getData().getInstance().getRssi())).collect(Collectors.toCollection(ArrayList::new)));
                    Collections.reverse(workList);
                    // This check runs on the background thread. If the view has gone while
                    // sorting, the result is dropped instead of being posted.
                    if (getView() == null) return;
                    // The adapter update and the no-data toggle run on the UI thread through the
                    // view's post. An empty list shows the no-data layout.
                    getView().post(() -> {
                        try {
                            SensorRecyclerViewAdapter.submitUpdate(workList);
                            SensorRecyclerViewNoDataLayout.setVisibility(workList.size() == 0 ? View.VISIBLE : View.GONE);
                        }
                        catch (Exception e) {
                            IoTUtilitiesApplication.getInstance().getLogger().error("Dispatching test updates failed: " + e.getMessage(), SystemEvent.MessageType.Default);
                        }
                    });
                }
                catch (Exception e) {
                    IoTUtilitiesApplication.getInstance().getLogger().error("Fetching test results failed: " + e.getMessage(), SystemEvent.MessageType.Default);
                }
            }).start();
    }

    @SuppressLint("SetTextI18n")
    private void updateTimer() {
        // Appends the manager's elapsed time string to the abort label. If the service instance is
        // not running, -1 is appended instead.
        AbortProgressButton.setText(getString(R.string.fragments_bletest_abort) + (ArubaIoTBLETestingService.instanceRunning() ? ArubaIoTBLETestingService.getInstance().getTestManager().getElapsedTimeString() : -1));
    }

    /**
     * Animates scale back to 1 and translation back to 0 with the default ObjectAnimator duration.
     * This undoes animateRunningButton from whatever position the shared block is in.
     */
    private void animateIdleButton() {
        ObjectAnimator.ofFloat(SharedLayout, "scaleX", 1).start();
        ObjectAnimator.ofFloat(SharedLayout, "scaleY", 1).start();
        ObjectAnimator.ofFloat(SharedLayout, "translationX", 0).start();
        ObjectAnimator.ofFloat(SharedLayout, "translationY", 0).start();
        StartProgressButton.setVisibility(View.VISIBLE);
        AbortProgressButton.setVisibility(View.GONE);
    }

    private void animateRunningButton() {
        // Shrinks the shared block to half size. The translations move it using the display size
        // and the inner ring's measured size.
        ObjectAnimator.ofFloat(SharedLayout, "scaleX", .5f).start();
        ObjectAnimator.ofFloat(SharedLayout, "scaleY", .5f).start();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            ObjectAnimator.ofFloat(SharedLayout, "translationX", -(ResourceUtils.getDisplayWidth(getActivity().getWindow()) / 2f) + (StartProgressIndicatorPendingInner.getWidth() / 3.75f)).start();
        // In landscape, the block is also shifted left by half the display width and back by a
        // fraction of the inner ring's width. For example, a width of 2000 and a ring width of 375
        // give -1000 + 100 = -900. Vertically it moves down by half the display height less the
        // ring height divided by 2.45. For example, a height of 2000 and a ring height of 490 give
        // 1000 - 200 = 800. In portrait only the vertical move runs.
        ObjectAnimator.ofFloat(SharedLayout, "translationY", (ResourceUtils.getDisplayHeight(getActivity().getWindow()) / 2f) - (StartProgressIndicatorPendingInner.getHeight() / 2.45f)).start();
        StartProgressButton.setVisibility(View.GONE);
        AbortProgressButton.setVisibility(View.VISIBLE);
    }

    /**
     * Draws a short colored bar that slides along the socket channel: accent color on success,
     * critical color on failure. The bar is created 85 by 25 pixels and hidden until laid out. The
     * inner post waits until the bar has its measured size, so that its width and height are known
     * before it is positioned.
     */
    private void playIncomingPacketAnimation(boolean success) {
        LiveLayout.post(() -> {
            try {
                final ImageView incomingPacketView = new ImageView(getContext());
                incomingPacketView.setImageResource(success ? R.color.colorAccent : R.color.colorCritical);
                incomingPacketView.setLayoutParams(new RelativeLayout.LayoutParams(85, 25));
                LiveLayout.addView(incomingPacketView);
                incomingPacketView.setVisibility(View.INVISIBLE);

                incomingPacketView.post(() -> {
                    try {
                        incomingPacketView.requestLayout();
                        // Places the bar at the channel's right end, 7 pixels inside its edge. For
                        // example, a channel at x 100 with width 400 gives a start of 100 + 400 -
                        // (85 + 7) = 408, and the animation below moves it to 107.
                        incomingPacketView.setX(SocketChannelView.getX() + SocketChannelView.getWidth() - (incomingPacketView.getWidth() + 7));
                        incomingPacketView.setY(SocketChannelView.getY() + SocketChannelView.getHeight() / 2f - (incomingPacketView.getHeight() - 2));
                        incomingPacketView.setVisibility(View.VISIBLE);

                        // Slides the bar to the channel's left end over 500 ms. The bar is removed
                        // from the live layout when the animation ends or is cancelled. The null
                        // check covers a view that was torn down in the meantime.
                        ObjectAnimator animator = ObjectAnimator.ofFloat(incomingPacketView, "X", SocketChannelView.getX() + 7);
                        animator.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {
                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                if (LiveLayout != null)
                                    LiveLayout.removeView(incomingPacketView);
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {
                                if (LiveLayout != null)
                                    LiveLayout.removeView(incomingPacketView);
                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {

                            }
                        });
                        animator.setDuration(500);
                        animator.start();
                    }
                    catch(Exception e) {
                        IoTUtilitiesApplication.getInstance().getLogger().error("BLE Testing: Failed to inflate packet animation", SystemEvent.MessageType.Default);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                IoTUtilitiesApplication.getInstance().getLogger().error("BLE Testing: Failed to inflate packet animation", SystemEvent.MessageType.Default);
            }
        });
    }

    @Override
    public int getMenuID() {
        // Toolbar menu resource used while this fragment is shown.
        return R.menu.activity_main_universal_toolbar;
    }

    @Override
    public int getDrawerID() {
        // Navigation drawer item linked to this fragment.
        return R.id.activity_main_drawer_server_bletest;
    }

    @Override
    public void showGuide(GuideViewChain.ChainListener optionalListener) {
        // The guide is refused while the testing service instance runs. Otherwise it runs three
        // chained guides and forces updateLayout to status codes 0, 1 and 2 in turn, so that each
        // highlighted view is visible. Dismissing any stage redraws the layout from the service's
        // real status. After the last stage, the adapter's own guide runs and then restores the
        // real status the same way.
        if (ArubaIoTBLETestingService.instanceRunning())
            Toast.makeText(getContext(), getString(R.string.guide_activity_main_bletesting_error_running), Toast.LENGTH_LONG).show();
        else
            getView().post(() -> {
                updateLayout(0);
                GuideViewChain.newInstance(getContext(), DataUtils.asArrayList(new GuideViewHolder[]{
                        GuideProvider.createGuideViewChainHolder(TestDurationSlider, getString(R.string.guide_activity_main_bletesting_durationslider_title), getString(R.string.guide_activity_main_bletesting_durationslider_description)),
                        GuideProvider.createGuideViewChainHolder(TestTimeoutSlider, getString(R.string.guide_activity_main_bletesting_timeoutslider_title), getString(R.string.guide_activity_main_bletesting_timeoutslider_description)),
                        GuideProvider.createGuideViewChainHolder(TestThresholdSlider, getString(R.string.guide_activity_main_bletesting_thresholdslider_title), getString(R.string.guide_activity_main_bletesting_thresholdslider_description)),
                        GuideProvider.createGuideViewChainHolder(SelectedBeaconView, getString(R.string.guide_activity_main_bletesting_beaconview_title), getString(R.string.guide_activity_main_bletesting_beaconview_description)),
                        GuideProvider.createGuideViewChainHolder(StartProgressIndicatorPendingOuter, getString(R.string.guide_activity_main_bletesting_startbutton_title), getString(R.string.guide_activity_main_bletesting_startbutton_description))
                }), false).withChainListener(new GuideViewChain.ChainListener() {
                    @Override
                    public void onFinish() {
                        // The second stage forces status code 1 before pointing at the pulse
                        // rings.
                        updateLayout(1);
                        GuideViewChain.newInstance(getContext(), DataUtils.asArrayList(new GuideViewHolder[]{
                                GuideProvider.createGuideViewChainHolder(StartProgressIndicatorPendingOuter, getString(R.string.guide_activity_main_bletesting_pendingview_title), getString(R.string.guide_activity_main_bletesting_pendingview_description))
                        }), false).withChainListener(new GuideViewChain.ChainListener() {
                            @Override
                            public void onFinish() {
                                // The third stage forces status code 2 before pointing at the
                                // socket channel and the abort button.
                                updateLayout(2);
                                GuideViewChain.newInstance(getContext(), DataUtils.asArrayList(new GuideViewHolder[]{
                                        GuideProvider.createGuideViewChainHolder(SocketChannelView, getString(R.string.guide_activity_main_bletesting_livelayout_title), getString(R.string.guide_activity_main_bletesting_livelayout_description)),
                                        GuideProvider.createGuideViewChainHolder(AbortProgressButton, getString(R.string.guide_activity_main_bletesting_timerbutton_title), getString(R.string.guide_activity_main_bletesting_timerbutton_description))
                                }), false).withChainListener(new GuideViewChain.ChainFinishedListener(() -> {
                                    SensorRecyclerViewAdapter.showGuide(new GuideViewChain.ChainFinishedListener(() -> updateLayout(ArubaIoTBLETestingService.getStatusLiveData().getValue())));
                                })).invoke();
                            }

                            @Override
                            public void onDismiss() {
                                updateLayout(ArubaIoTBLETestingService.getStatusLiveData().getValue());
                            }
                        }).invoke();
                    }

                    @Override
                    public void onDismiss() {
                        updateLayout(ArubaIoTBLETestingService.getStatusLiveData().getValue());
                    }
                }).invoke();
            });
    }

}
