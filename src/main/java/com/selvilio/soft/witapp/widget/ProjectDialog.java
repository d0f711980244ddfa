/*
 * Lists the projects held in the static App.projectList when the dialog is built and returns the
 * tapped ProjectBean.Project to the caller before dismissing.
 */
package com.selvilio.soft.witapp.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.selvilio.soft.witapp.App;
import com.selvilio.soft.witapp.R;
import com.selvilio.soft.witapp.module.project.ProjectCheckAdapter;
import com.selvilio.soft.witapp.net.bean.ProjectBean;
import com.selvilio.soft.witapp.view.BDialog;

public class ProjectDialog extends BDialog {
    RecyclerView lv_project;
    ProjectCheckAdapter adapter;
    public ProjectDialog(@NonNull Context context, OnItemClicklistener onItemClicklistener) {
        super(context, R.layout.layout_project);
        setPaddingHorizontal(40);
        lv_project=findViewById(R.id.lv_project);
        adapter=new ProjectCheckAdapter(context);
        lv_project.setLayoutManager(new LinearLayoutManager(context));
        lv_project.setAdapter(adapter);
        // Whatever App.projectList holds at construction is passed to the adapter; this dialog
        // does not load projects itself.
        adapter.addList(App.projectList);
        adapter.setOnItemClickListener(new ProjectCheckAdapter.OnItemClicklister() {
            @Override
            public void itemClick(ProjectBean.Project project) {
                onItemClicklistener.onClick(project);
                dismiss();
            }
        });
    }
    /**
     * Package-private, so only classes in this package, such as RegisterDialog, can supply the
     * listener.
     */
    interface OnItemClicklistener{
        void onClick(ProjectBean.Project project);
    }
}
