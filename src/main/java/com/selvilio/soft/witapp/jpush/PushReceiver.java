/*
 * Handles JPush notification broadcasts: the extras JSON is parsed once, then a received
 * notification is shown on the home screen if that screen exists, and an opened one goes to the
 * main or login screen depending on whether a password is stored.
 */
package com.selvilio.soft.witapp.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selvilio.soft.witapp.jump.Jump;
import com.selvilio.soft.witapp.module.home.HomeUI;
import com.selvilio.soft.witapp.sharedpreference.AppPref;

/**
 * 极光推送：alert是内容，extras是 {"type": "policy|early_warn|alarmtask|projecttask", "typeid": "", "time": ""}
 * 收到时首页显示，点开时打开主界面对应页（未登录则打开登录）
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        JSONObject extras = JSON.parseObject(intent.getStringExtra(JPushInterface.EXTRA_EXTRA));
        // If parsing yields null, an empty object stands in, so the getString calls below return
        // null instead of throwing.
        if (extras == null) extras = new JSONObject();
        String type = extras.getString("type");
        if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            // HomeUI.fragment is static; while it is null the notification is not shown in the
            // app.
            if (HomeUI.fragment != null) {
                HomeUI.fragment.setPushInfo(extras.getString("time"),
                        intent.getStringExtra(JPushInterface.EXTRA_ALERT), type);
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            // A stored password counts as logged in; a null or empty one sends the user to login.
            if (!TextUtils.isEmpty(AppPref.pwd.getValue())) {
                Jump.getInstance().startPushMain(context, type, extras.getString("typeid"));
            } else {
                Jump.getInstance().startPushLogin(context);
            }
        }
    }
}
