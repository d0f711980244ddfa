/*
 * Screen that edits the settings of one device: it asks its presenter to load the current
 * settings, shows them in a ratio picker, eight text fields and a two-way type choice, and hands
 * control to the presenter when Next is pressed. The presenter is built with this activity as its
 * FaclitySetMike view, and the form is exposed to it through trimmed getters. The selected type
 * lives in the presenter's own type field, which the radio listener writes. Scan results come back
 * through onActivityResult and are forwarded to the presenter unchanged.
 */
package com.selvilio.soft.witapp.module.facility;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.areasky.common.mvp.BActivity;
import cn.areasky.common.mvp.BPresenter;

import com.selvilio.soft.witapp.R;
import com.selvilio.soft.witapp.jump.Jump;
import com.selvilio.soft.witapp.jump.JumpKey;
import com.selvilio.soft.witapp.net.bean.DevSysBean;
import com.selvilio.soft.witapp.view.ToolBar;
import com.selvilio.soft.witapp.widget.RatioDialog;

public class FaclitySetUI extends BActivity<FaclitySetPresenter> implements FaclitySetPresenter.FaclitySetMike {

    @BindView(R.id.layout_header)
    View layout_header;
    @BindView(R.id.rg_dev_type)
    RadioGroup rg_dev_type;
    @BindView(R.id.rb_dx)
    RadioButton rb_dx;
    @BindView(R.id.rb_sx)
    RadioButton rb_sx;
    @BindView(R.id.tv_i_ratio)
    TextView tv_i_ratio;
    @BindView(R.id.et_ia)
    TextView et_ia;
    @BindView(R.id.et_ib)
    TextView et_ib;
    @BindView(R.id.et_ic)
    TextView et_ic;
    @BindView(R.id.et_in)
    TextView et_in;
    @BindView(R.id.et_ta)
    TextView et_ta;
    @BindView(R.id.et_tb)
    TextView et_tb;
    @BindView(R.id.et_tc)
    TextView et_tc;
    @BindView(R.id.et_tn)
    TextView et_tn;
    @BindView(R.id.btn_next)
    Button btn_next;

    @Override
    public int loadResource() {
        return R.layout.ui_faclity_set;
    }

    @Override
    protected void init() {
        //头部
        ToolBar.getInstance().initToolbar(layout_header, this)
                .setTitle("设备设置").setBack().setRightText("扫码").setRightOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request code comes from the presenter, so it can match the result that
                // onActivityResult forwards against the same value.
                Jump.getInstance().startScanForResult(FaclitySetUI.this, getPresenter().REQUEST_CODE_SCAN);
            }
        });
        //选择设备类型
        rg_dev_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the two known buttons change type; any other id leaves the presenter's
                // previous value in place.
                switch (checkedId) {
                    case R.id.rb_dx:
                        getPresenter().type = "1";
                        break;
                    case R.id.rb_sx:
                        getPresenter().type = "3";
                        break;
                }
            }
        });
        // Loading starts only after the radio listener is attached, so a later getData call that
        // checks a button also updates the presenter's type.
        getPresenter().getGetDevSys();

    }

    @Override
    protected BPresenter bindPresenter() {
        return new FaclitySetPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Called after super so the base activity still sees the result; the presenter receives
        // every request code, not only the scan one.
        getPresenter().onActivityForResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.tv_i_ratio)
    void getRatio(View v) {
        new RatioDialog(this, new RatioDialog.OnItemClicklistener() {
            @Override
            public void onClick(String value) {
                tv_i_ratio.setText(value);
            }
        }).show();
    }

    @OnClick(R.id.btn_next)
    void next(View view) {
        getPresenter().inspection();

    }

    @Override
    public String getSno() {
        // Serial taken from the launching Intent via JumpKey, not from any view on this screen.
        return JumpKey.getSno(getIntent());
    }

    @Override
    public String getRatio() {
        return tv_i_ratio.getText().toString().trim();
    }

    @Override
    public String getIa() {
        return et_ia.getText().toString().trim();
    }

    @Override
    public String getIb() {
        return et_ib.getText().toString().trim();
    }

    @Override
    public String getIc() {
        return et_ic.getText().toString().trim();
    }

    @Override
    public String getIn() {
        return et_in.getText().toString().trim();
    }

    @Override
    public String getTa() {
        return et_ta.getText().toString().trim();
    }

    @Override
    public String getTb() {
        return et_tb.getText().toString().trim();
    }

    @Override
    public String getTc() {
        return et_tc.getText().toString().trim();
    }

    @Override
    public String getTn() {
        return et_tn.getText().toString().trim();
    }

    @Override
    public void getData(DevSysBean.GetDevSys devSys) {
        tv_i_ratio.setText(devSys.I_ratio);
        et_ia.setText(devSys.Ia);
        et_ta.setText(devSys.Ta);
        et_in.setText(devSys.In);
        et_tn.setText(devSys.Tn);
        et_ib.setText(devSys.Ib);
        et_ic.setText(devSys.Ic);
        et_tb.setText(devSys.Tb);
        et_tc.setText(devSys.Tc);
        // setChecked fires the radio group listener, so family "1" or "3" also sets the
        // presenter's type; any other family leaves both buttons and the type as they were.
        if ("1".equals(devSys.family)) {
            rb_dx.setChecked(true);
        } else if ("3".equals(devSys.family)) {
            rb_sx.setChecked(true);
        }
    }

    @Override
    public void getBarcode(String barcode) {

    }
}
