/*
 * Turns the current BLE messages into pie-chart statistics: counts per advertising protocol, MAC
 * address type and frame type, plus four metadata categories handled by ArubaIoTMetaDataEvaluator.
 * initialize registers every category key first and then observes the northbound BLE live data, so
 * each change re-runs evaluate over a snapshot of all stored items. Each counting method builds
 * first-seen-ordered tallies and pushes them through updatePieData only when at least one slice
 * exists. enableDynamicUpdating and disableDynamicUpdating attach and detach the same observer.
 */
package net.bradenor.iotutilities.aruba.statistics;

import android.content.Context;

import fenvarex.ArubaIotNbBleData;

import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.core.ArubaIoTMetaData;
import net.bradenor.iotutilities.aruba.northbound.data.ArubaIoTBLEData;
import net.bradenor.iotutilities.bluetooth.advertising.BLEAdvertiserInstance;
import net.bradenor.iotutilities.bluetooth.generic.BLEParser;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.DataUtils;

public class ArubaIoTBLEDataEvaluator extends ArubaIoTStatisticsEvaluator<ArubaIoTBLEData> {
    /**
     * Lets the shared metadata evaluators reach the metadata of each item's latest instance
     * without knowing the BLE data type.
     */
    private static final Function<ArubaIoTBLEData, ArubaIoTMetaData> META_DATA_ACCESSOR = (data) -> data.getLatestInstance().getMetaData();

    @Override
    public ArubaIoTBLEDataEvaluator initialize(Context context) {
        // Categories are registered here, before any evaluation, under the same string keys that
        // the evaluate methods later pass to updatePieData.
        createCategory(
                context,
                context.getString(R.string.activity_server_statistics_fragments_data_server_messages_bledata_category_protocols_key),
                context.getString(R.string.activity_server_statistics_fragments_data_server_messages_bledata_category_protocols_title)
        );
        createCategory(
                context,
                context.getString(R.string.activity_server_statistics_fragments_data_server_messages_bledata_category_macaddresstype_key),
                context.getString(R.string.activity_server_statistics_fragments_data_server_messages_bledata_category_macaddresstype_title)
        );
        createCategory(
                context,
                context.getString(R.string.activity_server_statistics_fragments_data_server_messages_bledata_category_frametype_key),
                context.getString(R.string.activity_server_statistics_fragments_data_server_messages_bledata_category_frametype_title)
        );
        ArubaIoTMetaDataEvaluator.createCategories(context, this);
        // The observer ignores the delivered value and re-reads the whole map through
        // evaluate(context).
        IoTEndpointServerService.getNorthboundDataProcessor().getBLEDataLiveData().observe(this, value -> evaluate(context));
        return this;
    }

    @Override
    public void destroy() {
        // The observer is removed before the parent is torn down, so no change in the live data
        // can trigger evaluate afterwards.
        IoTEndpointServerService.getNorthboundDataProcessor().getBLEDataLiveData().removeObservers(this);
        super.destroy();
    }

    @Override
    public void enableDynamicUpdating(Context context) {
        IoTEndpointServerService.getNorthboundDataProcessor().getBLEDataLiveData().observe(this, value -> evaluate(context));
    }

    @Override
    public void disableDynamicUpdating() {
        IoTEndpointServerService.getNorthboundDataProcessor().getBLEDataLiveData().removeObservers(this);
    }

    @Override
    public void evaluate(Context context) {
        // Copies the current map values into a new list, so all the counting passes below work on
        // one fixed set of items.
        evaluate(
                context,
                new ArrayList<>(IoTEndpointServerService.getNorthboundDataProcessor().getBLEDataLiveData().getValue().values())
        );
    }

    @Override
    public void evaluate(Context context, ArrayList<ArubaIoTBLEData> items) {
        // Each pass counts the same item list on its own, so one item adds to every category.
        evaluateProtocols(context, items);
        evaluateMacAddressTypes(context, items);
        evaluateFrameTypes(context, items);
        ArubaIoTMetaDataEvaluator.evaluateClientIPs(context, this, items, META_DATA_ACCESSOR);
        ArubaIoTMetaDataEvaluator.evaluateSensorIPs(context, this, items, META_DATA_ACCESSOR);
        ArubaIoTMetaDataEvaluator.evaluateSensorMacs(context, this, items, META_DATA_ACCESSOR);
        ArubaIoTMetaDataEvaluator.evaluateSensorNames(context, this, items, META_DATA_ACCESSOR);
    }

