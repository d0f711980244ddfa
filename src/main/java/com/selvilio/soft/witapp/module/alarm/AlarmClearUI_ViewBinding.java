/*
 * Connects an AlarmClearUI screen to its layout using ButterKnife helpers. The constructor looks
 * up each view by id in a source view and stores it into the screen's fields. Most of these views
 * also get a debounced click listener that calls one handler method on the screen. The clickable
 * views are also kept in this object's own fields so that unbind can detach every listener after
 * the screen's fields have been cleared. Construct it once the layout exists, and call unbind at
 * most once, because a second call throws.
 */
package com.selvilio.soft.witapp.module.alarm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvilio.soft.witapp.R;

public class AlarmClearUI_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null here to mean the bindings are
   * already cleared.
   */
  private AlarmClearUI target;

  /**
   * Each *Click field holds the view whose listener was set in the constructor. unbind needs these
   * references because by then it has nulled the matching fields on target. btnOkClick has no
   * matching field on target.
   */
  private View tvTypeWdAClick;
  private View tvRemarkWdAClick;
  private View tvTypeWdBClick;
  private View tvRemarkWdBClick;
  private View tvTypeWdCClick;
  private View tvRemarkWdCClick;
  private View tvTypeWdNClick;
  private View tvRemarkWdNClick;
  private View tvTypeLdClick;
  private View tvRemarkLdClick;
  private View tvTypeGzAClick;
  private View tvRemarkGzAClick;
  private View tvTypeGzBClick;
  private View tvRemarkGzBClick;
  private View tvTypeGzCClick;
  private View tvRemarkGzCClick;
  private View tvTypeDyAClick;
  private View tvRemarkDyAClick;
  private View tvTypeDyBClick;
  private View tvRemarkDyBClick;
  private View tvTypeDyCClick;
  private View tvRemarkDyCClick;
  private View btnOkClick;

  @UiThread
  public AlarmClearUI_ViewBinding(AlarmClearUI target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlarmClearUI_ViewBinding(final AlarmClearUI target, View source) {
    this.target = target;

    // findRequiredView fails with an exception that quotes the given description if the id is
    // absent from source. A missing id therefore stops binding at the first absent view.
    target.layout_header = Utils.findRequiredView(source, R.id.layout_header, "field 'layout_header'");
    // The AsType variant also checks that the found view is an EditText, so a layout of the wrong
    // type fails here rather than at a later use.
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.lv_img = Utils.findRequiredViewAsType(source, R.id.lv_img, "field 'lv_img'", RecyclerView.class);
    // One local variable is reused for every view that has both a field and a click handler. Each
    // group finds the view, casts it into the target field, remembers it in a *Click field, then
    // sets its listener.
    View view;
    // The description names both the field and the handler method, so a lookup failure points at
    // both places that depend on this id.
    view = Utils.findRequiredView(source, R.id.tv_type_wd_a, "field 'tv_type_wd_a' and method 'chooseTempTypeA'");
    target.tv_type_wd_a = Utils.castView(view, R.id.tv_type_wd_a, "field 'tv_type_wd_a'", TextView.class);
    tvTypeWdAClick = view;
    // ButterKnife's debouncing listener ignores repeated clicks delivered in quick succession, so
    // a fast double tap calls chooseTempTypeA once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the final constructor parameter, not this.target, so the callback does not
        // depend on this object's field. unbind stops these calls by removing the listener.
        target.chooseTempTypeA();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remark_wd_a, "field 'tv_remark_wd_a' and method 'editTempRemarkA'");
    target.tv_remark_wd_a = Utils.castView(view, R.id.tv_remark_wd_a, "field 'tv_remark_wd_a'", TextView.class);
    tvRemarkWdAClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editTempRemarkA();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_wd_b, "field 'tv_type_wd_b' and method 'chooseTempTypeB'");
    target.tv_type_wd_b = Utils.castView(view, R.id.tv_type_wd_b, "field 'tv_type_wd_b'", TextView.class);
    tvTypeWdBClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseTempTypeB();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remark_wd_b, "field 'tv_remark_wd_b' and method 'editTempRemarkB'");
    target.tv_remark_wd_b = Utils.castView(view, R.id.tv_remark_wd_b, "field 'tv_remark_wd_b'", TextView.class);
    tvRemarkWdBClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editTempRemarkB();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_wd_c, "field 'tv_type_wd_c' and method 'chooseTempTypeC'");
    target.tv_type_wd_c = Utils.castView(view, R.id.tv_type_wd_c, "field 'tv_type_wd_c'", TextView.class);
    tvTypeWdCClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseTempTypeC();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remark_wd_c, "field 'tv_remark_wd_c' and method 'editTempRemarkC'");
    target.tv_remark_wd_c = Utils.castView(view, R.id.tv_remark_wd_c, "field 'tv_remark_wd_c'", TextView.class);
    tvRemarkWdCClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editTempRemarkC();
      }
    });
    // The wd group has a fourth pair (n) besides a, b and c, wired the same way to chooseTempTypeN
    // and editTempRemarkN.
    view = Utils.findRequiredView(source, R.id.tv_type_wd_n, "field 'tv_type_wd_n' and method 'chooseTempTypeN'");
    target.tv_type_wd_n = Utils.castView(view, R.id.tv_type_wd_n, "field 'tv_type_wd_n'", TextView.class);
    tvTypeWdNClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseTempTypeN();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remark_wd_n, "field 'tv_remark_wd_n' and method 'editTempRemarkN'");
    target.tv_remark_wd_n = Utils.castView(view, R.id.tv_remark_wd_n, "field 'tv_remark_wd_n'", TextView.class);
    tvRemarkWdNClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editTempRemarkN();
      }
    });
    // The ld type/remark pair is a single pair with no a/b/c variants, wired to the leakage
    // handlers.
    view = Utils.findRequiredView(source, R.id.tv_type_ld, "field 'tv_type_ld' and method 'chooseLeakageType'");
    target.tv_type_ld = Utils.castView(view, R.id.tv_type_ld, "field 'tv_type_ld'", TextView.class);
    tvTypeLdClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseLeakageType();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remark_ld, "field 'tv_remark_ld' and method 'editLeakageRemark'");
    target.tv_remark_ld = Utils.castView(view, R.id.tv_remark_ld, "field 'tv_remark_ld'", TextView.class);
    tvRemarkLdClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editLeakageRemark();
      }
    });
    // The gz views a, b and c forward to the current handlers, in the same type-then-remark order
    // as the wd group.
    view = Utils.findRequiredView(source, R.id.tv_type_gz_a, "field 'tv_type_gz_a' and method 'chooseCurrentTypeA'");
    target.tv_type_gz_a = Utils.castView(view, R.id.tv_type_gz_a, "field 'tv_type_gz_a'", TextView.class);
    tvTypeGzAClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCurrentTypeA();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remark_gz_a, "field 'tv_remark_gz_a' and method 'editCurrentRemarkA'");
    target.tv_remark_gz_a = Utils.castView(view, R.id.tv_remark_gz_a, "field 'tv_remark_gz_a'", TextView.class);
    tvRemarkGzAClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editCurrentRemarkA();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_gz_b, "field 'tv_type_gz_b' and method 'chooseCurrentTypeB'");
    target.tv_type_gz_b = Utils.castView(view, R.id.tv_type_gz_b, "field 'tv_type_gz_b'", TextView.class);
    tvTypeGzBClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCurrentTypeB();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remark_gz_b, "field 'tv_remark_gz_b' and method 'editCurrentRemarkB'");
    target.tv_remark_gz_b = Utils.castView(view, R.id.tv_remark_gz_b, "field 'tv_remark_gz_b'", TextView.class);
    tvRemarkGzBClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editCurrentRemarkB();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_gz_c, "field 'tv_type_gz_c' and method 'chooseCurrentTypeC'");
    target.tv_type_gz_c = Utils.castView(view, R.id.tv_type_gz_c, "field 'tv_type_gz_c'", TextView.class);
    tvTypeGzCClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCurrentTypeC();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remark_gz_c, "field 'tv_remark_gz_c' and method 'editCurrentRemarkC'");
    target.tv_remark_gz_c = Utils.castView(view, R.id.tv_remark_gz_c, "field 'tv_remark_gz_c'", TextView.class);
    tvRemarkGzCClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editCurrentRemarkC();
      }
    });
    // The dy views a, b and c forward to the voltage handlers, following the same pattern.
    view = Utils.findRequiredView(source, R.id.tv_type_dy_a, "field 'tv_type_dy_a' and method 'chooseVoltageTypeA'");
    target.tv_type_dy_a = Utils.castView(view, R.id.tv_type_dy_a, "field 'tv_type_dy_a'", TextView.class);
    tvTypeDyAClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseVoltageTypeA();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remark_dy_a, "field 'tv_remark_dy_a' and method 'editVoltageRemarkA'");
    target.tv_remark_dy_a = Utils.castView(view, R.id.tv_remark_dy_a, "field 'tv_remark_dy_a'", TextView.class);
    tvRemarkDyAClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editVoltageRemarkA();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_dy_b, "field 'tv_type_dy_b' and method 'chooseVoltageTypeB'");
    target.tv_type_dy_b = Utils.castView(view, R.id.tv_type_dy_b, "field 'tv_type_dy_b'", TextView.class);
    tvTypeDyBClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseVoltageTypeB();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remark_dy_b, "field 'tv_remark_dy_b' and method 'editVoltageRemarkB'");
    target.tv_remark_dy_b = Utils.castView(view, R.id.tv_remark_dy_b, "field 'tv_remark_dy_b'", TextView.class);
    tvRemarkDyBClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editVoltageRemarkB();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_dy_c, "field 'tv_type_dy_c' and method 'chooseVoltageTypeC'");
    target.tv_type_dy_c = Utils.castView(view, R.id.tv_type_dy_c, "field 'tv_type_dy_c'", TextView.class);
    tvTypeDyCClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseVoltageTypeC();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remark_dy_c, "field 'tv_remark_dy_c' and method 'editVoltageRemarkC'");
    target.tv_remark_dy_c = Utils.castView(view, R.id.tv_remark_dy_c, "field 'tv_remark_dy_c'", TextView.class);
    tvRemarkDyCClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editVoltageRemarkC();
      }
    });
    // btn_ok is only looked up to set its listener. No field on target receives it, so btnOkClick
    // is its only stored reference.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'submit'");
    btnOkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version, or the listeners
   * set above stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local and nulls the field before clearing anything. A second unbind call
    // then fails at the check instead of clearing twice.
    AlarmClearUI target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field that the constructor set on the screen, so the screen holds no bound
    // views after unbind. btn_ok is absent here because it was never assigned to target.
    target.layout_header = null;
    target.et_remark = null;
    target.lv_img = null;
    target.tv_type_wd_a = null;
    target.tv_remark_wd_a = null;
    target.tv_type_wd_b = null;
    target.tv_remark_wd_b = null;
    target.tv_type_wd_c = null;
    target.tv_remark_wd_c = null;
    target.tv_type_wd_n = null;
    target.tv_remark_wd_n = null;
    target.tv_type_ld = null;
    target.tv_remark_ld = null;
    target.tv_type_gz_a = null;
    target.tv_remark_gz_a = null;
    target.tv_type_gz_b = null;
    target.tv_remark_gz_b = null;
    target.tv_type_gz_c = null;
    target.tv_remark_gz_c = null;
    target.tv_type_dy_a = null;
    target.tv_remark_dy_a = null;
    target.tv_type_dy_b = null;
    target.tv_remark_dy_b = null;
    target.tv_type_dy_c = null;
    target.tv_remark_dy_c = null;

    // Removing each listener drops the anonymous callback, which holds the screen in its captured
    // target. Each stored view is then nulled, so this object keeps no view references either.
    tvTypeWdAClick.setOnClickListener(null);
    tvTypeWdAClick = null;
    tvRemarkWdAClick.setOnClickListener(null);
    tvRemarkWdAClick = null;
    tvTypeWdBClick.setOnClickListener(null);
    tvTypeWdBClick = null;
    tvRemarkWdBClick.setOnClickListener(null);
    tvRemarkWdBClick = null;
    tvTypeWdCClick.setOnClickListener(null);
    tvTypeWdCClick = null;
    tvRemarkWdCClick.setOnClickListener(null);
    tvRemarkWdCClick = null;
    tvTypeWdNClick.setOnClickListener(null);
    tvTypeWdNClick = null;
    tvRemarkWdNClick.setOnClickListener(null);
    tvRemarkWdNClick = null;
    tvTypeLdClick.setOnClickListener(null);
    tvTypeLdClick = null;
    tvRemarkLdClick.setOnClickListener(null);
    tvRemarkLdClick = null;
    tvTypeGzAClick.setOnClickListener(null);
    tvTypeGzAClick = null;
    tvRemarkGzAClick.setOnClickListener(null);
    tvRemarkGzAClick = null;
    tvTypeGzBClick.setOnClickListener(null);
    tvTypeGzBClick = null;
    tvRemarkGzBClick.setOnClickListener(null);
    tvRemarkGzBClick = null;
    tvTypeGzCClick.setOnClickListener(null);
    tvTypeGzCClick = null;
    tvRemarkGzCClick.setOnClickListener(null);
    tvRemarkGzCClick = null;
    tvTypeDyAClick.setOnClickListener(null);
    tvTypeDyAClick = null;
    tvRemarkDyAClick.setOnClickListener(null);
    tvRemarkDyAClick = null;
    tvTypeDyBClick.setOnClickListener(null);
    tvTypeDyBClick = null;
    tvRemarkDyBClick.setOnClickListener(null);
    tvRemarkDyBClick = null;
    tvTypeDyCClick.setOnClickListener(null);
    tvTypeDyCClick = null;
    tvRemarkDyCClick.setOnClickListener(null);
    tvRemarkDyCClick = null;
    // The last listener removed is the submit button's, which only btnOkClick referenced.
    btnOkClick.setOnClickListener(null);
    btnOkClick = null;
  }
}
