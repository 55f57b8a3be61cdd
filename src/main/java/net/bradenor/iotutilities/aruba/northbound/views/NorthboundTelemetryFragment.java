/*
 * Lists telemetry reports from the northbound data processor, follows the processor's LiveData and
 * passes reports through the base data fragment's filter and sort steps. A report can lack an
 * RSSI, MAC or local name, so the checks here test for presence first. Each RSSI goes through
 * NorthboundUtils.resolveTransmissionRSSI before it is compared, in sorting and in range filtering
 * alike. The anonymous FilterCallback stores the group-queried instance in checkInstance inside
 * matchesFilterCollection, and matchesFilterInstance reads that field afterwards.
 */
package net.bradenor.iotutilities.aruba.northbound.views;

import fenvarex.ArubaIotNbTelemetry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.stream.Collectors;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.northbound.core.ArubaIoTNorthboundData;
import net.bradenor.iotutilities.aruba.northbound.data.ArubaIoTTelemetryData;
import net.bradenor.iotutilities.aruba.northbound.data.ArubaIoTTelemetryListAdapter;
import net.bradenor.iotutilities.aruba.northbound.filter.ArubaIoTDataFilterView;
import net.bradenor.iotutilities.aruba.northbound.filter.ArubaIoTDataRangeFilterView;
import net.bradenor.iotutilities.aruba.northbound.filter.ArubaIoTDataTypeFilterView;
import net.bradenor.iotutilities.components.FilterInterface;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.NorthboundUtils;

public class NorthboundTelemetryFragment extends ArubaIoTNorthboundDataFragment<ArubaIoTTelemetryData> {

    public NorthboundTelemetryFragment() {
        super();
    }

    public NorthboundTelemetryFragment(ArrayList<FilterInterface.FilterInstance> startFilters) {
        super(startFilters);
    }

    @Override
    public void InitializeRecyclerView() {
        // The adapter is set before the base initialization, so the base method works with the
        // telemetry adapter.
        DataRecyclerViewAdapter = new ArubaIoTTelemetryListAdapter(this);
        super.InitializeRecyclerView();
    }

    @Override
    void subscribeViewModel() {
        // Each emission passes only the map's values to updateDataView, and the observer is bound
        // to the view lifecycle owner.
        IoTEndpointServerService.getNorthboundDataProcessor().getTelemetryLiveData().observe(getViewLifecycleOwner(), (telemetryData) -> updateDataView(telemetryData.values()));
    }

    @Override
    void unsubscribeViewModel() {
        // Removes all observers this view lifecycle owner holds on the telemetry LiveData.
        IoTEndpointServerService.getNorthboundDataProcessor().getTelemetryLiveData().removeObservers(getViewLifecycleOwner());
    }

    @Override
    int getDataSize() {
        // Returns the processor's total telemetry count, not the size of the filtered list.
        return IoTEndpointServerService.getNorthboundDataProcessor().getTelemetryAmount();
    }

    @Override
    Collection<ArubaIoTTelemetryData> queryDataManually() {
        // Reads the current LiveData map directly rather than through an observer.
        return IoTEndpointServerService.getNorthboundDataProcessor().getTelemetryLiveData().getValue().values();
    }

    @Override
    ArrayList<ArubaIoTTelemetryData> processData(Collection<ArubaIoTTelemetryData> sourceInstance, boolean sort) {
        // The base class produces the list; it is returned as is unless sorting was asked for.
        ArrayList<ArubaIoTTelemetryData> data = super.processData(sourceInstance, sort);
        if (!sort)
            return data;
        return data.stream().sorted((i1, i2) -> {
            ArubaIotNbTelemetry.Reported d1 = i1.getGroupQueriedInstance(filterInterface.getFilterGroups()).getInstance();
            ArubaIotNbTelemetry.Reported d2 = i2.getGroupQueriedInstance(filterInterface.getFilterGroups()).getInstance();
            // A report without an RSSI compares as 100 and the others by their resolved value, in
            // ascending order: resolved -70, resolved -50 and a missing RSSI come out as -70, -50,
            // then 100.
            return Integer.compare((d1.hasRssi() ? NorthboundUtils.resolveTransmissionRSSI(d1.getRssi()) : 100), (d2.hasRssi() ? NorthboundUtils.resolveTransmissionRSSI(d2.getRssi()) : 100));
        }).collect(Collectors.toCollection(ArrayList::new));
    }

    @Override
    String getPendingTitle() {
        return getContext().getString(R.string.fragments_server_pending);
    }

