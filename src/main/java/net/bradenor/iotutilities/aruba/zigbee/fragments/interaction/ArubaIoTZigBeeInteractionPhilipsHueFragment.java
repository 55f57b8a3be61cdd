/*
 * Drives the Hue lamp control screen for a ZigBee device. It builds a PhilipsHueUIController that
 * reports user actions back to this fragment, and forwards those actions to the interaction
 * controller held by the host activity. The controller's LiveData values are mirrored back into
 * the UI. A repeating AdvancedCountDownTimer calls fetchAllValues at the auto-fetch interval, and
 * it is started or stopped as the auto-fetch settings and the connection state change. UI state is
 * saved into the interaction controller in onDestroyView and restored on the next onViewCreated.
 */
package net.bradenor.iotutilities.aruba.zigbee.fragments.interaction;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.ZigBeeInteractionActivity;
import net.bradenor.iotutilities.aruba.thirdparty.PhilipsHueUIController;
import net.bradenor.iotutilities.aruba.zigbee.thirdparty.ArubaIoTZigBeePhilipsHueInteractionController;
import net.bradenor.iotutilities.components.GuideProvider;
import net.bradenor.iotutilities.dialogs.builder.TimeDialogBuilder;
import net.bradenor.iotutilities.resources.AdvancedCountDownTimer;
import net.bradenor.iotutilities.resources.GuideViewChain;
import net.bradenor.iotutilities.resources.interfaces.NoInitialPingObserver;
import net.bradenor.iotutilities.thirdparty.HueAnimation;
import net.bradenor.iotutilities.views.compound.GradientButton;

