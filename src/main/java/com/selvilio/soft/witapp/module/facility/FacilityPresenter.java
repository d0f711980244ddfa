/*
 * Loads a project's device list and file list for a view that supplies the project, and opens a
 * device's detail screen by serial number. getFacility sends the project id together with the
 * current sort key and direction, which are public fields that callers set before each request.
 * getFile sends only the project id and adds a progress-bar interceptor. On either outcome both
 * requests end the view's refresh, pass only non-empty lists to the view and show the action's
 * message on failure.
 */
package com.selvilio.soft.witapp.module.facility;

import cn.areasky.common.mvp.BActivity;
import cn.areasky.common.mvp.BMike;
import cn.areasky.common.mvp.BPresenter;
import cn.areasky.common.net.DefaultObserver;
import cn.areasky.common.net.NetAction;

import com.selvilio.soft.witapp.jump.Jump;
import com.selvilio.soft.witapp.net.action.FacilityAction;
import com.selvilio.soft.witapp.net.action.ProjectFileAction;
import com.selvilio.soft.witapp.net.bean.FacilityBean;
import com.selvilio.soft.witapp.net.bean.ProjectBean;
import com.selvilio.soft.witapp.net.bean.ProjectFileBean;
import com.selvilio.soft.witapp.view.NetInterceptorBuilder;

import java.util.List;

public class FacilityPresenter extends BPresenter<FacilityPresenter.FacilityMike> {

    public FacilityPresenter(BActivity mActivity) {
        super(mActivity);
    }

    /**
     * The sort key starts empty, and the direction defaults to "asc". Both are read fresh on each
     * getFacility call.
     */
    public String orderKey = "";
    public String orderType = "asc";
    public int idnex = 0;

    /**
     * getProject must return a non-null project, because both requests read its projectid before
     * sending.
     */
    interface FacilityMike extends BMike {
        void finishRefresh();

        void addList(List<FacilityBean.Facility> list);

        void addFileList(List<ProjectFileBean.ProjectFile> list);

        ProjectBean.Project getProject();
    }

    public void getFacility() {

        netManager.excute(new FacilityAction(mike.getProject().projectid, orderKey, orderType).bindObserver(new DefaultObserver(){

            @Override
            public void onSuccessInUi(NetAction netAction) {
                super.onSuccessInUi(netAction);
                mike.finishRefresh();
                FacilityBean data = (FacilityBean) netAction.getData();
                // A null or empty list skips addList, so the view gets no call for an empty
                // result.
                if(data.data != null && data.data.size() > 0) {
                    mike.addList(data.data);
                }
            }

            @Override
            public void onErrorInUi(NetAction netAction) {
                super.onErrorInUi(netAction);
                mike.finishRefresh();
                mActivity.showError(netAction.message);
            }

        }));
    }

    public void getFile() {

        // Unlike getFacility, this request attaches the default progress-bar interceptor built
        // from the activity.
        netManager.excute(new ProjectFileAction(mike.getProject().projectid).bindObserver(new DefaultObserver(){

            @Override
            public void onSuccessInUi(NetAction netAction) {
                super.onSuccessInUi(netAction);
                mike.finishRefresh();
                ProjectFileBean data = (ProjectFileBean) netAction.getData();
                if(data.data != null && data.data.size() > 0) {
                    mike.addFileList(data.data);
                }
            }

            @Override
            public void onErrorInUi(NetAction netAction) {
                super.onErrorInUi(netAction);
                mike.finishRefresh();
                mActivity.showError(netAction.message);
            }

        }.addInterceptor(NetInterceptorBuilder.buildDefaultProcessbarInterceptor(mActivity))));
    }

    public void startFacilityDetail(String sno) {
        Jump.getInstance().startFacilityDetail(mActivity, sno);
    }
}
