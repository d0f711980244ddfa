/*
 * Shows one alarm record taken from the launching Intent and lets the user clear it. init sets up
 * the toolbar and a three-column image grid, hides the clear section and asks the presenter for
 * alarm info. The view methods declared by AlarmDetailMike then receive results: getAlarmData
 * fills the header and, for status "2", "3" or "4", requests clear info, which getClearData
 * renders. Clicks go to the presenter, the dialer, a map helper or a dialog. clearResult shows a
 * toast and closes the screen, and the static ac points at the live instance between init and
 * onDestroy.
 */
package com.selvilio.soft.witapp.module.alarm;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.areasky.common.mvp.BActivity;
import cn.areasky.common.mvp.BPresenter;

import com.selvilio.soft.witapp.R;
import com.selvilio.soft.witapp.bdmap.LocationUtil;
import com.selvilio.soft.witapp.jump.Jump;
import com.selvilio.soft.witapp.jump.JumpKey;
import com.selvilio.soft.witapp.module.facility.ImageAdapter;
import com.selvilio.soft.witapp.net.bean.AlarmBean;
import com.selvilio.soft.witapp.net.bean.AlarmClearInfoBean;
import com.selvilio.soft.witapp.net.bean.AlarmInfoBean;
import com.selvilio.soft.witapp.sharedpreference.AppPref;
import com.selvilio.soft.witapp.view.ToolBar;

import java.util.ArrayList;
import java.util.List;

public class AlarmDetailUI extends BActivity<AlarmDetailPresenter> implements AlarmDetailPresenter.AlarmDetailMike {

    /**
     * Static handle on the open detail screen. It is set at the start of init and reset to null in
     * onDestroy, so it is null whenever no instance is alive.
     */
    public static AlarmDetailUI ac;

