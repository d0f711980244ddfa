/*
 * Fragment that shows the stored account details and handles logout. init fills the toolbar title,
 * phone row, nickname, company, user-type label and app version from AppPref values. bindPresenter
 * and loadResource override the base fragment's hooks to supply the presenter and layout. The
 * binding class wires the logout button to loginOut, which asks for confirmation before ending
 * activities, opening login and blanking stored credentials.
 */
package com.selvilio.soft.witapp.module.my;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.areasky.common.mvp.BActivity;
import cn.areasky.common.mvp.BFragment;
import cn.areasky.common.mvp.BPresenter;
import cn.areasky.common.utils.ActivityUtils;
import cn.areasky.common.utils.AppManager;

import com.selvilio.soft.witapp.R;
import com.selvilio.soft.witapp.jump.Jump;
import com.selvilio.soft.witapp.sharedpreference.AppPref;
import com.selvilio.soft.witapp.view.ToolBar;
import com.selvilio.soft.witapp.widget.SureDialog;

public class UserCenterUI extends BFragment<UserCenterPresenter> implements UserCenterPresenter.UserCenterMike {

    @BindView(R.id.layout_header)
    View layout_header;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.fl_phone)
    FrameLayout fl_phone;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_compay)
    TextView tv_compay;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.tv_user_ype)
    TextView tv_user_ype;


    @Override
    protected void init() {
        ToolBar.getInstance().initToolbar(layout_header, getActivity()).setTitle("我的");

        // usertype "1" hides the phone row; any other value, null included, shows it with the
        // stored mobile number.
        if ("1".equals(AppPref.usertype.getValue())) {
            fl_phone.setVisibility(View.GONE);
        }else {
            fl_phone.setVisibility(View.VISIBLE);
            tv_phone.setText(AppPref.mobile.getValue());
        }

        tv_nickname.setText(AppPref.nickname.getValue());
        tv_compay.setText(AppPref.comname.getValue());

        // Only "0" gets the engineering-staff label; everything else, "1" and null too, reads as
        // customer, so a value such as "2" shows the phone row and the customer label.
        if ("0".equals(AppPref.usertype.getValue())) {
            tv_user_ype.setText("工程人员");
        }else {
            tv_user_ype.setText("客户");
        }

        // The version name gets a "v" prefix, so a version name of 1.2 displays as v1.2.
        tv_version.setText("v" + ActivityUtils.getVerName(getActivity()));
    }

    /**
     * Attaches an empty bundle so getArguments returns it instead of null.
     */
    public static UserCenterUI newInstance() {
        Bundle args = new Bundle();

        UserCenterUI fragment = new UserCenterUI();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected BPresenter bindPresenter() {
        return new UserCenterPresenter(this);
    }


    @Override
    public int loadResource() {
        return R.layout.ui_user_center;
    }


    @OnClick(R.id.btn_login_out)
    void loginOut(View view) {
        // Nothing is ended or cleared until the dialog's result callback runs.
        new SureDialog(getActivity(), "是否退出登录？", new SureDialog.OnResult() {
            @Override
            public void result() {
                // Activities are finished and login started before the values are blanked;
                // usertype is not reset here.
                AppManager.finishAllActivity();
                // getActivity must be a BActivity, or this cast throws ClassCastException.
                Jump.getInstance().startLogin((BActivity) getActivity());
                AppPref.mobile.setValue("");
                AppPref.nickname.setValue("");
                AppPref.comname.setValue("");
                AppPref.com_id.setValue("");
                AppPref.pwd.setValue("");
                AppPref.sessionid.setValue("");
            }
        }).show();
    }
}
