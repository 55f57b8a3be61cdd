// Plain stand-in for the chart library (MPAndroidChart), which no package registry serves;
// written from this app's calls only: it keeps data and listeners and draws them simply.
package com.github.mikephil.charting.components;

/**
 * A short text drawn in the lower right corner of a chart.
 */
public class Description extends ComponentBase {

    private String text = "Description Label";

    public void setText(String text) { this.text = text; }
    public String getText() { return text; }
}
