/*
 * Holds one alarm record as the data of a reply, beside the code and message inherited from
 * BaseBean. Every field is a String, including the coordinates, so callers parse them before
 * numeric use.
 */
package com.selvilio.soft.witapp.net.bean;

/**
 * 报警详细信息
 */
public class AlarmInfoBean extends BaseBean {
    public AlarmInfo data;

    public static class AlarmInfo {
        public String id;
        public String time;
        public String devremark;
        public String alarminfo;
        public String type;
        public String sno;
        public String longitude;
        public String latitude;
        public String devaddress;
        public String project_name;
        public String project_code;
        public String projectid;
        public String contacts;
        public String contactstel;
        public String trusteeship_type;
        public String status;
    }

}
