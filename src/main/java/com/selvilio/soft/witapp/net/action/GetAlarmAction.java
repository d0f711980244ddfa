/*
 * Requests alarms from GetAlarmInfo.php, sending the session id, a fixed num of 10 and the
 * caller's currcdid, status and type. The reply is typed as AlarmBean.
 */
package com.selvilio.soft.witapp.net.action;

import cn.areasky.common.net.NetResponse;

import com.selvilio.soft.witapp.net.PostAction;
import com.selvilio.soft.witapp.net.bean.AlarmBean;
import com.selvilio.soft.witapp.sharedpreference.AppPref;

public class GetAlarmAction extends PostAction {

    public GetAlarmAction(String currcdid, String status, String type) {

        add("sessionid", AppPref.sessionid.getValue());
        // num is the constant string 10 on every call, and this constructor gives the caller no
        // way to change it.
        add("num", "10");
        add("currcdid", currcdid);
        add("status", status);
        add("type", type);

        bindResponse(new Response());
    }

    @Override
    protected String serverName() {
        return "GetAlarmInfo.php";
    }

    class Response extends NetResponse<AlarmBean> {

    }
}
