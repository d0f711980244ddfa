/*
 * Opens FacilityDetailUI for a serial number with the same intent the device list builds, and
 * checks what it shows against the test back end: readings and owner data, the single stored photo
 * and its full-screen viewer, the map and dial intents, and the modify dialog that uploads a
 * picked photo and saves remark and address. Other cases cover missing input, unreadable photos, a
 * staff login without modify rights and an unknown serial that offers registration. The modify
 * test writes to device WIT20260006 and restores it in a finally block, so later tests see its
 * original data.
 */
package com.selvilio.soft.witapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvilio.soft.witapp.module.facility.BIgImageUI;
import com.selvilio.soft.witapp.module.facility.FacilityDetailUI;
import com.selvilio.soft.witapp.widget.ModifyDialog;
import com.selvilio.soft.witapp.widget.RegisterDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A device's detail (FacilityDetailUI): data, photos, map, dial, modify with photos. */
@RunWith(RobolectricTestRunner.class)
public class FacilityDetailTest {

    @Before
    public void setUp() {
        Backend.reset();
        // Each test starts as the project user; a test needing another login logs in again before
        // opening the screen.
        Backend.login(Backend.PROJECT_USER, "0");
    }

    /** The detail as FacilityUI's item click opens it (Jump.startFacilityDetail's intent), loaded. */
    static FacilityDetailUI open(final String sno) {
        // The screen reads the serial from the extra sno; the shown serial equals it only after
        // the detail request has answered, so that is what open waits on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FacilityDetailUI.class).putExtra("sno", sno);
        final FacilityDetailUI ui = Robolectric.buildActivity(FacilityDetailUI.class, intent).setup().get();
        Backend.until(() -> sno.equals(text(ui, R.id.tv_id)));
        return ui;
    }

