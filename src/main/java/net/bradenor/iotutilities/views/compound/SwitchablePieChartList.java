/*
 * A compound view that shows one PieData either as a pie chart or as a list with one row per
 * entry, plus an overlay with an icon, title and subtitle for the empty state. updatePieData keeps
 * the newest data in lastPieData and pushes it only to the view that is showing. setChartVisible
 * pushes the stored data to the other view when the mode changes and reapplies the shared
 * highlightedEntry. The nested adapter diffs entries through AsyncListDiffer and animates row
 * highlight colours. The kind of ValueInteractionCallback picks selection or tap-only behaviour,
 * and the save and restore methods carry the overlay flags and highlight through a Bundle.
 */
package net.bradenor.iotutilities.views.compound;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.utils.AndroidUtils;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.views.custom.WrappedLinearLayoutManager;

public class SwitchablePieChartList extends RelativeLayout {
    /**
     * Bundle keys written into the caller's Bundle. The long prefix keeps them apart from keys the
     * caller or other views store in the same Bundle.
     */
    private static final String STATE_OVERLAYVISIBLE = "IOTUTIL2022_SWITCHABLEPIECHARTLIST_INSTANCESTATE_OVERLAYVISIBLE";
    private static final String STATE_OVERLAYAUTOVISIBLE = "IOTUTIL2022_SWITCHABLEPIECHARTLIST_INSTANCESTATE_OVERLAYAUTOVISIBLE";
    private static final String STATE_HIGHLIGHT_X = "IOTUTIL2022_SWITCHABLEPIECHARTLIST_INSTANCESTATE_HIGHLIGHT_X";
    private static final String STATE_HIGHLIGHT_Y = "IOTUTIL2022_SWITCHABLEPIECHARTLIST_INSTANCESTATE_HIGHLIGHT_Y";
    private static final String STATE_HIGHLIGHT_DATASETINDEX = "IOTUTIL2022_SWITCHABLEPIECHARTLIST_INSTANCESTATE_HIGHLIGHT_DATASETINDEX";

    private RecyclerView switchableRecyclerView;
    private WrappedLinearLayoutManager switchableRecyclerViewManager;
    private SwitchablePieChartListAdapter switchableRecyclerViewAdapter;
    private PieChart switchablePieChart;

    private LinearLayout instanceOverlay;
    private ImageView instanceOverlayIcon;
    private TextView instanceOverlayTitle;
    private TextView instanceOverlaySubtitle;
    private Drawable overlayIconDrawable;
    private String overlayTitleText;
    private String overlaySubtitleText;
    /**
     * Explicit overlay flag set by the overlayVisible attribute or setOverlayVisible.
     * updatePieData may show or hide the overlay without changing this field.
     */
    private boolean overlayVisible = false;
    /**
     * When true, the overlay is shown exactly when the data has no entries, and the active chart
     * or list is hidden at those times.
     */
    private boolean overlayAutoVisible = false;

    /**
     * Chooses which view receives data: the chart when true, the list when false.
     */
    private boolean chartVisible = true;

    private ValueInteractionCallback callback;
    /**
     * Kept so that switching modes or changing the auto-visibility rule can re-push the data
     * without the caller supplying it again.
     */
    private PieData lastPieData;
    /**
     * Selection shared by the chart and the list, so it survives a mode switch. The list reads its
     * x value as a row position, cast to int.
     */
    private Highlight highlightedEntry;

    public SwitchablePieChartList(Context context) {
        super(context);
        primaryConstructor(context, null);
    }

    public SwitchablePieChartList(Context context, AttributeSet attrs) {
        super(context, attrs);
        primaryConstructor(context, attrs);
    }

