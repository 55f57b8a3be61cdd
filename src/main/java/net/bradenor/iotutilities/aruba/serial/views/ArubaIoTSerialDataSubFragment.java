/*
 * Base for the serial data tabs. It builds a shared list screen with a filter bar, a filter sheet,
 * offline, no-data and no-results placeholders, and optional auto scroll, while subclasses supply
 * the adapter, data source, filter matching and sort order. Data enters through updateDataView,
 * either as a fresh collection from a subclass observer or as null to re-read the current data. A
 * background thread filters, sorts and deep-clones the records, then posts to the recycler view's
 * thread to submit the list and set the placeholders. The filter bar and sheet report removals to
 * each other, and both trigger a refresh.
 */
package net.bradenor.iotutilities.aruba.serial.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.stream.Collectors;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.MainActivity;
import net.bradenor.iotutilities.aruba.northbound.filter.ArubaIoTDataFilterSheet;
import net.bradenor.iotutilities.aruba.northbound.filter.ArubaIoTDataFilterView;
import net.bradenor.iotutilities.components.FilterInterface;
import net.bradenor.iotutilities.components.GuideProvider;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.resources.AutoScrollBehaviour;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.views.custom.WrappedLinearLayoutManager;

/**
 * RecyclerDataType is the record type shown. RecyclerAdapter is the subclass's adapter, created in
 * initializeRecyclerAdapter.
 */
public abstract class ArubaIoTSerialDataSubFragment<RecyclerDataType, RecyclerAdapter extends RecyclerView.Adapter> extends Fragment implements GuideProvider.GuideProviderInterface {

    protected HorizontalScrollView FilterTopParent;
    protected RelativeLayout DataNullObject;
    protected LinearLayout FilterNoResultsObject;
    protected LinearLayout SourceOfflineObject;
    protected ArubaIoTDataFilterSheet FilterSheet;
    protected Button SourceOfflineButton;

    public RecyclerView FragmentRecyclerView;
    protected RecyclerAdapter FragmentRecyclerAdapter;
    protected WrappedLinearLayoutManager FragmentRecyclerManager;

    /**
     * Created for each view in onViewCreated and set to null in onDestroyView.
     */
    public FilterInterface<RecyclerDataType> filterInterface;

    protected FloatingActionButton FilterExpandButton;
    protected FloatingActionButton FragmentRecyclerAutoScrollButton;
    protected AutoScrollBehaviour FragmentRecyclerScrollingBehaviour;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_main_fragments_serialdata_generic, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FilterTopParent = view.findViewById(R.id.filtersheet_filtertop);
        FilterExpandButton = view.findViewById(R.id.fragments_aruba_generic_dataview_filterbutton);

        // The filter callback comes from the subclass. When a filter is removed from the bar, the
        // sheet is told so its selection matches. Any change then re-reads and refilters the data.
        filterInterface = new FilterInterface.Builder<RecyclerDataType>(buildFilterCallback(), getActivity(), FilterTopParent)
                .withChangedListener(event -> {
                    if (event.type.equals(FilterInterface.OnFilterChangedListener.Event.EventType.FilterRemoved)) {
                        FilterSheet.notifyFilterRemoved(event.parameter, event.value);
                    }

                    updateDataView(null);
                })
                .build();

        // Routes the sheet's actions into filterInterface. invokeFiltering only refreshes, since
        // isFiltering also asks the sheet directly.
        FilterSheet = new ArubaIoTDataFilterSheet(getActivity(), view.findViewById(R.id.fragments_aruba_generic_dataview_filtersheet),
                getCustomFilterViews(), getFilterParameters(), FilterExpandButton, new ArubaIoTDataFilterSheet.FilterInterfaceCallback() {
            @Override
            public void addFilter(String parameter, String value) {
                filterInterface.addFilter(new FilterInterface.FilterInstance(parameter, value, true));
            }

            @Override
            public void removeFilter(String parameter, String value) {
                // Finds the instance by both parameter and value, so only that exact pair is
                // removed.
                filterInterface.removeFilter(FilterInterface.FilterInstance.findInstance(filterInterface.getCurrentFilters(), parameter, value));
            }

            @Override
            public void clearAllFilters() {
                filterInterface.clearFilter();
            }

            @Override
            public void invokeFiltering() {
                updateDataView(null);
            }
        });

