/*
 * Covers scanning a device QR code from the projects tab of MainUI. scan points the scanner at an
 * image of the code, starts CaptureActivity, feeds its result back to MainUI and resumes it. An
 * unknown serial opens RegisterDialog, which picks a project from a second dialog and takes photos
 * from the camera or gallery through MainUI's activity results. It uploads those photos scaled
 * down and, when confirmed, registers the device and starts FaclitySetUI; a known serial opens
 * FacilityDetailUI instead. The backend is then queried directly to check what was stored.
 */
package com.selvilio.soft.witapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.activity.CaptureActivity;
import com.selvilio.soft.witapp.jump.JumpKey;
import com.selvilio.soft.witapp.module.facility.FacilityDetailUI;
import com.selvilio.soft.witapp.module.facility.FaclitySetUI;
import com.selvilio.soft.witapp.module.main.MainUI;
import com.selvilio.soft.witapp.util.MatisseUtil;
import com.selvilio.soft.witapp.widget.RegisterDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.util.List;

import javax.imageio.ImageIO;

import static com.selvilio.soft.witapp.Views.click;
import static com.selvilio.soft.witapp.Views.item;
import static com.selvilio.soft.witapp.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterDeviceTest {

    private ActivityController<MainUI> controller;
    private MainUI main;

    @Before
    public void setUp() {
        Backend.reset();
        Backend.login(Backend.PROJECT_USER, "0");
        controller = ProjectTest.projectsTab();
        // Both the controller and the activity are kept, since scan needs the controller to pause
        // and resume MainUI.
        main = controller.get();
    }

    @Test
    public void unknownDeviceIsRegisteredWithPhotosThenSetUp() throws Exception {
        // The serial changes between runs: for a clock ending in 1234567890 the remainder is
        // 34567890, giving WIT2026B34567890, so the scanned serial is unlikely to match one
        // already registered.
        final String sno = "WIT2026B" + System.currentTimeMillis() % 100000000L;
        scan("SN:" + sno + "Time:1765324800");
        Backend.until(() -> ShadowDialog.getLatestDialog() instanceof RegisterDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();

        // Tapping the project field opens the project picker as the newest dialog; picking row 1
        // fills the field with that project's name.
        click(dialog.findViewById(R.id.et_project_id));
        Dialog projects = ShadowDialog.getLatestDialog();
        item((RecyclerView) projects.findViewById(R.id.lv_project), 1).performClick();
        assertEquals("华联物流仓库", text(dialog.getWindow().getDecorView(), R.id.et_project_id));
        ((EditText) dialog.findViewById(R.id.et_remark)).setText("B栋配电箱");
        ((EditText) dialog.findViewById(R.id.et_address)).setText("B栋一层弱电间");

        // a photo taken with the camera
        RecyclerView photos = (RecyclerView) dialog.findViewById(R.id.lv_img);
        // The result carries no data intent, so the photo must already be at MatisseUtil.file when
        // MainUI receives it.
        photo(photos, R.id.tv_take);
        ShadowActivity.IntentForResult camera = next();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        jpeg(MatisseUtil.file);
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // RegisterDialog.adapter is static and is read through the class; each finished upload
        // adds one URL.
        Backend.until(() -> RegisterDialog.adapter.getList().size() == 1);
        // and one picked from the gallery
        photo(photos, R.id.tv_choose);
        ShadowActivity.IntentForResult gallery = next();
        File picked = new File(main.getCacheDir(), "picked.jpg");
        jpeg(picked);
        // A gallery pick returns the file's URI in the result's data.
        shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Backend.until(() -> RegisterDialog.adapter.getList().size() == 2);
        // uploaded scaled down
        List<String> images = RegisterDialog.adapter.getList();
        assertTrue(images.get(0).startsWith(Backend.url() + "img/"));
        BufferedImage uploaded = ImageIO.read(new URL(images.get(0)));
        // The 1600x1200 photo comes back at 400x300, a quarter of each side, keeping its 4:3
        // shape.
        assertEquals(400, uploaded.getWidth());
        assertEquals(300, uploaded.getHeight());

        click(dialog.findViewById(R.id.btn_ok));
        // Registering takes a server round trip, so the settings screen starts only after the
        // answer.
        Backend.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(FaclitySetUI.class.getName(), settings.getComponent().getClassName());
        assertEquals(sno, JumpKey.getSno(settings));
        assertTrue(Views.shows(main.findViewById(android.R.id.content), "设备注册成功"));
        JSONObject device = Backend.post("GetDevInfo.php", Backend.session() + "&sno=" + sno).getJSONObject("data");
        assertEquals("B栋配电箱", device.getString("remark"));
        assertEquals("B栋一层弱电间", device.getString("address"));
        // The stored imgurls value is the adapter's URLs joined by commas, in the same order.
        assertEquals(String.join(",", images), device.getString("imgurls"));
        // Picking row 1 put the device under project 2, whose device list now includes the serial.
        assertTrue(Backend.post("GetDevList.php", Backend.session() + "&projectid=2").getString("data").contains(sno));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes photos for real
    public void registerDialogWantsProjectNumberAndPlace() throws Exception {
        scan("SN:WIT2026B0000Time:1765324800");
        Backend.until(() -> ShadowDialog.getLatestDialog() instanceof RegisterDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Validation stops at the first missing field, in this order: project, then the serial in
        // et_remark, then the address; each time the dialog stays open.
        click(dialog.findViewById(R.id.btn_ok));
        assertEquals("请选择项目", ShadowToast.getTextOfLatestToast());
        click(dialog.findViewById(R.id.et_project_id));
        item((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_project), 0).performClick();
        click(dialog.findViewById(R.id.btn_ok));
        assertTrue(Views.shows(main.findViewById(android.R.id.content), "请输入设备序号"));
        ((EditText) dialog.findViewById(R.id.et_remark)).setText("1号");
        click(dialog.findViewById(R.id.btn_ok));
        assertEquals("请输入安装位置", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // Photos that cannot be decoded add nothing to the adapter and leave the dialog open.
        AlarmTest.unreadablePhotos(main, (RecyclerView) dialog.findViewById(R.id.lv_img));
        assertEquals(0, RegisterDialog.adapter.getList().size());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void knownDeviceOpensItsDetail() {
        scan("SN:WIT20260007Time:1765324800");
        Backend.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(FacilityDetailUI.class.getName(), detail.getComponent().getClassName());
        assertEquals("WIT20260007", JumpKey.getSno(detail));
    }

    @Test
    public void wrongCodeIsRefused() {
        // Neither a link holding a serial nor an SN: code that ends at Time with nothing after it
        // is accepted, and neither opens RegisterDialog.
        scan("https://example.com/WIT20260007");
        assertEquals("二维码有误，请扫码正确二维码。", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        scan("SN:WIT20260007Time");
        assertEquals("二维码有误，请扫码正确二维码。", ShadowToast.getTextOfLatestToast());
        // getLatestDialog can be null here when no dialog was shown at all.
        assertTrue(ShadowDialog.getLatestDialog() == null || !(ShadowDialog.getLatestDialog() instanceof RegisterDialog));
    }

    /** Scans a QR code holding the text: the scanner started from the projects tab reads it and MainUI gets its result. */
    private void scan(String code) {
        // This system property carries the path of the image Backend.qr made for the code, which
        // is the image the scanner reads.
        System.setProperty("witapp.scan.image", Backend.qr(code).getPath());
        click(main.findViewById(R.id.ll_scan));
        ShadowActivity.IntentForResult started = next();
        assertEquals(CaptureActivity.class.getName(), started.intent.getComponent().getClassName());
        // the scanner comes over MainUI, finishes with its result, and MainUI is back
        controller.pause();
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, started.intent).setup().get();
        // The scanner must have decoded the image and finished with RESULT_OK; its result intent
        // is passed to MainUI unchanged.
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
        controller.resume();
    }

    /** The activity MainUI started for a result. */
    private ShadowActivity.IntentForResult next() {
        // Robolectric records an activity started for a result in both queues; the plain entry is
        // dropped here so later peekNextStartedActivity checks see only newer starts.
        shadowOf(main).getNextStartedActivity();
        return shadowOf(main).getNextStartedActivityForResult();
    }

    /** Taps the dialog's add-photo item and the given choice of the photo dialog. */
    private void photo(RecyclerView photos, int choice) {
        // The add-photo item is the adapter's last row, so its index is the item count minus one.
        item(photos, photos.getAdapter().getItemCount() - 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
    }

    /** A 1600x1200 camera photo. */
    private static void jpeg(File file) throws Exception {
        // The parent directory may not exist yet, and the JPEG can only be written once it does.
        file.getParentFile().mkdirs();
        BufferedImage image = new BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB);
        // A red line across row 600 gives the otherwise black image some content.
        for (int x = 0; x < 1600; x++) image.setRGB(x, 600, 0xff0000);
        ImageIO.write(image, "jpg", file);
    }
}
