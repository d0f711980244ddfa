/* Stand-in for the unserved library cn.areasky.common: one SharedPreferences file of the app. */
package cn.areasky.common.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefInstance {

    private static Context context;
    private String fileName;

    /** Called by the Application in onCreate. */
    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    protected PrefInstance(String fileName) {
        this.fileName = fileName;
    }

    SharedPreferences preferences() {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }
}
