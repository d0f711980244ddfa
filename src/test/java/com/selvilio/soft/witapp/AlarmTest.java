/*
 * Tests the alarm tab of MainUI and holds the helpers the other screen tests share. Each test logs
 * in, opens the tab through alarms(), then drives the list: counts against the server's own
 * figures, paging by load more and refresh, the type and state filter dialogs, and the warning
 * list with its push entry. The helpers play the outside world with Robolectric: they answer the
 * QR scanner with a generated code image, answer the camera with a real JPEG written to
 * MatisseUtil.file or with unreadable results, and pick items from list dialogs. AlarmUI's static
 * fragment is how every helper finds the tab.
 */
package com.selvilio.soft.witapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.activity.CaptureActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvilio.soft.witapp.jump.JumpKey;
import com.selvilio.soft.witapp.module.alarm.AlarmAdapter;
import com.selvilio.soft.witapp.module.alarm.AlarmUI;
import com.selvilio.soft.witapp.module.main.MainUI;
import com.selvilio.soft.witapp.net.bean.AlarmBean;
import com.selvilio.soft.witapp.util.MatisseUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static com.selvilio.soft.witapp.Views.item;
import static com.selvilio.soft.witapp.Views.next;
import static com.selvilio.soft.witapp.Views.shows;
import static com.selvilio.soft.witapp.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Alarm tab (AlarmUI): list, counts, filters, paging, warnings; and the helpers that other tests use. */
@RunWith(RobolectricTestRunner.class)
public class AlarmTest {

    /**
     * Clearing the static fragment matters: alarms() waits for a non-null fragment, which could
     * otherwise be an earlier test's.
     */
    @Before
    public void setUp() {
        Backend.reset();
        AlarmUI.isWarning = false;
        AlarmUI.fragment = null;
    }

    @Test
    public void alarmTabShowsTheAlarmsAndTheirCounts() {
        // The first page holds 10 of the project's 12 alarms; the load more test brings the other
        // two.
        RecyclerView lv = alarms(Backend.PROJECT_USER, "0");
        assertEquals(10, lv.getAdapter().getItemCount());
        View item = item(lv, 0);
        assertEquals("A相温度超限：82℃（阈值70℃）", text(item, R.id.tv_cause));
        assertEquals("告警", text(item, R.id.tv_type));
        assertEquals("华联购物中心", text(item, R.id.tv_name));

        final View tab = AlarmUI.fragment.getView();
        // The counts by status come from the same endpoint the tab reads, so they are compared
        // with what the server says rather than fixed numbers; the first is waited on before the
        // others are read.
        final JSONObject no = Backend.post("GetAlarmInfoEx.php", Backend.session()).getJSONObject("data");
        Backend.until(() -> no.getString("status3").equals(text(tab, R.id.tv_sdxc_no)));
        // The alarm total is 12, matching the two pages.
        assertEquals("12", text(tab, R.id.tv_bj_no));
        assertEquals(no.getString("status0"), text(tab, R.id.tv_dcl_no));
        assertEquals(no.getString("status1"), text(tab, R.id.tv_pcz_no));
        assertEquals(no.getString("status2"), text(tab, R.id.tv_pcxc_no));
    }

    @Test
    public void loadMoreAddsTheNextPageUntilTheEndAndRefreshStartsAgain() {
        final RecyclerView lv = alarms(Backend.PROJECT_USER, "0");
        final SmartRefreshLayout srl = AlarmUI.fragment.getView().findViewById(R.id.srl);
        // autoLoadMore returns false while a refresh is still running, so it is retried until it
        // starts, then the test waits for it to end.
        Backend.until(() -> srl.autoLoadMore()); // once an earlier refresh is done
        Backend.until(() -> !srl.isLoading());
        // The second page adds the last two alarms, ending with id 1.
        assertEquals(12, lv.getAdapter().getItemCount());
        assertEquals("1", alarm(lv, 11).id);
        Backend.until(() -> srl.autoLoadMore()); // once an earlier refresh is done
        Backend.until(() -> !srl.isLoading());
        // A further load more at the end adds nothing, and the count stays 12.
        assertEquals(12, lv.getAdapter().getItemCount());
        srl.autoRefresh();
        Backend.until(() -> !srl.isRefreshing());
        // Refresh replaces the list with the first page again, starting at id 12.
        assertEquals(10, lv.getAdapter().getItemCount());
        assertEquals("12", alarm(lv, 0).id);
    }

