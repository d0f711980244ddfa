/*
 * Fills MainUI's annotated pager, radio group and five tab buttons from the inflated layout, and
 * clears them again on unbind. Each lookup throws when its id is absent or the view has the wrong
 * type, so the layout must contain all seven views before construction. No listeners are attached
 * here; MainUI wires its own in init.
 */
package com.selvilio.soft.witapp.module.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvilio.soft.witapp.R;
import com.selvilio.soft.witapp.view.NoScrollViewPager;

public class MainUI_ViewBinding implements Unbinder {
  private MainUI target;

  @UiThread
  public MainUI_ViewBinding(MainUI target) {
    // The one-argument form searches the whole window, using the decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainUI_ViewBinding(MainUI target, View source) {
    this.target = target;

    target.vp_fragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'vp_fragment'", NoScrollViewPager.class);
    target.rg_module = Utils.findRequiredViewAsType(source, R.id.rg_module, "field 'rg_module'", RadioGroup.class);
    target.rb_home = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'rb_home'", RadioButton.class);
    target.rb_project = Utils.findRequiredViewAsType(source, R.id.rb_project, "field 'rb_project'", RadioButton.class);
    target.rb_alarm = Utils.findRequiredViewAsType(source, R.id.rb_alarm, "field 'rb_alarm'", RadioButton.class);
    target.rb_polling = Utils.findRequiredViewAsType(source, R.id.rb_polling, "field 'rb_polling'", RadioButton.class);
    target.rb_my = Utils.findRequiredViewAsType(source, R.id.rb_my, "field 'rb_my'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainUI target = this.target;
    // A second unbind throws instead of nulling the fields again; the target is cleared before the
    // fields, so any later call reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_fragment = null;
    target.rg_module = null;
    target.rb_home = null;
    target.rb_project = null;
    target.rb_alarm = null;
    target.rb_polling = null;
    target.rb_my = null;
  }
}
