/* Stand-in for the unserved MPAndroidChart: a scatter chart view that keeps its data, legend and axes (it draws nothing). */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ScatterData;

public class ScatterChart extends View {

    public enum ScatterShape {
        SQUARE, CIRCLE, TRIANGLE, CROSS
    }

    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private ScatterData data;

    public ScatterChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * These three do nothing here; in MPAndroidChart they toggle dragging, scaling and pinch zoom
     * of both axes together.
     */
    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setData(ScatterData data) {
        this.data = data;
    }

    public ScatterData getData() {
        return data;
    }
}
