/*
 * Exercises the patrol tab end to end: open logs in as a given user, shows the patrol list in
 * MainUI, taps one inspection and waits for its device list in PollingDetailUI. From there the
 * tests scan a QR code into PollingClearUI, fill and submit the form with an uploaded photo, page
 * and refresh both lists, and check which users and codes may scan. The tab's fragment is reached
 * through the static PollingUI.fragment, which setUp clears so that open() waits for this test's
 * fragment and not one left over from an earlier test.
 */
package com.selvilio.soft.witapp;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvilio.soft.witapp.module.facility.ImageAdapter;
import com.selvilio.soft.witapp.module.main.MainUI;
import com.selvilio.soft.witapp.module.polling.PollingClearUI;
import com.selvilio.soft.witapp.module.polling.PollingDetailUI;
import com.selvilio.soft.witapp.module.polling.PollingUI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Collections;

import javax.imageio.ImageIO;

import static com.selvilio.soft.witapp.Views.item;
import static com.selvilio.soft.witapp.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Patrol tab (PollingUI -> PollingDetailUI -> PollingClearUI). */
@RunWith(RobolectricTestRunner.class)
public class PollingTest {

    @Before
    public void setUp() {
        Backend.reset();
        PollingUI.fragment = null;
    }

    @Test
    public void projectUserScansADeviceAndUploadsItsInspection() throws Exception {
        // Position 1 is an open inspection the project user may scan.
        final PollingDetailUI detail = open(Backend.PROJECT_USER, "0", 1);
        final RecyclerView devices = (RecyclerView) detail.findViewById(R.id.lv_polling);
        View item = item((RecyclerView) PollingUI.fragment.getView().findViewById(R.id.lv_polling), 1);
        assertEquals("华联购物中心", text(item, R.id.tv_name));
        assertEquals("排查中", text(item, R.id.tv_polling));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_scan).getVisibility());
        View dev = item(devices, 1);
        assertEquals("WIT20260001", text(dev, R.id.tv_no));
        assertEquals("配电箱门锁损坏", text(dev, R.id.tv_remark1));
        assertEquals("箱内线缆未做标识", text(dev, R.id.tv_remark2));

        // The code has the SN:...Time:... form that is accepted; after submission this device
        // appears as the first row.
        detail.findViewById(R.id.ll_scan).performClick();
        AlarmTest.scan(detail, "SN:WIT20260003Time:1765324800");
        final PollingClearUI form = Views.next(detail, PollingClearUI.class);
        // These two choices are expected to come back as the fault and replaced labels in tv_dl
        // and tv_dl2, while tv_wd, left untouched, reads normal.
        form.findViewById(R.id.rb_dl_fall).performClick();
        form.findViewById(R.id.rb_dl_change).performClick();
        ((EditText) form.findViewById(R.id.et_remark1)).setText("车库配电箱进水");
        AlarmTest.photo(form, (RecyclerView) form.findViewById(R.id.lv_img1));
        // The upload is asynchronous, so the form's adapter holds the photo's URL only once the
        // server answers.
        Backend.until(() -> form.adapter1.getList().size() == 1);
        String url = form.adapter1.getList().get(0);
        assertTrue(url, url.startsWith(Backend.url() + "img/u"));
        // The image is fetched back from its URL, so the width checked is that of the stored file,
        // not the local one.
        assertEquals("the 900x1200 photo, compressed", 450, ImageIO.read(new URL(url)).getWidth());

        form.findViewById(R.id.btn_ok).performClick();
        Backend.until(form::isFinishing);
        assertEquals("巡检成功", ShadowToast.getTextOfLatestToast());
        // The device list reloads after the form finishes; the count reaching 3 marks that reload,
        // with the new inspection at the top.
        Backend.until(() -> devices.getAdapter().getItemCount() == 3);
        dev = item(devices, 0);
        assertEquals("WIT20260003", text(dev, R.id.tv_no));
        assertEquals("故障", text(dev, R.id.tv_dl));
        assertEquals("已更换", text(dev, R.id.tv_dl2));
        assertEquals("正常", text(dev, R.id.tv_wd));
        assertEquals("车库配电箱进水", text(dev, R.id.tv_remark1));
        RecyclerView photos = dev.findViewById(R.id.lv_img1);
        // The row's photo list holds exactly the uploaded URL, once.
        assertEquals(Collections.singletonList(url), ((ImageAdapter) photos.getAdapter()).getList());
        assertEquals(1, photos.getAdapter().getItemCount());
    }

    @Test
    public void loadMoreAtTheEndAddsNothingAndADoneInspectionHasNoScan() {
        // Position 2 is the last inspection, already done.
        final PollingDetailUI detail = open(Backend.PROJECT_USER, "0", 2);
        final RecyclerView inspections = PollingUI.fragment.getView().findViewById(R.id.lv_polling);
        final SmartRefreshLayout srl = PollingUI.fragment.getView().findViewById(R.id.srl);
        Backend.until(() -> srl.autoLoadMore()); // once an earlier refresh is done
        Backend.until(() -> !srl.isLoading());
        // Still three rows after load more, so the page at the end added nothing.
        assertEquals(3, inspections.getAdapter().getItemCount());
        assertEquals("完成", text(item(inspections, 2), R.id.tv_polling));

        // A done inspection hides the scan button.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_scan).getVisibility());
        final RecyclerView devices = (RecyclerView) detail.findViewById(R.id.lv_polling);
        final SmartRefreshLayout srl2 = (SmartRefreshLayout) detail.findViewById(R.id.srl);
        Backend.until(() -> srl2.autoLoadMore());
        Backend.until(() -> !srl2.isLoading());
        // Two rows after load more on the detail list as well.
        assertEquals(2, devices.getAdapter().getItemCount());
        assertEquals("故障", text(item(devices, 0), R.id.tv_dl));
        // pulled to refresh, the row still shows its one photo once
        Backend.until(srl2::autoRefresh);
        Backend.until(() -> !srl2.isRefreshing());
        // Refreshing rebuilds the row's photo list rather than adding to it; a count of 1 shows no
        // duplicate.
        assertEquals(1, ((RecyclerView) item(devices, 0).findViewById(R.id.lv_img1)).getAdapter().getItemCount());

        // pulled to refresh when the server now has none, both lists empty
        detail.getData().id = "0";
        Backend.until(srl2::autoRefresh);
        Backend.until(() -> !srl2.isRefreshing());
        assertEquals(0, devices.getAdapter().getItemCount());
        // Logging in as the user without a project makes the patrol list's refresh come back
        // empty, and the list must clear rather than keep its old rows.
        Backend.login(Backend.NO_PROJECT_USER, "1");
        Backend.until(srl::autoRefresh);
        Backend.until(() -> !srl.isRefreshing());
        assertEquals(0, inspections.getAdapter().getItemCount());
    }

    @Test
    public void staffUserCannotScanAnOpenInspection() {
        // For the staff user, position 0 is inspection 2, still open, yet scanning is hidden.
        PollingDetailUI detail = open(Backend.STAFF_USER, "1", 0);
        assertEquals("2", detail.getData().id);
        assertEquals(View.GONE, detail.findViewById(R.id.ll_scan).getVisibility());
    }

    @Test
    public void wrongCodeAndAForeignDeviceAreRefused() throws Exception {
        PollingDetailUI detail = open(Backend.PROJECT_USER, "0", 1);
        detail.findViewById(R.id.ll_scan).performClick();
        // A bare serial without the SN: and Time: parts is refused, and no form is opened.
        AlarmTest.scan(detail, "WIT20260003");
        assertEquals("二维码有误，请扫码正确二维码。", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());
        // The toast is reset so the next assertion sees only the toast of the second scan.
        ShadowToast.reset();
        detail.findViewById(R.id.ll_scan).performClick();
        // The same code with the time three digits longer is refused too, so the time part matters
        // and not just the prefix.
        AlarmTest.scan(detail, "SN:WIT20260003Time:1765324800000");
        assertEquals("二维码有误，请扫码正确二维码。", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());

        detail.findViewById(R.id.ll_scan).performClick();
        // This code is read as valid and opens the form, but submitting it is refused as a device
        // outside this inspection, and the form stays open.
        AlarmTest.scan(detail, "SN:WIT20260007Time:1765324800");
        final PollingClearUI form = Views.next(detail, PollingClearUI.class);
        form.findViewById(R.id.btn_ok).performClick();
        Backend.until(() -> Views.shows(form.getWindow().getDecorView(), "该设备不属于本次巡检项目"));
        assertFalse(form.isFinishing());
    }

    /** Logs in, opens the patrol tab and the inspection at that position, and waits for its devices. */
    static PollingDetailUI open(String account, String usertype, int position) {
        Backend.login(account, usertype);
        MainUI main = Robolectric.buildActivity(MainUI.class).setup().get();
        main.findViewById(R.id.rb_polling).performClick();
        // Checks the fragment, its view and a loaded adapter in that order, since each is null or
        // empty until the tab is first shown and its list arrives.
        Backend.until(() -> PollingUI.fragment != null && PollingUI.fragment.getView() != null
                && ((RecyclerView) PollingUI.fragment.getView().findViewById(R.id.lv_polling)).getAdapter().getItemCount() > 0);
        RecyclerView lv = PollingUI.fragment.getView().findViewById(R.id.lv_polling);
        item(lv, position).performClick();
        // Views.next is used to get the PollingDetailUI started by the tap.
        final PollingDetailUI detail = Views.next(main, PollingDetailUI.class);
        // Returns only once the device list has rows, so callers can read items at once.
        Backend.until(() -> ((RecyclerView) detail.findViewById(R.id.lv_polling)).getAdapter().getItemCount() > 0);
        return detail;
    }
}
