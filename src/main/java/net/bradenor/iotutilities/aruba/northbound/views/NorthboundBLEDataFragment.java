/*
 * Shows BLE records from the northbound data processor as a list that follows the processor's
 * LiveData and goes through the base data fragment's filter and sort steps. processData lets the
 * base class build the list and then, when sort is true, orders it by RSSI. The anonymous
 * FilterCallback keeps one field, checkInstance, which matchesFilterCollection fills with each
 * record's group-queried instance before applying the filter groups and the optional RSSI range.
 * matchesFilterInstance then reads that field for the protocol and address-type checks.
 */
package net.bradenor.iotutilities.aruba.northbound.views;

import fenvarex.ArubaIotNbBleData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.stream.Collectors;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.northbound.core.ArubaIoTNorthboundData;
import net.bradenor.iotutilities.aruba.northbound.data.ArubaIoTBLEData;
import net.bradenor.iotutilities.aruba.northbound.data.ArubaIoTBLEDataListAdapter;
import net.bradenor.iotutilities.aruba.northbound.filter.ArubaIoTDataFilterView;
import net.bradenor.iotutilities.aruba.northbound.filter.ArubaIoTDataRangeFilterView;
import net.bradenor.iotutilities.aruba.northbound.filter.ArubaIoTDataTypeFilterView;
import net.bradenor.iotutilities.bluetooth.generic.BLEParser;
import net.bradenor.iotutilities.components.FilterInterface;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.DataUtils;

public class NorthboundBLEDataFragment extends ArubaIoTNorthboundDataFragment<ArubaIoTBLEData> {

    public NorthboundBLEDataFragment() {
        super();
    }

    public NorthboundBLEDataFragment(ArrayList<FilterInterface.FilterInstance> startFilters) {
        super(startFilters);
    }

    @Override
    public void InitializeRecyclerView() {
        // The adapter is assigned before the base initialization runs, so the base method finds
        // this BLE adapter in DataRecyclerViewAdapter.
        DataRecyclerViewAdapter = new ArubaIoTBLEDataListAdapter(this);
        super.InitializeRecyclerView();
    }


    @Override
    void subscribeViewModel() {
        // Observing with the view lifecycle owner ties updates to the fragment's view; each
        // emission hands only the map's values, without keys, to updateDataView.
        IoTEndpointServerService.getNorthboundDataProcessor().getBLEDataLiveData().observe(getViewLifecycleOwner(), bleData ->
                updateDataView(bleData.values()));
    }

    @Override
    void unsubscribeViewModel() {
        // Removes every observer registered on this LiveData under the current view lifecycle
        // owner, not only the one added in subscribeViewModel.
        IoTEndpointServerService.getNorthboundDataProcessor().getBLEDataLiveData().removeObservers(getViewLifecycleOwner());
    }

    @Override
    int getDataSize() {
        // Returns the processor's total BLE count, which does not depend on any filter applied to
        // the shown list.
        return IoTEndpointServerService.getNorthboundDataProcessor().getBLEDataAmount();
    }

    @Override
    ArrayList<ArubaIoTBLEData> processData(Collection<ArubaIoTBLEData> sourceInstance, boolean sort) {
        // The base class builds the list first; this override only reorders it and returns it
        // unchanged when sort is false.
        ArrayList<ArubaIoTBLEData> data = super.processData(sourceInstance, sort);
        if (sort) {
            try {
                // Sorts in ascending RSSI order using the instance chosen for the current filter
                // groups, so a record at -80 comes before one at -40, and collects into a new
                // ArrayList.
                return data.stream().sorted((i1, i2) -> {
                    ArubaIotNbBleData.BleData d1 = i1.getGroupQueriedInstance(filterInterface.getFilterGroups()).getInstance();
                    ArubaIotNbBleData.BleData d2 = i2.getGroupQueriedInstance(filterInterface.getFilterGroups()).getInstance();
                    return Integer.compare(d1.getRssi(), d2.getRssi());
                }).collect(Collectors.toCollection(ArrayList::new));
            } catch (Exception e) {
                // Any exception while comparing leaves the list in the order the base class
                // returned.
                return data;
            }
        }
        return data;
    }

