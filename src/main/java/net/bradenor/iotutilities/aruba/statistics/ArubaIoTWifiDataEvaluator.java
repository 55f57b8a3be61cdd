/*
 * Builds pie chart statistics from the northbound Wi-Fi data records: a device class breakdown
 * plus the metadata breakdowns from ArubaIoTMetaDataEvaluator. initialize creates the categories
 * and subscribes to the Wi-Fi LiveData, so each change re-evaluates a snapshot of all records,
 * each through its latest instance only.
 */
package net.bradenor.iotutilities.aruba.statistics;

import android.content.Context;

import fenvarex.ArubaIotNbWifiData;
import fenvarex.ArubaIotTypes;

import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.core.ArubaIoTMetaData;
import net.bradenor.iotutilities.aruba.northbound.data.ArubaIoTWifiData;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.DataUtils;

public class ArubaIoTWifiDataEvaluator extends ArubaIoTStatisticsEvaluator<ArubaIoTWifiData> {

    /**
     * Reads metadata from a record's latest instance only.
     */
    private static final Function<ArubaIoTWifiData, ArubaIoTMetaData> META_DATA_ACCESSOR =
            (data) -> data.getLatestInstance().getMetaData();

    public ArubaIoTWifiDataEvaluator() {
        super();
    }

    @Override
    public ArubaIoTWifiDataEvaluator initialize(Context context) {
        createCategory(context,
                context.getString(R.string.activity_server_statistics_fragments_data_server_messages_wifidata_category_class_key),
                context.getString(R.string.activity_server_statistics_fragments_data_server_messages_wifidata_category_class_title)
        );

        ArubaIoTMetaDataEvaluator.createCategories(context, this);

        IoTEndpointServerService.getNorthboundDataProcessor().getWifiDataLiveData()
                .observe(this, (arubaIoTMessagesMap) -> evaluate(context));
        return this;
    }

    @Override
    public void destroy() {
        IoTEndpointServerService.getNorthboundDataProcessor().getWifiDataLiveData().removeObservers(this);
        super.destroy();
    }

    /**
     * Adds a new observer on each call, on top of the one from initialize unless
     * disableDynamicUpdating ran first.
     */
    @Override
    public void enableDynamicUpdating(Context context) {
        IoTEndpointServerService.getNorthboundDataProcessor().getWifiDataLiveData()
                .observe(this, (arubaIoTMessagesMap) -> evaluate(context));
    }

    @Override
    public void disableDynamicUpdating() {
        IoTEndpointServerService.getNorthboundDataProcessor().getWifiDataLiveData()
                .removeObservers(this);
    }

    /**
     * Evaluates a copy of the current map values, so the LiveData must already hold a map.
     */
    @Override
    public void evaluate(Context context) {
        this.evaluate(context, new ArrayList<>(
                IoTEndpointServerService.getNorthboundDataProcessor().getWifiDataLiveData().getValue().values()));
    }

    @Override
    public void evaluate(Context context, ArrayList<ArubaIoTWifiData> wifiData) {
        this.evaluateDeviceClasses(context, wifiData);

        // Evaluate metadata
        ArubaIoTMetaDataEvaluator.evaluateClientIPs(context, this, wifiData, META_DATA_ACCESSOR);
        ArubaIoTMetaDataEvaluator.evaluateSensorIPs(context, this, wifiData, META_DATA_ACCESSOR);
        ArubaIoTMetaDataEvaluator.evaluateSensorMacs(context, this, wifiData, META_DATA_ACCESSOR);
        ArubaIoTMetaDataEvaluator.evaluateSensorNames(context, this, wifiData, META_DATA_ACCESSOR);
    }

    /**
     * Counts every listed class of each latest instance; classes A, B in one record and A in
     * another give A 2 and B 1, labelled through DataUtils.formatEnumName.
     */
    private void evaluateDeviceClasses(Context context, ArrayList<ArubaIoTWifiData> wifiData) {
        ArrayList<PieEntry> pieEntries = new ArrayList<>();
        Map<String, Integer> occurrenceMap = new LinkedHashMap<>();

        for (ArubaIoTWifiData obj : wifiData) {
            ArubaIotNbWifiData.WiFiData data = obj.getLatestInstance().getInstance();
            for (ArubaIotTypes.deviceClassEnum deviceClass : data.getDeviceClassList()) {
                occurrenceMap.put(deviceClass.name(), occurrenceMap.getOrDefault(deviceClass.name(), 0) + 1);
            }
        }

        for (Map.Entry<String, Integer> values : occurrenceMap.entrySet()) {
            if (values.getValue() > 0) {
                pieEntries.add(new PieEntry((float) values.getValue(), DataUtils.formatEnumName(values.getKey())));
            }
        }

        // Runs only when classes were found. The chart created in initialize already exists, so
        // its stored data set and label are reused, and the title passed here only reaches a chart
        // or set created on the spot.
        if (pieEntries.size() > 0) {
            updatePieData(context,
                    context.getString(R.string.activity_server_statistics_fragments_data_server_messages_wifidata_category_class_key),
                    context.getString(R.string.activity_server_statistics_fragments_data_server_messages_telemetry_category_class_title),
                    pieEntries
            );
        }
    }
}
