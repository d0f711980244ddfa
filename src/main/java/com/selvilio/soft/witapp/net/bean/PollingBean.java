/*
 * Holds a list of inspection records as data, one entry per record with project, count, time and
 * status fields.
 */
package com.selvilio.soft.witapp.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 获取巡检显示列表
 */
public class PollingBean extends BaseBean {

    public List<Poolling> data;

    /**
     * Implements Serializable so an entry can be written with Java serialization; all its fields
     * are Strings, which serialize directly.
     */
    public static class Poolling implements Serializable {
        public String id;//	巡检记录id
        public String projectid;//	项目id
        public String project_name;//	项目名称
        public String project_code;//	项目编码
        public String xunjiannm;//	几次巡检
        public String time;//	什么时候巡检
        public String status;//	状态
        public String devnm;//	巡检设备数量
        public String remark;
    }
}
