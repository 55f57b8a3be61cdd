/*
 * Shows a live, filterable list of Aruba IoT records in a RecyclerView, leaving the record type,
 * adapter, data source and filter rules to subclasses. Incoming collections, or a null re-filter
 * request, go through updateDataView, which filters and deep-clones them on a new worker thread
 * and passes the result to dispatchUpdates. dispatchUpdates posts it to the main thread, where
 * only the newest call's result reaches the adapter and decides which empty-state panel shows. The
 * filter chips (filterInterface) and the filter sheet update each other through callbacks, and
 * both trigger re-filtering. Subclasses must assign DataRecyclerViewAdapter before the base
 * initializeRecyclerView runs.
 */
package net.bradenor.iotutilities.aruba.views;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.core.ArubaIoTData;
import net.bradenor.iotutilities.aruba.core.ArubaIoTDataViewAdapter;
import net.bradenor.iotutilities.aruba.northbound.filter.ArubaIoTDataFilterSheet;
import net.bradenor.iotutilities.aruba.northbound.filter.ArubaIoTDataFilterView;
import net.bradenor.iotutilities.components.FilterInterface;
import net.bradenor.iotutilities.components.GuideProvider;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.fragments.main.MainActivityFragment;
import net.bradenor.iotutilities.resources.GuideViewChain;
import net.bradenor.iotutilities.resources.GuideViewHolder;
import net.bradenor.iotutilities.resources.models.SystemEvent;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.views.custom.WrappedLinearLayoutManager;

public abstract class ArubaIoTDataFragment<ArubaIoTDataType extends ArubaIoTData> extends MainActivityFragment implements GuideProvider.GuideProviderInterface {

    /**
     * Filters to apply when the view is first built, or null when none were given. onDestroyView
     * clears this same list object, so the caller's list is emptied and a recreated view starts
     * without them.
     */
    final ArrayList<FilterInterface.FilterInstance> startFilters;
    FilterInterface<ArubaIoTDataType> filterInterface;
    RecyclerView DataRecyclerView;
    ArubaIoTDataViewAdapter<ArubaIoTDataType, ?> DataRecyclerViewAdapter;
    WrappedLinearLayoutManager DataRecyclerViewManager;
    FloatingActionButton filterExpandButton;
    HorizontalScrollView filterTopParent;
    ArubaIoTDataFilterSheet filterSheet;
    LinearLayout FilterNoResultsObject;
    LinearLayout SourceOfflineObject;
    RelativeLayout DataNullObject;
    Button SourceOfflineButton;
    /**
     * Counts updateDataView calls. A worker's result is shown only if the value it captured still
     * equals this counter, so an older, slower worker cannot overwrite a newer list.
     */
    private final AtomicInteger updateGeneration = new AtomicInteger();

    public ArubaIoTDataFragment() {
        startFilters = null;
    }

    public ArubaIoTDataFragment(ArrayList<FilterInterface.FilterInstance> startFilters) {
        this.startFilters = startFilters;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragments_aruba_generic_dataview, container, false);

