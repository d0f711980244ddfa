/*
 * Fetches data from GetIndexAreaInfo.php using only the stored session id, and types the reply as
 * LocationBean.
 */
package com.selvilio.soft.witapp.net.action;

import cn.areasky.common.net.NetResponse;

import com.selvilio.soft.witapp.net.PostAction;
import com.selvilio.soft.witapp.net.bean.LocationBean;
import com.selvilio.soft.witapp.sharedpreference.AppPref;

public class LocationAction extends PostAction {

    /**
     * There are no parameters besides the session, so every instance sends the same request for a
     * given session.
     */
    public LocationAction() {
        add("sessionid", AppPref.sessionid.getValue());
        bindResponse(new Response());
    }

    @Override
    protected String serverName() {
        return "GetIndexAreaInfo.php";
    }

    class Response extends NetResponse<LocationBean> {

    }
}
