/*
 * Activity that lists a project's devices, with pull-to-refresh and three tappable column headers
 * for sorting. Loading goes through FacilityPresenter, which calls back addList, addFileList and
 * finishRefresh on this view. Tapping a row asks the presenter to open that device's detail, and
 * the toolbar's right text opens the project detail for the project carried in the launch intent.
 * The sort state (orderKey, orderType, idnex) lives on the presenter and is shared by all three
 * headers.
 */
package com.selvilio.soft.witapp.module.facility;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.areasky.common.mvp.BActivity;
import cn.areasky.common.mvp.BPresenter;

import com.selvilio.soft.witapp.R;
import com.selvilio.soft.witapp.jump.Jump;
import com.selvilio.soft.witapp.jump.JumpKey;
import com.selvilio.soft.witapp.net.bean.FacilityBean;
import com.selvilio.soft.witapp.net.bean.ProjectBean;
import com.selvilio.soft.witapp.net.bean.ProjectFileBean;
import com.selvilio.soft.witapp.view.ToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class FacilityUI extends BActivity<FacilityPresenter> implements FacilityPresenter.FacilityMike {

    @BindView(R.id.layout_header)   View layout_header;
    @BindView(R.id.lv_facility)     RecyclerView lv_facility;
    @BindView(R.id.srl)             SmartRefreshLayout srl;

    @BindView(R.id.tv_xh)           TextView tv_xh;
    @BindView(R.id.tv_zt)           TextView tv_zt;
    @BindView(R.id.tv_wz)           TextView tv_wz;

    FacilityAdapter adapter;
    ProjectFileAdapter adapter2;

    @Override
    public int loadResource() {
        return R.layout.ui_facility;
    }

    @Override
    protected void init() {
        ToolBar.getInstance().initToolbar(layout_header, this).setBack().setTitle("设备列表").setRightText("详情").setRightOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Jump.getInstance().startProjectDetail(FacilityUI.this, getProject());
            }
        });
        adapter = new FacilityAdapter(this);
        adapter.setOnItemClickListener(new FacilityAdapter.OnItemClicklister() {
            @Override
            public void itemClick(FacilityBean.Facility facility) {
                getPresenter().startFacilityDetail(facility.sno);
            }
        });
        lv_facility.setLayoutManager(new LinearLayoutManager(this));
        lv_facility.setAdapter(adapter);
        adapter2 = new ProjectFileAdapter(this);

        srl.setEnableRefresh(true);
        srl.autoRefresh();

        // Each pull-to-refresh issues a new getFacility request; the spinner keeps going until the
        // presenter calls finishRefresh.
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getPresenter().getFacility();
            }
        });
    }

    @Override
    protected BPresenter bindPresenter() {
        return new FacilityPresenter(this);
    }

    @Override
    public void addList(List<FacilityBean.Facility> list) {
        adapter.addList(list);
    }

    @Override
    public void addFileList(List<ProjectFileBean.ProjectFile> list) {
        adapter2.addList(list);
    }

    @Override
    public void finishRefresh() {
        srl.finishRefresh();
    }

    @Override
    public ProjectBean.Project getProject() {
        // Read from the launching intent on every call rather than stored, so each caller sees the
        // project the activity was started with.
        return JumpKey.getProjectData(getIntent());
    }

    /**
     * Highlights this header, resets the other two arrows to down, and sorts by "remark". The
     * orderType set first is always overwritten by one of the two branches below.
     */
    @OnClick(R.id.tv_xh)
    void xh(){
        tv_xh.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv_zt.setTextColor(getResources().getColor(R.color.color_black_text));
        tv_wz.setTextColor(getResources().getColor(R.color.color_black_text));

        tv_zt.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.ic_arraw_down, 0);
        tv_wz.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.ic_arraw_down, 0);

        getPresenter().orderKey = "remark";
        getPresenter().orderType = "asc";
        // idnex flips on every tap and is shared by all three headers, so the direction follows
        // the last tap on any header, not this column. For example, tapping xh with idnex 0 sorts
        // ascending and sets it to 1; tapping zt next then sorts descending by status and resets
        // it to 0.
        if (getPresenter().idnex == 1) {
            getPresenter().orderType = "desc";
            getPresenter().idnex = 0;
            tv_xh.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.ic_arraw_up, 0);
        } else {
            getPresenter().orderType = "asc";
            tv_xh.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.ic_arraw_down, 0);
            getPresenter().idnex = 1;
        }
        // Issued after the key and direction are updated so the request uses the new order.
        getPresenter().getFacility();
    }

    /**
     * Same toggle as xh, but sorts by "status" and highlights the tv_zt header.
     */
    @OnClick(R.id.tv_zt)
    void zt(){
        tv_xh.setTextColor(getResources().getColor(R.color.color_black_text));
        tv_zt.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv_wz.setTextColor(getResources().getColor(R.color.color_black_text));

        tv_xh.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.ic_arraw_down, 0);
        tv_wz.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.ic_arraw_down, 0);

        getPresenter().orderKey = "status";
        getPresenter().orderType = "asc";
        if (getPresenter().idnex == 1) {
            getPresenter().orderType = "desc";
            getPresenter().idnex = 0;
            tv_zt.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.ic_arraw_up, 0);
        } else {
            getPresenter().orderType = "asc";
            tv_zt.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.ic_arraw_down, 0);
            getPresenter().idnex = 1;
        }
        getPresenter().getFacility();
    }

    /**
     * Same toggle as xh, but sorts by "inserttime" and highlights the tv_wz header.
     */
    @OnClick(R.id.tv_wz)
    void wz(){
        tv_xh.setTextColor(getResources().getColor(R.color.color_black_text));
        tv_zt.setTextColor(getResources().getColor(R.color.color_black_text));
        tv_wz.setTextColor(getResources().getColor(R.color.colorPrimary));

        tv_xh.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.ic_arraw_down, 0);
        tv_zt.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.ic_arraw_down, 0);

        getPresenter().orderKey = "inserttime";
        getPresenter().orderType = "asc";
        if (getPresenter().idnex == 1) {
            getPresenter().orderType = "desc";
            getPresenter().idnex = 0;
            tv_wz.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.ic_arraw_up, 0);
        } else {
            getPresenter().orderType = "asc";
            tv_wz.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.ic_arraw_down, 0);
            getPresenter().idnex = 1;
        }
        getPresenter().getFacility();
    }
}
