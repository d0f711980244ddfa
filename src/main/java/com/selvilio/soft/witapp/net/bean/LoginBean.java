/*
 * Holds the login reply's user data; its field names match the items of the same names kept in
 * AppPref.
 */
package com.selvilio.soft.witapp.net.bean;

/**
 * 登陆返回实体Bean
 */
public class LoginBean extends BaseBean{

    public Login data;

    public static class Login {
        public String mobile;
        public String nickname;
        public String comname;
        public String com_id;
        public String usertype;
        public String sessionid;
    }
}
