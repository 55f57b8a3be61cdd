/*
 * Shows two pie charts of server message statistics: the upper one counts received messages per
 * type, one slice per processor held by IoTEndpointServerService, and the lower one breaks the
 * selected type down by a category picked from a row of chips. A slice tap posts a type key into
 * selectedMessageType, whose observer rebuilds the chips and reloads the detail chart; a chip tap
 * posts into selectedMessageCategory, whose observer reloads it again. Counts are read and
 * evaluators run on worker threads, and the finished chart data is posted back to the fragment's
 * view. Both selections and both chart/list switches are saved into and restored from the instance
 * bundle, and showGuide walks through both cards with sample data before resetGuide reloads live
 * data.
 */
package net.bradenor.iotutilities.fragments.statistics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import fenvarex.ArubaIotNbTelemetry;
import fenvarex.ArubaIotTypes;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.core.ArubaIoTMetaData;
import net.bradenor.iotutilities.aruba.northbound.data.ArubaIoTTelemetryData;
import net.bradenor.iotutilities.aruba.statistics.ArubaIoTBLEDataEvaluator;
import net.bradenor.iotutilities.aruba.statistics.ArubaIoTSerialDataEvaluator;
import net.bradenor.iotutilities.aruba.statistics.ArubaIoTStatisticsEvaluator;
import net.bradenor.iotutilities.aruba.statistics.ArubaIoTTelemetryDataEvaluator;
import net.bradenor.iotutilities.aruba.statistics.ArubaIoTWifiDataEvaluator;
import net.bradenor.iotutilities.aruba.statistics.ArubaIoTZigBeeDataEvaluator;
import net.bradenor.iotutilities.components.GuideProvider;
import net.bradenor.iotutilities.resources.GuideViewChain;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.AndroidUtils;
import net.bradenor.iotutilities.utils.CryptoUtils;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.ResourceUtils;
import net.bradenor.iotutilities.views.compound.DrawableSwitch;
import net.bradenor.iotutilities.views.compound.SwitchablePieChartList;

/**
 * Each evaluator in evaluatorMap is keyed by DataUtils.caseInsensitiveString of the same string
 * resource that labels its type's slice in the upper chart, so a tapped slice label converts
 * straight into a map key.
 */
public class ServerStatisticsDataFragment extends ServerStatisticsFragment {
    /**
     * Worker threads started by updateMessagesDetailsChart read this map, and onDestroyView clears
     * it on the main thread.
     */
    private final Map<String, ArubaIoTStatisticsEvaluator<?>> evaluatorMap = new ConcurrentHashMap<>();
    /**
     * Holds the case-insensitive key of the selected type; the empty string is posted when the
     * upper chart reports nothing selected.
     */
    private final MutableLiveData<String> selectedMessageType = new MutableLiveData<>("");
    /**
     * Holds a key from the selected evaluator's getCategoryKeyLabelMap, not its label; when it
     * fails DataUtils.validateString, the detail chart falls back to chart 0.
     */
    private final MutableLiveData<String> selectedMessageCategory = new MutableLiveData<>("");

    /**
     * View references are bound in onViewCreated; posted work checks getView() or goes through the
     * nullable UI-thread helpers before using them.
     */
    ScrollView ParentScrollView;
    SwitchablePieChartList ServerMessageDataView;
    DrawableSwitch ServerMessageDataSwitch;
    SwitchablePieChartList ServerMessageDetailsDataView;
    DrawableSwitch ServerMessageDetailsDataSwitch;
    ChipGroup ServerMessageDetailsCategoryParent;
    TextView ServerMessageDetailsTitleView;

    /**
     * Bundle keys for onSaveInstanceState; the two visibility keys hold chart visibility, which is
     * the negation of the matching switch state.
     */
    private static final String STATE_CHARTVISIBLE = "IOTUTIL2022_SERVERSTATISTICSDATAFRAGMENT_INSTANCESTATE_CHARTVISIBLE";
    private static final String STATE_DETAILSCHARTVISIBLE = "IOTUTIL2022_SERVERSTATISTICSDATAFRAGMENT_INSTANCESTATE_DETAILSCHARTVISIBLE";
    private static final String STATE_SELECTEDMESSAGETYPE = "IOTUTIL2022_SERVERSTATISTICSDATAFRAGMENT_INSTANCESTATE_SELECTEDMESSAGETYPE";
    private static final String STATE_SELECTEDMESSAGECATEGORY = "IOTUTIL2022_SERVERSTATISTICSDATAFRAGMENT_INSTANCESTATE_SELECTEDMESSAGECATEGORY";

