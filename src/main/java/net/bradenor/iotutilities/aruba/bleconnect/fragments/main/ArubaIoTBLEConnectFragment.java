/*
 * Shows BLE-connect work as a tabbed pager: two fixed tabs (presets at position 0, bonds at
 * position 1) followed by one tab per session held by ArubaIoTBLEConnectService. onViewCreated
 * connects the ViewPager2 to its adapter and a TabLayoutMediator, restores saved adapter state and
 * the preset search query, and observes the service's session LiveData so tabs refresh when
 * sessions come and go. Selecting a tab rebuilds the options menu, whose items depend on the
 * selected tab and are partly supplied by the page fragment shown. showGuide steps through
 * presets, bonds and a demonstration session tab. onDestroyView nulls the view fields, so methods
 * that touch them are only usable while the view exists.
 */
package net.bradenor.iotutilities.aruba.bleconnect.fragments.main;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.Map;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.bleconnect.core.ArubaIoTBLEConnectSession;
import net.bradenor.iotutilities.aruba.bleconnect.fragments.session.BLEConnectSessionParentFragment;
import net.bradenor.iotutilities.components.GuideProvider;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.fragments.main.ApplicationLogFragment;
import net.bradenor.iotutilities.fragments.main.MainActivityFragment;
import net.bradenor.iotutilities.resources.GuideViewChain;
import net.bradenor.iotutilities.resources.GuideViewHolder;
import net.bradenor.iotutilities.resources.interfaces.MapSizeObserver;
import net.bradenor.iotutilities.services.ArubaIoTBLEConnectService;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.JavaUtils;

public class ArubaIoTBLEConnectFragment extends MainActivityFragment implements GuideProvider.GuideProviderInterface {
    /**
     * Bundle key holding the presets SearchView text; it is written only while tab 0 is selected
     * and read back in onViewCreated.
     */
    public static final String InstanceState_PresetQuery = "IOTUTIL2021_ARUBAIOTBLECONNECTFRAGMENT_PRESETS_PRESETQUERY";
    /**
     * When true, onViewCreated selects the last tab once the view has been laid out, which opens
     * the most recently added session.
     */
    private final boolean redirect;
    public ViewPager2 ConnectViewPager;
    public ArubaIoTBLEConnectPagerAdapter ConnectViewPagerAdapter;
    public TabLayout ConnectTabLayout;
    TabLayoutMediator ConnectTabMediator;
    /**
     * Receives every session-map emission; the callback reads getDelta and getCurrentSize from it
     * to tell added sessions from removed ones.
     */
    private MapSizeObserver<Map<String, ArubaIoTBLEConnectSession>> sessionObserver;

    public ArubaIoTBLEConnectFragment() {
        this.redirect = false;
    }

