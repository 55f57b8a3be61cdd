/*
 * Binds a lamp-control screen's views to a host-supplied ControllerInterface. Gestures on the
 * state button, two expandable sliders, a colour picker and three action buttons are forwarded to
 * the interface, and the host pushes device values back through the setters. The host must
 * construct the controller and call initialize once the layout exists, and only then call the
 * setters, save/restore or showGuide, because all of these dereference the view fields that
 * initialize fills. isEnabled, isAnimating and lastColor are the local state shared by click
 * handlers, setters and the saved Bundle. Pull-to-refresh is switched off while a slider is
 * highlighted or the colour picker is being touched.
 */
package net.bradenor.iotutilities.aruba.thirdparty;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputLayout;
import com.skydoves.colorpickerview.ColorPickerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.components.GuideProvider;
import net.bradenor.iotutilities.dialogs.bottomsheet.ActionBottomSheet;
import net.bradenor.iotutilities.resources.GuideViewChain;
import net.bradenor.iotutilities.resources.GuideViewHolder;
import net.bradenor.iotutilities.resources.interfaces.SimpleTextWatcher;
import net.bradenor.iotutilities.thirdparty.HueAnimation;
import net.bradenor.iotutilities.thirdparty.HueAnimations;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.views.compound.ExpandableVerticalSlider;
import net.bradenor.iotutilities.views.compound.GradientButton;
import net.bradenor.iotutilities.views.custom.HighlighterView;

/**
 * Holds no device logic of its own: every user action becomes a ControllerInterface call, and
 * every displayed value arrives through a public setter, so the host decides what actually reaches
 * the lamp.
 */
public class PhilipsHueUIController implements GuideProvider.GuideProviderInterface {

    /**
     * View fields stay null until initialize runs, and destroy nulls them again; any setter called
     * outside that window throws.
     */
    private GradientButton HueStateButton;
    private ExpandableVerticalSlider HueBrightnessSlider;
    private ExpandableVerticalSlider HueTemperatureSlider;
    private HighlighterView HueForegroundPanel;
    private ColorPickerView HueColorSelector;
    private GradientButton HueAnimationButton;
    private GradientButton HuePrimaryActionButton;
    private GradientButton HueSecondaryActionButton;
    private SwipeRefreshLayout HueFetchValuesLayout;

    /**
     * Local mirror of the lamp's on/off state; toggled by the state button click and overwritten
     * by setState, so the icon follows whichever happened last.
     */
    private boolean isEnabled = false;
    /**
     * Set only through setIsAnimating, so after asking to start or stop an animation the host must
     * report the new state back or the button keeps its old meaning.
     */
    private boolean isAnimating = false;
    /**
     * Remembered so the tint can be saved and restored; starts as white, which
     * restoreInstanceState treats as nothing to reapply.
     */
    private int lastColor = Color.WHITE;

    /* <------------------------------------------------------------------------------------------------------> */

    private static final String STATE_LAMP_STATE = "IOTUTIL2021_PHILIPSHUEUICONTROLLER_INSTANCESTATE_LAMPSTATE";
    /**
     * Bundle keys used by generateSavedInstanceState and restoreInstanceState; both sides must use
     * the same constants or restored values fall back to their defaults.
     */
    private static final String STATE_LAMP_ANIMATING = "IOTUTIL2021_PHILIPSHUEUICONTROLLER_INSTANCESTATE_ANIMATING";
    private static final String STATE_LAMP_BRIGHTNESS = "IOTUTIL2021_PHILIPSHUEUICONTROLLER_INSTANCESTATE_LAMPBRIGHTNESS";
    private static final String STATE_LAMP_TEMPERATURE = "IOTUTIL2021_PHILIPSHUEUICONTROLLER_INSTANCESTATE_LAMPTEMPERATURE";
    private static final String STATE_LAMP_COLOR = "IOTUTIL2021_PHILIPSHUEUICONTROLLER_INSTANCESTATE_LAMPCOLOR";

    /* <------------------------------------------------------------------------------------------------------> */

    public interface ControllerInterface {

        /**
         * Receives the state toggled by a click, not a value read from the device.
         */
        void onStateSwitchChanged(boolean newValue);
        /**
         * Called only when the slider confirms a value, not on every intermediate drag step.
         */
        void onBrightnessSliderChanged(int newValue);
        void onTemperatureSliderChanged(int newValue);
        void onAnimationSelected(HueAnimation hueAnimation);
        /**
         * Receives the ARGB component array of the picker's colour envelope, sent once the finger
         * lifts.
         */
        void onColorSelected(int[] color);
        /**
         * Decides whether the swipe-to-refresh layout starts enabled.
         */
        boolean canFetchManually();

