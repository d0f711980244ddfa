/*
 * Butter Knife binding that fills UserCenterUI's view fields from an inflated layout and sends
 * clicks on the logout button to loginOut. The constructor looks up each required view and fails
 * if one is missing or has the wrong type. unbind reverses this, nulling every field and detaching
 * the click listener, and may run only once per binding object.
 */
package com.selvilio.soft.witapp.module.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvilio.soft.witapp.R;

public class UserCenterUI_ViewBinding implements Unbinder {
  private UserCenterUI target;

  /**
   * Kept so unbind can detach the click listener from the logout button.
   */
  private View view2131230787;

  @UiThread
  public UserCenterUI_ViewBinding(final UserCenterUI target, View source) {
    this.target = target;

    View view;
    target.layout_header = Utils.findRequiredView(source, R.id.layout_header, "field 'layout_header'");
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.fl_phone = Utils.findRequiredViewAsType(source, R.id.fl_phone, "field 'fl_phone'", FrameLayout.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_compay = Utils.findRequiredViewAsType(source, R.id.tv_compay, "field 'tv_compay'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.tv_user_ype = Utils.findRequiredViewAsType(source, R.id.tv_user_ype, "field 'tv_user_ype'", TextView.class);
    // The description string is what the error names if the button is absent from the layout.
    view = Utils.findRequiredView(source, R.id.btn_login_out, "method 'loginOut'");
    view2131230787 = view;
    // The debouncing listener ignores further clicks until the current one is handled, so a quick
    // double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginOut(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterUI target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_header = null;
    target.tv_phone = null;
    target.fl_phone = null;
    target.tv_nickname = null;
    target.tv_compay = null;
    target.tv_version = null;
    target.tv_user_ype = null;

    view2131230787.setOnClickListener(null);
    view2131230787 = null;
  }
}
