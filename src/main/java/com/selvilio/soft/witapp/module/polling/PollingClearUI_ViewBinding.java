/*
 * Wires the views of a PollingClearUI screen to its fields, and its OK button to its clear()
 * method, then undoes that wiring on unbind. The constructor looks up each view by id under a root
 * view, throwing if one is missing, and stores it on the target. unbind nulls the same fields and
 * detaches the click listener. Construct once and unbind once, because a second unbind throws.
 */
package com.selvilio.soft.witapp.module.polling;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvilio.soft.witapp.R;

public class PollingClearUI_ViewBinding implements Unbinder {
    private PollingClearUI target;

    /**
     * Kept here so unbind can remove the click listener that the constructor installs on the
     * button.
     */
    private View btnOk;

    @UiThread
    public PollingClearUI_ViewBinding(PollingClearUI activity) {
        // Uses the window's decor view as the root, so lookups search the whole activity
        // hierarchy. The content view must already be set, or the required lookups fail.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public PollingClearUI_ViewBinding(final PollingClearUI target, View view) {
        this.target = target;

        target.layout_header = Utils.findRequiredView(view, R.id.layout_header, "field 'layout_header'");
        target.tb_tcq_type = Utils.findRequiredViewAsType(view, R.id.tb_tcq_type, "field 'tb_tcq_type'", RadioGroup.class);
        target.tb_tcq_type2 = Utils.findRequiredViewAsType(view, R.id.tb_tcq_type2, "field 'tb_tcq_type2'", RadioGroup.class);
        target.tb_sydl_type = Utils.findRequiredViewAsType(view, R.id.tb_sydl_type, "field 'tb_sydl_type'", RadioGroup.class);
        target.tb_sydl_type2 = Utils.findRequiredViewAsType(view, R.id.tb_sydl_type2, "field 'tb_sydl_type2'", RadioGroup.class);
        target.tb_dl_type = Utils.findRequiredViewAsType(view, R.id.tb_dl_type, "field 'tb_dl_type'", RadioGroup.class);
        target.tb_dl_type2 = Utils.findRequiredViewAsType(view, R.id.tb_dl_type2, "field 'tb_dl_type2'", RadioGroup.class);
        target.tb_wd_type = Utils.findRequiredViewAsType(view, R.id.tb_wd_type, "field 'tb_wd_type'", RadioGroup.class);
        target.tb_wd_type2 = Utils.findRequiredViewAsType(view, R.id.tb_wd_type2, "field 'tb_wd_type2'", RadioGroup.class);
        target.tb_wx_type = Utils.findRequiredViewAsType(view, R.id.tb_wx_type, "field 'tb_wx_type'", RadioGroup.class);
        target.tb_wx_type2 = Utils.findRequiredViewAsType(view, R.id.tb_wx_type2, "field 'tb_wx_type2'", RadioGroup.class);
        target.et_remark1 = Utils.findRequiredViewAsType(view, R.id.et_remark1, "field 'et_remark1'", EditText.class);
        target.et_remark2 = Utils.findRequiredViewAsType(view, R.id.et_remark2, "field 'et_remark2'", EditText.class);
        target.et_remark3 = Utils.findRequiredViewAsType(view, R.id.et_remark3, "field 'et_remark3'", EditText.class);
        target.lv_img1 = Utils.findRequiredViewAsType(view, R.id.lv_img1, "field 'lv_img1'", RecyclerView.class);
        target.lv_img2 = Utils.findRequiredViewAsType(view, R.id.lv_img2, "field 'lv_img2'", RecyclerView.class);
        target.lv_img3 = Utils.findRequiredViewAsType(view, R.id.lv_img3, "field 'lv_img3'", RecyclerView.class);
        // The local parameter is reused to hold the button, so any lookup added after this line
        // would search the button instead of the root.
        view = Utils.findRequiredView(view, R.id.btn_ok, "method 'clear'");
        btnOk = view;
        // The debouncing listener ignores clicks that arrive before the previous one has been
        // dispatched, so rapid taps run clear() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clear();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PollingClearUI target = this.target;
        // A null target means unbind already ran.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that a repeated call fails at the check above.
        this.target = null;

        target.layout_header = null;
        target.tb_tcq_type = null;
        target.tb_tcq_type2 = null;
        target.tb_sydl_type = null;
        target.tb_sydl_type2 = null;
        target.tb_dl_type = null;
        target.tb_dl_type2 = null;
        target.tb_wd_type = null;
        target.tb_wd_type2 = null;
        target.tb_wx_type = null;
        target.tb_wx_type2 = null;
        target.et_remark1 = null;
        target.et_remark2 = null;
        target.et_remark3 = null;
        target.lv_img1 = null;
        target.lv_img2 = null;
        target.lv_img3 = null;

        // Detaching the listener stops the button from keeping a reference to the target.
        btnOk.setOnClickListener(null);
        btnOk = null;
    }
}
