// Plain stand-in for the chart library (MPAndroidChart), which no package registry serves;
// written from this app's calls only: it keeps data and listeners and draws them simply.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Base of the chart views: holds the data, the description and legend, the selected value and the
 * listeners, and turns touches into gestures and selections. Subclasses draw the data.
 */
public abstract class Chart<D> extends View {

    protected D data;
    protected Description description = new Description();
    protected final Legend legend = new Legend();
    protected Highlight highlighted;
    protected boolean highlightPerTapEnabled = true;

    protected OnChartValueSelectedListener selectionListener;
    protected OnChartGestureListener gestureListener;
    private ChartTouchListener.ChartGesture lastGesture = ChartTouchListener.ChartGesture.NONE;
    private final GestureDetector gestureDetector;

    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Text colour of the theme, for texts that are not given a colour. */
    protected final int themeTextColor;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
        themeTextColor = a.getColor(0, Color.BLACK);
        a.recycle();
        description.setTextColor(themeTextColor);
        legend.setTextColor(themeTextColor);

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                lastGesture = ChartTouchListener.ChartGesture.SINGLE_TAP;
                if (gestureListener != null) gestureListener.onChartSingleTapped(e);
                if (highlightPerTapEnabled) {
                    Highlight h = getHighlightByTouchPoint(e.getX(), e.getY());
                    // Tapping the selected value again, or beside the data, clears the selection.
                    if (h == null || h.equalTo(highlighted)) highlightValue(null, true);
                    else highlightValue(h, true);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                lastGesture = ChartTouchListener.ChartGesture.DOUBLE_TAP;
                if (gestureListener != null) gestureListener.onChartDoubleTapped(e);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                lastGesture = ChartTouchListener.ChartGesture.LONG_PRESS;
                if (gestureListener != null) gestureListener.onChartLongPressed(e);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastGesture = ChartTouchListener.ChartGesture.FLING;
                if (gestureListener != null) gestureListener.onChartFling(e1, e2, velocityX, velocityY);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                lastGesture = ChartTouchListener.ChartGesture.DRAG;
                if (gestureListener != null) gestureListener.onChartTranslate(e2, -distanceX, -distanceY);
                return true;
            }
        });
    }

    //-------------------------------------------------------------------------------------------//
    //      Data
    //-------------------------------------------------------------------------------------------//
    public void setData(D data) {
        this.data = data;
        invalidate();
    }

    public D getData() {
        return data;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    //-------------------------------------------------------------------------------------------//
    //      Selection
    //-------------------------------------------------------------------------------------------//
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        this.gestureListener = listener;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        this.highlightPerTapEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTapEnabled;
    }

    public Highlight getHighlighted() {
        return highlighted;
    }

    public void highlightValue(Highlight highlight) {
        highlightValue(highlight, false);
    }

    public void highlightValue(float x, float y, int dataSetIndex, boolean callListener) {
        highlightValue(new Highlight(x, y, dataSetIndex), callListener);
    }

    /**
     * Selects the value the highlight points to, or clears the selection when it is null or points
     * to nothing; the listener is told only when callListener is set.
     */
    public void highlightValue(Highlight highlight, boolean callListener) {
        Entry entry = highlight != null ? getEntryForHighlight(highlight) : null;
        highlighted = entry != null ? highlight : null;
        if (callListener && selectionListener != null) {
            if (highlighted == null) selectionListener.onNothingSelected();
            else selectionListener.onValueSelected(entry, highlighted);
        }
        invalidate();
    }

    protected abstract Entry getEntryForHighlight(Highlight highlight);

    public abstract Highlight getHighlightByTouchPoint(float x, float y);

    //-------------------------------------------------------------------------------------------//
    //      Touch and drawing
    //-------------------------------------------------------------------------------------------//
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastGesture = ChartTouchListener.ChartGesture.NONE;
            if (gestureListener != null) gestureListener.onChartGestureStart(event, lastGesture);
        }
        boolean handled = gestureDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            if (gestureListener != null) gestureListener.onChartGestureEnd(event, lastGesture);
            if (event.getActionMasked() == MotionEvent.ACTION_UP) performClick();
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    protected void drawNoData(Canvas canvas) {
        textPaint.setColor(themeTextColor);
        textPaint.setTextSize(dp(12));
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
    }

    protected void drawDescription(Canvas canvas) {
        if (description == null || !description.isEnabled() || description.getText() == null || description.getText().isEmpty()) return;
        textPaint.setColor(description.getTextColor());
        textPaint.setTextSize(dp(description.getTextSize()));
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(description.getText(), getWidth() - getPaddingRight() - dp(4), getHeight() - getPaddingBottom() - dp(4), textPaint);
    }
}
