/*
 * Activity that shows one project's details, read from the launching Intent, with the presenter
 * turning coded fields into display labels. Tapping the phone number dials it, and tapping the
 * file entry asks the presenter to load the project's files. One row is shown only when the stored
 * user type is "0".
 */
package com.selvilio.soft.witapp.module.project;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.areasky.common.mvp.BActivity;
import cn.areasky.common.mvp.BPresenter;

import com.selvilio.soft.witapp.R;
import com.selvilio.soft.witapp.jump.Jump;
import com.selvilio.soft.witapp.jump.JumpKey;
import com.selvilio.soft.witapp.net.bean.ProjectBean;
import com.selvilio.soft.witapp.sharedpreference.AppPref;
import com.selvilio.soft.witapp.view.ToolBar;

public class ProjectDetailUI extends BActivity<ProjectDetailPresenter> implements ProjectDetailPresenter.ProjectDetailMike{

    @BindView(R.id.layout_header)
    View layout_header;

    @BindView(R.id.tv_project_name)
    TextView tv_project_name;

    @BindView(R.id.tv_project_code)
    TextView tv_project_code;

    @BindView(R.id.tv_project_num)
    TextView tv_project_num;

    @BindView(R.id.tv_project_type)
    TextView tv_project_type;

    @BindView(R.id.tv_trusteeship_type)
    TextView tv_trusteeship_type;

    @BindView(R.id.tv_over_time)
    TextView tv_over_time;

    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @BindView(R.id.ll_type)
    LinearLayout ll_type;

    @Override
    public int loadResource() {
        return R.layout.ui_project_detail;
    }

    @Override
    protected void init() {

        ToolBar.getInstance().initToolbar(layout_header,this)
                .setTitle("项目详情")
                .setBack();

        // Each getProject call reads the Intent again; the fields below are filled from those
        // separate reads.
        tv_project_name.setText(getProject().name);
        tv_project_code.setText(getProject().code);
        tv_project_num.setText(getProject().devnm);
        tv_project_type.setText(getPresenter().getProjectType(getProject().project_type));
        tv_trusteeship_type.setText(getPresenter().getTrusteeshipType(getProject().trusteeship_type));
        tv_over_time.setText(getProject().finishtime);
        tv_address.setText(getProject().address);
        tv_name.setText(getProject().contacts);
        // The number is shown in parentheses but stored bare in the tag, so callPhone dials the
        // raw value: "123" is shown as "(123)" while the tag holds "123".
        tv_phone.setText("("+getProject().contactstel+")");
        tv_phone.setTag(getProject().contactstel);

        // Calling equals on the literal keeps a null stored user type on the hidden branch instead
        // of throwing.
        if("0".equals(AppPref.usertype.getValue())){

            ll_type.setVisibility(View.VISIBLE);
        }else{
            ll_type.setVisibility(View.GONE);
        }
    }

    @Override
    protected BPresenter bindPresenter() {
        return new ProjectDetailPresenter(this);
    }

    /**
     * Nothing is cached here, so the project is read from the Intent on every call, both from init
     * and from the presenter's getFile.
     */
    @Override
    public ProjectBean.Project getProject() {
        return JumpKey.getProjectData(getIntent());
    }

    @OnClick(R.id.tv_phone)
    void callPhone(){

        // A null or empty tag skips dialling. The cast relies on init having stored a String tag.
        if(!TextUtils.isEmpty((String) tv_phone.getTag())){

            Jump.getInstance().callPhone(this, (String) tv_phone.getTag());
        }
    }

    @OnClick(R.id.tv_file)
    void goFile(){
        // Loading and the choice between navigating and showing an error both happen in the
        // presenter.
        getPresenter().getFile();
    }
}
