/*
 * Lists projects by name only, one item_text row each, in a RecyclerView. It keeps the same
 * replace-on-addList list and the same bind-time click hookup as ProjectAdapter, with its own
 * listener interface. Clicking a row passes its ProjectBean.Project to the listener set through
 * setOnItemClickListener.
 */
package com.selvilio.soft.witapp.module.project;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvilio.soft.witapp.R;
import com.selvilio.soft.witapp.net.bean.ProjectBean;

import java.util.ArrayList;
import java.util.List;

public class ProjectCheckAdapter extends RecyclerView.Adapter<ProjectCheckAdapter.ViewHolder>{

    public OnItemClicklister listener;

    public interface OnItemClicklister{
        public void itemClick(ProjectBean.Project project);
    }

    List<ProjectBean.Project> list;

    Context context;

    public ProjectCheckAdapter(Context context){

        list = new ArrayList<>();
        this.context = context;
    }

    /**
     * A null argument is ignored; a non-null one replaces all contents and redraws every row.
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
    public ProjectCheckAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ProjectCheckAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_text,parent,false));
    }

    @Override
    public void onBindViewHolder(ProjectCheckAdapter.ViewHolder holder, int position) {

        holder.setData(list.get(position));

        // Rows bound while no listener is set get no click handler, so set the listener before the
        // list is filled.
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
     * Static because it reads nothing from the adapter, only its own view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        TextView tv_text;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_text = (TextView) itemView.findViewById(R.id.tv_text);
        }

        public void setData(ProjectBean.Project project){

            // Only the name is shown; the other project fields are not used by this row.
            tv_text.setText(project.name);
        }
    }

}
