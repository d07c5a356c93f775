// Stand-in for MPAndroidChart: the lines a line chart shows.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a copy of the given sets, empty for null, whereas MPAndroidChart keeps the caller's list
 * itself.
 */
public class LineData {
    private final List<LineDataSet> dataSets;

    public LineData(List<LineDataSet> dataSets) {
        this.dataSets = dataSets != null ? new ArrayList<>(dataSets) : new ArrayList<>();
    }

    public List<LineDataSet> getDataSets() { return dataSets; }

    public void setDrawValues(boolean enabled) {
        for (LineDataSet set : dataSets) set.setDrawValues(enabled);
    }

    public void clearValues() {
        dataSets.clear();
    }
}
