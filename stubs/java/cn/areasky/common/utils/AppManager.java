/* Stand-in for the unserved library cn.areasky.common: the stack of open activities. */
package cn.areasky.common.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class AppManager {

    private static List<Activity> activities = new ArrayList<>();

    public static synchronized void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static synchronized void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
