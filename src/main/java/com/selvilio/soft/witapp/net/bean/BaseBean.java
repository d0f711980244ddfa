/*
 * Adds the code and message String fields that every bean class here inherits.
 */
package com.selvilio.soft.witapp.net.bean;

import cn.areasky.common.net.NetBean;

public class BaseBean extends NetBean {
    public String code;
    public String message;
}
