/*
 * Static helpers that any statistics evaluator can use to chart metadata fields: the client IP,
 * sensor IP, sensor MAC and sensor name. createCategories registers the four category keys on the
 * parent. Each evaluate method maps the items to metadata with the caller's accessor, counts one
 * field through mapCounts, attaches a details-dialog action to every slice except one labelled
 * "?", and then updates the parent's pie data. The create*Action methods look up the client or
 * sensor whose field matches a slice label, ignoring case, and wrap an info dialog for it.
 */
package net.bradenor.iotutilities.aruba.statistics;

import android.content.Context;

import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.core.ArubaIoTMetaData;
import net.bradenor.iotutilities.aruba.data.ArubaIoTClient;
import net.bradenor.iotutilities.aruba.data.ArubaIoTSensor;
import net.bradenor.iotutilities.dialogs.main.StatisticsClientInfoDialog;
import net.bradenor.iotutilities.dialogs.main.StatisticsSensorInfoDialog;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.NorthboundUtils;

public class ArubaIoTMetaDataEvaluator {
    /**
     * Must run during the parent's setup, before any evaluate method here, because these keys are
     * the categories those methods update.
     */
    public static void createCategories(Context context, ArubaIoTStatisticsEvaluator<?> parent) {
        parent.createCategory(
                context,
                context.getString(R.string.activity_server_statistics_fragments_data_server_messages_metadata_clientip_key),
                context.getString(R.string.activity_server_statistics_fragments_data_server_messages_metadata_clientip_title)
        );
        parent.createCategory(
                context,
                context.getString(R.string.activity_server_statistics_fragments_data_server_messages_metadata_sensorip_key),
                context.getString(R.string.activity_server_statistics_fragments_data_server_messages_metadata_sensorip_title)
        );
        parent.createCategory(
                context,
                context.getString(R.string.activity_server_statistics_fragments_data_server_messages_metadata_sensormac_key),
                context.getString(R.string.activity_server_statistics_fragments_data_server_messages_metadata_sensormac_title)
        );
        parent.createCategory(
                context,
                context.getString(R.string.activity_server_statistics_fragments_data_server_messages_metadata_sensorname_key),
                context.getString(R.string.activity_server_statistics_fragments_data_server_messages_metadata_sensorname_title)
        );
    }

    public static <T> void evaluateClientIPs(Context context, ArubaIoTStatisticsEvaluator<?> parent, ArrayList<T> items, Function<T, ArubaIoTMetaData> metaDataAccessor) {
        // Items are first mapped to their metadata, so mapCounts gets an identity key function and
        // counts by the client IP value.
        ArrayList<PieEntry> entries = ArubaIoTStatisticsEvaluator.mapCounts(items.stream().map(metaDataAccessor).collect(Collectors.toCollection(ArrayList::new)), (metaData) -> metaData, ArubaIoTMetaData::getClientIP);
        if (entries.size() > 0) {
            String category = context.getString(R.string.activity_server_statistics_fragments_data_server_messages_metadata_clientip_key);
            entries.forEach((entry) -> {
                // A slice labelled "?" gets no action. Every other slice gets one on each
                // evaluation, which builds a fresh dialog for it.
                if (!entry.getLabel().equalsIgnoreCase("?"))
                    parent.createAction(category, entry.getLabel(), createClientAction(entry.getLabel()));
            });
            // The pie data is updated after the actions are created, and only when at least one
            // slice exists.
            parent.updatePieData(
                    context,
                    category,
                    context.getString(R.string.activity_server_statistics_fragments_data_server_messages_metadata_clientip_title),
                    entries
            );
        }
    }

    public static ArubaIoTStatisticsEvaluator.EvaluatorDialogFragmentAction createClientAction(String clientIP) {
        // Finds the client whose identifier equals the slice label, ignoring case.
        ArubaIoTClient client = IoTEndpointServerService.getClientDataProcessor().requestClient((c) -> c.getIdentifier().equalsIgnoreCase(clientIP));
        // The dialog fragment is created right away, at evaluation time rather than when the slice
        // is chosen.
        return new ArubaIoTStatisticsEvaluator.EvaluatorDialogFragmentAction(StatisticsClientInfoDialog.createInstance(client));
    }

