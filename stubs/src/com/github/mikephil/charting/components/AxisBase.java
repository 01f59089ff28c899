/*
 * Stand-in for MPAndroidChart 3.0.x, which no registry here serves: only the members the app calls.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/** What the x and y axes share: labels, their formatter, the minimum and the step. */
public class AxisBase {
    boolean enabled = true;
    boolean drawGridLines = true;
    float axisMinimum;
    float granularity = 1f;
    int labelCount = 6;
    IAxisValueFormatter valueFormatter;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public void setAxisMinimum(float axisMinimum) {
        this.axisMinimum = axisMinimum;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setLabelCount(int labelCount) {
        this.labelCount = labelCount;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setValueFormatter(IAxisValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    /** The formatter set, or one that prints the value as a whole number. */
    public IAxisValueFormatter getValueFormatter() {
        // MPAndroidChart's default formatter keeps decimals to suit the axis range, while this one
        // cuts them, so 2.7 shows as 2.
        return valueFormatter != null ? valueFormatter : (value, axis) -> String.valueOf((int) value);
    }
}