public class ArubaIoTZigBeeInteractionPhilipsHueFragment extends ArubaIoTZigBeeInteractionFragment
        implements PhilipsHueUIController.ControllerInterface, GuideProvider.GuideProviderInterface {

    PhilipsHueUIController philipsController;

    /**
     * Identify length in seconds: it is passed to identifyHueLamp and multiplied by 1000 for the
     * button lockout, so 3 gives a 3000 ms lock.
     */
    private final int IDENTIFY_DURATION = 3;
    /**
     * Timer that triggers periodic fetches; it is created in onViewCreated and is null again after
     * onDestroyView.
     */
    AdvancedCountDownTimer fetchingTimer;
    CountDownTimer identifyTimer;

    GradientButton HueIdentifyButton;
    GradientButton HueAutoUpdateButton;

    @Override
    int getLayoutResource() {
        return R.layout.fragments_third_party_interaction_philips_hue;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        /**
         * Initialize the UI controller for the view
         */

        philipsController = new PhilipsHueUIController(this, view, this);
        philipsController.initialize();
        if (getInteractionController().hasSavedInstanceState()) {
            /**
             * Restore the previously saved UI state if theres any
             * If you want to restore the state, please return true when calling hasSavedInstanceState
             * and pass the other method's returned value to restoreInstanceState.
             * You should restore the state as early as possible
             */

            philipsController.restoreInstanceState(getInteractionController().restoreInstanceState());
        }


        /**
         * Set up the identify Button by using a GradientButton
         */
        HueIdentifyButton = view.findViewById(R.id.fragments_interaction_philipshue_secondaryactionbutton);
        HueIdentifyButton.setVisibility(View.VISIBLE);
        // The listener reads identifyTimer, which is only assigned further down in this method; a
        // click can only be dispatched after onViewCreated returns, so the timer exists by then.
        HueIdentifyButton.setOnClickListener(click -> {
            getInteractionController().identifyHueLamp(getContext(), IDENTIFY_DURATION);
            // The button is disabled at once rather than on the timer's first tick, so a quick
            // second tap is not accepted.
            HueIdentifyButton.setEnabled(false);
            identifyTimer.start();
        });

        /**
         * Set up the AutoFetch Button by using a GradientButton
         */
        HueAutoUpdateButton = view.findViewById(R.id.fragments_interaction_philipshue_primaryactionbutton);
        HueAutoUpdateButton.setVisibility(View.VISIBLE);
        HueAutoUpdateButton.setOnClickListener(click -> {
            /**
             * Show a TimeDialog to change the auto fetch interval. Additionally you can toggle the value on/off
             */
            (new TimeDialogBuilder(getActivity())).setTitle(getString(R.string.bleconnect_interaction_philipshue_autofetch_title))
                    .setAddButtonStep(5).setRemoveButtonStep(5)
                    .setUpperBounds(600).setLowerBounds(1)
                    .setDisableable(true)
                    .setRetrievalInterface(new TimeDialogBuilder.TimeRetrievalInterface() {
                        @Override
                        public int getCurrentTime() {
                            // Integer division turns milliseconds into seconds, e.g. 2500 ms is
                            // shown as 2.
                            return getInteractionController().getAutoFetchTimeoutLiveData().getValue() / 1000;
                        }

                        @Override
                        public boolean isValueEnabled() {
                            return getInteractionController().getAutoFetchEnabledLiveData().getValue();
                        }
                    })
                    .setSubmittedListener((value, enabled) -> {
                        // Seconds are converted back to milliseconds, e.g. 30 becomes 30000.
                        getInteractionController().setAutoFetchingTimeout(value * 1000);
                        getInteractionController().setAutoFetchingEnabled(enabled);
                    })
                    .build().show();
        });

        /**
         * Register the view to the global highlighter view.
         * The global highlighter view allows to "blockade" the current view in order to highlight another one
         */
        philipsController.setHighlighterView(requireInteractionActivity().getHighlighterView());

        /**
         * This timer makes sure, that the identify button can't be spammed, while it's working
         */
        identifyTimer = new CountDownTimer(IDENTIFY_DURATION * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                HueIdentifyButton.setEnabled(false);
                HueIdentifyButton.setClickable(false);
                HueIdentifyButton.highlightIcon(500);
            }

            @Override
            public void onFinish() {
                HueIdentifyButton.setEnabled(true);
                HueIdentifyButton.setClickable(true);
                this.cancel();
            }
        };


        /**
         * Periodically fetch all values of the current lamp
         */
        fetchingTimer = new AdvancedCountDownTimer(Long.MAX_VALUE, getInteractionController().getAutoFetchingTimeout(), this::fetchAllValues, true);
        if (getInteractionController().isAutoFetchingEnabled()) {
            fetchingTimer.start();
        }

        // Every observer below is tied to the view lifecycle owner, so callbacks stop once the
        // view is destroyed.
        if (getActivity() != null && getInteractionController() != null) {
            /**
             * Observe the interaction controllers and their live data interfaces
             * Editing the UI based on their changes.
             */

            getInteractionController().getStateChangedLiveData().observe(getViewLifecycleOwner(),
                    new NoInitialPingObserver<>(philipsController::setState));

            getInteractionController().getBrightnessChangedLiveData().observe(getViewLifecycleOwner(),
                    new NoInitialPingObserver<>(philipsController::setBrightness));

            getInteractionController().getColorChangedLiveData().observe(getViewLifecycleOwner(),
                    new NoInitialPingObserver<>(philipsController::setColor));

            getInteractionController().getColorTemperatureChangedLiveData().observe(getViewLifecycleOwner(),
                    new NoInitialPingObserver<>(philipsController::setColorTemperature));

            getInteractionController().getAnimatingLiveData().observe(getViewLifecycleOwner(),
                    philipsController::setIsAnimating);

            getInteractionController().getFetchingLiveData().observe(getViewLifecycleOwner(),
                    new NoInitialPingObserver<>(philipsController::setIsFetching));

            // A new timeout rebuilds the timer with that interval and restarts it only if
            // auto-fetch is enabled; because LiveData hands its current value to a newly active
            // observer, this can also run once just after the view starts.
            getInteractionController().getAutoFetchTimeoutLiveData().observe(getViewLifecycleOwner(), autofetchTimeout -> {
                fetchingTimer.reinitialize(Long.MAX_VALUE, autofetchTimeout, true, true);
                if (getInteractionController().isAutoFetchingEnabled()) {
                    fetchingTimer.start();
                }
            });

            getInteractionController().getAutoFetchEnabledLiveData().observe(getViewLifecycleOwner(), autofetchEnabled -> {
                // The timer is only started or cancelled when the flag disagrees with its running
                // state, so a running timer is never started twice.
                if (autofetchEnabled && !fetchingTimer.isRunning()) {
                    fetchingTimer.start();
                } else if (!autofetchEnabled && fetchingTimer.isRunning()) {
                    fetchingTimer.cancel();
                }
            });

            requireInteractionActivity().getConnectionAvailableLiveData().observe(getViewLifecycleOwner(), connectionValue -> {
                // A restored connection resumes fetching only when auto-fetch is enabled, while a
                // lost connection stops the timer in every case.
                if (connectionValue && !fetchingTimer.isRunning() && getInteractionController().isAutoFetchingEnabled()) {
                    fetchingTimer.start();
                } else if (!connectionValue && fetchingTimer.isRunning()) {
                    fetchingTimer.cancel();
                }
            });
        }
    }

    /**
     * Saves the state of the UI, so it can be restored in onViewCreated
     */
    @Override
    public void onDestroyView() {
        // The UI state must be read before philipsController is destroyed and cleared below,
        // because the state comes from it.
        getInteractionController().saveInstanceState(philipsController.generateSavedInstanceState());
        philipsController.destroy();
        philipsController = null;

        if (fetchingTimer != null) {
            fetchingTimer.cancel();
        }
        fetchingTimer = null;

        if (identifyTimer != null) {
            identifyTimer.cancel();
        }
        identifyTimer = null;

        // Observers are only removed when the activity's device controller is the Hue type, since
        // getInteractionController casts to that type.
        if (requireInteractionActivity().getDeviceController() instanceof ArubaIoTZigBeePhilipsHueInteractionController) {
            getInteractionController().getStateChangedLiveData().removeObservers(getViewLifecycleOwner());
            getInteractionController().getBrightnessChangedLiveData().removeObservers(getViewLifecycleOwner());
            getInteractionController().getColorChangedLiveData().removeObservers(getViewLifecycleOwner());
            getInteractionController().getColorTemperatureChangedLiveData().removeObservers(getViewLifecycleOwner());
            getInteractionController().getAnimatingLiveData().removeObservers(getViewLifecycleOwner());
            getInteractionController().getFetchingLiveData().removeObservers(getViewLifecycleOwner());
            getInteractionController().getAutoFetchEnabledLiveData().removeObservers(getViewLifecycleOwner());
            getInteractionController().getAutoFetchTimeoutLiveData().removeObservers(getViewLifecycleOwner());
            requireInteractionActivity().getConnectionAvailableLiveData().removeObservers(getViewLifecycleOwner());
        }
        super.onDestroyView();
    }

    /**
     * This screen reports that the lamp supports neither renaming nor factory reset, so the
     * matching request handlers below are empty, while manual fetching is allowed.
     */
    @Override
    public boolean canConfigureName() {
        return false;
    }

    @Override
    public boolean canFactoryReset() {
        return false;
    }

    @Override
    public boolean canFetchManually() {
        return true;
    }

    @Override
    public void onNameUpdateRequested(String name) {

    }

    @Override
    public void onFactoryResetRequested() {

    }

    /**
     * React to the user's interaction with the UI
     */

    /**
     * Toggle the light's state
     */
    @Override
    public void onStateSwitchChanged(boolean turnOn) {
        // true asks the controller to switch the lamp on, false to switch it off.
        if (turnOn) {
            getInteractionController().enableHue(getContext());
        } else {
            getInteractionController().disableHue(getContext());
        }
    }

    /**
     * Change the brightness of the light
     */
    @Override
    public void onBrightnessSliderChanged(int sliderValue) {
        getInteractionController().setHueBrightness(getContext(), sliderValue);
    }

    /**
     * Change the light's temperature
     */
    @Override
    public void onTemperatureSliderChanged(int sliderValue) {
        getInteractionController().setHueColorTemperature(getContext(), sliderValue);
    }

    /**
     * Change the color of the light
     */
    @Override
    public void onColorSelected(int[] colors) {
        getInteractionController().setHueColor(getContext(), colors);
        // The array is read as alpha, red, green, blue, as Color.argb expects, so it needs at
        // least four entries; the UI colour is set right away instead of waiting for the
        // controller's colour LiveData.
        philipsController.setColor(Color.argb(colors[0], colors[1], colors[2], colors[3]));
    }


    /**
     * Start, stop or change the current animation
     */
    @Override
    public void onAnimationSelected(HueAnimation animation) {
        // A null animation means stop whatever animation is playing.
        if (animation != null) {
            getInteractionController().playAnimation(getContext(), animation);
        } else {
            getInteractionController().stopAnimation();
        }
    }

    /**
     * Fetch all values of the connected lamp and update the UI
     */
    @Override
    public void fetchAllValues() {
        // A fetch is only sent while the fragment is attached, a device controller exists and the
        // activity reports the device as reachable.
        if (getActivity() != null && requireInteractionActivity().getDeviceController() != null
                && ZigBeeInteractionActivity.connectionAvailable(requireInteractionActivity().getDeviceInstance())) {
            getInteractionController().fetchValues(getContext());
        } else {
            getInteractionController().getLogger().error("Fetching all values failed: Connection is offline");
            // The fetching indicator is cleared here, so a failed attempt does not leave the UI
            // stuck in its fetching state.
            philipsController.setIsFetching(false);
        }
    }

    private ArubaIoTZigBeePhilipsHueInteractionController getInteractionController() {
        // Returns null when the activity has no device controller, and throws ClassCastException
        // when the controller is of another type.
        return (ArubaIoTZigBeePhilipsHueInteractionController) requireInteractionActivity().getDeviceController();
    }

    /**
     * Offers the possibility to show a guide in order to explain the usage for the new user.
     */
    @Override
    public void showGuide(GuideViewChain.ChainListener optionalListener) {
        // This delegates to the UI controller, so it needs onViewCreated to have run first.
        philipsController.showGuide(optionalListener);
    }

}
