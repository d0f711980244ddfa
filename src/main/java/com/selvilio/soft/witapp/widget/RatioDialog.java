/*
 * Reuses the project-list layout to offer a fixed set of ratio strings under a retitled header. It
 * returns the tapped string to the caller and then dismisses.
 */
package com.selvilio.soft.witapp.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selvilio.soft.witapp.R;
import com.selvilio.soft.witapp.module.facility.RatioAdapter;
import com.selvilio.soft.witapp.view.BDialog;

import java.util.ArrayList;
import java.util.List;

public class RatioDialog extends BDialog {
    RecyclerView lv_project;
    TextView tv_title;
    RatioAdapter adapter;
    /**
     * Filled once in the constructor; each dialog gets its own fresh list, so the entries never
     * repeat across showings.
     */
    List<String> list=new ArrayList<>();

    public RatioDialog(@NonNull Context context, OnItemClicklistener onItemClicklistener) {
        super(context, R.layout.layout_project);
        setPaddingHorizontal(40);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("电流比");
        lv_project = findViewById(R.id.lv_project);
        adapter = new RatioAdapter(context);
        lv_project.setLayoutManager(new LinearLayoutManager(context));
        lv_project.setAdapter(adapter);
        // The values are offered in this order and passed back exactly as these strings, not as
        // numbers.
        list.add("63");
        list.add("100");
        list.add("200");
        list.add("400");
        adapter.addList(list);
        adapter.setOnItemClickListener(new RatioAdapter.OnItemClicklister() {
            @Override
            public void itemClick(String ratio) {
                onItemClicklistener.onClick(ratio);
                dismiss();
            }
        });
    }

    public interface OnItemClicklistener {
        void onClick(String ratio);
    }
}
