package com.selvilio.soft.witapp;

import android.widget.EditText;

import com.selvilio.soft.witapp.module.login.LoginUI;
import com.selvilio.soft.witapp.module.main.MainUI;
import com.selvilio.soft.witapp.sharedpreference.AppPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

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

        Backend.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
        assertEquals(MainUI.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Backend.PROJECT_USER, AppPref.account.getValue());
        assertEquals("0", AppPref.usertype.getValue());
        assertEquals(Backend.PASSWORD, AppPref.pwd.getValue());
    }
}
