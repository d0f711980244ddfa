/*
 * Lists the given strings in a vertical RecyclerView and reports the tapped row's position and
 * text to the caller, closing itself after the callback returns.
 */
package com.selvilio.soft.witapp.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.selvilio.soft.witapp.R;
import com.selvilio.soft.witapp.module.alarm.ListAdapter;
import com.selvilio.soft.witapp.view.BDialog;

import java.util.List;

public class ListDialog extends BDialog {
    RecyclerView list_view;
    ListAdapter adapter;

    public ListDialog(@NonNull Context context, List<String> list, OnItemClicklistener onItemClicklistener) {
        super(context, R.layout.layout_list);
        setPaddingHorizontal(40);
        list_view = findViewById(R.id.list_view);
        list_view.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ListAdapter(context);
        list_view.setAdapter(adapter);
        // The caller's list is handed to the adapter as given; an empty list leaves nothing to
        // tap.
        adapter.addList(list);
        adapter.setOnItemClickListener(new ListAdapter.OnItemClicklister() {
            @Override
            public void itemClick(int pos, String typename) {
                // The callback runs before dismiss, so the caller handles the choice while the
                // dialog is still showing.
                onItemClicklistener.onClick(pos, typename);
                dismiss();
            }
        });
    }

    public interface OnItemClicklistener {
        void onClick(int pos, String typename);
    }
}
