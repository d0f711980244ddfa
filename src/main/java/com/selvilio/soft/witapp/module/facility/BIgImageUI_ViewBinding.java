/*
 * Ties BIgImageUI's pager and counter fields to views found by id, and clears them again. The
 * one-argument constructor searches the activity window's decor view. Each lookup fails if the
 * view is missing or has the wrong type.
 */
package com.selvilio.soft.witapp.module.facility;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvilio.soft.witapp.R;
import com.selvilio.soft.witapp.view.HackyViewPager;

public class BIgImageUI_ViewBinding implements Unbinder {
  private BIgImageUI target;

  @UiThread
  public BIgImageUI_ViewBinding(BIgImageUI target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BIgImageUI_ViewBinding(BIgImageUI target, View source) {
    this.target = target;

    target.vp_image = Utils.findRequiredViewAsType(source, R.id.vp_image, "field 'vp_image'", HackyViewPager.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BIgImageUI target = this.target;
    // Allows a single unbind; a second call throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_image = null;
    target.tv_position = null;
  }
}
