/*
 * Stand-in for MPAndroidChart 3.0.x, which no registry here serves: only the members the app calls.
 */
package com.github.mikephil.charting.components;

/** A y axis (the chart has a left and a right one). */
public class YAxis extends AxisBase {
}
