// Plain stand-in for the chart library (MPAndroidChart), which no package registry serves;
// written from this app's calls only: it keeps data and listeners and draws them simply.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * An axis: its range (taken from the data unless set), the step between labels and the label
 * text.
 */
public abstract class AxisBase extends ComponentBase {

    private Float axisMinimum;
    private Float axisMaximum;
    private float granularity = 0f;
    private ValueFormatter valueFormatter;

    public void setAxisMinimum(float min) { this.axisMinimum = min; }
    public void setAxisMaximum(float max) { this.axisMaximum = max; }
    public void resetAxisMinimum() { this.axisMinimum = null; }
    public void resetAxisMaximum() { this.axisMaximum = null; }
    public boolean isAxisMinCustom() { return axisMinimum != null; }
    public boolean isAxisMaxCustom() { return axisMaximum != null; }
    public float getAxisMinimum() { return axisMinimum != null ? axisMinimum : 0f; }
    public float getAxisMaximum() { return axisMaximum != null ? axisMaximum : 0f; }

    public void setGranularity(float granularity) { this.granularity = granularity; }
    public float getGranularity() { return granularity; }

    public void setValueFormatter(ValueFormatter formatter) { this.valueFormatter = formatter; }

    public String getFormattedLabel(float value) {
        if (valueFormatter != null) return valueFormatter.getFormattedValue(value);
        return new ValueFormatter() {}.getFormattedValue(value);
    }
}
