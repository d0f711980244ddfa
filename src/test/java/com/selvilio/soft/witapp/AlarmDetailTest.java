/*
 * Covers the alarm detail screen: a staff user clears alarm 10 by hand with a required remark, a
 * cleared alarm shows who cleared it and how, a project user gets no hand-clear button, and the
 * inspection scan refuses a code for another device or in the wrong shape. The static open helper,
 * also used by AlarmClearTest, reaches a detail through the real alarm list, so the detail gets
 * the intent the list click builds.
 */
package com.selvilio.soft.witapp;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.selvilio.soft.witapp.module.alarm.AlarmDetailUI;
import com.selvilio.soft.witapp.module.alarm.AlarmUI;
import com.selvilio.soft.witapp.module.facility.ImageAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.selvilio.soft.witapp.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Alarm detail (AlarmDetailUI): info, clear info, clear by hand, the inspection scan. */
@RunWith(RobolectricTestRunner.class)
public class AlarmDetailTest {

    @Before
    public void setUp() {
        Backend.reset();
        AlarmUI.isWarning = false;
        AlarmUI.fragment = null;
    }

    @Test
    public void staffClearsAnAlarmByHandWithARemark() {
        // usertype "1" is the staff login; the button's text tells hand clearing apart from the
        // inspection scan offered to project users.
        final AlarmDetailUI detail = open(Backend.STAFF_USER, "1", "10");
        assertEquals("设备故障：电流互感器断线", text(detail.getWindow().getDecorView(), R.id.tv_cause));
        assertEquals("报警中", text(detail.getWindow().getDecorView(), R.id.tv_status));
        View clear = detail.findViewById(R.id.btn_clear);
        assertEquals(View.VISIBLE, clear.getVisibility());
        assertEquals("手动消除", text(detail.getWindow().getDecorView(), R.id.btn_clear));

        clear.performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Confirming with an empty remark is refused with a hint, and the same dialog stays open
        // to be filled and confirmed again.
        dialog.findViewById(R.id.btn_ok).performClick();
        assertTrue(Views.shows(detail.getWindow().getDecorView(), "请输入巡检备注"));
        ((EditText) dialog.findViewById(R.id.et_remark)).setText("已更换电流互感器");
        dialog.findViewById(R.id.btn_ok).performClick();
        // The clear is answered off the main thread; the detail finishes only once the server has
        // accepted it.
        Backend.until(detail::isFinishing);
        assertEquals("消除成功", ShadowToast.getTextOfLatestToast());

        JSONObject alarm = Backend.post("GetAlarmClearInfoEx.php", Backend.session() + "&alarmid=10").getJSONObject("data");
        // The clearing user's name is the staff login's nickname stored by the server, not text
        // the test typed.
        assertEquals("3", alarm.getString("status"));
        assertEquals("已更换电流互感器", alarm.getString("xiaochu_remark"));
        assertEquals("李晓梅", alarm.getString("xiaochu_username"));
    }

    @Test
    public void clearedAlarmShowsHowItWasCleared() {
        final AlarmDetailUI detail = open(Backend.PROJECT_USER, "0", "3");
        final View root = detail.getWindow().getDecorView();
        // open waits only for the status text, and the clear info may land later, so the test
        // waits on the clearing user's name first.
        Backend.until(() -> "张建军".equals(text(root, R.id.tv_clear_username)));
        assertEquals("排查消除", text(root, R.id.tv_status));
        assertEquals("已调整仓库照明与叉车充电负载", text(root, R.id.tv_clear_remark));
        assertEquals("118.0", text(root, R.id.tv_ib));
        assertEquals("线路过载，叉车集中充电", text(root, R.id.tv_ib_remark));
        // For this alarm the ll_ta row stays hidden while the image row shows, holding exactly the
        // one stored photo URL.
        assertEquals(View.GONE, root.findViewById(R.id.ll_ta).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_image).getVisibility());
        RecyclerView images = root.findViewById(R.id.lv_img);
        assertEquals(Arrays.asList(Backend.url() + "img/d1.png"), ((ImageAdapter) images.getAdapter()).getList());
        assertEquals(1, images.getAdapter().getItemCount());
        // A cleared alarm offers no clear button at all.
        assertEquals(View.GONE, root.findViewById(R.id.btn_clear).getVisibility());
    }

    @Test
    public void projectUserMayNotClearAnAlarmByHand() {
        // Alarm 11 is still active, yet for the project login (usertype "0") the hand-clear button
        // is hidden.
        AlarmDetailUI detail = open(Backend.PROJECT_USER, "0", "11");
        assertEquals("报警中", text(detail.getWindow().getDecorView(), R.id.tv_status));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_clear).getVisibility());
    }

    @Test
    public void inspectionScanRefusesAnotherDeviceAndAWrongCode() throws Exception {
        AlarmDetailUI detail = open(Backend.PROJECT_USER, "0", "9");
        assertEquals("排查消除", text(detail.getWindow().getDecorView(), R.id.btn_clear));
        detail.findViewById(R.id.btn_clear).performClick();
        // A code naming another device is refused with the mismatch toast before any clear form
        // starts.
        AlarmTest.scan(detail, "SN:WIT20260001Time:1765324800");
        assertEquals("设备编号不匹配", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());

        detail.findViewById(R.id.btn_clear).performClick();
        // A bare serial without the SN: and Time: words counts as a wrong code, not a mismatch.
        AlarmTest.scan(detail, "WIT20260006");
        assertEquals("二维码有误，请扫码正确二维码。", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());

        // both words, but no time after them, or not a number
        for (String code : new String[]{"SN:WIT20260006Time", "SN:WIT20260006Time:2026-12-10"}) {
            // Every pass expects the same toast, so the toast is reset to keep a pass from passing
            // on the one left by the pass before.
            ShadowToast.reset();
            detail.findViewById(R.id.btn_clear).performClick();
            AlarmTest.scan(detail, code);
            assertEquals("二维码有误，请扫码正确二维码。", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(detail).getNextStartedActivity());
        }
    }

    /** Logs in, opens the alarm tab, clicks the alarm with that id and waits for its detail. */
    static AlarmDetailUI open(String account, String usertype, String id) {
        // The id must be on the first loaded page, since the search below walks only that page.
        RecyclerView lv = AlarmTest.alarms(account, usertype);
        int position = 0;
        // Walks the adapter's beans until the id matches; an id not on the page ends in an index
        // error from the list.
        while (!id.equals(AlarmTest.alarm(lv, position).id)) {
            position++;
        }
        Views.item(lv, position).performClick();
        // The detail is started from the fragment's activity, so the next started activity is read
        // from there.
        final AlarmDetailUI detail = Views.next(AlarmUI.fragment.getActivity(), AlarmDetailUI.class);
        // The status text is filled once the detail request has answered; an empty status means it
        // has not yet.
        Backend.until(() -> text(detail.getWindow().getDecorView(), R.id.tv_status).length() > 0);
        return detail;
    }
}
