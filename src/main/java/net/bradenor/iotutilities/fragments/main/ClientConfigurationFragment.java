package net.bradenor.iotutilities.fragments.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.components.GuideProvider;
import net.bradenor.iotutilities.resources.GuideViewChain;
import net.bradenor.iotutilities.views.adapters.ClientConfigurationPagerAdapter;

/**
 * Main screen tab for configuring the clients (access points): templates and actions, one page
 * each. The pages are child fragments, so their options menu and guide are forwarded from here.
 */
public class ClientConfigurationFragment extends MainActivityFragment implements GuideProvider.GuideProviderInterface {

    ViewPager2 ConfigurationViewPager;
    ClientConfigurationPagerAdapter ConfigurationViewPagerAdapter;
    TabLayout ConfigurationTabLayout;
    TabLayoutMediator ConfigurationTabMediator;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_main_fragments_clientconfig, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ConfigurationViewPager = view.findViewById(R.id.fragments_main_clientconfig_viewpager);
        ConfigurationTabLayout = view.findViewById(R.id.fragments_main_clientconfig_tablayout);

        ConfigurationViewPagerAdapter = new ClientConfigurationPagerAdapter(this);
        ConfigurationViewPager.setAdapter(ConfigurationViewPagerAdapter);

        ConfigurationTabMediator = new TabLayoutMediator(ConfigurationTabLayout, ConfigurationViewPager,
                (tab, position) -> tab.setText(ConfigurationViewPagerAdapter.getTabTitle(requireContext(), position)));
        ConfigurationTabMediator.attach();

        // Each page brings its own menu items, so the menu is rebuilt whenever the page changes.
        ConfigurationViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (getActivity() != null)
                    requireMainActivity().invalidateOptionsMenu();
            }
        });
    }

    @Override
    public void onDestroyView() {
        if (ConfigurationTabMediator != null)
            ConfigurationTabMediator.detach();

        ConfigurationTabMediator = null;
        ConfigurationViewPager = null;
        ConfigurationViewPagerAdapter = null;
        ConfigurationTabLayout = null;

        super.onDestroyView();
    }

    /**
     * The page shown now, or null before it is created. FragmentStateAdapter tags its pages "f"
     * plus the item id, which is the position here.
     */
    @Nullable
    public Fragment getCurrentPage() {
        if (ConfigurationViewPager == null || !isAdded())
            return null;

        return getChildFragmentManager().findFragmentByTag("f" + ConfigurationViewPager.getCurrentItem());
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        Fragment currentPage = getCurrentPage();
        if (currentPage != null)
            currentPage.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        Fragment currentPage = getCurrentPage();
        if (currentPage != null && currentPage.onOptionsItemSelected(item))
            return true;

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showGuide(@Nullable GuideViewChain.ChainListener optionalListener) {
        Fragment currentPage = getCurrentPage();
        if (currentPage instanceof GuideProvider.GuideProviderInterface) {
            ((GuideProvider.GuideProviderInterface) currentPage).showGuide(optionalListener);
        } else if (optionalListener != null) {
            // A page without a guide counts as a finished guide.
            optionalListener.onFinish();
        }
    }

    @Override
    public int getDrawerID() {
        return R.id.activity_main_drawer_clientconfiguration;
    }

    @Override
    public int getMenuID() {
        return R.menu.activity_main_universal_toolbar;
    }
}
