/*
 * Feeds alarm records to a RecyclerView. The list is filled or replaced through addList or emptied
 * through clear, and each change triggers a full refresh. Every row is inflated from item_alarm
 * and filled by its ViewHolder, which maps the record's type and status codes to fixed labels,
 * text colours and outlined backgrounds. A click on a row hands that record to the listener set
 * beforehand.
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
import com.selvilio.soft.witapp.net.bean.AlarmBean;

import java.util.ArrayList;
import java.util.List;

public class AlarmAdapter extends RecyclerView.Adapter<AlarmAdapter.ViewHolder> {
    /**
     * Backing list, also returned by getList; changes made through that reference are not shown
     * until a notify call.
     */
    List<AlarmBean.GetAlarm> list = new ArrayList<>();
    /**
     * Used both to inflate rows and to look up status colours inside the holder.
     */
    Context context;
    public AlarmAdapter(Context context){
        this.context = context;
    }

    /**
     * Checked at bind time: rows bound before setOnItemClickListener is called get no click
     * handler until they are bound again.
     */
    public OnItemClicklister listener;

    public interface OnItemClicklister{
        public void itemClick(AlarmBean.GetAlarm bean);
    }
    public void setOnItemClickListener(OnItemClicklister lister){
        this.listener = lister;
    }

    /**
     * A null res leaves the list and display untouched, even when isClear is true; a non-null
     * empty res with isClear true empties the list. Otherwise items are appended: 10 shown plus 10
     * fetched gives 20.
     */
    public void addList(List<AlarmBean.GetAlarm> res,boolean isClear){
        if (res != null){
            if (isClear)
                this.list.clear();

            this.list.addAll(res);
            // Refreshes the whole list rather than a range, so every visible row is rebound.
            notifyDataSetChanged();
        }

    }

    public void clear(){
        this.list.clear();
        notifyDataSetChanged();
    }
    /**
     * Returns the live list, not a copy.
     */
    public List<AlarmBean.GetAlarm> getList(){
        return this.list;
    }

    @NonNull
    @Override
    public AlarmAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_alarm,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull AlarmAdapter.ViewHolder holder, int position) {
        holder.setData( list.get(position));
        // Without a listener no click handler is attached, and a recycled row keeps any handler it
        // had before.
        if (listener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looks the record up again on click, using the position captured when this
                    // row was bound.
                    listener.itemClick(list.get(position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView tv_name,tv_code, tv_dev_code, tv_cause,tv_alarm_time,tv_type,tv_status;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_code = itemView.findViewById(R.id.tv_code);
            tv_dev_code = itemView.findViewById(R.id.tv_dev_code);
            tv_alarm_time = itemView.findViewById(R.id.tv_alarm_time);
            tv_cause = itemView.findViewById(R.id.tv_cause);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_status =  itemView.findViewById(R.id.tv_status);
        }

        public void setData(AlarmBean.GetAlarm bean){
            tv_name.setText(bean.project_name);
            tv_dev_code.setText(bean.devremark);
            tv_code.setText(bean.devaddress);
            tv_alarm_time.setText(bean.time);
            tv_cause.setText(bean.alarminfo);
            // Any type other than the string "0", null included, gets the second label.
            if ("0".equals(bean.type)){
                tv_type.setText("故障");
            }else {
                tv_type.setText("告警");
            }


            // Status codes 0 to 4 each set text, text colour and background: 0 orange, 1 green,
            // and 2 to 4 share the gray style. Any other value, or null, changes nothing, so a
            // recycled view keeps the status look of the record it showed before.
            if ("0".equals(bean.status)){
                tv_status.setText("报警中");
                tv_status.setTextColor(context.getResources().getColor(R.color.color_orange_text));
                tv_status.setBackgroundResource(R.drawable.bg_yellow_line_round_5);
            }else if ("1".equals(bean.status)){
                tv_status.setText("排查中");
                tv_status.setTextColor(context.getResources().getColor(R.color.color_green_text));
                tv_status.setBackgroundResource(R.drawable.bg_green_line_round_5);
            }else if ("2".equals(bean.status)){
                tv_status.setText("排查消除");
                tv_status.setTextColor(context.getResources().getColor(R.color.color_gray_text));
                tv_status.setBackgroundResource(R.drawable.bg_gray_line_round_5);

            }else if ("3".equals(bean.status)){
                tv_status.setText("手动消除");
                tv_status.setTextColor(context.getResources().getColor(R.color.color_gray_text));
                tv_status.setBackgroundResource(R.drawable.bg_gray_line_round_5);

            }else if ("4".equals(bean.status)){
                tv_status.setText("自动消除");
                tv_status.setTextColor(context.getResources().getColor(R.color.color_gray_text));
                tv_status.setBackgroundResource(R.drawable.bg_gray_line_round_5);
            }
        }
    }
}
