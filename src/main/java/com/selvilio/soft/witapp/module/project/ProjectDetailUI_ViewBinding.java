/*
 * Binds the project detail screen's views to its fields and routes clicks on the phone number and
 * the file entry to callPhone and goFile. The constructor looks each view up by id under the given
 * root and throws if one is missing or of the wrong type. It keeps the two clickable views so that
 * unbind can detach their listeners. unbind clears every field and listener, and a second call
 * throws.
 */
package com.selvilio.soft.witapp.module.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvilio.soft.witapp.R;

public class ProjectDetailUI_ViewBinding implements Unbinder {
  private ProjectDetailUI target;

  /**
   * Holds the phone view so that unbind can remove its click listener.
   */
  private View view2131231159;

  /**
   * Holds the file entry view for the same reason.
   */
  private View view2131231127;

  @UiThread
  public ProjectDetailUI_ViewBinding(ProjectDetailUI target) {
    // The one-argument form uses the activity window's decor view as the root, so ids are searched
    // across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectDetailUI_ViewBinding(final ProjectDetailUI target, View source) {
    this.target = target;

    View view;
    target.layout_header = Utils.findRequiredView(source, R.id.layout_header, "field 'layout_header'");
    target.tv_project_name = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tv_project_name'", TextView.class);
    target.tv_project_code = Utils.findRequiredViewAsType(source, R.id.tv_project_code, "field 'tv_project_code'", TextView.class);
    target.tv_project_num = Utils.findRequiredViewAsType(source, R.id.tv_project_num, "field 'tv_project_num'", TextView.class);
    target.tv_project_type = Utils.findRequiredViewAsType(source, R.id.tv_project_type, "field 'tv_project_type'", TextView.class);
    target.tv_trusteeship_type = Utils.findRequiredViewAsType(source, R.id.tv_trusteeship_type, "field 'tv_trusteeship_type'", TextView.class);
    target.tv_over_time = Utils.findRequiredViewAsType(source, R.id.tv_over_time, "field 'tv_over_time'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // One lookup serves both the field and the click handler, and castView then checks that the
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'callPhone'");
    target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view2131231159 = view;
    // The debouncing listener ignores a tap that follows another too quickly, then calls
    // callPhone.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callPhone();
      }
    });
    target.ll_type = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'll_type'", LinearLayout.class);
    // tv_file has no field in the activity, only a click method, so it is looked up but never
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_file, "method 'goFile'");
    view2131231127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goFile();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectDetailUI target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above.
    this.target = null;

    target.layout_header = null;
    target.tv_project_name = null;
    target.tv_project_code = null;
    target.tv_project_num = null;
    target.tv_project_type = null;
    target.tv_trusteeship_type = null;
    target.tv_over_time = null;
    target.tv_address = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.ll_type = null;

    // The listeners are removed so these views no longer call into the released activity.
    view2131231159.setOnClickListener(null);
    view2131231159 = null;
    view2131231127.setOnClickListener(null);
    view2131231127 = null;
  }
}
