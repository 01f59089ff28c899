/*
 * Stand-in for MPAndroidChart 3.0.x, which no registry here serves: only the members the app calls.
 */
package com.github.mikephil.charting.components;

/** The text in the chart's corner. */
public class Description {
    boolean enabled = true;

    /**
     * Has no effect on drawing: this LineChart never draws a description, while MPAndroidChart
     * does.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
