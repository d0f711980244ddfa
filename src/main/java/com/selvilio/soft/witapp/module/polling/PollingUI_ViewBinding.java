/*
 * Wires three views found under a given root View into fields of a PollingUI and clears them again
 * on unbind. The constructor looks each one up by id and throws if it is absent or, for the last
 * two, of the wrong type. unbind may run only once, since a second call throws.
 */
package com.selvilio.soft.witapp.module.polling;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvilio.soft.witapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PollingUI_ViewBinding implements Unbinder {
  private PollingUI target;

  @UiThread
  public PollingUI_ViewBinding(PollingUI target, View source) {
    this.target = target;

    target.layout_header = Utils.findRequiredView(source, R.id.layout_header, "field 'layout_header'");
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.lv_polling = Utils.findRequiredViewAsType(source, R.id.lv_polling, "field 'lv_polling'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PollingUI target = this.target;
    // Setting target to null below is what makes a repeated unbind fail here instead of clearing
    // already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_header = null;
    target.srl = null;
    target.lv_polling = null;
  }
}
