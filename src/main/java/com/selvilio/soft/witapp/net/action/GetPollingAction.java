/*
 * Requests entries from GetXunJianProjectInfo.php using the caller's currcdid, a fixed num of 10
 * and the session id, and types the reply as PollingBean.
 */
package com.selvilio.soft.witapp.net.action;

import cn.areasky.common.net.NetResponse;

import com.selvilio.soft.witapp.net.PostAction;
import com.selvilio.soft.witapp.net.bean.PollingBean;
import com.selvilio.soft.witapp.sharedpreference.AppPref;

public class GetPollingAction extends PostAction {

    public GetPollingAction(String currcdid) {
        add("currcdid", currcdid);
        // Uses the same fixed num as GetAlarmAction and GetWarningAction.
        add("num", "10");
        add("sessionid", AppPref.sessionid.getValue());
        bindResponse(new Response());
    }

    @Override
    protected String serverName() {
        return "GetXunJianProjectInfo.php";
    }

    class Response extends NetResponse<PollingBean> {

    }
}
