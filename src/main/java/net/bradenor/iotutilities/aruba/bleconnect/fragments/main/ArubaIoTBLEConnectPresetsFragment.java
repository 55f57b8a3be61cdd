/*
 * Lists the stored BLE connect presets, keeps the list current, filters it by the main menu's
 * search text, and offers several ways to create a new preset. fetchPresets reads every preset
 * from the preset database on a new thread. If a query is stored, it keeps the presets whose name
 * contains that query, ignoring case. It then posts the list to the UI thread, where only the most
 * recently started fetch may replace the adapter's data. Changes to the preset database, the
 * sensor live data and the session live data all trigger a refetch that keeps the stored query.
 * onDestroyView detaches these observers and nulls the adapter, which is what pending UI posts
 * check before touching the list.
 */
package net.bradenor.iotutilities.aruba.bleconnect.fragments.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.MainActivity;
import net.bradenor.iotutilities.aruba.bleconnect.configuration.BLEConnectPreset;
import net.bradenor.iotutilities.components.GuideProvider;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.dialogs.bottomsheet.ActionBottomSheet;
import net.bradenor.iotutilities.dialogs.bottomsheet.ModifyBLEConnectPresetDialog;
import net.bradenor.iotutilities.dialogs.generic.GenericSelectDialog;
import net.bradenor.iotutilities.dialogs.main.SelectDeviceDialog;
import net.bradenor.iotutilities.resources.GuideViewChain;
import net.bradenor.iotutilities.resources.GuideViewHolder;
import net.bradenor.iotutilities.resources.interfaces.MapSizeObserver;
import net.bradenor.iotutilities.resources.interfaces.NoInitialPingObserver;
import net.bradenor.iotutilities.resources.interfaces.SimpleDatabaseObserver;
import net.bradenor.iotutilities.services.ArubaIoTBLEConnectService;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.views.custom.WrappedLinearLayoutManager;

/**
 * Also serves as a guide provider: showGuide highlights the add button and then hands over to the
 * adapter's own guide.
 */
public class ArubaIoTBLEConnectPresetsFragment extends Fragment implements GuideProvider.GuideProviderInterface {

    RecyclerView PresetRecyclerView;
    ArubaIoTBLEConnectPresetsAdapter PresetRecyclerAdapter;
    public WrappedLinearLayoutManager PresetRecyclerManager;

    /**
     * Empty-state layout, shown only when a finished fetch returns zero presets.
     */
    LinearLayout NullObject;
    /**
     * Spinner, shown while a fetch runs on an empty list and hidden when that fetch's result is
     * applied.
     */
    ProgressBar PendingView;

    ExtendedFloatingActionButton AddPresetButton;

    // Updates
    private final SimpleDatabaseObserver databaseObserver = () -> {
        // Passing null keeps whatever search query is already stored, so a database change does
        // not clear the user's filter.
        fetchPresets(null);
    };