    /**
     * Reads a TextView of an activity by id, for the checks that have the activity rather than a
     * root view at hand.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsDataAndPhotosAndHandsOffToMapAndDialer() {
        FacilityDetailUI ui = open("WIT20260005");
        // The fields are compared as one string, in the order of the ids given.
        assertEquals("(三相) 在线 2026-07-23 08:00:00 张建军 (13800138001) 仓库总配电柜 1号仓库东门", FacilityTest.texts(
                ui.getWindow().getDecorView(), R.id.tv_inset_type, R.id.tv_status, R.id.tv_inset_time, R.id.tv_name,
                R.id.tv_phone, R.id.tv_remark, R.id.tv_address));
        assertEquals("15.37 49.91 2706.1 227.8 221.6 229.8 41.7 33.1 21.7 33 45.0 45.0 30.2 27.0", FacilityTest.texts(
                ui.getWindow().getDecorView(), R.id.tv_p, R.id.tv_frq, R.id.tv_ep, R.id.tv_ua, R.id.tv_ub, R.id.tv_uc,
                R.id.tv_ia, R.id.tv_ib, R.id.tv_ic, R.id.tv_in, R.id.tv_ta, R.id.tv_tb, R.id.tv_tc, R.id.tv_tn));

        // pulled to refresh, the one photo still shows once, with no add tile and no delete
        final SmartRefreshLayout srl = (SmartRefreshLayout) ui.findViewById(R.id.srl);
        // autoRefresh is retried until it starts, then the test waits for it to end, so the photo
        // list seen afterwards is the refreshed one.
        Backend.until(srl::autoRefresh);
        Backend.until(() -> !srl.isRefreshing());
        RecyclerView images = (RecyclerView) ui.findViewById(R.id.lv_img);
        // One item means the refresh did not append the photo again, and the read-only list has no
        // add tile.
        assertEquals(1, images.getAdapter().getItemCount());
        View photo = Views.item(images, 0);
        assertEquals(View.GONE, photo.findViewById(R.id.iv_clean).getVisibility());
        // Tapping a photo starts BIgImageUI with the photo list under the extra img.
        photo.performClick();
        Intent big = shadowOf(ui).getNextStartedActivity();
        assertEquals(BIgImageUI.class.getName(), big.getComponent().getClassName());
        assertEquals(Arrays.asList(Backend.url() + "img/d1.png"), big.getStringArrayListExtra("img"));

        Views.click(ui.findViewById(R.id.tv_address));
        Intent map = shadowOf(ui).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The map intent carries the coordinates as the point and again in the query, labelled
        // with the address; Uri.decode undoes the encoding for the comparison.
        assertEquals("geo:30.2893,120.0015?q=30.2893,120.0015(1号仓库东门)", Uri.decode(map.getDataString()));

        Views.click(ui.findViewById(R.id.tv_phone));
        Intent dial = shadowOf(ui).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800138001", dial.getDataString());
    }

    @Test
    public void withoutAMapAppSaysSo() {
        // With checkActivities on, Robolectric refuses an intent no installed activity handles, so
        // the map intent fails and the screen falls back to a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Views.click(open("WIT20260005").findViewById(R.id.tv_address));
        assertEquals("未安装地图应用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void modifiesRemarkAddressAndPhotos() throws Exception {
        final FacilityDetailUI ui = open("WIT20260006");
        // WIT20260006 is single-phase, so its B and C phase fields read 无此项.
        assertEquals("(单相) 无此项 无此项", FacilityTest.texts(ui.getWindow().getDecorView(), R.id.tv_inset_type, R.id.tv_ub, R.id.tv_ic));
        try {
            Views.click(ui.findViewById(R.id.tv_modify));
            Dialog modify = ShadowDialog.getLatestDialog();
            // ModifyDialog.adapter is static, so the form's photo list is read through the class
            // rather than the dialog.
            assertTrue(modify instanceof ModifyDialog);
            // no photos yet: none in the form
            assertEquals(0, ModifyDialog.adapter.getList().size());
            ((EditText) modify.findViewById(R.id.et_remark)).setText("充电区新配电箱");
            ((EditText) modify.findViewById(R.id.et_address)).setText("2号仓库西门");

            // the "add" tile after the photos: pick one from the gallery
            Views.item((RecyclerView) modify.findViewById(R.id.lv_img), ModifyDialog.adapter.getList().size()).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_choose).performClick();
            ShadowActivity.IntentForResult pick = shadowOf(ui).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
            // A generated PNG serves as the picked photo from the gallery request.
            shadowOf(ui).receiveResult(pick.intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(Backend.qr("photo"))));
            // The upload is done once a server URL containing img/u is in the list; the new photo
            // is the last entry.
            Backend.until(() -> ModifyDialog.adapter.getList().toString().contains("img/u"));
            final String photo = ModifyDialog.adapter.getList().get(ModifyDialog.adapter.getList().size() - 1);

            // Confirming saves remark, address and the uploaded photo; success shows a banner
            // whose first sibling carries the success string.
            modify.findViewById(R.id.btn_ok).performClick();
            FacilityTest.banner(ui, "修改成功");
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.success),
                    ((TextView) ((ViewGroup) Views.banner(ui, "修改成功").getParent()).getChildAt(0)).getText().toString());
            // The detail reloads after saving, so the new remark shows only after another answer.
            Backend.until(() -> "充电区新配电箱".equals(text(ui, R.id.tv_remark)));
            assertEquals("2号仓库西门", text(ui, R.id.tv_address));

            // Read back from the server to prove the uploaded photo's URL was stored as the
            // device's imgurls.
            JSONObject read = Backend.post("GetDevInfo.php", Backend.session() + "&sno=WIT20260006").getJSONObject("data");
            assertEquals("充电区新配电箱 2号仓库西门 " + photo, read.getString("remark") + " " + read.getString("address")
                    + " " + read.getString("imgurls"));
        } finally {
            // Runs whether or not the test passed, writing back the device's remark and address
            // and an empty imgids, which leaves it with no photos as the test found it.
            Backend.post("UpDevInfo.php", Backend.session() + "&sno=WIT20260006&address=2号仓库叉车充电区&remark=充电区配电箱&imgids=");
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes photos for real
    public void modifyWantsRemarkAndAddress() throws Exception {
        // With the address emptied the toast asks for it; emptying the remark too brings another
        // hint shown in the activity's content, so the remark is checked before the address, and
        // the dialog stays open both times.
        FacilityDetailUI ui = open("WIT20260006");
        Views.click(ui.findViewById(R.id.tv_modify));
        Dialog modify = ShadowDialog.getLatestDialog();
        ((EditText) modify.findViewById(R.id.et_address)).setText("");
        modify.findViewById(R.id.btn_ok).performClick();
        assertEquals("请输入安装位置", ShadowToast.getTextOfLatestToast());
        ((EditText) modify.findViewById(R.id.et_remark)).setText("");
        modify.findViewById(R.id.btn_ok).performClick();
        assertTrue(Views.shows(ui.findViewById(android.R.id.content), "请输入设备序号"));
        assertTrue(modify.isShowing());

        // Neither unreadable result adds a photo, and the dialog survives both.
        AlarmTest.unreadablePhotos(ui, (RecyclerView) modify.findViewById(R.id.lv_img));
        assertEquals(0, ModifyDialog.adapter.getList().size());
        assertTrue(modify.isShowing());
    }

    @Test
    public void staffLoginMayNeitherModifyNorSet() {
        // The staff login hides modify, and the top-right icon starts nothing.
        Backend.login(Backend.STAFF_USER, "1");
        FacilityDetailUI ui = open("WIT20260005");
        assertEquals(View.GONE, ui.findViewById(R.id.tv_modify).getVisibility());
        ui.findViewById(R.id.iv_right).performClick();
        assertNull(shadowOf(ui).getNextStartedActivity());
    }

    @Test
    public void unknownDeviceSaysSoAndOffersToRegisterIt() {
        // A serial the back end does not know: the screen shows a not-registered banner and opens
        // RegisterDialog.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FacilityDetailUI.class).putExtra("sno", "WIT2026X404");
        FacilityDetailUI ui = Robolectric.buildActivity(FacilityDetailUI.class, intent).setup().get();
        FacilityTest.banner(ui, "设备未注册");
        assertTrue(ShadowDialog.getLatestDialog() instanceof RegisterDialog);
    }
}