        /* <------------------------------------------------------------------------------------------------------> */
        default void onChangeInterfaceState(boolean isInteracting) { }
        /**
         * The capability defaults all return true, so an implementation only overrides the ones
         * its lamp lacks; each is read in initialize, and canConfigureName and canFactoryReset are
         * read again on click and in showGuide.
         */
        default boolean canConfigureName() { return true; }
        default boolean canFactoryReset() { return true; }
        default boolean canControlState() { return true; }
        default boolean canControlBrightness() { return true; }
        default boolean canControlColorTemperature() { return true; }
        default boolean canControlColor() { return true; }
        /**
         * Passed to the HighlighterView as its custom top and bottom offsets; both default to 16.
         */
        default int getCustomHighlighterViewPanelOffsetTop() { return 16; }
        default int getCustomHighlighterViewPanelOffsetBottom() { return 16; }
        /**
         * Bound directly as the swipe-to-refresh listener; the default does nothing, and only
         * setIsFetching(false) stops the spinner afterwards.
         */
        default void fetchAllValues() { }

        /**
         * Called with the raw text of the rename dialog, after the positive button has been
         * enabled by DataUtils.validateString.
         */
        void onNameUpdateRequested(@NonNull String name);
        void onFactoryResetRequested();

    }

    /* <------------------------------------------------------------------------------------------------------> */

    WeakReference<View> parentViewReference;
    /**
     * Both parents are held weakly so the controller does not keep a destroyed view or fragment
     * alive; each get() assumes the referent still exists when it runs.
     */
    WeakReference<Fragment> parentFragmentReference;
    ControllerInterface currentInterface;

    /**
     * Only stores references; no view is looked up until initialize, so the parent view does not
     * need its children inflated yet.
     */
    public PhilipsHueUIController(ControllerInterface uiInterface, @NonNull View parentView, @NonNull Fragment parentFragment) {
        this.parentViewReference = new WeakReference<>(parentView);
        this.parentFragmentReference = new WeakReference<>(parentFragment);
        this.currentInterface = uiInterface;
    }

    /* <------------------------------------------------------------------------------------------------------> */

