/*
 * Collects a project choice, a device number, an install address and optional photos, and returns
 * them together through OnResult. Tapping the project field opens a nested ProjectDialog whose
 * callback stores both the shown name and the projectid. OK validates project, number and address
 * in that order and stops at the first missing one; only then does it call back and dismiss. The
 * image grid follows the same pattern as ClearDialog.
 */
package com.selvilio.soft.witapp.widget;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.areasky.common.mvp.BActivity;

import com.selvilio.soft.witapp.R;
import com.selvilio.soft.witapp.module.main.ImageAdapter;
import com.selvilio.soft.witapp.net.bean.ProjectBean;
import com.selvilio.soft.witapp.util.MatisseUtil;
import com.selvilio.soft.witapp.view.BDialog;

import java.util.List;

public class RegisterDialog extends BDialog {
    BActivity activity;
    EditText et_remark;
    EditText et_address;
    /**
     * Static, and replaced each time a RegisterDialog is built, so outside code reaching it sees
     * only the newest dialog's images.
     */
    public static ImageAdapter adapter;
    TextView et_project_id;
    /**
     * Starts empty, so OK is refused until a project has been picked.
     */
    String projectID="";
    RecyclerView lv_img;

    public RegisterDialog(@NonNull BActivity activity, OnResult onResult) {
        super(activity, R.layout.layout_register);
        this.activity = activity;
        setPaddingHorizontal(40);
        et_project_id = findViewById(R.id.et_project_id);
        et_remark = findViewById(R.id.et_remark);
        et_address = findViewById(R.id.et_address);
        lv_img = findViewById(R.id.lv_img);
        lv_img.setLayoutManager(new GridLayoutManager(activity, 3));
        adapter = new ImageAdapter(activity);
        lv_img.setAdapter(adapter);
        adapter.setOnItemClickListener(new ImageAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Taps on existing images are ignored; only the slot past the last image, for
                // example position 3 with three images, starts the camera.
                if (position >= adapter.getList().size()) {
                    MatisseUtil.takePicture(activity);
                }
            }

            @Override
            public void onLongClick(int position) {

            }
        });
        et_project_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ProjectDialog(activity, new ProjectDialog.OnItemClicklistener() {
                    @Override
                    public void onClick(ProjectBean.Project project) {
                        // The field shows the project name, while the id is kept separately for
                        // the result.
                        et_project_id.setText(project.name);
                        projectID = project.projectid;
                    }
                }).show();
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
                // The project is checked before the text fields, so a dialog with everything empty
                // reports the missing project first. Project and address failures use a short
                // Toast; the number failure uses showError.
                if (TextUtils.isEmpty(projectID)) {
                    Toast.makeText(activity, "请选择项目", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(remark)) {
                    activity.showError("请输入设备序号");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    Toast.makeText(activity, "请输入安装位置", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Images are not validated; an empty list is passed when no photo was added.
                onResult.result(projectID, remark, address, adapter.getList());
                dismiss();
            }
        });
    }

    public interface OnResult {
        void result(String projectId, String no, String address, List<String> images);
    }
}
