/*
 * Shows a pull-to-refresh list of projects and hands user actions to its presenter through the
 * ProjectMike callbacks. init sets the toolbar title, builds the adapter, and starts a refresh;
 * each refresh asks the presenter for projects. The presenter answers through addList and
 * finishRefresh. Tapping an item calls startFacility, and the scan button opens a scanner whose
 * result comes back under the presenter's request code.
 */
package com.selvilio.soft.witapp.module.project;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.areasky.common.mvp.BActivity;
import cn.areasky.common.mvp.BFragment;
import cn.areasky.common.mvp.BPresenter;

import com.selvilio.soft.witapp.R;
import com.selvilio.soft.witapp.jump.Jump;
import com.selvilio.soft.witapp.net.bean.ProjectBean;
import com.selvilio.soft.witapp.view.ToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class ProjectUI extends BFragment<ProjectPresenter> implements ProjectPresenter.ProjectMike {

    /**
     * The live instance is stored here in init and cleared in onDestroy, so it is null before init
     * and after destruction.
     */
    public static ProjectUI fragment;

    @BindView(R.id.layout_header)
    View layout_header;

    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    @BindView(R.id.lv_project)
    RecyclerView lv_project;

    private ProjectAdapter adapter;

    /**
     * The local variable shadows the static field, so creating an instance does not set
     * ProjectUI.fragment.
     */
    public static ProjectUI newInstance() {
        Bundle args = new Bundle();
        ProjectUI fragment = new ProjectUI();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        ToolBar.getInstance().initToolbar(layout_header, getActivity()).setTitle("项目");
        fragment = this;

        adapter = new ProjectAdapter(getActivity());
        adapter.setOnItemClickListener(new ProjectAdapter.OnItemClicklister() {
            @Override
            public void itemClick(ProjectBean.Project project) {
                // Item selection is left to the presenter; the fragment only relays the clicked
                // project.
                getPresenter().startFacility(project);
            }
        });
        lv_project.setLayoutManager(new LinearLayoutManager(getActivity()));
        lv_project.setAdapter(adapter);

        srl.setEnableRefresh(true);
        // Starts a refresh as soon as the view is ready, so the list fills without a pull gesture.
        srl.autoRefresh();

        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Every refresh, automatic or user-pulled, reloads projects through the presenter.
                getPresenter().getProject();
            }
        });
    }


    @OnClick(R.id.ll_scan)
    void goScan() {
        // The host activity must be a BActivity, or the cast throws ClassCastException.
        Jump.getInstance().startScanForResult(((BActivity) getActivity()), getPresenter().REQUEST_CODE_SCAN);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        fragment = null;
    }

    @Override
    protected BPresenter bindPresenter() {
        return new ProjectPresenter(this);
    }

    @Override
    public int loadResource() {
        return R.layout.ui_project;
    }

    @Override
    public void addList(List<ProjectBean.Project> list) {

        adapter.addList(list);

    }

    @Override
    public void finishRefresh() {
        // srl becomes null once the bindings are cleared, so a late presenter callback must not
        // dereference it.
        if (srl != null)
            srl.finishRefresh();
    }


}
