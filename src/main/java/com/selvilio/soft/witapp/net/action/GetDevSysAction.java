/*
 * Reads data for one device sno from GetDevSys.php into DevSysBean. SetDevSysAction posts to the
 * matching SetDevSys.php endpoint.
 */
package com.selvilio.soft.witapp.net.action;

import cn.areasky.common.net.NetResponse;

import com.selvilio.soft.witapp.net.PostAction;
import com.selvilio.soft.witapp.net.bean.DevSysBean;
import com.selvilio.soft.witapp.sharedpreference.AppPref;

public class GetDevSysAction extends PostAction {


    /**
     * Only sno and the session id are sent.
     */
    public GetDevSysAction(String sno) {

        add("sno", sno);
        add("sessionid", AppPref.sessionid.getValue());
        bindResponse(new Response());
    }

    @Override
    protected String serverName() {
        return "GetDevSys.php";
    }

    class Response extends NetResponse<DevSysBean> {

    }
}
