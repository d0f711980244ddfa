/*
 * Shows two switchable lists in one fragment: alarms, which are filtered by type and status and
 * headed by counts per status, and warnings, which have no filters. init wires the radio toggle,
 * both adapters and both pull-to-refresh layouts, each of which asks the presenter for data. The
 * presenter answers through addList, addList2, getNo and finishLoad. Type and status choices are
 * written straight into presenter fields and then trigger a fresh alarm load. Two static fields
 * are shared beyond the instance: fragment and the one-shot isWarning tab request.
 */
package com.selvilio.soft.witapp.module.alarm;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.areasky.common.mvp.BActivity;
import cn.areasky.common.mvp.BFragment;
import cn.areasky.common.mvp.BPresenter;

import com.selvilio.soft.witapp.R;
import com.selvilio.soft.witapp.jump.Jump;
import com.selvilio.soft.witapp.net.bean.AlarmBean;
import com.selvilio.soft.witapp.net.bean.AlarmNoBean;
import com.selvilio.soft.witapp.net.bean.WarningBean;
import com.selvilio.soft.witapp.view.ToolBar;
import com.selvilio.soft.witapp.widget.ListDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Arrays;
import java.util.List;

/**
 * 报警页面
 */
public class AlarmUI extends BFragment<AlarmPresenter> implements AlarmPresenter.AlarmMike {
    @BindView(R.id.tv_bj_no)
    TextView tv_bj_no;
    @BindView(R.id.tv_dcl_no)
    TextView tv_dcl_no;
    @BindView(R.id.tv_pcz_no)
    TextView tv_pcz_no;
    @BindView(R.id.tv_pcxc_no)
    TextView tv_pcxc_no;
    @BindView(R.id.tv_sdxc_no)
    TextView tv_sdxc_no;
    @BindView(R.id.layout_header)
    View layout_header;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rg_project_type)
    RadioGroup rg_project_type;
    @BindView(R.id.rb_alarm)
    RadioButton rb_alarm;
    @BindView(R.id.rb_warning)
    RadioButton rb_warning;
    @BindView(R.id.ll_alarm_type)
    LinearLayout ll_alarm_type;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.lv_alarm)
    RecyclerView lv_alarm;
    @BindView(R.id.srl2)
    SmartRefreshLayout srl2;
    @BindView(R.id.lv_warning)
    RecyclerView lv_warning;

    /**
     * Set in init and cleared in onDestroy, so it is non-null only while a created instance is
     * alive; newInstance does not set it, because its local variable of the same name shadows this
     * field.
     */
    public static AlarmUI fragment;
    AlarmAdapter adapter;
    WarningAdapter adapter2;
    public static AlarmUI newInstance() {
        Bundle args = new Bundle();
        AlarmUI fragment = new AlarmUI();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        fragment=this;
        ToolBar.getInstance().initToolbar(layout_header, getActivity()).setTitle("报警");
        //切换报警/告警列表
        rg_project_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                // Only the alarm tab shows the type/status filter row, since the filters feed only
                // getAlarm; each branch shows exactly one of the two refresh layouts.
                switch (checkId) {
                    case R.id.rb_alarm:
                        ll_alarm_type.setVisibility(View.VISIBLE);
                        srl.setVisibility(View.VISIBLE);
                        srl2.setVisibility(View.GONE);
                        break;
                    case R.id.rb_warning:
                        ll_alarm_type.setVisibility(View.GONE);
                        srl.setVisibility(View.GONE);
                        srl2.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        adapter = new AlarmAdapter(getActivity());
        lv_alarm.setLayoutManager(new LinearLayoutManager(getActivity()));
        lv_alarm.setAdapter(adapter);
        adapter.setOnItemClickListener(new AlarmAdapter.OnItemClicklister() {
            @Override
            public void itemClick(AlarmBean.GetAlarm bean) {
                //跳转到报警详情页
                Jump.getInstance().startAlarmDetail((BActivity) getActivity(), bean);
            }
        });

        adapter2 = new WarningAdapter(getActivity());
        lv_warning.setLayoutManager(new LinearLayoutManager(getActivity()));
        lv_warning.setAdapter(adapter2);

        //加载报警和告警列表
        srl.autoRefresh();
        // Pull-down calls getAlarm with true and also refetches the header counts, while load-more
        // calls getAlarm with false; the filter dialogs call getAlarm(true) without getNo, so this
        // is the only place the counts are reloaded.
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getPresenter().getAlarm(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getPresenter().getAlarm(true);
                getPresenter().getNo();
            }
        });
        srl2.autoRefresh();
        // The warning list has no counts or filters, so refresh and load-more differ only in the
        // flag passed to getWarning.
        srl2.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getPresenter().getWarning(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getPresenter().getWarning(true);
            }
        });
    }

    @Override
    public int loadResource() {
        return R.layout.ui_alarm;
    }


    //选择报警类型
    @OnClick(R.id.tv_type)
    void type() {
        // Position 0 is the unfiltered entry and maps to an empty string; any later position p
        // becomes the string of p-1, so picking position 2 sets type to "1".
        String[] tags = new String[]{"类型", "故障", "告警"};
        new ListDialog(getActivity(), Arrays.asList(tags), new ListDialog.OnItemClicklistener() {
            @Override
            public void onClick(int position, String item) {
                tv_type.setText(item);
                if (position == 0) {
                    getPresenter().type = "";
                } else {
                    getPresenter().type = (position - 1) + "";
                }
                // Reloads with true, as a pull-down does, but the header counts stay as they were.
                getPresenter().getAlarm(true);
            }
        }).show();
    }

    //选择报警状态
    @OnClick(R.id.tv_status)
    void status() {
        String[] tags = new String[]{"状态", "报警中", "排查中", "排查消除", "手动消除", "自动消除"};
        new ListDialog(getActivity(), Arrays.asList(tags), new ListDialog.OnItemClicklistener() {
            @Override
            public void onClick(int position, String item) {
                tv_status.setText(item);
                // Same mapping as type: position 0 clears the filter, otherwise position minus
                // one, so position 3 sends "2".
                if (position == 0) {
                    getPresenter().status = "";
                } else {
                    getPresenter().status = (position - 1) + "";
                }
                getPresenter().getAlarm(true);
            }
        }).show();
    }

    @Override
    protected BPresenter bindPresenter() {
        return new AlarmPresenter(this);
    }

    /**
     * 完成加载
     */
    @Override
    public void finishLoad() {
        // Both layouts are finished whichever list loaded, and the null checks cover a callback
        // arriving after unbind has cleared the bound views.
        if (srl != null)
            srl.finishRefresh().finishLoadMore();
        if (srl2 != null)
            srl2.finishRefresh().finishLoadMore();
    }

    /**
     * 添加数据至列表
     */
    @Override
    public void addList(List<AlarmBean.GetAlarm> list, boolean refresh) {
        // The refresh flag is passed through to AlarmAdapter unchanged.
        adapter.addList(list, refresh);
    }

    /**
     * 清除列表
     */
    @Override
    public void clearList() {
        adapter.clear();
    }

    /**
     * 适配数据至列表
     */
    @Override
    public void addList2(List<WarningBean.GetWarning> list, boolean refresh) {
        // With refresh true, WarningAdapter drops its old rows before appending; a null list is
        // ignored there.
        adapter2.addList(list, refresh);
    }

    /**
     * 显示各状态报警数量
     */
    @Override
    public void getNo(AlarmNoBean.AlarmNo noData) {
        // Each call overwrites all five header counters from a single bean.
        tv_bj_no.setText(noData.alarmnm);
        tv_dcl_no.setText(noData.status0);
        tv_pcz_no.setText(noData.status1);
        tv_pcxc_no.setText(noData.status2);
        tv_sdxc_no.setText(noData.status3);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so the static reference does not keep pointing at a destroyed fragment.
        fragment = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only delegates; hiding or showing the fragment reloads neither list.
        super.onHiddenChanged(hidden);
    }

    /**
     * One-shot request flag: when it is set before onActivityCreated runs, that call checks the
     * warning button and then resets the flag, so later creations open on the alarm tab.
     */
    public static boolean isWarning;
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isWarning){
            rb_warning.setChecked(true);
        }
        isWarning=false;
    }
}
