/*
 * Shows projects in a RecyclerView, one item_project row each, backed by a list that addList
 * replaces as a whole. Binding a row fills its views from one ProjectBean.Project and turns the
 * project_type code into a label through getProjectType. It also shows or hides parts of the row
 * from trusteeship_type and from the stored user type. A click handler is attached only if a
 * listener was set before the row was bound, and it passes that row's project to itemClick.
 */
package com.selvilio.soft.witapp.module.project;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvilio.soft.witapp.R;
import com.selvilio.soft.witapp.net.bean.ProjectBean;
import com.selvilio.soft.witapp.sharedpreference.AppPref;

import java.util.ArrayList;
import java.util.List;

public class ProjectAdapter extends RecyclerView.Adapter<ProjectAdapter.ViewHolder>{

    /**
     * Stays null until setOnItemClickListener is called; because onBindViewHolder checks it on
     * each bind, rows bound before it was set have no click handler until they are bound again.
     */
    public OnItemClicklister listener;

    public interface OnItemClicklister{
        public void itemClick(ProjectBean.Project project);
    }

    /**
     * Created once in the constructor and never reassigned, so getList returns the same instance
     * the adapter reads from.
     */
    List<ProjectBean.Project> list;

    Context context;

    public ProjectAdapter(Context context){

        list = new ArrayList<>();
        this.context = context;
    }

    /**
     * Replaces the contents rather than appending: a null argument leaves the current rows and
     * triggers no refresh, while an empty list clears every row.
     */
    public void addList(List<ProjectBean.Project> list){

        if(list != null){

            this.list.clear();
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    public List<ProjectBean.Project> getList(){

        return list;
    }

    @Override
    public ProjectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ProjectAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_project,parent,false));
    }

    @Override
    public void onBindViewHolder(ProjectAdapter.ViewHolder holder, int position) {

        holder.setData(list.get(position));

        if(listener != null){

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.itemClick(list.get(position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClicklister l){

        listener = l;
    }

    /**
     * Maps the codes "1" to "8" to fixed labels; null or any other value returns an empty string,
     * so the type view shows blank.
     */
    public String getProjectType(String type){

        if("1".equals(type))return "工厂";
        if("2".equals(type))return "三小场所";
        if("3".equals(type))return "人员聚集场所";
        if("4".equals(type))return "危化企业";
        if("5".equals(type))return "文保单位";
        if("6".equals(type))return "特殊人群场所";
        if("7".equals(type))return "居住出租房、公寓、宿舍";
        if("8".equals(type))return "其他";

        return "";
    }

    /**
     * Non-static so that setData can call the outer adapter's getProjectType.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView tv_code;
        TextView tv_name;
        TextView tv_over_time;
        TextView tv_address;
        TextView tv_project_type;
        TextView tv_project_num;
        LinearLayout ll_type;

        ImageView tv_trusteeship;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_code = (TextView) itemView.findViewById(R.id.tv_code);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_over_time = (TextView) itemView.findViewById(R.id.tv_over_time);
            tv_address = (TextView) itemView.findViewById(R.id.tv_address);
            tv_trusteeship = (ImageView) itemView.findViewById(R.id.tv_trusteeship);
            tv_project_type = (TextView) itemView.findViewById(R.id.tv_project_type);
            tv_project_num = (TextView) itemView.findViewById(R.id.tv_project_num);
            ll_type = (LinearLayout) itemView.findViewById(R.id.ll_type);
        }

        public void setData(ProjectBean.Project project){

            tv_code.setText(project.code);
            tv_name.setText(project.name);
            tv_over_time.setText(project.finishtime);
            tv_address.setText(project.address);
            // Only the exact string "0" hides the icon; null or any other value shows it.
            if("0".equals(project.trusteeship_type)){
                tv_trusteeship.setVisibility(View.GONE);
            }else{
                tv_trusteeship.setVisibility(View.VISIBLE);
            }

            // The result depends on a stored preference rather than on the project, so every row
            // shows or hides the type row the same way.
            if("0".equals(AppPref.usertype.getValue())){

                ll_type.setVisibility(View.VISIBLE);
            }else{
                ll_type.setVisibility(View.GONE);
            }
            tv_project_type.setText(getProjectType(project.project_type));
            // For example, devnm "5" and offlinenm "2" give "5" followed by "2" inside the fixed
            // parenthesised label; a null field prints as "null" through string concatenation.
            tv_project_num.setText(project.devnm + "(离线"+project.offlinenm+")");
        }
    }

}
