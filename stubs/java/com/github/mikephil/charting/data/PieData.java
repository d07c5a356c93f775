// Stand-in for MPAndroidChart: what a pie chart shows.
package com.github.mikephil.charting.data;

/**
 * Holds one set; the pie chart here never reads its draw-values flag.
 */
public class PieData {
    private final PieDataSet dataSet;
    private boolean drawValues = true;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() { return dataSet; }

    public boolean isDrawValuesEnabled() { return drawValues; }
    public void setDrawValues(boolean enabled) { this.drawValues = enabled; }
}
