/*
 * Screen for recording how an inspection fault was cleared. Ten radio groups, three remark fields
 * and three photo grids with three columns each collect the input, and the confirm button hands
 * off to the presenter's clear(). Each radio choice is written straight into a string field on the
 * presenter as "1" or "0". Photos and remarks stay in the views and are read back through the
 * PollingClearMike getters. A tap past the end of a grid stores which grid asked (1–3) in
 * presenter.index and calls MatisseUtil.takePicture; addImage later uses that index to put a
 * returned path into the matching grid.
 */
package com.selvilio.soft.witapp.module.polling;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import cn.areasky.common.mvp.BActivity;
import cn.areasky.common.mvp.BPresenter;

import com.selvilio.soft.witapp.R;
import com.selvilio.soft.witapp.jump.JumpKey;
import com.selvilio.soft.witapp.module.main.ImageAdapter;
import com.selvilio.soft.witapp.util.MatisseUtil;
import com.selvilio.soft.witapp.view.ToolBar;

import java.util.List;

public class PollingClearUI extends BActivity<PollingClearPresenter> implements PollingClearPresenter.PollingClearMike {


    /**
     * One adapter per photo grid: adapterN belongs to lv_imgN, to index value N and to getImageN,
     * and it holds the list of image paths for that grid.
     */
    public ImageAdapter adapter1, adapter2, adapter3;

    @BindView(R.id.layout_header)
    View layout_header;
    //图片
    @BindView(R.id.lv_img1)
    RecyclerView lv_img1;
    @BindView(R.id.lv_img2)
    RecyclerView lv_img2;
    @BindView(R.id.lv_img3)
    RecyclerView lv_img3;
    @BindView(R.id.et_remark1)
    EditText et_remark1;
    @BindView(R.id.et_remark2)
    EditText et_remark2;
    @BindView(R.id.et_remark3)
    EditText et_remark3;
    /**
     * Groups come in pairs. Each xx_type group sets a presenter field to "1" for its fall button
     * and "0" for its ok button, and each xx_type2 group sets the matching ...Type2 field to "1"
     * for change and "0" for null.
     */
    @BindView(R.id.tb_tcq_type)
    RadioGroup tb_tcq_type;
    @BindView(R.id.tb_tcq_type2)
    RadioGroup tb_tcq_type2;
    @BindView(R.id.tb_sydl_type)
    RadioGroup tb_sydl_type;
    @BindView(R.id.tb_sydl_type2)
    RadioGroup tb_sydl_type2;
    @BindView(R.id.tb_dl_type)
    RadioGroup tb_dl_type;
    @BindView(R.id.tb_dl_type2)
    RadioGroup tb_dl_type2;
    @BindView(R.id.tb_wx_type)
    RadioGroup tb_wx_type;
    @BindView(R.id.tb_wx_type2)
    RadioGroup tb_wx_type2;
    @BindView(R.id.tb_wd_type)
    RadioGroup tb_wd_type;
    @BindView(R.id.tb_wd_type2)
    RadioGroup tb_wd_type2;


