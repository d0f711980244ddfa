/*
 * Shows image URLs for viewing, keeping FileAdapter's behaviour and changing only the row layout
 * and how a row is filled.
 */
package com.selvilio.soft.witapp.module.facility;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.selvilio.soft.witapp.R;
import com.bumptech.glide.Glide;

// 查看图片：每张一格，不能添加、删除
public class ImageAdapter extends FileAdapter {

    public ImageAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image, parent, false)) {
            @Override
            public void setData(String url) {
                // Glide loads asynchronously; when a holder is reused for another row, the new
                // load replaces the one pending for that view.
                Glide.with(context).load(url).into(iv_img);
            }
        };
    }

    public interface OnItemClickListener {
        void onClick(int position);

        void onLongClick(int position);
    }
}
