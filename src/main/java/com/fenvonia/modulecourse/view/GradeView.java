/*
 * Draws a score ring: a grey full circle, with an arc in the chosen colour laid over it that
 * starts at 12 o'clock and runs clockwise for sweepAngle degrees. setProgress only stores the
 * angle and colour, which take effect the next time the view draws.
 */
package com.fenvonia.modulecourse.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class GradeView extends View{

    private int color = 0xfff7cc56;//进度条颜色
    /**
     * 270 covers three quarters of the ring and 360 fills it.
     */
    private int sweepAngle = 270;//进度弧角度
    private int radius;

    public GradeView(Context context) {
        super(context);
    }

    public GradeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GradeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        radius = Math.min(getHeight() / 2, getWidth() / 2) - 3;

        //绘制背景圆弧
        Paint backPaint = new Paint();
        backPaint.setColor(0xff888888);
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setAntiAlias(true);
        backPaint.setStrokeWidth(6);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, backPaint);

        //绘制分数颜色
        Paint scorePaint = new Paint();
        scorePaint.setColor(color);
        scorePaint.setStyle(Paint.Style.STROKE);
        scorePaint.setAntiAlias(true);
        scorePaint.setStrokeWidth(6);

        // The oval is inset by half the 6 px stroke, so it matches the grey circle only on a
        // square view.
        RectF oval = new RectF(3,3,getWidth()-3,getHeight()-3);
        canvas.drawArc(oval,-90,sweepAngle,false,scorePaint);
    }

    /**
     * 设置评分进度
     * @param angle 角度
     * @param color 进度条颜色
     */
    public void setProgress( int angle, int color){
        this.sweepAngle = angle;
        this.color =color;
    }
}
