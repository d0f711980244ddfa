/*
 * Requests archive information for one project from GetProjectArchivesInfo.php by projectid, with
 * the stored session id, and types the reply as ProjectFileBean.
 */
package com.selvilio.soft.witapp.net.action;

import cn.areasky.common.net.NetResponse;

import com.selvilio.soft.witapp.net.PostAction;
import com.selvilio.soft.witapp.net.bean.ProjectFileBean;
import com.selvilio.soft.witapp.sharedpreference.AppPref;

public class ProjectFileAction extends PostAction {

    public ProjectFileAction(String projectid) {

        add("sessionid", AppPref.sessionid.getValue());
        // projectid is sent as given.
        add("projectid", projectid);
        bindResponse(new Response());
    }

    @Override
    protected String serverName() {
        return "GetProjectArchivesInfo.php";
    }

    class Response extends NetResponse<ProjectFileBean> {

    }
}
