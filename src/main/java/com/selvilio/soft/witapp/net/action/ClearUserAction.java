/*
 * Submits an alarm clearing with only sno and remark to AlarmClearHand.php. Unlike
 * ClearProjectAction it sends no position or images, but it reuses ClearProjectBean for the reply.
 */
package com.selvilio.soft.witapp.net.action;

import cn.areasky.common.net.NetResponse;

import com.selvilio.soft.witapp.net.PostAction;
import com.selvilio.soft.witapp.net.bean.ClearProjectBean;
import com.selvilio.soft.witapp.sharedpreference.AppPref;

public class ClearUserAction extends PostAction {

    public ClearUserAction(String alarmid, String sno, String remark) {
        // The session id is read here at construction time, so the action must be built after the
        // session is stored.
        add("sessionid", AppPref.sessionid.getValue());
        add("alarmid", alarmid);
        add("sno", sno);
        add("remark", remark);
        bindResponse(new Resopnse());
    }

    @Override
    protected String serverName() {
        return "AlarmClearHand.php";
    }

    class Resopnse extends NetResponse<ClearProjectBean> {
    }
}
