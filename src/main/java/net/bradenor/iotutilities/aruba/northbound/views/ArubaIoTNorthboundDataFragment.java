/*
 * Base fragment that lists one kind of northbound data in a RecyclerView and narrows it with two
 * filter surfaces: a chip bar driven by FilterInterface and a filter sheet. Subclasses supply the
 * data source, the filter callback and the sheet configurations, and subscribe their own view
 * model. A filter change, a sheet request or a server status of 1 calls updateDataView. That
 * method filters on a worker thread and posts the result to the RecyclerView, where the adapter is
 * updated and at most one of three placeholders is shown. Filter state is written to the instance
 * bundle and replayed from it.
 */
package net.bradenor.iotutilities.aruba.northbound.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Collection;
import java.util.stream.Collectors;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.MainActivity;
import net.bradenor.iotutilities.aruba.northbound.core.ArubaIoTNorthboundData;
import net.bradenor.iotutilities.aruba.northbound.core.ArubaIoTNorthboundDataViewAdapter;
import net.bradenor.iotutilities.aruba.northbound.filter.ArubaIoTDataFilterSheet;
import net.bradenor.iotutilities.aruba.northbound.filter.ArubaIoTDataFilterView;
import net.bradenor.iotutilities.aruba.views.ArubaIoTDataFragment;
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

public abstract class ArubaIoTNorthboundDataFragment<ArubaIoTDataType extends ArubaIoTNorthboundData> extends MainActivityFragment implements GuideProvider.GuideProviderInterface {

    RecyclerView DataRecyclerView;

    WrappedLinearLayoutManager DataRecyclerViewManager;

    ArubaIoTNorthboundDataViewAdapter DataRecyclerViewAdapter;

    RelativeLayout DataNullObject;

    LinearLayout SourceOfflineObject, FilterNoResultsObject;

    Button SourceOfflineButton;

    public FilterInterface<ArubaIoTDataType> filterInterface;
    ArubaIoTDataFilterSheet filterSheet;
    HorizontalScrollView filterTopParent;
    /**
     * Filters to apply when the view is created, or null with the no-argument constructor. The
     * list outlives the view and is emptied in onDestroyView.
     */
    final ArrayList<FilterInterface.FilterInstance> startFilters;

    FloatingActionButton filterExpandButton;

    public ArubaIoTNorthboundDataFragment(ArrayList<FilterInterface.FilterInstance> startFilters) {
        this.startFilters=startFilters;
    }

    public ArubaIoTNorthboundDataFragment() {
        this.startFilters=null;
    }

    abstract int getDataSize();

    abstract String getPendingTitle();
    /**
     * Supplies the full data set whenever updateDataView gets null. It is called on a worker
     * thread.
     */
    abstract Collection<ArubaIoTDataType> queryDataManually();

    abstract FilterInterface.FilterCallback<ArubaIoTDataType> getFilterCallback();
    abstract ArrayList<ArubaIoTDataFilterView> getFilterConfigurations();

    abstract void subscribeViewModel();
    abstract void unsubscribeViewModel();

    abstract ArrayList<String> getFilterParameters();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragments_aruba_generic_dataview, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        this.filterTopParent=view.findViewById(R.id.filtersheet_filtertop);

        this.filterExpandButton=view.findViewById(R.id.fragments_aruba_generic_dataview_filterbutton);

        // Built before filterSheet because the sheet's callbacks use filterInterface. The changed
        // listener in turn reads filterSheet, which is assigned before any start filters are
        // applied.
        this.filterInterface=new FilterInterface.Builder<ArubaIoTDataType>(this.getFilterCallback(), this.getActivity(), filterTopParent)
                .withChangedListener(event -> {

                    // Only removals are forwarded to the sheet, with the removed parameter and
                    // value. Every event of either type then refreshes the list from
                    // queryDataManually, since null is passed.
                    if(event.type.equals(FilterInterface.OnFilterChangedListener.Event.EventType.FilterRemoved)) {
                        filterSheet.notifyFilterRemoved(event.parameter, event.value);
                    }

                    updateDataView(null);

                })
                .build();

