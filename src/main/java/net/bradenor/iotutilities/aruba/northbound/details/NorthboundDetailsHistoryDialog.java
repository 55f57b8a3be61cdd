/*
 * Shows a full-screen dialog that plots the RSSI history of one northbound data instance as a line
 * chart, with one line per sensor key. The static factories set the instance identifier and an
 * optional start sensor, and then the lifecycle methods build the toolbar, the chart and two
 * filter buttons. The view observes the instance's history LiveData, and every change runs
 * updateHistoryGraphAsync. That method rebuilds all chart data on a background thread and posts
 * the result back to the chart's thread. SensorFilter (sensor key to shown) and ValueFilter (RSSI
 * value kind to enabled) are shared by the UI callbacks and that worker thread. The filter dialogs
 * match list positions to keys through the maps' current key order.
 */
package net.bradenor.iotutilities.aruba.northbound.details;

import android.app.Dialog;
import android.graphics.Color;
import android.icu.util.Calendar;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import fenvarex.ArubaIotNbTelemetry;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.EntryXComparator;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.DocumentationActivity;
import net.bradenor.iotutilities.aruba.core.ArubaIoTData;
import net.bradenor.iotutilities.aruba.core.ArubaIoTRSSIHistory;
import net.bradenor.iotutilities.aruba.data.ArubaIoTSensor;
import net.bradenor.iotutilities.aruba.northbound.core.ArubaIoTNorthboundData;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.resources.models.SystemEvent;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.JavaUtils;
import net.bradenor.iotutilities.utils.NorthboundUtils;
import net.bradenor.iotutilities.utils.ResourceUtils;

public class NorthboundDetailsHistoryDialog extends DialogFragment {

    /**
     * Sets the fields directly rather than through an arguments bundle, so after the fragment is
     * recreated the identifier comes back only through the state that onCreate restores.
     */
    public static <ArubaIoTDataType extends ArubaIoTNorthboundData> void newInstance(ArubaIoTDataType dataInstance, FragmentManager fragmentManager) {
        NorthboundDetailsHistoryDialog dialog = new NorthboundDetailsHistoryDialog();
        dialog.instanceIdentifier = dataInstance.getIdentifier();
        dialog.startSensor = null;
        dialog.show(fragmentManager, TAG);
    }

    /**
     * The start sensor key makes onViewCreated turn off every other sensor and show only this one.
     * It is not written to the saved state, so a recreated dialog starts with it null.
     */
    public static <ArubaIoTDataType extends ArubaIoTNorthboundData> void newInstanceWithStartSensor(ArubaIoTDataType dataInstance, FragmentManager fragmentManager, String startSensor) {
        NorthboundDetailsHistoryDialog dialog = new NorthboundDetailsHistoryDialog();
        dialog.instanceIdentifier = dataInstance.getIdentifier();
        dialog.startSensor = startSensor;
        dialog.show(fragmentManager, TAG);
    }

    /**
     * Used as the fragment tag when the dialog is shown.
     */
    public static final String TAG = "dialog_transmission_history";

    /**
     * Key passed to requestHistory for every history lookup. It stays empty until a factory sets
     * it or onCreate restores it.
     */
    private String instanceIdentifier = "";

    // NULL unless a specific sensor filter is set upon creation.
    private String startSensor;

