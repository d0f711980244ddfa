/*
 * Holds warning rows in one list and renders each row through a ViewHolder inflated from
 * item_warning. addList either replaces or extends the list and then redraws everything.
 * getItemCount and onBindViewHolder both read that same list.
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
import com.selvilio.soft.witapp.net.bean.WarningBean;

import java.util.ArrayList;
import java.util.List;

public class WarningAdapter extends RecyclerView.Adapter<WarningAdapter.ViewHolder> {
    /**
     * getList returns this same instance, not a copy, so changes made outside alter the data
     * without a notify call.
     */
    List<WarningBean.GetWarning> list = new ArrayList<>();
    Context context;

    public WarningAdapter(Context context) {
        this.context = context;
    }

    public void addList(List<WarningBean.GetWarning> list, boolean clear) {
        // A null page is ignored entirely, even when clear is true, so the old rows stay.
        if (list == null) return;
        if (clear)
            this.list.clear();
        this.list.addAll(list);
        // Redraws every row rather than only the range that was added.
        notifyDataSetChanged();
    }

    public List<WarningBean.GetWarning> getList() {
        return this.list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView without attaching it yet.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_warning, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.setData(list.get(i));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_code;
        TextView tv_dev_code;
        TextView tv_alarm_time;
        TextView tv_cause;

        public ViewHolder(View view) {
            super(view);
            // Views are looked up once per holder, so binding a row only sets text.
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_code = (TextView) view.findViewById(R.id.tv_code);
            tv_dev_code = (TextView) view.findViewById(R.id.tv_dev_code);
            tv_alarm_time = (TextView) view.findViewById(R.id.tv_alarm_time);
            tv_cause = (TextView) view.findViewById(R.id.tv_cause);
        }

        public void setData(WarningBean.GetWarning model) {
            tv_name.setText(model.project_name);
            tv_code.setText(model.devaddress);
            tv_dev_code.setText(model.devremark);
            tv_alarm_time.setText(model.time);
            tv_cause.setText(model.info);
        }
    }
}
