package com.selvilio.soft.witapp.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 报警查询项目列表
 */
public class AlarmBean extends BaseBean {

    public List<GetAlarm> data;

    public static class GetAlarm implements Serializable {
        public String id;//	数据记录id
        public String alarminfo;//	报警信息
        public String time;//	报警时间
        public String sno;//	设备序列号
        public String type;//	报警类型
        public String devremark;//	设备备注
        public String devaddress;//	设备地址
        public String longitude;//经度
        public String latitude;//纬度

        public String projectid;//	项目id
        public String project_name;//	项目名称
        public String project_code;//	项目编码
        public String contacts;//	业主联系人
        public String contactstel;//	业主联系人电话

        public String trusteeship_type;//	托管类型
        public String status;//	处理状态
    }
}
