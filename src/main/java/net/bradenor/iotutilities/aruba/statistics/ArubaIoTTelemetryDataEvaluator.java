/*
 * Builds pie chart statistics from the telemetry records held by the server's northbound data
 * processor. It counts beacon protocols and device classes itself and adds the metadata breakdowns
 * from ArubaIoTMetaDataEvaluator. initialize registers its own two categories before the metadata
 * ones and subscribes to the telemetry LiveData, so every change re-runs evaluate over a snapshot
 * of all records. Each record contributes only its latest instance: the reported payload for
 * protocols and classes, and its metadata through META_DATA_ACCESSOR.
 */
package net.bradenor.iotutilities.aruba.statistics;

import android.content.Context;

import fenvarex.ArubaIotNbTelemetry;
import fenvarex.ArubaIotTypes;

import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.core.ArubaIoTMetaData;
import net.bradenor.iotutilities.aruba.northbound.data.ArubaIoTTelemetryData;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.DataUtils;

public class ArubaIoTTelemetryDataEvaluator extends ArubaIoTStatisticsEvaluator<ArubaIoTTelemetryData> {

    /**
     * Only the latest instance's metadata is read, so older instances of a record never reach the
     * metadata counts.
     */
    private static final Function<ArubaIoTTelemetryData, ArubaIoTMetaData> META_DATA_ACCESSOR =
            (data) -> data.getLatestInstance().getMetaData();

    public ArubaIoTTelemetryDataEvaluator() {
        super();
    }

    @Override
    public ArubaIoTTelemetryDataEvaluator initialize(Context context) {
        createCategory(context,
                context.getString(R.string.activity_server_statistics_fragments_data_server_messages_telemetry_category_protocols_key),
                context.getString(R.string.activity_server_statistics_fragments_data_server_messages_telemetry_category_protocols_title)
        );

        createCategory(context,
                context.getString(R.string.activity_server_statistics_fragments_data_server_messages_telemetry_category_class_key),
                context.getString(R.string.activity_server_statistics_fragments_data_server_messages_telemetry_category_class_title)
        );

        // Called after the own categories, so protocols and device class come first in the ordered
        // category map.
        ArubaIoTMetaDataEvaluator.createCategories(context, this);

        IoTEndpointServerService.getNorthboundDataProcessor().getTelemetryLiveData()
                .observe(this, (telemetryMap) -> evaluate(context));
        return this;
    }

    @Override
    public void destroy() {
        IoTEndpointServerService.getNorthboundDataProcessor().getTelemetryLiveData().removeObservers(this);
        super.destroy();
    }

    /**
     * Each call adds a new lambda on top of the one from initialize unless disableDynamicUpdating
     * ran in between, and each registered observer re-evaluates on every change.
     */
    @Override
    public void enableDynamicUpdating(Context context) {
        IoTEndpointServerService.getNorthboundDataProcessor().getTelemetryLiveData()
                .observe(this, (telemetryMap) -> evaluate(context));
    }

    @Override
    public void disableDynamicUpdating() {
        IoTEndpointServerService.getNorthboundDataProcessor().getTelemetryLiveData()
                .removeObservers(this);
    }

    /**
     * Evaluates a copy of the current map values; the LiveData must already hold a map.
     */
    @Override
    public void evaluate(Context context) {
        this.evaluate(context, new ArrayList<>(
                IoTEndpointServerService.getNorthboundDataProcessor().getTelemetryLiveData().getValue().values()));
    }

    /**
     * Protocol and class counts read each record's reported payload, while the metadata steps pass
     * this evaluator and META_DATA_ACCESSOR to ArubaIoTMetaDataEvaluator.
     */
    @Override
    public void evaluate(Context context, ArrayList<ArubaIoTTelemetryData> telemetryData) {
        this.evaluateProtocols(context, telemetryData);
        this.evaluateDeviceClasses(context, telemetryData);

        // Evaluate metadata
        ArubaIoTMetaDataEvaluator.evaluateClientIPs(context, this, telemetryData, META_DATA_ACCESSOR);
        ArubaIoTMetaDataEvaluator.evaluateSensorIPs(context, this, telemetryData, META_DATA_ACCESSOR);
        ArubaIoTMetaDataEvaluator.evaluateSensorMacs(context, this, telemetryData, META_DATA_ACCESSOR);
        ArubaIoTMetaDataEvaluator.evaluateSensorNames(context, this, telemetryData, META_DATA_ACCESSOR);
    }