    /**
     * Keys for the saved-state bundle. onCreate needs all three public keys present, but it
     * restores the sensor selection from State_SelectedSensorKeys, not from the index list under
     * State_SelectedSensors.
     */
    public static final String State_InstanceIdentifier = "IOTUTIL2020_INSTANCESTATE_DIALOG_SENSORHISTORY_INSTANCEIDENTIFIER";
    public static final String State_SelectedSensors = "IOTUTIL2020_INSTANCESTATE_DIALOG_SENSORHISTORY_SELECTEDSENSORS";
    public static final String State_SelectedValues = "IOTUTIL2020_INSTANCESTATE_DIALOG_SENSORHISTORY_SELECTEDVALUES";
    private static final String State_SelectedSensorKeys = "IOTUTIL2020_INSTANCESTATE_DIALOG_SENSORHISTORY_SELECTEDSENSORKEYS";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // While guide chains are showing, Back dismisses them instead of closing the dialog.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                if (IoTUtilitiesApplication.getInstance().getGuideProvider().isShowingChains()) IoTUtilitiesApplication.getInstance().getGuideProvider().dismissAllChains();
                else super.onBackPressed();
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The style has to be set here, before onCreateDialog reads it through getTheme().
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);

        if (savedInstanceState != null) {
            // Restoration is all or nothing: if any of the three keys is missing, the filters keep
            // their defaults.
            if (savedInstanceState.containsKey(State_InstanceIdentifier) && savedInstanceState.containsKey(State_SelectedSensors) && savedInstanceState.containsKey(State_SelectedValues)) {
                instanceIdentifier = savedInstanceState.getString(State_InstanceIdentifier);
                // Seeds SensorFilter with every current history key as unselected and sizes
                // colorList, before the saved selection is applied on top.
                updateSensorFilter(IoTEndpointServerService.getNorthboundDataProcessor().requestHistory(instanceIdentifier));
                Arrays.stream(getResources().getStringArray(R.array.telemetry_rssi_graphs)).forEach(s -> ValueFilter.put(s, true));

                ArrayList<String> selectedSensorKeys = savedInstanceState.getStringArrayList(State_SelectedSensorKeys);
                // Saved keys are switched on even when the history has no entry for them yet.
                if (selectedSensorKeys != null) selectedSensorKeys.forEach(s -> SensorFilter.put(s, true));
                setSelectedValueIndices(savedInstanceState.getIntegerArrayList(State_SelectedValues));
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            // Makes the window fill the screen in both directions.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            ResourceUtils.setNavigationBarStyle(getDialog().getWindow().getDecorView(), getContext());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putString(State_InstanceIdentifier, instanceIdentifier);
        savedInstanceState.putIntegerArrayList(State_SelectedSensors, getSelectedSensorIndices());
        ArrayList<String> selectedSensorKeys = new ArrayList<>();
        // Only selected sensor keys are stored, so unselected sensors come back through
        // updateSensorFilter as unselected.
        SensorFilter.forEach((k, selected) -> { if (selected) selectedSensorKeys.add(k); });
        savedInstanceState.putStringArrayList(State_SelectedSensorKeys, selectedSensorKeys);
        savedInstanceState.putIntegerArrayList(State_SelectedValues, getSelectedValueIndices());

        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Remove all observers on the sensor history.
        IoTEndpointServerService.getNorthboundDataProcessor().requestHistory(instanceIdentifier).getHistoryLiveData()
                .removeObservers(getViewLifecycleOwner());

        // Removing the observers that were registered with the view lifecycle owner stops graph
        // rebuilds from being triggered for a view that no longer exists.
        super.onDestroyView();
    }

    private Toolbar toolbar;
    private LineChart HistoryGraph;
    private LinearLayout FilterLayout;
    private TextView SensorFilterButton;
    /**
     * Sensor key to whether its line gets points. A ConcurrentHashMap, because the worker thread
     * reads and adds keys while the dialog callbacks write selections.
     */
    private final Map<String, Boolean> SensorFilter = new ConcurrentHashMap<>();
    private TextView ValueFilterButton;
    /**
     * RSSI value kind to enabled, filled from R.array.telemetry_rssi_graphs. getRSSIValue unboxes
     * lookups of "Last", "Average", "Maximum" and "Smooth", so the array must contain those names.
     */
    private final Map<String, Boolean> ValueFilter = new ConcurrentHashMap<>();

    // Line colors by data set index, kept across graph updates.
    private final ArrayList<Integer> colorList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.dialogs_transmission_history, container, false);

        // Resolve toolbar.
        toolbar = rootView.findViewById(R.id.dialogs_transmission_history_appbarlayout).findViewById(R.id.dialogs_generic_toolbar);

        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        toolbar.setNavigationOnClickListener(v -> dismiss());

        // Reuses the universal toolbar menu and hides its keep-screen-on and guide items, leaving
        // documentation as the usable entry.
        toolbar.inflateMenu(R.menu.activity_main_universal_toolbar);
        toolbar.getMenu().findItem(R.id.main_general_keepscreenon).setVisible(false);
        toolbar.getMenu().findItem(R.id.main_general_guide).setVisible(false);
        toolbar.setTitle(getString(R.string.dialog_rssihistory_title, instanceIdentifier));

        // Unknown item ids return false, which leaves the click unhandled.
        toolbar.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case android.R.id.home:
                    dismiss();
                    return true;
                case R.id.main_general_documentation:
                    DocumentationActivity.openFromClassReference(getContext(), getClass());
                    return true;
            }

            return false;
        });

        HistoryGraph = view.findViewById(R.id.dialogs_transmission_history_graph);
        initializeGraph();

        FilterLayout = view.findViewById(R.id.dialogs_transmission_history_filterlayout);
        // The filter bar copies the toolbar background so the two look like one bar.
        FilterLayout.setBackground(toolbar.getBackground());

        SensorFilterButton = view.findViewById(R.id.dialogs_transmission_history_sensorbutton);
        SensorFilterButton.setOnClickListener(v -> {
            // Keys are copied into an array once, so names, checked states and checkbox positions
            // all refer to the same order for this dialog. A checkbox toggle writes to
            // SensorFilter at once, but the chart is only redrawn by one of the buttons.
            final Object[] sensorKeys = SensorFilter.keySet().toArray();
            new MaterialAlertDialogBuilder(getActivity())
                .setTitle(getString(R.string.dialog_rssihistory_sensors))
                .setMultiChoiceItems(getSensorFilterNames(sensorKeys), getSensorFilterStates(sensorKeys), (dialog, which, isChecked) -> SensorFilter.put((String) sensorKeys[which], isChecked))
                .setPositiveButton(getString(R.string.dialoginterface_action_ok), (dialog, which) -> updateHistoryGraphAsync())
                .setNeutralButton(getString(R.string.dialoginterface_action_clearall), (dialog, which) -> {
                    SensorFilter.keySet().forEach(s -> SensorFilter.put(s, false));

                    updateHistoryGraphAsync();
                })
                .setNegativeButton(getString(R.string.dialoginterface_action_selectall), (dialog, which) -> {
                    SensorFilter.keySet().forEach(s -> SensorFilter.put(s,true));

                    updateHistoryGraphAsync();
                })
                .create()
                .show();
        });

        // Runs on every view creation and switches every value kind back on.
        Arrays.stream(getResources().getStringArray(R.array.telemetry_rssi_graphs)).forEach(s -> ValueFilter.put(s, true));
        ValueFilterButton = view.findViewById(R.id.dialogs_transmission_history_valuebutton);
        // Each checkbox click reads the key order again. Puts only replace values for keys that
        // already exist, so that order matches the one the names were built from.
        ValueFilterButton.setOnClickListener(v -> new MaterialAlertDialogBuilder(getActivity())
                .setTitle(getString(R.string.dialog_rssihistory_values))
                .setMultiChoiceItems(getValueFilterNames(), getValueFilterStates(), (dialog, which, isChecked) -> ValueFilter.put((String) ValueFilter.keySet().toArray()[which], isChecked))
                .setPositiveButton(getString(R.string.dialoginterface_action_close), (dialog, which) -> updateHistoryGraphAsync())
                .setNeutralButton(getString(R.string.dialoginterface_action_clearall), (dialog, which) -> {
                    ValueFilter.keySet().forEach(s -> ValueFilter.put(s, false));
                    updateHistoryGraphAsync();
                })
                .setNegativeButton(getString(R.string.dialoginterface_action_selectall), (dialog, which) -> {
                    ValueFilter.keySet().forEach(s -> ValueFilter.put(s, true));
                    updateHistoryGraphAsync();
                })
                .create()
                .show());

        // Show initial RSSI history.
        if (startSensor != null) {
            // Setup initial sensor selection filter so that only the selected sensor is shown.
            updateSensorFilter(IoTEndpointServerService.getNorthboundDataProcessor().requestHistory(instanceIdentifier));
            SensorFilter.keySet().forEach(s -> SensorFilter.put(s, false));
            SensorFilter.put(startSensor, true);
        }
        // LiveData delivers its current value to the observer once the view is active, which draws
        // the first graph. After that, each history update triggers a full rebuild.
        IoTEndpointServerService.getNorthboundDataProcessor().requestHistory(instanceIdentifier).getHistoryLiveData()
                .observe(getViewLifecycleOwner(), stringLinkedListMap -> updateHistoryGraphAsync());
    }

    private void initializeGraph() {
        // Chart labels take the theme's colorControlNormal so they stay readable in light and dark
        // themes.
        int linesColor = ResourceUtils.getColorAttribute(getActivity(), android.R.attr.colorControlNormal);

        HistoryGraph.getLegend().setTextColor(linesColor);
        HistoryGraph.getDescription().setTextColor(linesColor);
        HistoryGraph.getAxisLeft().setTextColor(linesColor);
        HistoryGraph.getAxisRight().setTextColor(linesColor);
        HistoryGraph.getXAxis().setTextColor(linesColor);
        HistoryGraph.setHighlightPerDragEnabled(false);
        HistoryGraph.setHighlightPerTapEnabled(false);
        HistoryGraph.setPinchZoom(true);
        HistoryGraph.setScaleEnabled(true);

        // RSSI axes start at -100 to -40 with a step of 20, giving labels -100, -80, -60 and -40.
        // The maximum is later replaced by getHighestRssiValue.
        HistoryGraph.getAxisLeft().setAxisMinimum(-100);
        HistoryGraph.getAxisLeft().setAxisMaximum(-40);
        HistoryGraph.getAxisLeft().setGranularity(20);

        HistoryGraph.getAxisRight().setAxisMinimum(-100);
        HistoryGraph.getAxisRight().setAxisMaximum(-40);
        HistoryGraph.getAxisRight().setGranularity(20);

        HistoryGraph.getXAxis().setGranularity(1f);
        // X values are entry ages as negative milliseconds, so a maximum of 0 puts the present at
        // the right edge.
        HistoryGraph.getXAxis().setAxisMaximum(0);

        HistoryGraph.getDescription().setText("");
        HistoryGraph.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The value held is whole seconds, truncated toward zero. For example, -12500
                // becomes -12 and is shown as "-12s", and anything between -999 and 999 becomes 0
                // and shows the "now" string.
                long milliseconds = TimeUnit.MILLISECONDS.toSeconds((long) value);

                try {
                    return milliseconds != 0 ? milliseconds + "s" : getString(R.string.dialog_rssihistory_graph_now);
                }
                catch (Exception exception) {
                    // getString fails when the fragment is not attached to a context, so the bare
                    // number of seconds is returned instead.
                    return String.valueOf(milliseconds);
                }
            }
        });
    }

    private void updateSensorFilter(ArubaIoTRSSIHistory instance) {
        // Adds each history key and keeps any existing selection, so new keys start unselected.
        // Keys that are no longer in the history stay in the filter.
        instance.getHistoryLiveData().getValue().entrySet().forEach(e -> SensorFilter.put(e.getKey(), SensorFilter.containsKey(e.getKey()) ? SensorFilter.get(e.getKey()) : false));

        if (colorList.size() != SensorFilter.size()) {
            // When the sizes differ, diff + 1 colors are added. For example, 3 sensors and 0
            // colors gives 4 new colors. When colorList is already longer, diff is negative and
            // nothing is added.
            int diff = SensorFilter.size() - colorList.size();

            Random rnd = new Random();
            for (int i = 0; i <= diff; i++) {
                // Each channel is drawn from 0 to 254, so colors are random and change whenever
                // the dialog builds its list again.
                int color = Color.argb(255, rnd.nextInt(255), rnd.nextInt(255), rnd.nextInt(255));
                colorList.add(color);
            }
        }
    }

    private void updateHistoryGraphAsync() {
        // A new thread per call keeps history scanning and name lookups off the main thread. Each
        // run rebuilds every data set from scratch.
        new Thread(() -> {
            try {
                ArubaIoTRSSIHistory instance = IoTEndpointServerService.getNorthboundDataProcessor().requestHistory(instanceIdentifier);

                updateSensorFilter(instance);

                // Unselected sensors still get an empty list, so every sensor key produces a data
                // set and a legend entry.
                Map<String, List<Entry>> entries = new HashMap<>();
                SensorFilter.entrySet().forEach(filterEntry -> {
                    // Get list of all transmissions for this particular sensor
                    ArrayList<ArubaIoTRSSIHistory.RssiEntry> conversations = instance.getInstance(filterEntry.getKey());
                    List<Entry> tempEntries = new ArrayList<>();
                    if (filterEntry.getValue() && conversations.size() > 0) {
                        conversations.forEach(c -> {
                            // Age relative to the current time. A transmission received 12 s ago
                            // gives an x of about -12000.
                            float xValue = c.getReceivedAt() - Calendar.getInstance().getTimeInMillis();
                            int yValue = getRSSIValue(c.getInstance());

                            // 1 marks a transmission with no usable value, which getRSSIValue
                            // returns, so that point is skipped.
                            if (yValue != 1) {
                                tempEntries.add(new Entry(xValue, yValue));
                            }
                        });
                    }

                    // The chart expects entries in ascending x order, and history entries are not
                    // assumed to be in that order.
                    tempEntries.sort(new EntryXComparator());
                    entries.put(filterEntry.getKey(), tempEntries);
                });

                List<ILineDataSet> data = new ArrayList<>();
                final int[] count = {0};
                // Colors are taken by position in this HashMap's iteration order, not by sensor
                // key. The counter is an array so the lambda can update it.
                entries.entrySet().forEach(e -> {
                    List<Entry> values = e.getValue();
                    LineDataSet set1 = new LineDataSet(values, resolveSensorName(e.getKey()));
                    set1.setLineWidth(5f);
                    set1.setValueTextSize(10f);
                    set1.setValueTextColor(ResourceUtils.getColorAttribute(getActivity(), android.R.attr.colorControlNormal));
                    set1.setColor(colorList.get(count[0]));
                    set1.setVisible(true);
                    data.add(set1);

                    count[0]++;
                });

                LineData combinedData = new LineData(data);

                // View changes must run on the chart's UI thread, so the finished data is posted
                // there, and failures are logged with the given prefix.
                HistoryGraph.post(() -> JavaUtils.tryCatchLog(() -> {
                    HistoryGraph.setData(combinedData);
                    // The axis maximum uses the highest RSSI across all sensors, whatever the
                    // filters allow.
                    HistoryGraph.getAxisLeft().setAxisMaximum(getHighestRssiValue(instance));
                    HistoryGraph.getAxisRight().setAxisMaximum(getHighestRssiValue(instance));
                    HistoryGraph.invalidate();
                }, "Failed to show history updates: "));
            }
            catch (Exception ex) {
                // Any failure while building leaves the current chart as it was and only logs the
                // message.
                IoTUtilitiesApplication.getInstance().getLogger().error("Failed to load RSSI history: " + ex.getMessage(), SystemEvent.MessageType.Default);
            }
        }).start();
    }

    // Retrieve the RSSI value from a sensor transmission that is suitable for use in the history graph.
    // Returns 1 if no usable value is available (including the 999 "missing data" value), such values are left out of the graph.
    private Integer getRSSIValue(ArubaIotNbTelemetry.Rssi instance) {
        // When every value kind is enabled, including when ValueFilter is empty (allMatch is true
        // for an empty stream), the shared resolver picks the value.
        if (Arrays.stream(ValueFilter.values().toArray()).allMatch(o -> (boolean) o)) {
            var result = NorthboundUtils.resolveTransmissionRSSI(instance);
            return result != 999 ? result : 1;
        }

        // Otherwise the first enabled kind the message carries wins, in the order Last, Average,
        // Maximum, Smooth. For example, with Last disabled and an average present, the average is
        // used.
        if (ValueFilter.get("Last") && instance.hasLast()) return instance.getLast();
        if (ValueFilter.get("Average") && instance.hasAvg()) return instance.getAvg();
        if (ValueFilter.get("Maximum") && instance.hasMax()) return instance.getMax();
        if (ValueFilter.get("Smooth") && instance.hasSmooth()) return instance.getSmooth();
        return 1;
    }

    private CharSequence[] getSensorFilterNames(Object[] sensorKeys) {
        CharSequence[] names = new CharSequence[sensorKeys.length];
        for (int i = 0; i < sensorKeys.length; i++) names[i] = resolveSensorName(sensorKeys[i].toString());
        return names;
    }

    private boolean[] getSensorFilterStates(Object[] sensorKeys) {
        boolean[] states = new boolean[sensorKeys.length];
        // Boolean.TRUE.equals treats a key with no entry as unselected instead of failing on
        // unboxing.
        for (int i = 0; i < sensorKeys.length; i++) states[i] = Boolean.TRUE.equals(SensorFilter.get(sensorKeys[i]));
        return states;
    }

    private String resolveSensorName(String mac) {
        // The name shown is that of the sensor's reporter: its name if set, otherwise its IPv4
        // address, otherwise "Unknown".
        ArubaIoTSensor instance = IoTEndpointServerService.getNorthboundDataProcessor().requestSensor(ArubaIoTData.getDefaultPredicate(mac));
        if (instance == null || instance.getReporterInstance() == null) return "Unknown";
        return instance.getReporterInstance().hasName() ? instance.getReporterInstance().getName() : instance.getReporterInstance().hasIpv4() ? instance.getReporterInstance().getIpv4() : "Unknown";
    }

    private CharSequence[] getValueFilterNames() {
        CharSequence[] names = new CharSequence[ValueFilter.size()];
        // Positions follow the map's current key order, which the checkbox callback also uses to
        // find the clicked key.
        for (int i = 0; i < ValueFilter.size(); i++) names[i] = ValueFilter.keySet().toArray()[i].toString();
        return names;
    }

    private boolean[] getValueFilterStates() {
        boolean[] states = new boolean[ValueFilter.size()];
        // Values are read in the same map traversal order as the keys in getValueFilterNames, so
        // each state lines up with its name while the key set is unchanged.
        for (int i = 0; i < ValueFilter.size(); i++) states[i] = (boolean) ValueFilter.values().toArray()[i];
        return states;
    }

    public void setSelectedSensorIndices(ArrayList<Integer> sensors) {
        // Indices refer to the current key order. Listed positions are only switched on, never
        // off, and an index past the end throws.
        for (Integer index : sensors) SensorFilter.put((String) SensorFilter.keySet().toArray()[index], true);
    }

    public void setSelectedValueIndices(ArrayList<Integer> values) {
        // Works like setSelectedSensorIndices but on ValueFilter. Unlisted kinds keep their
        // current state.
        for (Integer index : values) ValueFilter.put((String) ValueFilter.keySet().toArray()[index], true);
    }

    /**
     * Returns the positions of selected keys in the current key order. They only hold meaning
     * against the same key set in the same order.
     */
    public ArrayList<Integer> getSelectedSensorIndices() {
        ArrayList<Integer> indices = new ArrayList<>();
        for (int i = 0; i < SensorFilter.size(); i++) {
            if (SensorFilter.get(SensorFilter.keySet().toArray()[i])) indices.add(i);
        }

        return indices;
    }

    public ArrayList<Integer> getSelectedValueIndices() {
        ArrayList<Integer> indices = new ArrayList<>();
        for (int i = 0; i < ValueFilter.size(); i++) {
            if (ValueFilter.get(ValueFilter.keySet().toArray()[i])) indices.add(i);
        }

        return indices;
    }

    private int getHighestRssiValue(ArubaIoTRSSIHistory historyInstance) {
        // Starting at -40 keeps the axis maximum from ever going below -40. A highest reading of
        // -35 lifts it to -35.
        int output = -40;
        for (ArrayList<ArubaIoTRSSIHistory.RssiEntry> list : historyInstance.getHistoryLiveData().getValue().values()) {
            for (ArubaIoTRSSIHistory.RssiEntry rssiEntry : list) {
                int rssiValue = NorthboundUtils.resolveTransmissionRSSI(rssiEntry.getInstance());
                // The 999 value is skipped, and every sensor in the history is scanned regardless
                // of SensorFilter.
                if (rssiValue != 999 && rssiValue > output) output = rssiValue;
            }
        }

        return output;
    }
}