        this.filterSheet = new ArubaIoTDataFilterSheet(this.getActivity(), view.findViewById(R.id.fragments_aruba_generic_dataview_filtersheet), this.getFilterConfigurations(), getFilterParameters(), filterExpandButton, new ArubaIoTDataFilterSheet.FilterInterfaceCallback() {
            @Override
            public void addFilter(String parameter, String value) {
                filterInterface.addFilter(new FilterInterface.FilterInstance(parameter,
                        value, true));
            }

            @Override
            public void removeFilter(String parameter, String value) {
               // Looks up the instance matching parameter and value among the current filters and
               // removes that instance.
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

        // Applied only once both filterInterface and filterSheet exist, since a change event
        // reaches the sheet through the listener above.
        if (this.startFilters != null) {
            filterInterface.applyStartFilters(this.startFilters);
        }

        DataRecyclerView = view.findViewById(R.id.fragments_aruba_generic_dataview_recyclerview);

        SourceOfflineObject = view.findViewById(R.id.fragments_aruba_generic_dataview_offlineobject);

        SourceOfflineButton=view.findViewById(R.id.fragments_aruba_generic_dataview_offlineobject_redirectbutton);
        // Starts the endpoint server and swaps the offline placeholder for the waiting one right
        // away. The DataNullObject and FilterNoResultsObject lookups below finish before any click
        // can run.
        SourceOfflineButton.setOnClickListener(clickedView -> {
            IoTEndpointServerService.startService(getContext());
            SourceOfflineObject.setVisibility(View.GONE);
            DataNullObject.setVisibility(View.VISIBLE);
            FilterNoResultsObject.setVisibility(View.GONE);
        });

        FilterNoResultsObject = view.findViewById(R.id.fragments_aruba_generic_dataview_filter_noresults);

        DataNullObject = view.findViewById(R.id.fragments_aruba_generic_dataview_nodataobject);

        ((TextView)DataNullObject.findViewById(R.id.fragments_aruba_generic_dataview_nodataobject_title)).setText(getPendingTitle());

        InitializeRecyclerView();

        // Status 1: endpoint server is running
        IoTEndpointServerService.getStatusLiveData().observe(getViewLifecycleOwner(), integer -> {
            // Other status values are ignored here, so a status change refreshes the list only on
            // 1.
            if(integer == 1) {
                updateDataView(null);
            }
        });

        // Called last so any data the view model delivers finds the RecyclerView, placeholders and
        // filters already set up.
        subscribeViewModel();

    }

    @Override
    public void onDestroy() {
        // With the RecyclerView nulled, a later dispatchUpdates from a still-running worker
        // returns early instead of posting to a destroyed view.
        DataRecyclerView=null;
        DataRecyclerViewAdapter=null;
        DataRecyclerViewManager=null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();

        // Stops view-model and server-status updates before the filter objects are torn down.
        // filterInterface is nulled here, so a worker that queries it afterwards fails inside its
        // try block, and the failure is only logged.
        this.unsubscribeViewModel();
        IoTEndpointServerService.getStatusLiveData().removeObservers(getViewLifecycleOwner());
        filterSheet.onDestroyView();

        SourceOfflineObject=null;
        SourceOfflineButton=null;
        DataNullObject=null;
        filterInterface.destroyInstance();
        filterInterface=null;

        // The same list is reapplied by the next onViewCreated, so clearing it makes a recreated
        // view start without these filters.
        if(this.startFilters!=null) {
            this.startFilters.clear();
        }

    }

    public void InitializeRecyclerView() {

        DataRecyclerView.setHasFixedSize(true);

        DataRecyclerView.setAdapter(DataRecyclerViewAdapter);

        DataRecyclerViewManager = new WrappedLinearLayoutManager(getContext());

        // The layout manager is created first because the divider takes its orientation.
        DataRecyclerView.addItemDecoration(new DividerItemDecoration(DataRecyclerView.getContext(), DataRecyclerViewManager.getOrientation()));

        // Turning off change animations keeps rows rebound by submitUpdate from cross-fading.
        if(DataRecyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) DataRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        DataRecyclerView.setLayoutManager(DataRecyclerViewManager);

    }

    @Override   public void onSaveInstanceState(@NonNull Bundle outState) {
        // filterInterface is null once onDestroyView has run, so its state is written only while
        // the view exists. The sheet's state is saved either way.
        if (filterInterface != null) {
            filterInterface.writeToBundle(outState);
        }
        filterSheet.saveInstance(outState);
        super.onSaveInstanceState(outState);
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onViewCreated, so filterInterface and filterSheet already
        // exist when the saved state is replayed.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
    }

    private void restoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            filterInterface.onViewAttached(savedInstanceState);
            filterSheet.restoreInstance(savedInstanceState);
        }
    }

    public void updateDataView(Collection<ArubaIoTDataType> updatedList) {

        // Each call starts its own thread, which keeps queryDataManually and filtering off the
        // main thread. Calls can overlap, and each one posts its own result.
        new Thread(() -> {

            try {

                // A null list means re-query the whole source, as after a filter change. A list
                // from the view model is filtered as given. The sensor flag is read from the top
                // bar's filters.
                dispatchUpdates(DataUtils.deepClone(processData(
                        updatedList == null ? queryDataManually() : updatedList,
                        filterInterface.hasFilter("Sensor")
                )));

            } catch (Exception e) {

                e.printStackTrace();

                IoTUtilitiesApplication.getInstance().getLogger().debug(
                        "Fetching updates in data view fragment failed: " + e.getMessage(),
                        SystemEvent.MessageType.Default
                );

            }

        }).start();

    }

