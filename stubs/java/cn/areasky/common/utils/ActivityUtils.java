/* Stand-in for the unserved library cn.areasky.common: small screen and package helpers. */
package cn.areasky.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

public class ActivityUtils {

    public static String getVerName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    public static int getWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static float dip2px(float dpValue) {
        return dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f;
    }
}
