/* Stand-in for the unserved MPAndroidChart: the x axis. */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
