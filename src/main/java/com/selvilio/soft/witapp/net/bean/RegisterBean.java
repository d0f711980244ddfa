/*
 * Holds the sno and id Strings returned as data of a device registration.
 */
package com.selvilio.soft.witapp.net.bean;

/**
 * 设备注册
 */
public class RegisterBean extends BaseBean {

    public Register data;

    public static class Register {
        public String sno;
        public String id;
    }
}
