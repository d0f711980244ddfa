/*
 * Presenter for an inspection-submit screen that sends status codes, remarks and uploaded image
 * ids with the device location. Pictures arrive through onActivityForResult, picked from the
 * gallery or taken with the camera. Each is compressed to JPEG in the public Pictures folder and
 * uploaded by upFile, and the returned image URL goes to the view through addImage. clear later
 * reads three image lists back from the view, reduces each URL to its last path segment and posts
 * them as comma-separated id lists. On success it finishes the activity and asks
 * PollingDetailUI.ac to reload; on failure it shows the server message.
 */
package com.selvilio.soft.witapp.module.polling;

import android.app.Activity;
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
import com.selvilio.soft.witapp.net.CommonNet;
import com.selvilio.soft.witapp.net.action.PollingClearAction;
import com.selvilio.soft.witapp.net.action.UpFileAction;
import com.selvilio.soft.witapp.net.bean.UpFileBean;
import com.selvilio.soft.witapp.util.Compressor;
import com.selvilio.soft.witapp.util.MatisseUtil;
import com.selvilio.soft.witapp.view.NetInterceptorBuilder;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class PollingClearPresenter extends BPresenter<PollingClearPresenter.PollingClearMike> {

    /**
     * Each Type field is sent by clear as a status parameter and each Type2 field as the matching
     * secondary-type parameter; all start as "0".
     */
    public String tcqType = "0";
    public String tcqType2 = "0";

    public String sydlType = "0";
    public String sydlType2 = "0";

    public String dlType = "0";
    public String dlType2 = "0";

    public String wdType = "0";
    public String wdType2 = "0";

    public String wxType = "0";
    public String wxType2 = "0";

    public int index = 1;

    public PollingClearPresenter(BActivity mActivity) {
        super(mActivity);
    }

    public void clear() {
        // Joins the last path segment of each URL with commas and no trailing comma:
        // [".../img/12", ".../img/34"] gives "12,34", and an empty list gives an empty string.
        String danger1Ids = "";
        for (int i = 0; i < mike.getImage1().size(); i++) {
            String[] item = mike.getImage1().get(i).split("/");
            if(i < mike.getImage1().size() - 1) danger1Ids += item[item.length-1]+ ",";
            else danger1Ids +=item[item.length-1];
        }

        // Same joining for the second image list.
        String danger2Ids = "";
        for (int i = 0; i < mike.getImage2().size(); i++) {
            String[] item = mike.getImage2().get(i).split("/");
            if(i < mike.getImage2().size() - 1) danger2Ids += item[item.length-1]+ ",";
            else danger2Ids +=item[item.length-1];
        }

        // Same joining for the third image list; clear requires all three lists to be non-null.
        String danger3Ids = "";
        for (int i = 0; i < mike.getImage3().size(); i++) {
            String[] item = mike.getImage3().get(i).split("/");
            if(i < mike.getImage3().size() - 1) danger3Ids += item[item.length-1]+ ",";
            else danger3Ids +=item[item.length-1];
        }


        // App.lng and App.lat are read when clear runs and sent in string form.
        netManager.excute(new PollingClearAction()
                .add("xunjianid", mike.getID())
                .add("sno", mike.getSno())
                .add("longitude", App.lng + "")
                .add("latitude", App.lat + "")
                .add("tcqstatus", tcqType)
                .add("tcqertype", tcqType2)
                .add("sydlfgqstatus", sydlType)
                .add("sydlfgqertype", sydlType2)
                .add("dlfgqstatus", dlType)
                .add("dlfgqertype", dlType2)
                .add("wdfgqstatus", wdType)
                .add("wdfgqertype", wdType2)
                .add("wxfgqstatus", wxType)
                .add("wxfgqertype", wxType2)
                .add("danger1", mike.getRemark1())
                .add("danger2", mike.getRemark2())
                .add("danger3", mike.getRemark3())
                .add("danger1imgids", danger1Ids)
                .add("danger2imgids", danger2Ids)
                .add("danger3imgids", danger3Ids)

                .bindObserver(new DefaultObserver() {
                    @Override
                    public void onSuccessInUi(NetAction action) {
                        super.onSuccessInUi(action);
                        // Shows a short "inspection succeeded" toast.
                        Toast.makeText(mActivity, "巡检成功", Toast.LENGTH_SHORT).show();
                        mActivity.finish();
                        // Runs after this activity is finished and requires PollingDetailUI.ac to
                        // be non-null, or it throws NullPointerException.
                        PollingDetailUI.ac.getPresenter().getPolling(true);
                    }

                    @Override
                    public void onErrorInUi(NetAction action) {
                        super.onErrorInUi(action);
                        // The server's message from the failed action is shown on this activity.
                        mActivity.showError(action.message);
                    }
                }.addInterceptor(NetInterceptorBuilder.buildDefaultProcessbarInterceptor(mActivity))));
    }

    /**
     * Uploads one file with a progress bar; on success the view gets a full image URL whose last
     * segment is the returned imgid, which clear later strips back to the id.
     */
    public void upFile(File file) {
        netManager.excute(new UpFileAction(file)
                .bindObserver(new DefaultObserver() {

                    @Override
                    public void onErrorInUi(NetAction action) {
                        super.onErrorInUi(action);
                        mActivity.showError(action.message);
                    }

                    @Override
                    public void onSuccessInUi(NetAction action) {
                        super.onSuccessInUi(action);
                        UpFileBean upFileBean = (UpFileBean) action.getData();
                        // With imgid 57 the view receives the base URL followed by img/57.
                        mike.addImage(CommonNet.getBaseUrl() + "img/" + upFileBean.data.imgid);
                    }
                }.addInterceptor(NetInterceptorBuilder.buildDefaultProcessbarInterceptor(mActivity)))
        );
    }


    /**
     * Only RESULT_OK is handled, so a cancelled picker or camera does nothing. Gallery results
     * (CODE_CHECK) use the first selected path; camera results (CODE_TAKE) compress
     * MatisseUtil.file.
     */
    public void onActivityForResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == MatisseUtil.CODE_CHECK) {
                List<String> mSelected = Matisse.obtainPathResult(data);
                // Only the first selection is uploaded; an empty result list throws
                // IndexOutOfBoundsException.
                File upFile = new File(mSelected.get(0));
                String outFile = null;
                try {
                    outFile = new Compressor(mActivity)
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                            .compressToFile(upFile)
                            .toString();
                } catch (IOException e) {
                    // On an IOException outFile stays null and the upload below is skipped.
                    e.printStackTrace();
                }
                // 压缩失败时不上传
                if (outFile != null) {
                    upFile(new File(outFile));
                }

            } else if (requestCode == MatisseUtil.CODE_TAKE) {
                String outFile = null;
                try {
                    outFile = new Compressor(mActivity)
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                            .compressToFile(MatisseUtil.file)
                            .toString();
                } catch (IOException e) {
                    // As above, an IOException leaves outFile null so nothing is uploaded.
                    e.printStackTrace();
                }
                if (outFile != null) {
                    upFile(new File(outFile));
                }
            }
        }
    }

    /**
     * getImage1 to getImage3 must return the current image URL lists, and addImage receives each
     * uploaded image's URL; which list it goes into is up to the view.
     */
    public interface PollingClearMike extends BMike {
        String getSno();

        String getID();

        List<String> getImage1();

        List<String> getImage2();

        List<String> getImage3();

        String getRemark1();

        String getRemark2();

        String getRemark3();

        void addImage(String imagePath);
    }
}
