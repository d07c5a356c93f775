// Stand-in for MPAndroidChart: a plain View that keeps its data and settings and draws them simply.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;

/**
 * A plain View that keeps data and settings but draws only the data; the description, legend and
 * touch setting are stored and never used, unlike MPAndroidChart, which draws and handles them.
 */
public abstract class Chart<T> extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private T data;
    private boolean touchEnabled = true;
    private String noDataText = "No chart data available.";
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }

    /** Null until data is set, and again after clear(). */
    public T getData() { return data; }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public boolean isTouchEnabled() { return touchEnabled; }
    public void setTouchEnabled(boolean enabled) { this.touchEnabled = enabled; }

    public String getNoDataText() { return noDataText; }
    public void setNoDataText(String text) { this.noDataText = text; }

    public void clear() {
        data = null;
        invalidate();
    }

    /** Whether there is anything to draw. */
    protected abstract boolean hasValues();

    protected abstract void drawData(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The no-data text also shows for data without values, where MPAndroidChart shows it only
        // for null data.
        if (data == null || !hasValues()) {
            paint.setColor(Color.GRAY);
            paint.setTextSize(14 * getResources().getDisplayMetrics().density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        drawData(canvas);
    }
}
