/*
 * Connects the views of the alarm detail screen to the fields of an AlarmDetailUI and routes their
 * clicks to its handler methods. A constructor looks up each view by resource id under a root
 * view, stores it on the target, and attaches click listeners that call scan, goMap, callPhone or
 * showDialog on the target. It also keeps its own references to the fourteen clickable views.
 * unbind reverses this: it clears the target's fields, detaches those listeners, and can succeed
 * only once per instance.
 */
package com.selvilio.soft.witapp.module.alarm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvilio.soft.witapp.R;

/**
 * Acts as the Unbinder the screen keeps so it can release its view references later; a missing id
 * or a view of the wrong class makes the constructor throw before the target is fully bound.
 */
public class AlarmDetailUI_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null state to detect a second call.
   */
  private AlarmDetailUI target;

  /**
   * Kept as a plain View only so unbind can remove the listener; the typed Button reference lives
   * on the target as btn_clear.
   */
  private View btnClearView;

  /**
   * Like the other fields ending in View, this one exists only to pair each listener set in the
   * constructor with its removal in unbind.
   */
  private View tvAddressView;

  private View tvContactTelView;

  /**
   * The eleven remark views from here to tvUcRemarkView all share the one showDialog handler, so
   * each needs its own field to be detached separately.
   */
  private View tvTaRemarkView;

  private View tvTbRemarkView;

  private View tvTcRemarkView;

  private View tvTnRemarkView;

  private View tvInRemarkView;

  private View tvIaRemarkView;

  private View tvIbRemarkView;

  private View tvIcRemarkView;

  private View tvUaRemarkView;

  private View tvUbRemarkView;

  private View tvUcRemarkView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set; otherwise every required lookup fails and the constructor throws.
   */
  @UiThread
  public AlarmDetailUI_ViewBinding(AlarmDetailUI target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches the tree under source, and the description string is used only in the
   * error message if the id is absent or the view has the wrong class.
   */
  @UiThread
  public AlarmDetailUI_ViewBinding(final AlarmDetailUI target, View source) {
    this.target = target;

    // Reused for each view that needs both a typed field on the target and a stored reference for
    // listener removal.
    View view;
    // Bound as a plain View with no type check, so any widget class under this id is accepted.
    target.layout_header = Utils.findRequiredView(source, R.id.layout_header, "field 'layout_header'");
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    target.tv_alarm_time = Utils.findRequiredViewAsType(source, R.id.tv_alarm_time, "field 'tv_alarm_time'", TextView.class);
    target.tv_cause = Utils.findRequiredViewAsType(source, R.id.tv_cause, "field 'tv_cause'", TextView.class);
    target.tv_trusteeship = Utils.findRequiredViewAsType(source, R.id.tv_trusteeship, "field 'tv_trusteeship'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    // Looked up once as a View, then cast, so the same instance is both the typed field and the
    // listener holder stored in btnClearView.
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btn_clear' and method 'scan'");
    target.btn_clear = Utils.castView(view, R.id.btn_clear, "field 'btn_clear'", Button.class);
    btnClearView = view;
    // The debouncing listener ignores a click that arrives before an earlier one has been handled,
    // so a quick double tap does not run scan twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded unchanged, which here is always the btn_clear Button.
        target.scan(p0);
      }
    });
    target.ll_clear = Utils.findRequiredViewAsType(source, R.id.ll_clear, "field 'll_clear'", LinearLayout.class);
    target.ll_allot = Utils.findRequiredViewAsType(source, R.id.ll_allot, "field 'll_allot'", LinearLayout.class);
    target.tv_allot_time = Utils.findRequiredViewAsType(source, R.id.tv_allot_time, "field 'tv_allot_time'", TextView.class);
    target.tv_clear_user = Utils.findRequiredViewAsType(source, R.id.tv_clear_user, "field 'tv_clear_user'", TextView.class);
    target.tv_clear_username = Utils.findRequiredViewAsType(source, R.id.tv_clear_username, "field 'tv_clear_username'", TextView.class);
    target.tv_clear_remark = Utils.findRequiredViewAsType(source, R.id.tv_clear_remark, "field 'tv_clear_remark'", TextView.class);
    target.tv_clear_time = Utils.findRequiredViewAsType(source, R.id.tv_clear_time, "field 'tv_clear_time'", TextView.class);
    target.tv_dev_code = Utils.findRequiredViewAsType(source, R.id.tv_dev_code, "field 'tv_dev_code'", TextView.class);
    // goMap takes no argument, so the clicked view p0 is dropped in the handler below.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'goMap'");
    target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMap();
      }
    });
    target.tv_dev_codes = Utils.findRequiredViewAsType(source, R.id.tv_dev_codes, "field 'tv_dev_codes'", TextView.class);
    target.tv_contact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tv_contact'", TextView.class);
    // Unlike goMap, callPhone receives the clicked view, which is the tv_contact_tel TextView.
    view = Utils.findRequiredView(source, R.id.tv_contact_tel, "field 'tv_contact_tel' and method 'callPhone'");
    target.tv_contact_tel = Utils.castView(view, R.id.tv_contact_tel, "field 'tv_contact_tel'", TextView.class);
    tvContactTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callPhone(p0);
      }
    });
    // These containers are plain layout rows with no listeners, so unbind only has to null them on
    // the target.
    target.ll_image = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'll_image'", LinearLayout.class);
    target.ll_clear_user = Utils.findRequiredViewAsType(source, R.id.ll_clear_user, "field 'll_clear_user'", LinearLayout.class);
    target.ll_clear_username = Utils.findRequiredViewAsType(source, R.id.ll_clear_username, "field 'll_clear_username'", LinearLayout.class);
    target.ll_clear_remark = Utils.findRequiredViewAsType(source, R.id.ll_clear_remark, "field 'll_clear_remark'", LinearLayout.class);
    target.ll_clear_time = Utils.findRequiredViewAsType(source, R.id.ll_clear_time, "field 'll_clear_time'", LinearLayout.class);
    // Starts the first of eleven identical groups (ta, tb, tc, tn, in, ia, ib, ic, ua, ub, uc): a
    // LinearLayout row, a value TextView, a warn TextView and a clickable remark TextView.
    target.ll_ta = Utils.findRequiredViewAsType(source, R.id.ll_ta, "field 'll_ta'", LinearLayout.class);
    target.tv_ta = Utils.findRequiredViewAsType(source, R.id.tv_ta, "field 'tv_ta'", TextView.class);
    target.tv_ta_warn = Utils.findRequiredViewAsType(source, R.id.tv_ta_warn, "field 'tv_ta_warn'", TextView.class);
    // The remark view is bound both as a field and as the click source for showDialog, so the same
    // lookup feeds both.
    view = Utils.findRequiredView(source, R.id.tv_ta_remark, "field 'tv_ta_remark' and method 'showDialog'");
    target.tv_ta_remark = Utils.castView(view, R.id.tv_ta_remark, "field 'tv_ta_remark'", TextView.class);
    tvTaRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam converts the clicked View to the TextView that showDialog declares and throws
        // if it is not one. It cannot fail here, because castView above already required a
        // TextView for this id. Passing the view lets the single showDialog method tell which of
        // the eleven remarks was tapped, for example tv_ta_remark versus tv_tb_remark.
        target.showDialog(Utils.castParam(p0, "doClick", 0, "showDialog", 0, TextView.class));
      }
    });
    // Same pattern for the tb row; its remark listener also calls showDialog and passes
    // tv_tb_remark as the argument.
    target.ll_tb = Utils.findRequiredViewAsType(source, R.id.ll_tb, "field 'll_tb'", LinearLayout.class);
    target.tv_tb = Utils.findRequiredViewAsType(source, R.id.tv_tb, "field 'tv_tb'", TextView.class);
    target.tv_tb_warn = Utils.findRequiredViewAsType(source, R.id.tv_tb_warn, "field 'tv_tb_warn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tb_remark, "field 'tv_tb_remark' and method 'showDialog'");
    target.tv_tb_remark = Utils.castView(view, R.id.tv_tb_remark, "field 'tv_tb_remark'", TextView.class);
    tvTbRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDialog(Utils.castParam(p0, "doClick", 0, "showDialog", 0, TextView.class));
      }
    });
    target.ll_tc = Utils.findRequiredViewAsType(source, R.id.ll_tc, "field 'll_tc'", LinearLayout.class);
    target.tv_tc = Utils.findRequiredViewAsType(source, R.id.tv_tc, "field 'tv_tc'", TextView.class);
    target.tv_tc_warn = Utils.findRequiredViewAsType(source, R.id.tv_tc_warn, "field 'tv_tc_warn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tc_remark, "field 'tv_tc_remark' and method 'showDialog'");
    target.tv_tc_remark = Utils.castView(view, R.id.tv_tc_remark, "field 'tv_tc_remark'", TextView.class);
    tvTcRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDialog(Utils.castParam(p0, "doClick", 0, "showDialog", 0, TextView.class));
      }
    });
    target.ll_tn = Utils.findRequiredViewAsType(source, R.id.ll_tn, "field 'll_tn'", LinearLayout.class);
    target.tv_tn = Utils.findRequiredViewAsType(source, R.id.tv_tn, "field 'tv_tn'", TextView.class);
    target.tv_tn_warn = Utils.findRequiredViewAsType(source, R.id.tv_tn_warn, "field 'tv_tn_warn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tn_remark, "field 'tv_tn_remark' and method 'showDialog'");
    target.tv_tn_remark = Utils.castView(view, R.id.tv_tn_remark, "field 'tv_tn_remark'", TextView.class);
    tvTnRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDialog(Utils.castParam(p0, "doClick", 0, "showDialog", 0, TextView.class));
      }
    });
    // From this group on, the rows use the in, ia, ib and ic ids but are bound exactly like the ta
    // to tn rows above.
    target.ll_in = Utils.findRequiredViewAsType(source, R.id.ll_in, "field 'll_in'", LinearLayout.class);
    target.tv_in = Utils.findRequiredViewAsType(source, R.id.tv_in, "field 'tv_in'", TextView.class);
    target.tv_in_warn = Utils.findRequiredViewAsType(source, R.id.tv_in_warn, "field 'tv_in_warn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_in_remark, "field 'tv_in_remark' and method 'showDialog'");
    target.tv_in_remark = Utils.castView(view, R.id.tv_in_remark, "field 'tv_in_remark'", TextView.class);
    tvInRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDialog(Utils.castParam(p0, "doClick", 0, "showDialog", 0, TextView.class));
      }
    });
    target.ll_ia = Utils.findRequiredViewAsType(source, R.id.ll_ia, "field 'll_ia'", LinearLayout.class);
    target.tv_ia = Utils.findRequiredViewAsType(source, R.id.tv_ia, "field 'tv_ia'", TextView.class);
    target.tv_ia_warn = Utils.findRequiredViewAsType(source, R.id.tv_ia_warn, "field 'tv_ia_warn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ia_remark, "field 'tv_ia_remark' and method 'showDialog'");
    target.tv_ia_remark = Utils.castView(view, R.id.tv_ia_remark, "field 'tv_ia_remark'", TextView.class);
    tvIaRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDialog(Utils.castParam(p0, "doClick", 0, "showDialog", 0, TextView.class));
      }
    });
    target.ll_ib = Utils.findRequiredViewAsType(source, R.id.ll_ib, "field 'll_ib'", LinearLayout.class);
    target.tv_ib = Utils.findRequiredViewAsType(source, R.id.tv_ib, "field 'tv_ib'", TextView.class);
    target.tv_ib_warn = Utils.findRequiredViewAsType(source, R.id.tv_ib_warn, "field 'tv_ib_warn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ib_remark, "field 'tv_ib_remark' and method 'showDialog'");
    target.tv_ib_remark = Utils.castView(view, R.id.tv_ib_remark, "field 'tv_ib_remark'", TextView.class);
    tvIbRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDialog(Utils.castParam(p0, "doClick", 0, "showDialog", 0, TextView.class));
      }
    });
    target.ll_ic = Utils.findRequiredViewAsType(source, R.id.ll_ic, "field 'll_ic'", LinearLayout.class);
    target.tv_ic = Utils.findRequiredViewAsType(source, R.id.tv_ic, "field 'tv_ic'", TextView.class);
    target.tv_ic_warn = Utils.findRequiredViewAsType(source, R.id.tv_ic_warn, "field 'tv_ic_warn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ic_remark, "field 'tv_ic_remark' and method 'showDialog'");
    target.tv_ic_remark = Utils.castView(view, R.id.tv_ic_remark, "field 'tv_ic_remark'", TextView.class);
    tvIcRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDialog(Utils.castParam(p0, "doClick", 0, "showDialog", 0, TextView.class));
      }
    });
    // The last three groups, ua, ub and uc, finish the repeated pattern; tvUcRemarkView is the
    // final listener holder filled in.
    target.ll_ua = Utils.findRequiredViewAsType(source, R.id.ll_ua, "field 'll_ua'", LinearLayout.class);
    target.tv_ua = Utils.findRequiredViewAsType(source, R.id.tv_ua, "field 'tv_ua'", TextView.class);
    target.tv_ua_warn = Utils.findRequiredViewAsType(source, R.id.tv_ua_warn, "field 'tv_ua_warn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ua_remark, "field 'tv_ua_remark' and method 'showDialog'");
    target.tv_ua_remark = Utils.castView(view, R.id.tv_ua_remark, "field 'tv_ua_remark'", TextView.class);
    tvUaRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDialog(Utils.castParam(p0, "doClick", 0, "showDialog", 0, TextView.class));
      }
    });
    target.ll_ub = Utils.findRequiredViewAsType(source, R.id.ll_ub, "field 'll_ub'", LinearLayout.class);
    target.tv_ub = Utils.findRequiredViewAsType(source, R.id.tv_ub, "field 'tv_ub'", TextView.class);
    target.tv_ub_warn = Utils.findRequiredViewAsType(source, R.id.tv_ub_warn, "field 'tv_ub_warn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ub_remark, "field 'tv_ub_remark' and method 'showDialog'");
    target.tv_ub_remark = Utils.castView(view, R.id.tv_ub_remark, "field 'tv_ub_remark'", TextView.class);
    tvUbRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDialog(Utils.castParam(p0, "doClick", 0, "showDialog", 0, TextView.class));
      }
    });
    target.ll_uc = Utils.findRequiredViewAsType(source, R.id.ll_uc, "field 'll_uc'", LinearLayout.class);
    target.tv_uc = Utils.findRequiredViewAsType(source, R.id.tv_uc, "field 'tv_uc'", TextView.class);
    target.tv_uc_warn = Utils.findRequiredViewAsType(source, R.id.tv_uc_warn, "field 'tv_uc_warn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_uc_remark, "field 'tv_uc_remark' and method 'showDialog'");
    target.tv_uc_remark = Utils.castView(view, R.id.tv_uc_remark, "field 'tv_uc_remark'", TextView.class);
    tvUcRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDialog(Utils.castParam(p0, "doClick", 0, "showDialog", 0, TextView.class));
      }
    });
    // Bound last and with no listener, so a missing RecyclerView is reported only after every
    // earlier lookup has succeeded.
    target.lv_img = Utils.findRequiredViewAsType(source, R.id.lv_img, "field 'lv_img'", RecyclerView.class);
  }

  /**
   * Subclasses that override this must call super, or the target's fields and these listeners stay
   * attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first because the field is cleared right away, yet the rest of the method
    // still needs the target.
    AlarmDetailUI target = this.target;
    // A second call finds target already null and fails at once, before any listener access on the
    // nulled holder fields could throw a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the rest of the work marks this binding as spent, even if a later
    // step throws.
    this.target = null;

    // Nulls the target's view fields in the same order the constructor set them; afterwards any
    // screen code that still reads these fields gets null.
    target.layout_header = null;
    target.tv_name = null;
    target.tv_code = null;
    target.tv_alarm_time = null;
    target.tv_cause = null;
    target.tv_trusteeship = null;
    target.tv_type = null;
    target.tv_status = null;
    target.btn_clear = null;
    target.ll_clear = null;
    target.ll_allot = null;
    target.tv_allot_time = null;
    target.tv_clear_user = null;
    target.tv_clear_username = null;
    target.tv_clear_remark = null;
    target.tv_clear_time = null;
    target.tv_dev_code = null;
    target.tv_address = null;
    target.tv_dev_codes = null;
    target.tv_contact = null;
    target.tv_contact_tel = null;
    target.ll_image = null;
    target.ll_clear_user = null;
    target.ll_clear_username = null;
    target.ll_clear_remark = null;
    target.ll_clear_time = null;
    target.ll_ta = null;
    target.tv_ta = null;
    target.tv_ta_warn = null;
    target.tv_ta_remark = null;
    target.ll_tb = null;
    target.tv_tb = null;
    target.tv_tb_warn = null;
    target.tv_tb_remark = null;
    target.ll_tc = null;
    target.tv_tc = null;
    target.tv_tc_warn = null;
    target.tv_tc_remark = null;
    target.ll_tn = null;
    target.tv_tn = null;
    target.tv_tn_warn = null;
    target.tv_tn_remark = null;
    target.ll_in = null;
    target.tv_in = null;
    target.tv_in_warn = null;
    target.tv_in_remark = null;
    target.ll_ia = null;
    target.tv_ia = null;
    target.tv_ia_warn = null;
    target.tv_ia_remark = null;
    target.ll_ib = null;
    target.tv_ib = null;
    target.tv_ib_warn = null;
    target.tv_ib_remark = null;
    target.ll_ic = null;
    target.tv_ic = null;
    target.tv_ic_warn = null;
    target.tv_ic_remark = null;
    target.ll_ua = null;
    target.tv_ua = null;
    target.tv_ua_warn = null;
    target.tv_ua_remark = null;
    target.ll_ub = null;
    target.tv_ub = null;
    target.tv_ub_warn = null;
    target.tv_ub_remark = null;
    target.ll_uc = null;
    target.tv_uc = null;
    target.tv_uc_warn = null;
    target.tv_uc_remark = null;
    target.lv_img = null;

    // Each anonymous listener captured the target through the final constructor parameter.
    // Removing the listeners drops that reference from the views, so a view that outlives the
    // screen no longer holds the AlarmDetailUI.
    btnClearView.setOnClickListener(null);
    btnClearView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvContactTelView.setOnClickListener(null);
    tvContactTelView = null;
    // The eleven remark views are detached one by one because each received its own listener
    // instance, even though every one of them calls the same showDialog.
    tvTaRemarkView.setOnClickListener(null);
    tvTaRemarkView = null;
    tvTbRemarkView.setOnClickListener(null);
    tvTbRemarkView = null;
    tvTcRemarkView.setOnClickListener(null);
    tvTcRemarkView = null;
    tvTnRemarkView.setOnClickListener(null);
    tvTnRemarkView = null;
    tvInRemarkView.setOnClickListener(null);
    tvInRemarkView = null;
    tvIaRemarkView.setOnClickListener(null);
    tvIaRemarkView = null;
    tvIbRemarkView.setOnClickListener(null);
    tvIbRemarkView = null;
    tvIcRemarkView.setOnClickListener(null);
    tvIcRemarkView = null;
    tvUaRemarkView.setOnClickListener(null);
    tvUaRemarkView = null;
    tvUbRemarkView.setOnClickListener(null);
    tvUbRemarkView = null;
    tvUcRemarkView.setOnClickListener(null);
    // Once this holder is nulled, the binding keeps no view references; a new binding must be
    // constructed to bind the screen again.
    tvUcRemarkView = null;
  }
}
