/*
 * Uploads one file to UploadImg.php, sending its name as a header and the file under an empty
 * parameter name. The reply is typed as UpFileBean.
 */
package com.selvilio.soft.witapp.net.action;

import cn.areasky.common.net.NetResponse;

import com.selvilio.soft.witapp.net.PostAction;
import com.selvilio.soft.witapp.net.bean.UpFileBean;

import java.io.File;

public class UpFileAction extends PostAction {

    public UpFileAction(File file) {
        // No session id is added, and a null file throws at getName.
        addHeader("filename", file.getName());
        add("", file);

        bindResponse(new Response());
    }

    @Override
    protected String serverName() {
        return "UploadImg.php";
    }

    @Override
    public int type() {
        // Overrides the 3 that PostAction reports.
        return 4;
    }

    public class Response extends NetResponse<UpFileBean> {

    }
}
