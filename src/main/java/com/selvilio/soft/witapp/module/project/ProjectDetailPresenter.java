/*
 * Serves the project detail screen by loading the current project's files over the network and by
 * mapping project and trusteeship codes to Chinese display labels. getFile reads the project id
 * through the screen's getProject and runs a ProjectFileAction with a progress-bar interceptor. On
 * success it opens the file list, or shows an error message when that list is empty.
 */
package com.selvilio.soft.witapp.module.project;

import cn.areasky.common.mvp.BActivity;
import cn.areasky.common.mvp.BMike;
import cn.areasky.common.mvp.BPresenter;
import cn.areasky.common.net.DefaultObserver;
import cn.areasky.common.net.NetAction;

import com.selvilio.soft.witapp.jump.Jump;
import com.selvilio.soft.witapp.net.action.ProjectFileAction;
import com.selvilio.soft.witapp.net.bean.ProjectBean;
import com.selvilio.soft.witapp.net.bean.ProjectFileBean;
import com.selvilio.soft.witapp.view.NetInterceptorBuilder;

public class ProjectDetailPresenter extends BPresenter<ProjectDetailPresenter.ProjectDetailMike>{

    /**
     * Contract the hosting screen must meet so the presenter can read the project it shows.
     */
    interface ProjectDetailMike extends BMike{
        public ProjectBean.Project getProject();
    }

    public ProjectDetailPresenter(BActivity mActivity) {
        super(mActivity);
    }

    public void getFile(){

        // The interceptor is added to the observer, the observer is bound to the action, and only
        // then is the action executed.
        netManager.excute(new ProjectFileAction(mike.getProject().projectid).bindObserver(new DefaultObserver(){
            @Override
            public void onSuccessInUi(NetAction netAction) {
                super.onSuccessInUi(netAction);

                ProjectFileBean projectFileBean = (ProjectFileBean) netAction.getData();
                // A null or empty list takes the error branch rather than opening a file screen
                // with nothing in it.
                if(projectFileBean.data != null && projectFileBean.data.size()>0){
                    Jump.getInstance().startProjectFile(mActivity, projectFileBean.data);
                }else{
                    mActivity.showError("暂无项目档案");
                }
            }

            @Override
            public void onErrorInUi(NetAction netAction) {
                super.onErrorInUi(netAction);

                // On failure the request's own message is shown unchanged.
                mActivity.showError(netAction.message);
            }
        }.addInterceptor(NetInterceptorBuilder.buildDefaultProcessbarInterceptor(mActivity))));
    }

    /**
     * Codes "1" through "8" each map to one label, for example "1" gives "工厂". Null or any other
     * code falls through to an empty string, so the field shows blank.
     */
    public String getProjectType(String type){

        if("1".equals(type))return "工厂";
        if("2".equals(type))return "三小场所";
        if("3".equals(type))return "人员聚集场所";
        if("4".equals(type))return "危化企业";
        if("5".equals(type))return "文保单位";
        if("6".equals(type))return "特殊人群场所";
        if("7".equals(type))return "居住出租房、公寓、宿舍";
        if("8".equals(type))return "其他";

        return "";
    }

    /**
     * Only "0" and "1" are mapped, so null or any other code returns an empty string.
     */
    public String getTrusteeshipType(String type){

        if("0".equals(type))return "未托管";
        if("1".equals(type))return "托管";

        return "";
    }
}
