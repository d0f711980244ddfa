/*
 * Butter Knife binding for HomeUI. The constructor finds each required view in source, assigns it
 * to a HomeUI field and routes ll_info clicks to goDetail. unbind nulls those fields, removes the
 * click listener and can run only once.
 */
package com.selvilio.soft.witapp.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvilio.soft.witapp.R;
import com.baidu.mapapi.map.MapView;

public class HomeUI_ViewBinding implements Unbinder {
  private HomeUI target;

  private View viewLlInfo;

  @UiThread
  public HomeUI_ViewBinding(final HomeUI target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent; the quoted text names the field in that error.
    target.layout_header = Utils.findRequiredView(source, R.id.layout_header, "field 'layout_header'");
    target.map_view = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'map_view'", MapView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_info, "field 'll_info' and method 'goDetail'");
    target.ll_info = Utils.castView(view, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    // Kept so unbind can remove the listener after the target's fields are cleared.
    viewLlInfo = view;
    // The debouncing listener ignores rapid repeat clicks, so goDetail is not fired twice for one
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goDetail();
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeUI target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_header = null;
    target.map_view = null;
    target.ll_info = null;
    target.tv_time = null;
    target.tv_info = null;

    // Removing the listener drops the anonymous class's reference to the old target.
    viewLlInfo.setOnClickListener(null);
    viewLlInfo = null;
  }
}