    @Test
    public void typeAndStateFiltersNarrowTheList() {
        final RecyclerView lv = alarms(Backend.PROJECT_USER, "0");
        View tab = AlarmUI.fragment.getView();
        // Type position 1 leaves 4 alarms; state position 5 narrows them to 2, and state position
        // 3 to none.
        choose(tab.findViewById(R.id.tv_type), 1);
        Backend.until(() -> lv.getAdapter().getItemCount() == 4);
        assertEquals("故障", text(tab, R.id.tv_type));
        choose(tab.findViewById(R.id.tv_status), 5);
        Backend.until(() -> lv.getAdapter().getItemCount() == 2);
        assertEquals("5", alarm(lv, 0).id);
        assertEquals("自动消除", text(item(lv, 1), R.id.tv_status));
        choose(tab.findViewById(R.id.tv_status), 3);
        Backend.until(() -> lv.getAdapter().getItemCount() == 0);
        // two lists open at once: each answers for its own
        Views.click(tab.findViewById(R.id.tv_type));
        // With the state dialog opened over the type dialog, a pick in the type dialog must set
        // only the type label: position 0 gives the type label 类型 while the state label keeps 排查消除
        // from position 3.
        Dialog types = ShadowDialog.getLatestDialog();
        Views.click(tab.findViewById(R.id.tv_status));
        item((RecyclerView) types.findViewById(R.id.list_view), 0).performClick();
        assertEquals("类型 排查消除", text(tab, R.id.tv_type) + " " + text(tab, R.id.tv_status));
    }

