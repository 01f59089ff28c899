/*
 * Draws a vertical fill gauge. The whole view is painted in a background colour from resources,
 * and then a coloured bar rises from the bottom edge in proportion to the progress fraction. Once
 * progress reaches 1, a second colour fills the whole view. setProgress stores the fraction and
 * requests a redraw, so each onDraw uses the latest value.
 */
package com.fenvonia.moduleregulation.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.fenvonia.moduleregulation.R;

public class CanvasView extends View {
    /**
     * Fraction of the bar to fill, where 1 or more means complete; it starts at 0, so only the
     * background shows.
     */
    private float progress;
    private float barHeight;

    public CanvasView(Context context) {
        super(context);
    }

    public CanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CanvasView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.colorE5E5E5));
        canvas.drawRect(0,0,getWidth(),getHeight() ,paint);
        if(progress>=1){
            // completed: fill the whole bar
            paint.setColor(Color.parseColor("#1BDE8E"));
            canvas.drawRect(0, getHeight(), getWidth(), 0, paint);
        }else{
            // partial: fill from the bottom up to the progress fraction
            barHeight = this.progress * getHeight();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#F25720"));
            // With a height of 200 and progress 0.25, barHeight is 50 and the bar spans y 150 to
            // 200.
            canvas.drawRect(0, getHeight(), getWidth(), getHeight() - barHeight, paint);
        }
    }

    /**
     * Returns this so calls can be chained.
     */
    public CanvasView setProgress(float progress) {
        this.progress = progress;
        invalidate();
        return this;
    }
}
