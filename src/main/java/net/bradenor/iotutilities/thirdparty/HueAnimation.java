/*
 * Plays a sequence of timed light-control steps on a background thread against a controller,
 * optionally repeating. A Builder collects an optional preparational step and an ordered list of
 * steps. play starts a thread that runs the preparational step, then each step, sleeping for each
 * step's duration after it, and reports progress to an optional listener. stop and the loop
 * restart both hold this object's monitor and both replace animationThread, which is the only
 * state isPlaying reads. A looping animation restarts by calling play again, so the preparational
 * step runs again at the start of every cycle.
 */
package net.bradenor.iotutilities.thirdparty;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;

import net.bradenor.iotutilities.aruba.thirdparty.PhilipsHueController;

public class HueAnimation {

    private final String name;
    private final boolean looping;
    private final ArrayList<HueAnimationStep> animationSteps;
    private final HueAnimationStep preparationalStep;
    private boolean isPlaying = false;
    /**
     * volatile so that isPlaying, stop and the restart check on other threads see the newest
     * thread reference or null.
     */
    private volatile Thread animationThread;
    private AnimatorListener animatorListener;

    private HueAnimation(@NonNull String name,
                         boolean looping,
                         ArrayList<HueAnimationStep> animationSteps,
                         HueAnimationStep preparationalStep) {
        this.name = name;
        this.looping = looping;
        this.animationSteps = animationSteps;
        this.preparationalStep = preparationalStep;
    }

    public void play(@NonNull Context context) {

    }

    public void play(@NonNull Context context,
                     @NonNull PhilipsHueController hueController) {

        // Each call replaces animationThread with a new thread without stopping a thread that is
        // already running.
        animationThread = new Thread(() -> {

            if (animatorListener != null)
                animatorListener.onAnimationStarted();

            if (preparationalStep != null) {
                try {
                    preparationalStep.play(context, hueController);
                    // The duration is in milliseconds, the unit of Thread.sleep. It is counted
                    // only after the step's controller calls return, so a cycle lasts at least the
                    // sum of all durations.
                    Thread.sleep(preparationalStep.duration);
                } catch (Exception exception) {
                    // An interrupt during the sleep lands here, and stop clears the thread
                    // reference. The interrupt flag is restored so later steps and the restart are skipped.
                    Thread.currentThread().interrupt();
                    stop();
                }
            }

            // forEach cannot break, so each step after a failure or stop checks the interrupt
            // flag and returns without running.
            animationSteps.forEach(step -> {
                if (Thread.currentThread().isInterrupted())
                    return;
                try {
                    step.play(context, hueController);
                    Thread.sleep(step.duration);

                    if (animatorListener != null)
                        animatorListener.onAnimationStepCompleted();
                } catch (Exception exception) {
                    Thread.currentThread().interrupt();
                    stop();
                }
            });

            // Restart on a fresh thread unless the animation has been stopped meanwhile
            synchronized (this) {
                if (Thread.currentThread().isInterrupted())
                    return;
                // After stop has run, the field is null here because stop nulls it under this same
                // monitor, so no restart happens. The interrupt targets whatever thread the field
                // holds, normally this one, which then returns. Nulling the field before play lets
                // play install the next thread.
                if (looping && !(animationThread == null)) {
                    animationThread.interrupt();
                    animationThread = null;
                    play(context, hueController);
                    return;
                }
            }

            // This is normally reached only by a non-looping run that finished without being
            // stopped. A stopped run already got this callback from stop and returned at the
            // interrupt check.
            if (animatorListener != null)
                animatorListener.onAnimationStopped();

        });

        animationThread.start();

    }

    /**
     * Synchronized with the restart block, so a stop cannot fall between that block's check and
     * the next play. Clearing the field first means a second call finds null and does not notify
     * the listener twice. An example is the call from the catch blocks after an interrupt that
     * this stop caused.
     */
    public synchronized void stop() {
        if (animationThread != null) {
            animationThread.interrupt();
            animationThread = null;

            if (animatorListener != null)
                animatorListener.onAnimationStopped();
        }
    }

    public void setAnimatorListener(@NonNull AnimatorListener listener) {
        this.animatorListener = listener;
    }

    public void clearAnimatorListener() {
        this.animatorListener = null;
    }

    public String getAnimationName() {
        return name;
    }

    public boolean isLooping() {
        return looping;
    }

    public boolean isPlaying() {
        // Derived from animationThread, which play sets and stop clears.
        return animationThread != null;
    }

    /**
     * One timed action. play runs the action once, and HueAnimation reads duration directly to
     * sleep after it.
     */
    static class HueAnimationStep {

        private final long duration;
        private final HueAnimationStep.HueAnimationRunnable animationRunnable;

        public HueAnimationStep(long duration, HueAnimationStep.HueAnimationRunnable animationRunnable) {
            this.duration = duration;
            this.animationRunnable = animationRunnable;
        }

        public void play(Context context, PhilipsHueController controller) {
            animationRunnable.execute(context, controller);
        }

        public interface HueAnimationRunnable {
            void execute(Context context, PhilipsHueController controller);
        }

    }

    public interface AnimatorListener {
        void onAnimationStarted();
        void onAnimationStepCompleted();
        void onAnimationStopped();
    }

    public static class Builder {

        String builderName;
        boolean builderLoopable;
        ArrayList<HueAnimationStep> builderAnimationSteps = new ArrayList<>();
        HueAnimationStep builderPreparationalStep;

        public Builder() {}

        public Builder setName(@NonNull String builderName) {
            this.builderName = builderName;
            return this;
        }

        public Builder setLooping(boolean builderLoopable) {
            this.builderLoopable = builderLoopable;
            return this;
        }

        /**
         * Replaces any earlier preparational step; only one is kept.
         */
        public Builder addPreparationalStep(HueAnimationStep step) {
            this.builderPreparationalStep = step;
            return this;
        }

        /**
         * Appends in call order, so repeated calls extend the sequence that play walks.
         */
        public Builder addAnimationSteps(@NonNull HueAnimationStep... steps) {
            builderAnimationSteps.addAll(Arrays.asList(steps));
            return this;
        }

        public HueAnimation build() {
            // The builder's own list is passed on, so steps added to this builder after build also
            // reach the built animation.
            return new HueAnimation(builderName, builderLoopable, builderAnimationSteps, builderPreparationalStep);
        }

    }

    /**
     * No-op implementation of every callback, for callers that override only the ones they need.
     */
    public static class SimpleAnimatorListener implements AnimatorListener {
        @Override
        public void onAnimationStarted() {}

        @Override
        public void onAnimationStepCompleted() {}

        @Override
        public void onAnimationStopped() {}
    }

}
