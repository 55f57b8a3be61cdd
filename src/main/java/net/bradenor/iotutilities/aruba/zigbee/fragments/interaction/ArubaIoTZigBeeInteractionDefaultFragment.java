/*
 * Hosts a two-tab pager for the interaction screen, with tab labels supplied by the pager adapter.
 */
package net.bradenor.iotutilities.aruba.zigbee.fragments.interaction;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import net.bradenor.iotutilities.R;

public class ArubaIoTZigBeeInteractionDefaultFragment extends ArubaIoTZigBeeInteractionFragment {
    ViewPager2 fragmentViewPager;
    ArubaIoTZigBeeInteractionDefaultPagerAdapter fragmentPagerAdapter;
    TabLayout fragmentTabLayout;
    TabLayoutMediator fragmentTabMediator;

    @Override
    int getLayoutResource() {
        return R.layout.activity_zigbee_interaction_fragments_default;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        fragmentViewPager = view.findViewById(R.id.activity_zigbee_interaction_fragments_default_viewpager);
        fragmentPagerAdapter = new ArubaIoTZigBeeInteractionDefaultPagerAdapter(this);
        fragmentViewPager.setAdapter(fragmentPagerAdapter);

        fragmentTabLayout = view.findViewById(R.id.activity_zigbee_interaction_fragments_default_tablayout);
        // Each tab is named by asking the adapter for the title at its position, so titles stay in
        // step with the pages.
        fragmentTabMediator = new TabLayoutMediator(fragmentTabLayout, fragmentViewPager, (tab, position) -> {
            tab.setText(fragmentPagerAdapter.getTabTitle(getContext(), position));
        });
        fragmentTabMediator.attach();
    }

    @Override
    public void onDestroyView() {
        // Detaching before the view is torn down unhooks the mediator from the tab layout and
        // pager it was attached to.
        fragmentTabMediator.detach();
        super.onDestroyView();
    }
}
