/*
 * Hosts the three ZigBee tabs in a ViewPager2 and shares two things with them. The first is a
 * search query LiveData fed by the toolbar SearchView. The second is one extended floating action
 * button, whose clicks and guide requests are routed to whichever tab is selected. Child fragments
 * are looked up by the tag "f" plus the tab position; FragmentStateAdapter uses that tag form, and
 * item ids equal positions because the pager adapter does not override them. A device address
 * given to the constructor is forwarded to the devices tab shortly after the view is built.
 */
package net.bradenor.iotutilities.aruba.zigbee.fragments.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.components.GuideProvider;
import net.bradenor.iotutilities.fragments.main.MainActivityFragment;
import net.bradenor.iotutilities.resources.GuideViewChain;

public class ArubaIoTZigBeeFragment extends MainActivityFragment implements GuideProvider.GuideProviderInterface {
    ViewPager2 fragmentViewPager;
    TabLayout fragmentTabLayout;
    ArubaIoTZigBeePagerAdapter fragmentPagerAdapter;
    TabLayoutMediator fragmentTabMediator;

    ExtendedFloatingActionButton fragmentFloatingActionButton;

    /**
     * Set only by the address constructor, and cleared after the redirect is tried so that a
     * recreated view does not redirect again.
     */
    private String redirectZigBeeAddress = null;
    /**
     * Written from the search box on every text change; the child tabs both observe it and read
     * its current value.
     */
    private final MutableLiveData<String> queryLiveData = new MutableLiveData<>();
    public LiveData<String> getQueryLiveData() {
        return queryLiveData;
    }

    public ArubaIoTZigBeeFragment() {}

    public ArubaIoTZigBeeFragment(String zigBeeAddress) {
        this.redirectZigBeeAddress = zigBeeAddress;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_main_fragments_zigbee, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.fragmentTabLayout = view.findViewById(R.id.activity_main_fragments_zigbee_tablayout);
        this.fragmentViewPager = view.findViewById(R.id.activity_main_fragments_zigbee_viewpager);
        this.fragmentPagerAdapter = new ArubaIoTZigBeePagerAdapter(this);
        fragmentViewPager.setAdapter(fragmentPagerAdapter);
        // Tab text comes from the pager adapter, so titles follow the same position mapping as the
        // pages.
        this.fragmentTabMediator = new TabLayoutMediator(fragmentTabLayout, fragmentViewPager, (tab, position) -> tab.setText(fragmentPagerAdapter.getTabTitle(getContext(), position)));
        this.fragmentTabMediator.attach();
        this.fragmentFloatingActionButton = view.findViewById(R.id.activity_main_fragments_zigbee_floatingactionbutton);
        this.fragmentFloatingActionButton.setOnClickListener(clickedView -> {
            // The lookup only succeeds once the selected tab's fragment has been created; before
            // that it is null and the click does nothing.
            ArubaIoTZigBeeBaseFragment zigBeeBaseFragment = (ArubaIoTZigBeeBaseFragment) getChildFragmentManager().findFragmentByTag("f" + fragmentTabLayout.getSelectedTabPosition());
            if (zigBeeBaseFragment != null) {
                zigBeeBaseFragment.onFloatingActionButtonPressed();
            }
        });

        if (this.redirectZigBeeAddress != null && getView() != null) {
            // The 100 ms delay gives the pager time to create the devices page at position 0. If
            // that page still does not exist, the address is cleared without a redirect.
            getView().postDelayed(() -> {
                if (getView() != null) {
                    Fragment fragment = getChildFragmentManager().findFragmentByTag("f0");
                    if (fragment instanceof ArubaIoTZigBeeDevicesFragment) {
                        ((ArubaIoTZigBeeDevicesFragment) fragment).redirect(this.redirectZigBeeAddress);
                    }
                    this.redirectZigBeeAddress = null;
                }
            }, 100);
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.activity_main_fragments_zigbee_toolbar, menu);
        super.onCreateOptionsMenu(menu, menuInflater);

        ((SearchView) menu.findItem(R.id.activity_main_fragments_zigbee_toolbar_search).getActionView()).setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView, since filtering
                // already happens on each change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // postValue can be called from any thread and delivers to observers on the main
                // thread. Rapid typing may arrive as only the latest text.
                queryLiveData.postValue(newText);
                return true;
            }
        });
    }

    @Override
    public int getDrawerID() {
        return R.id.activity_main_drawer_server_zigbee;
    }

    @Override
    public int getMenuID() {
        return R.menu.activity_main_fragments_zigbee_toolbar;
    }

    @Override
    public void showGuide(@Nullable GuideViewChain.ChainListener optionalListener) {
        // Uses the same routing as the floating button, so the guide comes from the tab currently
        // on screen.
        ArubaIoTZigBeeBaseFragment zigBeeBaseFragment = (ArubaIoTZigBeeBaseFragment) getChildFragmentManager().findFragmentByTag("f" + fragmentTabLayout.getSelectedTabPosition());
        if (zigBeeBaseFragment != null) {
            zigBeeBaseFragment.showGuide(optionalListener);
        }
    }

    public ExtendedFloatingActionButton getSharedFloatingActionButton() {
        return fragmentFloatingActionButton;
    }
}
