/*
 * Lists Wi-Fi records from the northbound data processor, kept in step with its LiveData and
 * passed through the base data fragment's filter and sort steps. processData lets the base class
 * build the list and, when sort is true, orders it by raw RSSI. The anonymous FilterCallback
 * resolves each record's group-queried instance into checkInstance in matchesFilterCollection and
 * applies the filter groups and the optional RSSI range. matchesFilterInstance then reads that
 * field to test MAC, device class and address type.
 */
package net.bradenor.iotutilities.aruba.northbound.views;

import fenvarex.ArubaIotNbWifiData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.stream.Collectors;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.northbound.core.ArubaIoTNorthboundData;
import net.bradenor.iotutilities.aruba.northbound.data.ArubaIoTWifiData;
import net.bradenor.iotutilities.aruba.northbound.data.ArubaIoTWifiDataListAdapter;
import net.bradenor.iotutilities.aruba.northbound.filter.ArubaIoTDataFilterView;
import net.bradenor.iotutilities.aruba.northbound.filter.ArubaIoTDataRangeFilterView;
import net.bradenor.iotutilities.aruba.northbound.filter.ArubaIoTDataTypeFilterView;
import net.bradenor.iotutilities.components.FilterInterface;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.NorthboundUtils;

public class NorthboundWifiDataFragment extends ArubaIoTNorthboundDataFragment<ArubaIoTWifiData> {

    public NorthboundWifiDataFragment() {
        super();
    }

    public NorthboundWifiDataFragment(ArrayList<FilterInterface.FilterInstance> startFilters) {
        super(startFilters);
    }

    @Override
    public void InitializeRecyclerView() {
        // Assigning the Wi-Fi adapter first lets the base initialization find it in
        // DataRecyclerViewAdapter.
        DataRecyclerViewAdapter = new ArubaIoTWifiDataListAdapter(this);
        super.InitializeRecyclerView();
    }

    @Override
    void subscribeViewModel() {
        // Forwards only the map's values to updateDataView; the observer is bound to the view
        // lifecycle owner.
        IoTEndpointServerService.getNorthboundDataProcessor().getWifiDataLiveData().observe(getViewLifecycleOwner(), wifiData -> {
            updateDataView(wifiData.values());
        });
    }

    @Override
    void unsubscribeViewModel() {
        // Removes all observers that this view lifecycle owner holds on the Wi-Fi LiveData.
        IoTEndpointServerService.getNorthboundDataProcessor().getWifiDataLiveData().removeObservers(getViewLifecycleOwner());
    }

    @Override
    int getDataSize() {
        // Returns the processor's total Wi-Fi count, whatever filters are active.
        return IoTEndpointServerService.getNorthboundDataProcessor().getWifiDataAmount();
    }

    @Override
    ArrayList<ArubaIoTWifiData> processData(Collection<ArubaIoTWifiData> sourceInstance, boolean sort) {
        // The base class builds the list; it is returned unchanged when sort is false.
        ArrayList<ArubaIoTWifiData> data = super.processData(sourceInstance, sort);
        if (!sort)
            return data;
        // Orders ascending by the raw RSSI of each record's group-queried instance, with no
        // resolution step, so -85 comes before -30.
        return data.stream().sorted((i1, i2) -> {
            ArubaIotNbWifiData.WiFiData d1 = i1.getGroupQueriedInstance(filterInterface.getFilterGroups()).getInstance();
            ArubaIotNbWifiData.WiFiData d2 = i2.getGroupQueriedInstance(filterInterface.getFilterGroups()).getInstance();
            return Integer.compare(d1.getRssi(), d2.getRssi());
        }).collect(Collectors.toCollection(ArrayList::new));
    }

    @Override
    Collection<ArubaIoTWifiData> queryDataManually() {
        // Reads the LiveData's current map directly rather than waiting for an observer.
        return IoTEndpointServerService.getNorthboundDataProcessor().getWifiDataLiveData().getValue().values();
    }

    @Override
    String getPendingTitle() {
        return getContext().getString(R.string.fragments_server_wifidata_pending);
    }

