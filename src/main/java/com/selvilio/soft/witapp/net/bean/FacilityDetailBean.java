package com.selvilio.soft.witapp.net.bean;

/**
 * 设备详情
 */
public class FacilityDetailBean extends BaseBean {

    public Facility data;

    public static class Facility {
        public String id;// 设备id
        public String sno;// 设备序列号

        public String address;// 地址
        public String status;// 工作状态
        public String lastheartbeattime;// 上次心跳包接收时间
        public String inserttime;// 设备添加时间
        public String family;// 设备型号
        public String remark;// 设备备注
        public String nickname;
        public String mobile;
        public String longitude;
        public String latitude;

        public String Ia;// 电流.A相实际值
        public String Ib;// 电流.B相实际值
        public String Ic;// 电流.C相实际值
        public String In;// 电流.N相实际值
        public String Ta;// 温度.A相实际值
        public String Tb;// 温度.B相实际值
        public String Tc;// 温度.C相实际值
        public String Tn;// 温度.N相实际值
        public String Ua;// 电压.A相实际值
        public String Ub;// 电压.B相实际值
        public String Uc;// 电压.C相实际值


        public String P;//	功率
        public String EP;//	电量
        public String Frq;// 频率

        public String imgurls;//	拍照图
    }

}