    /**
     * Delegates to the item's own anyInstanceMatching check against the given filters.
     */
    boolean queryGeneric(ArubaIoTDataType event, ArrayList<FilterInterface.FilterInstance> filterInstances) {
        return event.anyInstanceMatching(filterInstances);
    }

    /**
     * Keeps only the items that filterInterface.query accepts, in source order. An empty source
     * gives an empty list.
     */
    ArrayList<ArubaIoTDataType> processData(Collection<ArubaIoTDataType> source, boolean mapSensorInfo) {
        return source.stream().filter(
                sourceData -> filterInterface.query(sourceData)
        ).collect(Collectors.toCollection(ArrayList::new));
    }

    void dispatchUpdates(ArrayList<ArubaIoTDataType> updatedList) {

        // Read once into a local, so a null written by onDestroy cannot fall between the check and
        // the post.
        RecyclerView rv = DataRecyclerView;

        if(rv==null) {
            return;
        }

        rv.post(() -> {

            try {

                DataRecyclerViewAdapter.submitUpdate(updatedList);

                // The three placeholders exclude each other. The offline one needs no server
                // instance, and the waiting one needs a running, online server; both also need an
                // empty, unfiltered list. The no-results one needs an empty list with a filter
                // active. An empty, unfiltered list while the server exists but is offline shows
                // none of them.
                SourceOfflineObject.setVisibility(
                        !IoTEndpointServerService.instanceAvailable() &&
                                updatedList.size() == 0 &&
                                !isFiltering() ? View.VISIBLE : View.GONE
                );

                DataNullObject.setVisibility(
                        IoTEndpointServerService.instanceAvailable() &&
                                IoTEndpointServerService.getInstance().getEndpointManager().isOnline() &&
                                updatedList.size() == 0 &&
                                !isFiltering() ? View.VISIBLE : View.GONE
                );

                FilterNoResultsObject.setVisibility(updatedList.size()==0 && isFiltering() ? View.VISIBLE : View.GONE);

            } catch (Exception e) {

                e.printStackTrace();

                IoTUtilitiesApplication.getInstance().getLogger().debug(
                        "Dispatching updates in data view fragment failed: " + e.getMessage(),
                        SystemEvent.MessageType.Default
                );

            }

        });

    }

    /**
     * True when either the top bar or the sheet reports an active filter, so an empty list then
     * counts as no results rather than no data.
     */
    protected boolean isFiltering() {
        return filterInterface.isFiltering() || filterSheet.isFiltering();
    }

    public ArubaIoTDataFilterSheet getFilterSheet() {
        return filterSheet;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Acts only on request code 2005 with a successful result and data, and only inside
        // MainActivity.
        if (requestCode==2005 && resultCode== Activity.RESULT_OK && data!=null && getActivity() instanceof MainActivity) {

            try {

                ArrayList<FilterInterface.FilterInstance> f = new ArrayList<>();
                // Rebuilds a single filter from the two extras and sends it to the fragment class
                // named by the third extra. A missing class name, or a class that is not an
                // ArubaIoTDataFragment, throws and lands in the catch below.
                f.add(
                        new FilterInterface.FilterInstance(data.getStringExtra("northbound_details_callback_filtertype"), data.getStringExtra("northbound_details_callback_filterinstance"))
                );

                ((MainActivity) getActivity()).redirectToDataFragment(Class.forName(data.getStringExtra("northbound_details_callback_fragmenttarget")).asSubclass(ArubaIoTDataFragment.class), f);

            } catch (Exception e) {

                // The exception message is appended to the localized text.
                Toast.makeText(getContext(), getContext().getString(R.string.activity_northbound_details_redirect_failed) + e.getMessage(), Toast.LENGTH_SHORT).show();

                IoTUtilitiesApplication.getInstance().getLogger().error(
                        "Redirecting failed. Exception occurred: " + e.getMessage(),
                        SystemEvent.MessageType.Default
                );

            }

        }

    }

    @Override
    public void showGuide(GuideViewChain.ChainListener finishedListener) {
        // Points at the start-server button first, then opens the filter sheet's own guide once
        // that chain finishes.
        GuideViewChain.newInstance(getContext(),
                DataUtils.asArrayList(new GuideViewHolder[]{
                        GuideProvider.createGuideViewChainHolder(SourceOfflineButton, getString(R.string.guide_activity_main_northbounddata_startserverbutton_title), getString(R.string.guide_activity_main_northbounddata_startserverbutton_description))
                }), true)
                .withChainListener(new GuideViewChain.ChainFinishedListener(() -> filterSheet.showGuide(null))).invoke();
    }

}
