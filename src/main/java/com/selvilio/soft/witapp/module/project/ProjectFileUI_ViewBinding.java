/*
 * Binds the file screen's header view and RecyclerView to fields, searching the window's decor
 * view or a given root and throwing if either view is absent or mistyped. unbind nulls both fields
 * and clears target, so it can run only once.
 */
package com.selvilio.soft.witapp.module.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvilio.soft.witapp.R;

public class ProjectFileUI_ViewBinding implements Unbinder {
  private ProjectFileUI target;

  @UiThread
  public ProjectFileUI_ViewBinding(ProjectFileUI target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectFileUI_ViewBinding(ProjectFileUI target, View source) {
    this.target = target;

    target.layout_header = Utils.findRequiredView(source, R.id.layout_header, "field 'layout_header'");
    target.lv_project = Utils.findRequiredViewAsType(source, R.id.lv_project, "field 'lv_project'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectFileUI target = this.target;
    // A second call lands here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_header = null;
    target.lv_project = null;
  }
}
