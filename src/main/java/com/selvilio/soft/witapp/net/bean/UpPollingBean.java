/*
 * Holds the id and sno Strings returned as data after an inspection upload.
 */
package com.selvilio.soft.witapp.net.bean;

/**
 * 上传巡检记录
 */
public class UpPollingBean extends BaseBean {

    public UpPolling data;

    public static class UpPolling {
        public String id;//	记录id
        public String sno;//	设备序列号
    }
}
