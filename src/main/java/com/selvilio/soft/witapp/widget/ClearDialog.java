/*
 * Shows a remark dialog with an optional photo grid. When OK is pressed it hands the trimmed
 * remark and the adapter's image list to the caller's OnResult. The constructor does all the
 * wiring: it sets the title and hint from type and decides grid visibility from the stored
 * usertype. It then attaches an ImageAdapter in a three-column grid and installs the Cancel and OK
 * handlers.
 */
package com.selvilio.soft.witapp.widget;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.areasky.common.mvp.BActivity;

import com.selvilio.soft.witapp.R;
import com.selvilio.soft.witapp.module.main.ImageAdapter;
import com.selvilio.soft.witapp.sharedpreference.AppPref;
import com.selvilio.soft.witapp.util.MatisseUtil;
import com.selvilio.soft.witapp.view.BDialog;

import java.util.List;

public class ClearDialog extends BDialog {
    BActivity activity;
    EditText et_remark;
    /**
     * Static and reassigned by every constructor call, so code outside the dialog reaching this
     * field sees only the newest ClearDialog's adapter.
     */
    public static ImageAdapter adapter;
    RecyclerView lv_img;
    TextView tv_title;

    public ClearDialog(@NonNull BActivity activity, int type, OnResult onResult) {
        super(activity, R.layout.layout_clear);
        this.activity = activity;
        setPaddingHorizontal(40);
        et_remark = findViewById(R.id.et_remark);
        lv_img = findViewById(R.id.lv_img);
        tv_title = findViewById(R.id.tv_title);
        // The grid is shown only when usertype equals "0"; any other value, including null, hides
        // it, though the adapter is still attached and its list is still returned on OK.
        if("0".equals(AppPref.usertype.getValue())){
            lv_img.setVisibility(View.VISIBLE);
        }else{
            lv_img.setVisibility(View.GONE);
        }
        // Only type 1 and type 2 set a title and hint; any other value leaves whatever the layout
        // defines.
        if (type == 1) {
            tv_title.setText("消除");
            et_remark.setHint("请输入消除备注");
        } else if (type == 2) {
            tv_title.setText("巡检");
            et_remark.setHint("请输入巡检备注");
        }
        lv_img.setLayoutManager(new GridLayoutManager(activity, 3));
        adapter = new ImageAdapter(activity);
        lv_img.setAdapter(adapter);
        adapter.setOnItemClickListener(new ImageAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Only a tap at or past the end of the image list starts the camera; with two
                // images, positions 0 and 1 do nothing and position 2 calls takePicture.
                if (position >= adapter.getList().size()) {
                    MatisseUtil.takePicture(activity);
                }
            }

            @Override
            public void onLongClick(int position) {

            }
        });
        findViewById(R.id.btn_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String remark = et_remark.getText().toString().trim();
                // Blank or whitespace-only input trims to empty and is refused, leaving the dialog
                // open; the image list may be empty and is not checked.
                if (TextUtils.isEmpty(remark)) {
                    activity.showError("请输入巡检备注");
                    return;
                }
                onResult.result(remark,adapter.getList());
                dismiss();
            }
        });
    }

    public interface OnResult {
        void result(String remark,List<String> imgs);
    }

}
