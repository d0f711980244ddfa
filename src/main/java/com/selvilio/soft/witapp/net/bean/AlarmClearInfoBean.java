package com.selvilio.soft.witapp.net.bean;

/**
 * 报警清除信息
 */
public class AlarmClearInfoBean extends BaseBean {

    public AlarmClearInfo data;

    public static class AlarmClearInfo {
        public String Ia;//	电流.A相实际值
        public String Ib;//	电流.B相实际值
        public String Ic;//	电流.C相实际值
        public String In;//	电流.N相实际值
        public String Ta;//	A相温度
        public String Tb;//	B相温度
        public String Tc;//	C相温度
        public String Tn;//	N相温度
        public String Ua;//	电压A相电压值

        public String Ub;//	电压B相电压值

        public String Uc;//	电压C相电压值

        public String IaWarn;//	电流A预警值

        public String IaRemark;//	电流预警修改备注

        public String IbWarn;//	电流B预警值

        public String IbRemark;//	电流预警修改备注

        public String IcWarn;//	电流C预警值

        public String IcRemark;//	电流预警修改备注

        public String InWarn;//	电流N预警值

        public String InRemark;// 电流预警修改备注

        public String TaWarn;//	温度A预警值

        public String TaRemark;// 温度预警修改备注

        public String TbWarn;//	温度B预警值

        public String TbRemark;// 温度预警修改备注

        public String TcWarn;//	温度C预警值

        public String TcRemark;// 温度预警修改备注

        public String TnWarn;//	温度N预警值

        public String TnRemark;// 温度预警修改备注

        public String UaWarn;//	电压A预警值

        public String UaRemark;// 电压预警修改备注

        public String UbWarn;//	电压B预警值

        public String UbRemark;// 电压预警修改备注

        public String UcWarn;//	电压C预警值

        public String UcRemark;//	电压预警修改备注

        public String xiaochu_user;//	报警消除操作人

        public String xiaochu_username;//	报警消除操作人姓名

        public String xiaochu_remark;//	报警消除备注

        public String fenpei_time;//	报警分配时间

        public String finishtime;//	报警消除时间

        public String status;//	状态
        public String imgurls;
    }
}
