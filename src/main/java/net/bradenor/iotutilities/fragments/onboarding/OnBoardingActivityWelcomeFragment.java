/*
 * Shows the first onboarding page: an info document loaded into a compound layout, with a bundled
 * markdown file as fallback and a retry button that runs the same load again. Back navigation is
 * blocked here, while forward is always allowed.
 */
package net.bradenor.iotutilities.fragments.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.utils.FileUtils;
import net.bradenor.iotutilities.views.compound.SetupActivityWebInfoLayout;

public class OnBoardingActivityWelcomeFragment extends IoTUtilitiesOnBoardingFragment
{

    SetupActivityWebInfoLayout infoLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.activity_setup_fragments_welcome, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // infoLayout must be attached before the first loadInfo, because it is the target the
        // loader renders into.
        infoLayout = SetupActivityWebInfoLayout.attachTo(view.findViewById(R.id.activity_setup_welcome_infolayout))
                .withRetryButtonListener(v -> loadInfo());

        loadInfo();
    }

    private void loadInfo()
    {
        // The document is keyed by this class's simple name; the asset path is the fallback used
        // when the keyed document cannot be fetched.
        FileUtils.fetchOrLoadByIndexClassName(getContext(), OnBoardingActivityWelcomeFragment.class.getSimpleName(), "documents/fallback_setup_welcome.md", infoLayout, true);
    }

    @Override
    public boolean canGoBack()
    {
        return false;
    }

    @Override
    public boolean canGoForward()
    {
        return true;
    }
}
