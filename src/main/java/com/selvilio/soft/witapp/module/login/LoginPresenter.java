/*
 * Runs the login screen. login() reads the account and password from the view and rejects empty
 * ones with an error message. Otherwise it sends them with the password as an MD5 hex digest. On
 * success it saves the returned profile, session id, usertype and hashed password in AppPref and
 * opens the main screen. goMain() later uses the saved hash to skip this screen.
 */
package com.selvilio.soft.witapp.module.login;

import android.text.TextUtils;

import cn.areasky.common.mvp.BActivity;
import cn.areasky.common.mvp.BMike;
import cn.areasky.common.mvp.BPresenter;
import cn.areasky.common.net.DefaultObserver;
import cn.areasky.common.net.NetAction;

import com.selvilio.soft.witapp.jump.Jump;
import com.selvilio.soft.witapp.net.action.LoginAction;
import com.selvilio.soft.witapp.net.bean.LoginBean;
import com.selvilio.soft.witapp.sharedpreference.AppPref;
import com.selvilio.soft.witapp.view.NetInterceptorBuilder;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class LoginPresenter extends BPresenter<LoginPresenter.LoginMike> {

    //0是施工项目登录，1是员工项目登录
    public String usertype = "0";

    public LoginPresenter(BActivity activity) {
        super(activity);
    }

    /**
     * The account is checked before the password, and either check stops the request before it is
     * sent.
     */
    public void login() {
        final String account = mike.getAccount();
        final String pwd = mike.getPwd();

        if (TextUtils.isEmpty(account)) {
            mActivity.showError("请输入账号");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            mActivity.showError("请输入密码");
            return;
        }

        // The server gets md5(pwd) rather than the typed text, along with whatever usertype holds
        // at this moment.
        LoginAction loginAction = new LoginAction(account, md5(pwd),usertype);

        netManager.excute(loginAction.bindObserver(new DefaultObserver() {
            @Override
            public void onSuccessInUi(NetAction action) {
                super.onSuccessInUi(action);
                LoginBean bean = (LoginBean) action.getData();

                // A null bean leaves the preferences untouched and the user stays on this screen.
                if (bean != null) {
                    AppPref.account.setValue(account);
                    AppPref.mobile.setValue(bean.data.mobile);
                    AppPref.nickname.setValue(bean.data.nickname);
                    AppPref.comname.setValue(bean.data.comname);
                    AppPref.com_id.setValue(bean.data.com_id);
                    AppPref.sessionid.setValue(bean.data.sessionid);
                    AppPref.usertype.setValue(usertype);
                    // This is the same hash that was sent, so a non-empty value marks a completed
                    // login for goMain.
                    AppPref.pwd.setValue(md5(pwd));
                    Jump.getInstance().startMain(mActivity);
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
     * An empty hash, as after MainPresenter clears it on a lost session, leaves the user on the
     * login screen.
     */
    public void goMain() {

        if (!TextUtils.isEmpty(AppPref.pwd.getValue())){
            Jump.getInstance().startMain(mActivity);

        }

    }

    interface LoginMike extends BMike {

        String getAccount();

        String getPwd();
    }


    /**
     * Returns the lowercase hex MD5 of the string's bytes in the default charset, or "" for null
     * or empty input or when MD5 is unavailable.
     */
    public static String md5(String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest(string.getBytes());
            String result = "";
            for (byte b : bytes) {
                // Masking with 0xff turns byte -1 into 255, which is "ff". Byte 0x0a gives "a",
                // which is padded to "0a", so the 16 digest bytes always make 32 characters.
                String temp = Integer.toHexString(b & 0xff);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                result += temp;
            }
            return result;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
}
