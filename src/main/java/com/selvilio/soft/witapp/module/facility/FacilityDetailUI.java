/*
 * Shows one device's details, keyed by the serial number carried in the launching intent, and lets
 * the user refresh them, call the listed mobile number, open the address on a map, enlarge photos
 * and open the history and settings screens. On init the activity sets up the toolbar, the
 * pull-to-refresh layout and a three-column image grid. Each refresh calls the presenter's
 * getFacilityDetail, and getData and finishRefresh are the view callbacks this class implements
 * for that presenter. Tapping the address reads coordinates held on the presenter, and every
 * activity result is handed to the presenter.
 */
package com.selvilio.soft.witapp.module.facility;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.areasky.common.mvp.BActivity;
import cn.areasky.common.mvp.BPresenter;

import com.selvilio.soft.witapp.R;
import com.selvilio.soft.witapp.bdmap.LocationUtil;
import com.selvilio.soft.witapp.jump.Jump;
import com.selvilio.soft.witapp.jump.JumpKey;
import com.selvilio.soft.witapp.net.bean.FacilityDetailBean;
import com.selvilio.soft.witapp.sharedpreference.AppPref;
import com.selvilio.soft.witapp.view.ToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FacilityDetailUI extends BActivity<FacilityDetailPresenter> implements FacilityDetailPresenter.FacilityDetailMike {

    @BindView(R.id.layout_header)
    View layout_header;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.tv_inset_time)
    TextView tv_inset_time;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.iv_status)
    ImageView iv_status;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_inset_type)
    TextView tv_inset_type;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.ll_status)
    LinearLayout ll_status;
    @BindView(R.id.tv_p)
    TextView tv_p;
    @BindView(R.id.tv_ua)
    TextView tv_ua;
    @BindView(R.id.tv_ub)
    TextView tv_ub;
    @BindView(R.id.tv_uc)
    TextView tv_uc;
    @BindView(R.id.tv_ia)
    TextView tv_ia;
    @BindView(R.id.tv_ib)
    TextView tv_ib;
    @BindView(R.id.tv_ic)
    TextView tv_ic;
    @BindView(R.id.tv_in)
    TextView tv_in;
    @BindView(R.id.tv_ta)
    TextView tv_ta;
    @BindView(R.id.tv_tb)
    TextView tv_tb;
    @BindView(R.id.tv_tc)
    TextView tv_tc;
    @BindView(R.id.tv_tn)
    TextView tv_tn;
    @BindView(R.id.tv_frq)
    TextView tv_frq;
    @BindView(R.id.tv_ep)
    TextView tv_ep;
    @BindView(R.id.tv_modify)
    TextView tv_modify;
    @BindView(R.id.lv_img)
    RecyclerView lv_img;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    // Currently shown instance, cleared in onDestroy
    public static FacilityDetailUI ac;

    @Override
    protected void init() {
        ac = this;

        ToolBar.getInstance().initToolbar(layout_header, this)
                .setTitle("设备详情")
                .setBack();

        // Only user type "0" gets the modify entry made visible and a toolbar settings icon that
        // opens the settings screen for this serial number; for other types the modify entry keeps
        // its layout visibility.
        if("0".equals(AppPref.usertype.getValue())) {
            tv_modify.setVisibility(View.VISIBLE);
            ToolBar.getInstance().setRightImage(R.mipmap.ic_set).setRightOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Jump.getInstance().startFacilitySet(FacilityDetailUI.this, getSno());
                }
            });
        }
        // The page shows a single record, so load-more is off. Every refresh, including the
        // automatic one started here, runs the listener below and asks the presenter for the
        // details again.
        srl.setEnableLoadMore(false);
        srl.autoRefresh();
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getPresenter().getFacilityDetail();
            }
        });

        // Photos sit in a three-column grid. A click opens the large-image viewer at that position
        // with the adapter's whole list, and a long click does nothing.
        lv_img.setLayoutManager(new GridLayoutManager(FacilityDetailUI.this, 3));
        adapter = new ImageAdapter(this);
        adapter.setOnItemClickListener(new ImageAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Jump.getInstance().startBigImage(FacilityDetailUI.this, position, (ArrayList) adapter.getList());
            }

            @Override
            public void onLongClick(int position) {
            }
        });
        lv_img.setAdapter(adapter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ac = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public int loadResource() {
        return R.layout.ui_facility_detail;
    }

    @Override
    protected BPresenter bindPresenter() {
        return new FacilityDetailPresenter(this);
    }

    @OnClick(R.id.tv_phone)
    void callPhone(View view) {
        // The tag holds the bare number stored by getData, while the text is wrapped in
        // parentheses. An empty or unset tag makes the tap do nothing, so no call starts before
        // data arrives.
        if(!TextUtils.isEmpty((String) tv_phone.getTag())) {
            Jump.getInstance().callPhone(this, (String) tv_phone.getTag());
        }
    }

    @OnClick(R.id.btn_old)
    void oldData(View view) {
        Jump.getInstance().startFacilityStaticsticDetail(this, getSno());
    }

    @OnClick(R.id.tv_address)
    void location() {
        // The presenter's lat and lng are strings parsed on each tap. A null value throws
        // NullPointerException and a non-numeric one throws NumberFormatException, so both must be
        // filled with numbers before the address is tapped.
        LocationUtil.checkBaiduMap(this, Double.parseDouble(getPresenter().lat), Double.parseDouble(getPresenter().lng), tv_address.getText().toString().trim());
    }

    @OnClick(R.id.tv_modify)
    void goModify() {
        getPresenter().showModify();
    }

    @Override
    public String getSno() {
        return JumpKey.getSno(getIntent());
    }

    @Override
    public void getData(FacilityDetailBean.Facility facility) {
        tv_id.setText(facility.sno);
        tv_inset_time.setText(facility.inserttime);
        tv_name.setText(facility.nickname);
        tv_phone.setText("(" + facility.mobile + ")");
        tv_phone.setTag(facility.mobile);
        tv_remark.setText(facility.remark);
        tv_address.setText(facility.address);
        // A family of "1" is labelled single-phase and "3" three-phase. Any other value leaves the
        // type label as it was.
        if("1".equals(facility.family)) {
            tv_inset_type.setText("(单相)");
        } else if("3".equals(facility.family)) {
            tv_inset_type.setText("(三相)");
        }
        List<String> list = new ArrayList<>();
        // The image URLs arrive as one comma-separated string. For example, "a.jpg,b.jpg" gives
        // two entries, and a null or empty string gives an empty list.
        String[] urls = TextUtils.isEmpty(facility.imgurls) ? new String[0] : facility.imgurls.split(",");
        if(urls.length > 0) {
            for(int i = 0; i < urls.length; i++) {
                list.add(urls[i]);
            }
        }
        adapter.addList(list);

        // Status "1" means online (green dot), "2" offline (gray) and "3" fault (red). Any other
        // value leaves the previous text and icon in place.
        if("1".equals(facility.status)) {
            tv_status.setText("在线");
            iv_status.setImageResource(R.drawable.bg_oval_green);
        } else if("2".equals(facility.status)) {
            tv_status.setText("离线");
            iv_status.setImageResource(R.drawable.bg_oval_gray);
        } else if("3".equals(facility.status)) {
            tv_status.setText("故障");
            iv_status.setImageResource(R.drawable.bg_oval_red);
        }
        // The panel of electrical readings is shown and filled only while the device is online. In
        // every other status it is hidden.
        if("1".equals(facility.status)) {
            ll_status.setVisibility(View.VISIBLE);
            tv_p.setText(facility.P);
            tv_frq.setText(facility.Frq);
            tv_ep.setText(facility.EP);
            tv_ua.setText(facility.Ua);
            tv_ub.setText(facility.Ub);
            tv_uc.setText(facility.Uc);
            tv_ia.setText(facility.Ia);
            tv_ib.setText(facility.Ib);
            tv_ic.setText(facility.Ic);
            tv_in.setText(facility.In);
            tv_ta.setText(facility.Ta);
            tv_tb.setText(facility.Tb);
            tv_tc.setText(facility.Tc);
            tv_tn.setText(facility.Tn);
        } else {
            ll_status.setVisibility(View.GONE);
        }
        // This must run after the readings are filled. On a single-phase device it overwrites the
        // B and C phase voltage, current and temperature fields with "not applicable". Placed
        // before the block above, the readings would replace these labels.
        if("1".equals(facility.family)) {
            tv_ib.setText("无此项");
            tv_ic.setText("无此项");
            tv_tb.setText("无此项");
            tv_tc.setText("无此项");
            tv_ub.setText("无此项");
            tv_uc.setText("无此项");
        }
    }

    /**
     * The adapter is created in init and filled by getData, so getData relies on init having run
     * first.
     */
    ImageAdapter adapter;

    @Override
    public void finishRefresh() {
        // A null srl turns this call into a no-op instead of throwing.
        if(srl != null) {
            srl.finishRefresh();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presenter receives every result along with its requestCode and resultCode, and the
        // superclass handler is not called here.
        getPresenter().onActivityForResult(requestCode, resultCode, data);
    }
}
