/*
 * Robolectric tests of the "me" tab of the main screen for two kinds of logged-in user. The
 * private helper me logs in through Backend with an account and usertype, then opens MainUI on
 * that tab. The tests read the profile texts and, for the project user, go through the logout
 * dialog twice: first cancelled, then confirmed. Each test starts from Backend.reset() in setUp.
 */
package com.selvilio.soft.witapp;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.selvilio.soft.witapp.module.login.LoginPresenter;
import com.selvilio.soft.witapp.module.login.LoginUI;
import com.selvilio.soft.witapp.module.main.MainUI;
import com.selvilio.soft.witapp.sharedpreference.AppPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {

    @Before
    public void setUp() {
        Backend.reset();
    }

    /** Logs in, opens the main screen and its "me" tab. */
    private static MainUI me(String account, String usertype) {
        Backend.login(account, usertype);
        MainUI main = Robolectric.buildActivity(MainUI.class).setup().get();
        main.findViewById(R.id.rg_module).findViewById(R.id.rb_my).performClick();
        // Runs whatever the tab click posted to the main looper, so the callers read the views
        // only after it has run.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static String text(MainUI main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheProjectUserAndLogsOutAfterTheConfirm() {
        // Usertype "0" gives the label "工程人员" here, while "1" in the staff test gives "客户".
        MainUI main = me(Backend.PROJECT_USER, "0");
        assertEquals("张建军", text(main, R.id.tv_nickname));
        assertEquals("安泰消防工程有限公司", text(main, R.id.tv_compay));
        assertEquals(Backend.PROJECT_USER, text(main, R.id.tv_phone));
        assertEquals("工程人员", text(main, R.id.tv_user_ype));
        assertEquals("v1.0", text(main, R.id.tv_version));

        main.findViewById(R.id.btn_login_out).performClick();
        Dialog sure = ShadowDialog.getLatestDialog();
        assertEquals("是否退出登录？", ((TextView) sure.findViewById(R.id.tv_info)).getText().toString());
        // Cancelling must leave the screen open and keep the stored password, which is the md5 of
        // Backend.PASSWORD, untouched.
        sure.findViewById(R.id.btn_cancle).performClick();
        assertFalse(main.isFinishing());
        assertEquals(LoginPresenter.md5(Backend.PASSWORD), AppPref.pwd.getValue());

        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click a frame
        main.findViewById(R.id.btn_login_out).performClick();
        // Confirming finishes MainUI, starts LoginUI and sets both the stored password and
        // sessionid to empty strings, as the asserts below check.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertTrue(main.isFinishing());
        assertTrue(LoginTest.started(main).contains(LoginUI.class.getName()));
        assertEquals("", AppPref.pwd.getValue());
        assertEquals("", AppPref.sessionid.getValue());
        // Runs what the logout posted to the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void staffUserIsShownAsCustomerWithoutPhone() {
        MainUI main = me(Backend.STAFF_USER, "1");
        assertEquals("李晓梅", text(main, R.id.tv_nickname));
        assertEquals("华联商业管理有限公司", text(main, R.id.tv_compay));
        assertEquals("客户", text(main, R.id.tv_user_ype));
        // For the staff user the phone row is hidden with GONE, so tv_phone is not asserted in
        // this test.
        assertEquals(View.GONE, main.findViewById(R.id.fl_phone).getVisibility());
    }
}