        FragmentRecyclerView = view.findViewById(R.id.activity_main_fragments_serialdata_generic_recyclerview);
        FragmentRecyclerView.setHasFixedSize(true);

        // Must run after FragmentRecyclerView is assigned, because subclasses set their adapter on
        // it.
        initializeRecyclerAdapter();
        FragmentRecyclerManager = new WrappedLinearLayoutManager(getContext());

        FragmentRecyclerView.addItemDecoration(new DividerItemDecoration(FragmentRecyclerView.getContext(), FragmentRecyclerManager.getOrientation()));
        // Turns off change animations, so rows whose content changes on resubmission are redrawn
        // without a cross-fade.
        if (FragmentRecyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) FragmentRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        FragmentRecyclerView.setLayoutManager(FragmentRecyclerManager);

        SourceOfflineObject = view.findViewById(R.id.fragments_aruba_generic_dataview_offlineobject);
        SourceOfflineButton = view.findViewById(R.id.fragments_aruba_generic_dataview_offlineobject_redirectbutton);
        // Starts the server service and immediately swaps the offline view for the no-data view.
        // The next refresh sets the real placeholder state.
        SourceOfflineButton.setOnClickListener(clickedView -> {
            IoTEndpointServerService.startService(getContext());
            SourceOfflineObject.setVisibility(View.GONE);
            DataNullObject.setVisibility(View.VISIBLE);
            FilterNoResultsObject.setVisibility(View.GONE);
        });

        FilterNoResultsObject = view.findViewById(R.id.fragments_aruba_generic_dataview_filter_noresults);
        DataNullObject = view.findViewById(R.id.fragments_aruba_generic_dataview_nodataobject);

        // Runs after the placeholders are looked up, because the refreshes it triggers set their
        // visibility.
        subscribeViewModel();

        if (isAutoScrollBehaviourEnabled()) {
            FragmentRecyclerAutoScrollButton = view.findViewById(R.id.fragments_serial_data_generic_autoscrollbutton);
            FragmentRecyclerAutoScrollButton.setVisibility(View.VISIBLE);
            FragmentRecyclerAutoScrollButton.show();

            FragmentRecyclerScrollingBehaviour = new AutoScrollBehaviour(FragmentRecyclerView, FragmentRecyclerAutoScrollButton);
            FragmentRecyclerScrollingBehaviour.attach();
            FragmentRecyclerScrollingBehaviour.setAutoScrollEnabled(true);
        }

        // Any server status change re-reads the data, so the offline and no-data placeholders
        // follow the service state.
        IoTEndpointServerService.getStatusLiveData().observe(getViewLifecycleOwner(), status ->
                updateDataView(null)
        );

        // Restores filters only after filterInterface and the sheet exist.
        if (savedInstanceState != null) {
            filterInterface.onViewAttached(savedInstanceState);
            FilterSheet.restoreInstance(savedInstanceState);
        }

