/*
 * Draws a circular progress ring starting at the top: a filled inner circle, a ring in the normal
 * colour around it, and a gradient arc over the ring. In plain mode, selected is the arc's sweep
 * in degrees. With showSelect on, gaps of selectAngle degrees in the background colour split the
 * ring into selectCount segments, and selected counts the filled ones. onDraw relies on the
 * geometry that onLayout computes.
 */
package com.fenvonia.moduleregulation.activity;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.fenvonia.moduleregulation.R;

/**
 * description: 带环形的进度条。
 */
public class CirclePercentView extends View {

    private final String tag = "CirclePercentView";
    private int centerX;
    private int centerY;
    /**
     * Degrees per segment without its gap, computed in integer arithmetic. With 7 segments and 3°
     * gaps, (360 - 21) / 7 gives 48, so segments and gaps together cover 357°.
     */
    private float angleStep;
    private int minCircleRadius;
    private float ringWidth;
    private int circleColor;
    private int ringNormalColor;
    private int bgColor;
    private Paint paint;
    private int viewWidth;
    private int viewHeight;
    private int[] gradientColors = new int[3];
    private int selectCount;
    private int selectAngle;
    private RectF arcRect;
    /**
     * Degrees of sweep in plain mode, number of filled segments in segmented mode.
     */
    private int selected = 0;
    private boolean showSelect = false;


    public CirclePercentView(Context context) {
        this(context, null);
    }

    public CirclePercentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePercentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray sta = context.obtainStyledAttributes(attrs, R.styleable.SuperCircleView);
        minCircleRadius = sta.getInteger(R.styleable.SuperCircleView_min_circle_radio, 400);
        ringWidth = sta.getFloat(R.styleable.SuperCircleView_ring_width, 40);
        selectCount = sta.getInteger(R.styleable.SuperCircleView_select, 7);
        selectAngle = sta.getInteger(R.styleable.SuperCircleView_selec_angle, 3);
        circleColor = sta.getColor(R.styleable.SuperCircleView_circle_color, context.getResources().getColor(R.color.white));
        ringNormalColor = sta.getColor(R.styleable.SuperCircleView_ring_normal_color, context.getResources().getColor(R.color.huise));
        showSelect = sta.getBoolean(R.styleable.SuperCircleView_is_show_select, false);
        selected = sta.getInt(R.styleable.SuperCircleView_ring_color_select,0);
        // The colour behind the ring, which the gaps between segments are painted in.
        bgColor = context.getResources().getColor(R.color.white);
        sta.recycle();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        setWillNotDraw(false);
        gradientColors[0] = Color.parseColor("#F25720");
        gradientColors[1] = Color.parseColor("#F25720");
        gradientColors[2] = Color.parseColor("#F25720");


    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        centerX = viewWidth / 2;
        centerY = viewHeight / 2;
        // The stroke is centred on the arc path, so a path radius of minCircleRadius + ringWidth /
        // 2 puts the ring's inner edge on the circle. A radius of 400 and a width of 40 give a
        // stroke from 400 to 440.
        arcRect = new RectF(
                centerX - minCircleRadius - ringWidth / 2,
                centerY - minCircleRadius - ringWidth / 2,
                centerX + minCircleRadius + ringWidth / 2,
                centerY + minCircleRadius + ringWidth / 2
        );
        // Recomputed only here, so a count changed through setSelectCount affects segment angles
        // only from the next layout on.
        angleStep = (360 - selectCount * selectAngle) / selectCount;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showSelect){
            // In segmented mode, a selection above the segment count draws nothing, not even the
            // circles.
            if (selected > selectCount){
                return;
            }
        }
        paint.setColor(bgColor);
        canvas.drawCircle(centerX, centerY, minCircleRadius + ringWidth + 20, paint);
        paint.setColor(circleColor);
        canvas.drawCircle(centerX, centerY, minCircleRadius, paint);

        drawRingBackground(canvas);
        drawSelectedArcs(canvas);
    }

    private void drawSelectedArcs(Canvas canvas) {
        // A copy, so the stroke style and shader set here do not change the shared paint used for
        // the filled circles.
        Paint transPaint = new Paint(paint);
        transPaint.setStyle(Paint.Style.STROKE);
        transPaint.setStrokeWidth(ringWidth);
        transPaint.setShader(new SweepGradient(centerX, centerY, gradientColors, null));
        if (!showSelect){
            // Android measures angles clockwise from three o'clock, so 270 starts the arc at the
            // top.
            canvas.drawArc(arcRect, 270, selected, false, transPaint);
            return;
        }


        // A full selection draws a whole circle, since the summed segments and gaps fall short of
        // 360 (357 with the defaults).
        if (selectCount == selected && selected != 0 && selectCount != 0){
            canvas.drawArc(arcRect, 270, 360, false, transPaint);

        }else {
            Log.d(tag,selected * angleStep+ selectAngle + selected+ "");
            // With the defaults and 2 selected, the sweep is 2 * 48 + 3 * 2 = 102 degrees.
            canvas.drawArc(arcRect, 270, selected * angleStep+ selectAngle * selected, false, transPaint);
        }
        transPaint.setShader(null);
        transPaint.setColor(bgColor);
        // Repaints the gap before each filled segment in the background colour. Gap i starts at
        // 270 + i * (angleStep + selectAngle), so with the defaults gap 1 sits at 321.
        for (int i = 0; i < selected; ++i) {
            canvas.drawArc(arcRect, 270 + i * angleStep + selectAngle * i, selectAngle, false, transPaint);
        }
    }

    private void drawRingBackground(Canvas canvas) {
        Paint ringPaint = new Paint(paint);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
        ringPaint.setColor(ringNormalColor);
        canvas.drawArc(arcRect, 270, 360, false, ringPaint);
        if (!showSelect){
            return;
        }
        ringPaint.setColor(bgColor);
        for (int i = 0; i < selectCount; ++i) {
            //绘制缝隙
            canvas.drawArc(arcRect, 270 + i * angleStep + selectAngle *i, selectAngle, false, ringPaint);
        }
    }

    public void setSelect(int num){
        this.selected = num;
        invalidate();
    }

    public void setSelectCount(int num){
        this.selectCount = num;
    }

    public void setShowSelect(boolean showSelect){
        this.showSelect = showSelect;
    }

    public void setColor(int [] colors){
        this.gradientColors = colors;
    }


}
