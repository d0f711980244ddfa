/*
 * Activity that lists the project file records handed to it through its launching Intent. init
 * sets up the toolbar with a title and back action, attaches a ProjectFileAdapter under a vertical
 * LinearLayoutManager, then fills it with getFile's result. The activity also serves as the view
 * given to ProjectFilePresenter, which can call getFile to read the same Intent data.
 */
package com.selvilio.soft.witapp.module.project;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.areasky.common.mvp.BActivity;
import cn.areasky.common.mvp.BPresenter;

import com.selvilio.soft.witapp.R;
import com.selvilio.soft.witapp.jump.JumpKey;
import com.selvilio.soft.witapp.module.facility.ProjectFileAdapter;
import com.selvilio.soft.witapp.net.bean.ProjectFileBean;
import com.selvilio.soft.witapp.view.ToolBar;

import java.util.List;

public class ProjectFileUI extends BActivity<ProjectFilePresenter> implements ProjectFilePresenter.ProjectFileMike{

    @BindView(R.id.layout_header)
    View layout_header;

    @BindView(R.id.lv_project)
    RecyclerView lv_project;

    private ProjectFileAdapter adapter;

    @Override
    public int loadResource() {
        return R.layout.ui_project_file;
    }

    @Override
    protected void init() {

        ToolBar.getInstance().initToolbar(layout_header,this)
                .setTitle("档案信息")
                .setBack();

        // The adapter is attached to the RecyclerView before it is filled, so addList's refresh
        // reaches a bound list.
        adapter = new ProjectFileAdapter(this);
        lv_project.setLayoutManager(new LinearLayoutManager(this));
        lv_project.setAdapter(adapter);

        // The data comes straight from the Intent, with no loading step.
        adapter.addList(getFile());
    }

    @Override
    protected BPresenter bindPresenter() {
        return new ProjectFilePresenter(this);
    }

    @Override
    public List<ProjectFileBean.ProjectFile> getFile() {
        // Reading the extra is left to JumpKey, which keeps the key and format in one place shared
        // with the code that launches this screen.
        return JumpKey.getProjectFile(getIntent());
    }

}
