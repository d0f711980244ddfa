/*
 * Submits the clearing of an alarm to AlarmClearXunJian.php together with sno, remark, position
 * and image ids, and types the reply as ClearProjectBean.
 */
package com.selvilio.soft.witapp.net.action;

import cn.areasky.common.net.NetResponse;

import com.selvilio.soft.witapp.net.PostAction;
import com.selvilio.soft.witapp.net.bean.ClearProjectBean;
import com.selvilio.soft.witapp.sharedpreference.AppPref;

public class ClearProjectAction extends PostAction {

    public ClearProjectAction(String alarmid, String sno, String remark, String longitude, String latitude, String imgids) {
        add("sessionid", AppPref.sessionid.getValue());
        add("alarmid", alarmid);
        add("sno", sno);
        add("remark", remark);
        // Longitude and latitude are strings and are sent unchanged, so the caller sets their
        // format.
        add("longitude", longitude);
        add("latitude", latitude);
        // imgids is passed as one string, so several ids must already be combined by the caller.
        add("imgids", imgids);
        bindResponse(new Response());
    }

    @Override
    protected String serverName() {
        return "AlarmClearXunJian.php";
    }

    class Response extends NetResponse<ClearProjectBean> {

    }
}