    public void initialize() {
        // Each view is looked up once here; the click handler flips the local state first, then
        // notifies the host, then updates the icon, so the host sees the new value.
        HueStateButton = parentViewReference.get().findViewById(R.id.fragments_interaction_philipshue_statebutton);
        HueStateButton.setEnabled(currentInterface.canControlState());
        HueStateButton.setOnClickListener(view -> {
            isEnabled = !isEnabled;
            currentInterface.onStateSwitchChanged(isEnabled);
            HueStateButton.setIconResource(isEnabled ? R.drawable.ic_baseline_toggle_on_24 : R.drawable.ic_baseline_toggle_off_24);
        });

        // Expanding or collapsing the slider is reported as an interaction so the host can pause
        // its own updates; intermediate progress is ignored and only confirmed progress goes to
        // the host.
        HueBrightnessSlider = parentViewReference.get().findViewById(R.id.fragments_interaction_philipshue_brightnessslider);
        HueBrightnessSlider.setSliderCallback(new ExpandableVerticalSlider.SliderCallback() {
            @Override
            public void onSliderExpanded() {
                currentInterface.onChangeInterfaceState(true);
            }

            @Override
            public void onSliderCollapsed() {
                currentInterface.onChangeInterfaceState(false);
            }

            @Override
            public void onProgressConfirmed(int progress) {
                currentInterface.onBrightnessSliderChanged(progress);
            }

            @Override
            public void onProgressChanged(int progress) { }
        });
        HueBrightnessSlider.setForegroundPanel(HueForegroundPanel);
        HueBrightnessSlider.setEnabled(currentInterface.canControlBrightness());
        HueBrightnessSlider.getSliderView().setSmoothProgress(true);
        // Label formatter built with the bounds 0 and 100, while the temperature slider below uses
        // 2000 and 6500.
        HueBrightnessSlider.setSliderLabelFormatter(new ExpandableVerticalSlider.DefaultLabelFormatter(0, 100));

        HueTemperatureSlider = parentViewReference.get().findViewById(R.id.fragments_interaction_philipshue_temperatureslider);
        HueTemperatureSlider.setSliderCallback(new ExpandableVerticalSlider.SliderCallback() {
            @Override
            public void onSliderExpanded() {
                currentInterface.onChangeInterfaceState(true);
            }

            @Override
            public void onSliderCollapsed() {
                currentInterface.onChangeInterfaceState(false);
            }

            @Override
            public void onProgressConfirmed(int progress) {
                currentInterface.onTemperatureSliderChanged(progress);
            }

            @Override
            public void onProgressChanged(int progress) { }
        });
        HueTemperatureSlider.setForegroundPanel(HueForegroundPanel);
        HueTemperatureSlider.setEnabled(currentInterface.canControlColorTemperature());
        HueTemperatureSlider.getSliderView().setSmoothProgress(true);
        HueTemperatureSlider.setSliderLabelFormatter(new ExpandableVerticalSlider.DefaultLabelFormatter(2000, 6500));

        // setHighlighterView both stores this panel and re-attaches it to the two sliders, and
        // installs the callback that disables pull-to-refresh while a view is highlighted.
        HueForegroundPanel = parentViewReference.get().findViewById(R.id.fragments_interaction_philipshue_highlighterview);
        HueForegroundPanel.setCustomOffsetTop(currentInterface.getCustomHighlighterViewPanelOffsetTop());
        HueForegroundPanel.setCustomOffsetBottom(currentInterface.getCustomHighlighterViewPanelOffsetBottom());
        setHighlighterView(HueForegroundPanel);

        HueColorSelector = parentViewReference.get().findViewById(R.id.fragments_interaction_philipshue_colorselector);
        HueColorSelector.setEnabled(currentInterface.canControlColor());
        // ACTION_DOWN disables the refresh layout so a vertical drag on the picker is not taken as
        // a pull-to-refresh; ACTION_UP re-enables it and sends the final colour. The event is then
        // forwarded to the picker itself and consumed by returning true, so the picker still
        // tracks the drag.
        HueColorSelector.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                HueFetchValuesLayout.setEnabled(false);
                currentInterface.onChangeInterfaceState(true);
            }
            else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                HueFetchValuesLayout.setEnabled(true);
                currentInterface.onChangeInterfaceState(false);
                currentInterface.onColorSelected(HueColorSelector.getColorEnvelope().getArgb());
            }
            HueColorSelector.onTouchEvent(motionEvent);
            return true;
        });

        HueAnimationButton = parentViewReference.get().findViewById(R.id.fragments_interaction_philipshue_animationbutton);
        HueAnimationButton.setOnClickListener(view -> {
            // While animating, the same button acts as stop by sending a null animation; otherwise
            // it opens a bottom sheet listing the choices from getAnimationActions, hosted by the
            // fragment's child fragment manager.
            if (isAnimating) {
                currentInterface.onAnimationSelected(null);
            }
            else {
                new ActionBottomSheet(
                        view.getContext().getString(R.string.bleconnect_interaction_philipshue_animation_title),
                        view.getContext().getString(R.string.bleconnect_interaction_philipshue_animation_subtitle),
                        getAnimationActions())
                        .show(parentFragmentReference.get().getChildFragmentManager(), "dialogs_select_animation");
            }
        });

        HuePrimaryActionButton = parentViewReference.get().findViewById(R.id.fragments_interaction_philipshue_primaryactionbutton);
        // When renaming is unsupported the button shows a different icon and its click does
        // nothing here.
        HuePrimaryActionButton.setIconResource(currentInterface.canConfigureName() ? R.drawable.ic_edit_black_24dp : R.drawable.ic_update_black_24dp);
        HuePrimaryActionButton.setOnClickListener(view -> {
            if (currentInterface.canConfigureName()) {
                LayoutInflater inflater = LayoutInflater.from(parentViewReference.get().getContext());
                // Inflated with a null parent since the layout becomes the dialog's content view.
                View nameEditLayout = inflater.inflate(R.layout.dialogs_custominput, null, false);

                TextInputLayout textInput = nameEditLayout.findViewById(R.id.dialogs_custominput_textinputparent);
                textInput.setHint(parentViewReference.get().getContext().getString(R.string.bleconnect_interaction_philipshue_name_hint));
                textInput.getEditText().setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                textInput.getEditText().setSingleLine(true);

                // The positive button hands the text to the host unchanged; validation only
                // controls whether that button can be pressed.
                AlertDialog dialog = new MaterialAlertDialogBuilder(parentFragmentReference.get().getActivity())
                        .setIcon(R.drawable.ic_edit_black_24dp)
                        .setTitle(view.getContext().getString(R.string.bleconnect_interaction_philipshue_name))
                        .setView(nameEditLayout)
                        .setPositiveButton(view.getContext().getString(R.string.dialoginterface_action_ok), (dialogInterface, i) -> currentInterface.onNameUpdateRequested(textInput.getEditText().getText().toString()))
                        .setNegativeButton(view.getContext().getString(R.string.dialoginterface_action_cancel), null)
                        .create();

                /* --------------------------------------------------------------------------------- */

                dialog.setOnShowListener(dialogInterface -> {
                    // The watcher is attached in the show listener because getButton returns the
                    // dialog's buttons only once it is shown; each edit re-runs the validation and
                    // toggles both the error text and the positive button.
                    textInput.getEditText().addTextChangedListener(new SimpleTextWatcher(() -> {
                        boolean isNameValid = DataUtils.validateString(textInput.getEditText().getText().toString());
                        textInput.setError(isNameValid ? null : view.getContext().getString(R.string.bleconnect_interaction_philipshue_name_error));
                        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(isNameValid);
                    }));

                    // Clearing the text triggers the initial validation
                    textInput.getEditText().setText("");
                });
                dialog.show();
            }
        });

        HueSecondaryActionButton = parentViewReference.get().findViewById(R.id.fragments_interaction_philipshue_secondaryactionbutton);
        // Like the primary button, the click is a no-op when factory reset is unsupported;
        // otherwise it asks for a yes/no confirmation before calling onFactoryResetRequested.
        HueSecondaryActionButton.setIconResource(currentInterface.canFactoryReset() ? R.drawable.ic_baseline_refresh_24 : R.drawable.ic_baseline_perm_identity_24);
        HueSecondaryActionButton.setOnClickListener(view -> {
            if (currentInterface.canFactoryReset()) {
                AlertDialog dialog = new MaterialAlertDialogBuilder(parentFragmentReference.get().getActivity())
                        .setIcon(R.drawable.ic_baseline_warning_24)
                        .setTitle(view.getContext().getString(R.string.dialogs_bleconnect_thirdparty_philipshue_reset_title))
                        .setMessage(view.getContext().getString(R.string.dialogs_bleconnect_thirdparty_philipshue_reset_message))
                        .setPositiveButton(view.getContext().getString(R.string.dialoginterface_action_yes), (dialogInterface, i) -> currentInterface.onFactoryResetRequested())
                        .setNegativeButton(view.getContext().getString(R.string.dialoginterface_action_no), null)
                        .create();
                dialog.show();
            }
        });

        // Looked up last, yet the colour picker's touch listener and the highlighter callback
        // already reference it; they only run on later user events, by which time this field is
        // set.
        HueFetchValuesLayout = parentViewReference.get().findViewById(R.id.fragments_interaction_philipshue_swiperefreshlayout);
        HueFetchValuesLayout.setEnabled(currentInterface.canFetchManually());
        HueFetchValuesLayout.setOnRefreshListener(currentInterface::fetchAllValues);
    }

    /**
     * Drops the view references so a destroyed layout can be collected; every setter dereferences
     * these fields, so none may be called afterwards without another initialize.
     */
    public void destroy() {
        HueStateButton = null;
        HueBrightnessSlider = null;
        HueTemperatureSlider = null;
        HueColorSelector = null;
        HueAnimationButton = null;
        HuePrimaryActionButton = null;
        HueSecondaryActionButton = null;
        HueFetchValuesLayout = null;
    }

    /* <------------------------------------------------------------------------------------------------------> */

    public void setBrightness(int newValue) {
        // Skips the update when the value is unchanged or the user is pressing the slider, so
        // incoming device values do not jump the thumb under the user's finger.
        if (newValue != HueBrightnessSlider.getSliderView().getProgress() && !HueBrightnessSlider.isPressed()) {
            HueBrightnessSlider.setSliderProgress(newValue);
        }
    }

    /**
     * Applies one colour as the tint of both sliders and all four buttons, and records it in
     * lastColor for saving.
     */
    public void setColor(int newColor) {
        lastColor = newColor;
        HueBrightnessSlider.setSliderTint(newColor);
        HueTemperatureSlider.setSliderTint(newColor);
        HueStateButton.setButtonTint(newColor, true);
        HueAnimationButton.setButtonTint(newColor, true);
        HuePrimaryActionButton.setButtonTint(newColor, true);
        HueSecondaryActionButton.setButtonTint(newColor, true);
    }

    public void setColorTemperature(int newValue) {
        // Same guard as setBrightness: no update while pressed or when the progress already
        // matches.
        if (newValue != HueTemperatureSlider.getSliderView().getProgress() && !HueTemperatureSlider.isPressed()) {
            HueTemperatureSlider.setSliderProgress(newValue);
        }
    }

    public void setIsAnimating(boolean isAnimating) {
        // Switches the button between stop and play icons, which also changes what its click does.
        this.isAnimating = isAnimating;
        HueAnimationButton.setIconResource(isAnimating ? R.drawable.ic_stop_black_24dp : R.drawable.ic_play_arrow_black_24dp);
    }

    public void setState(boolean newState) {
        // Acts only on a change; besides the icon it enables or disables the brightness slider to
        // match the lamp's power state.
        if (isEnabled != newState) {
            isEnabled = newState;
            HueStateButton.setIconResource(isEnabled ? R.drawable.ic_baseline_toggle_on_24 : R.drawable.ic_baseline_toggle_off_24);
            HueBrightnessSlider.setEnabled(isEnabled);
        }
    }

    public void setIsFetching(boolean isFetching) {
        // Only stopping is handled: the spinner is started by the user's swipe, so a true value is
        // ignored.
        if (!isFetching) {
            HueFetchValuesLayout.setRefreshing(isFetching);
        }
    }

    /* <------------------------------------------------------------------------------------------------------> */

    public void setHighlighterView(HighlighterView highlighterView) {
        // Detaches the old panel's callbacks first so an earlier panel can no longer toggle the
        // refresh layout.
        if (HueForegroundPanel != null) {
            HueForegroundPanel.setHighlighterCallback(null);
            HueForegroundPanel.setDismissListener(null);
        }
        HueForegroundPanel = highlighterView;
        HueBrightnessSlider.setForegroundPanel(highlighterView);
        HueTemperatureSlider.setForegroundPanel(HueForegroundPanel);
        // While any view is highlighted, pull-to-refresh is disabled, and it is re-enabled when
        // highlighting stops.
        HueForegroundPanel.setHighlighterCallback(new HighlighterView.HighlighterCallback() {
            @Override
            public void onViewHighlightingStarted(View view) {
                HueFetchValuesLayout.setEnabled(false);
            }

            @Override
            public void onViewHighlightingStopped(View view) {
                HueFetchValuesLayout.setEnabled(true);
            }
        });
    }

    /**
     * Builds a fresh list on every open, with two entries that each pass a newly created animation
     * from HueAnimations to the host.
     */
    private ArrayList<ActionBottomSheet.DialogAction> getAnimationActions() {
        ArrayList<ActionBottomSheet.DialogAction> actionList = new ArrayList<>();
        actionList.add(new ActionBottomSheet.DialogAction(R.drawable.ic_play_arrow_black_24dp, "Flash",
                view -> currentInterface.onAnimationSelected(HueAnimations.flash())));
        actionList.add(new ActionBottomSheet.DialogAction(R.drawable.ic_play_arrow_black_24dp, "Rainbow",
                view -> currentInterface.onAnimationSelected(HueAnimations.rainbow())));
        return actionList;
    }

    /* <------------------------------------------------------------------------------------------------------> */

    public Bundle generateSavedInstanceState() {
        // Sliders are read for their current progress, so the Bundle captures what the UI shows
        // rather than a value confirmed by the device.
        Bundle outState = new Bundle();
        outState.putBoolean(STATE_LAMP_STATE, isEnabled);
        outState.putBoolean(STATE_LAMP_ANIMATING, isAnimating);
        outState.putInt(STATE_LAMP_BRIGHTNESS, HueBrightnessSlider.getSliderView().getProgress());
        outState.putInt(STATE_LAMP_TEMPERATURE, HueTemperatureSlider.getSliderView().getProgress());
        outState.putInt(STATE_LAMP_COLOR, lastColor);
        return outState;
    }

    /**
     * Goes through the public setters, so initialize must already have run; each setter's own
     * guards still apply, for example a matching slider value is left alone.
     */
    public void restoreInstanceState(Bundle savedInstanceState) {
        setState(savedInstanceState.getBoolean(STATE_LAMP_STATE, false));
        setIsAnimating(savedInstanceState.getBoolean(STATE_LAMP_ANIMATING, false));
        // These defaults apply only when the key is absent from the Bundle.
        setBrightness(savedInstanceState.getInt(STATE_LAMP_BRIGHTNESS, 254));
        setColorTemperature(savedInstanceState.getInt(STATE_LAMP_TEMPERATURE, 454));
        // A saved white colour is skipped, so the tints keep whatever they currently show.
        if (savedInstanceState.getInt(STATE_LAMP_COLOR) != Color.WHITE) setColor(savedInstanceState.getInt(STATE_LAMP_COLOR));
    }

    /* <------------------------------------------------------------------------------------------------------> */

    @Override
    public void showGuide(GuideViewChain.ChainListener optionalListener) {
        // Requires the fragment to still be attached, since both the activity and every guide
        // string come from it.
        FragmentActivity activity = parentFragmentReference.get().getActivity();

        // Seven steps in a fixed order, from colour picker to animation button; the primary and
        // secondary button steps pick their title and description from canConfigureName and
        // canFactoryReset, matching the icons chosen in initialize.
        ArrayList<GuideViewHolder> GUIDE_VIEW_HOLDERS = DataUtils.asArrayList(
                GuideProvider.createGuideViewChainHolder(HueColorSelector,
                        parentFragmentReference.get().getString(R.string.guide_activity_main_bleconnect_philipshue_colorbutton_title),
                        parentFragmentReference.get().getString(R.string.guide_activity_main_bleconnect_philipshue_colorbutton_description)),
                GuideProvider.createGuideViewChainHolder(
                        currentInterface.canConfigureName() ? HuePrimaryActionButton : HuePrimaryActionButton,
                        currentInterface.canConfigureName() ?
                                parentFragmentReference.get().getString(R.string.guide_activity_main_bleconnect_philipshue_renamebutton_title) :
                                parentFragmentReference.get().getString(R.string.guide_activity_main_bleconnect_philipshue_autoupdatebutton_title),
                        currentInterface.canConfigureName() ?
                                parentFragmentReference.get().getString(R.string.guide_activity_main_bleconnect_philipshue_renamebutton_description):
                                parentFragmentReference.get().getString(R.string.guide_activity_main_bleconnect_philipshue_autoupdatebutton_description)
                ),
                GuideProvider.createGuideViewChainHolder(HueStateButton,
                        parentFragmentReference.get().getString(R.string.guide_activity_main_bleadvertising_item_stateswitch_title),
                        parentFragmentReference.get().getString(R.string.guide_activity_main_bleconnect_philipshue_stateswitch_description)),
                GuideProvider.createGuideViewChainHolder(
                        currentInterface.canFactoryReset() ? HueSecondaryActionButton : HueSecondaryActionButton,
                        currentInterface.canFactoryReset() ?
                                parentFragmentReference.get().getString(R.string.guide_activity_main_bleconnect_philipshue_resetbutton_title) :
                                parentFragmentReference.get().getString(R.string.guide_activity_main_bleconnect_philipshue_identifylampbutton_title),
                        currentInterface.canFactoryReset() ?
                                parentFragmentReference.get().getString(R.string.guide_activity_main_bleconnect_philipshue_resetbutton_description) :
                                parentFragmentReference.get().getString(R.string.guide_activity_main_bleconnect_philipshue_identifylampbutton_description)
                ),
                GuideProvider.createGuideViewChainHolder(HueBrightnessSlider,
                        parentFragmentReference.get().getString(R.string.guide_activity_main_bleconnect_philipshue_brightnessslider_title),
                        parentFragmentReference.get().getString(R.string.guide_activity_main_bleconnect_philipshue_brightnessslider_description)),
                GuideProvider.createGuideViewChainHolder(HueTemperatureSlider,
                        parentFragmentReference.get().getString(R.string.guide_activity_main_bleconnect_philipshue_temperatureslider_title),
                        parentFragmentReference.get().getString(R.string.guide_activity_main_bleconnect_philipshue_temperatureslider_description)),
                GuideProvider.createGuideViewChainHolder(HueAnimationButton,
                        parentFragmentReference.get().getString(R.string.guide_activity_main_bleconnect_philipshue_animationbutton_title),
                        parentFragmentReference.get().getString(R.string.guide_activity_main_bleconnect_philipshue_animationbutton_description))
        );

        // The optional listener is attached before invoke so it observes the whole chain.
        GuideViewChain
                .newInstance(activity, GUIDE_VIEW_HOLDERS, true)
                .withChainListener(optionalListener)
                .invoke();
    }
}
