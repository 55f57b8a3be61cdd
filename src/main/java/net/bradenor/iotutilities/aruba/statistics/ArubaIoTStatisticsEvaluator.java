/*
 * Shared base for the statistics evaluators, holding category labels, pie charts and named actions
 * keyed by category, all filled by subclasses. A subclass calls createCategory from initialize,
 * then on each evaluation builds PieEntry lists, often with mapCounts, and passes them to
 * updatePieData, which refills the stored chart. The class is its own LifecycleOwner so subclasses
 * can observe LiveData with it; destroy ends that lifecycle and empties all three maps. Nested
 * action classes wrap a dialog or a dialog fragment that can be shown for a category.
 */
package net.bradenor.iotutilities.aruba.statistics;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.dialogs.generic.GenericDialogFragment;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.ResourceUtils;

@SuppressWarnings("JavaDoc")
public abstract class ArubaIoTStatisticsEvaluator<EvaluatedData> implements LifecycleOwner {
    private final LifecycleRegistry lifecycleRegistry;
    /**
     * Insertion-ordered, so getCategoryKeys and getCategoryLabels follow the order of
     * createCategory calls.
     */
    protected final Map<String, String> categories;
    /**
     * ConcurrentHashMap keeps no insertion order for these chart entries.
     */
    protected final Map<String, PieData> charts;
    /**
     * Keys are the category key, an underscore, then the label passed through
     * DataUtils.caseInsensitiveString; createAction, hasAction and getAction all build the key
     * this same way.
     */
    protected final Map<String, EvaluatorAction<?>> actions;
    private String title;

    public ArubaIoTStatisticsEvaluator() {
        super();
        this.categories = new LinkedHashMap<>();
        this.charts = new ConcurrentHashMap<>();
        this.actions = new ConcurrentHashMap<>();
        this.lifecycleRegistry = new LifecycleRegistry(this);
        // Moving straight to STARTED makes LiveData treat observers bound to this owner as active,
        // so updates arrive without any screen lifecycle.
        this.lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        this.lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
    }

    public abstract ArubaIoTStatisticsEvaluator<EvaluatedData> initialize(Context context);

    public ArubaIoTStatisticsEvaluator<EvaluatedData> withTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Keeps each category and chart object but swaps in an empty data set with the old label, and
     * drops all actions; replacing values during forEach is allowed on a ConcurrentHashMap.
     */
    public void reset() {
        this.actions.clear();
        this.charts.forEach((categoryKey, chart) -> {
            chart.setDataSet(new PieDataSet(new ArrayList<>(), chart.getDataSet().getLabel()));
            this.charts.put(categoryKey, chart);
        });
    }

    /**
     * LiveData detaches observers whose owner reaches DESTROYED, and once the maps are cleared
     * getChart returns null.
     */
    public void destroy() {
        this.lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
        this.categories.clear();
        this.charts.clear();
        this.actions.clear();
    }

    public abstract void enableDynamicUpdating(Context context);

    public abstract void disableDynamicUpdating();

    public abstract void evaluate(Context context);

    public abstract void evaluate(Context context, ArrayList<EvaluatedData> data);

    public PieData getChart(String categoryKey) {
        return this.charts.get(categoryKey);
    }

