/*
 * Central navigation helper: a lazily created singleton whose methods each build an Intent for one
 * target screen, attach the extras that screen reads under JumpKey names, and start it from the
 * caller. Most methods pass one bean, serial number or list straight through. A few first close
 * screens that are already open, so the main or device-detail screen does not stack on an older
 * copy. The two methods taking a plain Context serve launches that do not start from an activity.
 */
package com.selvilio.soft.witapp.jump;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.areasky.common.mvp.BActivity;
import cn.areasky.common.utils.AppManager;

import com.selvilio.soft.witapp.module.alarm.AlarmClearUI;
import com.selvilio.soft.witapp.module.alarm.AlarmDetailUI;
import com.selvilio.soft.witapp.module.facility.BIgImageUI;
import com.selvilio.soft.witapp.module.facility.FacilityDetailUI;
import com.selvilio.soft.witapp.module.facility.FacilityStatisticsDetailUI;
import com.selvilio.soft.witapp.module.facility.FacilityUI;
import com.selvilio.soft.witapp.module.facility.FaclitySetUI;
import com.selvilio.soft.witapp.module.login.LoginUI;
import com.selvilio.soft.witapp.module.main.MainUI;
import com.selvilio.soft.witapp.module.my.UserCenterUI;
import com.selvilio.soft.witapp.module.polling.PollingClearUI;
import com.selvilio.soft.witapp.module.polling.PollingDetailUI;
import com.selvilio.soft.witapp.module.project.ProjectDetailUI;
import com.selvilio.soft.witapp.module.project.ProjectFileUI;
import com.selvilio.soft.witapp.net.bean.AlarmBean;
import com.selvilio.soft.witapp.net.bean.PollingBean;
import com.selvilio.soft.witapp.net.bean.ProjectBean;
import com.selvilio.soft.witapp.net.bean.ProjectFileBean;
import com.google.zxing.activity.CaptureActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 页面跳转
 */
public class Jump {
    /**
     * Holds the single shared instance; the private constructor sets it, not getInstance.
     */
    private static Jump instance;
    private Jump(){
        instance = this;
    }
    /**
     * Synchronized so that two threads calling at once cannot both see null and build two objects;
     * the new object stores itself through its constructor, so the result of new is not assigned
     * here.
     */
    public synchronized static Jump getInstance(){
        if (instance == null)
            new Jump();
        return instance;
    }

    /********************************** 首页模块 *******************************************/
    /** 跳转主页面 */
    public void startMainToTop(BActivity activity){
        // Every activity AppManager tracks is finished first, and the caller is finished after the
        // start, so going back from MainUI does not return to the screens that led here.
        AppManager.finishAllActivity();
        Intent intent = new Intent(activity, MainUI.class);
        activity.startActivity(intent);
        activity.finish();
    }
    /** 跳转我的设置界面 */
    public void startUserCenter(BActivity activity){
         activity.startActivity(new Intent(activity,UserCenterUI.class));
    }
    /** 跳转登陆 */
    public void startLogin(BActivity activity){
        Intent intent = new Intent(activity, LoginUI.class);
        activity.startActivity(intent);
    }

    /** 跳转登陆 */
    public void startPushLogin(Context context){
        Intent intent = new Intent(context, LoginUI.class);
        context.startActivity(intent);
    }

    /**
     * Unlike startMainToTop, only the caller is closed; other activities below it stay on the
     * stack.
     */
    public void startMain(BActivity activity){
        activity.startActivity(new Intent(activity,MainUI.class));
        activity.finish();
    }
    /** 跳转主页面 */
    public void startPushMain(Context context,String type,String typeId){
        // A MainUI already published through its static ac field is closed first, so the new
        // launch carrying the push type and id does not sit above an older main screen.
        if (MainUI.ac != null){
            MainUI.ac.finish();
        }

        Intent intent = new Intent(context, MainUI.class);
        // Android requires this flag when an activity is started from a Context that is not an
        // Activity, such as a service or receiver.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Both values travel under JumpKey names; a null type or typeId is stored as a null extra
        // rather than left out.
        intent.putExtra(JumpKey.start_type,type);
        intent.putExtra(JumpKey.start_type_id,typeId);
        context.startActivity(intent);

    }

    /********************************** 公共模块 *******************************************/
    public void startScanForResult(BActivity activity,int requestCode){
        // The scan result returns through the caller's onActivityResult with this same
        // requestCode, which lets the caller tell it apart from other results.
        Intent intent = new Intent(activity, CaptureActivity.class);
        activity.startActivityForResult(intent,requestCode);
    }

