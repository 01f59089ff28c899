/*
 * Stand-in for MPAndroidChart 3.0.x, which no registry here serves: only the members the app calls.
 */
package com.github.mikephil.charting.components;

/** The x axis; the chart draws its labels below or above the lines. */
public class XAxis extends AxisBase {

    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }
}
