/*
 * Fetches the time series recorded for one device and plots it as a scatter chart.
 * getFacilityDetail sends a request keyed by the serial number that the view supplies through the
 * Mike interface. When the reply holds a non-empty list, it styles the chart with initChart and
 * then fills it with setData; when the request fails, it shows the server message. setData turns
 * each record into one point in each of twelve series, all sharing the record's list position as
 * x, and an axis formatter maps that position back to the record's timestamp.
 */
package com.selvilio.soft.witapp.module.facility;

import cn.areasky.common.mvp.BActivity;
import cn.areasky.common.mvp.BMike;
import cn.areasky.common.mvp.BPresenter;
import cn.areasky.common.net.DefaultObserver;
import cn.areasky.common.net.NetAction;

import com.selvilio.soft.witapp.net.action.FacilityStatisticsDetailAction;
import com.selvilio.soft.witapp.net.bean.FacilityStatisticsDetailBean;
import com.selvilio.soft.witapp.util.DateTimeUtil;
import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;

public class FacilityStaticstisDetailPresenter extends BPresenter<FacilityStaticstisDetailPresenter.FacilityStaticstisDetailMike> {


    public FacilityStaticstisDetailPresenter(BActivity activity) {
        super(activity);
    }

    /**
     * The chart is captured by the callback and only touched on success; if the response list is
     * null or empty nothing is drawn, so the chart keeps whatever it showed before.
     */
    public void getFacilityDetail(final ScatterChart chart) {
        netManager.excute(new FacilityStatisticsDetailAction(mike.getSno()).bindObserver(new DefaultObserver() {
            @Override
            public void onSuccessInUi(NetAction action) {
                super.onSuccessInUi(action);
                FacilityStatisticsDetailBean bean = (FacilityStatisticsDetailBean) action.getData();
                // Styling runs before the data is attached so that the invalidate at the end of
                // setData draws with these axis and legend settings.
                if (bean.data != null && bean.data.size() > 0){
                    initChart(chart);
                    setData(bean.data, chart);
                }
            }

            @Override
            public void onErrorInUi(NetAction action) {
                super.onErrorInUi(action);
                mActivity.showError(action.message);
            }
        }));
    }

    /**
     * Returns the same chart it was given. The left axis is pinned to start at zero, so any
     * negative reading falls below the visible range, and the right axis is turned off so only one
     * Y scale shows.
     */
    public ScatterChart initChart(ScatterChart chart) {
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setPinchZoom(true);

        // The legend sits to the right of the plot and outside it, stacked vertically and offset 5
        // from the edge, which keeps twelve labels from covering points.
        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXOffset(5f);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setAxisMinimum(0f);

        chart.getAxisRight().setEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawGridLines(false);
        return chart;
    }

