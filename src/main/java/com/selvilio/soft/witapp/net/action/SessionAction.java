/*
 * Checks the stored session at CheckSession.php, also sending the OS as Android and the app's
 * version name, and reads the reply into SessionBean.
 */
package com.selvilio.soft.witapp.net.action;

import android.content.Context;

import cn.areasky.common.net.NetResponse;
import cn.areasky.common.utils.ActivityUtils;

import com.selvilio.soft.witapp.net.PostAction;
import com.selvilio.soft.witapp.net.bean.SessionBean;
import com.selvilio.soft.witapp.sharedpreference.AppPref;

public class SessionAction extends PostAction {

    /**
     * The Context is used only to look up the version name and is not stored. A 10001 reply is
     * handled by PostAction.doError like any other action.
     */
    public SessionAction(Context context) {
        add("sessionid", AppPref.sessionid.getValue());
        add("OS", "Android");
        add("version", ActivityUtils.getVerName(context));


        bindResponse(new Response());
    }

    @Override
    protected String serverName() {
        return "CheckSession.php";
    }

    public class Response extends NetResponse<SessionBean> {

    }
}
