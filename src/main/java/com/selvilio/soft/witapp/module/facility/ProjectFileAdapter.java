/*
 * Shows a list of project file records. Each row has a name, contact, time, category label and two
 * nested four-column grids built from comma-separated strings of "name|url" entries. Each holder
 * creates its two grid adapters once, then refills them and resets their click handlers on every
 * bind. Tapping an image opens a full-size viewer over all image URLs of that row. Tapping a file
 * asks for confirmation, then downloadFile queues a DownloadManager request into
 * Download/wit/file/ under a name cleaned by getFileName.
 */
package com.selvilio.soft.witapp.module.facility;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.areasky.common.mvp.BActivity;

import com.selvilio.soft.witapp.R;
import com.selvilio.soft.witapp.jump.Jump;
import com.selvilio.soft.witapp.net.bean.ProjectFileBean;
import com.selvilio.soft.witapp.widget.SureDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProjectFileAdapter extends RecyclerView.Adapter<ProjectFileAdapter.ViewHolder> {
    Context context;
    /**
     * Owned by the adapter; addList copies entries into it instead of keeping the caller's list.
     */
    List<ProjectFileBean.ProjectFile> list = new ArrayList<>();
    public ProjectFileAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null argument is ignored and the current rows stay; otherwise the rows are fully replaced,
     * not appended, and the whole list is redrawn.
     */
    public void addList(List<ProjectFileBean.ProjectFile> list) {
        if (list != null) {
            this.list.clear();
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live backing list, so changes made through it bypass notifyDataSetChanged.
     */
    public List<ProjectFileBean.ProjectFile> getList() {
        return list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_project_file, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name,tv_contact, tv_add_time, tv_type;
        LinearLayout ll_image, ll_file;
        RecyclerView lv_img, lv_file;
        /**
         * Created once per holder in the constructor and reused for every row this holder later
         * shows.
         */
        FileAdapter imgAdapter, fileAdapter;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_contact = itemView.findViewById(R.id.tv_contact);
            tv_add_time = itemView.findViewById(R.id.tv_add_time);
            tv_type = itemView.findViewById(R.id.tv_type);
            ll_image = itemView.findViewById(R.id.ll_image);
            ll_file = itemView.findViewById(R.id.ll_file);
            lv_img = itemView.findViewById(R.id.lv_img);
            lv_file = itemView.findViewById(R.id.lv_file);
            imgAdapter = new FileAdapter(context);
            lv_img.setLayoutManager(new GridLayoutManager(context, 4));
            lv_img.setAdapter(imgAdapter);
            fileAdapter = new FileAdapter(context);
            lv_file.setLayoutManager(new GridLayoutManager(context, 4));
            lv_file.setAdapter(fileAdapter);
        }

        /**
         * Holders are recycled, so each section is either refilled or hidden here, and a hidden
         * section keeps its old entries out of sight. Example: imgurls "a|u1,b|u2" gives two grid
         * cells, while null or "" hides ll_image.
         */
        public void setData(final ProjectFileBean.ProjectFile data) {
            tv_name.setText(data.name);
            tv_contact.setText(data.contacts);
            tv_add_time.setText(data.inserttime);
            tv_type.setText(getType(data.type));
            if (!TextUtils.isEmpty(data.imgurls)) {
                ll_image.setVisibility(View.VISIBLE);
                imgAdapter.addList(Arrays.asList(data.imgurls.split(",")));
                // The listener is replaced on each bind, so it always reads the grid adapter as
                // filled for the current row.
                imgAdapter.setOnItemClickListener(new ImageAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(int pos) {
                        // Collects the part after "|" of every image entry, so "a|u1,b|u2" yields
                        // [u1, u2]; an entry without "|" makes index 1 throw. The list is built as
                        // an ArrayList so the cast below succeeds, and context must be a BActivity
                        // for that call.
                        List<String> list = new ArrayList<String>();
                        for (int i = 0; i < imgAdapter.getItemCount(); i ++) {
                            list.add(imgAdapter.getList().get(i).split("\\|")[1]);
                        }
                        Jump.getInstance().startBigImage((BActivity) context, pos, (ArrayList<String>) list);
                    }

                    @Override
                    public void onLongClick(int pos) {

                    }
                });
            } else {
                ll_image.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(data.fileurls)) {
                ll_file.setVisibility(View.VISIBLE);
                fileAdapter.addList(Arrays.asList(data.fileurls.split(",")));
                fileAdapter.setOnItemClickListener(new ImageAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(int pos) {
                        // Both halves come from the same "name|url" entry; the name appears in the
                        // confirmation text and later becomes the saved file name.
                        final String name = fileAdapter.getList().get(pos).split("\\|")[0];
                        final String downloadUrl = fileAdapter.getList().get(pos).split("\\|")[1];
                        new SureDialog(context, "是否下载" + name, new SureDialog.OnResult() {
                            @Override
                            public void result() {
                                // Runs only after the user confirms in the dialog.
                                downloadFile(name, downloadUrl);
                            }
                        }).show();
                    }

                    @Override
                    public void onLongClick(int pos) {

                    }
                });
            } else {
                ll_file.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Maps codes "0" to "3" to their category labels; any other value, null included, gives an
     * empty label.
     */
    public String getType(String type) {
        String typeName = "";
        if ("0".equals(type)) {
            typeName = "项目图纸";
        } else if ("1".equals(type)) {
            typeName = "项目报告";
        } else if ("2".equals(type)) {
            typeName = "验收报告";
        } else if ("3".equals(type)) {
            typeName = "应急报告";
        }
        return typeName;
    }

    /**
     * Returns silently when the URL is empty or no usable file name can be derived, so nothing is
     * queued and no toast is shown.
     */
    public void downloadFile(String name, String downloadUrl) {
        if (TextUtils.isEmpty(downloadUrl)) {
            return;
        }
        String fileName = getFileName(name);
        if (fileName == null) {
            return;
        }
        DownloadManager.Request down = new DownloadManager.Request(Uri.parse(downloadUrl));
        // 设置下载后文件存放的位置
        down.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "wit/file/" + fileName);
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(down);
        // Rebuilds the same path the request writes to, so the media scan broadcast points at the
        // download destination.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/wit/file/", fileName);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);//这个广播的目的就是更新图库，发了这个广播进入相册就可以找到你保存的图片了
        Toast.makeText(context, "正在下载请到Download/wit/file/中查看", Toast.LENGTH_SHORT).show();

    }

    /**
     * Keeps only the last path segment so the saved file lands directly in wit/file/. Backslashes
     * are turned into slashes first, so "docs\plan.pdf" becomes "plan.pdf". Null, empty, "." and
     * ".." give null, and downloadFile then returns without downloading.
     */
    private static String getFileName(String name) {
        if (name == null) {
            return null;
        }
        String fileName = new File(name.replace('\\', '/')).getName();
        if (TextUtils.isEmpty(fileName) || ".".equals(fileName) || "..".equals(fileName)) {
            return null;
        }
        return fileName;
    }
}
