package com.selvilio.soft.witapp;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvilio.soft.witapp.jump.JumpKey;
import com.selvilio.soft.witapp.module.facility.FacilityDetailUI;
import com.selvilio.soft.witapp.module.login.LoginUI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TopMessageTest {

    @Before
    public void setUp() {
        Backend.reset();
    }

    @Test
    public void errorBannerShowsOverTheScreenAndGoesAwayAfterItsDuration() {
        LoginUI login = Robolectric.buildActivity(LoginUI.class).setup().get();
        login.findViewById(R.id.btn_login).performClick();

        TextView content = Views.banner(login, "请输入账号");
        assertNotNull(content);
        ViewGroup texts = (ViewGroup) content.getParent();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error),
                ((TextView) texts.getChildAt(0)).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertNotNull(Views.banner(login, "请输入账号"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertNull(Views.banner(login, "请输入账号"));
    }

    @Test
    public void successBannerShowsWhenADeviceIsSaved() {
        Backend.login(Backend.PROJECT_USER, "0");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FacilityDetailUI.class)
                .putExtra(JumpKey.sno, "WIT20260001");
        final FacilityDetailUI detail = Robolectric.buildActivity(FacilityDetailUI.class, intent).setup().get();
        Backend.until(() -> !((TextView) detail.findViewById(R.id.tv_address)).getText().toString().isEmpty());

        detail.findViewById(R.id.tv_modify).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();

        Backend.until(() -> Views.banner(detail, "修改成功") != null);
        ViewGroup texts = (ViewGroup) Views.banner(detail, "修改成功").getParent();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.success),
                ((TextView) texts.getChildAt(0)).getText().toString());
    }
}