    @Test
    public void warningRadioShowsTheWarningList() {
        // Warnings are tested with the staff login, usertype "1".
        alarms(Backend.STAFF_USER, "1");
        View tab = AlarmUI.fragment.getView();
        tab.findViewById(R.id.rb_warning).performClick();
        // The warning radio hides the alarm list and its filter bar and shows the second refresh
        // layout with the warning list.
        assertEquals(View.GONE, tab.findViewById(R.id.srl).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.ll_alarm_type).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.srl2).getVisibility());
        final RecyclerView lv = tab.findViewById(R.id.lv_warning);
        Backend.until(() -> lv.getAdapter().getItemCount() == 3);
        assertEquals("A相温度持续上升，当前65℃，接近阈值70℃", text(item(lv, 0), R.id.tv_cause));
        // pulled to refresh when the server has no warnings now (a user with no project), the list empties
        Backend.login(Backend.NO_PROJECT_USER, "1");
        // The new login only changes the saved session; the next refresh of the open tab sends it
        // and gets no warnings back.
        final SmartRefreshLayout srl2 = tab.findViewById(R.id.srl2);
        Backend.until(srl2::autoRefresh);
        Backend.until(() -> !srl2.isRefreshing());
        assertEquals(0, lv.getAdapter().getItemCount());
    }

    @Test
    public void warningPushOpensTheTabOnTheWarningList() {
        Backend.login(Backend.PROJECT_USER, "0");
        // The start_type extra early_warn puts MainUI's pager on page 2, the alarm tab, with the
        // warning radio checked.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainUI.class).putExtra(JumpKey.start_type, "early_warn");
        MainUI main = Robolectric.buildActivity(MainUI.class, intent).setup().get();
        assertEquals(2, main.vp_fragment.getCurrentItem());
        assertTrue(((RadioButton) main.findViewById(R.id.rg_module).findViewById(R.id.rb_alarm)).isChecked());
        Backend.until(() -> AlarmUI.fragment != null);
        View tab = AlarmUI.fragment.getView();
        assertTrue(((RadioButton) tab.findViewById(R.id.rb_warning)).isChecked());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.srl2).getVisibility());
        // The static flag is consumed once the tab has shown the warning list, so a later visit
        // starts on the alarms.
        assertFalse("the next visit shows the alarms", AlarmUI.isWarning);
    }

    // ---- helpers that other tests use ----

    /** Logs in, opens MainUI and its alarm tab, and waits for the first page of alarms. */
    static RecyclerView alarms(String account, String usertype) {
        // Login saves the session to preferences before MainUI starts, so its first requests
        // already carry it.
        Backend.login(account, usertype);
        MainUI main = Robolectric.buildActivity(MainUI.class).setup().get();
        main.findViewById(R.id.rb_alarm).performClick();
        // The fragment is created by the tab click and its list filled off the main thread, so the
        // wait is for a first non-empty page.
        Backend.until(() -> AlarmUI.fragment != null && AlarmUI.fragment.getView() != null
                && ((RecyclerView) AlarmUI.fragment.getView().findViewById(R.id.lv_alarm)).getAdapter().getItemCount() > 0);
        return AlarmUI.fragment.getView().findViewById(R.id.lv_alarm);
    }

    /**
     * Reads the bean behind a row from AlarmAdapter's list rather than the row's views, so ids can
     * be compared.
     */
    static AlarmBean.GetAlarm alarm(RecyclerView lv, int position) {
        return ((AlarmAdapter) lv.getAdapter()).getList().get(position);
    }

    /** Clicks a view that opens a ListDialog, then the dialog's item. */
    static void choose(View opener, int position) {
        opener.performClick();
        // The dialog is found as the latest one shown, so the opener must show its dialog at once
        // on the click.
        item((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.list_view), position).performClick();
    }

    /** Answers the scanner that from started with a QR code of the text, through the scanner stand-in. */
    static void scan(Activity from, String code) throws Exception {
        // CaptureActivity reads the image to decode from this system property, so it is set before
        // that activity is built.
        System.setProperty("witapp.scan.image", Backend.qr(code).getPath());
        // The scan was started for a result; the plain started-activity queue holds the same start
        // and is drained so later assertNull checks on it see only new starts.
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        shadowOf(from).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), request.intent.getComponent().getClassName());
        // The capture activity runs with the request's own intent, and its result code and intent
        // are handed back to from as the scanner's answer.
        Activity capture = Robolectric.buildActivity(CaptureActivity.class, request.intent).setup().get();
        shadowOf(from).receiveResult(request.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    /** Taps the add item of an image list, takes a photo (a real 900x1200 JPEG) and answers the camera. */
    static void photo(Activity from, RecyclerView images) throws Exception {
        // The add tile is the last item of the image list.
        item(images, images.getAdapter().getItemCount() - 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_take).performClick();
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        shadowOf(from).getNextStartedActivity();
        assertEquals(MatisseUtil.CODE_TAKE, request.requestCode);
        // The camera is asked to write to MatisseUtil.file, so the test writes a 900x1200 JPEG
        // there itself before answering RESULT_OK with no data intent.
        MatisseUtil.file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(900, 1200, BufferedImage.TYPE_INT_RGB), "jpg", MatisseUtil.file);
        shadowOf(from).receiveResult(request.intent, Activity.RESULT_OK, null);
    }

    /** The camera answers with no photo saved, then the gallery with a file that is no image: nothing to upload. */
    static void unreadablePhotos(Activity from, RecyclerView images) throws Exception {
        // The same answer goes to both choices: the camera's target file is deleted first, and the
        // data URI names a freshly created empty temp file that holds no image.
        for (int choice : new int[]{R.id.tv_take, R.id.tv_choose}) {
            item(images, images.getAdapter().getItemCount() - 1).performClick();
            ShadowDialog.getLatestDialog().findViewById(choice).performClick();
            ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
            shadowOf(from).getNextStartedActivity();
            MatisseUtil.file.delete();
            shadowOf(from).receiveResult(request.intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(File.createTempFile("picked", ".jpg"))));
        }
        // Failed decodes may still leave work queued; settle waits until no request is on its way
        // and the main looper is idle, so callers can assert an empty list.
        Backend.settle();
    }
}