    /**
     * Inflates the layout without attaching it to the container; every view is looked up and wired
     * in onViewCreated.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_server_statistics_fragments_data, container, false);
    }

    /**
     * Evaluators are registered before the observers, the restore step and the callbacks, because
     * all of them look types up in evaluatorMap; both charts are loaded last.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The scroll view is used by the guide to scroll down to the detail card and by resetGuide
        // to scroll back to the top.
        ParentScrollView = view.findViewById(R.id.activity_server_statistics_fragments_data_parentscrollview);

        ServerMessageDataView = view.findViewById(R.id.activity_server_statistics_fragments_data_messagescard_dataview);
        // The upper chart shows a fixed center text, no description and no legend, so its slice
        // labels carry the type names.
        ServerMessageDataView.getPieChart().setCenterText(getString(R.string.activity_server_statistics_fragments_data_server_messages_centertext));
        ServerMessageDataView.getPieChart().setCenterTextSize(15f);
        ServerMessageDataView.getPieChart().setEntryLabelColor(ArubaIoTStatisticsEvaluator.getStyleDependantColor(getContext()));
        ServerMessageDataView.getPieChart().setDescription(null);
        ServerMessageDataView.getPieChart().getLegend().setEnabled(false);

        ServerMessageDetailsDataView = view.findViewById(R.id.activity_server_statistics_fragments_data_messagesdetailscard_dataview);
        // No center text is set for the detail chart; its content comes from whichever evaluator
        // chart is passed to updatePieData.
        ServerMessageDetailsDataView.getPieChart().setCenterTextSize(15f);
        ServerMessageDetailsDataView.getPieChart().setEntryLabelColor(ArubaIoTStatisticsEvaluator.getStyleDependantColor(getContext()));
        ServerMessageDetailsDataView.getPieChart().setDescription(null);
        ServerMessageDetailsDataView.getPieChart().getLegend().setEnabled(false);

        // The chip group is emptied and refilled by the selectedMessageType observer, one chip per
        // category of the selected evaluator.
        ServerMessageDetailsCategoryParent = view.findViewById(R.id.activity_server_statistics_fragments_data_messagedetailscard_chipgroup);

        ServerMessageDataSwitch = view.findViewById(R.id.activity_server_statistics_fragments_data_messagescard_dataswitch);
        // An enabled switch hides the chart (setChartVisible(false)) and shows its list form
        // instead; onSaveInstanceState stores the negation of this switch.
        ServerMessageDataSwitch.setSwitchChangedListener(enabled -> ServerMessageDataView.setChartVisible(!enabled));

        ServerMessageDetailsDataSwitch = view.findViewById(R.id.activity_server_statistics_fragments_data_messagesdetailscard_dataswitch);
        ServerMessageDetailsDataSwitch.setSwitchChangedListener(enabled -> ServerMessageDetailsDataView.setChartVisible(!enabled));

        ServerMessageDetailsTitleView = view.findViewById(R.id.activity_server_statistics_fragments_data_messagesdetailscard_title);
        // Placeholder title until a type with at least one category is selected; the observer
        // below replaces it with the evaluator's title.
        ServerMessageDetailsTitleView.setText(getString(R.string.activity_server_statistics_fragments_data_server_messages_details_title_empty));

        // One evaluator per message type, each initialized with the context and titled with the
        // same localized name its key is derived from.
        evaluatorMap.put(
                DataUtils.caseInsensitiveString(getString(R.string.activity_server_statistics_fragments_data_server_messages_telemetry)),
                new ArubaIoTTelemetryDataEvaluator()
                        .initialize(getContext())
                        .withTitle(getString(R.string.activity_server_statistics_fragments_data_server_messages_telemetry)));

        evaluatorMap.put(
                DataUtils.caseInsensitiveString(getString(R.string.activity_server_statistics_fragments_data_server_messages_bledata)),
                new ArubaIoTBLEDataEvaluator()
                        .initialize(getContext())
                        .withTitle(getString(R.string.activity_server_statistics_fragments_data_server_messages_bledata)));

        evaluatorMap.put(
                DataUtils.caseInsensitiveString(getString(R.string.activity_server_statistics_fragments_data_server_messages_wifidata)),
                new ArubaIoTWifiDataEvaluator()
                        .initialize(getContext())
                        .withTitle(getString(R.string.activity_server_statistics_fragments_data_server_messages_wifidata)));

        evaluatorMap.put(
                DataUtils.caseInsensitiveString(getString(R.string.activity_server_statistics_fragments_data_server_messages_zigbee)),
                new ArubaIoTZigBeeDataEvaluator()
                        .initialize(getContext())
                        .withTitle(getString(R.string.activity_server_statistics_fragments_data_server_messages_zigbee)));

        evaluatorMap.put(
                DataUtils.caseInsensitiveString(getString(R.string.activity_server_statistics_fragments_data_server_messages_serial)),
                new ArubaIoTSerialDataEvaluator()
                        .initialize(getContext())
                        .withTitle(getString(R.string.activity_server_statistics_fragments_data_server_messages_serial)));

        // Rebuilds the chip row whenever the type changes; old chips are removed first, so chips
        // of the previous evaluator never remain. A key that is not in the map clears the detail
        // chart instead.
        selectedMessageType.observe(getViewLifecycleOwner(), s -> {
            ServerMessageDetailsCategoryParent.removeAllViews();
            if (evaluatorMap.containsKey(s)) {
                ArubaIoTStatisticsEvaluator<?> selectedEvaluator = evaluatorMap.get(s);
                //noinspection ConstantConditions
                selectedEvaluator
                        .getCategoryKeyLabelMap()
                        .entrySet()
                        .forEach(entry -> {
                            // Inflated with the group as parent so the chip gets its layout
                            // params, but attached only by the addView call below.
                            Chip chip = (Chip) LayoutInflater.from(getContext()).inflate(R.layout.statistics_categorychip, ServerMessageDetailsCategoryParent, false);
                            chip.setText(entry.getValue());
                            // isPressed separates a user tap from the programmatic setChecked
                            // calls in this class, so those calls neither post a category nor
                            // re-enter this loop.
                            chip.setOnCheckedChangeListener((buttonView, isChecked) -> {
                                if (buttonView.isPressed()) {
                                    // Unchecks every chip and re-checks the tapped one, which
                                    // keeps single selection by hand, then posts the entry key as
                                    // the new category.
                                    for (int i = 0; i < ServerMessageDetailsCategoryParent.getChildCount(); i++) {
                                        View childAt = ServerMessageDetailsCategoryParent.getChildAt(i);
                                        if (childAt instanceof Chip) {
                                            ((Chip) childAt).setChecked(false);
                                        }
                                    }
                                    chip.setChecked(true);
                                    selectedMessageCategory.postValue(entry.getKey());
                                }
                            });
                            ServerMessageDetailsCategoryParent.addView(chip);
                            // Runs once per category with the same text, so the title changes only
                            // when the evaluator has at least one category.
                            ServerMessageDetailsTitleView.setText(
                                    getString(R.string.activity_server_statistics_fragments_data_server_messages_details_title,
                                            selectedEvaluator.getTitle()));
                        });
                // Pre-checks the first chip when no category is stored, else the chip at the
                // stored key's position in getCategoryKeys; for keys [a, b, c] and stored b, chip
                // 1 is checked. A key unknown to this evaluator gives -1, ViewGroup.getChildAt
                // returns null for it, and the instanceof test leaves every chip unchecked. This
                // check posts nothing, so the stored category is kept.
                if (selectedEvaluator.getCategoryKeyLabelMap().size() > 0) {
                    final int selectedChip = !DataUtils.validateString(selectedMessageCategory.getValue()) ? 0 : selectedEvaluator.getCategoryKeys().indexOf(selectedMessageCategory.getValue());
                    if (selectedChip < ServerMessageDetailsCategoryParent.getChildCount() &&
                            ServerMessageDetailsCategoryParent.getChildAt(selectedChip) instanceof Chip) {
                        ((Chip) ServerMessageDetailsCategoryParent.getChildAt(selectedChip)).setChecked(true);
                    }
                }
                // Reloads with the newly selected evaluator even when the category key is
                // unchanged.
                updateMessagesDetailsChart();
            } else {
                // Passing null empties the detail chart.
                ServerMessageDetailsDataView.updatePieData(null);
            }
        });
        // LiveData notifies on every posted value, so re-posting the same category still reloads
        // the detail chart.
        selectedMessageCategory.observe(getViewLifecycleOwner(), s -> updateMessagesDetailsChart());

        // Restores through postValue, so the observers above handle the restored keys after this
        // method has returned.
        if (savedInstanceState != null) {
            selectedMessageType.postValue(savedInstanceState.getString(STATE_SELECTEDMESSAGETYPE, ""));
            selectedMessageCategory.postValue(savedInstanceState.getString(STATE_SELECTEDMESSAGECATEGORY, ""));
            // The stored flags are chart visibility, inverted back into switch state; the default
            // of true keeps a chart visible when the key is missing.
            ServerMessageDataSwitch.updateSwitchEnabled(!savedInstanceState.getBoolean(STATE_CHARTVISIBLE, true), false);
            ServerMessageDetailsDataSwitch.updateSwitchEnabled(!savedInstanceState.getBoolean(STATE_DETAILSCHARTVISIBLE, true), false);
            // Both chart lists restore their own state from the same bundle they saved into.
            ServerMessageDataView.restoreInstanceState(savedInstanceState);
            ServerMessageDetailsDataView.restoreInstanceState(savedInstanceState);
            // Runs 100 ms later, when the posted type has rebuilt the chips, and checks the chip
            // whose key equals the stored category ignoring case, unlike the exact indexOf in the
            // observer; with no match it checks chip 0. For example, a stored category that
            // matches key index 2 ignoring case checks the third chip.
            AndroidUtils.postDelayedOnNullableUIThread(getView(), () -> {
                if (evaluatorMap.containsKey(selectedMessageType.getValue())) {
                    ArubaIoTStatisticsEvaluator<?> selectedEvaluator = evaluatorMap.get(selectedMessageType.getValue());
                    if (selectedEvaluator.getCategoryKeyLabelMap().size() > 0) {
                        int selectedChip = 0;
                        for (int i = 0; i < selectedEvaluator.getCategoryKeys().size(); i++) {
                            if (selectedEvaluator.getCategoryKeys().get(i).equalsIgnoreCase(selectedMessageCategory.getValue())) {
                                selectedChip = i;
                                break;
                            }
                        }
                        if (selectedChip < ServerMessageDetailsCategoryParent.getChildCount() &&
                                ServerMessageDetailsCategoryParent.getChildAt(selectedChip) instanceof Chip) {
                            ((Chip) ServerMessageDetailsCategoryParent.getChildAt(selectedChip)).setChecked(true);
                        }
                    }
                }
            }, 100L);
        }

        // Selecting a slice posts the case-insensitive form of its label, which is a map key
        // because slices and keys come from the same strings; deselecting posts the empty string.
        ServerMessageDataView.setValueInteractionCallback(new SwitchablePieChartList.ValueSelectionCallback() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                selectedMessageType.postValue(DataUtils.caseInsensitiveString(((PieEntry) e).getLabel()));
            }

            @Override
            public void onNothingSelected() {
                selectedMessageType.postValue("");
            }
        });
        // A tap on a detail entry runs the selected evaluator's action for the current category
        // and the tapped label, if hasAction reports one, with this fragment's context and parent
        // fragment manager; other taps do nothing.
        ServerMessageDetailsDataView.setValueInteractionCallback((SwitchablePieChartList.ValueActionCallback) (e, h) -> {
            if (evaluatorMap.containsKey(selectedMessageType.getValue())) {
                ArubaIoTStatisticsEvaluator<?> selectedEvaluator = evaluatorMap.get(selectedMessageType.getValue());
                // The map can be cleared by onDestroyView between containsKey and get, hence the
                // null check.
                if (selectedEvaluator != null) {
                    if (selectedEvaluator.hasAction(selectedMessageCategory.getValue(), ((PieEntry) e).getLabel())) {
                        ArubaIoTStatisticsEvaluator.EvaluatorAction.invokeGeneric(
                                selectedEvaluator.getAction(selectedMessageCategory.getValue(), ((PieEntry) e).getLabel()),
                                getContext(),
                                getParentFragmentManager());
                    }
                }
            }
        });
        // Initial load; the detail chart is filled only if the current type is already an
        // evaluator key.
        updateMessagesChart();
        updateMessagesDetailsChart();
    }

    /**
     * Observers go first, then every evaluator is destroyed and the map cleared; onViewCreated
     * registers fresh evaluators, so none outlive the view. A worker thread that runs after the
     * clear finds no evaluator and skips its update.
     */
    @Override
    public void onDestroyView() {
        selectedMessageType.removeObservers(getViewLifecycleOwner());
        selectedMessageCategory.removeObservers(getViewLifecycleOwner());
        evaluatorMap.values().forEach(ArubaIoTStatisticsEvaluator::destroy);
        evaluatorMap.clear();
        super.onDestroyView();
    }

