/*
 * Queries GetAlarmInfoEx.php with nothing but the session id and reads the reply into AlarmNoBean.
 */
package com.selvilio.soft.witapp.net.action;

import cn.areasky.common.net.NetResponse;

import com.selvilio.soft.witapp.net.PostAction;
import com.selvilio.soft.witapp.net.bean.AlarmNoBean;
import com.selvilio.soft.witapp.sharedpreference.AppPref;

public class AlarmNoAction extends PostAction {

    /**
     * Takes no arguments, so the request depends only on the session id stored at construction
     * time.
     */
    public AlarmNoAction() {
        add("sessionid", AppPref.sessionid.getValue());
        bindResponse(new Response());
    }

    @Override
    protected String serverName() {
        return "GetAlarmInfoEx.php";
    }

    class Response extends NetResponse<AlarmNoBean> {
    }
}
