/*
 * Registers a device at DevRegister.php, sending its sno, address, remark, project id, user name,
 * position and image ids plus the session id. The reply is typed as RegisterBean.
 */
package com.selvilio.soft.witapp.net.action;

import cn.areasky.common.net.NetResponse;

import com.selvilio.soft.witapp.net.PostAction;
import com.selvilio.soft.witapp.net.bean.RegisterBean;
import com.selvilio.soft.witapp.sharedpreference.AppPref;

public class RegisterAction extends PostAction {

    public RegisterAction(String sno, String address, String remark, String projectid,String username, String longitude, String latitude, String imgids) {

        add("sno", sno);
        add("address", address);
        add("remark", remark);
        add("projectid", projectid);
        add("username",username);
        add("longitude", longitude);
        add("latitude", latitude);
        // Image ids arrive as one string, so the caller must combine several ids.
        add("imgids", imgids);

        // The session id is added after the form fields, but like them it is read at construction
        // time.
        add("sessionid", AppPref.sessionid.getValue());
        bindResponse(new Resopnse());
    }

    @Override
    protected String serverName() {
        return "DevRegister.php";
    }

    class Resopnse extends NetResponse<RegisterBean> {

    }
}