    /**
     * Reads the five counts from the service's processors on a new thread and builds the chart
     * data there; only updatePieData and invalidate run on the view's thread. A zero count gets no
     * slice. Example: counts 30, 10, 0, 0, 0 give two slices, whose labels show 30 and 10
     * formatted by formatPercentage against a sum of 40.
     */
    private void updateMessagesChart() {
        new Thread(() -> {
            ArrayList<PieEntry> messageEntries = new ArrayList<>();

            // The first three counts come from the northbound processor; ZigBee and serial counts
            // come from their own processors.
            int sumTelemetry = IoTEndpointServerService.getNorthboundDataProcessor().getTelemetryAmount();
            if (sumTelemetry > 0)
                messageEntries.add(new PieEntry(sumTelemetry, getString(R.string.activity_server_statistics_fragments_data_server_messages_telemetry)));

            int sumBLEData = IoTEndpointServerService.getNorthboundDataProcessor().getBLEDataAmount();
            if (sumBLEData > 0)
                messageEntries.add(new PieEntry(sumBLEData, getString(R.string.activity_server_statistics_fragments_data_server_messages_bledata)));

            int sumWifiData = IoTEndpointServerService.getNorthboundDataProcessor().getWifiDataAmount();
            if (sumWifiData > 0)
                messageEntries.add(new PieEntry(sumWifiData, getString(R.string.activity_server_statistics_fragments_data_server_messages_wifidata)));

            int sumZigbeeData = IoTEndpointServerService.getZigBeeDataProcessor().getMessageAmount();
            if (sumZigbeeData > 0)
                messageEntries.add(new PieEntry(sumZigbeeData, getString(R.string.activity_server_statistics_fragments_data_server_messages_zigbee)));

            int sumSerialData = IoTEndpointServerService.getSerialDataProcessor().getMessageAmount();
            if (sumSerialData > 0)
                messageEntries.add(new PieEntry(sumSerialData, getString(R.string.activity_server_statistics_fragments_data_server_messages_serial)));

            PieDataSet dataSet = new PieDataSet(messageEntries, getString(R.string.activity_server_statistics_fragments_data_server_messages_centertext));
            // One color per entry, spread in brightness from the primary color, so the number of
            // colors always equals the number of slices.
            dataSet.setColors(ResourceUtils.spreadColorBrightness(ContextCompat.getColor(getContext(), R.color.colorPrimary), messageEntries.size()));

            PieData messages = new PieData(dataSet);
            messages.setValueTextSize(13f);
            messages.setValueTextColor(ArubaIoTStatisticsEvaluator.getStyleDependantColor(getContext()));
            // Each value label is formatted against the data's Y sum at the time the label is
            // drawn.
            messages.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return DataUtils.formatPercentage(value, messages.getYValueSum());
                }
            });

