/*
 * Holds a session reply's data: a continuetype and an info String.
 */
package com.selvilio.soft.witapp.net.bean;

/**
 * 会话信息
 */
public class SessionBean extends BaseBean {
    public Session data;

    public static class Session {
        public String continuetype; // 续单类型
        public String info;// 续单信息
    }
}
