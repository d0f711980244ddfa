/*
 * Connects an AlarmUI's view fields and two click handlers to the views of its inflated layout,
 * and later undoes the connection. The constructor looks up every bound id in source, failing if a
 * view is absent or of the wrong type. It routes taps on the type and status labels to type() and
 * status(). unbind may run only once: it nulls every view field on the fragment and detaches both
 * click listeners, which is why AlarmUI checks the refresh layouts for null.
 */
package com.selvilio.soft.witapp.module.alarm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvilio.soft.witapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AlarmUI_ViewBinding implements Unbinder {
  private AlarmUI target;

  /**
   * Kept only so unbind can remove the listener that was set on this view.
   */
  private View typeClickView;

  private View statusClickView;

  @UiThread
  public AlarmUI_ViewBinding(final AlarmUI target, View source) {
    this.target = target;

    target.layout_header = Utils.findRequiredView(source, R.id.layout_header, "field 'layout_header'");
    target.rg_project_type = Utils.findRequiredViewAsType(source, R.id.rg_project_type, "field 'rg_project_type'", RadioGroup.class);
    target.rb_alarm = Utils.findRequiredViewAsType(source, R.id.rb_alarm, "field 'rb_alarm'", RadioButton.class);
    target.rb_warning = Utils.findRequiredViewAsType(source, R.id.rb_warning, "field 'rb_warning'", RadioButton.class);
    target.ll_alarm_type = Utils.findRequiredViewAsType(source, R.id.ll_alarm_type, "field 'll_alarm_type'", LinearLayout.class);
    View view;
    // One view backs both the tv_type field and the click handler, so it is fetched once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tv_type' and method 'type'");
    target.tv_type = Utils.castView(view, R.id.tv_type, "field 'tv_type'", TextView.class);
    typeClickView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap opens a single dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.type();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tv_status' and method 'status'");
    target.tv_status = Utils.castView(view, R.id.tv_status, "field 'tv_status'", TextView.class);
    statusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.status();
      }
    });
    target.tv_bj_no = Utils.findRequiredViewAsType(source, R.id.tv_bj_no, "field 'tv_bj_no'", TextView.class);
    target.tv_dcl_no = Utils.findRequiredViewAsType(source, R.id.tv_dcl_no, "field 'tv_dcl_no'", TextView.class);
    target.tv_pcz_no = Utils.findRequiredViewAsType(source, R.id.tv_pcz_no, "field 'tv_pcz_no'", TextView.class);
    target.tv_pcxc_no = Utils.findRequiredViewAsType(source, R.id.tv_pcxc_no, "field 'tv_pcxc_no'", TextView.class);
    target.tv_sdxc_no = Utils.findRequiredViewAsType(source, R.id.tv_sdxc_no, "field 'tv_sdxc_no'", TextView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.srl2 = Utils.findRequiredViewAsType(source, R.id.srl2, "field 'srl2'", SmartRefreshLayout.class);
    target.lv_alarm = Utils.findRequiredViewAsType(source, R.id.lv_alarm, "field 'lv_alarm'", RecyclerView.class);
    target.lv_warning = Utils.findRequiredViewAsType(source, R.id.lv_warning, "field 'lv_warning'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmUI target = this.target;
    // A second call throws instead of clearing again, because target was set to null on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no view references, so code that runs after unbind must check
    // these fields for null, as finishLoad does.
    target.layout_header = null;
    target.rg_project_type = null;
    target.rb_alarm = null;
    target.rb_warning = null;
    target.ll_alarm_type = null;
    target.tv_type = null;
    target.tv_status = null;
    target.tv_bj_no = null;
    target.tv_dcl_no = null;
    target.tv_pcz_no = null;
    target.tv_pcxc_no = null;
    target.tv_sdxc_no = null;
    target.srl = null;
    target.srl2 = null;
    target.lv_alarm = null;
    target.lv_warning = null;

    // The listeners are removed so the detached views no longer reach the fragment through the
    // anonymous listener classes.
    typeClickView.setOnClickListener(null);
    typeClickView = null;
    statusClickView.setOnClickListener(null);
    statusClickView = null;
  }
}
