/* Stand-in for the unserved TopMessage library: remembers the activity in front, where banners go. */
package com.solvetec.topmessage.util;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class TopActivityManager {

    private static final TopActivityManager INSTANCE = new TopActivityManager();
    private WeakReference<Activity> current;

    public static TopActivityManager getInstance() {
        return INSTANCE;
    }

    public Activity getCurrentActivity() {
        return current == null ? null : current.get();
    }

    public void setCurrentActivity(Activity activity) {
        current = new WeakReference<>(activity);
    }
}
