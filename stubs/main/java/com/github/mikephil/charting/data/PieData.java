// Plain stand-in for the chart library (MPAndroidChart), which no package registry serves;
// written from this app's calls only: it keeps data and listeners and draws them simply.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Holds the single data set of a pie chart and how its value texts are drawn.
 */
public class PieData {

    private PieDataSet dataSet;
    private float valueTextSize = 13f;
    private int valueTextColor = Color.BLACK;
    private ValueFormatter valueFormatter;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() { return dataSet; }
    public void setDataSet(PieDataSet dataSet) { this.dataSet = dataSet; }

    public int getEntryCount() { return dataSet != null ? dataSet.getEntryCount() : 0; }

    public float getYValueSum() { return dataSet != null ? dataSet.getYValueSum() : 0f; }

    /**
     * A pie highlight carries the slice index as its x value.
     */
    public Entry getEntryForHighlight(Highlight highlight) {
        if (highlight == null || dataSet == null || highlight.getDataSetIndex() != 0) return null;
        int index = (int) highlight.getX();
        if (index < 0 || index >= dataSet.getEntryCount()) return null;
        return dataSet.getEntryForIndex(index);
    }

    public void setValueTextSize(float size) { this.valueTextSize = size; }
    public float getValueTextSize() { return valueTextSize; }

    public void setValueTextColor(int color) { this.valueTextColor = color; }
    public int getValueTextColor() { return valueTextColor; }

    public void setValueFormatter(ValueFormatter formatter) { this.valueFormatter = formatter; }
    public ValueFormatter getValueFormatter() { return valueFormatter; }
}
