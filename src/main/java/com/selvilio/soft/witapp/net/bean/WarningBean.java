/*
 * Holds a list of warning instances as data, each tying an instance id, content and last trigger
 * time to a device and its project, all as Strings.
 */
package com.selvilio.soft.witapp.net.bean;

import java.util.List;

/**
 * 点击全部报警后显示设备信息
 */
public class WarningBean extends BaseBean {

    public List<GetWarning> data;

    public static class GetWarning {
        public String id;//	实例id
        public String info;//	实例内容
        public String time;//	最后触发告警时间
        public String sno;//	设备序列号
        public String devremark;//	设备备注
        public String devaddress;//	设备地址
        public String projectid;//	项目id
        public String project_name;//	项目名称
        public String project_code;//	项目编码
    }
}
