/*
 * Presenter for the project file screen that adds nothing to its base class; its contract only
 * requires the screen to supply the list of project files.
 */
package com.selvilio.soft.witapp.module.project;

import cn.areasky.common.mvp.BActivity;
import cn.areasky.common.mvp.BMike;
import cn.areasky.common.mvp.BPresenter;

import com.selvilio.soft.witapp.net.bean.ProjectFileBean;

import java.util.List;

public class ProjectFilePresenter extends BPresenter<ProjectFilePresenter.ProjectFileMike> {

    interface ProjectFileMike extends BMike {
        public List<ProjectFileBean.ProjectFile> getFile();
    }

    public ProjectFilePresenter(BActivity mActivity) {
        super(mActivity);
    }
}