            // Skipped when the view is already gone; otherwise the data is handed over on the
            // view's thread.
            if (getView() != null)
                getView().post(() -> {
                    ServerMessageDataView.updatePieData(messages);
                    ServerMessageDataView.getPieChart().invalidate();
                });
        }).start();
    }

    /**
     * Evaluates the selected type on a worker thread and posts the chart for the current category,
     * or chart 0 when no valid category is stored. The outer containsKey chooses between starting
     * a thread and clearing the chart; the inner get is null-checked because the map can be
     * cleared in between. The category is read inside the posted block, so a category posted
     * meanwhile is used.
     */
    private void updateMessagesDetailsChart() {
        if (evaluatorMap.containsKey(selectedMessageType.getValue())) {
            new Thread(() -> {
                ArubaIoTStatisticsEvaluator<?> selectedEvaluator = evaluatorMap.get(selectedMessageType.getValue());
                if (selectedEvaluator != null) {
                    selectedEvaluator.evaluate(getContext());
                    if (getView() != null)
                        getView().post(() -> ServerMessageDetailsDataView.
                                updatePieData(
                                        DataUtils.validateString(selectedMessageCategory.getValue()) ?
                                                selectedEvaluator.getChart(selectedMessageCategory.getValue()) :
                                                selectedEvaluator.getChartAt(0)));
                }
            }).start();
        } else
            ServerMessageDetailsDataView.updatePieData(null);
    }

    /**
     * Stores chart visibility as the negated switch states and both current keys; both chart lists
     * save their own state into the same bundle, which onViewCreated reads back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(STATE_CHARTVISIBLE, !ServerMessageDataSwitch.isSwitchEnabled());
        outState.putBoolean(STATE_DETAILSCHARTVISIBLE, !ServerMessageDetailsDataSwitch.isSwitchEnabled());
        outState.putString(STATE_SELECTEDMESSAGETYPE, selectedMessageType.getValue());
        outState.putString(STATE_SELECTEDMESSAGECATEGORY, selectedMessageCategory.getValue());
        ServerMessageDataView.saveInstanceState(outState);
        ServerMessageDetailsDataView.saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Puts both cards into chart mode, fills the upper chart with sample counts and runs nested
     * guide chains: upper chart and switch, the switch again in list mode, then the detail chart
     * with sample telemetry, its switch and two category chips. Each finish starts the next chain;
     * every dismiss and the last finish run resetGuide and forward to optionalListener, which may
     * be null.
     */
    @Override
    public void showGuide(GuideViewChain.ChainListener optionalListener) {
        ServerMessageDataSwitch.updateSwitchEnabled(false, false);
        ServerMessageDetailsDataSwitch.updateSwitchEnabled(false, false);

        ArrayList<PieEntry> messageEntries = new ArrayList<>();
        // Each sample count is nextInt(100) + 10, so 10 to 109, and every type gets a visible
        // slice; this data replaces the live chart until resetGuide reloads it.
        Random countRandomizer = new Random();
        messageEntries.add(new PieEntry(countRandomizer.nextInt(100) + 10, getString(R.string.activity_server_statistics_fragments_data_server_messages_telemetry)));
        messageEntries.add(new PieEntry(countRandomizer.nextInt(100) + 10, getString(R.string.activity_server_statistics_fragments_data_server_messages_bledata)));
        messageEntries.add(new PieEntry(countRandomizer.nextInt(100) + 10, getString(R.string.activity_server_statistics_fragments_data_server_messages_wifidata)));
        messageEntries.add(new PieEntry(countRandomizer.nextInt(100) + 10, getString(R.string.activity_server_statistics_fragments_data_server_messages_zigbee)));
        messageEntries.add(new PieEntry(countRandomizer.nextInt(100) + 10, getString(R.string.activity_server_statistics_fragments_data_server_messages_serial)));

        PieDataSet dataSet = new PieDataSet(messageEntries, getString(R.string.activity_server_statistics_fragments_data_server_messages_centertext));
        dataSet.setColors(ResourceUtils.spreadColorBrightness(ContextCompat.getColor(getContext(), R.color.colorPrimary), messageEntries.size()));

        PieData messages = new PieData(dataSet);
        messages.setValueTextSize(13f);
        messages.setValueTextColor(ArubaIoTStatisticsEvaluator.getStyleDependantColor(getContext()));
        messages.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return DataUtils.formatPercentage(value, messages.getYValueSum());
            }
        });
        // Set directly on the UI thread, with no worker thread, because the sample data needs no
        // service reads.
        ServerMessageDataView.updatePieData(messages);

        GuideViewChain
                .newInstance(
                        getContext(),
                        DataUtils.asArrayList(
                                GuideProvider.createGuideViewChainHolder(ServerMessageDataView,
                                        R.string.guide_activity_server_statistics_data_messageschart_title,
                                        R.string.guide_activity_server_statistics_data_messageschart_description),
                                GuideProvider.createGuideViewChainHolder(ServerMessageDataSwitch,
                                        R.string.guide_activity_server_statistics_data_messageschartswitch_title,
                                        R.string.guide_activity_server_statistics_data_messageschartswitch_description_primary)
                        ),
                        true
                )
                .withChainListener(new GuideViewChain.ChainListener() {
                    @Override
                    public void onFinish() {
                        AndroidUtils.postOnNullableUIThread(getView(), () -> {
                            // Switches the upper card to its list form while the secondary switch
                            // description is shown.
                            ServerMessageDataSwitch.setSwitchEnabled(true, false);
                            GuideViewChain.newInstance(
                                    getContext(),
                                    DataUtils.asArrayList(
                                            GuideProvider.createGuideViewChainHolder(ServerMessageDataSwitch,
                                                    R.string.guide_activity_server_statistics_data_messageschartswitch_title,
                                                    R.string.guide_activity_server_statistics_data_messageschartswitch_description_secondary)
                                    ),
                                    true
                            ).withChainListener(new GuideViewChain.ChainListener() {
                                @Override
                                public void onFinish() {
                                    // Back to chart mode, then highlights slice 0, the sample
                                    // telemetry slice; the false argument keeps the chart from
                                    // calling its selection listener, so the type is posted
                                    // explicitly further down.
                                    ServerMessageDataSwitch.setSwitchEnabled(false, false);
                                    ServerMessageDataView.getPieChart().highlightValue(0f, messageEntries.get(0).getValue(), 0, false);
                                    selectedMessageCategory.postValue(getString(R.string.activity_server_statistics_fragments_data_server_messages_telemetry));

                                    // Builds ten sample telemetry records, each with random
                                    // metadata strings, one random device class and an Eddystone
                                    // beacon whose power is 0 to 99.
                                    ArrayList<ArubaIoTTelemetryData> telemetryDataList = new ArrayList<>();
                                    //noinspection unused
                                    for (int i = 0; i < 10; i++) {
                                        // Six random groups of two hex digits joined by five
                                        // colons, 17 characters in all, for example
                                        // 0a:1b:2c:3d:4e:5f.
                                        StringBuilder sourceMacBuilder = new StringBuilder();
                                        for (int j = 0; j < 6; j++) {
                                            sourceMacBuilder.append(CryptoUtils.generateRandomString("0123456789abcdef", 2));
                                            if (j < 5) {
                                                sourceMacBuilder.append(":");
                                            }
                                        }
                                        telemetryDataList.add(new ArubaIoTTelemetryData(new ArubaIoTMetaData(
                                                "192.168.100." + (countRandomizer.nextInt(999) + 1),
                                                "192.168.100." + (countRandomizer.nextInt(999) + 1),
                                                sourceMacBuilder.toString(),
                                                "Test AP" + (countRandomizer.nextInt(9) + 1)),
                                                ArubaIotNbTelemetry.Reported.newBuilder()
                                                        .addDeviceClass(
                                                                ArubaIotTypes.deviceClassEnum.values()[countRandomizer.nextInt(ArubaIotTypes.deviceClassEnum.values().length)]
                                                        )
                                                        .addBeacons(
                                                                ArubaIotNbTelemetry.Beacons.newBuilder()
                                                                        .setEddystone(
                                                                                ArubaIotNbTelemetry.Eddystone.newBuilder()
                                                                                        .setPower(countRandomizer.nextInt(100))
                                                                                        .build())
                                                                        .build())
                                                        .build()));
                                    }
                                    // Uses the same case-insensitive key as at registration; the
                                    // instanceof test yields null for a missing entry, and then
                                    // this chain goes no further.
                                    final String typeKey = DataUtils.caseInsensitiveString(getString(R.string.activity_server_statistics_fragments_data_server_messages_telemetry));
                                    ArubaIoTTelemetryDataEvaluator evaluator = evaluatorMap.get(typeKey) instanceof ArubaIoTTelemetryDataEvaluator ? (ArubaIoTTelemetryDataEvaluator) evaluatorMap.get(typeKey) : null;
                                    if (evaluator != null) {
                                        // Dynamic updating is off while the sample data is shown;
                                        // reset then evaluate fills the evaluator with only the
                                        // ten sample records, and resetGuide re-evaluates live
                                        // data and re-enables updating.
                                        evaluator.disableDynamicUpdating();
                                        evaluator.reset();
                                        evaluator.evaluate(getContext(), telemetryDataList);
                                        // Posting the type makes the observer rebuild the chips
                                        // for the telemetry evaluator, while updatePieData shows
                                        // the sample chart at once.
                                        selectedMessageType.postValue(typeKey);
                                        ServerMessageDetailsDataView.updatePieData(evaluator.getChart(selectedMessageCategory.getValue()));

                                        // After 100 ms, when the chips exist, moves the selection
                                        // from chip 0 to chip 1 by hand; programmatic checks post
                                        // nothing, so category key 1 is posted explicitly, which
                                        // needs at least two category keys. Then scrolls down to
                                        // the detail card.
                                        AndroidUtils.postDelayedOnNullableUIThread(getView(), () -> {
                                            selectedMessageCategory.postValue(evaluator.getCategoryKeys().get(1));
                                            if (ServerMessageDetailsCategoryParent.getChildAt(0) instanceof Chip) {
                                                ((Chip) ServerMessageDetailsCategoryParent.getChildAt(0)).setChecked(false);
                                            }
                                            if (ServerMessageDetailsCategoryParent.getChildAt(1) instanceof Chip) {
                                                ((Chip) ServerMessageDetailsCategoryParent.getChildAt(1)).setChecked(true);
                                            }
                                            ParentScrollView.fullScroll(View.FOCUS_DOWN);
                                            // Waits another 200 ms before the detail-chart chain,
                                            // which points at chip 1 as it exists when the chain
                                            // is built.
                                            AndroidUtils.postDelayedOnNullableUIThread(getView(), () ->
                                                    GuideViewChain.newInstance(
                                                            getContext(),
                                                            DataUtils.asArrayList(
                                                                    GuideProvider.createGuideViewChainHolder(ServerMessageDetailsDataView,
                                                                            R.string.guide_activity_server_statistics_data_detailschart_title,
                                                                            R.string.guide_activity_server_statistics_data_detailschart_description),
                                                                    GuideProvider.createGuideViewChainHolder(ServerMessageDetailsDataSwitch,
                                                                            R.string.guide_activity_server_statistics_data_detailschartswitch_title,
                                                                            R.string.guide_activity_server_statistics_data_detailschartswitch_description),
                                                                    GuideProvider.createGuideViewChainHolder(ServerMessageDetailsCategoryParent.getChildAt(1),
                                                                            R.string.guide_activity_server_statistics_data_detailscategorychip_title,
                                                                            R.string.guide_activity_server_statistics_data_detailscategorychip_description)
                                                            ),
                                                            true
                                                    ).withChainListener(new GuideViewChain.ChainListener() {
                                                        @Override
                                                        public void onFinish() {
                                                            AndroidUtils.postOnNullableUIThread(getView(), () -> {
                                                                // Same step one category further: key 2 is posted
                                                                // and chip 2 checked, which needs at least three
                                                                // category keys.
                                                                selectedMessageCategory.postValue(evaluator.getCategoryKeys().get(2));
                                                                if (ServerMessageDetailsCategoryParent.getChildAt(1) instanceof Chip) {
                                                                    ((Chip) ServerMessageDetailsCategoryParent.getChildAt(1)).setChecked(false);
                                                                }
                                                                if (ServerMessageDetailsCategoryParent.getChildAt(2) instanceof Chip) {
                                                                    ((Chip) ServerMessageDetailsCategoryParent.getChildAt(2)).setChecked(true);
                                                                }
                                                                GuideViewChain.newInstance(
                                                                        getContext(),
                                                                        DataUtils.asArrayList(
                                                                                GuideProvider.createGuideViewChainHolder(ServerMessageDetailsCategoryParent.getChildAt(2),
                                                                                        R.string.guide_activity_server_statistics_data_detailscategorychip_title,
                                                                                        R.string.guide_activity_server_statistics_data_detailscategorychip_description)
                                                                        ),
                                                                        true
                                                                ).withChainListener(new GuideViewChain.ChainListener() {
                                                                    @Override
                                                                    public void onFinish() {
                                                                        // resetGuide is posted to the UI thread, while
                                                                        // optionalListener is told at once.
                                                                        AndroidUtils.postOnNullableUIThread(getView(),
                                                                                () -> resetGuide());
                                                                        if (optionalListener != null) {
                                                                            optionalListener.onFinish();
                                                                        }
                                                                    }

                                                                    @Override
                                                                    public void onDismiss() {
                                                                        AndroidUtils.postOnNullableUIThread(getView(),
                                                                                () -> resetGuide());
                                                                        if (optionalListener != null) {
                                                                            optionalListener.onDismiss();
                                                                        }
                                                                    }
                                                                }).invoke();
                                                            });
                                                        }

                                                        @Override
                                                        public void onDismiss() {
                                                            AndroidUtils.postOnNullableUIThread(getView(),
                                                                    () -> resetGuide());
                                                            if (optionalListener != null) {
                                                                optionalListener.onDismiss();
                                                            }
                                                        }
                                                    }).invoke(), 200L);
                                        }, 100L);
                                    }
                                }

                                @Override
                                public void onDismiss() {
                                    // Here the listener is told before resetGuide is posted; in
                                    // the other handlers the order is reversed, and both run
                                    // either way.
                                    if (optionalListener != null) {
                                        optionalListener.onDismiss();
                                    }
                                    AndroidUtils.postOnNullableUIThread(getView(),
                                            () -> resetGuide());
                                }
                            }).invoke();
                        });
                    }

                    @Override
                    public void onDismiss() {
                        AndroidUtils.postOnNullableUIThread(getView(),
                                () -> resetGuide());
                        if (optionalListener != null) {
                            optionalListener.onDismiss();
                        }
                    }
                })
                .invoke();
    }

    /**
     * Re-evaluates the telemetry evaluator from live data after the sample run and re-enables its
     * dynamic updating, clears both selections, reloads both charts from the service counts and
     * scrolls to the top after 100 ms.
     */
    private void resetGuide() {
        ArubaIoTStatisticsEvaluator<?> telemetryEvaluator = evaluatorMap.get(DataUtils.caseInsensitiveString(getString(R.string.activity_server_statistics_fragments_data_server_messages_telemetry)));
        if (telemetryEvaluator != null) {
            telemetryEvaluator.evaluate(getContext());
            telemetryEvaluator.enableDynamicUpdating(getContext());
        }
        selectedMessageType.postValue("");
        selectedMessageCategory.postValue("");
        // Replaces the guide's sample counts in the upper chart with the processors' live counts.
        updateMessagesChart();
        updateMessagesDetailsChart();
        AndroidUtils.postDelayedOnNullableUIThread(getView(), () -> ParentScrollView.scrollTo(0, 0), 100L);
    }
}
