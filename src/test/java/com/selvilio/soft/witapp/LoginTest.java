/*
 * Covers LoginUI against Backend. A valid project user reaches MainUI, with the account, the user
 * type and an MD5 of the password stored in AppPref. An empty field or a refused password shows a
 * banner and keeps the screen open. The rb_user radio changes the user type, letting a staff
 * account through. A saved login goes straight to MainUI, and start-up asks for the basic
 * permissions. started drains every intent the activity started and keeps those that have a
 * component.
 */
package com.selvilio.soft.witapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.selvilio.soft.witapp.module.login.LoginPresenter;
import com.selvilio.soft.witapp.module.login.LoginUI;
import com.selvilio.soft.witapp.module.main.MainUI;
import com.selvilio.soft.witapp.sharedpreference.AppPref;
import com.selvilio.soft.witapp.util.PermissionsConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** The classes of the activities the activity started (the permission request has none). */
    static List<String> started(Activity activity) {
        List<String> names = new ArrayList<>();
        // Each call removes one intent from the queue, so the loop ends when it is empty; intents
        // without a component, such as the permission request, are skipped.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null) {
                names.add(i.getComponent().getClassName());
            }
        }
        return names;
    }

    @Before
    public void setUp() {
        Backend.reset();
    }

    @Test
    public void projectUserLogsInAndReachesMain() {
        final LoginUI login = Robolectric.buildActivity(LoginUI.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText(Backend.PROJECT_USER);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(Backend.PASSWORD);
        login.findViewById(R.id.btn_login).performClick();

        // Finishing is taken as the sign that the login succeeded; the next line checks that
        // MainUI was started.
        Backend.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
        assertEquals(MainUI.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Backend.PROJECT_USER, AppPref.account.getValue());
        assertEquals("0", AppPref.usertype.getValue());
        // The stored password must be LoginPresenter.md5 of the typed one, not the text itself.
        assertEquals("no plain password kept", LoginPresenter.md5(Backend.PASSWORD), AppPref.pwd.getValue());
    }

    @Test
    public void emptyAccountOrPasswordShowsItsMessage() {
        LoginUI login = Robolectric.buildActivity(LoginUI.class).setup().get();
        login.findViewById(R.id.btn_login).performClick();
        // Checked right after the click without Backend.until, so the banner must appear at once.
        assertNotNull(Views.banner(login, "请输入账号"));

        ((EditText) login.findViewById(R.id.et_account)).setText(Backend.PROJECT_USER);
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click a frame
        login.findViewById(R.id.btn_login).performClick();
        assertNotNull(Views.banner(login, "请输入密码"));
        assertFalse(login.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void refusedLoginShowsTheServersMessage() {
        final LoginUI login = Robolectric.buildActivity(LoginUI.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText(Backend.PROJECT_USER);
        ((EditText) login.findViewById(R.id.et_pwd)).setText("654321");
        login.findViewById(R.id.btn_login).performClick();

        Backend.until(() -> Views.banner(login, "账号或密码错误") != null);
        assertFalse(login.isFinishing());
        // A refused login leaves AppPref.pwd empty.
        assertEquals("", AppPref.pwd.getValue());
    }

    @Test
    public void loginTypeRadioChangesTheUserTypeSent() {
        final LoginUI login = Robolectric.buildActivity(LoginUI.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText(Backend.STAFF_USER);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(Backend.PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        // With the default login type the staff account is refused with a type message; after
        // rb_user the same click succeeds and stores usertype 1.
        Backend.until(() -> Views.banner(login, "登录类型错误") != null);

        login.findViewById(R.id.rb_user).performClick();
        login.findViewById(R.id.btn_login).performClick();
        Backend.until(login::isFinishing);
        assertEquals(MainUI.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", AppPref.usertype.getValue());
        assertEquals(Backend.STAFF_USER, AppPref.account.getValue());
    }

    @Test
    public void savedPasswordGoesStraightToMain() {
        // The login is done before LoginUI starts, so the screen starts MainUI and finishes with
        // no input typed.
        Backend.login(Backend.PROJECT_USER, "0");
        LoginUI login = Robolectric.buildActivity(LoginUI.class).setup().get();
        assertTrue(started(login).contains(MainUI.class.getName()));
        assertTrue(login.isFinishing());
    }

    @Test
    public void asksForThePermissionsOnStart() {
        LoginUI login = Robolectric.buildActivity(LoginUI.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(login).getLastRequestedPermission();
        // The request must list PermissionsConfig.BASIC_PERMISSIONS exactly, in the same order.
        assertArrayEquals(PermissionsConfig.BASIC_PERMISSIONS, request.requestedPermissions);
    }
}
