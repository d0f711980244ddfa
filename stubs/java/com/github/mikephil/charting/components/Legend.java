/* Stand-in for the unserved MPAndroidChart: the chart's legend (its settings draw nothing). */
package com.github.mikephil.charting.components;

/**
 * Setters drop their values here, unlike MPAndroidChart, whose Legend stores them for drawing.
 */
public class Legend {

    public enum LegendVerticalAlignment {
        TOP
    }

    public enum LegendHorizontalAlignment {
        RIGHT
    }

    public enum LegendOrientation {
        VERTICAL
    }

    public void setVerticalAlignment(LegendVerticalAlignment value) {
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
    }

    public void setOrientation(LegendOrientation value) {
    }

    public void setDrawInside(boolean value) {
    }

    public void setXOffset(float value) {
    }
}
