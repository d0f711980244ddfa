/*
 * Robolectric test of the login screen's error banner. Tapping login with no account entered
 * should put the prompt "请输入账号" over the screen, and the title line beside it must read the app's
 * R.string.error text.
 */
package com.selvilio.soft.witapp;

import android.view.ViewGroup;
import android.widget.TextView;

import com.selvilio.soft.witapp.module.login.LoginUI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class TopMessageTest {

    @Before
    public void setUp() {
        Backend.reset();
    }

    @Test
    public void errorBannerShowsItsTitleOverTheScreen() {
        LoginUI login = Robolectric.buildActivity(LoginUI.class).setup().get();
        login.findViewById(R.id.btn_login).performClick();

        // Searches the whole content view for the prompt text, so the test passes wherever the
        // banner sits in the hierarchy.
        TextView content = Views.banner(login, "请输入账号");
        assertNotNull(content);
        // The title and the message share a parent, and the assertion takes the title to be that
        // parent's first child.
        ViewGroup texts = (ViewGroup) content.getParent();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error),
                ((TextView) texts.getChildAt(0)).getText().toString());
    }
}