    @Override
    FilterInterface.FilterCallback<ArubaIoTTelemetryData> getFilterCallback() {
        return new FilterInterface.FilterCallback<ArubaIoTTelemetryData>() {

            // Holds the instance picked for the current record; matchesFilterCollection writes it
            // before the group check and matchesFilterInstance depends on it.
            ArubaIoTNorthboundData<ArubaIotNbTelemetry.Reported>.ArubaIoTNorthboundDataInstance checkInstance;

            @Override
            public boolean matchesFilterCollection(ArubaIoTTelemetryData data, ArrayList<ArrayList<FilterInterface.FilterInstance>> filterGroups) {
                // Reports with no instance for the current filter groups never pass.
                if ((this.checkInstance = data.getGroupQueriedInstance(filterGroups)) == null)
                    return false;
                if (!matchesFilterGroups(data, filterGroups))
                    return false;
                // Without an active RSSI range view, passing the filter groups is enough.
                ArubaIoTDataRangeFilterView rangeFilter = filterSheet.tryFindFilterView(ArubaIoTDataRangeFilterView.class, "rssi");
                if (rangeFilter == null || rangeFilter.isIdle())
                    return true;
                // Index 0 holds the lower bound and index 1 the upper; each side is checked only
                // when it is not idle.
                float lowerBounds = rangeFilter.getValues().get(0);
                float upperBounds = rangeFilter.getValues().get(1);
                // With the lower bound active, a report fails if it has no RSSI, if its resolved
                // value equals 999, or if that value is below the bound, so a missing RSSI fails
                // any active bound.
                if (!rangeFilter.lowerBoundsIdle() && ((checkInstance.getInstance().getRssi() == null
                        || NorthboundUtils.resolveTransmissionRSSI(checkInstance.getInstance().getRssi()) == 999
                        || NorthboundUtils.resolveTransmissionRSSI(checkInstance.getInstance().getRssi()) < lowerBounds)))
                    return false;
                // The upper side applies the same three exclusions, and a report is dropped as
                // soon as either active side rejects it; with upper -40 active, a resolved -30
                // fails.
                if (!rangeFilter.upperBoundsIdle() && ((checkInstance.getInstance().getRssi() == null
                        || NorthboundUtils.resolveTransmissionRSSI(checkInstance.getInstance().getRssi()) == 999
                        || NorthboundUtils.resolveTransmissionRSSI(checkInstance.getInstance().getRssi()) > upperBounds)))
                    return false;
                return true;
            }

            @Override
            public boolean matchesFilterInstance(ArubaIoTTelemetryData instance, FilterInterface.FilterInstance filterInstance) {
                // The parameter is normalized before it is matched against lowercase keys; an
                // unknown parameter returns true and excludes nothing.
                switch (DataUtils.caseInsensitiveString(filterInstance.getParameter())) {
                    case "mac":
                        // A report without a MAC fails a MAC filter; otherwise the resolved
                        // address text is searched case-insensitively for the filter value.
                        return (checkInstance.getInstance().getMac() != null) && DataUtils.containsIgnoreCase(NorthboundUtils.resolveMacAddress(checkInstance.getInstance().getMac()), filterInstance.getValue());
                    case "protocol":
                        // Passes if any protocol that BLEParser derives from the current instance
                        // has a name containing the filter value.
                        return net.bradenor.iotutilities.bluetooth.generic.BLEParser.getBLEProtocols(checkInstance).stream().anyMatch((parameter) -> DataUtils.containsIgnoreCase(parameter.name(), filterInstance.getValue()));
                    case "name":
                        // A report without a local name fails a name filter; otherwise the name is
                        // searched case-insensitively for the value.
                        return (checkInstance.getInstance().getLocalName() != null) && DataUtils.containsIgnoreCase(checkInstance.getInstance().getLocalName(), filterInstance.getValue());
                }
                return true;
            }
        };
    }

    @Override
    ArrayList<String> getFilterParameters() {
        // Takes the devices parameter list from resources and copies it into a resizable
        // ArrayList.
        return new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.devices_filterparameters)));
    }

    @Override
    ArrayList<ArubaIoTDataFilterView> getFilterConfigurations() {
        // Offers only protocol and transmission-strength views, with no address-type view.
        return DataUtils.asArrayList(new ArubaIoTDataFilterView[]{
                ArubaIoTDataTypeFilterView.bleProtocols(getContext()),
                ArubaIoTDataRangeFilterView.transmissionStrength(getContext())
        });
    }

    @Override
    public int getDrawerID() {
        return R.id.activity_main_drawer_data_telemetry;
    }

    @Override
    public int getMenuID() {
        return R.menu.activity_main_universal_toolbar;
    }

}
