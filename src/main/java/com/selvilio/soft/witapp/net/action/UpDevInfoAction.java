/*
 * Sends a device's address, remark and image ids to UpDevInfo.php by sno, together with the
 * session id, and types the reply as UpDevInfoBean.
 */
package com.selvilio.soft.witapp.net.action;

import cn.areasky.common.net.NetResponse;

import com.selvilio.soft.witapp.net.PostAction;
import com.selvilio.soft.witapp.net.bean.UpDevInfoBean;
import com.selvilio.soft.witapp.sharedpreference.AppPref;

public class UpDevInfoAction extends PostAction {

    /**
     * Only these four fields and the session id are sent. Project, user name and position, which
     * RegisterAction sends, are not included.
     */
    public UpDevInfoAction( String sno, String address, String remark, String imgids) {

        add("sessionid", AppPref.sessionid.getValue());
        add("sno", sno);
        add("address", address);
        add("remark", remark);
        add("imgids", imgids);
        bindResponse(new Resopnse());
    }

    @Override
    protected String serverName() {
        return "UpDevInfo.php";
    }

    class Resopnse extends NetResponse<UpDevInfoBean> {

    }
}