    public ArubaIoTBLEConnectFragment(Boolean redirect) {
        this.redirect = redirect;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_main_fragments_bleconnect, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ConnectViewPager = view.findViewById(R.id.fragments_bleconnect_viewpager);
        ConnectTabLayout = view.findViewById(R.id.fragments_bleconnect_tablayout);
        ConnectViewPagerAdapter = new ArubaIoTBLEConnectPagerAdapter(getActivity());

        ConnectViewPager.setAdapter(ConnectViewPagerAdapter);
        // Keeps pages within three positions of the current one alive, so nearby session fragments
        // stay findable by tag.
        ConnectViewPager.setOffscreenPageLimit(3);

        if(savedInstanceState != null) {
            // Adapter state is restored before the mediator attaches, so the first tab build
            // already sees the restored pages.
            ConnectViewPagerAdapter.restoreInstanceState(savedInstanceState);

            if(savedInstanceState.containsKey(InstanceState_PresetQuery)){
                // The query is applied only if the activity menu has already been inflated and
                // contains the search item; setQuery with true also submits it, which re-runs the
                // filter.
                if(requireMainActivity().mainMenu != null && requireMainActivity().mainMenu
                        .findItem(R.id.main_bleconnectfragment_presets_searchview)!=null) {
                    ((SearchView) requireMainActivity().mainMenu
                            .findItem(R.id.main_bleconnectfragment_presets_searchview)
                            .getActionView()).setQuery(savedInstanceState.getString(InstanceState_PresetQuery), true);
                }
            }
        }

        ConnectTabMediator = new TabLayoutMediator(ConnectTabLayout, ConnectViewPager, true, true,
            (tab, position) -> {
                // Positions 0 and 1 get plain text titles. Later positions get a custom session
                // view indexed from zero, so tab 3 shows session index 1.
                if(position < 2) {
                    tab.setText(ConnectViewPagerAdapter.getTabTitle(position));
                } else {
                    updateTabInstance(tab, ConnectViewPagerAdapter.getSessionTabView((AppCompatActivity) getActivity(), ConnectTabLayout, position-2));
                }
            });
        // attach must follow setAdapter, because the mediator reads the adapter to create the
        // tabs.
        ConnectTabMediator.attach();

        ConnectTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Forces onCreateOptionsMenu to run again, since getCurrentMenuID and the
                // delegated page menu both depend on the selected tab.
                ArubaIoTBLEConnectFragment.this.requireMainActivity().invalidateOptionsMenu();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });


        // The observer is seeded with the current session count, so the callback sees changes
        // relative to the sessions already present when the view was created.
        sessionObserver = new MapSizeObserver<>(ArubaIoTBLEConnectService
                .getSessionAmount(), map ->
        {
            JavaUtils.tryNoCatch(() -> {
                ConnectViewPagerAdapter.notifyDataSetChanged();

                if (sessionObserver.getDelta() > 0) {
                    // On growth, the last tab is selected. For example, two sessions give an item
                    // count of 4, so tab 3 is selected. If the map is empty, tab 0 is selected
                    // instead.
                    ConnectTabLayout.selectTab(ConnectTabLayout.getTabAt((sessionObserver.getCurrentSize() > 0) ? ConnectViewPagerAdapter.getItemCount() - 1 : 0));
                } else if (sessionObserver.getDelta() < 0) {
                    // Only refresh the session references while this view still exists.
                    if (this.getView() != null) {
                        // After a removal, later sessions shift left by one position. Both the
                        // adapter and the live session fragments therefore need their references
                        // rebuilt.
                        ConnectViewPagerAdapter.updateReferences();
                        invalidateSessionReferences();
                    }
                }
            });
        });

        // Bound to the view lifecycle, so emissions stop once the view is destroyed.
        ArubaIoTBLEConnectService.getSessionLiveData().observe(getViewLifecycleOwner(), sessionObserver);

        if (redirect) {
            // Select the last (newest session) tab once the view is ready.
            if(getView() != null) {
                // Posting defers the selection until after the current layout pass.
                // notifyDataSetChanged first makes the item count include the new session.
                getView().post(() -> {
                    ConnectViewPagerAdapter.notifyDataSetChanged();
                    ConnectTabLayout.selectTab(ConnectTabLayout.getTabAt(ConnectViewPagerAdapter.getItemCount() - 1));
                });
            }
        }
    }

    @Override public void onDestroyView() {
        // Observers are removed before the fields are nulled, so a late emission cannot reach the
        // null adapter.
        ArubaIoTBLEConnectService.getSessionLiveData().removeObservers(getViewLifecycleOwner());

        ConnectViewPager = null;
        ConnectViewPagerAdapter = null;
        ConnectTabLayout = null;

        super.onDestroyView();
    }

    public void selectTab(String deviceMac, String sensorMac) {
        // getSession takes the sensor address first and the device address second, which is the
        // reverse of this method's parameter order. The session token is mapped to a tab position
        // by the adapter.
        JavaUtils.tryNoCatch(() -> ConnectTabLayout.selectTab(ConnectTabLayout.getTabAt(
                ConnectViewPagerAdapter.getSessionPosition(
                        ArubaIoTBLEConnectService
                                .getSession(sensorMac, deviceMac)
                                .getSessionToken()))));
    }

    private void updateTabInstance(TabLayout.Tab target, View customView){
        if(target != null && customView != null) {
            // Clearing the custom view first lets the tab detach the old view before the
            // replacement is installed. A null tab or null view leaves the tab unchanged.
            target.setCustomView(null);
            target.setCustomView(customView);
            if(target.getCustomView() != null) {
                // Zero padding lets the session header fill the whole tab.
                target.getCustomView().setPadding(0, 0, 0, 0);
            }
        }
    }

    public void updateSessionHeader(int position) {
        // position is a tab position, and the adapter receives position - 2 as the session index.
        // Callers must therefore pass 2 or more.
        updateTabInstance(ConnectTabLayout.getTabAt(position), ConnectViewPagerAdapter.getSessionTabView((AppCompatActivity) getActivity(), ConnectTabLayout, position - 2));
    }

    private void invalidateSessionReferences() {
        // Session x is looked up under tag "f" + (x + 2), for example "f2" for the first session.
        // Pages not currently created are skipped, and every session fragment that exists is given
        // its session's current token.
        for(int x = 0; x< ArubaIoTBLEConnectService.getSessionAmount(); x++) {
            Fragment fragment = getParentFragmentManager().findFragmentByTag("f"+(x+2)); // session tabs follow the two fixed tabs
            if (fragment instanceof BLEConnectSessionParentFragment) {
                ((BLEConnectSessionParentFragment) fragment).invalidateReferences(ArubaIoTBLEConnectService.getSession(x).getSessionToken());
            }
        }
    }

    public boolean isCurrentlyFocused(BLEConnectSessionParentFragment parentFragment) {
        // True when the selected tab is the position the adapter reports for this fragment's
        // session token.
        return ConnectTabLayout.getSelectedTabPosition() == ConnectViewPagerAdapter.getSessionPosition(parentFragment.getSession().getSessionToken());
    }

    public Fragment getFragmentAtPosition(int position) {
        // Looks up the currently live fragment by the tag the pager assigns to it.
        try {
            // Relies on the pager's "f" + position tag. The adapter is built from the activity, so
            // its pages live in the manager that getParentFragmentManager returns when this
            // fragment is hosted by the activity. Any exception, such as the fragment not being
            // attached, yields null.
            return getParentFragmentManager().findFragmentByTag("f" + (position));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        // The tab-specific menu is inflated before the superclass and the current page add theirs,
        // which places the preset toolbar items first.
        if(getCurrentMenuID() != -1) {
            inflater.inflate(getCurrentMenuID(), menu);
        }
        super.onCreateOptionsMenu(menu, inflater);

        // Delegates to the page at the selected position, so session pages can add their own menu
        // items.
        if (getFragmentAtPosition(ConnectTabLayout.getSelectedTabPosition()) != null) {
            getFragmentAtPosition(ConnectTabLayout.getSelectedTabPosition()).onCreateOptionsMenu(menu, inflater);
        }
    }

    /**
     * Only the presets tab has an extra menu, and -1 means none. This includes the state after
     * onDestroyView, when the tab layout is null. getMenuID, by contrast, always returns the base
     * toolbar menu.
     */
    public int getCurrentMenuID() {
        if(ConnectTabLayout != null) {
            if(ConnectTabLayout.getSelectedTabPosition() != 0) {
                return -1;
            } else {
                return R.menu.activity_main_fragments_ble_connect_preset_toolbar;
            }
        } else {
            return -1;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Adapter state is saved on every call. The search query is saved only when the presets
        // tab is selected and the menu exists.
        ConnectViewPagerAdapter.saveInstanceState(outState);

        if(ConnectTabLayout != null && ConnectTabLayout.getSelectedTabPosition() == 0 && requireMainActivity() != null && requireMainActivity().mainMenu != null) {
            outState.putString(InstanceState_PresetQuery, ((SearchView) requireMainActivity().mainMenu
                    .findItem(R.id.main_bleconnectfragment_presets_searchview).getActionView()).getQuery().toString());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void showGuide(GuideViewChain.ChainListener optionalListener) {
        try {
            // Created on the calling thread's looper and shared by the delayed steps below.
            final Handler handler = new Handler();
            // A running session would disturb the guide's demonstration session. On confirmation
            // the service is stopped and showGuide retries after 500 ms, which lets the session
            // count fall to zero so the else branch runs.
            if(ArubaIoTBLEConnectService.getSessionAmount() > 0) {
                new MaterialAlertDialogBuilder(getActivity())
                        .setIcon(R.drawable.ic_baseline_warning_24)
                        .setTitle(getString(R.string.guide_dialogs_bleconnect_guidewarning_title))
                        .setMessage(getString(R.string.guide_dialogs_bleconnect_guidewarning_message))
                        .setPositiveButton(getString(R.string.dialoginterface_action_yes), (di, i) -> {
                            ArubaIoTBLEConnectService.stopService(getContext());
                            handler.postDelayed(() -> showGuide(optionalListener), 500);
                        }) //closes view and starts guide.
                        .setNegativeButton(getString(R.string.dialoginterface_action_cancel), null) //does nothing.
                        .create()
                        .show();
            } else {
                // Each step below waits for the previous guide chain to finish. Each step only
                // continues if the page at the expected position has the expected fragment type,
                // so a missing page ends the guide silently.
                ConnectTabLayout.selectTab(ConnectTabLayout.getTabAt(0), true);

                if(getFragmentAtPosition(0) instanceof ArubaIoTBLEConnectPresetsFragment) {
                    GuideViewChain.newInstance(getContext(), DataUtils.asArrayList(new GuideViewHolder[]{GuideProvider.createGuideViewChainHolder
                                    (ConnectTabLayout.getTabAt(0).view, getString(R.string.guide_activity_main_bleconnect_presets_tab_title),
                                            getString(R.string.guide_activity_main_bleconnect_presets_tab_description))}), true)
                            .withChainListener(new GuideViewChain.ChainFinishedListener(() -> {
                                ((ArubaIoTBLEConnectPresetsFragment)getFragmentAtPosition(0)).showGuide(new GuideViewChain.ChainFinishedListener(() -> {
                                    ConnectTabLayout.selectTab(ConnectTabLayout.getTabAt(1), true);
                                    if(getFragmentAtPosition(1) instanceof ArubaIoTBLEConnectBondsFragment) {
                                        GuideViewChain.newInstance(getContext(), DataUtils.asArrayList(new GuideViewHolder[]{GuideProvider.createGuideViewChainHolder(
                                                        ConnectTabLayout.getTabAt(1).view, getString(R.string.guide_activity_main_bleconnect_bonds_tab_title),
                                                        getString(R.string.guide_activity_main_bleconnect_bonds_tab_description))}), true)
                                                .withChainListener(new GuideViewChain.ChainFinishedListener(() -> {
                                                    ((ArubaIoTBLEConnectBondsFragment)getFragmentAtPosition(1)).showGuide(new GuideViewChain.ChainFinishedListener(() -> {
                                                        //make sure that service stops before proceeding.
                                                        ArubaIoTBLEConnectService.stopService(getContext());

                                                        // The service is stopped first so the placeholder
                                                        // session becomes the only one, which puts its tab
                                                        // at position 2.
                                                        ArubaIoTBLEConnectService.startSession(getContext(), "AA:BB:CC:DD:EE:FF", "AA:BB:CC:DD:EE:FF");

                                                        //wait a moment before showing this.
                                                        handler.postDelayed(() -> {
                                                            // After the 500 ms wait the session tab may still be
                                                            // missing. In that case the error is logged, a
                                                            // snackbar offers a jump to the application log, and
                                                            // the guide state is reset.
                                                            if (ConnectTabLayout.getTabCount() > 2) {
                                                                ConnectTabLayout.selectTab(ConnectTabLayout.getTabAt(2), true);

                                                                if (getFragmentAtPosition(2) instanceof BLEConnectSessionParentFragment) {
                                                                    GuideViewChain.newInstance(getContext(), DataUtils.asArrayList(new GuideViewHolder[]{GuideProvider.createGuideViewChainHolder(
                                                                            ConnectTabLayout.getTabAt(2).view, getString(R.string.guide_activity_main_bleconnect_session_tab_title),
                                                                            getString(R.string.guide_activity_main_bleconnect_session_tab_description))}), true)
                                                                            .withChainListener(new GuideViewChain.ChainCombinedListener(() -> {
                                                                                // The session page can disappear while its tab
                                                                                // highlight is shown, for example if the session
                                                                                // ends. The chain then simply stops.
                                                                                if (getFragmentAtPosition(2) == null) {
                                                                                    return;
                                                                                }
                                                                                ((BLEConnectSessionParentFragment) getFragmentAtPosition(2)).showGuide(new GuideViewChain.ChainCombinedListener(() -> {
                                                                                    // Stopping the service removes the demonstration
                                                                                    // session before control returns to the presets tab.
                                                                                    ArubaIoTBLEConnectService.stopService(getContext());

                                                                                    //go back to start.
                                                                                    ConnectTabLayout.selectTab(ConnectTabLayout.getTabAt(0));
                                                                                }));
                                                                            })).invoke();
                                                                }
                                                            } else {
                                                                IoTUtilitiesApplication.getInstance().getLogger().error("Failed to show guide feature: BLE Connect session not available");
                                                                Snackbar.make(getView(), getString(R.string.guide_generic_error_title), Snackbar.LENGTH_LONG)
                                                                        .setAction(getString(R.string.guide_generic_error_action),
                                                                                view -> requireMainActivity().redirectToFragment(ApplicationLogFragment.class)).show();

                                                                removeGuideView();
                                                            }
                                                        }, 500);
                                                    }));
                                                })).invoke();
                                    }
                                }));
                            })).invoke();
                }
            }

        } catch (Exception e) {
            // Only the exception message is logged; the guide is simply not shown.
            IoTUtilitiesApplication.getInstance().getLogger().error("Failed to show BLE-Connect guide: " + e.getMessage());
        }
    }

    /**
     * Returns to the presets tab and stops the service, which removes the demonstration session
     * started by the guide.
     */
    private void removeGuideView() {
        ConnectTabLayout.selectTab(ConnectTabLayout.getTabAt(0));
        ArubaIoTBLEConnectService.stopService(getContext());
    }

    @Override
    public int getDrawerID() {
        // Identifies the drawer entry for this screen in the main activity.
        return R.id.activity_main_drawer_server_bleconnect;
    }
    @Override
    public int getMenuID() {
        // Base toolbar menu for this screen; tab-specific items come from getCurrentMenuID
        // instead.
        return R.menu.activity_main_fragments_ble_connect_toolbar;
    }
}
