/*
 * RecyclerView adapter that renders one card per polling device record, keeping its own list that
 * addList appends to or, on refresh, replaces. Each ViewHolder looks up its views once and builds
 * three nested three-column image grids, and a tap on an image opens the full-size viewer at that
 * position. setData fills a card from one record: five status rows, three remark rows and three
 * image grids, each hidden when its source text is empty. A status is coloured green only when it
 * equals "正常". Card taps are forwarded to the optional listener set through
 * setOnItemClickListener.
 */
package com.selvilio.soft.witapp.module.polling;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.areasky.common.mvp.BActivity;

import com.selvilio.soft.witapp.R;
import com.selvilio.soft.witapp.jump.Jump;
import com.selvilio.soft.witapp.module.facility.ImageAdapter;
import com.selvilio.soft.witapp.net.bean.PollingDevBean;

import java.util.ArrayList;
import java.util.List;

public class PollingDevAdapter extends RecyclerView.Adapter<PollingDevAdapter.ViewHolder> {

    /**
     * Backing data. addAll copies incoming items into this list, so the caller's list is not kept.
     */
    List<PollingDevBean.PollingDev> list = new ArrayList<>();

    /**
     * Used for inflation, colours and the image grids. Image taps cast it to BActivity, so it must
     * be one.
     */
    public Context context;

    public PollingDevAdapter(Context context) {
        this.context = context;
    }

    /**
     * May stay null. Binding checks for null before calling it.
     */
    public OnItemClicklister listener;

    public void setOnItemClickListener(OnItemClicklister l) {
        listener = l;
    }

