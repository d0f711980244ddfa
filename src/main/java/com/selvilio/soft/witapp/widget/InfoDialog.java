/*
 * Displays the stored company name, nickname and mobile number in one text block and offers a
 * logout button. Logout first asks for confirmation through SureDialog. On confirm it finishes
 * every activity tracked by AppManager, opens the login screen, then blanks four stored preference
 * values.
 */
package com.selvilio.soft.witapp.widget;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import cn.areasky.common.mvp.BActivity;
import cn.areasky.common.utils.AppManager;

import com.selvilio.soft.witapp.R;
import com.selvilio.soft.witapp.jump.Jump;
import com.selvilio.soft.witapp.sharedpreference.AppPref;
import com.selvilio.soft.witapp.view.BDialog;

public class InfoDialog extends BDialog {
    BActivity activity;
    TextView tv_info;

    public InfoDialog(@NonNull BActivity activity) {
        super(activity, R.layout.layout_company);
        this.activity = activity;
        setPaddingHorizontal(40);
        tv_info = findViewById(R.id.tv_info);
        // Values are concatenated directly, so a null preference would appear as the text null.
        tv_info.setText("公司名称："+AppPref.comname.getValue() +"\n当前用户："+AppPref.nickname.getValue() +"\n联系电话："+AppPref.mobile.getValue());
        findViewById(R.id.btn_login_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new SureDialog(activity, "是否退出登录？", new SureDialog.OnResult() {
                    @Override
                    public void result() {
                        // Only mobile, nickname, comname and com_id are reset to empty strings;
                        // other preferences such as usertype keep their values.
                        AppManager.finishAllActivity();
                        Jump.getInstance().startLogin(activity);
                        AppPref.mobile.setValue("");
                        AppPref.nickname.setValue("");
                        AppPref.comname.setValue("");
                        AppPref.com_id.setValue("");
                        dismiss();
                    }
                }).show();
            }
        });
    }
}
