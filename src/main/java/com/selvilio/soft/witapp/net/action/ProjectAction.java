/*
 * Fetches data from GetProjectList.php for the stored session and reads it into ProjectBean.
 */
package com.selvilio.soft.witapp.net.action;

import cn.areasky.common.net.NetResponse;

import com.selvilio.soft.witapp.net.PostAction;
import com.selvilio.soft.witapp.net.bean.ProjectBean;
import com.selvilio.soft.witapp.sharedpreference.AppPref;

public class ProjectAction extends PostAction {

    /**
     * The session id is the only parameter.
     */
    public ProjectAction() {
        add("sessionid", AppPref.sessionid.getValue());
        bindResponse(new Response());
    }

    @Override
    protected String serverName() {
        return "GetProjectList.php";
    }

    class Response extends NetResponse<ProjectBean> {
    }
}
