/*
 * Binds PollingDetailUI's header, refresh layout, list and scan row to views found under a root
 * view, and attaches a debounced click on the scan row that calls goScan. unbind reverses this by
 * nulling each bound field and removing the listener, and it throws if called a second time.
 */
package com.selvilio.soft.witapp.module.polling;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvilio.soft.witapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PollingDetailUI_ViewBinding implements Unbinder {
  private PollingDetailUI target;

  private View llScanView;

  @UiThread
  public PollingDetailUI_ViewBinding(PollingDetailUI target) {
    // Searches the activity window's decor view, so the activity's content must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PollingDetailUI_ViewBinding(final PollingDetailUI target, View source) {
    this.target = target;

    View view;
    target.layout_header = Utils.findRequiredView(source, R.id.layout_header, "field 'layout_header'");
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.lv_polling = Utils.findRequiredViewAsType(source, R.id.lv_polling, "field 'lv_polling'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_scan, "field 'll_scan' and method 'goScan'");
    target.ll_scan = Utils.castView(view, R.id.ll_scan, "field 'll_scan'", LinearLayout.class);
    // Kept here because unbind nulls target.ll_scan but still needs the view to remove its click
    // listener.
    llScanView = view;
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
    PollingDetailUI target = this.target;
    // Clearing target before the other fields means a second unbind fails here rather than
    // touching already-cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_header = null;
    target.srl = null;
    target.lv_polling = null;
    target.ll_scan = null;

    llScanView.setOnClickListener(null);
    llScanView = null;
  }
}
