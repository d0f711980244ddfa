/*
 * Drives MainUI, the tabbed main screen, under Robolectric against the test Backend, which setUp
 * logs in as the project user before every test. main() builds the activity and keeps its
 * controller so tearDown can destroy it. installedVersion rewrites the version the package manager
 * reports, and each test calls it before main() so MainUI sees the new version once it starts. The
 * tests check that the pager and the radio group follow each other, that a taken-over or expired
 * session leads to login, and how a disabled or older installed version is answered.
 */
package com.selvilio.soft.witapp;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.selvilio.soft.witapp.module.alarm.AlarmUI;
import com.selvilio.soft.witapp.module.login.LoginPresenter;
import com.selvilio.soft.witapp.module.login.LoginUI;
import com.selvilio.soft.witapp.module.main.MainUI;
import com.selvilio.soft.witapp.sharedpreference.AppPref;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    private static final int[] RADIOS = {R.id.rb_home, R.id.rb_project, R.id.rb_alarm, R.id.rb_polling, R.id.rb_my};

    @Before
    public void setUp() {
        Backend.reset();
        Backend.login(Backend.PROJECT_USER, "0");
        // AlarmUI.isWarning is a static flag, so it is cleared here to keep one test's alarm tab
        // state out of the next.
        AlarmUI.isWarning = false;
    }

    /** The version the installed app reports (the manifest says 1.0, the server's current one). */
    static void installedVersion(String version) {
        // Robolectric's mutable package info is edited in place under the app's own package name,
        // so later reads of versionName return the given text.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = version;
    }

    private ActivityController<MainUI> controller;

    private MainUI main(Intent intent) {
        // setup() runs the activity through create, start, resume and making it visible, so the
        // returned MainUI is fully shown; the controller is kept for tearDown.
        controller = Robolectric.buildActivity(MainUI.class, intent).setup();
        return controller.get();
    }

    /** Answers still on their way (10001 ones send to login) must find no main screen of this test. */
    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    @Test
    public void fiveTabsKeptInStepWithTheirRadioButtons() {
        MainUI main = main(null);
        RadioGroup group = (RadioGroup) main.findViewById(R.id.rg_module);
        assertEquals(5, main.vp_fragment.getAdapter().getCount());
        // Clicking from the last radio down to the first makes every click change the selection,
        // since the pager starts on tab 0; each pager index must equal the radio's position in
        // RADIOS.
        for (int i = 4; i >= 0; i--) {
            group.findViewById(RADIOS[i]).performClick();
            assertEquals(i, main.vp_fragment.getCurrentItem());
        }
        // The reverse direction: moving the pager by code must check the matching radio.
        for (int i = 4; i >= 0; i--) {
            main.vp_fragment.setCurrentItem(i);
            assertTrue(((RadioButton) group.findViewById(RADIOS[i])).isChecked());
        }
        // Once logged in, the JPush alias is expected to equal the session id saved in AppPref.
        assertEquals(AppPref.sessionid.getValue(), JPushInterface.getAlias());
    }

    @Test
    public void kickedOutGoesBackToLoginWithTheUserCleared() {
        // A fresh login for the same user, sent straight to the backend before MainUI opens, is
        // what this test expects to displace the session setUp created.
        Backend.post("PhoneLogin.php", "username=" + Backend.PROJECT_USER + "&pwd="
                + LoginPresenter.md5(Backend.PASSWORD) + "&usertype=0");
        final MainUI main = main(null);

        // The toast text is the sign that MainUI got the kicked-out answer; only then are the
        // login start, the finishing and the cleared prefs checked.
        Backend.until(() -> "您的账号已在其他地方登录，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(LoginTest.started(main).contains(LoginUI.class.getName()));
        assertTrue(main.isFinishing());
        assertEquals("", AppPref.pwd.getValue());
        assertEquals("", AppPref.sessionid.getValue());
    }

    @Test
    public void expiredSessionGoesBackToLogin() {
        // A session id the backend never issued stands for one it no longer accepts.
        AppPref.sessionid.setValue("expired");
        final MainUI main = main(null);

        Backend.until(() -> LoginTest.started(main).contains(LoginUI.class.getName()));
        assertTrue(main.isFinishing());
        assertEquals("", AppPref.pwd.getValue());
    }

    @Test
    public void disabledVersionCloses() {
        // With 0.9 installed, the test expects the disabled-version toast and MainUI finishing.
        installedVersion("0.9");
        final MainUI main = main(null);

        Backend.until(() -> "当前版本以禁用".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(main.isFinishing());
    }

    @Test
    public void newerVersionAsksToDownloadIt() {
        installedVersion("0.8");
        MainUI main = main(null);

        // The update dialog appears only after the version answer arrives, so the test waits for
        // it.
        Backend.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = (TextView) dialog.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().startsWith("发现新版本1.1"));
        // button1 is the dialog's positive button; idling the main looper runs whatever its click
        // queued before the started VIEW intent is read.
        dialog.findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://www.service-host.example:1890/download/witapp-1.1.apk", view.getDataString());
    }
}
