/*
 * Fills the item_project layout with one project's code, name, finish time and address. It adds a
 * trusteeship badge and a text label for the project_type code. Nothing is interactive; the dialog
 * only displays data.
 */
package com.selvilio.soft.witapp.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.selvilio.soft.witapp.R;
import com.selvilio.soft.witapp.net.bean.ProjectBean;
import com.selvilio.soft.witapp.view.BDialog;

public class ProjectInfoDialog extends BDialog {
    TextView tv_name,tv_code,tv_over_time,tv_address,tv_project_type,tv_trusteeship;
    public ProjectInfoDialog(@NonNull Context context, ProjectBean.Project project) {
        super(context, R.layout.item_project);
        setPaddingHorizontal(10);
        tv_name=findViewById(R.id.tv_name);
        tv_code=findViewById(R.id.tv_code);
        tv_over_time=findViewById(R.id.tv_over_time);
        tv_address=findViewById(R.id.tv_address);
        tv_project_type=findViewById(R.id.tv_project_type);
        tv_trusteeship=findViewById(R.id.tv_trusteeship);
        tv_code.setText(project.code);
        tv_name.setText(project.name);
        tv_over_time.setText(project.finishtime);
        tv_address.setText(project.address);
        // Only the exact string "0" selects the gray untrusteed badge; any other value, null
        // included, selects the primary-colored trusteed badge.
        if("0".equals(project.trusteeship_type)){
            tv_trusteeship.setText("未托管");
            tv_trusteeship.setTextColor(context.getResources().getColor(R.color.color_gray_text));
            tv_trusteeship.setBackgroundResource(R.drawable.bg_gray_line_round_5);
        }else{
            tv_trusteeship.setText("托管");
            tv_trusteeship.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            tv_trusteeship.setBackgroundResource(R.drawable.bg_blue_line_round_5);
        }
        tv_project_type.setText(getProjectType(project.project_type));
    }
    /**
     * Maps the codes "1" to "8" to fixed labels. equals is called on the literal, so a null or
     * unknown code returns an empty string instead of throwing. For example, "3" yields the
     * crowd-gathering label and "9" yields "".
     */
    public String getProjectType(String type){
        if("1".equals(type)){
            return "工厂";
        }else if("2".equals(type)){
            return "三小场所";
        }else if("3".equals(type)){
            return "人员聚集场所";
        }else if("4".equals(type)){
            return "危化企业";
        }else if("5".equals(type)){
            return "文保单位";
        }else if("6".equals(type)){
            return "特殊人群场所";
        }else if("7".equals(type)){
            return "居住出租房、公寓、宿舍";
        }else if("8".equals(type)){
            return "其他";
        }else{
            return "";
        }
    }
}
