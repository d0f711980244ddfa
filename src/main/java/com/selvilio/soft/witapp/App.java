/*
 * Sets up process-wide state when the app starts: a static handle to the Application, preference
 * storage, logging, and the shared location and project list that other screens fill and read.
 * Each activity is handed to TopActivityManager when it is created and again when it is resumed,
 * so that manager always holds the activity most recently brought to the front.
 */
package com.selvilio.soft.witapp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import cn.areasky.common.sharedpreferences.PrefInstance;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.selvilio.soft.witapp.net.bean.ProjectBean;
import com.solvetec.topmessage.util.TopActivityManager;

import java.util.ArrayList;
import java.util.List;

public class App extends Application {

    /**
     * Assigned in onCreate, before any activity runs; LocationManage reaches the system location
     * service through it.
     */
    public static App instance;
    /** 当前位置（LocationManage），注册和消除时上传 */
    public static double lat;
    public static double lng;
    /** 用户的项目，项目列表加载，注册设备时选择 */
    public static List<ProjectBean.Project> projectList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        PrefInstance.init(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                TopActivityManager.getInstance().setCurrentActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Set again on resume so that going back to an earlier activity makes it current
                // once more; tracking creation alone would leave the last created activity in
                // place.
                TopActivityManager.getInstance().setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
