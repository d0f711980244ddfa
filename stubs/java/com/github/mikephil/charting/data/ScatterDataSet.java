/* Stand-in for the unserved MPAndroidChart: a labelled list of points with its shape and colour. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;

import java.util.List;

public class ScatterDataSet implements IScatterDataSet {

    private final List<Entry> values;
    private final String label;
    private ScatterChart.ScatterShape shape = ScatterChart.ScatterShape.SQUARE;
    private int color;
    private float holeRadius;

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

    public void setScatterShape(ScatterChart.ScatterShape shape) {
        this.shape = shape;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setScatterShapeHoleRadius(float radius) {
        holeRadius = radius;
    }
}
