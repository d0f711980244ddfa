/*
 * Posts values for one device sno to SetDevSys.php. It sends twelve caller values plus the session
 * id and a fixed DeviceAddress of 0, and types the reply as SetDevSysBean.
 */
package com.selvilio.soft.witapp.net.action;

import cn.areasky.common.net.NetResponse;

import com.selvilio.soft.witapp.net.PostAction;
import com.selvilio.soft.witapp.net.bean.SetDevSysBean;
import com.selvilio.soft.witapp.sharedpreference.AppPref;

public class SetDevSysAction extends PostAction {

    public SetDevSysAction(String sno, String Family, String Ta, String Tb, String Tc, String Tn, String In, String Ia, String Ib, String Ic, String I_ratio, String Barcode) {
        add("sessionid",AppPref.sessionid.getValue());
        add("sno", sno);
        // Argument names and parameter keys differ in case for family and barcode, so the server
        // sees lowercase keys for those two.
        add("family", Family);
        add("Ta", Ta);
        add("Tb", Tb);
        add("Tc", Tc);
        add("Tn", Tn);
        add("In", In);
        add("Ia", Ia);
        add("Ib", Ib);
        add("Ic", Ic);
        add("I_ratio",I_ratio);
        add("barcode", Barcode);
        // DeviceAddress is always sent as the string 0, and no constructor argument sets it.
        add("DeviceAddress", "0");
        bindResponse(new Response());

    }

    @Override
    protected String serverName() {
        return "SetDevSys.php";
    }

    class Response extends NetResponse<SetDevSysBean> {

    }
}
