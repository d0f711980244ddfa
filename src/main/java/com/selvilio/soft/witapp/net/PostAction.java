/*
 * Base class for the app's POST requests. The address is the shared base URL followed by the
 * subclass endpoint name. A reply counts as successful only when its code field is the string 200.
 * On code 10001 the user is sent back to login and the stored account fields are wiped. Subclasses
 * add their parameters and bind a typed response in their constructors.
 */
package com.selvilio.soft.witapp.net;

import cn.areasky.common.net.NetAction;
import cn.areasky.common.net.NetResponse;
import cn.areasky.common.utils.AppManager;

import com.selvilio.soft.witapp.jump.Jump;
import com.selvilio.soft.witapp.module.main.MainUI;
import com.selvilio.soft.witapp.sharedpreference.AppPref;
import com.alibaba.fastjson.JSONObject;

public abstract class PostAction extends NetAction {

    public PostAction() {
        super();
        // Subclass constructor bodies run after this one and call bindResponse again with their
        // own typed Response.
        bindResponse(new NetResponse<>());
    }

    @Override
    public String address() {
        // The base URL and the name are joined directly, with nothing added between them. For
        // example, the default base URL plus GetDevInfo.php gives a path ending in
        // /GetDevInfo.php, so the base must keep its trailing slash.
        return CommonNet.getBaseUrl() + serverName();
    }

    protected abstract String serverName();

    /**
     * The comparison is made on strings. A missing code gives false, and a numeric 200 that
     * fastjson returns as text still matches.
     */
    @Override
    protected boolean isSuccess(JSONObject jo) {
        //根据返回的json判断
        if ("200".equals(jo.getString("code")))
            return true;
        else
            return false;
    }

    @Override
    protected void doSuccess(JSONObject jo) {
        getResponse().jsonToData(jo);
        message = jo.getString("message");
    }

    @Override
    protected void doError(JSONObject jo) {

        message = jo.getString("message");
        // The code is kept on the action after a failure so callers can inspect it.
        code = jo.getString("code");

        //session失效
        if ("10001".equals(code)) {
            //获取MainUI 进行跳转处理 UI可能已死亡 需要做好判空
            if (MainUI.ac == null) {
                // Returning here leaves the stored login fields in place when there is no MainUI
                // to start login from.
                return;
            } else {
                AppManager.finishAllActivity();
                // All activities are finished before login is started from MainUI.ac.
                Jump.getInstance().startLogin(MainUI.ac);
                //清除AppPref
                AppPref.mobile.setValue("");
                AppPref.nickname.setValue("");
                AppPref.comname.setValue("");
                AppPref.com_id.setValue("");
                AppPref.pwd.setValue("");
                AppPref.sessionid.setValue("");
            }
        }
    }

    @Override
    public int type() {
        // Requests built on PostAction report type 3, and UpFileAction overrides this with 4.
        return 3;
    }
}
