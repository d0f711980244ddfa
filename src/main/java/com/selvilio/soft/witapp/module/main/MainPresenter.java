/*
 * Handles the main screen's background work. It forwards successful activity results to the
 * project fragment and checks for a new app version. It also checks whether the saved session is
 * still valid and registers the session id as the push alias. update() and getSession() each send
 * a network action and react in their UI callbacks, and getSession shows a progress bar while it
 * runs. A session taken over elsewhere blanks the saved login data, including the password hash,
 * so LoginPresenter.goMain no longer skips the login screen.
 */
package com.selvilio.soft.witapp.module.main;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import cn.areasky.common.mvp.BActivity;
import cn.areasky.common.mvp.BMike;
import cn.areasky.common.mvp.BPresenter;
import cn.areasky.common.net.DefaultObserver;
import cn.areasky.common.net.NetAction;
import cn.areasky.common.utils.AppManager;

import com.selvilio.soft.witapp.jpush.TagAliasOperatorHelper;
import com.selvilio.soft.witapp.jump.Jump;
import com.selvilio.soft.witapp.module.project.ProjectUI;
import com.selvilio.soft.witapp.net.action.SessionAction;
import com.selvilio.soft.witapp.net.bean.CheckVersionAction;
import com.selvilio.soft.witapp.net.bean.CheckVersionBean;
import com.selvilio.soft.witapp.net.bean.SessionBean;
import com.selvilio.soft.witapp.sharedpreference.AppPref;
import com.selvilio.soft.witapp.view.NetInterceptorBuilder;

public class MainPresenter extends BPresenter<MainPresenter.MainMike> {
    public MainPresenter(BActivity activity) {
        super(activity);
    }


    /**
     * Only RESULT_OK results are passed on, and only while ProjectUI holds a fragment; all other
     * results are dropped.
     */
    public void onActivityForResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK) {
            if (ProjectUI.fragment != null) {
                ProjectUI.fragment.getPresenter().onActivityForResult(requestCode, resultCode, data);
            }
        }
    }

    public void update(){
        CheckVersionAction checkVersionAction = new CheckVersionAction(mActivity);
        netManager.excute(checkVersionAction.bindObserver(new DefaultObserver(){

            @Override
            public void onSuccessInUi(NetAction action) {
                super.onSuccessInUi(action);
                CheckVersionBean bean = (CheckVersionBean) action.getData();
                // Non-null data means an update is offered. The dialog shows its info text,
                // confirming opens its url with ACTION_VIEW, and cancel only closes the dialog.
                if (bean.data != null) {

                    new AlertDialog.Builder(mActivity).setTitle("温馨提示")
                            .setMessage(bean.data.info)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Uri uri = Uri.parse(bean.data.url);
                                    Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                                    mActivity.startActivity(intent);
                                }
                            })
                            .setNegativeButton("取消", null)
                            .create()
                            .show();
                }

            }

            @Override
            public void onErrorInUi(NetAction action) {
                super.onErrorInUi(action);

            }
        }));

    }

    public void getSession(){
        SessionAction sessionAction = new SessionAction(mActivity);
        netManager.excute(sessionAction.bindObserver(new DefaultObserver(){

            @Override
            public void onSuccessInUi(NetAction action) {
                super.onSuccessInUi(action);
                SessionBean  bean = (SessionBean) action.getData();

                // For continuetype "1" (signed in elsewhere), all activities close, the login
                // screen opens and the saved fields are blanked. For "2" (version disabled), the
                // activities close. Any other value, or a missing bean or data, does nothing.
                if (bean!=null && bean.data != null){
                    if ("1".equals(bean.data.continuetype)){
                        Toast.makeText(mActivity,"您的账号已在其他地方登录，请重新登录",Toast.LENGTH_SHORT).show();

                        AppManager.finishAllActivity();
                        Jump.getInstance().startLogin(mActivity);

                        // The account and usertype are not cleared here; only these six fields are
                        // blanked.
                        AppPref.mobile.setValue("");
                        AppPref.nickname.setValue("");
                        AppPref.comname.setValue("");
                        AppPref.com_id.setValue("");
                        AppPref.pwd.setValue("");
                        AppPref.sessionid.setValue("");
                    }else if ("2".equals(bean.data.continuetype)){
                        Toast.makeText(mActivity,"当前版本以禁用",Toast.LENGTH_SHORT).show();
                        AppManager.finishAllActivity();
                    }
                }

            }

            @Override
            public void onErrorInUi(NetAction action) {
                super.onErrorInUi(action);
                mActivity.showError(action.message);

            }
        }.addInterceptor(NetInterceptorBuilder.buildDefaultProcessbarInterceptor(mActivity))));

    }
    /**
     * Incremented before each alias request, so the requests carry the numbers 1, 2, 3 and so on.
     */
    int sequence = 0;

    public void setAlias(){
        TagAliasOperatorHelper.TagAliasBean bean = new TagAliasOperatorHelper.TagAliasBean();
        bean.action = 2;
        bean.isAliasAction = true;
        // The alias is the session id that login saved.
        bean.alias = AppPref.sessionid.getValue();
        bean.tags = null;
        sequence++;
        TagAliasOperatorHelper.getInstance().handleAction(mActivity.getApplicationContext(), sequence, bean);
    }


    interface MainMike extends BMike {
        String getType();
        String getID();
    }
}
