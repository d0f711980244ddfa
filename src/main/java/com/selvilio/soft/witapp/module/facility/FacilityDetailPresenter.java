/*
 * Presenter for one facility's detail screen: it loads the facility by the serial number the view
 * supplies, and it registers the device when the server answers with code 10000. It also lets the
 * user edit the remark, address and photo list. Picked or captured photos are compressed,
 * uploaded, and added as URLs to the open modify dialog. Dialog results are joined into a
 * comma-separated list of image ids and sent to the server. All network calls go through
 * netManager, and their results come back through DefaultObserver callbacks that update the view.
 */
package com.selvilio.soft.witapp.module.facility;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;

import cn.areasky.common.mvp.BActivity;
import cn.areasky.common.mvp.BMike;
import cn.areasky.common.mvp.BPresenter;
import cn.areasky.common.net.DefaultObserver;
import cn.areasky.common.net.NetAction;

import com.selvilio.soft.witapp.App;
import com.selvilio.soft.witapp.jump.Jump;
import com.selvilio.soft.witapp.net.CommonNet;
import com.selvilio.soft.witapp.net.action.FacilityDetailAction;
import com.selvilio.soft.witapp.net.action.RegisterAction;
import com.selvilio.soft.witapp.net.action.UpDevInfoAction;
import com.selvilio.soft.witapp.net.action.UpFileAction;
import com.selvilio.soft.witapp.net.bean.FacilityDetailBean;
import com.selvilio.soft.witapp.net.bean.RegisterBean;
import com.selvilio.soft.witapp.net.bean.UpFileBean;
import com.selvilio.soft.witapp.sharedpreference.AppPref;
import com.selvilio.soft.witapp.util.Compressor;
import com.selvilio.soft.witapp.util.MatisseUtil;
import com.selvilio.soft.witapp.view.NetInterceptorBuilder;
import com.selvilio.soft.witapp.widget.ModifyDialog;
import com.selvilio.soft.witapp.widget.RegisterDialog;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class FacilityDetailPresenter extends BPresenter<FacilityDetailPresenter.FacilityDetailMike> {
    /**
     * Coordinates are kept as strings and stay "0.0" until a detail load succeeds and replaces
     * them with the server's latitude and longitude.
     */
    public String lat = "0.0";
    public String lng = "0.0";
    /**
     * Last facility loaded by getFacilityDetail, null before the first success; showModify and
     * upInfo read it, so they depend on a prior load.
     */
    public FacilityDetailBean.Facility data;

    /**
     * View contract: getSno provides the serial number for both loading and registering, and
     * getData and finishRefresh receive the loaded result.
     */
    interface FacilityDetailMike extends BMike {
        String getSno();

        void finishRefresh();

        void getData(FacilityDetailBean.Facility data);
    }

    public FacilityDetailPresenter(BActivity activity) {
        super(activity);
    }

    /**
     * Loads the detail for the view's serial number under a progress-bar interceptor, caching
     * coordinates and data before passing them to the view.
     */
    public void getFacilityDetail() {
        netManager.excute(new FacilityDetailAction(mike.getSno()).bindObserver(new DefaultObserver() {
            @Override
            public void onSuccessInUi(NetAction action) {
                super.onSuccessInUi(action);
                FacilityDetailBean bean = (FacilityDetailBean) action.getData();
                if (bean != null) {
                    lat = bean.data.latitude;
                    lng = bean.data.longitude;
                    data = bean.data;
                    mike.getData(bean.data);
                    mike.finishRefresh();
                }
            }

            @Override
            public void onErrorInUi(NetAction action) {
                super.onErrorInUi(action);
                mActivity.showError(action.message);
                mike.finishRefresh();
                if ("10000".equals(action.code)) {
                    // 错误码10000时弹出设备注册对话框
                    showDialog(mike.getSno());
                }
            }
        }.addInterceptor(NetInterceptorBuilder.buildDefaultProcessbarInterceptor(mActivity))));
    }

    public void registerFacility(String sno, String address, String remark, String projectId, String account, String img) {
        // Registration sends the app-wide App.lng and App.lat, turned into strings by
        // concatenation, not this presenter's lat and lng fields. On success it opens the facility
        // settings screen for the returned serial number and closes this activity.
        netManager.excute(new RegisterAction(sno, address, remark, projectId, account, App.lng + "", App.lat + "", img).bindObserver(new DefaultObserver() {
            @Override
            public void onSuccessInUi(NetAction action) {
                super.onSuccessInUi(action);
                RegisterBean bean = (RegisterBean) action.getData();
                if (bean != null) {
                    mActivity.showSuccess("设备注册成功");
                    Jump.getInstance().startFacilitySet(mActivity, bean.data.sno);
                    mActivity.finish();
                }
            }

            @Override
            public void onErrorInUi(NetAction action) {
                super.onErrorInUi(action);
                mActivity.showError(action.message);
            }
        }));
    }

    public void upFile(File file) {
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
                // A URL is only recorded when a modify dialog's static adapter exists. It is built
                // as base URL plus "img/" plus the returned id, so id "a1" becomes base +
                // "img/a1".
                if (ModifyDialog.adapter != null) {
                    ModifyDialog.adapter.addItem(CommonNet.getBaseUrl()+"img/"+bean.data.imgid);
                }
            }
        }.addInterceptor(NetInterceptorBuilder.buildDefaultProcessbarInterceptor(mActivity))));
    }

    public void upInfo(String remark, String address, String imgs) {
        // Sends the edit for the cached facility's serial number, so data must already be loaded;
        // on success the detail is fetched again to refresh the view.
        netManager.excute(new UpDevInfoAction(data.sno, address, remark, imgs).bindObserver(new DefaultObserver() {
            @Override
            public void onSuccessInUi(NetAction action) {
                super.onSuccessInUi(action);
                mActivity.showSuccess("修改成功");
                getFacilityDetail();
            }

            @Override
            public void onErrorInUi(NetAction action) {
                super.onErrorInUi(action);
                mActivity.showError(action.message);
            }
        }.addInterceptor(NetInterceptorBuilder.buildDefaultProcessbarInterceptor(mActivity))));
    }

    void showDialog(final String sn) {
        RegisterDialog dialog = new RegisterDialog(mActivity, new RegisterDialog.OnResult() {
            @Override
            public void result(String projectId, String remark, String address, List<String> imgsList) {
                // Keeps only the text after the last slash of each image entry and joins the
                // pieces with commas. This recovers the ids that upFile wrapped in URLs, for
                // example ["p/img/a1", "p/img/b2"] gives "a1,b2", and an empty list gives "".
                String imgs = "";
                for (int i = 0; i < imgsList.size(); i++) {
                    String s[] = imgsList.get(i).split("/");
                    if (i < imgsList.size() - 1) {
                        imgs = imgs + s[s.length - 1] + ",";
                    } else {
                        imgs = imgs + s[s.length - 1];
                    }
                }
                // The logged-in account comes from the stored preference, and sn is the serial
                // number that failed to load.
                registerFacility(sn, address, remark, projectId, AppPref.account.getValue(), imgs);
            }
        });
        dialog.show();
    }

    public void showModify() {
        ModifyDialog dialog = new ModifyDialog(mActivity, data, new ModifyDialog.OnResult() {
            @Override
            public void result(String remark, String address, List<String> imgsList) {
                // Same id extraction and joining as in showDialog, with the result passed to
                // upInfo instead of registration.
                String imgs = "";
                for (int i = 0; i < imgsList.size(); i++) {
                    String s[] = imgsList.get(i).split("/");
                    if (i < imgsList.size() - 1) {
                        imgs = imgs + s[s.length - 1] + ",";
                    } else {
                        imgs = imgs + s[s.length - 1];
                    }
                }
                upInfo(remark, address, imgs);
            }
        });
        dialog.show();
    }

    /**
     * Ignores any result other than RESULT_OK, then handles a gallery pick or a camera capture,
     * each compressed to JPEG in the public Pictures directory before upload.
     */
    public void onActivityForResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == mActivity.RESULT_OK) {
            if (requestCode == MatisseUtil.CODE_CHECK) {
                // Only the first selected path is used, so the pick result must hold at least one
                // path.
                List<String> paths = Matisse.obtainPathResult(data);
                File file = new File(paths.get(0));
                String destPath = null;
                try {
                    destPath = new Compressor(mActivity).setCompressFormat(Bitmap.CompressFormat.JPEG).setDestinationDirectoryPath(
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                    ).compressToFile(file).toString();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // If compression throws, the path stays null and nothing is uploaded.
                if (destPath == null) return;
                File compressed = new File(destPath);
                upFile(compressed);

            } else if (requestCode == MatisseUtil.CODE_TAKE) {
                // A camera capture is read from the shared MatisseUtil.file, which must point at
                // the photo just taken.
                String takePath = null;
                try {
                    takePath = new Compressor(mActivity).setCompressFormat(Bitmap.CompressFormat.JPEG).setDestinationDirectoryPath(
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                    ).compressToFile(MatisseUtil.file).toString();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // A failed compression leaves takePath null, so the upload is skipped.
                if (takePath == null) return;
                File compressed = new File(takePath);
                upFile(compressed);
            }
        }
    }
}
