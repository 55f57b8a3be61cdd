/*
 * Runs the app's setup from the onboarding wizard and animates an icon while it works. The start
 * button hides the start layout, asks the application-wide SetupManager to run, and starts the
 * icon animation. Two LiveData observers drive the rest. Per-task states reveal one antenna as
 * each task finishes, and the overall setup status picks which layout is visible and starts or
 * finishes the animation. Forward navigation opens only once the status is Finished, and the
 * bounce loop keeps rescheduling itself only while the status is Running.
 */
package net.bradenor.iotutilities.fragments.onboarding;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Random;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.components.SetupManager;
import net.bradenor.iotutilities.utils.JavaUtils;

public class OnBoardingActivityWizardFragment extends IoTUtilitiesOnBoardingFragment
{
    private LinearLayout PreSetupLayout, ProgressLayout, EndLayout;
    private ImageView IconMainBody, IconWorkingBody, FirstAntenna, SecondAntenna, ThirdAntenna;
    private TextView RunningView;
    private ObjectAnimator rotationAnimator;
    /**
     * Guards startAnimation, which is reached both from the start button and from every Running
     * status delivery, so the timeline runs once per view.
     */
    private boolean animationStarted;

    Handler FragmentHandler = new Handler();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.activity_setup_fragments_wizard, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        PreSetupLayout = view.findViewById(R.id.activity_setup_wizard_startlayout);
        ProgressLayout = view.findViewById(R.id.activity_setup_wizard_progresslayout);
        IconMainBody = view.findViewById(R.id.activity_setup_wizard_progresslayout_icon_body_main);
        IconWorkingBody = view.findViewById(R.id.activity_setup_wizard_progresslayout_icon_body_working);
        FirstAntenna = view.findViewById(R.id.activity_setup_wizard_progresslayout_icon_body_antenna_primary);
        SecondAntenna = view.findViewById(R.id.activity_setup_wizard_progresslayout_icon_body_antenna_secondary);
        ThirdAntenna = view.findViewById(R.id.activity_setup_wizard_progresslayout_icon_body_antenna_tertiary);
        RunningView = view.findViewById(R.id.activity_setup_wizard_progresslayout_title);
        EndLayout = view.findViewById(R.id.activity_setup_wizard_endlayout);

