/*
 * Confirmation dialog on BDialog: shows a message, closes on cancel, and on OK closes and then
 * runs the callback.
 */
package com.selvilio.soft.witapp.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.selvilio.soft.witapp.R;
import com.selvilio.soft.witapp.view.BDialog;

/** 确认对话框，确定后执行 */
public class SureDialog extends BDialog {

    public SureDialog(@NonNull Context context, String message, OnResult onResult) {
        super(context, R.layout.layout_sure_dialog);
        setPaddingHorizontal(40);
        TextView tv_info = findViewById(R.id.tv_info);
        tv_info.setText(message);
        findViewById(R.id.btn_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onResult is called only from OK, after dismiss, so it runs once per OK tap and
                // never on cancel; it must not be null.
                dismiss();
                onResult.result();
            }
        });
    }

    public interface OnResult {
        void result();
    }
}
