/*
 * Renders facility records in a RecyclerView, one row each, showing phase type, insert time,
 * online status, remark and address. addList replaces the whole backing list and refreshes all
 * rows. onBindViewHolder fills a row through ViewHolder.setData and, if a click callback has been
 * set, makes the row report its record. getList returns the adapter's own list, so callers that
 * change it must notify the adapter themselves.
 */
package com.selvilio.soft.witapp.module.facility;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvilio.soft.witapp.R;
import com.selvilio.soft.witapp.net.bean.FacilityBean;

import java.util.ArrayList;
import java.util.List;

public class FacilityAdapter extends RecyclerView.Adapter<FacilityAdapter.ViewHolder> {
    Context context;
    /**
     * Starts empty rather than null, so getItemCount returns 0 before any data arrives.
     */
    List<FacilityBean.Facility> list = new ArrayList<>();

    public FacilityAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null argument keeps the current rows, and an empty list clears them. Elements are copied
     * into the adapter's list, so later changes to the caller's list don't reach the adapter.
     */
    public void addList(List<FacilityBean.Facility> list) {
        if (list != null) {
            this.list.clear();
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    public List<FacilityBean.Facility> getList() {
        return list;
    }

    @Override
    public FacilityAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent without attaching, so the row gets the RecyclerView's layout
        // params while the RecyclerView attaches it itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_facility, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(FacilityAdapter.ViewHolder viewHolder, final int i) {
        viewHolder.setData(list.get(i));
        // A click listener is attached only if a callback is set when this row is bound; setting
        // one later affects only rows bound afterwards.
        if (listener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position captured when the row was bound to fetch the record passed
                    // to the callback.
                    listener.itemClick(list.get(i));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Optional callback; while it is null, rows get no click listener.
     */
    OnItemClicklister listener;

    public void setOnItemClickListener(OnItemClicklister listener) {
        this.listener = listener;
    }

    public interface OnItemClicklister {
        void itemClick(FacilityBean.Facility facility);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_id;
        TextView tv_inset_time;
        TextView tv_status;
        ImageView iv_status;
        TextView tv_remark;
        TextView tv_address;
        TextView tv_status2;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_id = itemView.findViewById(R.id.tv_id);
            tv_inset_time = itemView.findViewById(R.id.tv_inset_time);
            tv_status = itemView.findViewById(R.id.tv_status);
            iv_status = itemView.findViewById(R.id.iv_status);
            tv_remark = itemView.findViewById(R.id.tv_remark);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_status2 = itemView.findViewById(R.id.tv_status2);
        }

        /**
         * Fields arrive as string codes, compared with equals so a null code matches nothing. A
         * code other than those checked leaves the phase or status views as they were.
         */
        public void setData(FacilityBean.Facility facility) {
            // 相数  1 单相  3 三相
            if ("1".equals(facility.family)) {
                tv_id.setText("单相");
            } else if ("3".equals(facility.family)) {
                tv_id.setText("三相");
            }
            // 在线状态 1在线 2离线 3故障
            tv_inset_time.setText(facility.inserttime);
            // One status code sets four views together: the status text, the coloured dot, and a
            // second label with a matching background colour.
            if ("1".equals(facility.status)) {
                tv_status.setText("在线");
                iv_status.setImageResource(R.drawable.bg_oval_green);
                tv_status2.setText("在线");
                tv_status2.setBackgroundResource(R.color.color_green_text);
            } else if ("2".equals(facility.status)) {
                tv_status.setText("离线");
                iv_status.setImageResource(R.drawable.bg_oval_gray);
                tv_status2.setText("离线");
                tv_status2.setBackgroundResource(R.color.color_gray_text);
            } else if ("3".equals(facility.status)) {
                tv_status.setText("故障");
                iv_status.setImageResource(R.drawable.bg_oval_red);
                tv_status2.setText("故障");
                tv_status2.setBackgroundResource(R.color.color_red_text);
            }
            // Remark and address, like insert time, are shown exactly as received, with no
            // formatting.
            tv_remark.setText(facility.remark);
            tv_address.setText(facility.address);

        }
    }

}
