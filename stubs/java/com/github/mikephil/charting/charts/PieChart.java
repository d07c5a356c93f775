// Stand-in for MPAndroidChart: a pie chart view (slices drawn plainly in their colours).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/**
 * Draws only filled slices, clockwise from the top, with no centre hole, entry labels, values or
 * percentages, unlike MPAndroidChart, which draws a hole and values by default; the slice-text and
 * percent settings are ignored.
 */
public class PieChart extends Chart<PieData> {
    private boolean drawSliceText = true;
    private boolean usePercentValues;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawSliceText(boolean enabled) { this.drawSliceText = enabled; }

    public void setUsePercentValues(boolean enabled) { this.usePercentValues = enabled; }

    /** Shows the data at once; the stand-in does not animate. */
    public void animateXY(int durationX, int durationY) {
        invalidate();
    }

    @Override
    protected boolean hasValues() {
        PieDataSet set = getData().getDataSet();
        return set != null && !set.getEntries().isEmpty();
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = getData().getDataSet();
        float total = 0;
        for (PieEntry entry : set.getEntries()) total += entry.getValue();
        if (total <= 0) return;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        RectF oval = new RectF(left, top, left + size, top + size);
        List<Integer> colors = set.getColors();
        float start = -90f;
        for (int i = 0; i < set.getEntries().size(); i++) {
            float sweep = set.getEntries().get(i).getValue() / total * 360f;
            paint.setColor(colors.isEmpty() ? 0xFF888888 : colors.get(i % colors.size()));
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
    }
}
