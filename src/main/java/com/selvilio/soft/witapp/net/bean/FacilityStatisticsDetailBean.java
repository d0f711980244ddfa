package com.selvilio.soft.witapp.net.bean;

import java.util.List;

/**
 * 获取设备真实的统计数据
 */
public class FacilityStatisticsDetailBean extends BaseBean {

    public List<FacilityStatisticsDetail> data;

    public static class FacilityStatisticsDetail {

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
        public String inserttime;//	最后更新时间
    }
}