    public static <T> void evaluateSensorIPs(Context context, ArubaIoTStatisticsEvaluator<?> parent, ArrayList<T> items, Function<T, ArubaIoTMetaData> metaDataAccessor) {
        // Same flow as the client IPs, counted by the sensor IP.
        ArrayList<PieEntry> entries = ArubaIoTStatisticsEvaluator.mapCounts(items.stream().map(metaDataAccessor).collect(Collectors.toCollection(ArrayList::new)), (metaData) -> metaData, ArubaIoTMetaData::getSensorIP);
        if (entries.size() > 0) {
            String category = context.getString(R.string.activity_server_statistics_fragments_data_server_messages_metadata_sensorip_key);
            entries.forEach((entry) -> {
                if (!entry.getLabel().equalsIgnoreCase("?"))
                    parent.createAction(category, entry.getLabel(), createSensorIPAction(entry.getLabel()));
            });
            parent.updatePieData(
                    context,
                    category,
                    context.getString(R.string.activity_server_statistics_fragments_data_server_messages_metadata_sensorip_title),
                    entries
            );
        }
    }

    public static ArubaIoTStatisticsEvaluator.EvaluatorDialogFragmentAction createSensorIPAction(String sensorIP) {
        // hasIpv4 is checked before getIpv4, so a sensor without an IPv4 address never matches the
        // label.
        ArubaIoTSensor sensor = IoTEndpointServerService.getNorthboundDataProcessor().requestSensor((s) -> s.getReporterInstance().hasIpv4() && s.getReporterInstance().getIpv4().equalsIgnoreCase(sensorIP));
        return new ArubaIoTStatisticsEvaluator.EvaluatorDialogFragmentAction(StatisticsSensorInfoDialog.createInstance(sensor));
    }

    public static <T> void evaluateSensorMacs(Context context, ArubaIoTStatisticsEvaluator<?> parent, ArrayList<T> items, Function<T, ArubaIoTMetaData> metaDataAccessor) {
        // Same flow again, counted by the sensor MAC.
        ArrayList<PieEntry> entries = ArubaIoTStatisticsEvaluator.mapCounts(items.stream().map(metaDataAccessor).collect(Collectors.toCollection(ArrayList::new)), (metaData) -> metaData, ArubaIoTMetaData::getSensorMac);
        if (entries.size() > 0) {
            String category = context.getString(R.string.activity_server_statistics_fragments_data_server_messages_metadata_sensormac_key);
            entries.forEach((entry) -> {
                if (!entry.getLabel().equalsIgnoreCase("?"))
                    parent.createAction(category, entry.getLabel(), createSensorMacAction(entry.getLabel()));
            });
            parent.updatePieData(
                    context,
                    category,
                    context.getString(R.string.activity_server_statistics_fragments_data_server_messages_metadata_sensormac_title),
                    entries
            );
        }
    }

    public static ArubaIoTStatisticsEvaluator.EvaluatorDialogFragmentAction createSensorMacAction(String sensorMac) {
        // Each reporter's MAC is passed through resolveMacAddress before the comparison, so the
        // label matches only if it has the same form as that resolved value.
        ArubaIoTSensor sensor = IoTEndpointServerService.getNorthboundDataProcessor().requestSensor((s) -> NorthboundUtils.resolveMacAddress(s.getReporterInstance().getMac()).equalsIgnoreCase(sensorMac));
        return new ArubaIoTStatisticsEvaluator.EvaluatorDialogFragmentAction(StatisticsSensorInfoDialog.createInstance(sensor));
    }

    public static <T> void evaluateSensorNames(Context context, ArubaIoTStatisticsEvaluator<?> parent, ArrayList<T> items, Function<T, ArubaIoTMetaData> metaDataAccessor) {
        // Same flow once more, counted by the sensor name.
        ArrayList<PieEntry> entries = ArubaIoTStatisticsEvaluator.mapCounts(items.stream().map(metaDataAccessor).collect(Collectors.toCollection(ArrayList::new)), (metaData) -> metaData, ArubaIoTMetaData::getSensorName);
        if (entries.size() > 0) {
            String category = context.getString(R.string.activity_server_statistics_fragments_data_server_messages_metadata_sensorname_key);
            entries.forEach((entry) -> {
                if (!entry.getLabel().equalsIgnoreCase("?"))
                    parent.createAction(category, entry.getLabel(), createSensorNameAction(entry.getLabel()));
            });
            parent.updatePieData(
                    context,
                    category,
                    context.getString(R.string.activity_server_statistics_fragments_data_server_messages_metadata_sensorname_title),
                    entries
            );
        }
    }

    public static ArubaIoTStatisticsEvaluator.EvaluatorDialogFragmentAction createSensorNameAction(String sensorName) {
        // hasName guards getName, so a reporter without a name is skipped and not compared.
        ArubaIoTSensor sensor = IoTEndpointServerService.getNorthboundDataProcessor().requestSensor((s) -> s.getReporterInstance().hasName() && s.getReporterInstance().getName().equalsIgnoreCase(sensorName));
        return new ArubaIoTStatisticsEvaluator.EvaluatorDialogFragmentAction(StatisticsSensorInfoDialog.createInstance(sensor));
    }
}
