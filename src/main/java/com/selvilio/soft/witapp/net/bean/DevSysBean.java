package com.selvilio.soft.witapp.net.bean;

/**
 * 获取设备配置信息
 */
public class DevSysBean extends BaseBean {

    public GetDevSys data;

    public static class GetDevSys {
        public String Ia;// 电流.A相预警值
        public String Ib;// 电流.B相预警值
        public String Ic;// 电流.C相预警值
        public String In;// 电流.N相预警值
        public String Ta;// 温度.A相预警值
        public String Tb;// 温度.B相预警值
        public String Tc;// 温度.C相预警值
        public String Tn;// 温度.N相预警值
        public String family;// 设备型号
        public String barcode;// 设备条形码
        public String I_ratio;// 电流变比
        public String DeviceAddress;// 设备本地地址
    }
}
