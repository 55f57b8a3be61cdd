package net.bradenor.iotutilities.fragments.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.card.MaterialCardView;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.ClientConfigurationLocatorActionActivity;
import net.bradenor.iotutilities.utils.AnimationUtils;

/**
 * Second page of the client configuration screen: configuration actions that are run on an access
 * point, each opening its own activity.
 */
public class ClientConfigurationActionsFragment extends Fragment {

    MaterialCardView LocatorActionCard;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_main_fragments_clientconfig_actions, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The card is the shared element the locator activity grows out of.
        LocatorActionCard = view.findViewById(R.id.fragments_main_clientconfig_actions_locatorcard);
        LocatorActionCard.setOnClickListener(v -> AnimationUtils.startActivityWithViewTransition(requireActivity(), ClientConfigurationLocatorActionActivity.class, LocatorActionCard));
    }

    @Override
    public void onDestroyView() {
        LocatorActionCard = null;
        super.onDestroyView();
    }
}
