// Stand-in for MPAndroidChart: one line, its points and its look.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one line's points and look; only the LINEAR mode exists, and circle holes and fill colour
 * are stored but never drawn, whereas MPAndroidChart also offers stepped and curved modes.
 */
public class LineDataSet {
    public enum Mode { LINEAR }

    private final List<Entry> entries;
    private final String label;
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;
    private boolean drawValues = true;
    private int color = Color.BLUE;
    private int fillColor = Color.BLUE;
    private int circleColor = Color.BLUE;
    /**
     * Width 1 and radius 4 here, where MPAndroidChart's defaults are 2.5 and 8.
     */
    private float lineWidth = 1f;
    private float circleRadius = 4f;
    private float valueTextSize = 10f;
    private Mode mode = Mode.LINEAR;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    private ValueFormatter valueFormatter;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries != null ? new ArrayList<>(entries) : new ArrayList<>();
        this.label = label;
    }

    public List<Entry> getEntries() { return entries; }
    public String getLabel() { return label; }

    public boolean isDrawCirclesEnabled() { return drawCircles; }
    public void setDrawCircles(boolean enabled) { this.drawCircles = enabled; }

    public boolean isDrawCircleHoleEnabled() { return drawCircleHole; }
    public void setDrawCircleHole(boolean enabled) { this.drawCircleHole = enabled; }

    public boolean isDrawValuesEnabled() { return drawValues; }
    public void setDrawValues(boolean enabled) { this.drawValues = enabled; }

    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }

    public int getFillColor() { return fillColor; }
    public void setFillColor(int color) { this.fillColor = color; }

    public int getCircleColor() { return circleColor; }
    public void setCircleColor(int color) { this.circleColor = color; }

    public float getLineWidth() { return lineWidth; }
    public void setLineWidth(float width) { this.lineWidth = width; }

    public float getCircleRadius() { return circleRadius; }
    public void setCircleRadius(float radius) { this.circleRadius = radius; }

    public float getValueTextSize() { return valueTextSize; }
    public void setValueTextSize(float size) { this.valueTextSize = size; }

    public Mode getMode() { return mode; }
    public void setMode(Mode mode) { this.mode = mode; }

    public YAxis.AxisDependency getAxisDependency() { return axisDependency; }
    public void setAxisDependency(YAxis.AxisDependency dependency) { this.axisDependency = dependency; }

    /** May be null: values are then shown plain. */
    public ValueFormatter getValueFormatter() { return valueFormatter; }
    public void setValueFormatter(ValueFormatter formatter) { this.valueFormatter = formatter; }

    /** The text shown above a point. */
    public String getValueText(Entry entry) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(entry.getY()) : ValueFormatter.plain(entry.getY());
    }
}
