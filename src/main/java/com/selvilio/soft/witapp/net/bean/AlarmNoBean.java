/*
 * Wraps one data object holding a count and four status values, all Strings, beside the inherited
 * code and message.
 */
package com.selvilio.soft.witapp.net.bean;

/**
 * 报警处理数目
 */
public class AlarmNoBean extends BaseBean {

    public AlarmNo data;

    public static class AlarmNo {
        public String alarmnm;
        public String status1;
        public String status0;
        public String status2;
        public String status3;
    }

}
