/*
 * Sets up Material container-transform transitions between activities. The source side names a
 * view and starts the next activity with a scene transition keyed by that name. The destination
 * side gives its root content view a matching name and installs a MaterialContainerTransform as
 * its shared-element enter transition. Both sides must end up with the same name, by default
 * TRANSITION_ACTIVITY_SHARED_ELEMENT, for the framework to pair the elements. A separate helper
 * animates between two colors and reports each frame's value.
 */
package net.bradenor.iotutilities.utils;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.transition.platform.MaterialArcMotion;
import com.google.android.material.transition.platform.MaterialContainerTransform;
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback;

import net.bradenor.iotutilities.R;

/** The main purpose of these animation utils is to support the usage of the Material Transition Pattern. **/
public class AnimationUtils {

    /**
     * Default transition name, used on both sides when no transitionID is given.
     */
    public static final String TRANSITION_ACTIVITY_SHARED_ELEMENT = "floating_action_button_transition_container";
    public static final int TRANSITION_ACTIVITY_SHARED_ELEMENT_DELAY = 100;

    /**
     * Intent extra key. When the destination's intent carries it, its string value overrides the
     * transitionID passed to setupActivityViewTransitionForDestination.
     */
    public static final String TRANSITION_ACTIVITY_ARGS_ELEMENTNAME = "animationutils_activity_transition_args_elementname";

    /**
     * The convenience overloads build the Intent from the class, use the default name, or both,
     * and all of them call the Intent-plus-transitionID version.
     */
    public static void startActivityWithViewTransition(@NonNull Activity origin, @NonNull Class<? extends Activity> destinationClass, @NonNull View sourceElement) {
        startActivityWithViewTransition(origin, new Intent(origin, destinationClass), sourceElement, TRANSITION_ACTIVITY_SHARED_ELEMENT);
    }

    public static void startActivityWithViewTransition(@NonNull Activity origin, @NonNull Class<? extends Activity> destinationClass, @NonNull View sourceElement, @NonNull String transitionID) {
        startActivityWithViewTransition(origin, new Intent(origin, destinationClass), sourceElement, transitionID);
    }

    public static void startActivityWithViewTransition(@NonNull Activity origin, @NonNull Intent intent, @NonNull View sourceElement) {
        startActivityWithViewTransition(origin, intent, sourceElement, TRANSITION_ACTIVITY_SHARED_ELEMENT);
    }

    public static void startActivityWithViewTransition(@NonNull Activity origin, @NonNull Intent intent, @NonNull View sourceElement, @NonNull String transitionID) {
        // Disable the window enter and exit transitions of this activity
        origin.getWindow().setEnterTransition(null);
        origin.getWindow().setExitTransition(null);
        // The name set here must equal the one given to makeSceneTransitionAnimation below and the
        // one the destination assigns, since shared elements are paired by name.
        sourceElement.setTransitionName(transitionID);

        // Tell the OS to animate the transition between two shared view elements during this activity start
        origin.startActivity(
                intent,
                ActivityOptionsCompat.makeSceneTransitionAnimation(origin, sourceElement, transitionID).toBundle()
        );
    }

    public static void setupActivityViewTransitionForDestination(@NonNull Activity activity) {
        setupActivityViewTransitionForDestination(activity, TRANSITION_ACTIVITY_SHARED_ELEMENT);
    }

    public static void setupActivityViewTransitionForDestination(@NonNull Activity activity, @NonNull String transitionID) {
        // For example, with no extra and the one-argument overload, the content view gets
        // TRANSITION_ACTIVITY_SHARED_ELEMENT, which matches the source's default.
        if (activity.getIntent() != null && activity.getIntent().hasExtra(TRANSITION_ACTIVITY_ARGS_ELEMENTNAME)) {
            activity.findViewById(android.R.id.content).setTransitionName(
                    activity.getIntent().getStringExtra(TRANSITION_ACTIVITY_ARGS_ELEMENTNAME)
            );
        } else {
            activity.findViewById(android.R.id.content).setTransitionName(transitionID);
        }
        activity.setEnterSharedElementCallback(
                new MaterialContainerTransformSharedElementCallback()
        );

        // Set transitions for currently active window
        activity.getWindow().setEnterTransition(null);
        activity.getWindow().setExitTransition(null);

        // Set transition for destination view
        MaterialContainerTransform materialContainerTransform = new MaterialContainerTransform();
        // Limits the transform to the root content view, the element named above.
        materialContainerTransform.addTarget(android.R.id.content);
        // Both container colors come from the theme's colorSurface as resolved from the content
        // view, so the morphing shape is filled with that color at both ends.
        materialContainerTransform.setAllContainerColors(
                MaterialColors.getColor(
                        activity.findViewById(android.R.id.content),
                        R.attr.colorSurface
                )
        );
        // FIT_MODE_AUTO lets the transform choose whether to fit the start and end by width or by
        // height. The arc motion curves the path, and the interpolator eases in and out.
        materialContainerTransform.setFitMode(MaterialContainerTransform.FIT_MODE_AUTO);
        materialContainerTransform.setPathMotion(new MaterialArcMotion());
        materialContainerTransform.setInterpolator(new FastOutSlowInInterpolator());
        activity.getWindow().setSharedElementEnterTransition(materialContainerTransform);
    }

    public static void animateColorChange(int fromColor, int toColor, long duration, @NonNull ColorAnimationCallback callback) {
        // ofArgb interpolates packed ARGB ints channel by channel. The callback fires on each
        // frame with the current color and reaches toColor after duration milliseconds.
        // ValueAnimator must be started on a thread with a Looper, normally the UI thread.
        ValueAnimator valueAnimator = ValueAnimator.ofArgb(fromColor, toColor);
        valueAnimator.setEvaluator(new ArgbEvaluator());
        valueAnimator.addUpdateListener(animator -> callback.onColorUpdated((int) animator.getAnimatedValue()));
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }
    public interface ColorAnimationCallback {
        void onColorUpdated(int currentColor);
    }

}
