/*
 * Looks up FacilityUI's header, refresh layout, list and three text views under a root view, and
 * assigns them to its fields. Clicks on the three text views go to the target's zt, xh and wz
 * methods through debouncing listeners. The clickable views are also stored here, so unbind can
 * detach their listeners after it has nulled the target's fields; unbind works once per binding.
 */
package com.selvilio.soft.witapp.module.facility;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvilio.soft.witapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FacilityUI_ViewBinding implements Unbinder {
  private FacilityUI target;

  /**
   * These copies outlive the target's fields, which unbind nulls first, and they remain reachable
   * for listener removal.
   */
  private View viewXh;
  private View viewZt;
  private View viewWz;

  @UiThread
  public FacilityUI_ViewBinding(FacilityUI target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FacilityUI_ViewBinding(final FacilityUI target, View source) {
    this.target = target;

    target.layout_header = Utils.findRequiredView(source, R.id.layout_header, "field 'layout_header'");
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.lv_facility = Utils.findRequiredViewAsType(source, R.id.lv_facility, "field 'lv_facility'", RecyclerView.class);
    View view;
    // The message names both a field and a method because this one view feeds the tv_zt field and
    // the zt click handler.
    view = Utils.findRequiredView(source, R.id.tv_zt, "field 'tv_zt' and method 'zt'");
    // castView throws if the found view is not a TextView, so a layout mismatch fails at bind time
    // rather than at first use.
    target.tv_zt = Utils.castView(view, R.id.tv_zt, "field 'tv_zt'", TextView.class);
    viewZt = view;
    // The debouncing listener collapses rapid repeat taps into a single zt call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zt();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xh, "field 'tv_xh' and method 'xh'");
    target.tv_xh = Utils.castView(view, R.id.tv_xh, "field 'tv_xh'", TextView.class);
    viewXh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xh();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wz, "field 'tv_wz' and method 'wz'");
    target.tv_wz = Utils.castView(view, R.id.tv_wz, "field 'tv_wz'", TextView.class);
    viewWz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wz();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FacilityUI target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_header = null;
    target.srl = null;
    target.lv_facility = null;
    target.tv_zt = null;
    target.tv_xh = null;
    target.tv_wz = null;

    // Detaching each listener drops the anonymous class that holds target, so the views no longer
    // keep the activity reachable.
    viewZt.setOnClickListener(null);
    viewZt = null;
    viewXh.setOnClickListener(null);
    viewXh = null;
    viewWz.setOnClickListener(null);
    viewWz = null;
  }
}
