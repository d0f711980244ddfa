/*
 * Fetches the record of one alarm by id from GetAlarmIDInfo.php, passing the alarm id and the
 * current session id, and types the reply as AlarmInfoBean.
 */
package com.selvilio.soft.witapp.net.action;

import cn.areasky.common.net.NetResponse;

import com.selvilio.soft.witapp.net.PostAction;
import com.selvilio.soft.witapp.net.bean.AlarmInfoBean;
import com.selvilio.soft.witapp.sharedpreference.AppPref;

/**
 * 报警详细info
 */
public class AlarmInfoAction extends PostAction {

    public AlarmInfoAction(String alarmid) {
        add("alarmid", alarmid);
        add("sessionid", AppPref.sessionid.getValue());
        bindResponse(new Response());
    }

    @Override
    protected String serverName() {
        return "GetAlarmIDInfo.php";
    }

    /**
     * The bean type argument is the class's only content.
     */
    class Response extends NetResponse<AlarmInfoBean> {

    }
}
