/*
 * Presenter behind a project list screen that loads projects, handles results from a code scanner
 * and from the image picker or camera, and drives facility lookup and registration. A scanned code
 * yields a serial number that is sent to a facility-detail request. A known facility opens its
 * detail screen, while an unknown one opens a registration dialog whose result becomes a register
 * request. Images picked or taken while that dialog is open are compressed to JPEG in the public
 * Pictures directory and uploaded, and each returned image URL is added to the dialog's static
 * adapter. onCreate starts location, and registration sends App.lng and App.lat as text.
 */
package com.selvilio.soft.witapp.module.project;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.Toast;

import cn.areasky.common.mvp.BFragment;
import cn.areasky.common.mvp.BMike;
import cn.areasky.common.mvp.BPresenter;
import cn.areasky.common.net.DefaultObserver;
import cn.areasky.common.net.NetAction;

import com.selvilio.soft.witapp.App;
import com.selvilio.soft.witapp.bdmap.LocationManage;
import com.selvilio.soft.witapp.jump.Jump;
import com.selvilio.soft.witapp.net.CommonNet;
import com.selvilio.soft.witapp.net.action.FacilityDetailAction;
import com.selvilio.soft.witapp.net.action.ProjectAction;
import com.selvilio.soft.witapp.net.action.RegisterAction;
import com.selvilio.soft.witapp.net.action.UpFileAction;
import com.selvilio.soft.witapp.net.bean.FacilityDetailBean;
import com.selvilio.soft.witapp.net.bean.ProjectBean;
import com.selvilio.soft.witapp.net.bean.RegisterBean;
import com.selvilio.soft.witapp.net.bean.UpFileBean;
import com.selvilio.soft.witapp.sharedpreference.AppPref;
import com.selvilio.soft.witapp.util.Compressor;
import com.selvilio.soft.witapp.util.MatisseUtil;
import com.selvilio.soft.witapp.view.NetInterceptorBuilder;
import com.selvilio.soft.witapp.widget.RegisterDialog;
import com.orhanobut.logger.Logger;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProjectPresenter extends BPresenter<ProjectPresenter.ProjectMike> {

    /**
     * Request code that routes scanner results in onActivityForResult; the camera and album
     * branches use the MatisseUtil codes instead.
     */
    public final int REQUEST_CODE_SCAN = 1;

    /**
     * View contract: addList gets a non-empty fetched list, and finishRefresh is called on both
     * success and error of getProject.
     */
    interface ProjectMike extends BMike {
        void addList(List<ProjectBean.Project> list);

        void finishRefresh();
    }

    public ProjectPresenter(BFragment fragment) {
        super(fragment);
    }


    /**
     * 扫码及拍照/相册结束后回到这里
     */
    public void onActivityForResult(int requestCode, int resultCode, Intent data) {
        // 扫描二维码/条码回传
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == REQUEST_CODE_SCAN) {

                if (data != null) {

                    byte[] bytes = data.getByteArrayExtra("result");

                    if (null == bytes || bytes.length == 0) {
                        return;
                    }

                    // Built with the platform default charset.
                    String content = new String(bytes);
                    Logger.e(content);

                    // Checked on the raw text, before whitespace is stripped.
                    if (content.indexOf("SN") == -1 || content.indexOf("Time") == -1) {
                        Toast.makeText(mActivity, "二维码有误，请扫码正确二维码。", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    content = replaceBlank(content);
                    String str[] = content.split(":");
                    // Example: "SN:ABC123 Time:1600000000" becomes "SN:ABC123Time:1600000000",
                    // which splits into ["SN","ABC123Time","1600000000"]. The regex limits str[2]
                    // to 1–10 digits, so parseLong cannot overflow, and values above
                    // Integer.MAX_VALUE are rejected.
                    if (str.length < 3 || !str[2].matches("\\d{1,10}") || Long.parseLong(str[2]) > Integer.MAX_VALUE) {
                        Toast.makeText(mActivity, "二维码有误，请扫码正确二维码。", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Removes every "Time" from the middle part, giving "ABC123" in the example.
                    String sn = str[1].replace("Time", "");
                    getFacilityDetail(sn);

                }

                // 相册/拍照回传
            } else if (requestCode == MatisseUtil.CODE_CHECK) {
                // Only the first selected path is used.
                List<String> strings = Matisse.obtainPathResult(data);
                File file = new File(strings.get(0));
                String path = null;
                try {
                    // On IOException path stays null, and the null check below skips the upload.
                    path = new Compressor(mActivity)
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_PICTURES).getAbsolutePath())
                            .compressToFile(file).toString();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (path == null) return;
                File fileCom = new File(path);
                upFile(fileCom);

            } else if (requestCode == MatisseUtil.CODE_TAKE) {
                String path = null;
                try {
                    // The camera branch compresses the file held in MatisseUtil.file rather than
                    // anything read from the Intent.
                    path = new Compressor(mActivity)
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_PICTURES).getAbsolutePath())
                            .compressToFile(MatisseUtil.file).toString();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (path == null) return;
                File fileCom = new File(path);
                upFile(fileCom);

            }
        }
    }

    /**
     * Fetches projects and fills both the shared App.projectList and the view.
     */
    public void getProject() {
        netManager.excute(new ProjectAction().bindObserver(new DefaultObserver() {
            @Override
            public void onSuccessInUi(NetAction action) {
                super.onSuccessInUi(action);

                ProjectBean bean = (ProjectBean) action.getData();
                // Ends the refresh before the data check, so an empty response still stops the
                // indicator.
                mike.finishRefresh();
                if (bean.data != null && bean.data.size() > 0) {
                    // The shared list is replaced only when data is non-empty; an empty or null
                    // list keeps the previous contents and leaves the view unchanged.
                    App.projectList.clear();
                    App.projectList.addAll(bean.data);
                    mike.addList(bean.data);
                }

            }

            @Override
            public void onErrorInUi(NetAction action) {
                super.onErrorInUi(action);
                mike.finishRefresh();
                mActivity.showError(action.message);

            }
        }));
    }

    public void upFile(File file) {
        // Uploads with a progress-bar interceptor; the success handler reads bean.data.imgid.
        netManager.excute(new UpFileAction(file).bindObserver(new DefaultObserver() {

            @Override
            public void onErrorInUi(NetAction action) {
                super.onErrorInUi(action);

                mActivity.showError(action.message);
            }

            @Override
            public void onSuccessInUi(NetAction action) {
                super.onSuccessInUi(action);

                UpFileBean bean = (UpFileBean) action.getData();

                // When no dialog adapter exists, the uploaded image id is not recorded anywhere.
                if (RegisterDialog.adapter != null) {
                    RegisterDialog.adapter.addItem(CommonNet.getBaseUrl() + "img/" + bean.data.imgid);
                }
            }
        }.addInterceptor(NetInterceptorBuilder.buildDefaultProcessbarInterceptor(mActivity)))
        );

    }

    /**
     * Looks up a facility by serial number and chooses between its detail screen and registration.
     */
    public void getFacilityDetail(String sno) {
        netManager.excute(new FacilityDetailAction(sno).bindObserver(new DefaultObserver() {
            @Override
            public void onSuccessInUi(NetAction action) {
                super.onSuccessInUi(action);

                FacilityDetailBean bean = (FacilityDetailBean) action.getData();

                if (bean != null) {
                    Jump.getInstance().startFacilityDetail(mActivity, bean.data.sno);
                } else {
                    // A success with no data is treated like an unregistered facility.
                    showDialog(sno);
                }
            }

            @Override
            public void onErrorInUi(NetAction action) {
                super.onErrorInUi(action);
                FacilityDetailBean bean = (FacilityDetailBean) action.getData();

                // Only error code "10000" with no data opens the registration dialog; any other
                // code, or an error that carries data, shows the message.
                if (bean != null || !"10000".equals(action.code)) {
                    mActivity.showError(action.message);
                } else {
                    showDialog(sno);
                }

            }
        }.addInterceptor(NetInterceptorBuilder.buildDefaultProcessbarInterceptor(mActivity)))
        );
    }

    /**
     * Sends the registration with the current App coordinates; no progress interceptor is attached
     * here.
     */
    public void registerFacility(String sno, String address, String remark, String projectId, String username, String albums) {
        netManager.excute(new RegisterAction(sno, address, remark, projectId, username, App.lng + "", App.lat + "", albums).bindObserver(new DefaultObserver() {
            @Override
            public void onSuccessInUi(NetAction action) {
                super.onSuccessInUi(action);

                RegisterBean bean = (RegisterBean) action.getData();

                if (bean != null) {
                    mActivity.showSuccess("设备注册成功");
                    // After success, opens the settings screen for the serial number returned by
                    // the server.
                    Jump.getInstance().startFacilitySet(mActivity, bean.data.sno);

                }

            }

            @Override
            public void onErrorInUi(NetAction action) {
                super.onErrorInUi(action);
                mActivity.showError(action.message);

            }
        })
        );
    }

    /**
     * The dialog's callback turns image URLs into file names and forwards them with the account
     * name to registerFacility.
     */
    public void showDialog(final String sno) {

        RegisterDialog dialog = new RegisterDialog(mActivity, new RegisterDialog.OnResult() {
            @Override
            public void result(String projectId, String remark, String address, List<String> imgs) {

                String albums = "";
                for (int i = 0; i < imgs.size(); i++) {

                    String[] path = imgs.get(i).split("/");
                    String file = path[path.length - 1];
                    if (i < imgs.size() - 1) {
                        albums = albums + file + ",";
                    } else {
                        albums = albums + file;
                    }
                }
                registerFacility(sno, address, remark, projectId, AppPref.account.getValue(), albums);
            }
        });
        dialog.show();
    }

    /**
     * 去除字符串中的空格、回车、换行和制表符
     */
    public static String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            // The \s* alternative covers spaces and all other whitespace runs, so every blank is
            // removed, not only tabs and line breaks.
            Pattern p = Pattern.compile("\t|\r|\n|\\s*");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
            dest = dest.trim();
        }
        // A null input returns "".
        return dest;
    }

    /**
     * 点击设备跳转
     */
    public void startFacility(ProjectBean.Project project) {
        Jump.getInstance().startFacility(mActivity, project);
    }

    /**
     * Starts location through the LocationManage singleton; it is called once from onCreate.
     */
    private void initLocation() {
        LocationManage.getInstance().startLocation();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after the base setup so location starts when the presenter is created.
        initLocation();
    }

    @Override
    public void onDestory() {
        super.onDestory();
    }
}