    /**
     * Counts per beacon across all reports, and one beacon can add to several counters. A beacon
     * with iBeacon data plus Eddystone power and URL frames adds 1 to three slices, so slice
     * totals can exceed the number of beacons.
     */
    private void evaluateProtocols(Context context, ArrayList<ArubaIoTTelemetryData> telemetryData) {
        ArrayList<PieEntry> pieEntries = new ArrayList<>();
        int ibeaconCount = 0, eddystonePowerCount = 0, eddystoneUrlCount = 0, eddystoneUidCount = 0;

        for (ArubaIoTTelemetryData obj : telemetryData) {
            ArubaIotNbTelemetry.Reported reported = obj.getLatestInstance().getInstance();
            for (ArubaIotNbTelemetry.Beacons beacon : reported.getBeaconsList()) {
                if (beacon.hasIbeacon()) {
                    ibeaconCount++;
                }

                if (beacon.hasEddystone()) {
                    if (beacon.getEddystone().hasPower()) {
                        eddystonePowerCount++;
                    }

                    if (beacon.getEddystone().hasUrl()) {
                        eddystoneUrlCount++;
                    }

                    if (beacon.getEddystone().hasUid()) {
                        eddystoneUidCount++;
                    }
                }
            }
        }

        // Zero counters get no slice, and slices keep the fixed order iBeacon, power (shown with
        // the TLM label), URL, UID.
        if (ibeaconCount > 0) {
            pieEntries.add(new PieEntry(ibeaconCount, context.getString(
                    R.string.activity_server_statistics_fragments_data_server_messages_telemetry_category_protocols_ibeacon)));
        }

        if (eddystonePowerCount > 0) {
            pieEntries.add(new PieEntry(eddystonePowerCount, context.getString(
                    R.string.activity_server_statistics_fragments_data_server_messages_telemetry_category_protocols_eddystone_tlm)));
        }

        if (eddystoneUrlCount > 0) {
            pieEntries.add(new PieEntry(eddystoneUrlCount, context.getString(
                    R.string.activity_server_statistics_fragments_data_server_messages_telemetry_category_protocols_eddystone_url)));
        }

        if (eddystoneUidCount > 0) {
            pieEntries.add(new PieEntry(eddystoneUidCount, context.getString(
                    R.string.activity_server_statistics_fragments_data_server_messages_telemetry_category_protocols_eddystone_uid)));
        }

        // Always applied, so with no beacons the protocol chart is emptied.
        updatePieData(context,
                context.getString(R.string.activity_server_statistics_fragments_data_server_messages_telemetry_category_protocols_key),
                context.getString(R.string.activity_server_statistics_fragments_data_server_messages_telemetry_category_protocols_title),
                pieEntries
        );
    }

    /**
     * Every listed class of every report is counted, so a report with two classes adds to two
     * slices and a repeated class counts twice. Labels come from DataUtils.formatEnumName, in
     * first-seen order.
     */
    private void evaluateDeviceClasses(Context context, ArrayList<ArubaIoTTelemetryData> telemetryData) {
        ArrayList<PieEntry> pieEntries = new ArrayList<>();
        Map<String, Integer> occurrenceMap = new LinkedHashMap<>();

        for (ArubaIoTTelemetryData obj : telemetryData) {
            ArubaIotNbTelemetry.Reported reported = obj.getLatestInstance().getInstance();
            for (ArubaIotTypes.deviceClassEnum deviceClass : reported.getDeviceClassList()) {
                occurrenceMap.put(deviceClass.name(), occurrenceMap.getOrDefault(deviceClass.name(), 0) + 1);
            }
        }

        for (Map.Entry<String, Integer> values : occurrenceMap.entrySet()) {
            if (values.getValue() > 0) {
                pieEntries.add(new PieEntry((float) values.getValue(), DataUtils.formatEnumName(values.getKey())));
            }
        }

        // With no classes found, the previous class chart is kept.
        if (pieEntries.size() > 0) {
            updatePieData(context,
                    context.getString(R.string.activity_server_statistics_fragments_data_server_messages_telemetry_category_class_key),
                    context.getString(R.string.activity_server_statistics_fragments_data_server_messages_telemetry_category_class_title),
                    pieEntries
            );
        }
    }
}
