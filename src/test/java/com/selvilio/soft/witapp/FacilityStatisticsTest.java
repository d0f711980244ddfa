/*
 * Opens a device's history chart from its detail screen and checks it against GetDevStateList.php.
 * The chart must hold one scatter data set per reading field, with one entry per reading. Each
 * entry's x is the reading's index and its y is that field's value. The x axis formatter turns an
 * index into the reading's inserttime, and an index outside the readings gets an empty label.
 */
package com.selvilio.soft.witapp;

import android.content.Intent;

import com.alibaba.fastjson.JSONArray;
import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.selvilio.soft.witapp.module.facility.FacilityDetailUI;
import com.selvilio.soft.witapp.module.facility.FacilityStatisticsDetailUI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A device's history chart (FacilityStatisticsDetailUI, GetDevStateList.php), from its detail. */
@RunWith(RobolectricTestRunner.class)
public class FacilityStatisticsTest {

    @Before
    public void setUp() {
        Backend.reset();
        Backend.login(Backend.PROJECT_USER, "0");
    }

    @Test
    public void historyChartsEveryReadingOverTime() {
        FacilityDetailUI detail = FacilityDetailTest.open("WIT20260005");
        Views.click(detail.findViewById(R.id.btn_old));
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(FacilityStatisticsDetailUI.class.getName(), intent.getComponent().getClassName());
        final ScatterChart chart = (ScatterChart) Robolectric.buildActivity(FacilityStatisticsDetailUI.class, intent)
                .setup().get().findViewById(R.id.scatter_chart);
        // The chart's data stays null until the history has loaded, so the test waits on it before
        // reading anything.
        Backend.until(() -> chart.getData() != null);

        JSONArray readings = Backend.post("GetDevStateList.php", Backend.session() + "&sno=WIT20260005").getJSONArray("data");
        ScatterData data = chart.getData();
        StringBuilder labels = new StringBuilder();
        for (IScatterDataSet set : data.getDataSets()) {
            labels.append(set.getLabel()).append(' ');
            // Each set must have exactly one entry per reading: x equal to i, and y equal to the
            // reading's field named by the set label, so the Ta set's entry 3 holds Ta of reading
            // 3.
            assertEquals(readings.size(), set.getEntryCount());
            for (int i = 0; i < readings.size(); i++) {
                assertEquals(i, set.getEntryForIndex(i).getX(), 0);
                assertEquals(readings.getJSONObject(i).getFloatValue(set.getLabel()), set.getEntryForIndex(i).getY(), 0);
            }
        }
        // The set order is fixed; the trailing space comes from the loop appending one after every
        // label.
        assertEquals("Ua Ub Uc Ia Ib Ic In Ta Tb Tc Tn P ", labels.toString());
        // inserttime is in seconds and Date takes milliseconds, hence the times 1000; this needs
        // at least six readings.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(readings.getJSONObject(5).getLongValue("inserttime") * 1000)),
                chart.getXAxis().getValueFormatter().getFormattedValue(5, chart.getXAxis()));
        // the axis, padded or zoomed past the readings, has no label there
        assertEquals("", chart.getXAxis().getValueFormatter().getFormattedValue(-1, chart.getXAxis()));
        // readings.size() is one past the last index, so it is the first value above the range
        // that must get an empty label.
        assertEquals("", chart.getXAxis().getValueFormatter().getFormattedValue(readings.size(), chart.getXAxis()));
    }
}