    /**
     * The index follows the charts map's key order, which need not match getCategoryKeys
     * positions; an index out of range throws IndexOutOfBoundsException.
     */
    public PieData getChartAt(int categoryIndex) {
        return this.charts.get(new ArrayList<>(this.charts.keySet()).get(categoryIndex));
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Returns the live map, so caller changes affect this evaluator.
     */
    public Map<String, String> getCategoryKeyLabelMap() {
        return this.categories;
    }

    public ArrayList<String> getCategoryKeys() {
        return new ArrayList<>(this.categories.keySet());
    }

    public ArrayList<String> getCategoryLabels() {
        return new ArrayList<>(this.categories.values());
    }

    /**
     * Slice values go to DataUtils.formatPercentage with the chart's total read at format time, so
     * slices of 3 and 1 are formatted against a sum of 4. Value text is black in night mode and
     * white otherwise.
     */
    protected PieData getDefaultPieData(Context context, String categoryLabel) {
        PieData pieData = new PieData(new PieDataSet(new ArrayList<>(), categoryLabel));
        pieData.setValueTextSize(13f);
        pieData.setValueTextColor(ArubaIoTStatisticsEvaluator.getStyleDependantColor(context));
        pieData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return DataUtils.formatPercentage(value, pieData.getYValueSum());
            }
        });
        return pieData;
    }

    /**
     * Repeating a key replaces its chart with a fresh empty one, while the key keeps its original
     * position in categories.
     */
    protected void createCategory(Context context, String categoryKey, String categoryLabel) {
        this.categories.put(categoryKey, categoryLabel);
        this.charts.put(categoryKey, this.getDefaultPieData(context, categoryLabel));
    }

    protected void createAction(String categoryKey, String actionLabel, EvaluatorAction<?> action) {
        this.actions.put(categoryKey + "_" + DataUtils.caseInsensitiveString(actionLabel), action);
    }

    public boolean hasAction(String categoryKey, String actionLabel) {
        return this.actions.containsKey(categoryKey + "_" + DataUtils.caseInsensitiveString(actionLabel));
    }

    public EvaluatorAction<?> getAction(String categoryKey, String actionLabel) {
        return this.actions.get(categoryKey + "_" + DataUtils.caseInsensitiveString(actionLabel));
    }

    /**
     * A chart built here for an unknown key is only stored once updatePieData puts it, and this
     * path never adds the key to categories.
     */
    protected PieData getOrCreatePieData(Context context, String categoryKey, String categoryLabel) {
        return this.charts.containsKey(categoryKey) ? this.charts.get(categoryKey) : this.getDefaultPieData(context, categoryLabel);
    }

    /**
     * Casts the existing set to PieDataSet; a missing set is replaced by an empty one carrying the
     * given label.
     */
    protected PieDataSet getOrCreatePieDataSet(PieData pieData, String categoryLabel) {
        return pieData.getDataSet() != null ? (PieDataSet) pieData.getDataSet() : new PieDataSet(new ArrayList<>(), categoryLabel);
    }

    /**
     * Existing charts and sets are reused, so categoryLabel matters only for one created here.
     * Entries are replaced wholesale, and the color list is rebuilt from colorPrimary with one
     * color per entry. Putting the chart back stores a chart made by the fallback path.
     */
    protected void updatePieData(Context context, String categoryKey, String categoryLabel, ArrayList<PieEntry> chartData) {
        final PieData pieData = this.getOrCreatePieData(context, categoryKey, categoryLabel);
        final PieDataSet pieDataSet = this.getOrCreatePieDataSet(pieData, categoryLabel);

        pieDataSet.setValues(chartData);
        pieDataSet.setColors(ResourceUtils.spreadColorBrightness(
                ContextCompat.getColor(context, R.color.colorPrimary),
                chartData.size()
        ));
        
        pieData.setDataSet(pieDataSet);
        this.charts.put(categoryKey, pieData);
    }

    public static int getStyleDependantColor(Context context) {
        return ResourceUtils.isNightMode(context)
                ? Color.BLACK
                : Color.WHITE;
    }

    /**
     * Counts items by keySelector in first-seen order and emits one entry per key, labelled by
     * labelMapper; keys x, y, x give (2, x) then (1, y). keySelector runs twice per item, a null
     * key is counted like any other, and empty input yields an empty list.
     */
    public static <T> ArrayList<PieEntry> mapCounts(ArrayList<T> data, Function<String, String> labelMapper, Function<T, String> keySelector) {
        ArrayList<PieEntry> pieEntries = new ArrayList<>();
        Map<String, Integer> occurrenceMap = new LinkedHashMap<>();

        for (T dataInstance : data) {
            occurrenceMap.put(keySelector.apply(dataInstance), occurrenceMap.getOrDefault(keySelector.apply(dataInstance), 0) + 1);
        }

        for (Map.Entry<String, Integer> values : occurrenceMap.entrySet()) {
            // Every stored count is at least 1, so no key is dropped here.
            if (values.getValue() > 0) {
                pieEntries.add(new PieEntry((float) values.getValue(), labelMapper.apply(values.getKey())));
            }
        }

        return pieEntries;
    }

    @Override
    public Lifecycle getLifecycle() {
        return this.lifecycleRegistry;
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public abstract static class EvaluatorAction<InvokeArgument> {

        // Dispatches on the runtime type, giving dialog actions the context and fragment actions
        // the manager; any other subclass is ignored.
        public static void invokeGeneric(EvaluatorAction<?> action, Context context, FragmentManager fragmentManager) {
            if(action instanceof EvaluatorDialogAction) {
                ((EvaluatorDialogAction) action).invoke(context);
            } else if(action instanceof EvaluatorDialogFragmentAction) {
                ((EvaluatorDialogFragmentAction) action).invoke(fragmentManager);
            }
        }

        public abstract void invoke(InvokeArgument invokeArgument);

    }

    /**
     * Mutable builder whose unset fields stay null, or 0 for the icon, and go to the dialog
     * builder as they are.
     */
    @SuppressWarnings({"unused", "WeakerAccess"})
    public static class EvaluatorDialogAction extends EvaluatorAction<Context> {
        private String title;
        private String message;
        private int iconID;
        private String positiveLabel;
        private DialogInterface.OnClickListener positiveAction;
        private String neutralLabel;
        private DialogInterface.OnClickListener neutralAction;
        private String negativeLabel;
        private DialogInterface.OnClickListener negativeAction;

        public EvaluatorDialogAction withTitle(String dialogTitle) {
            this.title = dialogTitle;
            return this;
        }

        public EvaluatorDialogAction withMessage(String dialogMessage) {
            this.message = dialogMessage;
            return this;
        }

        public EvaluatorDialogAction withIcon(int dialogIconID) {
            this.iconID = dialogIconID;
            return this;
        }

        public EvaluatorDialogAction withPositiveAction(String positiveLabel, DialogInterface.OnClickListener positiveAction) {
            this.positiveLabel = positiveLabel;
            this.positiveAction = positiveAction;
            return this;
        }

        public EvaluatorDialogAction withNeutralAction(String neutralLabel, DialogInterface.OnClickListener neutralAction) {
            this.neutralLabel = neutralLabel;
            this.neutralAction = neutralAction;
            return this;
        }

        public EvaluatorDialogAction withNegativeAction(String negativeLabel, DialogInterface.OnClickListener negativeAction) {
            this.negativeLabel = negativeLabel;
            this.negativeAction = negativeAction;
            return this;
        }

        // Builds and shows a new dialog from the current field values on every call.
        @Override
        public void invoke(Context context) {
            new MaterialAlertDialogBuilder(context)
                    .setIcon(this.iconID)
                    .setTitle(this.title)
                    .setMessage(this.message)
                    .setPositiveButton(this.positiveLabel, this.positiveAction)
                    .setNeutralButton(this.neutralLabel, this.neutralAction)
                    .setNegativeButton(this.negativeLabel, this.negativeAction)
                    .create()
                    .show();
        }

    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public static class EvaluatorDialogFragmentAction extends EvaluatorAction<FragmentManager> {
        private final GenericDialogFragment dialogFragment;

        public EvaluatorDialogFragmentAction(GenericDialogFragment dialogFragment) {
            this.dialogFragment = dialogFragment;
        }

        @Override
        public void invoke(FragmentManager fragmentManager) {
            // The tag joins a fixed prefix with the fragment's getId() value.
            this.dialogFragment.show(fragmentManager, "evaluator_dialog_fragment_action_" + this.dialogFragment.getId());
        }
    }

}
