/*
 * Feeds JPush broadcasts to the app the way the push service would and checks what MainUI does
 * with them. push builds each intent with the alert text and, when a type is given, a JSON extra
 * holding type, typeid and time. It then idles the main looper so the receiver's work is done
 * before any assertion. A received notification fills the banner on the home fragment, reached
 * through the static HomeUI.fragment. An opened notification restarts MainUI on the tab its type
 * names, or starts LoginUI when nobody is logged in.
 */
package com.selvilio.soft.witapp;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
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

    /** JPush's broadcast of a notification of the given type (null: one without extras), as the app's receiver gets it. */
    private static void push(String action, String type) {
        Application app = RuntimeEnvironment.getApplication();
        // Category and package are set to the app's own package so the broadcast is delivered to
        // the app's receiver.
        Intent intent = new Intent(action).addCategory(app.getPackageName()).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_ALERT, ALERT);
        if (type != null) {
            // The time in this extra is what the banner's tv_time shows.
            intent.putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"" + type + "\",\"typeid\":\"7\",\"time\":\"2026-12-10 08:00:00\"}");
        }
        app.sendBroadcast(intent);
        // sendBroadcast only queues the delivery, and idling runs it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void receivedNotificationShowsTheHomeBannerThatOpensItsTab() {
        Backend.login(Backend.PROJECT_USER, "0");
        MainUI main = Robolectric.buildActivity(MainUI.class).setup().get();
        View home = HomeUI.fragment.getView();
        View banner = home.findViewById(R.id.ll_info);
        assertEquals(View.GONE, banner.getVisibility());

        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "early_warn");
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("2026-12-10 08:00:00", ((TextView) home.findViewById(R.id.tv_time)).getText().toString());
        assertEquals(ALERT, ((TextView) home.findViewById(R.id.tv_info)).getText().toString());

        banner.performClick();
        assertEquals(View.GONE, banner.getVisibility());
        // Index 2 of the pager is the alarm tab, the third radio in MainUI's group.
        assertEquals(2, main.vp_fragment.getCurrentItem());
        // Idling runs the work queued by the tab switch before the warning radio is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // the alarms tab shows its warning list
        assertTrue(((RadioButton) main.findViewById(R.id.rb_warning)).isChecked());
    }

    @Test
    public void notificationWithoutExtrasShowsItsTextAndOpensTheMainScreen() {
        Backend.login(Backend.PROJECT_USER, "0");
        MainUI old = Robolectric.buildActivity(MainUI.class).setup().get();
        View home = HomeUI.fragment.getView();
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, null);
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_info).getVisibility());
        assertEquals(ALERT, ((TextView) home.findViewById(R.id.tv_info)).getText().toString());
        // a tap on a banner with no type only hides it
        home.findViewById(R.id.ll_info).performClick();
        // The pager stays on tab 0, home, where MainUI started.
        assertEquals(0, old.vp_fragment.getCurrentItem());

        push(JPushInterface.ACTION_NOTIFICATION_OPENED, null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainUI.class.getName(), intent.getComponent().getClassName());
        // The MainUI built from that intent also stays on tab 0, since no type named another tab.
        assertEquals(0, Robolectric.buildActivity(MainUI.class, intent).setup().get().vp_fragment.getCurrentItem());
    }

    @Test
    public void openedNotificationStartsMainOnItsTab() {
        Backend.login(Backend.PROJECT_USER, "0");
        MainUI old = Robolectric.buildActivity(MainUI.class).setup().get();

        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "projecttask");
        // An opened notification finishes the running MainUI and starts a new one carrying the
        // tab.
        assertTrue(old.isFinishing());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainUI.class.getName(), intent.getComponent().getClassName());
        MainUI main = Robolectric.buildActivity(MainUI.class, intent).setup().get();
        // "projecttask" maps to index 3, the patrol tab.
        assertEquals(3, main.vp_fragment.getCurrentItem());
    }

    @Test
    public void openedNotificationWithNobodyLoggedInStartsLogin() {
        // setUp logged nobody in, so opening this typed notification starts LoginUI instead of
        // MainUI.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "policy");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginUI.class.getName(), intent.getComponent().getClassName());
    }
}
