// Stand-in for MPAndroidChart: a line chart view (lines, points, values and x labels drawn plainly).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Plots every set against the left axis settings alone. The right axis, axis dependency, grid
 * background and x axis position are ignored, and no axis lines, grid lines or y labels are drawn,
 * unlike MPAndroidChart.
 */
public class LineChart extends Chart<LineData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private float extraBottomOffset;
    private float extraLeftOffset;
    private float extraRightOffset;
    private boolean drawGridBackground = true;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }

    public void setExtraBottomOffset(float offset) { this.extraBottomOffset = offset; }
    public void setExtraLeftOffset(float offset) { this.extraLeftOffset = offset; }
    public void setExtraRightOffset(float offset) { this.extraRightOffset = offset; }

    public void setDrawGridBackground(boolean enabled) { this.drawGridBackground = enabled; }

    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    protected boolean hasValues() {
        for (LineDataSet set : getData().getDataSets()) if (!set.getEntries().isEmpty()) return true;
        return false;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (LineDataSet set : getData().getDataSets()) {
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        minX -= xAxis.getSpaceMin();
        // An axis minimum above the lowest value is ignored here, whereas MPAndroidChart starts
        // the axis exactly at it.
        if (!Float.isNaN(axisLeft.getAxisMinimum())) minY = Math.min(minY, axisLeft.getAxisMinimum());
        float rangeY = Math.max(maxY - minY, 1f);
        maxY += rangeY * axisLeft.getSpaceTop() / 100f;
        if (Float.isNaN(axisLeft.getAxisMinimum())) minY -= rangeY * axisLeft.getSpaceBottom() / 100f;
        float rangeX = Math.max(maxX - minX, 1f);
        rangeY = Math.max(maxY - minY, 1f);

        float labelSize = xAxis.getTextSize() * density;
        float left = getPaddingLeft() + (extraLeftOffset + 8) * density;
        float right = getWidth() - getPaddingRight() - (extraRightOffset + 8) * density;
        float top = getPaddingTop() + 8 * density;
        float bottom = getHeight() - getPaddingBottom() - (extraBottomOffset + 4) * density - labelSize * 1.5f;

        if (xAxis.isEnabled()) {
            paint.setTextSize(labelSize);
            paint.setTypeface(xAxis.getTypeface());
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(0xFF444444);
            float step = Math.max(xAxis.getGranularity(), 1f);
            // Draws one label per granularity step from the first whole value, where
            // MPAndroidChart treats granularity only as the smallest gap between labels.
            for (float x = (float) Math.ceil(minX); x <= maxX; x += step) {
                canvas.drawText(xAxis.getLabel(x), left + (x - minX) / rangeX * (right - left), getHeight() - getPaddingBottom() - extraBottomOffset * density, paint);
            }
        }
        for (LineDataSet set : getData().getDataSets()) {
            float previousX = 0, previousY = 0;
            boolean first = true;
            for (Entry e : set.getEntries()) {
                float px = left + (e.getX() - minX) / rangeX * (right - left);
                float py = bottom - (e.getY() - minY) / rangeY * (bottom - top);
                paint.setColor(set.getColor());
                paint.setStrokeWidth(set.getLineWidth() * density);
                if (!first) canvas.drawLine(previousX, previousY, px, py, paint);
                if (set.isDrawCirclesEnabled()) {
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(px, py, set.getCircleRadius() * density, paint);
                }
                if (set.isDrawValuesEnabled()) {
                    paint.setTextSize(set.getValueTextSize() * density);
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(set.getValueText(e), px, py - 6 * density, paint);
                }
                previousX = px;
                previousY = py;
                first = false;
            }
        }
    }
}
