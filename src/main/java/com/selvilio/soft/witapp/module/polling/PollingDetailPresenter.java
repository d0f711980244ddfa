/*
 * Presenter for the inspection detail screen. It pages the list of inspection items, submits an
 * inspection with the device's coordinates, and handles results from the QR scanner, the image
 * picker and the camera. getPolling keeps a cursor, currcdid, that holds the id of the last item
 * received, so each call after a refresh fetches the following page. A valid scan opens the
 * clearing screen for the scanned serial. Picked or captured photos are compressed to JPEG and
 * uploaded, and the image URL goes to ClearDialog's static adapter when it is set.
 */
package com.selvilio.soft.witapp.module.polling;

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
import com.selvilio.soft.witapp.net.action.GetPollingDevAction;
import com.selvilio.soft.witapp.net.action.UpFileAction;
import com.selvilio.soft.witapp.net.action.UpPollingAction;
import com.selvilio.soft.witapp.net.bean.PollingBean;
import com.selvilio.soft.witapp.net.bean.PollingDevBean;
import com.selvilio.soft.witapp.net.bean.UpFileBean;
import com.selvilio.soft.witapp.util.Compressor;
import com.selvilio.soft.witapp.util.MatisseUtil;
import com.selvilio.soft.witapp.view.NetInterceptorBuilder;
import com.selvilio.soft.witapp.widget.ClearDialog;
import com.orhanobut.logger.Logger;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PollingDetailPresenter extends BPresenter<PollingDetailPresenter.PollingDetailMike> {
    /**
     * Compared with requestCode in onActivityForResult to tell a scanner result apart from the
     * picker and camera codes in MatisseUtil.
     */
    public final int REQUEST_CODE_SCAN = 1;

    public PollingDetailPresenter(BActivity activity) {
        super(activity);
    }

    /**
     * Paging cursor: empty means start from the first page; otherwise it holds the id of the last
     * item received.
     */
    public String currcdid="";

    //获取巡查项目
    public void getPolling(final boolean isRefresh) {
        // A refresh clears the cursor so the request starts over from the first page.
        if (isRefresh) {
            currcdid = "";
        }
        netManager.excute(new GetPollingDevAction(mike.getData().id,currcdid)
                .bindObserver(new DefaultObserver() {
                    @Override
                    public void onSuccessInUi(NetAction action) {
                        super.onSuccessInUi(action);
                        mike.finishRefresh();
                        PollingDevBean bean = (PollingDevBean) action.getData();
                        // An empty or null page leaves both the cursor and the list unchanged when
                        // paging on. On a refresh, an empty list is still passed with isRefresh
                        // true.
                        if(bean.data!=null && bean.data.size()>0){
                            currcdid = bean.data.get(bean.data.size()-1).id;
                            mike.addList(bean.data, isRefresh);
                        } else if (isRefresh) {
                            mike.addList(new ArrayList<PollingDevBean.PollingDev>(), true);
                        }
                    }

                    @Override
                    public void onErrorInUi(NetAction action) {
                        super.onErrorInUi(action);
                        // finishRefresh is called on error as well as on success, so the view's
                        // refresh state ends either way.
                        mike.finishRefresh();
                        mActivity.showError(action.message);
                    }
                }));
    }

    //提交巡检
    public void upPolling(String sno, String remark,
                          String imgIds) {
        // Coordinates are sent as strings built from App.lng and App.lat. On success the list is
        // reloaded from the first page.
        netManager.excute(new UpPollingAction(mike.getData().id, sno, remark,
                App.lng + "", App.lat + "", imgIds)
                .bindObserver(new DefaultObserver() {
                    @Override
                    public void onSuccessInUi(NetAction action) {
                        super.onSuccessInUi(action);
                        getPolling(true);
                    }

                    @Override
                    public void onErrorInUi(NetAction action) {
                        super.onErrorInUi(action);
                        mActivity.showError(action.message);
                    }
                }.addInterceptor(NetInterceptorBuilder.buildDefaultProcessbarInterceptor(mActivity))));
    }

    //img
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
                // ClearDialog.adapter is static. When it is null the upload has still happened,
                // but its URL is discarded.
                if (ClearDialog.adapter != null) {
                    ClearDialog.adapter.addItem(CommonNet.getBaseUrl() + "img/" + bean.data.imgid);
                }
            }
        }.addInterceptor(NetInterceptorBuilder.buildDefaultProcessbarInterceptor(mActivity))));
    }


    public void onActivityForResult(int requestCode, int resultCode, Intent data) {

        // Cancelled or failed results are ignored for every request code.
        if (resultCode == mActivity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_SCAN) {
                if (null != data) {
                    byte[] result = data.getByteArrayExtra("result");
                    if (result == null || result.length == 0) {
                        return;
                    }
                    // 将字节数组转换为字符串
                    String content = new String(result);
                    Logger.e(content);
                    // Both markers must appear before any parsing; otherwise a toast asks for a
                    // correct code.
                    if (content.indexOf("SN") == -1 || content.indexOf("Time")==-1) {
                        Toast.makeText(mActivity, "二维码有误，请扫码正确二维码。", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // For example, "SN:AB12\nTime:12345" becomes "SN:AB12Time:12345", which splits
                    // into "SN", "AB12Time" and "12345".
                    String trimmed = replaceBlank(content);
                    String[] parts = trimmed.split(":");
                    // The checks run in order: the length check guards parts[2], and the digit
                    // regex guards parseLong. At most 10 digits always fits in a long, and the
                    // value must also be at most Integer.MAX_VALUE.
                    if (parts.length < 3 || !parts[2].matches("\\d{1,10}") || Long.parseLong(parts[2]) > Integer.MAX_VALUE) {
                        Toast.makeText(mActivity, "二维码有误，请扫码正确二维码。", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Removing "Time" from the middle part leaves the serial, "AB12" in the
                    // example above.
                    String sn = parts[1].replace("Time", "");
                    Jump.getInstance().startPollingClear(mActivity,mike.getData().id, sn);

                }
            } else if (requestCode == MatisseUtil.CODE_CHECK) {
                List<String> list = Matisse.obtainPathResult(data);
                // Only the first picked path is used. The compressed JPEG is written to the public
                // Pictures directory, and if compression throws, fileName stays null and nothing
                // is uploaded.
                File file = new File(list.get(0));
                String fileName = null;
                try {
                    fileName = new Compressor(mActivity)
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_PICTURES).getAbsolutePath())
                            .compressToFile(file).toString();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (fileName != null)
                upFile(new File(fileName));
            } else if (requestCode == MatisseUtil.CODE_TAKE) {
                String fileName = null;
                try {
                    // The camera result carries no path, so the photo is read from the file held
                    // in MatisseUtil.file.
                    fileName = new Compressor(mActivity)
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_PICTURES).getAbsolutePath())
                            .compressToFile(MatisseUtil.file).toString();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (fileName != null)
                upFile(new File(fileName));
            }
        }




    }
    /**
     * \s* matches any run of whitespace, so every whitespace character is removed, not only tabs
     * and line breaks; "SN: A 1" becomes "SN:A1". Null input gives an empty string.
     */
    public static String replaceBlank(String src) {
        String dest = "";
        if (src != null) {
            Pattern pattern = Pattern.compile("\t|\r|\n|\\s*");
            Matcher matcher = pattern.matcher(src);
            dest = matcher.replaceAll("");
            dest = dest.trim();
        }
        return dest;
    }

    /**
     * View contract: getData supplies the record whose id keys every request, addList receives
     * each page along with the refresh flag, and finishRefresh ends the refresh state after each
     * list request.
     */
    public interface PollingDetailMike extends BMike {
        PollingBean.Poolling getData();

        void addList(List<PollingDevBean.PollingDev> devs, boolean isRefresh);

        void finishRefresh();
    }
}
