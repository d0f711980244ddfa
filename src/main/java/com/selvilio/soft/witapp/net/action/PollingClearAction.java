/*
 * Posts only the session id to UploadDevXunJianInfoEx.php and reads the reply into BaseBean.
 */
package com.selvilio.soft.witapp.net.action;

import cn.areasky.common.net.NetResponse;

import com.selvilio.soft.witapp.net.PostAction;
import com.selvilio.soft.witapp.net.bean.BaseBean;
import com.selvilio.soft.witapp.sharedpreference.AppPref;

public class PollingClearAction extends PostAction {

    /**
     * Unlike UpPollingAction, which targets UploadDevXunJianInfo.php, it carries no device,
     * remark, position or image fields.
     */
    public PollingClearAction() {

        add("sessionid", AppPref.sessionid.getValue());
        bindResponse(new Response());
    }

    @Override
    protected String serverName() {
        return "UploadDevXunJianInfoEx.php";
    }

    class Response extends NetResponse<BaseBean> {

    }
}
