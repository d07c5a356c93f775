// Stand-in for MPAndroidChart: a y axis (left or right).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency dependency;
    private float spaceTop = 10f;
    private float spaceBottom = 10f;

    public YAxis(AxisDependency dependency) {
        this.dependency = dependency;
    }

    public AxisDependency getAxisDependency() { return dependency; }

    /** Room above the highest value, in percent of the range. */
    public float getSpaceTop() { return spaceTop; }
    public void setSpaceTop(float percent) { this.spaceTop = percent; }

    /** Room below the lowest value, in percent of the range. */
    public float getSpaceBottom() { return spaceBottom; }
    public void setSpaceBottom(float percent) { this.spaceBottom = percent; }
}
