/* Stand-in for the unserved MPAndroidChart: an axis's settings and its label formatter. */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase {

    private IAxisValueFormatter valueFormatter;
    private boolean enabled = true;
    private boolean drawGridLines = true;
    private float axisMinimum;

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setEnabled(boolean value) {
        enabled = value;
    }

    public void setDrawGridLines(boolean value) {
        drawGridLines = value;
    }

    public void setAxisMinimum(float value) {
        axisMinimum = value;
    }
}
