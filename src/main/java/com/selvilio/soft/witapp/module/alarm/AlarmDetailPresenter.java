/*
 * Drives an alarm detail screen through the mike view interface, whose getData supplies the
 * alarm's id and sno for every request. Network calls run through netManager with a progress-bar
 * interceptor and return results to mike on the UI thread. Clearing starts in clearType, which
 * either launches a scanner or shows a ClearDialog. A scan result comes back through
 * onActivityForResult, is checked against the alarm's sno, and then opens the clear screen. Picked
 * or captured images are compressed to JPEG and uploaded, and the image URL is appended to
 * ClearDialog's static adapter.
 */
package com.selvilio.soft.witapp.module.alarm;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.Toast;

import cn.areasky.common.mvp.BActivity;
import cn.areasky.common.mvp.BMike;
import cn.areasky.common.mvp.BPresenter;
import cn.areasky.common.net.DefaultObserver;
import cn.areasky.common.net.NetAction;

import com.selvilio.soft.witapp.App;
import com.selvilio.soft.witapp.jump.Jump;
import com.selvilio.soft.witapp.net.CommonNet;
import com.selvilio.soft.witapp.net.action.AlarmClearInfoAction;
import com.selvilio.soft.witapp.net.action.AlarmInfoAction;
import com.selvilio.soft.witapp.net.action.ClearProjectAction;
import com.selvilio.soft.witapp.net.action.ClearUserAction;
import com.selvilio.soft.witapp.net.action.UpFileAction;
import com.selvilio.soft.witapp.net.bean.AlarmBean;
import com.selvilio.soft.witapp.net.bean.AlarmClearInfoBean;
import com.selvilio.soft.witapp.net.bean.AlarmInfoBean;
import com.selvilio.soft.witapp.net.bean.UpFileBean;
import com.selvilio.soft.witapp.sharedpreference.AppPref;
import com.selvilio.soft.witapp.util.Compressor;
import com.selvilio.soft.witapp.util.MatisseUtil;
import com.selvilio.soft.witapp.view.NetInterceptorBuilder;
import com.selvilio.soft.witapp.widget.ClearDialog;
import com.orhanobut.logger.Logger;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AlarmDetailPresenter extends BPresenter<AlarmDetailPresenter.AlarmDetailMike> {
    public AlarmDetailPresenter(BActivity mActivity) {
        super(mActivity);
    }

    public void getAlarmInfo(){
        // Only forwards the response when bean.data is set. Errors fall through to the default
        // observer handling because onErrorInUi is not overridden here.
        netManager.excute(new AlarmInfoAction(mike.getData().id).bindObserver(new DefaultObserver(){
            @Override
            public void onSuccessInUi(NetAction action) {
                super.onSuccessInUi(action);
                AlarmInfoBean bean= (AlarmInfoBean) action.getData();
                if(bean.data!=null)
                mike.getAlarmData(bean.data);
            }
        }.addInterceptor(NetInterceptorBuilder.buildDefaultProcessbarInterceptor(mActivity))));
    }

    public void getClearInfo(){
        netManager.excute(new AlarmClearInfoAction(mike.getData().id).bindObserver(new DefaultObserver(){
            @Override
            public void onSuccessInUi(NetAction action) {
                super.onSuccessInUi(action);
                AlarmClearInfoBean bean= (AlarmClearInfoBean) action.getData();
                // Forwards only when both the bean and its data exist. Failures show the server
                // message through showError.
                if(bean!=null&&bean.data!=null)
                    mike.getClearData(bean.data);
            }

            @Override
            public void onErrorInUi(NetAction action) {
                super.onErrorInUi(action);
                mActivity.showError(action.message);
            }
        }.addInterceptor(NetInterceptorBuilder.buildDefaultProcessbarInterceptor(mActivity))));
    }

    /**
     * Request code 1 tags the scanner launch, so onActivityForResult can tell scan results apart
     * from the image picker codes.
     */
    public final int REQUEST_CODE_SCAN = 0x01;
    public void clearType(){
        String usertype = AppPref.usertype.getValue();
        // Only usertype "0" uses the scanner. Any other value, including null (which "0".equals
        // tolerates), falls through to the manual dialog.
        if("0".equals(usertype)){
            Jump.getInstance().startScanForResult(mActivity, REQUEST_CODE_SCAN);
        }else{
            //展示手动输入方式
            ClearDialog dialog = new ClearDialog(mActivity, 1, new ClearDialog.OnResult() {
                @Override
                public void result(String userId, List<String> destPaths) {
                    clearUser(userId);
                }
            });
            dialog.show();
        }
    }

    public void clearProject(String userId, String remark){
        // Sends the current App.lng and App.lat converted to strings along with the remark. On
        // success it reports operate 0 to mike.
        netManager.excute(new ClearProjectAction(mike.getData().id, mike.getData().sno, userId
        ,App.lng+"",App.lat+"", remark).bindObserver(new DefaultObserver(){
            @Override
            public void onSuccessInUi(NetAction action) {
                super.onSuccessInUi(action);
                mike.clearResult(0);
            }

            @Override
            public void onErrorInUi(NetAction action) {
                super.onErrorInUi(action);
                mActivity.showError(action.message);
            }
        }.addInterceptor(NetInterceptorBuilder.buildDefaultProcessbarInterceptor(mActivity))));
    }

    public void clearUser(String userId){
        // Sends no location or remark. On success it reports operate 1 to mike, which lets
        // clearResult tell this path from clearProject.
        netManager.excute(new ClearUserAction(mike.getData().id, mike.getData().sno, userId
        ).bindObserver(new DefaultObserver(){
            @Override
            public void onSuccessInUi(NetAction action) {
                super.onSuccessInUi(action);
                mike.clearResult(1);
            }

            @Override
            public void onErrorInUi(NetAction action) {
                super.onErrorInUi(action);
                mActivity.showError(action.message);
            }
        }.addInterceptor(NetInterceptorBuilder.buildDefaultProcessbarInterceptor(mActivity))));
    }

    public void upFile(File file){
        netManager.excute(new UpFileAction(file).bindObserver(new DefaultObserver(){
            @Override
            public void onErrorInUi(NetAction action) {
                super.onErrorInUi(action);
                mActivity.showError(action.message);
            }

            @Override
            public void onSuccessInUi(NetAction action) {
                super.onSuccessInUi(action);
                UpFileBean bean= (UpFileBean) action.getData();
                // Builds the image URL as base URL + "img/" + imgid; for example, imgid 42 gives
                // <base>img/42. Nothing is added if no ClearDialog adapter exists.
                if(ClearDialog.adapter!=null)
                ClearDialog.adapter.addItem(CommonNet.getBaseUrl()+"img/"+bean.data.imgid);
            }
        }.addInterceptor(NetInterceptorBuilder.buildDefaultProcessbarInterceptor(mActivity))));
    }

    public void onActivityForResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK, such as a cancelled scan, are ignored for every request
        // code.
        if (resultCode == mActivity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_SCAN) {
                if (data != null) {
                    //返回扫描结果
                    byte[] bytes = data.getByteArrayExtra("result");
                    if (bytes == null || bytes.length == 0) {
                        return;
                    }
                    String result = new String(bytes);
                    Logger.e(result);
                    // Text lacking either the "SN" or the "Time" marker is rejected before
                    // parsing.
                    if (result.indexOf("SN") == -1 || result.indexOf("Time") == -1) {
                        Toast.makeText(mActivity, "二维码有误，请扫码正确二维码。", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    //去掉空格
                    String resultTmp = replaceBlank(result);

                    // Example trace: "SN:AB12Time:12345" splits into ["SN", "AB12Time", "12345"].
                    // arr[2] must be 1 to 10 digits and no larger than Integer.MAX_VALUE. The
                    // regex runs first, so parseLong never sees non-digits, and 10 digits always
                    // fit in a long.
                    String[] arr = resultTmp.split(":");
                    if (arr.length < 3 || !arr[2].matches("\\d{1,10}") || Long.parseLong(arr[2]) > Integer.MAX_VALUE) {
                        Toast.makeText(mActivity, "二维码有误，请扫码正确二维码。", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String mResult = arr[1];

                    // Removes every "Time" occurrence from the middle segment, so "AB12Time"
                    // becomes "AB12".
                    String SnNo = mResult.replace("Time", "");

                    // Only a serial equal to the shown alarm's sno opens the clear screen, and
                    // that screen is passed this same alarm.
                    if (SnNo.equals(mike.getData().sno)) {
                        Jump.getInstance().startAlarmClear(mActivity,mike.getData());
                    } else {
                        Toast.makeText(mActivity, "设备编号不匹配", Toast.LENGTH_SHORT).show();
                    }
                }
            }else if(requestCode==MatisseUtil.CODE_CHECK){
                // Only the first selected path is used.
                List<String> imgs = Matisse.obtainPathResult(data);
                File file = new File(imgs.get(0));
                // 压缩图片
                Compressor compressor = new Compressor(mActivity);
                String destPath = null;
                try {
                    // Writes the JPEG into the public Pictures directory. On IOException destPath
                    // stays null and the upload is skipped.
                    destPath = compressor.setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()).compressToFile(file).toString();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (destPath != null)
                upFile(new File(destPath));
            }else if(requestCode==MatisseUtil.CODE_TAKE){
                // 压缩图片
                Compressor compressor = new Compressor(mActivity);
                String destPath = null;
                try {
                    destPath = compressor.setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()).compressToFile(MatisseUtil.file).toString();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (destPath != null)
                upFile(new File(destPath));
            }
        }
    }

    /**
     * 去除空白字符（空格、制表符、换行）
     */
    public static String replaceBlank(String str) {
        // Null input returns the empty string.
        String dest = "";
        if (str != null) {
            // The alternation removes all whitespace, including whitespace inside the text, so "SN
            // : AB 12" becomes "SN:AB12". The \s* branch also matches empty spans, which
            // replaceAll replaces with nothing.
            Pattern p = Pattern.compile("\t|\r|\n|\\s*");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
            dest = dest.trim();
        }
        return dest;
    }

    /**
     * Contract the screen implements. clearResult receives 0 after a project clear and 1 after a
     * user clear.
     */
    interface AlarmDetailMike extends BMike{
        public AlarmBean.GetAlarm getData();
        public void getAlarmData(AlarmInfoBean.AlarmInfo data);
        public void getClearData(AlarmClearInfoBean.AlarmClearInfo data);
        public void clearResult(int operate);
    }
}
