/*
 * Drives the inspection clear of alarm 8 end to end as the project user: opening the detail,
 * scanning a matching device code, filling the leakage type, a remark and one photo in
 * AlarmClearUI, submitting, then reading the alarm back from the server to check what was stored.
 */
package com.selvilio.soft.witapp;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.selvilio.soft.witapp.module.alarm.AlarmClearUI;
import com.selvilio.soft.witapp.module.alarm.AlarmDetailUI;
import com.selvilio.soft.witapp.module.alarm.AlarmUI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.selvilio.soft.witapp.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Alarm clear form (AlarmClearUI), reached by the project user's inspection scan. */
@RunWith(RobolectricTestRunner.class)
public class AlarmClearTest {

    /**
     * Static state outlives a test: the back end is reset, and AlarmUI's static warning flag and
     * fragment are cleared so the helpers wait for this test's own tab.
     */
    @Before
    public void setUp() {
        Backend.reset();
        AlarmUI.isWarning = false;
        AlarmUI.fragment = null;
    }

    @Test
    public void inspectionClearSendsTypeRemarkAndPhotoPerReading() throws Exception {
        final AlarmDetailUI detail = AlarmDetailTest.open(Backend.PROJECT_USER, "0", "8");
        detail.findViewById(R.id.btn_clear).performClick();
        // The code holds a serial after SN: and a numeric time after Time:, and the serial must be
        // that of alarm 8's device for the clear form to open.
        AlarmTest.scan(detail, "SN:WIT20260001 Time:1765324800");
        final AlarmClearUI form = Views.next(detail, AlarmClearUI.class);
        View root = form.getWindow().getDecorView();

        AlarmTest.choose(root.findViewById(R.id.tv_type_ld), 2);
        assertEquals("用电设备漏电", text(root, R.id.tv_type_ld));
        root.findViewById(R.id.tv_remark_ld).performClick();
        View edit = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) edit.findViewById(R.id.et_remark)).setText("饮水机外壳带电");
        edit.findViewById(R.id.btn_ok).performClick();
        assertEquals("已备注", text(root, R.id.tv_remark_ld));

        final RecyclerView images = root.findViewById(R.id.lv_img);
        AlarmTest.photo(form, images);
        // The upload answers off the main thread, so the test waits until the adapter holds the
        // URL the server returned.
        Backend.until(() -> form.adapter.getList().size() == 1);
        String url = form.adapter.getList().get(0);
        assertTrue(url, url.startsWith(Backend.url() + "img/u"));

        root.findViewById(R.id.btn_ok).performClick();
        Backend.until(detail::isFinishing);
        assertEquals("消除成功", ShadowToast.getTextOfLatestToast());
        JSONObject alarm = Backend.post("GetAlarmClearInfoEx.php", Backend.session() + "&alarmid=8").getJSONObject("data");
        assertEquals("2", alarm.getString("status"));
        // InRemark holds the chosen type and the typed remark joined by a full-width comma; status
        // 2 here, against 3 after a hand clear in AlarmDetailTest.
        assertEquals("用电设备漏电，饮水机外壳带电", alarm.getString("InRemark"));
        assertEquals("无故障", alarm.getString("IaRemark"));
        assertEquals("242", alarm.getString("UaWarn"));
        assertEquals(url, alarm.getString("imgurls"));
    }
}
