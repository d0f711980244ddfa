/*
 * Posts a device sno under a xunjian id to UploadDevXunJianInfo.php with remark, position and
 * image ids, and types the reply as UpPollingBean.
 */
package com.selvilio.soft.witapp.net.action;

import cn.areasky.common.net.NetResponse;

import com.selvilio.soft.witapp.net.PostAction;
import com.selvilio.soft.witapp.net.bean.UpPollingBean;
import com.selvilio.soft.witapp.sharedpreference.AppPref;

public class UpPollingAction extends PostAction {

    /**
     * Carries the same fields as ClearProjectAction, except that xunjianid replaces alarmid.
     */
    public UpPollingAction(String xunjianid, String sno, String remark, String longitude, String latitude, String imgids) {

        add("sessionid", AppPref.sessionid.getValue());
        add("xunjianid", xunjianid);
        add("sno", sno);
        add("remark", remark);
        add("longitude", longitude);
        add("latitude", latitude);
        add("imgids", imgids);
        bindResponse(new Response());
    }

    @Override
    protected String serverName() {
        return "UploadDevXunJianInfo.php";
    }

    class Response extends NetResponse<UpPollingBean> {

    }
}
