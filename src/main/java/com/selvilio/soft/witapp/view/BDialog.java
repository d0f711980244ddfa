/*
 * Wraps a Dialog around an inflated layout, centred and sized from the activity width, with
 * chainable setters that change its stored window layout params, gravity or cancel behaviour after
 * construction.
 */
package com.selvilio.soft.witapp.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.areasky.common.utils.ActivityUtils;

import com.selvilio.soft.witapp.R;

public class BDialog extends Dialog {

    public View view;
    private Context context;
    private Window window;
    private WindowManager.LayoutParams params;

    /**
     * Uses R.style.DialogTheme as the theme, and the context must be an Activity because init
     * casts it to one.
     */
    public BDialog(@NonNull Context context, int layoutID) {
        super(context, R.style.DialogTheme);
        this.context = context;
        init(layoutID);
    }

    public BDialog(@NonNull Context context, int themeResId, int layoutID) {
        super(context, themeResId);
        this.context = context;
        init(layoutID);
    }

    private void init(int layoutID){
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);

        window = this.getWindow();
        params = window.getAttributes();
        // The starting width is whatever ActivityUtils.getWidth reports for the activity.
        params.width = ActivityUtils.getWidth((Activity) context);
        window.setGravity(Gravity.CENTER);
        window.setAttributes(params);

        // Inflating with a null parent means the root layout params in the layout file are not
        // applied.
        view = LayoutInflater.from(context).inflate(layoutID, null);
        this.setContentView(view);
    }

    public BDialog setPaddingHorizontal(int px){
        // Subtracts the converted value once per side, so an argument of 16 takes twice the
        // dip2px(16) result off the width.
        params.width = (int)(ActivityUtils.getWidth((Activity)context)-ActivityUtils.dip2px(px)*2);
        return this;
    }

    public BDialog setHeight(int px){
        params.height = (int) ActivityUtils.dip2px(px);
        return this;
    }

    public BDialog setGravity(int gravity){
        window.setGravity(gravity);
        return this;
    }

    public BDialog setCancel(boolean cancel){
        this.setCanceledOnTouchOutside(cancel);
        this.setCancelable(cancel);
        return this;
    }

}