        return view;
    }

    @SuppressLint("ClickableViewAccessibility")
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        filterTopParent = view.findViewById(R.id.filtersheet_filtertop);
        filterExpandButton = view.findViewById(R.id.fragments_aruba_generic_dataview_filterbutton);

        // Removing a chip also unticks the matching entry in the filter sheet, and any change
        // re-filters the list the adapter holds now. The listener reads filterSheet only when it
        // fires, so filterSheet, assigned below, must exist before any filter is removed.
        filterInterface = new FilterInterface.Builder<ArubaIoTDataType>(getFilterCallback(), getActivity(), filterTopParent).withChangedListener(event -> {
            if(event.type.equals(FilterInterface.OnFilterChangedListener.Event.EventType.FilterRemoved)) {
                filterSheet.notifyFilterRemoved(event.parameter, event.value);
            }
            updateDataView(null);
        }).build();

        // Sheet actions are routed into filterInterface, so both controls share one set of active
        // filters. invokeFiltering re-runs the filter without changing that set.
        filterSheet = new ArubaIoTDataFilterSheet(getActivity(), view.findViewById(R.id.fragments_aruba_generic_dataview_filtersheet), getFilterConfigurations(), getFilterParameters(), filterExpandButton, new ArubaIoTDataFilterSheet.FilterInterfaceCallback() {
            @Override
            public void addFilter(String parameter, String value) {
                filterInterface.addFilter(new FilterInterface.FilterInstance(parameter, value, true));
            }

            @Override
            public void removeFilter(String parameter, String value) {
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

        // Applied only after both filter controls exist.
        if(startFilters != null) filterInterface.applyStartFilters(startFilters);

        DataRecyclerView = view.findViewById(R.id.fragments_aruba_generic_dataview_recyclerview);
        SourceOfflineObject = view.findViewById(R.id.fragments_aruba_generic_dataview_offlineobject);
        SourceOfflineButton = view.findViewById(R.id.fragments_aruba_generic_dataview_offlineobject_redirectbutton);
        // Starting the service swaps the offline panel for the pending panel at once. The two
        // other panels read here are assigned below, but they are set before any click can happen.
        SourceOfflineButton.setOnClickListener(button -> {
            IoTEndpointServerService.startService(getContext());
            SourceOfflineObject.setVisibility(View.GONE);
            DataNullObject.setVisibility(View.VISIBLE);
            FilterNoResultsObject.setVisibility(View.GONE);
        });
        FilterNoResultsObject = view.findViewById(R.id.fragments_aruba_generic_dataview_filter_noresults);
        DataNullObject = view.findViewById(R.id.fragments_aruba_generic_dataview_nodataobject);
        TextView pendingSubject = DataNullObject.findViewById(R.id.fragments_aruba_generic_dataview_nodataobject_title);
        pendingSubject.setText(getPendingTitle());
        initializeRecyclerView();
        // Each status value of 0 re-filters the shown list, so the panels are chosen again against
        // the service's current availability.
        IoTEndpointServerService.getStatusLiveData().observe(getViewLifecycleOwner(), status -> {
            if (status == 0)
                updateDataView(null);
        });

        // Subscribed last, after the adapter is installed, because every emission goes through
        // updateDataView, and that reads the adapter.
        subscribeViewModel();

    }

    /**
     * Subclasses start feeding updateDataView from their data source here, tied to the view
     * lifecycle. unsubscribeViewModel undoes this in onDestroyView.
     */
    abstract void subscribeViewModel();

    abstract void unsubscribeViewModel();

    abstract String getPendingTitle();

    abstract ArrayList<String> getFilterParameters();

    abstract ArrayList<ArubaIoTDataFilterView> getFilterConfigurations();

    /**
     * Handed to the FilterInterface builder; it decides whether one record passes one filter
     * instance.
     */
    abstract FilterInterface.FilterCallback<ArubaIoTDataType> getFilterCallback();

    @Override
    public void onDestroy() {
        // The recycler references are kept until onDestroy, while onDestroyView already drops the
        // other views.
        DataRecyclerView = null;
        DataRecyclerViewAdapter = null;
        DataRecyclerViewManager = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Observers are removed before filterInterface is set to null, so no later status or data
        // emission starts an update.
        IoTEndpointServerService.getStatusLiveData().removeObservers(getViewLifecycleOwner());

        unsubscribeViewModel();

        filterSheet.onDestroyView();
        SourceOfflineObject = null;
        SourceOfflineButton = null;
        DataNullObject = null;
        filterInterface.destroyInstance();
        filterInterface = null;
        if(startFilters != null) startFilters.clear();
    }

    public void initializeRecyclerView() {
        // The RecyclerView may resize as the list changes. DataRecyclerViewAdapter must already be
        // set by the subclass here, or the list gets no adapter.
        DataRecyclerView.setHasFixedSize(false);
        DataRecyclerView.setAdapter(DataRecyclerViewAdapter);
        // The layout manager is created inline so the divider can follow its orientation. The same
        // instance is then installed below.
        DataRecyclerView.addItemDecoration(new DividerItemDecoration(DataRecyclerView.getContext(), (DataRecyclerViewManager = new WrappedLinearLayoutManager(getContext())).getOrientation()));
        DataRecyclerView.setLayoutManager(DataRecyclerViewManager);
        // With no item animator, each submitted update redraws rows without change animations.
        DataRecyclerView.setItemAnimator(null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // filterInterface is null after onDestroyView, so the chips are saved only while the view
        // exists.
        if (filterInterface != null) filterInterface.writeToBundle(outState);
        DataRecyclerViewAdapter.writeToBundle(outState);
        filterSheet.saveInstance(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onViewCreated, so the filter objects and the adapter
        // already exist when state is restored into them.
        if (savedInstanceState != null)
            restoreInstanceState(savedInstanceState);
    }

    @SuppressWarnings({"unchecked", "ConstantConditions"})
    private void restoreInstanceState(Bundle savedInstanceState) {
        // Restores the same three parts that onSaveInstanceState wrote: chips, adapter contents
        // and sheet.
        if (savedInstanceState != null) {
            filterInterface.onViewAttached(savedInstanceState);
            DataRecyclerViewAdapter.parseFromBundle(savedInstanceState);
            filterSheet.restoreInstance(savedInstanceState);
        }
    }

    /**
     * A null list means "re-filter what is shown now". Filtering and a deep clone run off the main
     * thread; a new thread is started per call, and only the result of the latest call is shown.
     */
    public final void updateDataView(Collection<ArubaIoTDataType> updatedList) {
        // Taken on the calling thread before the worker starts, so the order of calls, not the
        // order in which workers finish, decides which result wins.
        int generation = updateGeneration.incrementAndGet();
        new Thread(() -> {
            try {
                // Each record goes through filterInterface.query. Any exception here, such as
                // filterInterface being null after onDestroyView, is logged, and that update is
                // dropped.
                ArrayList<ArubaIoTDataType> dataList = DataUtils.deepClone((updatedList==null ? DataRecyclerViewAdapter.getCurrentList() : updatedList)
                        .stream().filter(data -> filterInterface.query(data)).collect(Collectors.toCollection(ArrayList::new)));
                dispatchUpdates(dataList, generation);
            } catch (Exception e) {
                e.printStackTrace();
                IoTUtilitiesApplication.getInstance().getLogger().debug("Fetching updated in data view fragment failed: " + e.getMessage(), SystemEvent.MessageType.Default);
            }
        }).start();
    }

    abstract int getDataSize();

    /**
     * Runs on the worker thread; only the posted block touches views.
     */
    void dispatchUpdates(ArrayList<ArubaIoTDataType> dataList, int generation) {
        RecyclerView view = DataRecyclerView;
        // If the view was destroyed before the worker finished, or a later call started, the
        // result is dropped.
        if (view != null)
            view.post(() -> {
                // Checked on the main thread, where posted blocks run one at a time, so two
                // dispatches cannot interleave between this check and the submit.
                if (generation != updateGeneration.get())
                    return;
                try {
                    DataRecyclerViewAdapter.submitUpdate(dataList);
                    // For an empty list, the offline panel shows when the service has no instance,
                    // and the pending panel when it has one and is online, both only without
                    // filters. Example: zero records, no filters, an instance that is not online,
                    // so all three panels stay hidden.
                    SourceOfflineObject.setVisibility(!IoTEndpointServerService.instanceAvailable() && dataList.size() == 0 && !isFiltering() ? View.VISIBLE : View.GONE);
                    DataNullObject.setVisibility(IoTEndpointServerService.instanceAvailableAndOnline() && dataList.size() == 0 && !isFiltering() ? View.VISIBLE : View.GONE);
                    FilterNoResultsObject.setVisibility(dataList.size() == 0 && isFiltering() ? View.VISIBLE : View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                    IoTUtilitiesApplication.getInstance().getLogger().debug("Dispatching updates in data view fragment failed: " + e.getMessage(), SystemEvent.MessageType.Default);
                }
            });
    }

    /**
     * True when either the chips or the sheet has an active filter; this chooses between the
     * no-results panel and the empty-source panels.
     */
    protected boolean isFiltering() {
        return filterInterface.isFiltering() || filterSheet.isFiltering();
    }

    public RecyclerView getDataView() {
        return DataRecyclerView;
    }

    public ArubaIoTDataFilterSheet getFilterSheet() {
        return filterSheet;
    }

    /*
     * GUIDE
     */

    @Override
    public void showGuide(GuideViewChain.ChainListener finishedListener) {
        // The guide first points at the start-server button, then runs the filter sheet's own
        // guide, and calls finishedListener, if one was given, once that guide ends.
        ArrayList<GuideViewHolder> externalViews = DataUtils.asArrayList(GuideProvider.createGuideViewChainHolder(SourceOfflineButton, getString(R.string.guide_activity_main_northbounddata_startserverbutton_title), getString(R.string.guide_activity_main_northbounddata_startserverbutton_description)));
        GuideViewChain.newInstance(getContext(), externalViews, true).withChainListener(new GuideViewChain.ChainFinishedListener(() ->
                filterSheet.showGuide(new GuideViewChain.ChainFinishedListener(() -> {
                    if (finishedListener != null) finishedListener.onFinish();
                })))).invoke();
    }

}
