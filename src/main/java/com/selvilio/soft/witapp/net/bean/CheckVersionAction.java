/*
 * Builds a post request to CheckVersion.php carrying the OS name and the app's version name read
 * from the given Context. It binds a Response typed on CheckVersionBean, so the reply is read into
 * that class.
 */
package com.selvilio.soft.witapp.net.bean;

import android.content.Context;

import cn.areasky.common.net.NetResponse;
import cn.areasky.common.utils.ActivityUtils;

import com.selvilio.soft.witapp.net.PostAction;

/**
 * 检查版本
 */
public class CheckVersionAction extends PostAction {

    public CheckVersionAction(Context c) {
        super();
        add("OS", "Android");
        add("version", ActivityUtils.getVerName(c));
        bindResponse(new Response());
    }

    @Override
    protected String serverName() {
        return "CheckVersion.php";
    }

    class Response extends NetResponse<CheckVersionBean> {

    }
}
