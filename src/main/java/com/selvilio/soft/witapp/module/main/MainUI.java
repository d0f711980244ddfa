/*
 * Main screen activity holding five tab pages in a pager that cannot be swiped, kept in step with
 * a radio group. Checking a radio button moves the pager to its index, and selecting a page checks
 * the matching button, so either side can start a switch. init also asks the presenter for
 * session, alias and update work, then may open a tab chosen by the launching intent's type. A
 * static reference to the running instance is set in init and cleared in onDestroy.
 */
package com.selvilio.soft.witapp.module.main;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import cn.areasky.common.mvp.BActivity;
import cn.areasky.common.mvp.BPresenter;

import com.selvilio.soft.witapp.R;
import com.selvilio.soft.witapp.jump.JumpKey;
import com.selvilio.soft.witapp.module.alarm.AlarmUI;
import com.selvilio.soft.witapp.module.home.HomeUI;
import com.selvilio.soft.witapp.module.my.UserCenterUI;
import com.selvilio.soft.witapp.module.polling.PollingUI;
import com.selvilio.soft.witapp.module.project.ProjectUI;
import com.selvilio.soft.witapp.view.NoScrollViewPager;

public class MainUI extends BActivity<MainPresenter> implements MainPresenter.MainMike {

    @BindView(R.id.rb_home)
    RadioButton rb_home;
    @BindView(R.id.rb_project)
    RadioButton rb_project;
    @BindView(R.id.rb_alarm)
    RadioButton rb_alarm;
    @BindView(R.id.rb_polling)
    RadioButton rb_polling;
    @BindView(R.id.rb_my)
    RadioButton rb_my;
    @BindView(R.id.rg_module)
    RadioGroup rg_module;
    @BindView(R.id.vp_fragment)
    public NoScrollViewPager vp_fragment;
    
    /**
     * Lets other code reach the live activity; it is null before init runs and after onDestroy.
     */
    public static MainUI ac;

    @Override
    protected void init() {
        ac = this;

        // The order of adding fixes the page indexes: 0 home, 1 project, 2 alarm, 3 polling, 4
        // user center. Both listeners below depend on these numbers.
        NavigateViewPagerAdapter adapter = new NavigateViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(HomeUI.newInstance());
        adapter.addFragment(ProjectUI.newInstance());
        adapter.addFragment(AlarmUI.newInstance());
        adapter.addFragment(PollingUI.newInstance());
        adapter.addFragment(UserCenterUI.newInstance());
        // With swiping off, pages change only through the radio buttons or code; an offscreen
        // limit of 1 keeps one neighbouring page on each side alive.
        vp_fragment.setScroll(false);
        vp_fragment.setAdapter(adapter);
        vp_fragment.setOffscreenPageLimit(1);
        vp_fragment.setCurrentItem(0);
        // The listeners are attached after page 0 is set, so that first selection does not pass
        // through them, while every later setCurrentItem call does.
        rg_module.setOnCheckedChangeListener(onCheckedChangeListener);
        vp_fragment.addOnPageChangeListener(onPageChangeListener);

        getPresenter().getSession();
        getPresenter().setAlias();
        getPresenter().update();

        // "early_warn" sets AlarmUI.isWarning before showing page 2; "policy" and "alarmtask" also
        // open page 2, "projecttask" opens page 3, and an empty or other type stays on page 0. The
        // page listener is already attached, so the jump also checks the matching button.
        if (!TextUtils.isEmpty(getType())) {
            if ("policy".equals(getType())) {

                vp_fragment.setCurrentItem(2);
            } else if ("early_warn".equals(getType())) {
                AlarmUI.isWarning = true;
                vp_fragment.setCurrentItem(2);
            } else if ("alarmtask".equals(getType())) {
                vp_fragment.setCurrentItem(2);
            }else if ("projecttask".equals(getType())){
                vp_fragment.setCurrentItem(3);
            }
        }
    }

    @Override
    protected BPresenter bindPresenter() {
        return new MainPresenter(this);
    }

    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

            // When onPageSelected has just checked a button, this asks for the page the pager is
            // already on, which ViewPager ignores, so the two listeners do not loop.
            switch (checkedId) {
                case R.id.rb_home:
                    vp_fragment.setCurrentItem(0);
                    break;
                case R.id.rb_project:
                    vp_fragment.setCurrentItem(1);
                    break;
                case R.id.rb_alarm:
                    vp_fragment.setCurrentItem(2);
                    break;
                case R.id.rb_polling:
                    vp_fragment.setCurrentItem(3);
                    break;
                case R.id.rb_my:
                    vp_fragment.setCurrentItem(4);
                    break;

                default:
                    break;
            }

        }
    };

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

            // A position outside 0 to 4 checks no button.
            if (position == 0) {
                rb_home.setChecked(true);
            } else if (position == 1) {
                rb_project.setChecked(true);
            } else if (position == 2) {
                rb_alarm.setChecked(true);
            } else if (position == 3) {
                rb_polling.setChecked(true);
            } else if (position == 4) {
                rb_my.setChecked(true);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Every activity result is handed to the presenter.
        getPresenter().onActivityForResult(requestCode, resultCode, data);
    }

    @Override
    public int loadResource() {
        return R.layout.ui_main;
    }

    @Override
    public String getType() {
        // Read from the launching intent through JumpKey on each call, so init's chain of
        // comparisons reads it several times.
        return JumpKey.getType(getIntent());
    }

    @Override
    public String getID() {
        return JumpKey.getTypeID(getIntent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ac = null;
    }
}
