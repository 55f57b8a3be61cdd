// Plain stand-in for the chart library (MPAndroidChart), which no package registry serves;
// written from this app's calls only: it keeps data and listeners and draws them simply.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * Common settings of the parts drawn around a chart: shown or not, text colour and size.
 */
public abstract class ComponentBase {

    protected boolean enabled = true;
    protected int textColor = Color.BLACK;
    protected float textSize = 10f;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isEnabled() { return enabled; }

    public void setTextColor(int color) { this.textColor = color; }
    public int getTextColor() { return textColor; }

    public void setTextSize(float size) { this.textSize = size; }
    public float getTextSize() { return textSize; }
}