    @Override
    protected void init() {

        ToolBar.getInstance().initToolbar(layout_header, this)
                .setBack().setTitle("巡检消除");

        // A checked id other than the two listed falls through the switch and leaves tcqType as it
        // was, so the presenter keeps its earlier value until one of these two buttons is chosen.
        tb_tcq_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_tcq_fall:
                        getPresenter().tcqType = "1";
                        break;
                    case R.id.rb_tcq_ok:
                        getPresenter().tcqType = "0";
                        break;
                }
            }
        });
        // A second answer for the same item, kept apart in tcqType2. The same "1"/"0" mapping
        // holds for the sydl, dl, wd and wx pairs below.
        tb_tcq_type2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_tcq_change:
                        getPresenter().tcqType2 = "1";
                        break;
                    case R.id.rb_tcq_null:
                        getPresenter().tcqType2 = "0";
                        break;
                }
            }
        });

        tb_sydl_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_sydl_fall:
                        getPresenter().sydlType = "1";
                        break;
                    case R.id.rb_sydl_ok:
                        getPresenter().sydlType = "0";
                        break;
                }
            }
        });
        tb_sydl_type2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_sydl_change:
                        getPresenter().sydlType2 = "1";
                        break;
                    case R.id.rb_sydl_null:
                        getPresenter().sydlType2 = "0";
                        break;
                }
            }
        });

        tb_dl_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_dl_fall:
                        getPresenter().dlType = "1";
                        break;
                    case R.id.rb_dl_ok:
                        getPresenter().dlType = "0";
                        break;
                }
            }
        });

        tb_dl_type2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_dl_change:
                        getPresenter().dlType2 = "1";
                        break;
                    case R.id.rb_dl_null:
                        getPresenter().dlType2 = "0";
                        break;
                }
            }
        });

        // Listeners can be registered in any order, since each one writes only its own presenter
        // field.
        tb_wd_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_wd_fall:
                        getPresenter().wdType = "1";
                        break;
                    case R.id.rb_wd_ok:
                        getPresenter().wdType = "0";
                        break;
                }
            }
        });

        tb_wd_type2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_wd_change:
                        getPresenter().wdType2 = "1";
                        break;
                    case R.id.rb_wd_null:
                        getPresenter().wdType2 = "0";
                        break;
                }
            }
        });

        tb_wx_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_wx_fall:
                        getPresenter().wxType = "1";
                        break;
                    case R.id.rb_wx_ok:
                        getPresenter().wxType = "0";
                        break;
                }
            }
        });
        tb_wx_type2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_wx_change:
                        getPresenter().wxType2 = "1";
                        break;
                    case R.id.rb_wx_null:
                        getPresenter().wxType2 = "0";
                        break;
                }
            }
        });

        //图片
        lv_img1.setLayoutManager(new GridLayoutManager(this, 3));
        // Each adapter is created and attached right after its three-column layout manager, so the
        // grid can draw as soon as the screen is shown.
        adapter1 = new ImageAdapter(this);
        lv_img1.setAdapter(adapter1);
        adapter1.setOnItemClickListener(new ImageAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Only a tap at or past the end of the path list calls takePicture. For example,
                // with two paths held, positions 0 and 1 are existing images and do nothing, while
                // position 2 calls takePicture. index = 1 then marks grid 1 as the target for the
                // next addImage.
                if (position >= adapter1.getList().size()) {
                    MatisseUtil.takePicture(PollingClearUI.this);
                    getPresenter().index = 1;
                }

            }

            // Long presses are ignored on every grid.
            @Override
            public void onLongClick(int position) {

            }
        });

        lv_img2.setLayoutManager(new GridLayoutManager(this, 3));
        adapter2 = new ImageAdapter(this);
        lv_img2.setAdapter(adapter2);
        adapter2.setOnItemClickListener(new ImageAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Same rule as grid 1, but index = 2 sends the next picture to adapter2.
                if (position >= adapter2.getList().size()) {
                    MatisseUtil.takePicture(PollingClearUI.this);
                    getPresenter().index = 2;
                }

            }

            @Override
            public void onLongClick(int position) {

            }
        });

        lv_img3.setLayoutManager(new GridLayoutManager(this, 3));
        adapter3 = new ImageAdapter(this);
        lv_img3.setAdapter(adapter3);
        adapter3.setOnItemClickListener(new ImageAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Same rule again; index = 3 targets adapter3.
                if (position >= adapter3.getList().size()) {
                    MatisseUtil.takePicture(PollingClearUI.this);
                    getPresenter().index = 3;
                }

            }

            @Override
            public void onLongClick(int position) {

            }
        });
    }

    /**
     * Builds the presenter whose fields the radio listeners above write and whose index addImage
     * reads.
     */
    @Override
    protected BPresenter bindPresenter() {
        return new PollingClearPresenter(this);
    }

    @Override
    public int loadResource() {
        return R.layout.ui_polling_clear;
    }

    /**
     * This screen does no checks of its own before calling clear(); any validation happens in the
     * presenter.
     */
    @OnClick(R.id.btn_ok)
    void clear() {
        getPresenter().clear();
    }

    @Override
    public void addImage(String path) {
        // Routes by the grid that last asked for a picture. If index is anything but 1, 2 or 3,
        // for instance before any grid was tapped, the path is dropped.
        if (getPresenter().index == 1) {
            adapter1.addItem(path);
        } else if (getPresenter().index == 2) {
            adapter2.addItem(path);
        } else if (getPresenter().index == 3) {
            adapter3.addItem(path);
        }
    }

    @Override
    public List<String> getImage1() {
        // Paths for grid 1 as adapter1 holds them; grids 2 and 3 follow the same pattern.
        return adapter1.getList();
    }

    @Override
    public List<String> getImage2() {
        return adapter2.getList();
    }

    @Override
    public List<String> getImage3() {
        return adapter3.getList();
    }

    @Override
    public String getRemark1() {
        // Trimmed, so a field with only spaces gives an empty string; the other two remarks behave
        // the same way.
        return et_remark1.getText().toString().trim();
    }

    @Override
    public String getRemark2() {
        return et_remark2.getText().toString().trim();
    }

    @Override
    public String getRemark3() {
        return et_remark3.getText().toString().trim();
    }

    @Override
    public String getID() {
        // The record id and serial number are read from the current intent through JumpKey on each
        // call.
        return JumpKey.getId(getIntent());
    }

    @Override
    public String getSno() {
        return JumpKey.getSno(getIntent());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result, whatever its request code, goes to the presenter, and super is not called
        // here.
        getPresenter().onActivityForResult(requestCode, resultCode, data);
    }
}
