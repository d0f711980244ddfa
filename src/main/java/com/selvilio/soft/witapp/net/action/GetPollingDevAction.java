/*
 * Requests device entries for one xunjian id from GetXunJianDevInfoEx.php, with a fixed num of 10
 * and the caller's currcdid, and types the reply as PollingDevBean.
 */
package com.selvilio.soft.witapp.net.action;

import cn.areasky.common.net.NetResponse;

import com.selvilio.soft.witapp.net.PostAction;
import com.selvilio.soft.witapp.net.bean.PollingDevBean;
import com.selvilio.soft.witapp.sharedpreference.AppPref;

public class GetPollingDevAction extends PostAction {

    public GetPollingDevAction(String Polling_id,String currcdid) {
        add("sessionid",AppPref.sessionid.getValue());
        // The Polling_id argument is sent under the parameter name xunjianid.
        add("xunjianid", Polling_id);
        add("num","10");
        add("currcdid",currcdid);
        bindResponse(new Response());
    }

    @Override
    protected String serverName() {
        return "GetXunJianDevInfoEx.php";
    }

    class Response extends NetResponse<PollingDevBean> {
    }
}
