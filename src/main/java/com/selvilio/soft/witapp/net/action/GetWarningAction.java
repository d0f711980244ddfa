/*
 * Requests entries from GetEalyWarningInfo.php with the session id, a fixed num of 10 and the
 * caller's currcdid, and reads the reply into WarningBean.
 */
package com.selvilio.soft.witapp.net.action;

import cn.areasky.common.net.NetResponse;

import com.selvilio.soft.witapp.net.PostAction;
import com.selvilio.soft.witapp.net.bean.WarningBean;
import com.selvilio.soft.witapp.sharedpreference.AppPref;

public class GetWarningAction extends PostAction {

    public GetWarningAction(String currcdid) {

        add("sessionid", AppPref.sessionid.getValue());
        add("num", "10");
        // currcdid is forwarded unchanged.
        add("currcdid", currcdid);
        bindResponse(new Response());
    }

    @Override
    protected String serverName() {
        return "GetEalyWarningInfo.php";
    }

    class Response extends NetResponse<WarningBean> {

    }
}