    private void evaluateProtocols(Context context, ArrayList<ArubaIoTBLEData> items) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        // LinkedHashMap keeps keys in first-seen order, which becomes the slice order of the
        // chart.
        LinkedHashMap<String, Integer> categoryStatistics = new LinkedHashMap<>();
        for (ArubaIoTBLEData event : items) {
            ArrayList<BLEAdvertiserInstance.BLEProtocol> messageProtocols = BLEParser.getBLEProtocols(event.getLatestInstance());
            // One message can yield several protocols. Each one adds 1 to its name, so two
            // messages each carrying protocols A and B give A=2 and B=2, a total of 4 for 2
            // messages.
            for (BLEAdvertiserInstance.BLEProtocol protocol : messageProtocols)
                categoryStatistics.put(protocol.name(), categoryStatistics.getOrDefault(protocol.name(), 0) + 1);
        }
        for (Map.Entry<String, Integer> categoryStatisticsEntry : categoryStatistics.entrySet()) {
            if (categoryStatisticsEntry.getValue() > 0)
                entries.add(new PieEntry(categoryStatisticsEntry.getValue(), categoryStatisticsEntry.getKey()));
        }
        // With no items, no entries exist and the category is given no update at all.
        if (entries.size() > 0) updatePieData(context,
                context.getString(R.string.activity_server_statistics_fragments_data_server_messages_bledata_category_protocols_key),
                context.getString(R.string.activity_server_statistics_fragments_data_server_messages_bledata_category_protocols_title),
                entries);
    }

    private void evaluateMacAddressTypes(Context context, ArrayList<ArubaIoTBLEData> items) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        LinkedHashMap<String, Integer> categoryStatistics = new LinkedHashMap<>();
        for (ArubaIoTBLEData event : items) {
            // The latest instance's payload is cast to BleData, so an item whose payload is of
            // another type throws ClassCastException here.
            ArubaIotNbBleData.MacAddrType macAddrType = ((ArubaIotNbBleData.BleData) event.getLatestInstance().getInstance()).getAddrType();
            categoryStatistics.put(macAddrType.name(), categoryStatistics.getOrDefault(macAddrType.name(), 0) + 1);
        }
        for (Map.Entry<String, Integer> categoryStatisticsEntry : categoryStatistics.entrySet()) {
            if (categoryStatisticsEntry.getValue() > 0)
                entries.add(new PieEntry(categoryStatisticsEntry.getValue(), DataUtils.formatEnumName(categoryStatisticsEntry.getKey())));
        }
        if (entries.size() > 0) updatePieData(context,
                context.getString(R.string.activity_server_statistics_fragments_data_server_messages_bledata_category_macaddresstype_key),
                context.getString(R.string.activity_server_statistics_fragments_data_server_messages_bledata_category_macaddresstype_title),
                entries);
    }

    private void evaluateFrameTypes(Context context, ArrayList<ArubaIoTBLEData> items) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        LinkedHashMap<String, Integer> categoryStatistics = new LinkedHashMap<>();
        for (ArubaIoTBLEData event : items) {
            // Same cast and counting as for MAC address types, keyed by the frame type enum name.
            ArubaIotNbBleData.BleFrameType bleFrameType = ((ArubaIotNbBleData.BleData) event.getLatestInstance().getInstance()).getFrameType();
            categoryStatistics.put(bleFrameType.name(), categoryStatistics.getOrDefault(bleFrameType.name(), 0) + 1);
        }
        for (Map.Entry<String, Integer> categoryStatisticsEntry : categoryStatistics.entrySet()) {
            if (categoryStatisticsEntry.getValue() > 0)
                entries.add(new PieEntry(categoryStatisticsEntry.getValue(), DataUtils.formatEnumName(categoryStatisticsEntry.getKey())));
        }
        if (entries.size() > 0) updatePieData(context,
                context.getString(R.string.activity_server_statistics_fragments_data_server_messages_bledata_category_frametype_key),
                context.getString(R.string.activity_server_statistics_fragments_data_server_messages_bledata_category_frametype_title),
                entries);
    }

}