    @BindView(R.id.layout_header)
    View layout_header;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_alarm_time)
    TextView tv_alarm_time;
    @BindView(R.id.tv_cause)
    TextView tv_cause;
    @BindView(R.id.tv_dev_code)
    TextView tv_dev_code;
    @BindView(R.id.tv_dev_codes)
    TextView tv_dev_codes;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_contact)
    TextView tv_contact;
    @BindView(R.id.tv_contact_tel)
    TextView tv_contact_tel;
    @BindView(R.id.tv_trusteeship)
    TextView tv_trusteeship;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_allot_time)
    TextView tv_allot_time;
    @BindView(R.id.tv_clear_user)
    TextView tv_clear_user;
    @BindView(R.id.tv_clear_username)
    TextView tv_clear_username;
    @BindView(R.id.tv_clear_remark)
    TextView tv_clear_remark;
    @BindView(R.id.tv_clear_time)
    TextView tv_clear_time;
    /**
     * Each measurement row from ta to uc has a value, a warn and a remark view inside its matching
     * ll_ container. getClearData hides that container when the value field is empty.
     */
    @BindView(R.id.tv_ta)
    TextView tv_ta;
    @BindView(R.id.tv_ta_remark)
    TextView tv_ta_remark;
    @BindView(R.id.tv_ta_warn)
    TextView tv_ta_warn;
    @BindView(R.id.tv_tb)
    TextView tv_tb;
    @BindView(R.id.tv_tb_remark)
    TextView tv_tb_remark;
    @BindView(R.id.tv_tb_warn)
    TextView tv_tb_warn;
    @BindView(R.id.tv_tc)
    TextView tv_tc;
    @BindView(R.id.tv_tc_remark)
    TextView tv_tc_remark;
    @BindView(R.id.tv_tc_warn)
    TextView tv_tc_warn;
    @BindView(R.id.tv_tn)
    TextView tv_tn;
    @BindView(R.id.tv_tn_remark)
    TextView tv_tn_remark;
    @BindView(R.id.tv_tn_warn)
    TextView tv_tn_warn;
    @BindView(R.id.tv_in)
    TextView tv_in;
    @BindView(R.id.tv_in_remark)
    TextView tv_in_remark;
    @BindView(R.id.tv_in_warn)
    TextView tv_in_warn;
    @BindView(R.id.tv_ia)
    TextView tv_ia;
    @BindView(R.id.tv_ia_remark)
    TextView tv_ia_remark;
    @BindView(R.id.tv_ia_warn)
    TextView tv_ia_warn;
    @BindView(R.id.tv_ib)
    TextView tv_ib;
    @BindView(R.id.tv_ib_remark)
    TextView tv_ib_remark;
    @BindView(R.id.tv_ib_warn)
    TextView tv_ib_warn;
    @BindView(R.id.tv_ic)
    TextView tv_ic;
    @BindView(R.id.tv_ic_remark)
    TextView tv_ic_remark;
    @BindView(R.id.tv_ic_warn)
    TextView tv_ic_warn;
    @BindView(R.id.tv_ua)
    TextView tv_ua;
    @BindView(R.id.tv_ua_remark)
    TextView tv_ua_remark;
    @BindView(R.id.tv_ua_warn)
    TextView tv_ua_warn;
    @BindView(R.id.tv_ub)
    TextView tv_ub;
    @BindView(R.id.tv_ub_remark)
    TextView tv_ub_remark;
    @BindView(R.id.tv_ub_warn)
    TextView tv_ub_warn;
    @BindView(R.id.tv_uc)
    TextView tv_uc;
    @BindView(R.id.tv_uc_remark)
    TextView tv_uc_remark;
    @BindView(R.id.tv_uc_warn)
    TextView tv_uc_warn;
    /**
     * Becomes visible only in getAlarmData, when both the alarm status and AppPref.usertype match.
     * clearResult hides it again.
     */
    @BindView(R.id.btn_clear)
    Button btn_clear;
    @BindView(R.id.ll_clear)
    LinearLayout ll_clear;
    @BindView(R.id.ll_allot)
    LinearLayout ll_allot;
    @BindView(R.id.ll_clear_user)
    LinearLayout ll_clear_user;
    @BindView(R.id.ll_clear_username)
    LinearLayout ll_clear_username;
    @BindView(R.id.ll_clear_remark)
    LinearLayout ll_clear_remark;
    @BindView(R.id.ll_clear_time)
    LinearLayout ll_clear_time;
    @BindView(R.id.ll_ta)
    LinearLayout ll_ta;
    @BindView(R.id.ll_tb)
    LinearLayout ll_tb;
    @BindView(R.id.ll_tc)
    LinearLayout ll_tc;
    @BindView(R.id.ll_in)
    LinearLayout ll_in;
    @BindView(R.id.ll_ia)
    LinearLayout ll_ia;
    @BindView(R.id.ll_ib)
    LinearLayout ll_ib;
    @BindView(R.id.ll_ic)
    LinearLayout ll_ic;
    @BindView(R.id.ll_tn)
    LinearLayout ll_tn;
    @BindView(R.id.ll_ua)
    LinearLayout ll_ua;
    @BindView(R.id.ll_ub)
    LinearLayout ll_ub;
    @BindView(R.id.ll_uc)
    LinearLayout ll_uc;
    @BindView(R.id.ll_image)
    LinearLayout ll_image;
    @BindView(R.id.lv_img)
    RecyclerView lv_img;

    /**
     * Holds the image URLs parsed in getClearData. Its list is handed to the big-image viewer when
     * an item is tapped.
     */
    ImageAdapter adapter;

    @Override
    protected void init() {
        // Assigned before the presenter request, so ac is already set by the time any result
        // arrives.
        ac = this;
        ToolBar.getInstance().initToolbar(layout_header, this).setBack().setTitle("报警详情");
        // Lays the images out three per row.
        lv_img.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ImageAdapter(this);
        adapter.setOnItemClickListener(new ImageAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // The cast requires getList to return an ArrayList. The tapped position and the
                // full list let the viewer open at the chosen image.
                Jump.getInstance().startBigImage(AlarmDetailUI.this,
                        position, (ArrayList<String>) adapter.getList());
            }

            // Long presses are ignored.
            @Override
            public void onLongClick(int position) {

            }
        });
        lv_img.setAdapter(adapter);
        // The clear section stays hidden until getAlarmData decides from the status whether to
        // show it.
        ll_clear.setVisibility(View.GONE);
        // Starts loading. Every data field on the screen is filled later by the callbacks below.
        getPresenter().getAlarmInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the static reference keeps the destroyed Activity from being held.
        ac = null;
    }

    @Override
    protected BPresenter bindPresenter() {
        // The base class calls this to create the presenter, passing in this screen as its view.
        return new AlarmDetailPresenter(this);
    }

    @Override
    public AlarmBean.GetAlarm getData() {
        // Reads the alarm from the Intent on every call; goMap relies on its latitude and
        // longitude.
        return JumpKey.getAlarmData(getIntent());
    }

    @Override
    public void getClearData(AlarmClearInfoBean.AlarmClearInfo data) {
        tv_allot_time.setText(data.fenpei_time);
        // Optional rows are hidden when their field is empty or null, but their text is set either
        // way. Rows are only ever hidden here, never re-shown, so a later call with non-empty data
        // leaves them hidden.
        if (TextUtils.isEmpty(data.xiaochu_user)) {
            ll_clear_user.setVisibility(View.GONE);
        }
        tv_clear_user.setText(data.xiaochu_user);
        if (TextUtils.isEmpty(data.xiaochu_username)) {
            ll_clear_username.setVisibility(View.GONE);
        }
        tv_clear_username.setText(data.xiaochu_username);
        if (TextUtils.isEmpty(data.xiaochu_remark)) {
            ll_clear_remark.setVisibility(View.GONE);
        }
        tv_clear_remark.setText(data.xiaochu_remark);
        if (TextUtils.isEmpty(data.finishtime)) {
            ll_clear_time.setVisibility(View.GONE);
        }
        tv_clear_time.setText(data.finishtime);

        // For status "2", getAlarmData sets ll_image visible. This check hides it again when there
        // are no URLs, as long as it runs after that call.
        if (TextUtils.isEmpty(data.imgurls)){
            ll_image.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(data.Ta)) {
            ll_ta.setVisibility(View.GONE);
        }
        tv_ta.setText(data.Ta);
        tv_ta_warn.setText(data.TaWarn);
        tv_ta_remark.setText(data.TaRemark);
        if (TextUtils.isEmpty(data.Tb)) {
            ll_tb.setVisibility(View.GONE);
        }
        tv_tb.setText(data.Tb);
        tv_tb_warn.setText(data.TbWarn);
        tv_tb_remark.setText(data.TbRemark);
        if (TextUtils.isEmpty(data.Tc)) {
            ll_tc.setVisibility(View.GONE);
        }
        tv_tc.setText(data.Tc);
        tv_tc_warn.setText(data.TcWarn);
        tv_tc_remark.setText(data.TcRemark);
        if (TextUtils.isEmpty(data.Tn)) {
            ll_tn.setVisibility(View.GONE);
        }
        tv_tn.setText(data.Tn);
        tv_tn_warn.setText(data.TnWarn);
        tv_tn_remark.setText(data.TnRemark);
        if (TextUtils.isEmpty(data.In)) {
            ll_in.setVisibility(View.GONE);
        }
        tv_in.setText(data.In);
        tv_in_warn.setText(data.InWarn);
        tv_in_remark.setText(data.InRemark);
        if (TextUtils.isEmpty(data.Ia)) {
            ll_ia.setVisibility(View.GONE);
        }
        tv_ia.setText(data.Ia);
        tv_ia_warn.setText(data.IaWarn);
        tv_ia_remark.setText(data.IaRemark);
        if (TextUtils.isEmpty(data.Ib)) {
            ll_ib.setVisibility(View.GONE);
        }
        tv_ib.setText(data.Ib);
        tv_ib_warn.setText(data.IbWarn);
        tv_ib_remark.setText(data.IbRemark);
        if (TextUtils.isEmpty(data.Ic)) {
            ll_ic.setVisibility(View.GONE);
        }
        tv_ic.setText(data.Ic);
        tv_ic_warn.setText(data.IcWarn);
        tv_ic_remark.setText(data.IcRemark);
        if (TextUtils.isEmpty(data.Ua)) {
            ll_ua.setVisibility(View.GONE);
        }
        tv_ua.setText(data.Ua);
        tv_ua_warn.setText(data.UaWarn);
        tv_ua_remark.setText(data.UaRemark);
        if (TextUtils.isEmpty(data.Ub)) {
            ll_ub.setVisibility(View.GONE);
        }
        tv_ub.setText(data.Ub);
        tv_ub_warn.setText(data.UbWarn);
        tv_ub_remark.setText(data.UbRemark);
        if (TextUtils.isEmpty(data.Uc)) {
            ll_uc.setVisibility(View.GONE);
        }
        tv_uc.setText(data.Uc);
        tv_uc_warn.setText(data.UcWarn);
        tv_uc_remark.setText(data.UcRemark);
        // imgurls is a comma-separated list. For example, "a.jpg,b.jpg" gives two entries, and
        // "a.jpg," gives one, because split drops trailing empty strings.
        List<String> imgs = new ArrayList<>();
        if (!TextUtils.isEmpty(data.imgurls)) {
            String[] images = data.imgurls.split(",");
            if (images.length > 0) {
                for (int i = 0; i < images.length; i++) {
                    imgs.add(images[i]);
                }
            }
            // Only called when imgurls is non-empty, so an empty field leaves the adapter as it
            // was.
            adapter.addList(imgs);
        }

    }

    @Override
    public void getAlarmData(AlarmInfoBean.AlarmInfo data) {
        // Fills the header rows straight from the alarm info, with no null checks.
        tv_name.setText(data.project_name);
        tv_code.setText(data.project_code);
        tv_alarm_time.setText(data.time);
        tv_cause.setText(data.alarminfo);
        tv_dev_code.setText(data.devremark);
        tv_dev_codes.setText(data.sno);
        tv_address.setText(data.devaddress);
        tv_contact.setText(data.contacts);
        // The number is shown in parentheses, for example "123" becomes "(123)", while the raw
        // value is kept as the tag so callPhone dials it without them. A null number displays
        // "(null)".
        tv_contact_tel.setText("(" + data.contactstel + ")");
        tv_contact_tel.setTag(data.contactstel);
        // Any value other than "0", including null, selects the second label; the type check below
        // works the same way.
        if ("0".equals(data.trusteeship_type)) {
            tv_trusteeship.setText("未托管");
        } else {
            tv_trusteeship.setText("托管");
        }
        if ("0".equals(data.type)) {
            tv_type.setText("故障");
        } else {
            tv_type.setText("告警");
        }
        // Status "0" offers the clear button only to usertype "1", and status "1" offers it only
        // to usertype "0". Statuses "2", "3" and "4" request clear info and show the clear
        // section, and only "2" also shows the allot and image rows. Any other status leaves the
        // status text as the layout defines it.
        if ("0".equals(data.status)) {
            tv_status.setText("报警中");
            if ("1".equals(AppPref.usertype.getValue())) {
                btn_clear.setVisibility(View.VISIBLE);
                btn_clear.setText("手动消除");
            }
        } else if ("1".equals(data.status)) {
            tv_status.setText("排查中");
            if ("0".equals(AppPref.usertype.getValue())) {
                btn_clear.setVisibility(View.VISIBLE);
                btn_clear.setText("排查消除");
            }
        } else if ("2".equals(data.status)) {
            tv_status.setText("排查消除");
            getPresenter().getClearInfo();
            ll_clear.setVisibility(View.VISIBLE);
            ll_allot.setVisibility(View.VISIBLE);
            ll_image.setVisibility(View.VISIBLE);
        } else if ("3".equals(data.status)) {
            tv_status.setText("手动消除");
            getPresenter().getClearInfo();
            ll_clear.setVisibility(View.VISIBLE);
        } else if ("4".equals(data.status)) {
            tv_status.setText("自动消除");
            getPresenter().getClearInfo();
            ll_clear.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.ll_scan)
    void scan(View v) {
        // The clearing flow is decided entirely by the presenter.
        getPresenter().clearType();
    }

    @OnClick(R.id.ll_call_phone)
    void callPhone(View v) {
        // A null or empty tag does nothing, so no dial attempt is made before getAlarmData has
        // stored a number.
        if (!TextUtils.isEmpty((String) tv_contact_tel.getTag())) {
            Jump.getInstance().callPhone(this, (String) tv_contact_tel.getTag());
        }
    }

    @OnClick(R.id.ll_map)
    void goMap() {
        // Double.parseDouble throws if latitude or longitude is null or not numeric. The trimmed
        // address text is passed along as the place label.
        LocationUtil.checkBaiduMap(this, Double.parseDouble(getData().latitude), Double.parseDouble(getData().longitude),
                tv_address.getText().toString().trim());
    }

    /**
     * ButterKnife casts the clicked view to the TextView parameter, so every listed id must be a
     * TextView in the layout. Its trimmed text becomes the dialog message.
     */
    @OnClick({R.id.iv_ta, R.id.iv_tb, R.id.iv_tc, R.id.iv_tn, R.id.iv_in, R.id.iv_ia,
            R.id.iv_ib, R.id.iv_ic, R.id.iv_ua, R.id.iv_ub, R.id.iv_uc})
    void showDialog(TextView tv) {
        new AlertDialog.Builder(this).setTitle("排除结果").setMessage(tv.getText().toString().trim()).create().show();
    }

    @Override
    public void clearResult(int value) {
        // A value of 0 also shows the allot and image rows, matching the status "2" layout. The
        // screen finishes right afterwards, so these changes appear only briefly.
        getPresenter().getClearInfo();
        btn_clear.setVisibility(View.GONE);
        ll_clear.setVisibility(View.VISIBLE);
        if (value == 0) {
            ll_allot.setVisibility(View.VISIBLE);
            ll_image.setVisibility(View.VISIBLE);
        }
        Toast.makeText(this, "消除成功", Toast.LENGTH_SHORT).show();
        // Closes the detail screen once clearing succeeds.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded to the presenter, and super is not called.
        getPresenter().onActivityForResult(requestCode, resultCode, data);
    }

    @Override
    public int loadResource() {
        // Tells the base class which layout to inflate before the bindings and init run.
        return R.layout.ui_alarm_detail;
    }
}
