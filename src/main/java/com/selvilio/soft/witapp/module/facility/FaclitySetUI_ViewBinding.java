/*
 * Binds FaclitySetUI's annotated fields to views in a layout and wires its two click handlers,
 * then undoes both in unbind. The constructor looks up each view by id under a root view and
 * stores it in the activity's fields. For the ratio text and the Next button it also keeps the
 * view, so the listener can be removed later. unbind may be called at most once after
 * construction; it clears the activity's fields and both listeners.
 */
package com.selvilio.soft.witapp.module.facility;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvilio.soft.witapp.R;

public class FaclitySetUI_ViewBinding implements Unbinder {
  private FaclitySetUI target;

  private View viewTvIRatio;

  private View viewBtnNext;

  @UiThread
  public FaclitySetUI_ViewBinding(FaclitySetUI target) {
    // An activity has no separate root view, so its window decor view is used as the search root
    // for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaclitySetUI_ViewBinding(final FaclitySetUI target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field when the id is missing, so the layout
    // must contain every id bound here.
    target.layout_header = Utils.findRequiredView(source, R.id.layout_header, "field 'layout_header'");
    target.rg_dev_type = Utils.findRequiredViewAsType(source, R.id.rg_dev_type, "field 'rg_dev_type'", RadioGroup.class);
    target.rb_dx = Utils.findRequiredViewAsType(source, R.id.rb_dx, "field 'rb_dx'", RadioButton.class);
    target.rb_sx = Utils.findRequiredViewAsType(source, R.id.rb_sx, "field 'rb_sx'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_i_ratio, "field 'tv_i_ratio' and method 'getRatio'");
    target.tv_i_ratio = Utils.castView(view, R.id.tv_i_ratio, "field 'tv_i_ratio'", TextView.class);
    viewTvIRatio = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, so a fast
    // double tap normally opens one dialog rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getRatio(p0);
      }
    });
    target.et_ia = Utils.findRequiredViewAsType(source, R.id.et_ia, "field 'et_ia'", TextView.class);
    target.et_ib = Utils.findRequiredViewAsType(source, R.id.et_ib, "field 'et_ib'", TextView.class);
    target.et_ic = Utils.findRequiredViewAsType(source, R.id.et_ic, "field 'et_ic'", TextView.class);
    target.et_in = Utils.findRequiredViewAsType(source, R.id.et_in, "field 'et_in'", TextView.class);
    target.et_ta = Utils.findRequiredViewAsType(source, R.id.et_ta, "field 'et_ta'", TextView.class);
    target.et_tb = Utils.findRequiredViewAsType(source, R.id.et_tb, "field 'et_tb'", TextView.class);
    target.et_tc = Utils.findRequiredViewAsType(source, R.id.et_tc, "field 'et_tc'", TextView.class);
    target.et_tn = Utils.findRequiredViewAsType(source, R.id.et_tn, "field 'et_tn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'next'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FaclitySetUI target = this.target;
    // Nulling target first makes a second unbind fail here instead of reaching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_header = null;
    target.rg_dev_type = null;
    target.rb_dx = null;
    target.rb_sx = null;
    target.tv_i_ratio = null;
    target.et_ia = null;
    target.et_ib = null;
    target.et_ic = null;
    target.et_in = null;
    target.et_ta = null;
    target.et_tb = null;
    target.et_tc = null;
    target.et_tn = null;
    target.btn_next = null;

    // The stored views are needed because the activity's own fields were just set to null.
    viewTvIRatio.setOnClickListener(null);
    viewTvIRatio = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
