// Plain stand-in for the chart library (MPAndroidChart), which no package registry serves;
// written from this app's calls only: it keeps data and listeners and draws them simply.
package com.github.mikephil.charting.components;

/**
 * The row of data set labels, each in its colour, below a chart.
 */
public class Legend extends ComponentBase {
}
