/*
 * Backs a RecyclerView that shows up to three image URLs plus an add slot. getItemCount reports
 * one row more than the list holds while it has fewer than three URLs, and onBindViewHolder fills
 * that extra row with the add placeholder. Image rows load their URL with Glide and show a delete
 * button that removes the entry and refreshes every row. Taps and long presses on any row,
 * including the add slot, go to the optional OnItemClickListener with the row position.
 */
package com.selvilio.soft.witapp.module.main;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvilio.soft.witapp.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageItemViewHolder> {

    Context context;
    LayoutInflater inflaterl;
    /**
     * Holds the image URLs in display order. getList returns this same list, so changes made
     * through it show after the next refresh.
     */
    private List<String> list;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    OnItemClickListener onItemClickListener;


    public ImageAdapter(Context context) {
        this.context = context;
        this.inflaterl = LayoutInflater.from(context);
        list = new ArrayList<>();
    }

    public List<String> getList() {
        return list;
    }

    public void addItem(String url) {
        this.list.add(url);
        notifyDataSetChanged();
    }

    /**
     * There is no cap here, so the list can grow past three, but getItemCount still shows only the
     * first three.
     */
    public void addList(List<String> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ImageItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageItemViewHolder(inflaterl.inflate(R.layout.item_image, null, false));
    }

    @Override
    public void onBindViewHolder(ImageItemViewHolder holder, final int position) {

        // A position past the end of the list can only be the add slot.
        if (position < list.size()) {
            holder.setData(list.get(position), position);
        } else {
            holder.setData2();
        }

        // With no listener set, rows get no click handlers, so it must be set before binding for
        // taps to arrive.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onClick(position);

                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onItemClickListener.onLongClick(position);
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {

        // For example, 2 URLs give 3 rows: two images and the add slot. With 3 or more URLs there
        // are exactly 3 image rows and no add slot.
        if (getList().size() < 3) {
            return list.size() + 1;
        } else {
            return 3;
        }
    }

    public interface OnItemClickListener {
        void onClick(int position);

        void onLongClick(int positon);
    }

    public class ImageItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView iv_img;
        public ImageView iv_clean;
        public TextView tv_add;

        public ImageItemViewHolder(View itemView) {
            super(itemView);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            iv_clean = (ImageView) itemView.findViewById(R.id.iv_clean);
            tv_add = (TextView) itemView.findViewById(R.id.tv_add);
        }

        public void setData(String url, final int positino) {
            Glide.with(context).load(url).into(iv_img);
            iv_clean.setVisibility(View.VISIBLE);
            tv_add.setVisibility(View.GONE);
            iv_clean.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the URL at the position given at bind time, then rebinds all rows so
                    // later URLs move up and the add slot can come back.
                    list.remove(positino);
                    notifyDataSetChanged();
                }
            });
        }

        /**
         * Shows the add placeholder: the add icon and label, with the delete button hidden.
         */
        public void setData2() {
            iv_img.setImageResource(R.mipmap.ic_add);
            iv_clean.setVisibility(View.GONE);
            tv_add.setVisibility(View.VISIBLE);
        }
    }
}
