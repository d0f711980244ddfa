package com.selvilio.soft.witapp.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 获取巡检设备状态
 */
public class PollingDevBean extends BaseBean {

    public List<PollingDev> data;

    public static class PollingDev implements Serializable {
        public String id;//	巡检设备ID
        public String sno;//	设备序列号
        public String devremark;//	设备名称
        public String devaddress;//	设备地址
        public String wxfgqertype;//	围线仪报警类型
        public String dlfgqertype;//	电流仪报警类型
        public String sydlfgqertype;//	双钳仪报警类型
        public String tcqertype;//	探测器报警类型
        public String wdfgqertype;//	温度仪报警类型
        public String dlfgqstatus;//	电流仪状态
        public String sydlfgqstatus;//	双钳仪状态
        public String wxfgqstatus;//	围线仪状态
        public String tcqstatus;//	探测器状态
        public String wdfgqstatus;//	温度仪状态
        public String remark;//	巡检备注
        public String danger1imgurls;//	隐患1拍照图
        public String danger2imgurls;//	隐患2拍照图
        public String danger3imgurls;//	隐患3拍照图
        public String danger1;// 隐患1
        public String danger2;// 隐患2
        public String danger3;// 隐患3
        public String time;// 巡检时间
    }
}
