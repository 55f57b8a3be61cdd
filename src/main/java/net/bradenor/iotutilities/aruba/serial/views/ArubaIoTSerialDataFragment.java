/*
 * Hosts the serial data pages in a ViewPager2 with a tab strip whose titles come from the pager
 * adapter. It also lets those pages switch tabs and reach each other. switchTabAndExecute runs
 * code after a tab change, and getFragmentAtPosition looks up a page's fragment. showGuide walks
 * the pages in order, expecting identifiers at position 0, messages at 1 and devices at 2, and
 * moves on whenever a page's guide finishes.
 */
package net.bradenor.iotutilities.aruba.serial.views;

import android.os.Bundle;
import android.view.LayoutInflater;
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
import net.bradenor.iotutilities.fragments.main.MainActivityFragment;
import net.bradenor.iotutilities.resources.GuideViewChain;
import net.bradenor.iotutilities.utils.AndroidUtils;

public class ArubaIoTSerialDataFragment extends MainActivityFragment implements GuideProvider.GuideProviderInterface
{
    private ViewPager2 FragmentViewPager;
    private ArubaIoTSerialDataPagerAdapter FragmentPagerAdapter;
    private TabLayout FragmentTabLayout;
    private TabLayoutMediator FragmentTabMediator;

    public ArubaIoTSerialDataFragment()
    {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.activity_main_fragments_serialdata, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        FragmentTabLayout = view.findViewById(R.id.activity_main_fragments_serialdata_tablayout);
        FragmentViewPager = view.findViewById(R.id.activity_main_fragments_serialdata_viewpager);

        FragmentPagerAdapter = new ArubaIoTSerialDataPagerAdapter(this);
        FragmentViewPager.setAdapter(FragmentPagerAdapter);

        // Each tab's title is resolved per position from the adapter with the current context.
        // attach() must come after setAdapter, because the mediator reads the pager's adapter to
        // create the tabs and refuses to attach without one.
        FragmentTabMediator = new TabLayoutMediator(FragmentTabLayout, FragmentViewPager, (tab, pos) -> {
            tab.setText(FragmentPagerAdapter.getTabTitle(getContext(), pos));
        });

        FragmentTabMediator.attach();
    }

    @Override
    public int getDrawerID()
    {
        return R.id.activity_main_drawer_server_serial;
    }

    @Override
    public int getMenuID()
    {
        return 0;
    }

    public void switchTab(int pos)
    {
        // The change is animated (smooth scroll).
        FragmentViewPager.setCurrentItem(pos, true);
    }

    public void switchTabAndExecute(int pos, Runnable r)
    {
        switchTab(pos);
        // r is queued on the pager's UI thread instead of running inline, so it runs after
        // setCurrentItem has returned. It does not wait for the smooth-scroll animation to end.
        FragmentViewPager.post(r);
    }

    public Fragment getFragmentAtPosition(int pos)
    {
        try
        {
            // The lookup relies on the "f" plus item-id tag that ViewPager2's FragmentStateAdapter
            // gives the fragments it adds. A page that has not been created yet yields null, and
            // any exception during the lookup also yields null.
            return getChildFragmentManager().findFragmentByTag("f" + pos);
        }

        catch (Exception ex)
        {
            return null;
        }
    }

    @Override
    public void showGuide(@Nullable GuideViewChain.ChainListener optionalListener)
    {
        // The guide starts on tab 0 and waits 1000 ms so that page can be created and laid out.
        // Each finished page guide switches to the next tab and waits 500 ms before starting that
        // page's guide. Any dismissal returns to tab 0. If a page is missing or of an unexpected
        // type, the chain just stops there.
        switchTab(0);
        AndroidUtils.postDelayedOnNullableUIThread(getView(), () -> {
            Fragment fragment = getFragmentAtPosition(0);

            if(fragment instanceof ArubaIoTSerialDataIdentifiersFragment) // propagate chain further to identifiers
            {
                ((ArubaIoTSerialDataIdentifiersFragment)fragment).showGuide(new GuideViewChain.ChainListener() {
                    @Override
                    public void onFinish()
                    {
                        switchTab(1);

                        AndroidUtils.postDelayedOnNullableUIThread(getView(), () -> {
                            Fragment fragment = getFragmentAtPosition(1);

                            if(fragment instanceof ArubaIoTSerialDataMessagesFragment) // propagate chain further to messages
                            {
                                ((ArubaIoTSerialDataMessagesFragment)fragment).showGuide(new GuideViewChain.ChainListener() {
                                    @Override
                                    public void onFinish()
                                    {
                                        switchTab(2);

                                        AndroidUtils.postDelayedOnNullableUIThread(getView(), () -> {
                                            Fragment fragment = getFragmentAtPosition(2);

                                            if(fragment instanceof ArubaIoTSerialDataDevicesFragment) // propagate chain further to devices and finish
                                            {
                                                ((ArubaIoTSerialDataDevicesFragment)fragment).showGuide(new GuideViewChain.ChainCombinedListener(() -> {
                                                    switchTab(0);
                                                }));
                                            }
                                        }, 500);
                                    }

                                    @Override
                                    public void onDismiss() {
                                        switchTab(0);
                                    }
                                });
                            }
                        }, 500);
                    }

                    @Override
                    public void onDismiss()
                    {
                        switchTab(0);
                    }
                });
            }
        }, 1000);
    }
}
