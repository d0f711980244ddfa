/*
 * Sends the user name, password and user type to PhoneLogin.php and types the reply as LoginBean.
 */
package com.selvilio.soft.witapp.net.action;

import cn.areasky.common.net.NetResponse;

import com.selvilio.soft.witapp.net.PostAction;
import com.selvilio.soft.witapp.net.bean.LoginBean;

/**
 * 登录
 */
public class LoginAction extends PostAction {

    /**
     * Unlike most actions here, no session id is added.
     */
    public LoginAction(String username, String pwd, String usertype) {
        add("username", username);
        add("pwd", pwd);
        add("usertype", usertype);

        bindResponse(new Response());
    }

    @Override
    protected String serverName() {
        return "PhoneLogin.php";
    }

    public class Response extends NetResponse<LoginBean> {

    }
}