    public SwitchablePieChartList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        primaryConstructor(context, attrs);
    }

    public SwitchablePieChartList(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        primaryConstructor(context, attrs);
    }

    /**
     * initializeView relies on both earlier steps: it needs the views found by createView and the
     * values read by obtainAttributes.
     */
    protected void primaryConstructor(Context context, AttributeSet attributeSet) {
        createView(context);
        obtainAttributes(context, attributeSet);
        initializeView(context);
    }

    protected void createView(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the inflated children become children of this RelativeLayout
        // and the findViewById calls below can find them.
        layoutInflater.inflate(R.layout.compound_switchable_pie_chart_list, this, true);

        switchableRecyclerView = findViewById(R.id.compound_switchable_pie_chart_list_list);
        switchablePieChart = findViewById(R.id.compound_switchable_pie_chart_chart);
        instanceOverlay = findViewById(R.id.compound_switchable_pie_chart_list_overlay);
        instanceOverlayIcon = findViewById(R.id.compound_switchable_pie_chart_list_overlay_icon);
        instanceOverlayTitle = findViewById(R.id.compound_switchable_pie_chart_list_overlay_title);
        instanceOverlaySubtitle = findViewById(R.id.compound_Switchable_pie_chart_list_overlay_subtitle);
    }

    protected void obtainAttributes(Context context, AttributeSet attrs) {
        // attrs is null when the view is built in code. Then only the fallbacks below apply, and
        // both overlay flags keep their false defaults.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitchablePieChartList, 0, 0);
            overlayIconDrawable = a.getDrawable(R.styleable.SwitchablePieChartList_overlayIcon);
            overlayTitleText = a.getString(R.styleable.SwitchablePieChartList_overlayTitle);
            overlaySubtitleText = a.getString(R.styleable.SwitchablePieChartList_overlaySubtitle);
            overlayVisible = a.getBoolean(R.styleable.SwitchablePieChartList_overlayVisible, false);
            overlayAutoVisible = a.getBoolean(R.styleable.SwitchablePieChartList_overlayAutoVisible, false);
            // The TypedArray has to be recycled after reading; values copied out of it stay valid.
            a.recycle();
        }

        // Placeholder texts are used when the layout gives none, so the overlay never shows empty
        // text views.
        if (overlayTitleText == null) {
            overlayTitleText = "[TITLE]";
        }

        if (overlaySubtitleText == null) {
            overlaySubtitleText = "[SUBTITLE/DESCRIPTION]";
        }

        if (overlayIconDrawable == null) {
            overlayIconDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_adb_black_24dp, context.getTheme());
        }
    }

    protected void initializeView(Context context) {
        switchableRecyclerViewManager = new WrappedLinearLayoutManager(context);
        switchableRecyclerView.setLayoutManager(switchableRecyclerViewManager);

        // With change animations turned off, a row whose contents changed is rebound in place
        // instead of crossfading into a second holder. This keeps the holder's own highlight
        // colour state on a single view.
        if (switchableRecyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) switchableRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        switchableRecyclerViewAdapter = new SwitchablePieChartListAdapter(switchableRecyclerView);
        switchableRecyclerView.setAdapter(switchableRecyclerViewAdapter);

        instanceOverlayIcon.setImageDrawable(overlayIconDrawable);
        instanceOverlayTitle.setText(overlayTitleText);
        instanceOverlaySubtitle.setText(overlaySubtitleText);

        setOverlayVisible(overlayVisible);
        // lastPieData is still null here, so only the visibility lines run. With auto-visibility
        // on, both the chart and the list start GONE; otherwise the chart is visible and the list
        // is GONE.
        setChartVisible(true);
    }

    /**
     * Only the view that is showing gets the new data; the hidden one gets it from lastPieData
     * when setChartVisible switches to it. Null data and data with zero entries both count as
     * unavailable. When overlayAutoVisible is false, visibilities are left untouched.
     */
    public void updatePieData(final PieData pieData) {
        lastPieData = pieData;
        boolean dataAvailable = (pieData != null && pieData.getEntryCount() > 0);

        if (chartVisible) {
            switchablePieChart.setData(lastPieData);
            switchablePieChart.invalidate();

            if (overlayAutoVisible) {
                switchablePieChart.setVisibility(dataAvailable ? View.VISIBLE : View.GONE);
            }
        } else {
            switchableRecyclerViewAdapter.submitUpdate(lastPieData);

            if (overlayAutoVisible) {
                switchableRecyclerView.setVisibility(dataAvailable ? View.VISIBLE : View.GONE);
            }
        }

        if (overlayAutoVisible) {
            // The overlay is the inverse of data availability. isOverlayVisible still reports the
            // last explicit setting, not this automatic one.
            instanceOverlay.setVisibility(dataAvailable ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Data is pushed only when some has been stored; the visibility lines at the end always run.
     * The highlight is reapplied only in selection mode, because action mode does not keep a
     * persistent selection.
     */
    public void setChartVisible(boolean chartVisible) {
        this.chartVisible = chartVisible;
        boolean dataAvailable = (lastPieData != null && lastPieData.getEntryCount() > 0);

        if (lastPieData != null) {
            if (chartVisible) {
                switchablePieChart.setData(lastPieData);
                switchablePieChart.invalidate();

                if (callback instanceof ValueSelectionCallback) {
                    // callListener is false, so restoring the highlight does not fire the
                    // selection listener, and the callback is not notified again. highlightedEntry
                    // may be null when nothing is selected.
                    switchablePieChart.highlightValue(highlightedEntry, false);
                }
            } else {
                switchableRecyclerViewAdapter.submitUpdate(lastPieData);

                if (callback instanceof ValueSelectionCallback) {
                    if (highlightedEntry != null) {
                        // The x value is used as a row index, which matches the Highlight that a
                        // list row click builds from getAdapterPosition().
                        switchableRecyclerViewAdapter.highlightItem((int) highlightedEntry.getX());
                    } else {
                        switchableRecyclerViewAdapter.unhighlightAll();
                    }
                }
            }
        }

        // The chart is shown in chart mode unless auto-visibility is on and there are no entries.
        // For example, with chartVisible true, auto-visibility on and empty data, the result is
        // (true && (false || false)), so the chart is GONE.
        switchablePieChart.setVisibility((this.chartVisible && (!overlayAutoVisible || dataAvailable)) ? View.VISIBLE : View.GONE);
        // The list is the mirror image of the chart. In list mode it is hidden only when
        // auto-visibility is on and there is no data, leaving only the overlay on screen.
        switchableRecyclerView.setVisibility((this.chartVisible || (overlayAutoVisible && !dataAvailable)) ? View.GONE : View.VISIBLE);
    }

    /**
     * Sets the overlay directly. If overlayAutoVisible is on, the next updatePieData can override
     * this again.
     */
    public void setOverlayVisible(boolean overlayVisible) {
        this.overlayVisible = overlayVisible;
        instanceOverlay.setVisibility(overlayVisible ? VISIBLE : GONE);
    }

    /**
     * When the flag is turned off, updatePieData only re-pushes the data and leaves the current
     * visibilities as they are.
     */
    public void setOverlayAutoVisible(boolean overlayAutoVisible) {
        this.overlayAutoVisible = overlayAutoVisible;

        //update overlay and rv/chart visibility
        updatePieData(lastPieData);
    }

    public void setOverlayTitle(String overlayTitle) {
        this.instanceOverlayTitle.setText(overlayTitle);
    }

    public void setOverlaySubtitle(String overlaySubtitle) {
        this.instanceOverlaySubtitle.setText(overlaySubtitle);
    }

    public void setOverlayIcon(Drawable overlayIcon) {
        this.instanceOverlayIcon.setImageDrawable(overlayIcon);
    }

    /**
     * The drawable is also kept in overlayIconDrawable. An unknown resId makes
     * ResourcesCompat.getDrawable throw Resources.NotFoundException.
     */
    public void setOverlayIconResource(int resId) {
        setOverlayIcon(overlayIconDrawable = ResourcesCompat.getDrawable(getResources(), resId, getContext().getTheme()));
    }

    public boolean isChartVisible() {
        return chartVisible;
    }

    public boolean isOverlayVisible() {
        return overlayVisible;
    }

    /**
     * In selection mode, the chart listener and the list adapter both get wrappers. These record
     * highlightedEntry before forwarding, so the selection carries across a mode switch. In action
     * mode, tap highlighting is off and a gesture listener finds the tapped slice itself. For a
     * callback of neither subtype, or null, both branches are skipped, and listeners set by an
     * earlier call stay attached.
     */
    public void setValueInteractionCallback(ValueInteractionCallback callback) {
        this.callback = callback;

        if (callback instanceof ValueSelectionCallback) {
            switchablePieChart.setHighlightPerTapEnabled(true);
            switchablePieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    highlightedEntry = h;
                    ((ValueSelectionCallback) callback).onValueSelected(e, h);
                }

                @Override
                public void onNothingSelected() {
                    highlightedEntry = null;
                    ((ValueSelectionCallback) callback).onNothingSelected();
                }
            });
            switchableRecyclerViewAdapter.setValueInteractionCallback(new ValueSelectionCallback() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    highlightedEntry = h;
                    ((ValueSelectionCallback) callback).onValueSelected(e, h);
                }

                @Override
                public void onNothingSelected() {
                    highlightedEntry = null;
                    ((ValueSelectionCallback) callback).onNothingSelected();
                }
            });
        } else if (callback instanceof ValueActionCallback) {
            switchablePieChart.setHighlightPerTapEnabled(false);
            switchablePieChart.setOnChartGestureListener(new OnChartGestureListener() {
                @Override
                public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

                }

                @Override
                public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

                }

                @Override
                public void onChartLongPressed(MotionEvent me) {

                }

                @Override
                public void onChartDoubleTapped(MotionEvent me) {

                }

                @Override
                public void onChartSingleTapped(MotionEvent me) {
                    // Returns null when the tap misses every slice; in that case nothing is
                    // reported.
                    Highlight h = switchablePieChart.getHighlightByTouchPoint(me.getX(), me.getY());

                    if (h != null) {
                        Entry e = switchablePieChart.getData().getEntryForHighlight(h);
                        // The tapped slice is recorded even in action mode, although the chart
                        // draws no highlight for it.
                        highlightedEntry = h;
                        ((ValueActionCallback) callback).onValueTapped(e, h);
                    }
                }

                @Override
                public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

                }

                @Override
                public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

                }

                @Override
                public void onChartTranslate(MotionEvent me, float dX, float dY) {

                }
            });
            // The list gets the raw callback. Its row clicks report taps directly and do not
            // update highlightedEntry.
            switchableRecyclerViewAdapter.setValueInteractionCallback(callback);
        }
    }

    public RecyclerView getRecyclerView() {
        return switchableRecyclerView;
    }

    public WrappedLinearLayoutManager getRecyclerViewManager() {
        return switchableRecyclerViewManager;
    }

    public SwitchablePieChartListAdapter getRecyclerViewAdapter() {
        return switchableRecyclerViewAdapter;
    }

    public PieChart getPieChart() {
        return switchablePieChart;
    }

    /**
     * Neither the data nor chartVisible is saved, so the caller has to supply data again after
     * recreation. The three highlight keys are written only while something is selected.
     */
    public void saveInstanceState(final Bundle outState) {
        outState.putBoolean(STATE_OVERLAYVISIBLE, overlayVisible);
        outState.putBoolean(STATE_OVERLAYAUTOVISIBLE, overlayAutoVisible);

        if (highlightedEntry != null) {
            outState.putFloat(STATE_HIGHLIGHT_X, highlightedEntry.getX());
            outState.putFloat(STATE_HIGHLIGHT_Y, highlightedEntry.getY());
            outState.putInt(STATE_HIGHLIGHT_DATASETINDEX, highlightedEntry.getDataSetIndex());
        }
    }

    public void restoreInstanceState(final Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            setOverlayVisible(savedInstanceState.getBoolean(STATE_OVERLAYVISIBLE, false));
            // Order matters. setOverlayAutoVisible runs updatePieData, so with auto-visibility on,
            // the overlay follows the data and can replace the overlay flag restored on the line
            // above.
            setOverlayAutoVisible(savedInstanceState.getBoolean(STATE_OVERLAYAUTOVISIBLE, false));

            // The highlight is restored only if all three keys are present, which is exactly when
            // saveInstanceState wrote them.
            if (savedInstanceState.containsKey(STATE_HIGHLIGHT_X) && savedInstanceState.containsKey(STATE_HIGHLIGHT_Y) && savedInstanceState.containsKey(STATE_HIGHLIGHT_DATASETINDEX)) {
                // The highlight is applied 100 ms later through the AndroidUtils helper on this
                // view. Whichever mode is current at that moment decides whether the chart or the
                // list receives it.
                AndroidUtils.postDelayedOnNullableUIThread(this, () -> {
                    final Highlight h = new Highlight(savedInstanceState.getFloat(STATE_HIGHLIGHT_X), savedInstanceState.getFloat(STATE_HIGHLIGHT_Y), savedInstanceState.getInt(STATE_HIGHLIGHT_DATASETINDEX));
                    highlightedEntry = h;

                    if (chartVisible) {
                        switchablePieChart.highlightValue(h);
                    } else {
                        switchableRecyclerViewAdapter.highlightItem((int) h.getX());
                    }
                }, 100);
            }
        }
    }

    /**
     * Marker type. Which subtype is passed decides how setValueInteractionCallback wires the chart
     * and the list.
     */
    public static interface ValueInteractionCallback {
    }

    /**
     * Selection mode: a tapped slice or row stays highlighted, and tapping the same row again
     * clears the selection.
     */
    public static interface ValueSelectionCallback extends ValueInteractionCallback {
        void onValueSelected(Entry e, Highlight h);

        void onNothingSelected();
    }

    /**
     * Action mode: each tap is reported and nothing stays highlighted.
     */
    public static interface ValueActionCallback extends ValueInteractionCallback {
        void onValueTapped(Entry e, Highlight h);
    }

    /**
     * Holds the PieEntry list in an AsyncListDiffer. It shows each entry as a percentage of
     * lastYValueSum and tracks one highlighted row index, or NO_POSITION when there is none.
     */
    static class SwitchablePieChartListAdapter extends RecyclerView.Adapter<SwitchablePieChartListAdapter.SwitchablePieChartListViewHolder> {
        private static final int HIGHLIGHT_ANIMATION_DURATION = 200;
        /**
         * Items are matched by label, ignoring case; contents must match label and value exactly.
         * For example, "Kitchen" with 5 replaced by "kitchen" with 5 counts as the same row with
         * changed contents and is rebound in place. The old item's label must be non-null.
         */
        private final AsyncListDiffer<PieEntry> entryListDiffer = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<PieEntry>() {
            @Override
            public boolean areItemsTheSame(@NonNull PieEntry oldItem, @NonNull PieEntry newItem) {
                return oldItem.getLabel().equalsIgnoreCase(newItem.getLabel());
            }

            @Override
            public boolean areContentsTheSame(@NonNull PieEntry oldItem, @NonNull PieEntry newItem) {
                return (Objects.equals(oldItem.getLabel(), newItem.getLabel()) &&
                        Objects.equals(oldItem.getValue(), newItem.getValue()));
            }
        });
        /**
         * The adapter reaches the list's holders through this reference when changing highlights,
         * without holding a strong reference to the RecyclerView.
         */
        private final WeakReference<RecyclerView> parentRecyclerView;

        private ValueInteractionCallback callback;
        private int highlightedPosition = RecyclerView.NO_POSITION;
        /**
         * Denominator for the percentage on each row; it is zero when the data is null.
         */
        private float lastYValueSum = 0f;

        public SwitchablePieChartListAdapter(RecyclerView parentRecyclerView) {
            this.parentRecyclerView = new WeakReference<>(parentRecyclerView);
        }

        /**
         * Only the first data set of the PieData is listed. AsyncListDiffer ignores a second
         * submission of the same list object, so changes must arrive as a new values list.
         * lastYValueSum is set at once, while the diff result is applied later.
         */
        public void submitUpdate(final PieData pieData) {
            if (pieData != null) {
                lastYValueSum = pieData.getYValueSum();
                entryListDiffer.submitList(((PieDataSet) pieData.getDataSet()).getValues());
            } else {
                lastYValueSum = 0f;
                entryListDiffer.submitList(new ArrayList<>());
            }
        }

        public void setValueInteractionCallback(ValueInteractionCallback callback) {
            this.callback = callback;
        }

        @NonNull
        @Override
        public SwitchablePieChartListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.compound_switchable_pie_chart_list_listitem, parent, false);
            return new SwitchablePieChartListViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull SwitchablePieChartListViewHolder holder, int position) {
            // Each row is bound from the differ's current list, which matches getItemCount at bind
            // time.
            holder.updateInstance(SwitchablePieChartListAdapter.this, parentRecyclerView.get(), entryListDiffer.getCurrentList().get(position), lastYValueSum);

            // Reused holders may still carry another row's highlight, so non-selected rows are
            // reset at once without animation.
            if (position == highlightedPosition) {
                holder.highlight();
            } else {
                holder.resetHighlight();
            }
        }

        @Override
        public int getItemCount() {
            return entryListDiffer.getCurrentList().size();
        }

        /**
         * Only holders currently laid out are found. Rows off screen are handled when they are
         * bound, because highlightedPosition has been cleared by then.
         */
        public void unhighlightAll() {
            highlightedPosition = RecyclerView.NO_POSITION;

            for (int i = 0; i < getItemCount(); i++) {
                RecyclerView.ViewHolder holder = parentRecyclerView.get().findViewHolderForAdapterPosition(i);

                if (holder instanceof SwitchablePieChartListViewHolder) {
                    ((SwitchablePieChartListViewHolder) holder).unhighlight();
                }
            }
        }

        /**
         * Unlike unhighlightAll, each holder jumps straight to its default colours after the
         * animation duration instead of fading back.
         */
        public void forceUnHighlightAll() {
            highlightedPosition = RecyclerView.NO_POSITION;

            for (int i = 0; i < getItemCount(); i++) {
                RecyclerView.ViewHolder holder = parentRecyclerView.get().findViewHolderForAdapterPosition(i);

                if (holder instanceof SwitchablePieChartListViewHolder) {
                    ((SwitchablePieChartListViewHolder) holder).scheduleUnHighlighting();
                }
            }
        }

        /**
         * The selected row is cleared first, and the new one is highlighted 50 ms later. During
         * that gap highlightedPosition is NO_POSITION. If the row is not laid out,
         * onBindViewHolder highlights it later through highlightedPosition.
         */
        public void highlightItem(int position) {
            unhighlightAll();

            AndroidUtils.postDelayedOnNullableUIThread(parentRecyclerView.get(), () -> {
                highlightedPosition = position;
                RecyclerView.ViewHolder holder = parentRecyclerView.get().findViewHolderForAdapterPosition(position);

                if (holder instanceof SwitchablePieChartListViewHolder) {
                    ((SwitchablePieChartListViewHolder) holder).highlight();
                }
            }, 50);
        }

        /**
         * The default colours are captured once when the holder is created, and the highlight
         * animations fade back to them.
         */
        static class SwitchablePieChartListViewHolder extends RecyclerView.ViewHolder {
            ImageView ItemLeadingIconView;
            TextView ItemLabelView;
            TextView ItemValueView;

            private final int defaultItemColor;
            private final int defaultTextColor;
            private final int defaultIconColor;
            private boolean highlighted = false;

            public SwitchablePieChartListViewHolder(View itemView) {
                super(itemView);

                ItemLeadingIconView = itemView.findViewById(R.id.compound_switchable_pie_chart_list_listitem_icon);
                ItemLabelView = itemView.findViewById(R.id.compound_switchable_pie_chart_list_listitem_labelview);
                ItemValueView = itemView.findViewById(R.id.compound_switchable_pie_chart_list_listitem_valueview);

                Drawable background = itemView.getBackground();
                // Only a plain colour background is kept; any other background is treated as
                // transparent, so unhighlighting ends on a transparent background.
                defaultItemColor = (background instanceof ColorDrawable) ? ((ColorDrawable) background).getColor() : Color.TRANSPARENT;
                defaultTextColor = ItemLabelView.getCurrentTextColor();

                TypedValue colorControlNormal = new TypedValue();
                // colorControlNormal is resolved to a resource id. ContextCompat.getColor needs
                // the theme to point this attribute at a colour resource.
                itemView.getContext().getTheme().resolveAttribute(R.attr.colorControlNormal, colorControlNormal, true);
                defaultIconColor = ContextCompat.getColor(itemView.getContext(), colorControlNormal.resourceId);
            }

            /**
             * The percentage text comes from DataUtils.formatPercentage using the entry value and
             * the total. The click listener keeps this entry, but it reads getAdapterPosition()
             * when the click happens, so the reported x matches the row's current index.
             */
            public void updateInstance(SwitchablePieChartListAdapter instance, RecyclerView parentRecyclerView, PieEntry entry, float totalValue) {
                ItemLabelView.setText(entry.getLabel());
                ItemValueView.setText(DataUtils.formatPercentage(entry.getValue(), totalValue));

                itemView.setClickable(instance.callback != null);

                if (instance.callback != null) {
                    itemView.setClickable(true);
                    itemView.setOnClickListener((view) -> {
                        if (instance.callback instanceof ValueSelectionCallback) {
                            // Tapping the highlighted row again toggles the selection off. The
                            // list reports its position as x, as the chart does for a slice.
                            if (instance.highlightedPosition == getAdapterPosition()) {
                                // highlightedPosition is cleared before the callback and before
                                // unhighlightAll, so the row no longer counts as selected while
                                // the callback runs.
                                instance.highlightedPosition = RecyclerView.NO_POSITION;

                                ((ValueSelectionCallback) instance.callback).onNothingSelected();
                                instance.unhighlightAll();
                            } else {
                                ((ValueSelectionCallback) instance.callback).onValueSelected(entry, new Highlight(getAdapterPosition(), entry.getValue(), 0));
                                // unhighlightAll resets highlightedPosition to NO_POSITION, so the
                                // new position has to be set after it, not before.
                                instance.unhighlightAll();
                                instance.highlightedPosition = getAdapterPosition();
                                highlight();
                            }
                        } else if (instance.callback instanceof ValueActionCallback) {
                            ((ValueActionCallback) instance.callback).onValueTapped(entry, new Highlight(getAdapterPosition(), entry.getValue(), 0));
                        }
                    });
                } else {
                    itemView.setClickable(false);
                    itemView.setOnClickListener(null);
                }
            }

            /**
             * Three 200 ms animations run in parallel: the background fades to the primary colour,
             * and the texts and icon fade to white. The flag check stops repeated calls from
             * restarting them.
             */
            public void highlight() {
                if (!highlighted) {
                    //itemView background
                    ValueAnimator colorItemAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), defaultItemColor, ContextCompat.getColor(itemView.getContext(), R.color.colorPrimary));
                    colorItemAnimation.setDuration(HIGHLIGHT_ANIMATION_DURATION);
                    colorItemAnimation.addUpdateListener((animation) -> {
                        itemView.setBackgroundColor((int) animation.getAnimatedValue());
                    });
                    colorItemAnimation.start();

                    //TextView
                    ValueAnimator colorTextAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), defaultTextColor, ContextCompat.getColor(itemView.getContext(), android.R.color.white));
                    colorTextAnimation.setDuration(HIGHLIGHT_ANIMATION_DURATION);
                    colorTextAnimation.addUpdateListener((animation) -> {
                        ItemLabelView.setTextColor((int) animation.getAnimatedValue());
                        ItemValueView.setTextColor((int) animation.getAnimatedValue());
                    });
                    colorTextAnimation.start();

                    //Icon
                    ValueAnimator colorIconAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), defaultIconColor, ContextCompat.getColor(itemView.getContext(), android.R.color.white));
                    colorIconAnimation.setDuration(HIGHLIGHT_ANIMATION_DURATION);
                    colorIconAnimation.addUpdateListener((animation) -> {
                        ItemLeadingIconView.setColorFilter((int) animation.getAnimatedValue(), PorterDuff.Mode.SRC_IN);
                    });
                    colorIconAnimation.start();

                    highlighted = true;
                }
            }

            /**
             * Each reverse animation starts from the full highlight colours, even if a forward
             * animation is still running.
             */
            public void unhighlight() {
                if (highlighted) {
                    //itemViewBackground
                    ValueAnimator colorItemAnimationReverse = ValueAnimator.ofObject(new ArgbEvaluator(), ContextCompat.getColor(itemView.getContext(), R.color.colorPrimary), defaultItemColor);
                    colorItemAnimationReverse.setDuration(HIGHLIGHT_ANIMATION_DURATION);
                    colorItemAnimationReverse.addUpdateListener((animation) -> {
                        itemView.setBackgroundColor((int) animation.getAnimatedValue());
                    });
                    colorItemAnimationReverse.start();

                    //TextView
                    ValueAnimator colorTextAnimationReverse = ValueAnimator.ofObject(new ArgbEvaluator(), ContextCompat.getColor(itemView.getContext(), android.R.color.white), defaultTextColor);
                    colorTextAnimationReverse.setDuration(HIGHLIGHT_ANIMATION_DURATION);
                    colorTextAnimationReverse.addUpdateListener((animation) -> {
                        ItemLabelView.setTextColor((int) animation.getAnimatedValue());
                        ItemValueView.setTextColor((int) animation.getAnimatedValue());
                    });
                    colorTextAnimationReverse.start();

                    //Icon
                    ValueAnimator colorIconAnimationReverse = ValueAnimator.ofObject(new ArgbEvaluator(), ContextCompat.getColor(itemView.getContext(), android.R.color.white), defaultIconColor);
                    colorIconAnimationReverse.setDuration(HIGHLIGHT_ANIMATION_DURATION);
                    colorIconAnimationReverse.addUpdateListener((animation) -> {
                        ItemLeadingIconView.setColorFilter((int) animation.getAnimatedValue(), PorterDuff.Mode.SRC_IN);
                    });
                    colorIconAnimationReverse.start();

                    highlighted = false;
                }
            }

            /**
             * Restores the default colors at once when a reused holder still carries a highlight.
             */
            private void resetHighlight() {
                // Skips holders that were never highlighted, so normal binds do not overwrite
                // their colours.
                if (highlighted) {
                    itemView.setBackgroundColor(defaultItemColor);
                    ItemLabelView.setTextColor(defaultTextColor);
                    ItemValueView.setTextColor(defaultTextColor);
                    ItemLeadingIconView.setColorFilter(defaultIconColor, PorterDuff.Mode.SRC_IN);
                    highlighted = false;
                }
            }

            /**
             * The flag is cleared at once, while the colours are reset only after
             * HIGHLIGHT_ANIMATION_DURATION. A highlight() call in that window starts its
             * animation, and then this reset overwrites it.
             */
            public void scheduleUnHighlighting() {
                AndroidUtils.postDelayedOnNullableUIThread(ItemLabelView, () -> {
                    if (ItemLabelView != null) {
                        try {
                            itemView.setBackgroundColor(defaultItemColor);
                            ItemLabelView.setTextColor(defaultTextColor);
                            ItemValueView.setTextColor(defaultTextColor);
                            ItemLeadingIconView.setColorFilter(defaultIconColor);
                        } catch (Exception exc) {
                        }
                    }
                }, HIGHLIGHT_ANIMATION_DURATION);
                highlighted = false;
            }
        }
    }
}
