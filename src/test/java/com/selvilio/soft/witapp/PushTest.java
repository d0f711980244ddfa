package com.selvilio.soft.witapp;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.selvilio.soft.witapp.module.home.HomeUI;
import com.selvilio.soft.witapp.module.login.LoginUI;
import com.selvilio.soft.witapp.module.main.MainUI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private static final String ALERT = "华联购物中心A座一层强电井报警";

    @Before
    public void setUp() {
        Backend.reset();
    }

    /** JPush's broadcast of a notification of the given type, as the app's receiver gets it. */
    private static void push(String action, String type) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(action).addCategory(app.getPackageName()).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_ALERT, ALERT)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"" + type + "\",\"typeid\":\"7\",\"time\":\"2026-12-10 08:00:00\"}"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void receivedNotificationShowsTheHomeBanner() {
        Backend.login(Backend.PROJECT_USER, "0");
        Robolectric.buildActivity(MainUI.class).setup();
        View home = HomeUI.fragment.getView();
        assertEquals(View.GONE, home.findViewById(R.id.ll_info).getVisibility());

        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "alarmtask");
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_info).getVisibility());
        assertEquals("2026-12-10 08:00:00", ((TextView) home.findViewById(R.id.tv_time)).getText().toString());
        assertEquals(ALERT, ((TextView) home.findViewById(R.id.tv_info)).getText().toString());
    }

    @Test
    public void openedNotificationStartsMainOnItsTab() {
        Backend.login(Backend.PROJECT_USER, "0");
        MainUI old = Robolectric.buildActivity(MainUI.class).setup().get();

        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "projecttask");
        assertTrue(old.isFinishing());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainUI.class.getName(), intent.getComponent().getClassName());
        MainUI main = Robolectric.buildActivity(MainUI.class, intent).setup().get();
        assertEquals(3, main.vp_fragment.getCurrentItem());
    }

    @Test
    public void openedNotificationWithNobodyLoggedInStartsLogin() {
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "policy");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginUI.class.getName(), intent.getComponent().getClassName());
    }
}
