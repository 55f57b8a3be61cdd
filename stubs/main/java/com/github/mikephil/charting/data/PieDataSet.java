// Plain stand-in for the chart library (MPAndroidChart), which no package registry serves;
// written from this app's calls only: it keeps data and listeners and draws them simply.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * The slices of one pie with their label and colours; colours repeat when there are fewer colours
 * than slices.
 */
public class PieDataSet {

    private List<PieEntry> values;
    private String label;
    private final List<Integer> colors = new ArrayList<>();

    public PieDataSet(List<PieEntry> values, String label) {
        this.values = values != null ? values : new ArrayList<>();
        this.label = label;
        this.colors.add(Color.rgb(140, 234, 255));
    }

    public List<PieEntry> getValues() { return values; }
    public void setValues(List<PieEntry> values) { this.values = values != null ? values : new ArrayList<>(); }

    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }

    public int getEntryCount() { return values.size(); }

    public PieEntry getEntryForIndex(int index) { return values.get(index); }

    public void setColors(int... colors) {
        this.colors.clear();
        if (colors != null) for (int color : colors) this.colors.add(color);
    }

    public List<Integer> getColors() { return colors; }

    public int getColor(int index) {
        return colors.isEmpty() ? Color.GRAY : colors.get(index % colors.size());
    }

    public float getYValueSum() {
        float sum = 0f;
        for (PieEntry entry : values) sum += entry.getValue();
        return sum;
    }
}
