/*
 * Fetches the information for one device from GetDevInfo.php, identified by sno, and reads the
 * reply into FacilityDetailBean.
 */
package com.selvilio.soft.witapp.net.action;

import cn.areasky.common.net.NetResponse;

import com.selvilio.soft.witapp.net.PostAction;
import com.selvilio.soft.witapp.net.bean.FacilityDetailBean;
import com.selvilio.soft.witapp.sharedpreference.AppPref;

public class FacilityDetailAction extends PostAction {

    /**
     * sno is sent as given, with no check for null or empty values.
     */
    public FacilityDetailAction(String sno) {
        add("sno", sno);
        add("sessionid", AppPref.sessionid.getValue());
        bindResponse(new Response());
    }

    @Override
    protected String serverName() {
        return "GetDevInfo.php";
    }

    class Response extends NetResponse<FacilityDetailBean> {

    }
}
