package com.selvilio.soft.witapp.net.bean;

/**
 * 更新设备的报警基准线,电流变比,设备地址
 */
public class SetDevSysBean extends BaseBean {

}
