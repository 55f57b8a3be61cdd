/*
 * Base for the onboarding pages shown by OnBoardingActivity. Each page registers itself with the
 * activity as a page-change listener in onViewCreated and unregisters in onDestroy. When the
 * activity reports a new index, prepareStateUpdate compares it with the index the activity gives
 * for this page's class. Only on a match does the activity update its lock state from this page,
 * while subclasses supply canGoBack and canGoForward.
 */
package net.bradenor.iotutilities.fragments.onboarding;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import net.bradenor.iotutilities.activities.OnBoardingActivity;

public abstract class IoTUtilitiesOnBoardingFragment
        extends
        Fragment
        implements
        OnBoardingActivity.SetupActivityFragmentChangedListener
{

    @Override
    public void onViewCreated(
            @NonNull final View view,
            @Nullable final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        this.requireSetupActivity().addFragmentChangedListener(this);
    }

    @Override
    public void onDestroy()
    {
        this.requireSetupActivity().removeFragmentChangedListener(this);
        super.onDestroy();
    }

    @Override
    public void onFragmentChanged(final int currentIndex)
    {
        this.prepareStateUpdate(currentIndex);
    }

    protected void prepareStateUpdate(final int currentIndex)
    {
        if(currentIndex == this.requireSetupActivity().getFragmentIndex(getClass()))
            this.updateState();
    }

    protected void updateState()
    {
        this.requireSetupActivity().updateLockState(this);
    }

    public OnBoardingActivity requireSetupActivity()
    {
        // Unchecked cast: the host activity must be an OnBoardingActivity.
        return (OnBoardingActivity) this.getActivity();
    }

    public abstract boolean canGoBack();

    public abstract boolean canGoForward();

}
