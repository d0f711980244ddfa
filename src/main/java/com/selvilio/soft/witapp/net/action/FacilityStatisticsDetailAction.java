/*
 * Sends a device sno with the session id to GetDevStateList.php and types the reply as
 * FacilityStatisticsDetailBean. It differs from FacilityDetailAction only in endpoint and bean.
 */
package com.selvilio.soft.witapp.net.action;

import cn.areasky.common.net.NetResponse;

import com.selvilio.soft.witapp.net.PostAction;
import com.selvilio.soft.witapp.net.bean.FacilityStatisticsDetailBean;
import com.selvilio.soft.witapp.sharedpreference.AppPref;

//设备状态列表
public class FacilityStatisticsDetailAction extends PostAction {

    public FacilityStatisticsDetailAction(String sno) {
        add("sno", sno);
        add("sessionid", AppPref.sessionid.getValue());
        bindResponse(new Response());
    }

    @Override
    protected String serverName() {
        return "GetDevStateList.php";
    }

    /**
     * The bean type argument is the class's only content.
     */
    class Response extends NetResponse<FacilityStatisticsDetailBean> {

    }
}
