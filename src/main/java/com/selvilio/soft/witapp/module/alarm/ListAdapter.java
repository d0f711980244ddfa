/*
 * RecyclerView adapter that shows a list of strings, one item_text row each, with an optional
 * click callback. addList replaces the whole backing list and redraws every row. onBindViewHolder
 * puts the string in the row's TextView and, if a listener is set at that moment, reports the
 * clicked position and string. Set the listener before rows are bound, because rows bound while it
 * is null get no click handler.
 */
package com.selvilio.soft.witapp.module.alarm;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvilio.soft.witapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载文字列表，可复用
 */
public class ListAdapter extends RecyclerView.Adapter<ListAdapter.ViewHolder> {
    List<String> list = new ArrayList<>();
    Context context;

    public ListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the given items into this adapter's own list, so later edits to the caller's list are
     * not shown; an empty list clears the view.
     */
    public void addList(List<String> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passes false because RecyclerView attaches the row itself, while viewGroup still
        // supplies its layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_text, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        viewHolder.setData(list.get(position));
        if (listener != null)
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.itemClick(position, list.get(position));
                }
            });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_text;

        public ViewHolder(View view) {
            super(view);
            tv_text = (TextView) view.findViewById(R.id.tv_text);
        }

        public void setData(String text) {
            tv_text.setText(text);
        }
    }


    public OnItemClicklister listener;

    public void setOnItemClickListener(OnItemClicklister listener) {
        this.listener = listener;
    }

    public interface OnItemClicklister {
        void itemClick(int position, String text);
    }
}
