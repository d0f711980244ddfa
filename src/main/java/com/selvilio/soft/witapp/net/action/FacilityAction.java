/*
 * Lists entries for one project from GetDevList.php, passing orderkey and ordertype through from
 * the caller unchanged, and types the reply as FacilityBean.
 */
package com.selvilio.soft.witapp.net.action;

import cn.areasky.common.net.NetResponse;

import com.selvilio.soft.witapp.net.PostAction;
import com.selvilio.soft.witapp.net.bean.FacilityBean;
import com.selvilio.soft.witapp.sharedpreference.AppPref;

public class FacilityAction extends PostAction {

    public FacilityAction(String projectid, String orderkey, String ordertype) {
        add("projectid", projectid);
        add("orderkey", orderkey);
        add("ordertype", ordertype);
        // The session id is added last here, but like the other parameters it is read at
        // construction time.
        add("sessionid", AppPref.sessionid.getValue());
        bindResponse(new Response());

    }

    @Override
    protected String serverName() {
        return "GetDevList.php";
    }

    class Response extends NetResponse<FacilityBean> {

    }
}
