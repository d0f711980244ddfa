/*
 * Screen that shows the device records of one polling entry, passed in through the launching
 * Intent, in a pull-to-refresh list. init sets up the toolbar, the list and its adapter, then
 * starts a refresh. Both the refresh and the load-more gestures call the presenter's getPolling,
 * with true on refresh. The presenter answers through finishRefresh and addList, which pass
 * results on to the adapter. A scan entry, shown only for certain status and user-type values,
 * opens a scan screen whose result returns through onActivityResult to the presenter.
 */
package com.selvilio.soft.witapp.module.polling;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.areasky.common.mvp.BActivity;
import cn.areasky.common.mvp.BPresenter;

import com.selvilio.soft.witapp.R;
import com.selvilio.soft.witapp.jump.Jump;
import com.selvilio.soft.witapp.jump.JumpKey;
import com.selvilio.soft.witapp.net.bean.PollingBean;
import com.selvilio.soft.witapp.net.bean.PollingDevBean;
import com.selvilio.soft.witapp.sharedpreference.AppPref;
import com.selvilio.soft.witapp.view.ToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class PollingDetailUI extends BActivity<PollingDetailPresenter> implements PollingDetailPresenter.PollingDetailMike {

    @BindView(R.id.layout_header)
    View layout_header;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.lv_polling)
    RecyclerView lv_polling;
    //扫描View
    @BindView(R.id.ll_scan)
    LinearLayout ll_scan;

    PollingDevAdapter adapter;
    /**
     * Set to this in init and back to null in onDestroy, so any code that reads it must handle
     * null.
     */
    public static PollingDetailUI ac;

    @Override
    protected void init() {
        ac=this;
        ToolBar.getInstance().initToolbar(layout_header, this)
                .setTitle("已巡").setBack();
        // The scan entry stays hidden unless the polling's status and the stored user type both
        // equal "0". getData re-reads the Intent on every call.
        if("0".equals(getData().status)&&"0".equals(AppPref.usertype.getValue())){
            ll_scan.setVisibility(View.VISIBLE);
        }
        lv_polling.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PollingDevAdapter(this);
        lv_polling.setAdapter(adapter);
        // Card taps are received but deliberately do nothing here.
        adapter.setOnItemClickListener(new PollingDevAdapter.OnItemClicklister() {
            @Override
            public void itemClick(PollingDevBean.PollingDev dev) {

            }
        });
        // Triggers the first load. Its refresh callback passes true, which the adapter treats as
        // replacing its contents rather than appending.
        srl.autoRefresh();
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getPresenter().getPolling(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getPresenter().getPolling(true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ac=null;
    }

    @Override
    protected BPresenter bindPresenter() {
        return new PollingDetailPresenter(this);
    }


    @Override
    public int loadResource() {
        return R.layout.ui_polling_detail;
    }

    @Override
    public PollingBean.Poolling getData() {
        return JumpKey.getPolling(getIntent());
    }

    @Override
    public void finishRefresh() {
        // Closes both indicators because this callback does not say which gesture the finished
        // request came from.
        srl.finishLoadMore().finishRefresh();
    }

    @Override
    public void addList(List<PollingDevBean.PollingDev> devs, boolean isRefresh) {
        adapter.addList(devs,isRefresh);
    }

    @OnClick(R.id.ll_scan)
    void goScan(){
        Jump.getInstance().startScanForResult(this, getPresenter().REQUEST_CODE_SCAN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes straight to the presenter without filtering. The scan was started with
        // the presenter's REQUEST_CODE_SCAN, so the presenter can tell it apart.
        getPresenter().onActivityForResult(requestCode,resultCode,data);
    }
}
