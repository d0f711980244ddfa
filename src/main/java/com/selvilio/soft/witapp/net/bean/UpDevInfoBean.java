package com.selvilio.soft.witapp.net.bean;

/**
 * 更新设备信息回调
 */
public class UpDevInfoBean extends BaseBean {

}
