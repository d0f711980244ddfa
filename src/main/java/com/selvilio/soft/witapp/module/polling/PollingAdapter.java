/*
 * Shows polling records in a RecyclerView. Callers feed records through addList or clear, the
 * adapter inflates one row per record, and its holder copies the record's fields into text views.
 * Tapping a row hands that record back through the optional click listener, and the record's
 * status picks the badge style.
 */
package com.selvilio.soft.witapp.module.polling;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvilio.soft.witapp.R;
import com.selvilio.soft.witapp.net.bean.PollingBean;

import java.util.ArrayList;
import java.util.List;

public class PollingAdapter extends RecyclerView.Adapter<PollingAdapter.ViewHolder> {

    Context context;

    /**
     * Backing list read by binding, counting and click lookup; any change to it needs a notify
     * call before the view refreshes.
     */
    List<PollingBean.Poolling> list = new ArrayList<>();

    public OnItemClicklister listener;

    public PollingAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClicklister onItemClickListener) {
        this.listener = onItemClickListener;
    }

    public interface OnItemClicklister {
        void itemClick(PollingBean.Poolling bean);
    }

    /**
     * A null list is ignored entirely, so the clear flag is not applied either. With 3 rows held,
     * adding 2 with clear false gives 5 rows; with clear true it gives 2. A full refresh follows
     * in both cases.
     */
    public void addList(List<PollingBean.Poolling> list,boolean clear) {
        if (list != null) {
            if(clear) this.list.clear();
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        this.list.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself, so edits made through it skip the change notification.
     */
    public List<PollingBean.Poolling> getList() {
        return list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The parent is passed for layout params but the row is not attached, since RecyclerView
        // attaches rows itself.
        return new ViewHolder( LayoutInflater.from(context).inflate(R.layout.item_polling, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.setData(list.get(i));
        // The click handler is set on every bind because holders are reused for other positions;
        // while no listener is set, taps do nothing.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.itemClick(list.get(i));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * An inner class so it can reach the adapter's context for color resources.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;
        TextView tv_time;
        TextView tv_code;
        TextView tv_remark;
        TextView tv_polling;

        TextView tv_num;
        TextView tv_dev_num;


        public ViewHolder(View itemView) {
            super(itemView);

            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_code = itemView.findViewById(R.id.tv_code);
            tv_remark = itemView.findViewById(R.id.tv_remark);
            tv_polling = itemView.findViewById(R.id.tv_polling);

            tv_num = itemView.findViewById(R.id.tv_num);
            tv_dev_num = itemView.findViewById(R.id.tv_dev_num);

        }

        public void setData(PollingBean.Poolling polling) {
            tv_name.setText(polling.project_name);
            tv_code.setText(polling.project_code);
            tv_remark.setText(polling.remark);
            tv_time.setText(polling.time);
            tv_num.setText(polling.xunjiannm);
            tv_dev_num.setText(polling.devnm);

            // Only status "0" and "1" restyle the badge; any other value leaves the text, color
            // and background the holder already had.
            if ("0".equals(polling.status)) {
                tv_polling.setText("排查中");
                tv_polling.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tv_polling.setBackgroundResource(R.drawable.bg_blue_line_round_5);
            } else if ("1".equals(polling.status)) {
                tv_polling.setText("完成");
                tv_polling.setTextColor(context.getResources().getColor(R.color.color_green_text));
                tv_polling.setBackgroundResource(R.drawable.bg_green_line_round_5);
            }
        }
    }


}
