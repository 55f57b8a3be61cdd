// Plain stand-in for the chart library (MPAndroidChart), which no package registry serves;
// written from this app's calls only: it keeps data and listeners and draws them simply.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * A pie drawn as a ring of arcs, one per entry, starting at the top and going clockwise, with the
 * centre text in the middle and each slice's value and label on it. The selected slice is drawn
 * wider. A highlight's x is the slice index.
 */
public class PieChart extends Chart<PieData> {

    private static final float START_ANGLE = -90f;

    private CharSequence centerText = "";
    private float centerTextSize = 12f;
    private int entryLabelColor = 0xFFFFFFFF;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringBounds = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCenterText(CharSequence text) {
        this.centerText = text != null ? text : "";
        invalidate();
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterTextSize(float size) {
        this.centerTextSize = size;
        invalidate();
    }

    public void setEntryLabelColor(int color) {
        this.entryLabelColor = color;
        invalidate();
    }

    //-------------------------------------------------------------------------------------------//
    //      Geometry
    //-------------------------------------------------------------------------------------------//
    private float centerX() {
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
    }

    private float centerY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    private float outerRadius() {
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        return Math.max(0f, size / 2f - dp(8));
    }

    private PieDataSet dataSet() {
        return data != null ? data.getDataSet() : null;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight highlight) {
        return data != null ? data.getEntryForHighlight(highlight) : null;
    }

    /**
     * The slice under the point, or null when the point is outside the pie.
     */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        PieDataSet set = dataSet();
        if (set == null || set.getEntryCount() == 0) return null;
        float total = set.getYValueSum();
        if (total <= 0f) return null;

        float dx = x - centerX();
        float dy = y - centerY();
        if (Math.sqrt(dx * dx + dy * dy) > outerRadius()) return null;

        float angle = (float) Math.toDegrees(Math.atan2(dy, dx)) - START_ANGLE;
        angle = ((angle % 360f) + 360f) % 360f;

        float cumulative = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            cumulative += entry.getValue() / total * 360f;
            if (angle < cumulative) return new Highlight(i, entry.getValue(), 0);
        }
        PieEntry last = set.getEntryForIndex(set.getEntryCount() - 1);
        return new Highlight(set.getEntryCount() - 1, last.getValue(), 0);
    }

    //-------------------------------------------------------------------------------------------//
    //      Drawing
    //-------------------------------------------------------------------------------------------//
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        PieDataSet set = dataSet();
        float total = set != null ? set.getYValueSum() : 0f;
        if (set == null || set.getEntryCount() == 0 || total <= 0f) {
            if (data == null) drawNoData(canvas);
            drawCenterText(canvas);
            return;
        }

        float cx = centerX();
        float cy = centerY();
        float radius = outerRadius();
        float ringWidth = radius / 2f;
        float ringRadius = radius - ringWidth / 2f;
        int selected = highlighted != null && getEntryForHighlight(highlighted) != null ? (int) highlighted.getX() : -1;

        slicePaint.setStyle(Paint.Style.STROKE);
        float start = START_ANGLE;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float sweep = entry.getValue() / total * 360f;
            slicePaint.setColor(set.getColor(i));
            // The selected slice reaches further out than the others.
            float extra = i == selected ? dp(6) : 0f;
            slicePaint.setStrokeWidth(ringWidth + extra);
            float r = ringRadius + extra / 2f;
            ringBounds.set(cx - r, cy - r, cx + r, cy + r);
            canvas.drawArc(ringBounds, start, sweep, false, slicePaint);
            start += sweep;
        }

        // Value and label of each slice, at the middle of its arc.
        ValueFormatter formatter = data.getValueFormatter() != null ? data.getValueFormatter() : new ValueFormatter() {};
        textPaint.setTextAlign(Paint.Align.CENTER);
        start = START_ANGLE;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float sweep = entry.getValue() / total * 360f;
            double middle = Math.toRadians(start + sweep / 2f);
            float tx = cx + (float) Math.cos(middle) * ringRadius;
            float ty = cy + (float) Math.sin(middle) * ringRadius;

            textPaint.setColor(data.getValueTextColor());
            textPaint.setTextSize(dp(data.getValueTextSize()));
            canvas.drawText(formatter.getFormattedValue(entry.getValue()), tx, ty, textPaint);
            if (entry.getLabel() != null) {
                textPaint.setColor(entryLabelColor);
                canvas.drawText(entry.getLabel(), tx, ty + textPaint.getTextSize(), textPaint);
            }
            start += sweep;
        }

        drawCenterText(canvas);
        drawDescription(canvas);
    }

    private void drawCenterText(Canvas canvas) {
        if (centerText == null || centerText.length() == 0) return;
        textPaint.setColor(themeTextColor);
        textPaint.setTextSize(dp(centerTextSize));
        textPaint.setTextAlign(Paint.Align.CENTER);
        String[] lines = centerText.toString().split("\n");
        float lineHeight = textPaint.getTextSize() * 1.2f;
        float y = centerY() - (lines.length - 1) * lineHeight / 2f + textPaint.getTextSize() / 3f;
        for (String line : lines) {
            canvas.drawText(line, centerX(), y, textPaint);
            y += lineHeight;
        }
    }
}
