/*
 * Connects LoginUI's annotated fields and its login click handler to the views of the inflated
 * layout, and undoes that link on unbind. Construction must come after the layout is set, because
 * each lookup throws when its id is missing. unbind clears the fields and the listener and may be
 * called only once.
 */
package com.selvilio.soft.witapp.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvilio.soft.witapp.R;

public class LoginUI_ViewBinding implements Unbinder {
  private LoginUI target;

  /**
   * Kept only so that unbind can detach the click listener from the login button.
   */
  private View view2131230786;

  @UiThread
  public LoginUI_ViewBinding(LoginUI target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginUI_ViewBinding(final LoginUI target, View source) {
    this.target = target;

    View view;
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.rg_login_type = Utils.findRequiredViewAsType(source, R.id.rg_login_type, "field 'rg_login_type'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'login'");
    view2131230786 = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled, so one quick double tap starts one login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginUI target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_account = null;
    target.et_pwd = null;
    target.rg_login_type = null;

    view2131230786.setOnClickListener(null);
    view2131230786 = null;
  }
}
