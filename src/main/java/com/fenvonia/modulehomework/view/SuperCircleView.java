/*
 * Draws a score as a filled centre circle inside a ring, with a coloured arc on the ring whose
 * sweep grows with the score out of 100. The radius, ring width, circle colour and ring colour
 * come from XML attributes with defaults; the arc colour is fixed. setValue stores the score,
 * writes it into the caller's TextView and asks for a redraw, and onDraw reads the stored value on
 * every draw.
 */
package com.fenvonia.modulehomework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.fenvonia.modulehomework.R;

/**
 * 环形分数: a grey ring around a filled circle, and an arc over the ring for the score out of 100.
 */
public class SuperCircleView extends View {

    private int minCircleRadius;
    private float ringWidth;
    private int circleColor;
    private int ringNormalColor;
    private int ringColor;
    private int value;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SuperCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray sta = context.obtainStyledAttributes(attrs, R.styleable.SuperCircleView);
        // The radius defaults to 200 and the ring width to 20, in canvas pixels, when the layout
        // gives neither.
        minCircleRadius = sta.getInteger(R.styleable.SuperCircleView_min_circle_radio, 200);
        ringWidth = sta.getFloat(R.styleable.SuperCircleView_ring_width, 20);
        circleColor = sta.getColor(R.styleable.SuperCircleView_circle_color, context.getResources().getColor(R.color.white));
        ringNormalColor = sta.getColor(R.styleable.SuperCircleView_ring_normal_color, context.getResources().getColor(R.color.colorF5F5F5));
        // recycle hands the TypedArray back to the system, so every attribute must be read before
        // this line.
        sta.recycle();
        ringColor = context.getResources().getColor(R.color.color1E9FFF);
    }

    /**
     * Shows the score (0 to 100) on the ring and in the text view.
     */
    public void setValue(int value, TextView textView) {
        this.value = value;
        textView.setText(String.valueOf(value));
        // invalidate schedules onDraw to run again with the new value.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(circleColor);
        canvas.drawCircle(cx, cy, minCircleRadius, paint);
        // The arc path runs along the middle of the ring because a stroke is centred on its path.
        // With radius 200 and width 20, the path sits at 210 and paints from 200 to 220, just
        // outside the filled circle.
        float r = minCircleRadius + ringWidth / 2;
        RectF arcRect = new RectF(cx - r, cy - r, cx + r, cy + r);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        paint.setColor(ringNormalColor);
        // In Canvas angles 270 degrees is the top of the circle, so both arcs start at twelve
        // o'clock and run clockwise; this one is the full grey track.
        canvas.drawArc(arcRect, 270, 360, false, paint);
        paint.setColor(ringColor);
        // Worked example: a score of 75 sweeps 75 * 360 / 100f = 270 degrees, which is three
        // quarters of the ring drawn over the grey track. The float divisor keeps the fractional
        // degrees.
        canvas.drawArc(arcRect, 270, value * 360 / 100f, false, paint);
    }
}
