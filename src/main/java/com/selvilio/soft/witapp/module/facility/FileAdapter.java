/*
 * RecyclerView adapter that shows a list of entries, each holding a file name and an address, with
 * an image preview for image addresses and a generic file icon otherwise. Entries are appended
 * with addItem or replaced wholesale with addList, and both redraw the full list. Taps and long
 * presses report the adapter position to a listener of ImageAdapter's listener type, when one is
 * set.
 */
package com.selvilio.soft.witapp.module.facility;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvilio.soft.witapp.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class FileAdapter extends RecyclerView.Adapter<FileAdapter.ViewHolder> {

    /**
     * Returned as is by getList, so callers that change it must call notifyDataSetChanged
     * themselves.
     */
    List<String> list = new ArrayList<>();
    Context context;

    public FileAdapter(Context context) {
        this.context = context;
    }

    public List<String> getList() {
        return list;
    }

    ImageAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(ImageAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void addItem(String url) {
        list.add(url);
        notifyDataSetChanged();
    }

    public void addList(List<String> items) {
        // Clearing before addAll replaces the contents; passing the adapter's own list would
        // therefore empty it.
        list.clear();
        list.addAll(items);
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_file, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(list.get(position));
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
                    // Returning false leaves the long press unconsumed, so Android may also
                    // deliver the ordinary click on release.
                    return false;
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_img;
        TextView tv_file_name;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
            tv_file_name = itemView.findViewById(R.id.tv_file_name);
        }

        public void setData(String url) {
            // Null or empty entries leave the recycled holder showing whatever it displayed
            // before.
            if (TextUtils.isEmpty(url))
                return;
            // 格式：文件名|地址
            String[] urls = url.split("\\|");
            tv_file_name.setText(urls[0]);
            // urls[1] is read without a length check, so each non-empty entry needs a '|'. The
            // match is case-sensitive and can fall anywhere in the address: "photo|x.png" loads
            // the picture, while "report|r.pdf" shows R.mipmap.ic_file.
            if (urls[1].indexOf("png") != -1 || urls[1].indexOf("jpg") != -1) {

                Glide.with(context).load(urls[1]).into(iv_img);
            } else {
                Glide.with(context).load(R.mipmap.ic_file).into(iv_img);

            }
        }
    }

    public interface OnItemClickListener {
        void onClick(int position);

        void onLongClick(int position);
    }


}
