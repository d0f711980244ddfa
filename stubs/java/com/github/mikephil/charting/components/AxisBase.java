/* Stand-in for the unserved MPAndroidChart: an axis's label formatter. */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase {

    private IAxisValueFormatter valueFormatter;

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    /**
     * Ignored here; MPAndroidChart hides the axis, drops grid lines or fixes its minimum.
     */
    public void setEnabled(boolean value) {
    }

    public void setDrawGridLines(boolean value) {
    }

    public void setAxisMinimum(float value) {
    }
}
