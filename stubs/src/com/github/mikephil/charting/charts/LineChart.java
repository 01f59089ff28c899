/*
 * Stand-in for MPAndroidChart 3.0.x, which no registry here serves: only the members the app calls.
 * This LineChart draws its data sets (lines, points, values, filled area), the x and left y axis
 * labels and the legend, and on a tap draws the marker over the nearest point.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private LineData data;
    private MarkerView marker;
    private Entry highlighted;
    private boolean touchEnabled = true;
    private String noDataText = "No chart data available.";
    private float left, top, right, bottom, xMin, xMax, yMax;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * Empty here, as are setDrawBorders and setDragEnabled, while MPAndroidChart draws a grid
     * background and borders and pans the chart on drag.
     */
    public void setDrawGridBackground(boolean enabled) {
    }

    public void setDrawBorders(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    /**
     * Redraws at once, as animateY does, while MPAndroidChart animates the lines in over
     * durationMillis.
     */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    /**
     * This chart never draws the right axis, though MPAndroidChart shows it unless it is disabled.
     */
    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setData(LineData data) {
        this.data = data;
        highlighted = null;
    }

    public LineData getData() {
        return data;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    private float px(float x) {
        return left + (x - xMin) / (xMax - xMin) * (right - left);
    }

    private float py(float y) {
        return bottom - (y - axisLeft.getAxisMinimum()) / (yMax - axisLeft.getAxisMinimum()) * (bottom - top);
    }

    /** The data's range and the drawing area, from the data and the view's size. */
    private void frame() {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMax = 1;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getValues()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMax = Math.max(yMax, e.getY() * 1.1f);
            }
        }
        if (xMin > xMax) {
            xMin = 0;
            xMax = 1;
        }
        xMin = Math.min(xMin, xAxis.getAxisMinimum());
        if (xMax <= xMin) {
            xMax = xMin + 1;
        }
        left = (axisLeft.isEnabled() ? 32 : 12) * density;
        right = getWidth() - 16 * density;
        top = 16 * density;
        bottom = getHeight() - (20 + legend.getTextSize() + 12) * density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTextSize(10 * density);
        paint.setColor(Color.DKGRAY);
        if (data == null || data.getDataSets().isEmpty()) {
            canvas.drawText(noDataText, (getWidth() - paint.measureText(noDataText)) / 2f, getHeight() / 2f, paint);
            return;
        }
        frame();
        // axis labels
        for (float x = xMin; x <= xMax; x += 1) {
            String label = xAxis.getValueFormatter().getFormattedValue(x, xAxis);
            float y = xAxis.getPosition() == XAxis.XAxisPosition.TOP ? top - 4 * density : bottom + 14 * density;
            canvas.drawText(label, px(x) - paint.measureText(label) / 2, y, paint);
        }
        if (axisLeft.isEnabled()) {
            int count = Math.max(axisLeft.getLabelCount(), 1);
            for (int i = 0; i <= count; i++) {
                float value = axisLeft.getAxisMinimum() + (yMax - axisLeft.getAxisMinimum()) * i / count;
                canvas.drawText(axisLeft.getValueFormatter().getFormattedValue(value, axisLeft), 4 * density, py(value), paint);
            }
        }
        canvas.drawLine(left, bottom, right, bottom, paint);
        // the data sets
        float legendX = left;
        for (int index = 0; index < data.getDataSets().size(); index++) {
            LineDataSet set = data.getDataSets().get(index);
            Path path = new Path();
            for (int i = 0; i < set.getValues().size(); i++) {
                Entry e = set.getValues().get(i);
                if (i == 0) {
                    path.moveTo(px(e.getX()), py(e.getY()));
                } else {
                    path.lineTo(px(e.getX()), py(e.getY()));
                }
            }
            if (set.isDrawFilled() && !set.getValues().isEmpty()) {
                Path fill = new Path(path);
                fill.lineTo(px(set.getValues().get(set.getValues().size() - 1).getX()), bottom);
                fill.lineTo(px(set.getValues().get(0).getX()), bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor());
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
            }
            paint.setAlpha(255);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth() * density);
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(set.getValueTextSize() * density);
            for (Entry e : set.getValues()) {
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(px(e.getX()), py(e.getY()), set.getCircleRadius() * density, paint);
                String text = set.getValueFormatter() != null
                        ? set.getValueFormatter().getFormattedValue(e.getY(), e, index, viewPortHandler) : String.valueOf(e.getY());
                canvas.drawText(text, px(e.getX()) - paint.measureText(text) / 2, py(e.getY()) - 4 * density, paint);
            }
            // the legend: a short line in the set's colour, then its label
            float legendY = getHeight() - 8 * density;
            paint.setStrokeWidth(set.getFormLineWidth() * density);
            canvas.drawLine(legendX, legendY - 4 * density, legendX + set.getFormSize() * density, legendY - 4 * density, paint);
            paint.setColor(Color.DKGRAY);
            paint.setTextSize(legend.getTextSize() * density);
            legendX += (set.getFormSize() + 4) * density;
            canvas.drawText(set.getLabel(), legendX, legendY, paint);
            legendX += paint.measureText(set.getLabel()) + 12 * density;
        }
        if (marker != null && highlighted != null) {
            marker.draw(canvas, px(highlighted.getX()), py(highlighted.getY()));
        }
    }

    /** A tap picks the entry nearest to it along x and shows the marker there. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null || data.getDataSets().isEmpty()) {
            return false;
        }
        frame();
        if (event.getAction() == MotionEvent.ACTION_UP && right > left) {
            float x = xMin + (event.getX() - left) / (right - left) * (xMax - xMin);
            highlighted = null;
            // Only the first data set is searched, and by x alone, while MPAndroidChart's
            // highlighter weighs every data set.
            for (Entry e : data.getDataSets().get(0).getValues()) {
                if (highlighted == null || Math.abs(e.getX() - x) < Math.abs(highlighted.getX() - x)) {
                    highlighted = e;
                }
            }
            if (highlighted != null && marker != null) {
                marker.refreshContent(highlighted, new Highlight(highlighted.getX(), highlighted.getY(), 0));
            }
            invalidate();
        }
        return true;
    }
}
