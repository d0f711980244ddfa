/*
 * Lets the user get one image from the camera or the gallery after choosing in a PhotoDialog. The
 * camera choice writes into the shared static file and reports back with CODE_TAKE, the gallery
 * choice opens a Matisse picker and reports back with CODE_CHECK. The caller tells the outcomes
 * apart by these request codes in its activity result handling.
 */
package com.selvilio.soft.witapp.util;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import cn.areasky.common.mvp.BActivity;

import com.selvilio.soft.witapp.widget.PhotoDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.Date;

public class MatisseUtil {

    /**
     * Request codes the caller matches in its result handling; they must stay distinct.
     */
    public static int CODE_TAKE = 17;
    public static int CODE_CHECK = 18;
    /**
     * Must match the authority of the app's FileProvider, or getUriForFile throws.
     */
    public static final String AUTHORITY = "com.selvilio.soft.witapp.fileprovider";

    /**
     * Evaluated once at class load, so every capture in the same process targets the same file
     * name.
     */
    public static String PHOTONAME = "wit" + new Date().getTime() + ".jpg";
    public static File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), PHOTONAME);

    public static void takePicture(final BActivity activity){
        new PhotoDialog(activity, new PhotoDialog.OnResultLisener() {
            @Override
            public void result(boolean take) {
                // take is true for the camera choice and false for the gallery choice.
                if (take){
                    Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        i.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, AUTHORITY, file));
                        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        i.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    } else {
                        i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                    }
                    activity.startActivityForResult(i, CODE_TAKE);
                }else{
                    // The picker allows a single image, so the result holds at most one selection.
                    Matisse.from(activity)
                            .choose(MimeType.ofImage())
                            .capture(false) // 不使用相机
                            .captureStrategy(new CaptureStrategy(true, AUTHORITY)) // 通过FileProvider 创建一个content类型的Uri
                            .countable(true)
                            .maxSelectable(1)
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)  //竖屏
                            .thumbnailScale(0.85f)  //选择缩略图大小
                            .imageEngine(new GlideEngine()) // 自定义图片加载引擎,在这里是GlideEngine
                            .forResult(CODE_CHECK);
                }
            }
        }).show();
    }
}
