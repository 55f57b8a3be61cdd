// Plain stand-in for the chart library (MPAndroidChart), which no package registry serves;
// written from this app's calls only: it keeps data and listeners and draws them simply.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * One line: its points, label, colour and width.
 */
public class LineDataSet implements ILineDataSet {

    private final List<Entry> entries;
    private final String label;
    private int color = Color.rgb(140, 234, 255);
    private float lineWidth = 1f;
    private float valueTextSize = 10f;
    private int valueTextColor = Color.BLACK;
    private boolean visible = true;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<>();
        this.label = label;
    }

    @Override public List<Entry> getEntries() { return entries; }
    @Override public String getLabel() { return label; }

    public void setColor(int color) { this.color = color; }
    @Override public int getColor() { return color; }

    public void setLineWidth(float width) { this.lineWidth = width; }
    @Override public float getLineWidth() { return lineWidth; }

    public void setValueTextSize(float size) { this.valueTextSize = size; }
    @Override public float getValueTextSize() { return valueTextSize; }

    public void setValueTextColor(int color) { this.valueTextColor = color; }
    @Override public int getValueTextColor() { return valueTextColor; }

    public void setVisible(boolean visible) { this.visible = visible; }
    @Override public boolean isVisible() { return visible; }
}
