/*
 * Loads two paged lists, alarms and warnings, plus an AlarmNoAction result from the network, and
 * hands each result to the view through the AlarmMike callbacks. Each list keeps its own cursor,
 * which is the id of the last item received. A refresh resets the cursor to empty, and the cursor
 * is sent with the next request. Both list requests end the view's loading state on success and on
 * error. The getNo request does neither and only acts on success.
 */
package com.selvilio.soft.witapp.module.alarm;

import cn.areasky.common.mvp.BFragment;
import cn.areasky.common.mvp.BMike;
import cn.areasky.common.mvp.BPresenter;
import cn.areasky.common.net.DefaultObserver;
import cn.areasky.common.net.NetAction;

import com.selvilio.soft.witapp.net.action.AlarmNoAction;
import com.selvilio.soft.witapp.net.action.GetAlarmAction;
import com.selvilio.soft.witapp.net.action.GetWarningAction;
import com.selvilio.soft.witapp.net.bean.AlarmBean;
import com.selvilio.soft.witapp.net.bean.AlarmNoBean;
import com.selvilio.soft.witapp.net.bean.WarningBean;

import java.util.ArrayList;
import java.util.List;

public class AlarmPresenter extends BPresenter<AlarmPresenter.AlarmMike> {

    /**
     * Cursor for the alarm list, where empty asks for the first page; currcdid2 plays the same
     * role for the warning list.
     */
    public String currcdid = "";
    public String currcdid2 = "";
    /**
     * Set by callers before getAlarm; both are sent with every alarm request, and the warning
     * request uses neither.
     */
    public String type = "";
    public String status = "";

    public AlarmPresenter(BFragment fragment) {
        super(fragment);
    }

    public void getAlarm(final boolean isRefresh) {
        if (isRefresh) {
            currcdid = "";
        }
        netManager.excute(new GetAlarmAction(currcdid, status, type).bindObserver(new DefaultObserver() {
            @Override
            public void onSuccessInUi(NetAction action) {
                super.onSuccessInUi(action);
                mike.finishLoad();
                AlarmBean alarmBean = (AlarmBean) action.getData();
                // The cursor advances only when a page has items. For example, a page ending with
                // id "57" makes the next load-more request start from "57". An empty load-more
                // leaves the cursor and the list unchanged, while an empty refresh clears the
                // list.
                if (alarmBean.data != null && alarmBean.data.size() > 0) {
                    currcdid = alarmBean.data.get(alarmBean.data.size() - 1).id;
                    mike.addList(alarmBean.data, isRefresh);
                } else {
                    if (isRefresh) {
                        mike.clearList();
                    }
                }
            }

            @Override
            public void onErrorInUi(NetAction action) {
                super.onErrorInUi(action);
                mike.finishLoad();
                mActivity.showError(action.message);
            }
        }));
    }

    public void getWarning(final boolean isRefresh) {
        if (isRefresh) {
            currcdid2 = "";
        }
        netManager.excute(new GetWarningAction(currcdid2).bindObserver(new DefaultObserver() {
            @Override
            public void onSuccessInUi(NetAction action) {
                super.onSuccessInUi(action);
                mike.finishLoad();
                WarningBean warningBean = (WarningBean) action.getData();
                if (warningBean.data != null && warningBean.data.size() > 0) {
                    currcdid2 = warningBean.data.get(warningBean.data.size() - 1).id;
                    mike.addList2(warningBean.data, isRefresh);
                } else if (isRefresh) {
                    // Unlike the alarm list, an empty refresh is reported as an empty list through
                    // addList2 rather than through clearList.
                    mike.addList2(new ArrayList<WarningBean.GetWarning>(), true);
                }
            }

            @Override
            public void onErrorInUi(NetAction action) {
                super.onErrorInUi(action);
                mike.finishLoad();
                mActivity.showError(action.message);
            }
        }));
    }

    public void getNo() {
        netManager.excute(new AlarmNoAction()
                .bindObserver(new DefaultObserver() {
                    @Override
                    public void onSuccessInUi(NetAction action) {
                        super.onSuccessInUi(action);
                        AlarmNoBean alarmNoBean = (AlarmNoBean) action.getData();
                        // Null data is ignored. With no onErrorInUi override here, failures get
                        // only DefaultObserver's inherited handling, and finishLoad is never
                        // called.
                        if (alarmNoBean.data != null) {
                            mike.getNo(alarmNoBean.data);
                        }
                    }

                }));
    }

    /**
     * addList and addList2 receive isRefresh so the view can choose between replacing and
     * appending.
     */
    public interface AlarmMike extends BMike {
        void addList2(List<WarningBean.GetWarning> data, boolean isRefresh);

        void getNo(AlarmNoBean.AlarmNo no);

        void addList(List<AlarmBean.GetAlarm> list, boolean isRefresh);

        void clearList();

        void finishLoad();
    }
}
