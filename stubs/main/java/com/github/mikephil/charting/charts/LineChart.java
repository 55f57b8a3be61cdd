// Plain stand-in for the chart library (MPAndroidChart), which no package registry serves;
// written from this app's calls only: it keeps data and listeners and draws them simply.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Lines drawn as polylines over an x axis (below) and a left and right y axis, with the legend
 * under the chart. Axis ranges come from the data unless set. Zoom and drag settings are kept but
 * this plain chart does not zoom.
 */
public class LineChart extends Chart<LineData> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);

    private boolean highlightPerDragEnabled = true;
    private boolean pinchZoom = false;
    private boolean scaleEnabled = true;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // Bounds of the plot area and value range of the last drawing, used to map touches back.
    private float left, top, right, bottom;
    private float xMin, xMax, yMin, yMax;

    public LineChart(Context context) {
        super(context);
        init();
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        xAxis.setTextColor(themeTextColor);
        axisLeft.setTextColor(themeTextColor);
        axisRight.setTextColor(themeTextColor);
    }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }

    public void setHighlightPerDragEnabled(boolean enabled) { this.highlightPerDragEnabled = enabled; }
    public boolean isHighlightPerDragEnabled() { return highlightPerDragEnabled; }

    public void setPinchZoom(boolean enabled) { this.pinchZoom = enabled; }
    public boolean isPinchZoomEnabled() { return pinchZoom; }

    public void setScaleEnabled(boolean enabled) { this.scaleEnabled = enabled; }
    public boolean isScaleEnabled() { return scaleEnabled; }

    //-------------------------------------------------------------------------------------------//
    //      Selection
    //-------------------------------------------------------------------------------------------//
    @Override
    protected Entry getEntryForHighlight(Highlight highlight) {
        if (data == null || highlight.getDataSetIndex() < 0 || highlight.getDataSetIndex() >= data.getDataSetCount()) return null;
        for (Entry entry : data.getDataSets().get(highlight.getDataSetIndex()).getEntries()) {
            if (entry.getX() == highlight.getX() && entry.getY() == highlight.getY()) return entry;
        }
        for (Entry entry : data.getDataSets().get(highlight.getDataSetIndex()).getEntries()) {
            if (entry.getX() == highlight.getX()) return entry;
        }
        return null;
    }

    /**
     * The point of a visible line nearest to the touch, or null without data.
     */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (data == null || right <= left || bottom <= top) return null;
        Highlight best = null;
        double bestDistance = Double.MAX_VALUE;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSets().get(i);
            if (!set.isVisible()) continue;
            for (Entry entry : set.getEntries()) {
                double distance = Math.hypot(toPixelX(entry.getX()) - x, toPixelY(entry.getY()) - y);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(entry.getX(), entry.getY(), i);
                }
            }
        }
        return best;
    }

    //-------------------------------------------------------------------------------------------//
    //      Drawing
    //-------------------------------------------------------------------------------------------//
    private float toPixelX(float value) {
        return left + (value - xMin) / (xMax - xMin) * (right - left);
    }

    private float toPixelY(float value) {
        return bottom - (value - yMin) / (yMax - yMin) * (bottom - top);
    }

    private void computeRange() {
        float dataXMin = Float.MAX_VALUE, dataXMax = -Float.MAX_VALUE;
        float dataYMin = Float.MAX_VALUE, dataYMax = -Float.MAX_VALUE;
        if (data != null) {
            for (ILineDataSet set : data.getDataSets()) {
                if (!set.isVisible()) continue;
                for (Entry entry : set.getEntries()) {
                    dataXMin = Math.min(dataXMin, entry.getX());
                    dataXMax = Math.max(dataXMax, entry.getX());
                    dataYMin = Math.min(dataYMin, entry.getY());
                    dataYMax = Math.max(dataYMax, entry.getY());
                }
            }
        }
        if (dataXMin > dataXMax) { dataXMin = 0f; dataXMax = 1f; }
        if (dataYMin > dataYMax) { dataYMin = 0f; dataYMax = 1f; }

        xMin = xAxis.isAxisMinCustom() ? xAxis.getAxisMinimum() : dataXMin;
        xMax = xAxis.isAxisMaxCustom() ? xAxis.getAxisMaximum() : dataXMax;
        yMin = axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : dataYMin;
        yMax = axisLeft.isAxisMaxCustom() ? axisLeft.getAxisMaximum() : dataYMax;
        if (xMax <= xMin) xMax = xMin + 1f;
        if (yMax <= yMin) yMax = yMin + 1f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            drawNoData(canvas);
            return;
        }
        computeRange();

        float legendHeight = legend.isEnabled() && data.getDataSetCount() > 0 ? dp(legend.getTextSize() + 8) : 0f;
        left = getPaddingLeft() + (axisLeft.isEnabled() ? dp(40) : dp(8));
        right = getWidth() - getPaddingRight() - (axisRight.isEnabled() ? dp(40) : dp(8));
        top = getPaddingTop() + dp(8);
        bottom = getHeight() - getPaddingBottom() - legendHeight - (xAxis.isEnabled() ? dp(20) : dp(8));
        if (right <= left || bottom <= top) return;

        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setStrokeWidth(dp(1));
        axisPaint.setColor(xAxis.getTextColor());
        canvas.drawLine(left, bottom, right, bottom, axisPaint);
        canvas.drawLine(left, top, left, bottom, axisPaint);
        canvas.drawLine(right, top, right, bottom, axisPaint);

        // Axis labels
        if (xAxis.isEnabled()) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(xAxis.getTextColor());
            textPaint.setTextSize(dp(xAxis.getTextSize()));
            for (float value : ticks(xAxis, xMin, xMax)) {
                canvas.drawText(xAxis.getFormattedLabel(value), toPixelX(value), bottom + dp(14), textPaint);
            }
        }
        drawYLabels(canvas, axisLeft, Paint.Align.RIGHT, left - dp(4));
        drawYLabels(canvas, axisRight, Paint.Align.LEFT, right + dp(4));

        // Lines
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        canvas.save();
        canvas.clipRect(left, top, right, bottom);
        for (ILineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getEntries();
            if (!set.isVisible() || entries.isEmpty()) continue;
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(dp(set.getLineWidth()));
            Path path = new Path();
            path.moveTo(toPixelX(entries.get(0).getX()), toPixelY(entries.get(0).getY()));
            for (int i = 1; i < entries.size(); i++) {
                path.lineTo(toPixelX(entries.get(i).getX()), toPixelY(entries.get(i).getY()));
            }
            if (entries.size() == 1) {
                canvas.drawPoint(toPixelX(entries.get(0).getX()), toPixelY(entries.get(0).getY()), linePaint);
            } else {
                canvas.drawPath(path, linePaint);
            }
        }
        if (highlighted != null && getEntryForHighlight(highlighted) != null) {
            axisPaint.setColor(data.getDataSets().get(highlighted.getDataSetIndex()).getColor());
            float hx = toPixelX(highlighted.getX());
            canvas.drawLine(hx, top, hx, bottom, axisPaint);
        }
        canvas.restore();

        // Legend: a colour square and the label of each line
        if (legendHeight > 0) {
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setTextSize(dp(legend.getTextSize()));
            float x = left;
            float y = getHeight() - getPaddingBottom() - dp(4);
            for (ILineDataSet set : data.getDataSets()) {
                linePaint.setStyle(Paint.Style.FILL);
                linePaint.setColor(set.getColor());
                canvas.drawRect(x, y - dp(legend.getTextSize()), x + dp(legend.getTextSize()), y, linePaint);
                x += dp(legend.getTextSize() + 4);
                textPaint.setColor(legend.getTextColor());
                String label = set.getLabel() != null ? set.getLabel() : "";
                canvas.drawText(label, x, y, textPaint);
                x += textPaint.measureText(label) + dp(12);
            }
        }
        drawDescription(canvas);
    }

    private void drawYLabels(Canvas canvas, YAxis axis, Paint.Align align, float x) {
        if (!axis.isEnabled()) return;
        textPaint.setTextAlign(align);
        textPaint.setColor(axis.getTextColor());
        textPaint.setTextSize(dp(axis.getTextSize()));
        for (float value : ticks(axis, yMin, yMax)) {
            canvas.drawText(axis.getFormattedLabel(value), x, toPixelY(value) + textPaint.getTextSize() / 3f, textPaint);
        }
    }

    /**
     * Up to six evenly spaced label positions, on multiples of the axis granularity when one is
     * set.
     */
    private static float[] ticks(AxisBase axis, float min, float max) {
        float step = (max - min) / 5f;
        float granularity = axis.getGranularity();
        if (granularity > 0f) step = Math.max(granularity, (float) Math.ceil(step / granularity) * granularity);
        if (step <= 0f) return new float[]{min};
        float first = granularity > 0f ? (float) Math.ceil(min / step) * step : min;
        int count = Math.max(1, (int) Math.floor((max - first) / step + 1e-4) + 1);
        count = Math.min(count, 11);
        float[] values = new float[count];
        for (int i = 0; i < count; i++) values[i] = first + i * step;
        return values;
    }
}
