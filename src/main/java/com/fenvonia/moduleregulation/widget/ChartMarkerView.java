/*
 * Draws the popup that the chart library shows over a highlighted line point. The chart calls
 * refreshContent with the chosen entry, which fills a date line through the supplied axis
 * formatter and a labelled count; getOffset then places the popup centred above the point.
 */
package com.fenvonia.moduleregulation.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.fenvonia.moduleregulation.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * 覆盖显示线上点的 marker 视图
 */

public class ChartMarkerView extends MarkerView {
    //数量
    private String valueLabel;
    //日期
    private IAxisValueFormatter formatter;
    private TextView dateText, valueText;

    public ChartMarkerView(Context context, String valueLabel, IAxisValueFormatter formatter) {
        super(context, R.layout.layout_markview);
        this.valueLabel = valueLabel;
        this.formatter = formatter;
        dateText = findViewById(R.id.tv_date);
        valueText = findViewById(R.id.tv_value);
    }

    // callbacks everytime the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    @SuppressLint("SetTextI18n")
    public void refreshContent(Entry e, Highlight highlight) {
        // The axis argument is passed as null, so the supplied formatter must not depend on it.
        dateText.setText(formatter.getFormattedValue(e.getX(), null));
        // The y value is truncated to an int: with label L and y equal to 12.7, the text reads
        // "L：12".
        valueText.setText(valueLabel+"：" + (int) e.getY());
        // The base call re-measures and lays out the view, so it must follow the text changes for
        // the popup to be sized to them.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifting x by half the width centres the popup, and shifting y by the full height puts
        // its bottom on the point; a width of 201 gives -100 by integer division.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