    // Search
    private String presetQuery = null;
    /**
     * Each fetch takes the next value of this counter. A result is applied only if its id still
     * equals the counter, so an older thread that finishes late cannot overwrite a newer result.
     */
    private final AtomicInteger latestFetchId = new AtomicInteger();
    /**
     * Set after the search listener is attached. initializeQuery(false) then returns early, while
     * initializeQuery(true) attaches the listener again anyway.
     */
    private boolean queryInitialized = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_main_fragments_bleconnect_presets, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // RecyclerView and adapters
        {
            PresetRecyclerView = view.findViewById(R.id.fragments_bleconnect_presets_presetlist);
            PresetRecyclerAdapter = new ArubaIoTBLEConnectPresetsAdapter(this);
            PresetRecyclerView.setAdapter(PresetRecyclerAdapter);
            PresetRecyclerManager = new WrappedLinearLayoutManager(getContext());
            PresetRecyclerView.setLayoutManager(PresetRecyclerManager);
            // Change animations are turned off so that rebinding an existing item after a refetch
            // does not cross-fade it.
            if (PresetRecyclerView.getItemAnimator() instanceof SimpleItemAnimator)
                ((SimpleItemAnimator) PresetRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            PresetRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), PresetRecyclerManager.getOrientation()));
            // Swipe gestures are handled by the adapter's callback, so deletion logic lives there
            // and not in this fragment.
            new ItemTouchHelper(PresetRecyclerAdapter.SwipeToDeleteCallback).attachToRecyclerView(PresetRecyclerView);
        }

        // Null object
        NullObject = view.findViewById(R.id.fragments_bleconnect_presets_nullobject);
        // Hidden until the first fetch completes and decides between the list and the empty state.
        NullObject.setVisibility(View.GONE);
        PendingView = view.findViewById(R.id.fragments_bleconnect_presets_pendingview);

        // Add button
        AddPresetButton = view.findViewById(R.id.fragments_bleconnect_presets_addbutton);
        // Each action opens ModifyBLEConnectPresetDialog differently. Create starts it blank.
        // Recents splits the chosen entry on a format string and passes the part before the
        // separator as the second argument and the part after it as the third. Telemetry passes
        // the device name when present, plus the MAC. BLE data passes only the MAC.
        AddPresetButton.setOnClickListener(v -> new ActionBottomSheet(
                getString(R.string.dialogs_bleconnect_preset_add_title),
                null,
                DataUtils.asArrayList(
                        new ActionBottomSheet.DialogAction(
                                R.drawable.ic_edit_black_24dp, getString(R.string.dialogs_bleconnect_preset_add_action_create), actionView -> {
                            // Present create dialog
                            new ModifyBLEConnectPresetDialog().show(getParentFragmentManager(), "dialogs_create_bleconnect_preset");
                        }
                        ),
                        // Create from recent connections
                        new ActionBottomSheet.DialogAction(
                                R.drawable.ic_update_black_24dp, getString(R.string.dialogs_bleconnect_preset_add_action_recents), actionView -> GenericSelectDialog.newInstance(
                                        getParentFragmentManager(), getString(R.string.dialogs_bleconnect_preset_add_action_recents_title), result -> {
                                            // Initialize new preset
                                            new ModifyBLEConnectPresetDialog(
                                                    null,
                                                    result.split(getString(R.string.dialogs_bleconnect_preset_add_action_recents_null_format))[0],
                                                    result.split(getString(R.string.dialogs_bleconnect_preset_add_action_recents_null_format))[1]
                                            ).show(getParentFragmentManager(), "dialogs_create_bleconnect_preset_recents");
                                        },
                                        ArubaIoTBLEConnectService.getFormattedRecentConnections(getContext()),
                                        R.drawable.ic_update_black_24dp,
                                        getString(R.string.dialogs_bleconnect_preset_add_action_recents_null_title), getString(R.string.dialogs_bleconnect_selectsensor_null_subtitle))
                                ),
                        // Create from telemetry data
                        new ActionBottomSheet.DialogAction(
                                R.drawable.ic_baseline_file_download_24, getString(R.string.dialogs_bleconnect_preset_add_action_import_telemetry), actionView -> SelectDeviceDialog.newInstance(getParentFragmentManager(), getString(R.string.dialogs_select_device_title), result -> new ModifyBLEConnectPresetDialog(
                                        result.hasDeviceName() ? result.getDeviceName() : null, result.getDeviceMac(), null
                                    ).show(getParentFragmentManager(), "dialogs_create_bleconnect_preset_telemetry"),
                                    SelectDeviceDialog.DataSourceType.Telemetry
                                )
                        ),
                        // Create from BLE data
                        new ActionBottomSheet.DialogAction(
                                R.drawable.ic_baseline_file_download_24, getString(R.string.dialogs_bleconnect_preset_add_action_import_bledata), actionView -> SelectDeviceDialog.newInstance(getParentFragmentManager(), getString(R.string.dialogs_select_device_title), result -> new ModifyBLEConnectPresetDialog(
                                        null, result.getDeviceMac(), null
                                ).show(getParentFragmentManager(), "dialogs_create_bleconnect_preset_bledata"),
                                SelectDeviceDialog.DataSourceType.BLEData
                                )
                        )
                )
        ).show(getParentFragmentManager(), "dialog_bleconnect_presets_add"));

        // Attach observers
        IoTUtilitiesApplication.getInstance().getBLEConnectPresetDatabase().attachObserver(databaseObserver);
        // Both live-data observers are bound to the view's lifecycle owner. Each refetches with
        // null so the current filter is kept.
        IoTEndpointServerService.getNorthboundDataProcessor().getSensorLiveData().observe(getViewLifecycleOwner(), new MapSizeObserver<>(sensorMap -> fetchPresets(null)));
        ArubaIoTBLEConnectService.getSessionLiveData().observe(getViewLifecycleOwner(), new NoInitialPingObserver<>(sessionMap -> fetchPresets(null)));

        // Fetch presets
        fetchPresets(null); // Retrieve and set latest records.

        // Attach item search if provided
        if (acquireMainActivity() != null && acquireMainActivity().mainMenu != null && acquireMainActivity().mainMenu.findItem(R.id.main_bleconnectfragment_presets_searchview) != null)
            initializeQuery(false);
    }

    /**
     * The database observer is not lifecycle-bound, so it must be removed by hand here or it would
     * keep refetching after the view is gone.
     */
    @Override
    public void onDestroyView() {
        // Detach listeners
        IoTUtilitiesApplication.getInstance().getBLEConnectPresetDatabase().removeObserver(databaseObserver);
        // Removing the observers by owner drops both wrapper observers attached in onViewCreated.
        IoTEndpointServerService.getNorthboundDataProcessor().getSensorLiveData().removeObservers(getViewLifecycleOwner());
        ArubaIoTBLEConnectService.getSessionLiveData().removeObservers(getViewLifecycleOwner());

        // Release references
        PresetRecyclerAdapter = null;
        PresetRecyclerManager = null;
        PresetRecyclerView = null;

        // Destroy fragment
        super.onDestroyView();
    }

    //region Query and filtering

    public void fetchPresets(@Nullable String presetQuery) {
        // Taken before the thread starts, so the start order of fetches, not their finish order,
        // decides which result wins.
        final int fetchId = latestFetchId.incrementAndGet();
        // The database read runs off the UI thread. Every view access from here goes through
        // getView().post.
        new Thread(() -> {
            // Show pending layout if the list is empty.
            if (getView() != null && PresetRecyclerAdapter != null && PresetRecyclerAdapter.getItemCount() == 0)
                getView().post(() -> PendingView.setVisibility(View.VISIBLE));

            // Retrieve presets
            ArrayList<BLEConnectPreset> presetList;
            // Only a non-null argument replaces the stored query. For example, after typing "hu",
            // a database change calls fetchPresets(null) and the list is still filtered by "hu".
            // An empty string from a cleared search box does replace it.
            if (presetQuery != null)
                this.presetQuery = presetQuery;

            // Process query into list of presets
            presetList = this.presetQuery == null ? new ArrayList<>(IoTUtilitiesApplication.getInstance().getBLEConnectPresetDatabase().getInterface().getAllPresets()) : IoTUtilitiesApplication.getInstance().getBLEConnectPresetDatabase().getInterface().getAllPresets()
                    .stream()
                    .filter(blePreset -> DataUtils.containsIgnoreCase(blePreset.name, this.presetQuery))
                    .collect(Collectors.toCollection(ArrayList::new));

            // Dispatch to main thread (UI)
            if (getView() != null) {
                // getView() is checked again before posting because the view can be destroyed
                // while the database read runs.
                getView().post(() -> {
                    // The view may have been destroyed since this was posted, and only the most
                    // recently started fetch may update the list.
                    if (PresetRecyclerAdapter == null || fetchId != latestFetchId.get())
                        return;

                    // Update recycler data
                    PresetRecyclerAdapter.submitUpdate(presetList);

                    // Remove pending state
                    NullObject.setVisibility(presetList.size() == 0 ? View.VISIBLE : View.GONE);
                    // Hidden after the list is updated, whether or not the result is empty.
                    PendingView.setVisibility(View.GONE);
                });
            }
        }).start();
    }

    /**
     * Wires the main menu's search view to fetchPresets and immediately refetches with its current
     * text, so the list matches what is already typed. Callers must ensure the activity, its menu
     * and the search item exist. onViewCreated checks this, and onCreateOptionsMenu passes force
     * to rewire a newly inflated search view.
     */
    private void initializeQuery(boolean force) {
        // Don't initialize twice.
        if (queryInitialized && !force)
            return;

        // Attach search listener
        SearchView menuSearchView = (SearchView)acquireMainActivity().mainMenu.findItem(R.id.main_bleconnectfragment_presets_searchview).getActionView();
        // Each text change calls fetchPresets with the new text, which also becomes the stored
        // query for later refetches.
        menuSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView's default behavior.
                return false; // Do not eat the event.
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every keystroke starts a new fetch thread, so fast typing can run several
                // fetches in parallel. The list shows the one started last.
                fetchPresets(newText);
                // Returning true marks the text change as handled by this listener.
                return true;
            }
        });

        // Fetch updated filter results
        {
            // Get user query
            String searchQuery = menuSearchView.getQuery().toString();
            // Brings the list in line with any text the search view already holds, such as text
            // that remains after the menu is recreated.
            fetchPresets(searchQuery);
        }

        // Mark as initialized
        queryInitialized = true;
    }

    /**
     * A recreated menu holds a new SearchView without a listener, so the query setup is forced to
     * run again.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Attach option menu listener
        initializeQuery(true);
    }

    //endregion

    private MainActivity acquireMainActivity() {
        // Returns null when the fragment is not attached, which the search check in onViewCreated
        // guards against.
        return ((MainActivity)getActivity());
    }

    //region GuideProvider

    @Override
    public void showGuide(@Nullable GuideViewChain.ChainListener additionalListener) {
        // Create actions for view
        ArrayList<GuideViewHolder> views = new ArrayList<>();
        {
            // When this one-step chain finishes, the adapter's guide runs with the caller's
            // listener, so the caller is notified only after both guides end.
            views.add(GuideProvider.createGuideViewChainHolder(
                    AddPresetButton, getString(R.string.guide_activity_main_bleconnect_presets_addbutton_title), getString(R.string.guide_activity_main_bleconnect_presets_addbutton_description)));
        }

        // Create chain
        GuideViewChain.newInstance(getContext(), views, true)
                .withChainListener(new GuideViewChain.ChainFinishedListener(() -> PresetRecyclerAdapter.showGuide(additionalListener)))
                .invoke();
    }

    //endregion
}
