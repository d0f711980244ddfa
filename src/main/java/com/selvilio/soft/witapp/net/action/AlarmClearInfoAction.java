/*
 * Requests the clearing details of one alarm from GetAlarmClearInfoEx.php, sending the stored
 * session id and the alarm id, and reads the reply into AlarmClearInfoBean.
 */
package com.selvilio.soft.witapp.net.action;

import cn.areasky.common.net.NetResponse;

import com.selvilio.soft.witapp.net.PostAction;
import com.selvilio.soft.witapp.net.bean.AlarmClearInfoBean;
import com.selvilio.soft.witapp.sharedpreference.AppPref;

/**
 * 清消报警信息action
 */
public class AlarmClearInfoAction extends PostAction {

    public AlarmClearInfoAction(String alarmid) {
        add("sessionid", AppPref.sessionid.getValue());
        add("alarmid", alarmid);
        bindResponse(new Response());
    }

    @Override
    protected String serverName() {
        return "GetAlarmClearInfoEx.php";
    }

    /**
     * Public, unlike most of the action responses here.
     */
    public class Response extends NetResponse<AlarmClearInfoBean> {

    }
}
