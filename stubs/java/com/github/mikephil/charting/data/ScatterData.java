/* Stand-in for the unserved MPAndroidChart: the data sets a scatter chart shows. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;

import java.util.List;

public class ScatterData {

    private final List<IScatterDataSet> dataSets;

    public ScatterData(List<IScatterDataSet> dataSets) {
        this.dataSets = dataSets;
    }

    public List<IScatterDataSet> getDataSets() {
        return dataSets;
    }
}
