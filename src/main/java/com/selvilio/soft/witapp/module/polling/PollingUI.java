/*
 * Shows the polling tasks as a pull-to-refresh list under a toolbar. init sets up the toolbar,
 * list and adapter, opens the detail screen when an item is clicked, starts an automatic refresh
 * and routes refresh and load-more to the presenter's getPolling. The presenter reports back
 * through the PollingMike methods addList and finishRefresh. The static fragment field holds the
 * live instance from init until onDestroy.
 */
package com.selvilio.soft.witapp.module.polling;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.areasky.common.mvp.BActivity;
import cn.areasky.common.mvp.BFragment;
import cn.areasky.common.mvp.BPresenter;

import com.selvilio.soft.witapp.R;
import com.selvilio.soft.witapp.jump.Jump;
import com.selvilio.soft.witapp.net.bean.PollingBean;
import com.selvilio.soft.witapp.view.ToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class PollingUI extends BFragment<PollingPresenter> implements PollingPresenter.PollingMike {

    @BindView(R.id.layout_header)
    View layout_header;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.lv_polling)
    RecyclerView lv_polling;
    PollingAdapter adapter;
    /**
     * Set in init and cleared in onDestroy, so readers see null before the first init and after
     * destruction.
     */
    public static PollingUI fragment;
    public static PollingUI newInstance() {

        Bundle args = new Bundle();

        // This local shadows the static field; the static one is set only once init runs on the
        // created instance.
        PollingUI fragment = new PollingUI();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected void init() {
        fragment=this;
        ToolBar.getInstance().initToolbar(layout_header, getActivity())
                .setTitle("任务");
        lv_polling.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new PollingAdapter(getActivity());
        lv_polling.setAdapter(adapter);
        adapter.setOnItemClickListener(new PollingAdapter.OnItemClicklister() {
            @Override
            public void itemClick(PollingBean.Poolling poolling) {
                Jump.getInstance().startPollingDetail((BActivity) getActivity(),poolling);
            }
        });
        // Starts the initial load so the list fills without the user pulling down.
        srl.autoRefresh();
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The boolean tells the presenter whether the request comes from load-more (false)
                // or refresh (true).
                getPresenter().getPolling(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getPresenter().getPolling(true);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        fragment=null;
    }

    @Override
    protected BPresenter bindPresenter() {
        return new PollingPresenter(this);
    }



    @Override
    public int loadResource() {
        return R.layout.ui_polling;
    }

    @Override
    public void finishRefresh() {
        // srl can be null once the views are unbound, for example when a request finishes after
        // the view is gone. Both animations are stopped because the callback does not say whether
        // a refresh or a load-more was running.
        if (srl != null) {
            srl.finishRefresh().finishLoadMore();
        }
    }

    @Override
    public void addList(List<PollingBean.Poolling> data, boolean isRefresh) {
        // The flag is passed on so the adapter can decide between replacing and appending; adapter
        // is not null-checked, so this depends on init having run.
        adapter.addList(data, isRefresh);
    }
}
