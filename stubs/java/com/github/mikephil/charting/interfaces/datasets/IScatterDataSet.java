/* Stand-in for the unserved MPAndroidChart: a scatter data set as the chart reads it. */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IScatterDataSet {
    String getLabel();

    int getEntryCount();

    Entry getEntryForIndex(int index);
}