    @Override
    Collection<ArubaIoTBLEData> queryDataManually() {
        // Reads the LiveData's current map directly instead of waiting for an observer callback.
        return IoTEndpointServerService.getNorthboundDataProcessor().getBLEDataLiveData().getValue().values();
    }

    @Override
    String getPendingTitle() {
        return getContext().getString(R.string.fragments_server_bledata_pending);
    }

    @Override
    public FilterInterface.FilterCallback<ArubaIoTBLEData> getFilterCallback() {
        return new FilterInterface.FilterCallback<ArubaIoTBLEData>() {

            // Shared by both callback methods: matchesFilterCollection stores the record's
            // instance here, and matchesFilterInstance reads it, so that method relies on
            // matchesFilterCollection having run for the same record first.
            ArubaIoTNorthboundData<ArubaIotNbBleData.BleData>.ArubaIoTNorthboundDataInstance checkInstance;

            @Override
            public boolean matchesFilterCollection(ArubaIoTBLEData data, ArrayList<ArrayList<FilterInterface.FilterInstance>> filterGroups) {
                // A record with no instance for the current filter groups is excluded at once.
                if ((this.checkInstance = data.getGroupQueriedInstance(filterGroups)) == null)
                    return false;
                if (!matchesFilterGroups(data, filterGroups))
                    return false;
                // The RSSI range view is optional; if it is absent or idle, passing the filter
                // groups is enough.
                ArubaIoTDataRangeFilterView rangeFilter = filterSheet.tryFindFilterView(ArubaIoTDataRangeFilterView.class, "rssi");
                if (rangeFilter == null || rangeFilter.isIdle())
                    return true;
                // Index 0 is the lower bound and index 1 the upper, and each side applies only
                // when it is not idle: with lower -70 active and upper idle, -75 is rejected and
                // -60 passes.
                float lowerBounds = rangeFilter.getValues().get(0);
                float upperBounds = rangeFilter.getValues().get(1);
                if (!rangeFilter.lowerBoundsIdle() && checkInstance.getInstance().getRssi() < lowerBounds)
                    return false;
                if (!rangeFilter.upperBoundsIdle() && checkInstance.getInstance().getRssi() > upperBounds)
                    return false;
                return true;
            }

            @Override
            public boolean matchesFilterInstance(ArubaIoTBLEData instance, FilterInterface.FilterInstance filterInstance) {
                // The parameter is normalized before it is matched against lowercase keys, and
                // values match as case-insensitive substrings; an unknown parameter returns true
                // and so never excludes a record.
                switch (DataUtils.caseInsensitiveString(filterInstance.getParameter())) {
                    case "mac":
                        // The MAC test searches the record's identifier rather than a field of
                        // checkInstance.
                        return DataUtils.containsIgnoreCase(instance.getIdentifier(), filterInstance.getValue());
                    case "protocol":
                        // Passes if any protocol that BLEParser derives from the current instance
                        // has a name containing the filter value.
                        return BLEParser.getBLEProtocols(checkInstance).stream().anyMatch((parameter) -> DataUtils.containsIgnoreCase(parameter.name(), filterInstance.getValue()));
                    case "mactype":
                        return DataUtils.containsIgnoreCase(checkInstance.getInstance().getAddrType().name(), filterInstance.getValue());
                }
                return true;
            }
        };
    }

    @Override
    ArrayList<String> getFilterParameters() {
        // Copies the fixed-size list from Arrays.asList into a resizable ArrayList.
        return new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.bledata_filterparameters)));
    }

    @Override
    ArrayList<ArubaIoTDataFilterView> getFilterConfigurations() {
        // Builds new protocol, address-type and transmission-strength filter views from the
        // current context on each call.
        return DataUtils.asArrayList(new ArubaIoTDataFilterView[]{
                ArubaIoTDataTypeFilterView.bleProtocols(getContext()),
                ArubaIoTDataTypeFilterView.bleMacTypes(getContext()),
                ArubaIoTDataRangeFilterView.transmissionStrength(getContext())
        });
    }

    @Override
    public int getDrawerID() {
        return R.id.activity_main_drawer_server_bledata;
    }

    @Override
    public int getMenuID() {
        return R.menu.activity_main_universal_toolbar;
    }

}
