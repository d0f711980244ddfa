/*
 * Screen for clearing an alarm. It implements the presenter's view interface and wires each type
 * and remark label to the presenter with a fixed slot index and option-list kind. It hosts the
 * image grid, whose adapter list is also the set of uploaded image URLs that submission reads. The
 * alarm comes from the launching intent. Activity results are forwarded so the presenter can
 * compress and upload new photos.
 */
package com.selvilio.soft.witapp.module.alarm;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.areasky.common.mvp.BActivity;
import cn.areasky.common.mvp.BPresenter;

import com.selvilio.soft.witapp.R;
import com.selvilio.soft.witapp.jump.JumpKey;
import com.selvilio.soft.witapp.module.main.ImageAdapter;
import com.selvilio.soft.witapp.net.bean.AlarmBean;
import com.selvilio.soft.witapp.util.MatisseUtil;
import com.selvilio.soft.witapp.view.ToolBar;

import java.util.List;

public class AlarmClearUI extends BActivity <AlarmClearPresenter> implements AlarmClearPresenter.AlarmClearMike
{

    /**
     * Each type/remark label pair serves one slot. The click handlers below map the dy, gz, ld and
     * wd prefixes to presenter indices 8–10, 5–7, 4 and 0–3.
     */
    @BindView(R.id.tv_remark_dy_a)
    TextView tv_remark_dy_a;
    @BindView(R.id.tv_remark_dy_b)
    TextView tv_remark_dy_b;
    @BindView(R.id.tv_remark_dy_c)
    TextView tv_remark_dy_c;
    @BindView(R.id.tv_remark_gz_a)
    TextView tv_remark_gz_a;
    @BindView(R.id.tv_remark_gz_b)
    TextView tv_remark_gz_b;
    @BindView(R.id.tv_remark_gz_c)
    TextView tv_remark_gz_c;
    @BindView(R.id.tv_remark_ld)
    TextView tv_remark_ld;
    @BindView(R.id.tv_remark_wd_a)
    TextView tv_remark_wd_a;
    @BindView(R.id.tv_remark_wd_b)
    TextView tv_remark_wd_b;
    @BindView(R.id.tv_remark_wd_c)
    TextView tv_remark_wd_c;
    @BindView(R.id.tv_remark_wd_n)
    TextView tv_remark_wd_n;
    @BindView(R.id.tv_type_dy_a)
    TextView tv_type_dy_a;
    @BindView(R.id.tv_type_dy_b)
    TextView tv_type_dy_b;
    @BindView(R.id.tv_type_dy_c)
    TextView tv_type_dy_c;
    @BindView(R.id.tv_type_gz_a)
    TextView tv_type_gz_a;
    @BindView(R.id.tv_type_gz_b)
    TextView tv_type_gz_b;
    @BindView(R.id.tv_type_gz_c)
    TextView tv_type_gz_c;
    @BindView(R.id.tv_type_ld)
    TextView tv_type_ld;
    @BindView(R.id.tv_type_wd_a)
    TextView tv_type_wd_a;
    @BindView(R.id.tv_type_wd_b)
    TextView tv_type_wd_b;
    @BindView(R.id.tv_type_wd_c)
    TextView tv_type_wd_c;
    @BindView(R.id.tv_type_wd_n)
    TextView tv_type_wd_n;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.lv_img)
    RecyclerView lv_img;
    @BindView(R.id.layout_header)
    View layout_header;
    /**
     * Its list holds the uploaded image URLs. getImage hands this list to the presenter, so
     * whatever is added here is submitted.
     */
    public ImageAdapter adapter;

    @Override
    protected BPresenter bindPresenter() {
        return new AlarmClearPresenter(this);
    }

    @Override
    public int loadResource() {
        return R.layout.ui_alarm_clear;
    }

    @Override
    protected void init() {

        ToolBar.getInstance().initToolbar(layout_header, this)
                .setBack()
                .setTitle("报警消除");

        // Three images per row.
        lv_img.setLayoutManager(new GridLayoutManager(this,3));
        adapter = new ImageAdapter(this);
        lv_img.setAdapter(adapter);
        adapter.setOnItemClickListener(new ImageAdapter.OnItemClickListener(){
            @Override
            public void onClick(int pos) {
                // A position at or past the list size, with no image behind it, starts the camera.
                // Tapping an existing image does nothing, and a long press is ignored.
                if(pos>=adapter.getList().size())
                {
                    MatisseUtil.takePicture(AlarmClearUI.this);
                }
            }

            @Override
            public void onLongClick(int pos) {
            }
        });
    }

    @OnClick(R.id.tv_type_wd_a)
    void chooseTempTypeA()
    {
        // The four wd slots use indices 0–3 with kind 0's option list.
        getPresenter().getType(0,0,tv_type_wd_a);
    }
    @OnClick(R.id.tv_remark_wd_a)
    void editTempRemarkA()
    {
        getPresenter().getRemark(0,tv_remark_wd_a);
    }
    @OnClick(R.id.tv_type_wd_b)
    void chooseTempTypeB()
    {
        getPresenter().getType(1,0,tv_type_wd_b);
    }
    @OnClick(R.id.tv_remark_wd_b)
    void editTempRemarkB()
    {
        getPresenter().getRemark(1,tv_remark_wd_b);
    }
    @OnClick(R.id.tv_type_wd_c)
    void chooseTempTypeC()
    {
        getPresenter().getType(2,0,tv_type_wd_c);
    }
    @OnClick(R.id.tv_remark_wd_c)
    void editTempRemarkC()
    {
        getPresenter().getRemark(2,tv_remark_wd_c);
    }
    @OnClick(R.id.tv_type_wd_n)
    void chooseTempTypeN()
    {
        getPresenter().getType(3,0,tv_type_wd_n);
    }
    @OnClick(R.id.tv_remark_wd_n)
    void editTempRemarkN()
    {
        getPresenter().getRemark(3,tv_remark_wd_n);
    }
    @OnClick(R.id.tv_type_ld)
    void chooseLeakageType()
    {
        // The single ld slot is index 4 with kind 1's list; it fills the presenter's In fields.
        getPresenter().getType(4,1,tv_type_ld);
    }
    @OnClick(R.id.tv_remark_ld)
    void editLeakageRemark()
    {
        getPresenter().getRemark(4,tv_remark_ld);
    }
    @OnClick(R.id.tv_type_gz_a)
    void chooseCurrentTypeA()
    {
        // The gz slots use indices 5–7 with kind 3's list, filling Ia, Ib and Ic.
        getPresenter().getType(5,3,tv_type_gz_a);
    }

    @OnClick(R.id.tv_remark_gz_a)
    void editCurrentRemarkA()
    {
        getPresenter().getRemark(5,tv_remark_gz_a);
    }


    @OnClick(R.id.tv_type_gz_b)
    void chooseCurrentTypeB()
    {
        getPresenter().getType(6,3,tv_type_gz_b);
    }

    @OnClick(R.id.tv_remark_gz_b)
    void editCurrentRemarkB()
    {
        getPresenter().getRemark(6,tv_remark_gz_b);
    }

    @OnClick(R.id.tv_type_gz_c)
    void chooseCurrentTypeC()
    {
        getPresenter().getType(7,3,tv_type_gz_c);
    }

    @OnClick(R.id.tv_remark_gz_c)
    void editCurrentRemarkC()
    {
        getPresenter().getRemark(7,tv_remark_gz_c);
    }


    @OnClick(R.id.tv_type_dy_a)
    void chooseVoltageTypeA()
    {
        // The dy slots use indices 8–10 with kind 2's list, filling Ua, Ub and Uc.
        getPresenter().getType(8,2,tv_type_dy_a);
    }
    @OnClick(R.id.tv_remark_dy_a)
    void editVoltageRemarkA()
    {
        getPresenter().getRemark(8,tv_remark_dy_a);
    }


    @OnClick(R.id.tv_type_dy_b)
    void chooseVoltageTypeB()
    {
        getPresenter().getType(9,2,tv_type_dy_b);
    }

    @OnClick(R.id.tv_remark_dy_b)
    void editVoltageRemarkB()
    {
        getPresenter().getRemark(9,tv_remark_dy_b);
    }

    @OnClick(R.id.tv_type_dy_c)
    void chooseVoltageTypeC()
    {
        getPresenter().getType(10,2,tv_type_dy_c);
    }

    @OnClick(R.id.tv_remark_dy_c)
    void editVoltageRemarkC()
    {
        getPresenter().getRemark(10,tv_remark_dy_c);
    }


    //以上数据都无需验证,任何情况下都可以更改

    @OnClick(R.id.btn_submi)
    void submit()
    {
        // Sends whatever is currently set; slots never touched go as 0 with empty remarks.
        getPresenter().clear();
    }

    @Override
    public AlarmBean.GetAlarm getData() {
        // Read again from the intent on each call; clear() calls it twice, once for id and once
        // for sno.
        return JumpKey.getAlarmData(getIntent());
    }

    @Override
    public void addImage(String img) {
        adapter.addItem(img);
    }

    @Override
    public List<String> getImage() {
        return adapter.getList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the result. The presenter acts only on RESULT_OK for its gallery and camera
        // request codes.
        getPresenter().onActivityForResult(requestCode,resultCode,data);
    }

}
