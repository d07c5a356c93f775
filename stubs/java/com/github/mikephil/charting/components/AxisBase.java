// Stand-in for MPAndroidChart: the settings an axis keeps.
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Keeps axis settings as plain fields; the formatter stays null until set, whereas
 * MPAndroidChart's getter then supplies a default formatter and never returns null.
 */
public abstract class AxisBase extends ComponentBase {
    private Typeface typeface = Typeface.DEFAULT;
    private float textSize = 10f;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private float granularity = 1f;
    private float axisMinimum = Float.NaN;
    private float spaceMin;
    private ValueFormatter valueFormatter;

    public Typeface getTypeface() { return typeface; }
    public void setTypeface(Typeface typeface) { this.typeface = typeface; }

    public float getTextSize() { return textSize; }
    public void setTextSize(float textSize) { this.textSize = textSize; }

    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public void setDrawGridLines(boolean enabled) { this.drawGridLines = enabled; }

    public boolean isDrawAxisLineEnabled() { return drawAxisLine; }
    public void setDrawAxisLine(boolean enabled) { this.drawAxisLine = enabled; }

    public float getGranularity() { return granularity; }
    public void setGranularity(float granularity) { this.granularity = granularity; }

    /** NaN until set: the axis then starts at the data's own minimum. */
    public float getAxisMinimum() { return axisMinimum; }
    public void setAxisMinimum(float min) { this.axisMinimum = min; }

    public float getSpaceMin() { return spaceMin; }
    public void setSpaceMin(float spaceMin) { this.spaceMin = spaceMin; }

    /** May be null: labels are then the plain values. */
    public ValueFormatter getValueFormatter() { return valueFormatter; }
    public void setValueFormatter(ValueFormatter formatter) { this.valueFormatter = formatter; }

    /** The label this axis shows at a value. */
    public String getLabel(float value) {
        return valueFormatter != null ? valueFormatter.getAxisLabel(value, this) : ValueFormatter.plain(value);
    }
}