        // Forces an initial refresh, so a placeholder shows even before the data source emits
        // anything.
        updateDataView(null);
    }

    @Override
    public void onDestroy() {
        // The recycler fields are cleared only here, after onDestroyView. updateDataView checks
        // FragmentRecyclerView for null before posting.
        FragmentRecyclerView = null;
        FragmentRecyclerAdapter = null;
        FragmentRecyclerManager = null;

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Stops the subclass observer before filterInterface is destroyed.
        unsubscribeViewModel();

        SourceOfflineObject = null;
        SourceOfflineButton = null;
        DataNullObject = null;

        filterInterface.destroyInstance();
        filterInterface = null;

        if (FragmentRecyclerScrollingBehaviour != null) {
            FragmentRecyclerScrollingBehaviour.detach();
            FragmentRecyclerScrollingBehaviour = null;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle) {
        // Guarded because the state can be saved after onDestroyView has set filterInterface to
        // null. In that case no filters are written.
        if (filterInterface != null) {
            filterInterface.writeToBundle(bundle);
            FilterSheet.saveInstance(bundle);
        }

        super.onSaveInstanceState(bundle);
    }

    @SuppressWarnings("unchecked")
    public void updateDataView(Collection<RecyclerDataType> updatedList) {
        // Each call starts its own thread, so overlapping refreshes are not ordered, and whichever
        // posts last decides the shown list.
        new Thread(() -> {
            try {
                // Null means re-query through queryDataManually. For example, 10 records of which
                // 3 pass the filter yield a sorted list of 3 deep clones for the adapter.
                final ArrayList<RecyclerDataType> list = internalDeepClone(((updatedList == null ? queryDataManually() : updatedList).stream())
                        .filter(record -> filterInterface.query(record))
                        .sorted(getSortingComparator())
                        .collect(Collectors.toCollection(ArrayList::new)));

                // The field is copied once, so it is read a single time for both the null check
                // and the post.
                RecyclerView recyclerView = FragmentRecyclerView;
                if (recyclerView != null) {
                    recyclerView.post(() -> {
                        try {
                            submitUpdate(list);

                            // With the list empty and no filter active, the offline view shows
                            // when there is no service instance, and the no-data view shows when
                            // the service exists and its endpoint manager is online. If the
                            // service exists but is offline, neither shows. An empty filtered list
                            // shows the no-results view instead.
                            SourceOfflineObject.setVisibility(!IoTEndpointServerService.instanceAvailable() && list.size() == 0 && !isFiltering() ? View.VISIBLE : View.GONE);
                            DataNullObject.setVisibility(IoTEndpointServerService.instanceAvailable() && IoTEndpointServerService.getInstance().getEndpointManager().isOnline()
                                    && list.size() == 0 && !isFiltering() ? View.VISIBLE : View.GONE);
                            FilterNoResultsObject.setVisibility(list.size() == 0 && isFiltering() ? View.VISIBLE : View.GONE);

                            if (FragmentRecyclerScrollingBehaviour != null) {
                                FragmentRecyclerScrollingBehaviour.onRecyclerViewUpdated();
                            }

                        } catch (Exception exception) {
                            // Failures are logged and swallowed, so one bad refresh leaves the
                            // previous list on screen.
                            exception.printStackTrace();
                            IoTUtilitiesApplication.getInstance().getLogger().debug("Displaying updates in serial data fragment failed: " + exception.getMessage());
                        }
                    });
                }

            } catch (Exception exception) {
                exception.printStackTrace();
                IoTUtilitiesApplication.getInstance().getLogger().debug("Fetching updates in serial data fragment failed: " + exception.getMessage());
            }
        }).start();
    }

    /**
     * Default copy. The messages fragment overrides it with its adapter's manual clone.
     */
    public ArrayList<RecyclerDataType> internalDeepClone(ArrayList<RecyclerDataType> data) {
        return DataUtils.deepClone(data);
    }

    abstract void initializeRecyclerAdapter();

    abstract void subscribeViewModel();

    abstract void unsubscribeViewModel();

    abstract void submitUpdate(ArrayList<RecyclerDataType> updatedList);

    abstract Collection<RecyclerDataType> queryDataManually();

    abstract FilterInterface.FilterCallback<RecyclerDataType> buildFilterCallback();

    protected abstract Comparator<RecyclerDataType> getSortingComparator();

    /**
     * No extra filter views unless a subclass adds them.
     */
    protected ArrayList<ArubaIoTDataFilterView> getCustomFilterViews() {
        return new ArrayList<>();
    }

    /**
     * The standard filter parameter names come from the serialdata_filterparameters string array.
     */
    protected ArrayList<String> getFilterParameters() {
        return new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.serialdata_filterparameters)));
    }

    /**
     * Counts filters from either the bar or the sheet, which decides between the no-results view
     * and the offline or no-data views.
     */
    protected boolean isFiltering() {
        return filterInterface.isFiltering() || FilterSheet.isFiltering();
    }

    /**
     * Returns the serial data fragment only when the host is MainActivity and its current fragment
     * is of that type. Otherwise it returns null.
     */
    public ArubaIoTSerialDataFragment referenceSerialDataFragment() {
        if (getActivity() instanceof MainActivity &&
            ((MainActivity) getActivity()).getCurrentFragment() instanceof ArubaIoTSerialDataFragment) {

            return (ArubaIoTSerialDataFragment) ((MainActivity) getActivity()).getCurrentFragment();
        }

        return null;
    }

    /**
     * Off by default. onViewCreated then leaves FragmentRecyclerScrollingBehaviour null, and every
     * use of that field checks for null first.
     */
    protected boolean isAutoScrollBehaviourEnabled() {
        return false;
    }
}
