/*
 * Offers two choices and reports which was tapped: true for the take option, false for the choose
 * option, dismissing after either callback.
 */
package com.selvilio.soft.witapp.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.selvilio.soft.witapp.R;
import com.selvilio.soft.witapp.view.BDialog;

public class PhotoDialog extends BDialog {

    public PhotoDialog(@NonNull Context context, OnResultLisener onResultLisener) {
        super(context, R.layout.layout_photo);
        setPaddingHorizontal(40);
        findViewById(R.id.tv_take).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog supplies no picture itself; the caller decides what to do from the
                // boolean alone.
                onResultLisener.result(true);
                dismiss();
            }
        });
        findViewById(R.id.tv_choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onResultLisener.result(false);
                dismiss();
            }
        });
    }

    public interface OnResultLisener {
        void result(boolean isTake);
    }
}