    /**
     * Each series uses the record's position in data as x, not its time, so points are evenly
     * spaced even when timestamps are not. Every reading field is parsed with Float.parseFloat, so
     * a null or non-numeric value throws and aborts the whole chart update.
     */
    public void setData(final List<FacilityStatisticsDetailBean.FacilityStatisticsDetail> data, ScatterChart chart) {

        // Holds the raw inserttime strings in the same order as the entries, so list index i
        // matches the x value i used below.
        final ArrayList<String> list = new ArrayList<>();

        ArrayList<Entry> pYVals = new ArrayList<>();
        ArrayList<Entry> uaYVals = new ArrayList<>();
        ArrayList<Entry> ubYVals = new ArrayList<>();
        ArrayList<Entry> ucYVals = new ArrayList<>();
        ArrayList<Entry> iaYVals = new ArrayList<>();
        ArrayList<Entry> ibYVals = new ArrayList<>();
        ArrayList<Entry> icYVals = new ArrayList<>();
        ArrayList<Entry> inYVals = new ArrayList<>();
        ArrayList<Entry> taYVals = new ArrayList<>();
        ArrayList<Entry> tbYVals = new ArrayList<>();
        ArrayList<Entry> tcYVals = new ArrayList<>();
        ArrayList<Entry> tnYVals = new ArrayList<>();

        for (int i = 0; i < data.size(); i ++){
            FacilityStatisticsDetailBean.FacilityStatisticsDetail detail = data.get(i);

            list.add(detail.inserttime);
            // For example, the third record becomes x = 2.0 in all twelve series, and list.get(2)
            // is its timestamp.
            float index = i;

            pYVals.add(new Entry(index, Float.parseFloat(detail.P)));       //P
            uaYVals.add(new Entry(index, Float.parseFloat(detail.Ua)));     //Ua
            ubYVals.add(new Entry(index, Float.parseFloat(detail.Ub)));     //Ub
            ucYVals.add(new Entry(index, Float.parseFloat(detail.Uc)));     //Uc
            iaYVals.add(new Entry(index, Float.parseFloat(detail.Ia)));     //Ia
            ibYVals.add(new Entry(index, Float.parseFloat(detail.Ib)));     //Ib
            icYVals.add(new Entry(index, Float.parseFloat(detail.Ic)));     //Ic
            inYVals.add(new Entry(index, Float.parseFloat(detail.In)));     //In

            taYVals.add(new Entry(index, Float.parseFloat(detail.Ta)));     //Ta
            tbYVals.add(new Entry(index, Float.parseFloat(detail.Tb)));     //Tb
            tcYVals.add(new Entry(index, Float.parseFloat(detail.Tc)));     //Tc
            tnYVals.add(new Entry(index, Float.parseFloat(detail.Tn)));     //Tn
        }

        XAxis xAxis = chart.getXAxis();
        xAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The axis may ask for labels at positions with no record, such as -1 or past the
                // end when zoomed out; these get an empty label. Fractional positions are
                // truncated, so 1.6 labels as record 1.
                if (value < 0 || (int) value >= list.size()) return "";
                // Appending "000" to the digit string multiplies it by 1000, turning a seconds
                // count into the milliseconds that formatDateTime receives; a non-numeric
                // inserttime makes Long.parseLong throw.
                return DateTimeUtil.formatDateTime(Long.parseLong(list.get((int)value) + "000"), "yyyy-MM-dd HH:mm");
            }
        });

        // Each series gets a shape plus a color from a library palette. Shapes repeat (P, Uc, In
        // and Tn are all crosses), so the palette entry is what tells those series apart.
        ScatterDataSet pS = new ScatterDataSet(pYVals, "P");
        pS.setScatterShape(ScatterChart.ScatterShape.CROSS);
        pS.setColor(ColorTemplate.VORDIPLOM_COLORS[0]);

        ScatterDataSet uaS = new ScatterDataSet(uaYVals, "Ua");
        uaS.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
        uaS.setColor(ColorTemplate.LIBERTY_COLORS[0]);

        ScatterDataSet ubS = new ScatterDataSet(ubYVals, "Ub");
        ubS.setScatterShape(ScatterChart.ScatterShape.SQUARE);
        ubS.setColor(ColorTemplate.JOYFUL_COLORS[0]);

        ScatterDataSet ucS = new ScatterDataSet(ucYVals, "Uc");
        ucS.setScatterShape(ScatterChart.ScatterShape.CROSS);
        ucS.setColor(ColorTemplate.COLORFUL_COLORS[0]);

        ScatterDataSet iaS = new ScatterDataSet(iaYVals, "Ia");
        iaS.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
        iaS.setColor(ColorTemplate.LIBERTY_COLORS[1]);
        // A hole radius draws the circle hollow; only Ia and Ta get it, which separates them from
        // the filled Ua circles.
        iaS.setScatterShapeHoleRadius(3f);

        ScatterDataSet ibS = new ScatterDataSet(ibYVals, "Ib");
        ibS.setScatterShape(ScatterChart.ScatterShape.SQUARE);
        ibS.setColor(ColorTemplate.JOYFUL_COLORS[1]);

        ScatterDataSet icS = new ScatterDataSet(icYVals, "Ic");
        icS.setScatterShape(ScatterChart.ScatterShape.TRIANGLE);
        icS.setColor(ColorTemplate.COLORFUL_COLORS[1]);

        ScatterDataSet inS = new ScatterDataSet(inYVals, "In");
        inS.setScatterShape(ScatterChart.ScatterShape.CROSS);
        inS.setColor(ColorTemplate.VORDIPLOM_COLORS[1]);

        ScatterDataSet taS = new ScatterDataSet(taYVals, "Ta");
        taS.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
        taS.setColor(ColorTemplate.LIBERTY_COLORS[2]);
        taS.setScatterShapeHoleRadius(3f);

        ScatterDataSet tbS = new ScatterDataSet(tbYVals, "Tb");
        tbS.setScatterShape(ScatterChart.ScatterShape.SQUARE);
        tbS.setColor(ColorTemplate.JOYFUL_COLORS[2]);

        ScatterDataSet tcS = new ScatterDataSet(tcYVals, "Tc");
        tcS.setScatterShape(ScatterChart.ScatterShape.TRIANGLE);
        tcS.setColor(ColorTemplate.COLORFUL_COLORS[2]);

        ScatterDataSet tnS = new ScatterDataSet(tnYVals, "Tn");
        tnS.setScatterShape(ScatterChart.ScatterShape.CROSS);
        tnS.setColor(ColorTemplate.VORDIPLOM_COLORS[2]);

        // P is added last although it was built first, so it is drawn after the other series and
        // listed last in the legend.
        ArrayList<IScatterDataSet> dataSets = new ArrayList<>();
        dataSets.add(uaS); // add the datasets
        dataSets.add(ubS);
        dataSets.add(ucS);
        dataSets.add(iaS);
        dataSets.add(ibS);
        dataSets.add(icS);
        dataSets.add(inS);
        dataSets.add(taS);
        dataSets.add(tbS);
        dataSets.add(tcS);
        dataSets.add(tnS);
        dataSets.add(pS);

        // create a data object with the data sets
        ScatterData scatterData = new ScatterData(dataSets);
        // invalidate forces a redraw so the new data appears immediately.
        chart.setData(scatterData);
        chart.invalidate();
    }

    /**
     * Implemented by the view; getSno provides the device serial number that getFacilityDetail
     * sends with its request.
     */
    interface FacilityStaticstisDetailMike extends BMike{
         String getSno();
    }
}
