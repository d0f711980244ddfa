/*
 * Binds the views of one toolbar layout to a single shared ToolBar and offers chainable setters
 * for the back button, the right action, the title and a two-button radio group. initToolbar must
 * run with a non-null view before any setter, because every setter dereferences fields that it
 * assigns. Each call rebinds the singleton and the static context, so the latest screen to
 * initialise wins.
 */
package com.selvilio.soft.witapp.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.selvilio.soft.witapp.R;

public class ToolBar {

    public static Activity context;

    public ImageView iv_back;
    public ImageView iv_right;
    public TextView tv_right;
    public TextView tv_title;
    public RadioGroup rg_type;
    public RadioButton rb_left;
    public RadioButton rb_right;
    public View toolbar;

    /**
     * The holder class creates INSTANCE lazily on the first call, and class loading keeps it from
     * being created twice.
     */
    public static ToolBar getInstance(){
        return ToolBarHolder.INSTANCE;
    }

    public ToolBar initToolbar(View toolbar, final Activity context){
        ToolBar.context = context;
        // A null view leaves any previously bound views in place, although context has already
        // been updated.
        if (toolbar == null){
            return this;
        }
        this.toolbar = toolbar;
        iv_back = toolbar.findViewById(R.id.iv_back);
        iv_right = toolbar.findViewById(R.id.iv_right);
        tv_right = toolbar.findViewById(R.id.tv_right);
        tv_title = toolbar.findViewById(R.id.tv_title);
        rg_type = toolbar.findViewById(R.id.rg_type);
        rb_left = toolbar.findViewById(R.id.rb_left);
        rb_right = toolbar.findViewById(R.id.rb_right);

        //点击返回
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the activity passed to this call, which is captured as a final
                // parameter rather than read from the static field.
                context.finish();
            }
        });
        return this;
    }

    public ToolBar setBackground(int color){
        toolbar.setBackgroundColor(color);
        return this;
    }

    public ToolBar setBack(){
        iv_back.setVisibility(View.VISIBLE);
        return this;
    }

    public ToolBar setLeftImage(int res){
        iv_back.setImageResource(res);
        return this;
    }

    /**
     * Replaces the default finish-on-click listener set by initToolbar.
     */
    public ToolBar setLeftOnClick(View.OnClickListener listener){
        iv_back.setOnClickListener(listener);
        return this;
    }

    public ToolBar setRightImage(int res){
        iv_right.setImageResource(res);
        return this;
    }

    public ToolBar setRightText(String str){
        tv_right.setText(str);
        return this;
    }

    public ToolBar setRightOnClick(View.OnClickListener listener){
        // Picks the target by the current text. After setRightText("Save") the text view gets the
        // listener, and with no text or only spaces it goes to the image, so call setRightText
        // first.
        if (TextUtils.isEmpty(tv_right.getText().toString().trim())){
            iv_right.setOnClickListener(listener);
        }else{
            tv_right.setOnClickListener(listener);
        }
        return this;
    }

    public ToolBar setTitle(String title){
        tv_title.setText(title);
        return this;
    }

    public ToolBar setTitleColor(int color){
        tv_title.setTextColor(color);
        return this;
    }

    public ToolBar setLeftRadio(String left){
        rb_left.setText(left);
        return this;
    }

    public ToolBar setLeftCheck(){
        rb_left.setChecked(true);
        return this;
    }

    public ToolBar setRightRadio(String right){
        rb_right.setText(right);
        return this;
    }

    public ToolBar setRightCheck(){
        rb_right.setChecked(true);
        return this;
    }

    /**
     * Register this before calling setLeftCheck or setRightCheck if the initial check should reach
     * the listener, because earlier checks fire no callback.
     */
    public ToolBar setOncheck(final OnCheckeListener listener){
        rg_type.setVisibility(View.VISIBLE);
        rg_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checked ids other than the two radio buttons are ignored.
                switch (checkedId){
                    case R.id.rb_left:
                        listener.left();
                        break;

                    case R.id.rb_right:
                        listener.right();
                        break;
                }
            }
        });
        return this;
    }

    public interface OnCheckeListener {

        void left();

        void right();
    }

    private static class ToolBarHolder{
        final static ToolBar INSTANCE = new ToolBar();
    }

}
