/* Stand-in for the unserved library cn.areasky.common: shows a progress layout over an activity's content. */
package cn.areasky.common.progress;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseProgressbarDelegate {

    private Activity activity;
    private View view;

    public BaseProgressbarDelegate(Activity activity) {
        this.activity = activity;
    }

    public abstract int loadXml();

    public abstract void onDestory();

    public void show() {
        if (activity.isFinishing()) {
            return;
        }
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        view = LayoutInflater.from(activity).inflate(loadXml(), content, false);
        content.addView(view);
    }

    public void dissmiss() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }
}
