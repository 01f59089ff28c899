package com.fenvonia.moduleregulation.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.fenvonia.moduleregulation.AppResources;
import com.github.mikephil.charting.c.h;
import com.github.mikephil.charting.d.j;
import com.github.mikephil.charting.e.d;
import com.github.mikephil.charting.f.c;
import com.github.mikephil.charting.j.e;

/**
 * 覆盖显示线上点的 marker 视图
 */

public class ChartMarkerView extends h {
    //数量
    private String valueLabel;
    //日期
    private d formatter;
    private TextView dateText, valueText;

    /**
     * Inflates layout_markview and looks up both text views once, so each redraw only sets their
     * text.
     */
    public ChartMarkerView(Context context, String valueLabel, d formatter) {
        super(context, AppResources.Layout.layout_markview);
        this.valueLabel = valueLabel;
        this.formatter = formatter;
        dateText = findViewById(AppResources.Id.tv_date);
        valueText = findViewById(AppResources.Id.tv_value);
    }

    // callbacks everytime the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    @SuppressLint("SetTextI18n")
    public void a(j e, c highlight) {
        dateText.setText(formatter.a(e.i(), null));
        // The value is cast to int, so 12.7 shows as 12. The text is the label, a full-width
        // colon, then the number.
        valueText.setText(valueLabel+"：" + (int) e.b());
        super.a(e, highlight);
    }

    @Override
    public e getOffset() {
        // Minus half the width and minus the full height: a 200×80 view gives (-100, -80).
        return new e(-(getWidth() / 2), -getHeight());
    }
}