    /********************************** 设备模块 *******************************************/

    /** 设备列表 */
    public void startFacility(BActivity activity, ProjectBean.Project project){
        Intent intent = new Intent(activity, FacilityUI.class);
        // The putExtra overload chosen here requires ProjectBean.Project to be Serializable or
        // Parcelable.
        intent.putExtra(JumpKey.project_data,project);
        activity.startActivity(intent);
    }

    public void startFacilityDetail(BActivity activity, String sno){
        // Only one device-detail screen is kept: an open one reachable through FacilityDetailUI.ac
        // is finished before the screen for the new sno starts, so one detail page can open
        // another without stacking.
        if(FacilityDetailUI.ac!=null){
            FacilityDetailUI.ac.finish();
        }
        Intent intent = new Intent(activity, FacilityDetailUI.class);
        intent.putExtra(JumpKey.sno,sno);
        activity.startActivity(intent);
    }
    public void startFacilityStaticsticDetail(BActivity activity, String sno){
        Intent intent = new Intent(activity, FacilityStatisticsDetailUI.class);
        intent.putExtra(JumpKey.sno,sno);
        activity.startActivity(intent);
    }
    public void startFacilitySet(BActivity activity, String sno){
        Intent intent = new Intent(activity, FaclitySetUI.class);
        intent.putExtra(JumpKey.sno,sno);
        activity.startActivity(intent);
    }
    public void startBigImage(BActivity activity,int position,ArrayList urls){
        Intent intent = new Intent(activity, BIgImageUI.class);
        intent.putExtra(JumpKey.img_position,position);
        intent.putStringArrayListExtra(JumpKey.img,urls);
        activity.startActivity(intent);
    }

    /********************************** 项目模块 *******************************************/

    /**
     *
     * @param activity
     * @param phone 电话
     */
    public void callPhone(BActivity activity, String phone) {
        // Use the Intent.ACTION_DIAL action to open the dialer with the number
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // For example, phone 12345 yields the URI tel:12345; ACTION_DIAL only fills in the dialer
        // and does not place the call, so no call permission is needed.
        intent.setData(Uri.parse("tel:" +phone));
        activity.startActivity(intent);
    }

    public void startProjectDetail(BActivity activity, ProjectBean.Project project) {
        Intent intent = new Intent(activity, ProjectDetailUI.class);
        intent.putExtra(JumpKey.project_data,project);
        activity.startActivity(intent);
    }

    public void startProjectFile(BActivity activity, List<ProjectFileBean.ProjectFile> projectFiles) {
        Intent intent = new Intent(activity, ProjectFileUI.class);
        // The cast selects the Serializable overload of putExtra. It works only when the passed
        // List implementation is itself Serializable, as ArrayList is; otherwise it throws
        // ClassCastException.
        intent.putExtra(JumpKey.project_file, (Serializable) projectFiles);
        activity.startActivity(intent);
    }


    /********************************** 提醒模块 *******************************************/

    /** 告警详情 */
    public void startAlarmDetail(BActivity activity, AlarmBean.GetAlarm alarm) {
        Intent intent = new Intent(activity, AlarmDetailUI.class);
        // The detail screen and the clear screen both receive the whole alarm bean under the same
        // alarm_data key.
        intent.putExtra(JumpKey.alarm_data,alarm);
        activity.startActivity(intent);
    }
    /** 巡检详情 */
    public void startPollingDetail(BActivity activity, PollingBean.Poolling polling) {
        Intent intent = new Intent(activity, PollingDetailUI.class);
        intent.putExtra(JumpKey.polling_data,polling);
        activity.startActivity(intent);
    }
    /** 排除告警 */
    public void startAlarmClear(BActivity activity, AlarmBean.GetAlarm alarm) {
        Intent intent = new Intent(activity, AlarmClearUI.class);
        intent.putExtra(JumpKey.alarm_data,alarm);
        activity.startActivity(intent);
    }
    /** 排除巡检 */
    public void startPollingClear(BActivity activity, String id,String sno) {
        // Unlike the alarm variant, clearing a polling record passes only its id and device serial
        // number, not the bean.
        Intent intent = new Intent(activity, PollingClearUI.class);
        intent.putExtra(JumpKey.id,id);
        intent.putExtra(JumpKey.sno,sno);
        activity.startActivity(intent);
    }


}
