/*
 * Connects the views of a FacilityDetailUI screen to its fields and click handlers, and later
 * undoes that connection. The constructor looks up each view by id under a root view, casts it and
 * stores it on the target. Four views also get a click listener that forwards to a target method,
 * and they are kept here so unbind can detach those listeners after nulling the target's fields.
 * An instance binds once and may unbind only once.
 */
package com.selvilio.soft.witapp.module.facility;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvilio.soft.witapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FacilityDetailUI_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the bindings as released, so a second unbind throws.
   */
  private FacilityDetailUI target;

  /**
   * These four fields hold the clickable views: phone, address, modify and btn_old, in that order.
   * They let unbind remove listeners after the target's fields are gone.
   */
  private View view2131231159;
  private View view2131231106;
  private View view2131231150;
  private View view2131230790;

  @UiThread
  public FacilityDetailUI_ViewBinding(FacilityDetailUI target) {
    // Searches from the window's decor view, so every required id must already be in the window's
    // view hierarchy when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FacilityDetailUI_ViewBinding(final FacilityDetailUI target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent under source. The quoted text only names
    // the field in that error.
    target.layout_header = Utils.findRequiredView(source, R.id.layout_header, "field 'layout_header'");
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.tv_inset_time = Utils.findRequiredViewAsType(source, R.id.tv_inset_time, "field 'tv_inset_time'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    // The lookup and cast are split here so the same View can be stored as a field, saved locally
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'callPhone'");
    target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view2131231159 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a rapid double tap reaches callPhone once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callPhone(v);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_inset_type = Utils.findRequiredViewAsType(source, R.id.tv_inset_type, "field 'tv_inset_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'location'");
    target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", TextView.class);
    view2131231106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // location takes no argument, so the clicked view is not passed on.
        target.location();
      }
    });
    target.ll_status = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'll_status'", LinearLayout.class);
    target.tv_p = Utils.findRequiredViewAsType(source, R.id.tv_p, "field 'tv_p'", TextView.class);
    target.tv_ua = Utils.findRequiredViewAsType(source, R.id.tv_ua, "field 'tv_ua'", TextView.class);
    target.tv_ub = Utils.findRequiredViewAsType(source, R.id.tv_ub, "field 'tv_ub'", TextView.class);
    target.tv_uc = Utils.findRequiredViewAsType(source, R.id.tv_uc, "field 'tv_uc'", TextView.class);
    target.tv_ia = Utils.findRequiredViewAsType(source, R.id.tv_ia, "field 'tv_ia'", TextView.class);
    target.tv_ib = Utils.findRequiredViewAsType(source, R.id.tv_ib, "field 'tv_ib'", TextView.class);
    target.tv_ic = Utils.findRequiredViewAsType(source, R.id.tv_ic, "field 'tv_ic'", TextView.class);
    target.tv_in = Utils.findRequiredViewAsType(source, R.id.tv_in, "field 'tv_in'", TextView.class);
    target.tv_ta = Utils.findRequiredViewAsType(source, R.id.tv_ta, "field 'tv_ta'", TextView.class);
    target.tv_tb = Utils.findRequiredViewAsType(source, R.id.tv_tb, "field 'tv_tb'", TextView.class);
    target.tv_tc = Utils.findRequiredViewAsType(source, R.id.tv_tc, "field 'tv_tc'", TextView.class);
    target.tv_tn = Utils.findRequiredViewAsType(source, R.id.tv_tn, "field 'tv_tn'", TextView.class);
    target.tv_frq = Utils.findRequiredViewAsType(source, R.id.tv_frq, "field 'tv_frq'", TextView.class);
    target.tv_ep = Utils.findRequiredViewAsType(source, R.id.tv_ep, "field 'tv_ep'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_modify, "field 'tv_modify' and method 'goModify'");
    target.tv_modify = Utils.castView(view, R.id.tv_modify, "field 'tv_modify'", TextView.class);
    view2131231150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goModify();
      }
    });
    target.lv_img = Utils.findRequiredViewAsType(source, R.id.lv_img, "field 'lv_img'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    // btn_old has no field on the target. It is looked up only to attach oldData, yet it is still
    // required.
    view = Utils.findRequiredView(source, R.id.btn_old, "method 'oldData'");
    view2131230790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oldData(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FacilityDetailUI target = this.target;
    // A second unbind finds null here and throws before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_header = null;
    target.tv_id = null;
    target.tv_inset_time = null;
    target.tv_status = null;
    target.iv_status = null;
    target.tv_phone = null;
    target.tv_name = null;
    target.tv_remark = null;
    target.tv_inset_type = null;
    target.tv_address = null;
    target.ll_status = null;
    target.tv_p = null;
    target.tv_ua = null;
    target.tv_ub = null;
    target.tv_uc = null;
    target.tv_ia = null;
    target.tv_ib = null;
    target.tv_ic = null;
    target.tv_in = null;
    target.tv_ta = null;
    target.tv_tb = null;
    target.tv_tc = null;
    target.tv_tn = null;
    target.tv_frq = null;
    target.tv_ep = null;
    target.tv_modify = null;
    target.lv_img = null;
    target.srl = null;

    // Listeners are removed through the saved views, because the target's fields were just nulled
    // and btn_old never had one. This also drops the anonymous listeners that reference the
    // target.
    view2131231159.setOnClickListener(null);
    view2131231159 = null;
    view2131231106.setOnClickListener(null);
    view2131231106 = null;
    view2131231150.setOnClickListener(null);
    view2131231150 = null;
    view2131230790.setOnClickListener(null);
    view2131230790 = null;
  }
}