    /**
     * A null list is ignored entirely, so nothing is cleared or redrawn even when isRefresh is
     * true. An empty list with isRefresh true clears the data. Example: with 10 items shown,
     * addList(5 items, false) leaves 15, while addList(5 items, true) leaves 5.
     */
    public void addList(List<PollingDevBean.PollingDev> list, boolean isRefresh) {
        if (list != null) {
            if (isRefresh) {
                this.list.clear();
            }
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, not a copy. Changes made through it are not followed by
     * notifyDataSetChanged.
     */
    public List<PollingDevBean.PollingDev> getList() {
        return list;
    }

    public interface OnItemClicklister {
        void itemClick(PollingDevBean.PollingDev dev);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // Passes the parent for layout params but false for attachToRoot, because RecyclerView
        // attaches the row itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_polling_dev, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // A fresh click listener is set on every bind because holders are reused for different
        // positions.
        viewHolder.setData(list.get(i));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Looks up the item at click time through the position captured when the card
                    // was bound.
                    listener.itemClick(list.get(i));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Inner (non-static) class so that its grids and colours can use the adapter's context.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_sno;
        TextView tv_time;
        TextView tv_address;
        TextView tv_no;

        /**
         * Status value texts of the five status rows. Each pairs with a matching *2 text for its
         * type and an ll_ row that is hidden when the status is empty.
         */
        TextView tv_tcq;
        TextView tv_sydl;
        TextView tv_dl;
        TextView tv_wd;
        TextView tv_wx;

        TextView tv_tcq2;
        TextView tv_sydl2;
        TextView tv_dl2;
        TextView tv_wd2;
        TextView tv_wx2;

        LinearLayout ll_tcq;
        LinearLayout ll_sydl;
        LinearLayout ll_dl;
        LinearLayout ll_wd;
        LinearLayout ll_wx;

        LinearLayout ll_remark_1;
        LinearLayout ll_remark_2;
        LinearLayout ll_remark_3;
        TextView tv_remark1;
        TextView tv_remark2;
        TextView tv_remark3;

        /**
         * Each image grid gets its own ImageAdapter, created once per holder and reused every time
         * the holder is rebound.
         */
        RecyclerView lv_img1;
        ImageAdapter adapter1;
        RecyclerView lv_img2;
        ImageAdapter adapter2;
        RecyclerView lv_img3;
        ImageAdapter adapter3;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_sno = (TextView) itemView.findViewById(R.id.tv_sno);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_address = (TextView) itemView.findViewById(R.id.tv_address);
            tv_no = (TextView) itemView.findViewById(R.id.tv_no);
            tv_tcq = (TextView) itemView.findViewById(R.id.tv_tcq);
            tv_sydl = (TextView) itemView.findViewById(R.id.tv_sydl);
            tv_dl = (TextView) itemView.findViewById(R.id.tv_dl);
            tv_wd = (TextView) itemView.findViewById(R.id.tv_wd);
            tv_wx = (TextView) itemView.findViewById(R.id.tv_wx);

            tv_tcq2 = (TextView) itemView.findViewById(R.id.tv_tcq2);
            tv_sydl2 = (TextView) itemView.findViewById(R.id.tv_sydl2);
            tv_dl2 = (TextView) itemView.findViewById(R.id.tv_dl2);
            tv_wd2 = (TextView) itemView.findViewById(R.id.tv_wd2);
            tv_wx2 = (TextView) itemView.findViewById(R.id.tv_wx2);

            ll_tcq = (LinearLayout) itemView.findViewById(R.id.ll_tcq);
            ll_sydl = (LinearLayout) itemView.findViewById(R.id.ll_sydl);
            ll_dl = (LinearLayout) itemView.findViewById(R.id.ll_dl);
            ll_wd = (LinearLayout) itemView.findViewById(R.id.ll_wd);
            ll_wx = (LinearLayout) itemView.findViewById(R.id.ll_wx);

            ll_remark_1 = (LinearLayout) itemView.findViewById(R.id.ll_remark_1);
            ll_remark_2 = (LinearLayout) itemView.findViewById(R.id.ll_remark_2);
            ll_remark_3 = (LinearLayout) itemView.findViewById(R.id.ll_remark_3);
            tv_remark1 = (TextView) itemView.findViewById(R.id.tv_remark1);
            tv_remark2 = (TextView) itemView.findViewById(R.id.tv_remark2);
            tv_remark3 = (TextView) itemView.findViewById(R.id.tv_remark3);

            lv_img1 = (RecyclerView) itemView.findViewById(R.id.lv_img1);
            // Three columns per grid row, so for example 7 images take three rows.
            lv_img1.setLayoutManager(new GridLayoutManager(context, 3));
            adapter1 = new ImageAdapter(context);
            lv_img1.setAdapter(adapter1);
            adapter1.setOnItemClickListener(new ImageAdapter.OnItemClickListener() {
                @Override
                public void onLongClick(int position) {

                }

                @Override
                public void onClick(int position) {
                    // Opens the full-size viewer at the tapped position with this grid's current
                    // URLs. The cast requires getList to return an ArrayList.
                    Jump.getInstance().startBigImage((BActivity) context, position, (ArrayList<String>) adapter1.getList());
                }
            });

            lv_img2 = (RecyclerView) itemView.findViewById(R.id.lv_img2);
            lv_img2.setLayoutManager(new GridLayoutManager(context, 3));
            adapter2 = new ImageAdapter(context);
            lv_img2.setAdapter(adapter2);
            adapter2.setOnItemClickListener(new ImageAdapter.OnItemClickListener() {
                @Override
                public void onLongClick(int position) {

                }

                @Override
                public void onClick(int position) {
                    Jump.getInstance().startBigImage((BActivity) context, position, (ArrayList<String>) adapter2.getList());
                }
            });

            lv_img3 = (RecyclerView) itemView.findViewById(R.id.lv_img3);
            lv_img3.setLayoutManager(new GridLayoutManager(context, 3));
            adapter3 = new ImageAdapter(context);
            lv_img3.setAdapter(adapter3);
            adapter3.setOnItemClickListener(new ImageAdapter.OnItemClickListener() {
                @Override
                public void onLongClick(int position) {

                }

                @Override
                public void onClick(int position) {
                    Jump.getInstance().startBigImage((BActivity) context, position, (ArrayList<String>) adapter3.getList());
                }
            });
        }

        /**
         * Visibility is set in both branches on every bind because a recycled holder still carries
         * the previous record's shown and hidden rows.
         */
        public void setData(PollingDevBean.PollingDev pollingDev) {
            tv_sno.setText(pollingDev.devremark);
            tv_time.setText(pollingDev.time);
            tv_address.setText(pollingDev.devaddress);
            tv_no.setText(pollingDev.sno);

            if (TextUtils.isEmpty(pollingDev.tcqstatus)) {
                ll_tcq.setVisibility(View.GONE);
            } else {
                ll_tcq.setVisibility(View.VISIBLE);
                tv_tcq.setText(pollingDev.tcqstatus);
                tv_tcq2.setText(pollingDev.tcqertype);
                // Only the exact text "正常" gives green. Any other non-empty value is shown in red.
                if ("正常".equals(pollingDev.tcqstatus)) {
                    tv_tcq.setTextColor(context.getResources().getColor(R.color.color_green_text));
                } else {
                    tv_tcq.setTextColor(context.getResources().getColor(R.color.color_red_text));
                }
            }


            if (TextUtils.isEmpty(pollingDev.sydlfgqstatus)) {
                ll_sydl.setVisibility(View.GONE);
            } else {
                ll_sydl.setVisibility(View.VISIBLE);
                tv_sydl.setText(pollingDev.sydlfgqstatus);
                tv_sydl2.setText(pollingDev.sydlfgqertype);
                if ("正常".equals(pollingDev.sydlfgqstatus)) {
                    tv_sydl.setTextColor(context.getResources().getColor(R.color.color_green_text));
                } else {
                    tv_sydl.setTextColor(context.getResources().getColor(R.color.color_red_text));
                }
            }

            if (TextUtils.isEmpty(pollingDev.dlfgqstatus)) {
                ll_dl.setVisibility(View.GONE);
            } else {
                ll_dl.setVisibility(View.VISIBLE);
            }
            // Unlike the other status rows, the dl texts and colour are set whether or not the row
            // is hidden. An empty or null value simply leaves the text blank.
            tv_dl.setText(pollingDev.dlfgqstatus);
            tv_dl2.setText(pollingDev.dlfgqertype);
            if ("正常".equals(pollingDev.dlfgqstatus)) {
                tv_dl.setTextColor(context.getResources().getColor(R.color.color_green_text));
            } else {
                tv_dl.setTextColor(context.getResources().getColor(R.color.color_red_text));
            }

            if (TextUtils.isEmpty(pollingDev.wdfgqstatus)) {
                ll_wd.setVisibility(View.GONE);
            } else {
                ll_wd.setVisibility(View.VISIBLE);
                tv_wd.setText(pollingDev.wdfgqstatus);
                tv_wd2.setText(pollingDev.wdfgqertype);
                if ("正常".equals(pollingDev.wdfgqstatus)) {
                    tv_wd.setTextColor(context.getResources().getColor(R.color.color_green_text));
                } else {
                    tv_wd.setTextColor(context.getResources().getColor(R.color.color_red_text));
                }
            }

            if (TextUtils.isEmpty(pollingDev.wxfgqstatus)) {
                ll_wx.setVisibility(View.GONE);
            } else {
                ll_wx.setVisibility(View.VISIBLE);
                tv_wx.setText(pollingDev.wxfgqstatus);
                tv_wx2.setText(pollingDev.wxfgqertype);
                if ("正常".equals(pollingDev.wxfgqstatus)) {
                    tv_wx.setTextColor(context.getResources().getColor(R.color.color_green_text));
                } else {
                    tv_wx.setTextColor(context.getResources().getColor(R.color.color_red_text));
                }
            }

            // Remark rows follow a simpler rule: the row is hidden when its danger text is empty,
            // and the text is set either way with no colouring.
            if (TextUtils.isEmpty(pollingDev.danger1)) {
                ll_remark_1.setVisibility(View.GONE);
            } else {
                ll_remark_1.setVisibility(View.VISIBLE);
            }
            tv_remark1.setText(pollingDev.danger1);

            if (TextUtils.isEmpty(pollingDev.danger2)) {
                ll_remark_2.setVisibility(View.GONE);
            } else {
                ll_remark_2.setVisibility(View.VISIBLE);
            }
            tv_remark2.setText(pollingDev.danger2);

            if (TextUtils.isEmpty(pollingDev.danger3)) {
                ll_remark_3.setVisibility(View.GONE);
            } else {
                ll_remark_3.setVisibility(View.VISIBLE);
            }
            tv_remark3.setText(pollingDev.danger3);

            // When the URL string is empty, the grid is only hidden and its adapter keeps whatever
            // list it last received.
            if (TextUtils.isEmpty(pollingDev.danger1imgurls)) {
                lv_img1.setVisibility(View.GONE);
            } else {
                lv_img1.setVisibility(View.VISIBLE);
                List<String> list1 = new ArrayList<>();
                // URLs are comma-separated, so "a.jpg,b.jpg" gives two entries. String.split drops
                // trailing empty pieces, so "a.jpg," gives one entry and "," gives an empty array,
                // which leaves list1 empty.
                String[] url1 = pollingDev.danger1imgurls.split(",");
                if (url1.length > 0) {
                    for (int i = 0; i < url1.length; i++) {
                        list1.add(url1[i]);
                    }
                }
                adapter1.addList(list1);
            }

            if (TextUtils.isEmpty(pollingDev.danger2imgurls)) {
                lv_img2.setVisibility(View.GONE);
            } else {
                lv_img2.setVisibility(View.VISIBLE);
                List<String> list2 = new ArrayList<>();
                // Same comma splitting as the first grid, applied to the second danger's images.
                String[] url2 = pollingDev.danger2imgurls.split(",");
                if (url2.length > 0) {
                    for (int i = 0; i < url2.length; i++) {
                        list2.add(url2[i]);
                    }
                }
                adapter2.addList(list2);
            }

            if (TextUtils.isEmpty(pollingDev.danger3imgurls)) {
                lv_img3.setVisibility(View.GONE);
            } else {
                lv_img3.setVisibility(View.VISIBLE);
                List<String> list3 = new ArrayList<>();
                // Same comma splitting again, for the third danger's images.
                String[] url3 = pollingDev.danger3imgurls.split(",");
                if (url3.length > 0) {
                    for (int i = 0; i < url3.length; i++) {
                        list3.add(url3[i]);
                    }
                }
                adapter3.addList(list3);
            }

        }
    }
}
