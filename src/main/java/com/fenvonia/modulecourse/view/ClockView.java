/*
 * Draws a clock face for a countdown: a coloured ring, a minute hand, a second hand and a white
 * centre dot. setTimeAndColor stores the colour, minute and second, then calls invalidate so the
 * next onDraw uses them. onDraw recomputes the centre, radius and hand lengths from the current
 * view size and stores them in fields. computeHandLine reads centerX and centerY from those
 * fields, so it is only correct after onDraw has set them.
 */
package com.fenvonia.modulecourse.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ClockView extends View{

    /**
     * ARGB colour used by the ring and both hands; the centre dot is always white.
     */
    private int color = 0xfff7cc56;//走针颜色
    /**
     * A hand turns minute / 60 of a full circle, so values above 60 give an angle past 360 that
     * computeHandLine leaves as a zero-length line at the top-left corner.
     */
    private int minute = 17;//分钟
    private int second = 35;//秒
    /**
     * These geometry fields are overwritten at the start of every onDraw, so they hold the size
     * from the last draw.
     */
    private int centerX;
    private int centerY;
    private float minuteHandLength;
    private float secondHandLength;
    private int radius;

    public ClockView(Context context) {
        super(context);
    }

    public ClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Subtracting 3 keeps the 6 px ring stroke, centred on the radius, inside the view. A 200
        // x 300 view gets min(150, 100) - 3 = 97, with hands of 77.6 and 58.2.
        radius = Math.min(getHeight() / 2, getWidth() / 2) - 3;
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
        secondHandLength = radius * 0.8F;
        minuteHandLength = radius * 0.6F;

        //绘制钟表的圆弧
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(6);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, paint);

        //绘制时钟上的分钟
        Paint minutePaint = new Paint();
        minutePaint.setColor(color);
        minutePaint.setAntiAlias(true);
        minutePaint.setStrokeWidth(7);

        //绘制时钟上的秒
        Paint secondPaint = new Paint();
        secondPaint.setColor(color);
        secondPaint.setAntiAlias(true);
        secondPaint.setStrokeWidth(5);

        //画分针
        float minuteAngle = minute / 60.0f * 360;
        float[] minuteLine = computeHandLine(minuteAngle,minuteHandLength);
        canvas.drawLine(minuteLine[0],minuteLine[1],minuteLine[2],minuteLine[3],minutePaint);
        //画秒针
        float secondAngle = second / 60.0f * 360;
        float[] secondLine = computeHandLine(secondAngle,secondHandLength);
        canvas.drawLine(secondLine[0],secondLine[1],secondLine[2],secondLine[3],secondPaint);
        //画圆心
        Paint pointPaint = new Paint();
        pointPaint.setColor(Color.WHITE);
        canvas.drawCircle(centerX,centerY,2,pointPaint);
    }

    /**
     * 计算直线坐标，共有四种情况
     * 切换到每种情况后，线条不能有转折
     * @param angle 角度
     * @param handLen 指针长度
     * @return 线段起点和终点坐标
     */
    private float[] computeHandLine(float angle, float handLen){
        // Each branch returns a tail point 15 px behind the centre and a tip handLen ahead, in
        // screen coordinates where y grows downward. For 102 degrees the second branch works with
        // 12 degrees, so the tip lands at centerX + cos12·len, centerY + sin12·len, just below 3
        // o'clock. Angles above 360 match no branch and leave all four values at 0.
        float[] position = new float[4];
        if (angle <= 90){ // [0,90] 第一象限
            double angleRad = angle * Math.PI / 180;
            position[0] = centerX - (float) Math.sin(angleRad)*15;
            position[1] = centerY + (float) Math.cos(angleRad)*15;
            position[2] = centerX + (float) Math.sin(angleRad)*handLen;
            position[3] = centerY - (float) Math.cos(angleRad)*handLen;
        }else if (angle <= 180){ // (90,180] 第二象限
            double angleRad = (angle - 90) * Math.PI / 180;
            position[0] = centerX - (float) Math.cos(angleRad)*15;
            position[1] = centerY - (float) Math.sin(angleRad)*15;
            position[2] = centerX + (float) Math.cos(angleRad)*handLen;
            position[3] = centerY + (float) Math.sin(angleRad)*handLen;
        }else if (angle <= 270){ // (180,270] 第三象限
            double angleRad = (angle - 180) * Math.PI / 180;
            position[0] = centerX + (float) Math.sin(angleRad)*15;
            position[1] = centerY - (float) Math.cos(angleRad)*15;
            position[2] = centerX - (float) Math.sin(angleRad)*handLen;
            position[3] = centerY + (float) Math.cos(angleRad)*handLen;
        }else if (angle <= 360){ // (270,360] 第四象限
            double angleRad = (angle - 270) * Math.PI / 180;
            position[0] = centerX + (float) Math.cos(angleRad)*15;
            position[1] = centerY + (float) Math.sin(angleRad)*15;
            position[2] = centerX - (float) Math.cos(angleRad)*handLen;
            position[3] = centerY - (float) Math.sin(angleRad)*handLen;
        }
        return position;
    }

    /**
     * 设置倒计时时间
     * @param color 倒计时走针颜色
     * @param minutes 分钟值
     * @param seconds 秒钟值
     */
    public void setTimeAndColor(int color, int minutes, int seconds){
        this.color = color;
        this.minute = minutes;
        this.second = seconds;
        // invalidate only schedules a redraw; the new time and colour appear in the following
        // onDraw.
        invalidate();
    }

}