    @Override
    public FilterInterface.FilterCallback<ArubaIoTWifiData> getFilterCallback() {
        return new FilterInterface.FilterCallback<ArubaIoTWifiData>() {

            // Written by matchesFilterCollection for each record and read by
            // matchesFilterInstance, so the two must run in that order for the same record.
            ArubaIoTNorthboundData<ArubaIotNbWifiData.WiFiData>.ArubaIoTNorthboundDataInstance checkInstance;

            @Override
            public boolean matchesFilterCollection(ArubaIoTWifiData data, ArrayList<ArrayList<FilterInterface.FilterInstance>> filterGroups) {
                // Records with no instance for the current filter groups are excluded.
                if ((this.checkInstance = data.getGroupQueriedInstance(filterGroups)) == null)
                    return false;
                if (!matchesFilterGroups(data, filterGroups))
                    return false;
                // If the RSSI range view is absent or idle, the filter-group result decides.
                ArubaIoTDataRangeFilterView rangeFilter = filterSheet.tryFindFilterView(ArubaIoTDataRangeFilterView.class, "rssi");
                if (rangeFilter == null || rangeFilter.isIdle())
                    return true;
                // Index 0 is the lower bound and index 1 the upper, each applied only when not
                // idle: with lower -70 and upper -40 both active, -75 and -35 fail and -55 passes.
                float lowerBounds = rangeFilter.getValues().get(0);
                float upperBounds = rangeFilter.getValues().get(1);
                if (!rangeFilter.lowerBoundsIdle() && checkInstance.getInstance().getRssi() < lowerBounds)
                    return false;
                if (!rangeFilter.upperBoundsIdle() && checkInstance.getInstance().getRssi() > upperBounds)
                    return false;
                return true;
            }

            @Override
            public boolean matchesFilterInstance(ArubaIoTWifiData instance, FilterInterface.FilterInstance filterInstance) {
                // The parameter is normalized before it is matched against lowercase keys, and an
                // unknown parameter returns true.
                switch (DataUtils.caseInsensitiveString(filterInstance.getParameter())) {
                    case "mac":
                        // The MAC bytes become text through NorthboundUtils.resolveMacAddress
                        // before the case-insensitive substring test.
                        return DataUtils.containsIgnoreCase(NorthboundUtils.resolveMacAddress(checkInstance.getInstance().getMac()), filterInstance.getValue());
                    case "class":
                        // Passes if any entry in the device class list has a name containing the
                        // filter value; an empty list never passes.
                        return checkInstance.getInstance().getDeviceClassList().stream().anyMatch((parameter) -> DataUtils.containsIgnoreCase(parameter.name(), filterInstance.getValue()));
                    case "mactype":
                        // A resolved address type of 0 is labelled "Public" and any other value
                        // "Private", and the label is then searched for the filter value, so "pub"
                        // selects only type 0 addresses.
                        return DataUtils.containsIgnoreCase(NorthboundUtils.resolveWifiAddressType(checkInstance.getInstance().getMac().toByteArray()) == 0 ? "Public" : "Private", filterInstance.getValue());
                }
                return true;
            }
        };
    }

    @Override
    ArrayList<String> getFilterParameters() {
        // Copies the Wi-Fi parameter list from resources into a resizable ArrayList.
        return new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.wifidata_filterparameters)));
    }

    @Override
    ArrayList<ArubaIoTDataFilterView> getFilterConfigurations() {
        // Builds new device-class, address-type and transmission-strength filter views from the
        // current context on each call.
        return DataUtils.asArrayList(new ArubaIoTDataFilterView[]{
                ArubaIoTDataTypeFilterView.wifiClasses(getContext()),
                ArubaIoTDataTypeFilterView.wifiMacTypes(getContext()),
                ArubaIoTDataRangeFilterView.transmissionStrength(getContext())
        });
    }

    @Override
    public int getDrawerID() {
        return R.id.activity_main_drawer_server_wifidata;
    }

    @Override
    public int getMenuID() {
        return R.menu.activity_main_universal_toolbar;
    }

}
