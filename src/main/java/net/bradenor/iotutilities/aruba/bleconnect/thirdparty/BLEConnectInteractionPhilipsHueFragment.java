/*
 * Fragment showing the lamp controls for a Hue session. It builds a PhilipsHueUIController, then
 * observes the session controller's state, animation, brightness, color and color-temperature
 * LiveData and feeds each value to the matching UI setter. User actions come back through the
 * ControllerInterface callbacks and are passed to the session controller with the current context.
 * onDestroyView removes those observers and destroys the UI controller, so afterOnViewCreated must
 * have run before it.
 */
package net.bradenor.iotutilities.aruba.bleconnect.thirdparty;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.bleconnect.fragments.session.BLEConnectSessionBaseFragment;
import net.bradenor.iotutilities.aruba.thirdparty.PhilipsHueUIController;
import net.bradenor.iotutilities.thirdparty.HueAnimation;

public class BLEConnectInteractionPhilipsHueFragment extends BLEConnectSessionBaseFragment implements PhilipsHueUIController.ControllerInterface {
    /**
     * Handed to the base fragment for the highlighter panel: the top offset is -106 and the bottom
     * offset is 138.
     */
    private static final int HIGHLIGHTER_OFFSET_TOP = -110 + 4;
    private static final int HIGHLIGHTER_OFFSET_BOTTOM = 135 + 3;
    /**
     * Created in afterOnViewCreated and set to null in onDestroyView, so it exists only while the
     * view does.
     */
    PhilipsHueUIController philipsController;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragments_third_party_interaction_philips_hue, viewGroup, false);
    }

    @Override
    public void afterOnViewCreated(View view, Bundle savedInstanceState) {
        this.philipsController = new PhilipsHueUIController(this, view, this);
        // Initialized before any observer is attached, so values delivered by the LiveData reach a
        // UI that is already set up.
        this.philipsController.initialize();

        // Without a session or controller, the UI is shown but never bound. Observing with the
        // view lifecycle owner ties each observer to this view rather than to the fragment.
        if (this.getSessionInstance() != null && this.getSessionController() != null) {
            getSessionController().getStateLiveData().observe(this.getViewLifecycleOwner(), this.philipsController::setState);
            getSessionController().getAnimatingLiveData().observe(this.getViewLifecycleOwner(), this.philipsController::setIsAnimating);
            getSessionController().getBrightnessLiveData().observe(this.getViewLifecycleOwner(), this.philipsController::setBrightness);
            getSessionController().getColorLiveData().observe(this.getViewLifecycleOwner(), this.philipsController::setColor);
            getSessionController().getColorTemperatureLiveData().observe(this.getViewLifecycleOwner(), this.philipsController::setColorTemperature);
        }
    }

    @Override
    public int getCustomHighlighterViewPanelOffsetTop() {
        return HIGHLIGHTER_OFFSET_TOP;
    }

    @Override
    public int getCustomHighlighterViewPanelOffsetBottom() {
        return HIGHLIGHTER_OFFSET_BOTTOM;
    }

    /**
     * Values arrive through the observed LiveData, so manual fetching is turned off and
     * updateInstance has nothing to do.
     */
    @Override
    public boolean canFetchManually() {
        return false;
    }

    @Override
    public void updateInstance() {
    }

    @Override
    public void onStateSwitchChanged(boolean newState) {
        // Each callback below ignores input when no controller is attached.
        if (this.getSessionController() == null) return;
        if (newState) {
            this.getSessionController().enableHue(this.getContext());
        } else {
            this.getSessionController().disableHue(this.getContext());
        }
    }

    @Override
    public void onChangeInterfaceState(boolean disabled) {
        // Stops the user from swiping the parent pager while the controls report that they are
        // disabled, and re-enables swiping when they are enabled.
        this.requireConnectFragment().ConnectViewPager.setUserInputEnabled(!disabled);
    }

    @Override
    public void onBrightnessSliderChanged(int newValue) {
        if (this.getSessionController() == null) return;
        this.getSessionController().setHueBrightness(this.getContext(), newValue);
    }

    @Override
    public void onTemperatureSliderChanged(int newValue) {
        if (this.getSessionController() == null) return;
        this.getSessionController().setHueColorTemperature(this.getContext(), newValue);
    }

    @Override
    public void onColorSelected(int[] newValue) {
        if (this.getSessionController() == null) return;
        this.getSessionController().setHueColor(this.getContext(), newValue);
    }

    @Override
    public void onAnimationSelected(HueAnimation animation) {
        if (this.getSessionController() == null) return;
        // A null animation means the user cleared the selection, so any running animation is
        // stopped.
        if (animation != null) {
            this.getSessionController().playAnimation(this.getContext(), animation);
        } else {
            this.getSessionController().stopAnimation();
        }
    }

    @Override
    public void onFactoryResetRequested() {
        if (this.getSessionController() == null) return;
        this.getSessionController().resetLamp(this.getContext());
    }

    @Override
    public void onNameUpdateRequested(String newName) {
        if (this.getSessionController() == null) return;
        this.getSessionController().updateLampName(this.getContext(), newName);
    }

    @Override
    public void onDestroyView() {
        // Observers are removed before super.onDestroyView, while getViewLifecycleOwner is still
        // valid.
        if (this.getSessionInstance() != null && this.getSessionController() != null) {
            getSessionController().getStateLiveData().removeObservers(this.getViewLifecycleOwner());
            getSessionController().getBrightnessLiveData().removeObservers(this.getViewLifecycleOwner());
            getSessionController().getAnimatingLiveData().removeObservers(this.getViewLifecycleOwner());
            getSessionController().getColorLiveData().removeObservers(this.getViewLifecycleOwner());
            getSessionController().getColorTemperatureLiveData().removeObservers(this.getViewLifecycleOwner());
        }

        // Relies on afterOnViewCreated having created the UI controller.
        this.philipsController.destroy();
        this.philipsController = null;
        super.onDestroyView();
    }

    public ArubaIoTPhilipsHueSessionController getSessionController() {
        // Null without a session. The cast fails if the session carries a controller of another
        // type; this fragment assumes it is only shown for Hue sessions.
        return this.getSessionInstance() == null ? null : (ArubaIoTPhilipsHueSessionController) this.getSessionInstance().getSessionController();
    }


}
