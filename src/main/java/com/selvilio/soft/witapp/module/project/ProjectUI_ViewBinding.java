/*
 * Connects ProjectUI's annotated fields to views found in a source view, and routes clicks on
 * ll_scan to goScan through a debouncing listener. unbind undoes each step by nulling the fields
 * and detaching the click listener. It can run only once per binding.
 */
package com.selvilio.soft.witapp.module.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvilio.soft.witapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProjectUI_ViewBinding implements Unbinder {
  private ProjectUI target;

  /**
   * Keeps the scan view so unbind can detach its click listener.
   */
  private View view2131230914;

  @UiThread
  public ProjectUI_ViewBinding(final ProjectUI target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the layout lacks that id, naming the field in the
    // message.
    target.layout_header = Utils.findRequiredView(source, R.id.layout_header, "field 'layout_header'");
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.lv_project = Utils.findRequiredViewAsType(source, R.id.lv_project, "field 'lv_project'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_scan, "method 'goScan'");
    view2131230914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goScan();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectUI target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_header = null;
    target.srl = null;
    target.lv_project = null;

    // Removing the listener stops later clicks from reaching a fragment whose fields are already
    // null.
    view2131230914.setOnClickListener(null);
    view2131230914 = null;
  }
}
