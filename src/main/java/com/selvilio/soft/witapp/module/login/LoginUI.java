/*
 * Login screen activity: it fills the account and password fields from saved preferences, asks its
 * presenter to run goMain, and starts the runtime permission request as soon as init runs. The
 * radio group writes a user type code into the presenter. The login button hands off to the
 * presenter, which reads the trimmed field text back through getAccount and getPwd. Permission
 * results arrive in onRequestPermissionsResult and go to EasyPermissions, which answers through
 * the granted or denied callbacks; both callbacks only log the permission names.
 */
package com.selvilio.soft.witapp.module.login;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import cn.areasky.common.mvp.BActivity;
import cn.areasky.common.mvp.BPresenter;

import com.selvilio.soft.witapp.R;
import com.selvilio.soft.witapp.sharedpreference.AppPref;
import com.selvilio.soft.witapp.util.PermissionsConfig;
import com.orhanobut.logger.Logger;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class LoginUI extends BActivity<LoginPresenter> implements LoginPresenter.LoginMike, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.rg_login_type)
    RadioGroup rg_login_type;

    private static final int PERMISSIONS = 594;
    @Override
    protected void init() {
        et_account.setText(AppPref.account.getValue());
        et_pwd.setText(AppPref.pwd.getValue());
        getPresenter().goMain();
        requestPermissions();

        rg_login_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The project button sets "0" and the user button sets "1"; any other id leaves
                // the presenter's current value unchanged.
                switch (checkedId) {
                    case R.id.rb_project:

                        getPresenter().usertype = "0";
                        break;
                    case R.id.rb_user:
                        getPresenter().usertype = "1";
                        break;
                }
            }
        });

    }

    @Override
    protected BPresenter bindPresenter() {
        return new LoginPresenter(this);
    }


    @OnClick(R.id.btn_login)
    void login(View view) {
        getPresenter().login();
    }


    @Override
    public int loadResource() {
        return R.layout.ui_login;
    }

    @Override
    public String getAccount() {
        // Trimmed so spaces typed around the account are not passed on; an empty field gives "".
        return et_account.getText().toString().trim();
    }

    @Override
    public String getPwd() {
        return et_pwd.getText().toString().trim();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Joins the names one per line with a trailing newline, so a list of "A" and "B" logs
        // "A\nB\n", and an empty list logs "".
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < perms.size(); i++) {
            stringBuilder.append(perms.get(i)).append("\n");
        }
        Logger.e(stringBuilder.toString());
    }

    /**
     * Callback for when a permission is denied.
     *
     * @param requestCode The request code associated with the requested
     *                    permission
     * @param perms       The requested permission list.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Same one-name-per-line log as the granted case, so denied permissions show up only in
        // the log.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < perms.size(); i++) {
            stringBuilder.append(perms.get(i)).append("\n");
        }
        Logger.e(stringBuilder.toString());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        // Forwarding lets EasyPermissions sort the results into the granted and denied callbacks,
        // and re-run the annotated method once every permission for this code is granted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @AfterPermissionGranted(PERMISSIONS)
    public void requestPermissions() {
        // If the checked set is already held this only logs; otherwise it shows the rationale text
        // and asks for the basic set under the PERMISSIONS code.
        if (PermissionsConfig.hasPermissions(this, PermissionsConfig.PERMISSIONS_CAMERA_STORAGE)) {
            //用户已经同意过了
            Logger.e("通过");
        } else {
            EasyPermissions.requestPermissions(this, "尊敬的用户，智慧家电将获取位置、储存、拍照等权限，为提供给您更好的用户体验，请选择始终允许。",
                    PERMISSIONS, PermissionsConfig.BASIC_PERMISSIONS);

        }
    }
}
