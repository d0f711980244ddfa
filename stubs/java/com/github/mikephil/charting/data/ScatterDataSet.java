/* Stand-in for the unserved MPAndroidChart: a labelled list of points. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;

import java.util.List;

public class ScatterDataSet implements IScatterDataSet {

    private final List<Entry> values;
    private final String label;

    public ScatterDataSet(List<Entry> values, String label) {
        this.values = values;
        this.label = label;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getEntryCount() {
        return values.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return values.get(index);
    }

    /**
     * These three store nothing here; MPAndroidChart uses them for point shape, colour and hole
     * radius.
     */
    public void setScatterShape(ScatterChart.ScatterShape shape) {
    }

    public void setColor(int color) {
    }

    public void setScatterShapeHoleRadius(float radius) {
    }
}
