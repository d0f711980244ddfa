/*
 * Shows a list of strings in single-text rows and reports the string of a tapped row to an
 * optional listener. The listener must be set before rows are bound, because onBindViewHolder
 * attaches the click handler only when one is present.
 */
package com.selvilio.soft.witapp.module.facility;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvilio.soft.witapp.R;

import java.util.ArrayList;
import java.util.List;

public class RatioAdapter extends RecyclerView.Adapter<RatioAdapter.ViewHolder> {
    Context context;
    List<String> list = new ArrayList<>();
    public OnItemClicklister listener;
    public RatioAdapter(Context context) {
        this.context = context;
    }

    /**
     * Null is ignored; otherwise the rows are replaced by a copy of the given list and redrawn.
     */
    public void addList(List<String> list) {
        if (list != null) {
            this.list.clear();
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    public List<String> getList() {
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_text, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.setData(list.get(position));
        // Rows bound while no listener is set get no click handler until they are bound again.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the string at the position captured at bind time, looked up when the
                    // click happens.
                    listener.itemClick(list.get(position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_text;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_text = itemView.findViewById(R.id.tv_text);
        }

        public void setData(String data) {
            tv_text.setText(data);
        }

    }

    public void setOnItemClickListener(OnItemClicklister listener) {
        this.listener = listener;
    }
    public interface OnItemClicklister {
        void itemClick(String ratio);
    }
}
