/*
 * Holds a list of device records as data, each with id, serial number, address, status, times,
 * model and remark.
 */
package com.selvilio.soft.witapp.net.bean;

import java.util.List;

/**
 * 设备列表
 */
public class FacilityBean extends BaseBean {

    public List<Facility> data;

    public static class Facility {
        public String id;// 设备id
        public String sno;// 设备序列号
        public String address;// 地址
        public String status;// 工作状态
        /**
         * Both time fields are Strings, so any ordering or comparison needs parsing first.
         */
        public String lastheartbeattime;// 上次心跳包接收时间
        public String inserttime;// 设备添加时间
        public String family;// 设备型号
        public String remark;// 设备备注
    }
}
