/*
 * Holds a list of projects as data, with contacts, device counts, type, trusteeship type and
 * expiry, all as Strings.
 */
package com.selvilio.soft.witapp.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 项目点查询
 */
public class ProjectBean extends BaseBean {
    public List<Project> data;

    /**
     * Serializable, so an entry can be written with Java serialization.
     */
    public static class Project implements Serializable {
        public String projectid;//	项目id
        public String code;//	项目编号
        public String name;//	项目名称
        public String contacts;//	业主联系人
        public String address;//	地址
        public String devnm;//	总设备数目
        /**
         * Both counts are Strings and must be parsed before arithmetic: devnm "10" and offlinenm
         * "3" give 7 only after conversion.
         */
        public String offlinenm;//	离线设备数目
        public String project_type;//	项目类型
        public String trusteeship_type;//	托管类型
        public String finishtime;//	到期时间
        public String contactstel;
    }
}
