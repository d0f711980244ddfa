/*
 * Shows a facility detail screen with a toolbar header and a scatter chart. On init it sets the
 * header's title and back action, then passes the chart view to the presenter's getFacilityDetail.
 * The presenter is built in bindPresenter with this activity as its view callback, and it can read
 * the value passed in the launching intent through getSno.
 */
package com.selvilio.soft.witapp.module.facility;

import android.view.View;

import butterknife.BindView;

import cn.areasky.common.mvp.BActivity;
import cn.areasky.common.mvp.BPresenter;

import com.selvilio.soft.witapp.R;
import com.selvilio.soft.witapp.jump.JumpKey;
import com.selvilio.soft.witapp.view.ToolBar;
import com.github.mikephil.charting.charts.ScatterChart;

/**
 * 设备流水
 */
public class FacilityStatisticsDetailUI extends BActivity<FacilityStaticstisDetailPresenter> implements FacilityStaticstisDetailPresenter.FacilityStaticstisDetailMike {

    @BindView(R.id.layout_header)   View layout_header;
    @BindView(R.id.scatter_chart)   ScatterChart scatter_chart;

    @Override
    public int loadResource() {
        return R.layout.ui_facility_statistics_detail;
    }

    @Override
    protected void init() {
        ToolBar.getInstance().initToolbar(layout_header, this).setTitle("设备流水").setBack();
        // The chart is handed over as an argument, so the presenter works on the view without
        // reaching into this activity's fields.
        getPresenter().getFacilityDetail(scatter_chart);
    }

    @Override
    protected BPresenter bindPresenter() {
        return new FacilityStaticstisDetailPresenter(this);
    }

    @Override
    public String getSno() {
        // This reads the launching Intent on every call, so it returns whatever value the screen
        // was started with.
        return JumpKey.getSno(getIntent());
    }
}
