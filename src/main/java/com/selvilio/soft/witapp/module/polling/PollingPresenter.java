/*
 * Loads polling entries page by page for a fragment and hands them to its PollingMike view.
 * currcdid is the paging cursor. A refresh resets it to empty, and each non-empty page moves it to
 * the id of that page's last item, which the next request sends.
 */
package com.selvilio.soft.witapp.module.polling;

import cn.areasky.common.mvp.BFragment;
import cn.areasky.common.mvp.BMike;
import cn.areasky.common.mvp.BPresenter;
import cn.areasky.common.net.DefaultObserver;
import cn.areasky.common.net.NetAction;

import com.selvilio.soft.witapp.net.action.GetPollingAction;
import com.selvilio.soft.witapp.net.bean.PollingBean;

import java.util.ArrayList;
import java.util.List;

public class PollingPresenter extends BPresenter<PollingPresenter.PollingMike> {

    public PollingPresenter(BFragment fragment) {
        super(fragment);
    }

    /**
     * Example: a page ending with id "42" makes the next load-more request send "42".
     */
    public String currcdid = "";

    public void getPolling(boolean isRefresh) {
        if (isRefresh) {
            currcdid= "";
        }
        netManager.excute(new GetPollingAction(currcdid).bindObserver(new DefaultObserver() {
            @Override
            public void onSuccessInUi(NetAction action) {
                super.onSuccessInUi(action);
                mike.finishRefresh();
                PollingBean polling = (PollingBean) action.getData();
                // An empty or missing page clears the list only on refresh. On load-more it leaves
                // both the list and the cursor as they are.
                if (polling.data != null&&polling.data.size()>0) {
                    currcdid=polling.data.get(polling.data.size()-1).id;
                    mike.addList(polling.data, isRefresh);
                } else if (isRefresh) {
                    mike.addList(new ArrayList<PollingBean.Poolling>(), true);
                }
            }

            @Override
            public void onErrorInUi(NetAction action) {
                super.onErrorInUi(action);
                mike.finishRefresh();
                // The cursor is unchanged on error, so a retried load-more asks for the same page
                // again.
                mActivity.showError(action.message);
            }
        }));
    }

    interface PollingMike extends BMike {
        void finishRefresh();

        void addList(List<PollingBean.Poolling> data, boolean isRefresh);
    }
}
