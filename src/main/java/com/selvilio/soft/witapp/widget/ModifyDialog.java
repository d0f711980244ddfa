/*
 * Edits a facility's remark and installation location, along with a three-column grid of image
 * entries. It prefills these from an optional facility and opens picture capture when a grid
 * position at or past the end of the adapter's list is tapped. On confirm it checks both trimmed
 * texts, passes them with the adapter's list to the caller's callback, then closes.
 */
package com.selvilio.soft.witapp.widget;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.areasky.common.mvp.BActivity;

import com.selvilio.soft.witapp.R;
import com.selvilio.soft.witapp.module.main.ImageAdapter;
import com.selvilio.soft.witapp.net.bean.FacilityDetailBean;
import com.selvilio.soft.witapp.util.MatisseUtil;
import com.selvilio.soft.witapp.view.BDialog;

import java.util.ArrayList;
import java.util.List;

public class ModifyDialog extends BDialog {
    BActivity activity;
    EditText et_remark;
    EditText et_address;
    /**
     * Static, so each new dialog overwrites it and the field always refers to the most recently
     * built dialog's adapter.
     */
    public static ImageAdapter adapter;
    RecyclerView lv_img;

    public ModifyDialog(@NonNull BActivity activity, FacilityDetailBean.Facility facility, OnResult onResult) {
        super(activity, R.layout.layout_modity);
        this.activity = activity;
        setPaddingHorizontal(40);
        et_remark = findViewById(R.id.et_remark);
        et_address = findViewById(R.id.et_address);
        lv_img = findViewById(R.id.lv_img);
        lv_img.setLayoutManager(new GridLayoutManager(activity, 3));
        adapter = new ImageAdapter(activity);
        lv_img.setAdapter(adapter);
        adapter.setOnItemClickListener(new ImageAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Only positions at or past the list size trigger capture; with 2 images, position
                // 2 does, while taps on positions 0 and 1 do nothing.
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
                String address = et_address.getText().toString().trim();
                // The remark is checked first, so when both fields are empty only the remark error
                // shows, through the activity rather than a toast.
                if (TextUtils.isEmpty(remark)) {
                    activity.showError("请输入设备序号");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    Toast.makeText(activity, "请输入安装位置", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Reached only when both fields are non-empty, and the callback runs before the
                // dialog is dismissed.
                onResult.result(remark, address, adapter.getList());
                dismiss();
            }
        });
        if (facility != null) {
            et_remark.setText(facility.remark);
            et_address.setText(facility.address);
            List<String> list = new ArrayList<>();
            // A null or empty imgurls yields no entries, while "a,b" splits into two; a trailing
            // comma adds no empty entry because split drops trailing empty strings.
            String[] imgurls = TextUtils.isEmpty(facility.imgurls) ? new String[0] : facility.imgurls.split(",");
            if (imgurls.length > 0) {
                for (int i = 0; i < imgurls.length; i++) {
                    list.add(imgurls[i]);
                }
            }
            adapter.addList(list);
        }
    }

    public interface OnResult {
        /**
         * The no parameter receives the text of the remark field.
         */
        void result(String no, String address, List<String> images);
    }
}
