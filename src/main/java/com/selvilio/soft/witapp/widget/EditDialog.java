/*
 * Shows an editable text dialog pre-filled with the given text and returns the trimmed, non-empty
 * result through OnResult. On OK it delivers the text, hides the soft keyboard and then dismisses,
 * while Cancel only dismisses. It passes false to setCancel, which the other dialogs here do not
 * call.
 */
package com.selvilio.soft.witapp.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.areasky.common.mvp.BActivity;

import com.selvilio.soft.witapp.R;
import com.selvilio.soft.witapp.view.BDialog;

public class EditDialog extends BDialog {
    BActivity activity;
    EditText et_remark;

    public EditDialog(@NonNull BActivity activity, String text, OnResult result) {
        super(activity, R.layout.layout_edit);
        this.activity = activity;
        setPaddingHorizontal(40);
        setCancel(false);
        et_remark = findViewById(R.id.et_remark);
        et_remark.setText(text);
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
                // Whitespace-only text trims to empty and is refused with an error, so the
                // callback never receives an empty string.
                if (TextUtils.isEmpty(remark)) {
                    activity.showError("请输入备注");
                    return;
                }
                result.result(remark);
                // Runs before dismiss, while the dialog window can still report a focused view;
                // getCurrentFocus here is the dialog's own, not the activity's.
                hintKeyBoard();
                dismiss();
            }
        });
    }

    /**
     * 隐藏键盘
     */
    public void hintKeyBoard() {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        //如果window上view获取焦点 && view不为空
        if (imm.isActive() && getCurrentFocus() != null) {
            //拿到view的token 不为空
            if (getCurrentFocus().getWindowToken() != null) {
                //表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示。
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
    public interface OnResult {
        void result(String text);
    }
}