        view.findViewById(R.id.activity_setup_wizard_setupbutton).setOnClickListener(v ->
        {
            // Hiding Start Layout (Manual fadeout instead of visibility hiding)
            try
            {
                PreSetupLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fadeout));
                // Removal is delayed by the fadeout's own duration so the fade plays out before
                // the layout collapses.
                PreSetupLayout.postDelayed(() -> PreSetupLayout.setVisibility(View.GONE), AnimationUtils.loadAnimation(getContext(), R.anim.fadeout).getDuration());
                ProgressLayout.setVisibility(View.VISIBLE);
                ProgressLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fadein));
                requireSetupActivity().updateLockState(this);
                // Setup is started before the animation; the Running status then reaches
                // updateLayout, whose startAnimation call is a no-op thanks to the guard.
                IoTUtilitiesApplication.getInstance().getSetupManager().runSetup();
                startAnimation();
            }
            catch (Exception ignored) {}
        });

        view.findViewById(R.id.activity_setup_wizard_finishbutton).setOnClickListener(v -> requireSetupActivity().finishSetup());

        // Hides the antennas and shrinks the main body before the observers attach, since the task
        // observer uses an antenna's GONE visibility to mean it has not been shown yet.
        resetAnimation();

        IoTUtilitiesApplication.getInstance().getSetupManager().getStatusLiveData().observe(getViewLifecycleOwner(), tasks ->
        {
            // Each antenna is revealed at most once per view: its task must be Finished and it
            // must still be GONE, and animateAntenna makes it visible.
            if (FirstAntenna.getVisibility() == View.GONE && tasks.get("setup_tasks_settings") == SetupManager.SetupTask.TaskState.Finished) // First Antenna (Setup Settings)
                animateAntenna(FirstAntenna);
            if (SecondAntenna.getVisibility() == View.GONE && tasks.get("setup_tasks_certificate") == SetupManager.SetupTask.TaskState.Finished) // Second Antenna (Setup Certificate)
                animateAntenna(SecondAntenna);
            if (ThirdAntenna.getVisibility() == View.GONE && tasks.get("setup_tasks_resources") == SetupManager.SetupTask.TaskState.Finished) // Third Antenna (Setup Resources)
                animateAntenna(ThirdAntenna);
        });
        // Because LiveData hands a newly active observer the latest value, reopening this page
        // mid-setup or after it restores the matching layout.
        IoTUtilitiesApplication.getInstance().getSetupManager().getSetupStatusLiveData().observe(getViewLifecycleOwner(), this::updateLayout);
    }

    private void updateLayout(SetupManager.SetupStatus currentStatus)
    {
        // Status can arrive after the fragment is detached or its view is gone, when the view
        // fields must not be touched.
        if (getActivity() == null || getView() == null)
            return;
        // Each of the three layouts is visible only for its matching status.
        PreSetupLayout.setVisibility((currentStatus == SetupManager.SetupStatus.Idle ? View.VISIBLE : View.GONE));
        ProgressLayout.setVisibility((currentStatus == SetupManager.SetupStatus.Running ? View.VISIBLE : View.GONE));
        RunningView.setVisibility((currentStatus == SetupManager.SetupStatus.Running ? View.VISIBLE : View.GONE));
        EndLayout.setVisibility((currentStatus == SetupManager.SetupStatus.Finished ? View.VISIBLE : View.GONE));

        if (currentStatus == SetupManager.SetupStatus.Running)
            startAnimation();

        // Unlike startAnimation this is unguarded, so each Finished delivery replays the end fades
        // and button updates.
        if (currentStatus == SetupManager.SetupStatus.Finished)
            finishAnimation();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onDestroyView()
    {
        // Both observers are removed here, while the view lifecycle owner they were registered
        // with is still available.
        IoTUtilitiesApplication.getInstance().getSetupManager().getStatusLiveData().removeObservers(getViewLifecycleOwner());
        IoTUtilitiesApplication.getInstance().getSetupManager().getSetupStatusLiveData().removeObservers(getViewLifecycleOwner());
        super.onDestroyView();
        PreSetupLayout = null;
        FragmentHandler = null;
    }

    /**
     * Puts the icon back in its pre-start state: main body visible but at zero scale, working body
     * and antennas hidden, and the start guard cleared.
     */
    private void resetAnimation()
    {
        animationStarted = false;
        try
        {
            IconMainBody.setVisibility(View.VISIBLE);
            IconMainBody.setScaleX(0);
            IconMainBody.setScaleY(0);
            IconWorkingBody.setVisibility(View.GONE);
            FirstAntenna.setVisibility(View.GONE);
            SecondAntenna.setVisibility(View.GONE);
            ThirdAntenna.setVisibility(View.GONE);
        }
        catch (Exception ignored) {}
    }

    /**
     * Timeline: at 0 ms the main body fades in and grows to full scale over 1000 ms; at 1000 ms
     * the working body appears; at 2000 ms the working body starts spinning and the main body
     * begins its bounce loop.
     */
    private void startAnimation()
    {
        if (animationStarted)
            return;
        animationStarted = true;
        JavaUtils.tryNoCatch(() ->
        {
            IconMainBody.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fadein));
            ObjectAnimator.ofFloat(IconMainBody, "scaleX", 1).setDuration(1000).start();
            ObjectAnimator.ofFloat(IconMainBody, "scaleY", 1).setDuration(1000).start();
            IconWorkingBody.postDelayed(() -> JavaUtils.tryNoCatch(() ->
            {
                IconWorkingBody.setVisibility(View.VISIBLE);
                IconWorkingBody.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fadein));
                ObjectAnimator.ofFloat(IconWorkingBody, "scaleX", 1).setDuration(1000).start();
                ObjectAnimator.ofFloat(IconWorkingBody, "scaleY", 1).setDuration(1000).start();
            }), 1000);
            IconWorkingBody.postDelayed(() -> JavaUtils.tryNoCatch(() ->
            {
                // One turn per 500 ms, repeated forever with RESTART and a linear interpolator so
                // speed stays constant and the 360-to-0 jump is invisible; only finishAnimation
                // cancels it.
                rotationAnimator = ObjectAnimator.ofFloat(IconWorkingBody, "rotation", 0, 360).setDuration(500);
                rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                rotationAnimator.setRepeatMode(ObjectAnimator.RESTART);
                rotationAnimator.setInterpolator(new LinearInterpolator());
                rotationAnimator.start();
            }), 2000);
            IconMainBody.postDelayed(() -> JavaUtils.tryNoCatch(() ->
            {
                IconMainBody.setScaleX(1);
                IconMainBody.setScaleY(1);
                // Pivots the squash at 67.5% of the measured height; a 200 px tall body gives a
                // pivot of 200 - 65 = 135 px, so it flattens toward its lower part.
                IconMainBody.setPivotY(IconMainBody.getMeasuredHeight() - (IconMainBody.getMeasuredHeight() * 0.325f));
                animateMainBody();
            }), 2000);
        });
    }

    /**
     * Ends the running display: fades out the running title, fades in the end layout, stops the
     * spin, renames the activity's button at index 1 to the finish text and refreshes the lock
     * state; exceptions are swallowed.
     */
    private void finishAnimation()
    {
        try
        {
            RunningView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fadeout));
            RunningView.postDelayed(() -> RunningView.setVisibility(View.GONE), AnimationUtils.loadAnimation(getContext(), R.anim.fadeout).getDuration());
            EndLayout.setVisibility(View.VISIBLE);
            EndLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fadein));
            // Null when the status turns Finished before the 2000 ms delayed step has created the
            // animator.
            if (rotationAnimator != null)
                rotationAnimator.cancel();
            requireSetupActivity().overrideButtonText(1, getString(R.string.setup_finishbutton));
            requireSetupActivity().updateLockState(this);
        }
        catch (Exception ignored) {}
    }

    /**
     * One bounce: over 500 ms the body squashes to 1.35 by 0.75 and the antennas drop 40 px, then
     * after 1000 ms both return. It stops as soon as the status is no longer Running.
     */
    private void animateMainBody()
    {
        if (getActivity() == null || getView() == null || IoTUtilitiesApplication.getInstance().getSetupManager().getSetupStatusLiveData().getValue() != SetupManager.SetupStatus.Running)
            return;
        try
        {
            ObjectAnimator.ofFloat(IconMainBody, "scaleX", 1.35f).setDuration(500).start();
            ObjectAnimator.ofFloat(IconMainBody, "scaleY", 0.75f).setDuration(500).start();
            IconMainBody.postDelayed(() ->
            {
                if (getActivity() == null || getView() == null)
                    return;
                ObjectAnimator.ofFloat(IconMainBody, "scaleX", 1).setDuration(500).start();
                ObjectAnimator.ofFloat(IconMainBody, "scaleY", 1).setDuration(500).start();
            }, 1000);
            ObjectAnimator.ofFloat(FirstAntenna, "Y", FirstAntenna.getY() + 40).setDuration(500).start();
            ObjectAnimator.ofFloat(SecondAntenna, "Y", SecondAntenna.getY() + 40).setDuration(500).start();
            ObjectAnimator.ofFloat(ThirdAntenna, "Y", ThirdAntenna.getY() + 40).setDuration(500).start();
            IconMainBody.postDelayed(() ->
            {
                if (getActivity() == null || getView() == null)
                    return;
                // getY is read again after the 500 ms drop has finished, so subtracting 40 returns
                // each antenna to where it started.
                ObjectAnimator.ofFloat(FirstAntenna, "Y", FirstAntenna.getY() - 40).setDuration(500).start();
                ObjectAnimator.ofFloat(SecondAntenna, "Y", SecondAntenna.getY() - 40).setDuration(500).start();
                ObjectAnimator.ofFloat(ThirdAntenna, "Y", ThirdAntenna.getY() - 40).setDuration(500).start();
            }, 1000);
            if (getActivity() != null && IoTUtilitiesApplication.getInstance().getSetupManager().getSetupStatusLiveData().getValue() == SetupManager.SetupStatus.Running)
                IconMainBody.postDelayed(this::animateMainBody, new Random().nextInt(2000) + 1650);
        }
        catch (Exception ignored) {}
    }

    private void animateAntenna(@NonNull ImageView theAntenna)
    {
        // Deferred onto the antenna's message queue and wrapped so a failure leaves that antenna
        // as it was without stopping the observer.
        theAntenna.post(() ->
        {
            try
            {
                theAntenna.setVisibility(View.VISIBLE);
                theAntenna.setScaleX(0);
                theAntenna.setScaleY(0);
                ObjectAnimator.ofFloat(theAntenna, "scaleX", 1).setDuration(1000).start();
                ObjectAnimator.ofFloat(theAntenna, "scaleY", 1).setDuration(1000).start();
            }
            catch (Exception ignored) {}
        });
    }

    @Override
    public boolean canGoBack()
    {
        return true;
    }

    @Override
    public boolean canGoForward()
    {
        // Idle and Running both block forward navigation; only a finished setup opens it.
        return IoTUtilitiesApplication.getInstance().getSetupManager().getSetupStatusLiveData().getValue() == SetupManager.SetupStatus.Finished;
    }
}
