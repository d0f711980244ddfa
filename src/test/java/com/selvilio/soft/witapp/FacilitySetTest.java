/*
 * Drives the device settings screen under Robolectric and compares what it shows or saves with the
 * server's answer. open reaches the screen through the detail screen's right-hand button and waits
 * until et_tn is filled. settings reads the stored values back through GetDevSys.php, apart from
 * the UI. Every test starts from Backend.reset and a login as the project user. The first test
 * writes thresholds that the alarm clear form reads, so it writes them back in a finally block.
 * The tests cover loading and saving with the ratio dialog, saving a scanned barcode, and the
 * per-phase threshold checks.
 */
package com.selvilio.soft.witapp;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.activity.CaptureActivity;
import com.selvilio.soft.witapp.module.facility.FacilityDetailUI;
import com.selvilio.soft.witapp.module.facility.FaclitySetUI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A device's settings (FaclitySetUI: GetDevSys.php / SetDevSys.php, ratio dialog, barcode scan), from its detail. */
@RunWith(RobolectricTestRunner.class)
public class FacilitySetTest {

    @Before
    public void setUp() {
        Backend.reset();
        Backend.login(Backend.PROJECT_USER, "0");
    }

    /** The detail's settings button: the settings screen, showing the device's settings. */
    static FaclitySetUI open(String sno) {
        FacilityDetailUI detail = FacilityDetailTest.open(sno);
        detail.findViewById(R.id.iv_right).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        final FaclitySetUI ui = Robolectric.buildActivity(FaclitySetUI.class, intent).setup().get();
        // A filled et_tn marks that the loaded settings have been bound, so callers can read every
        // field as soon as open returns.
        Backend.until(() -> FacilityDetailTest.text(ui, R.id.et_tn).length() > 0);
        return ui;
    }

    /**
     * Reads the data object of GetDevSys.php directly, so assertions see the server's current
     * values rather than what the screen holds.
     */
    static JSONObject settings(String sno) {
        return Backend.post("GetDevSys.php", Backend.session() + "&sno=" + sno).getJSONObject("data");
    }

    @Test
    public void showsAndSavesSettingsWithTheRatioDialog() {
        final FaclitySetUI ui = open("WIT20260005");
        // rb_sx starts checked for this device; the saved family of 3 checked below matches that
        // choice.
        assertTrue(((RadioButton) ui.findViewById(R.id.rb_sx)).isChecked());
        JSONObject shown = settings("WIT20260005");
        // Each key maps to its view id by name: I_ratio to tv_i_ratio, the rest to et_ plus the
        // lower-cased key, so Ta is looked up as et_ta through getIdentifier at run time.
        for (String key : "I_ratio Ia Ib Ic In Ta Tb Tc Tn".split(" ")) {
            assertEquals(shown.getString(key), FacilityDetailTest.text(ui, ui.getResources().getIdentifier(
                    key.equals("I_ratio") ? "tv_i_ratio" : "et_" + key.toLowerCase(), "id", ui.getPackageName())));
        }

        Views.click(ui.findViewById(R.id.tv_i_ratio));
        // The ratio choices are a RecyclerView inside the latest dialog; picking its item at index
        // 2 must put 200 into tv_i_ratio.
        RecyclerView ratios = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_project);
        Views.item(ratios, 2).performClick();
        assertEquals("200", FacilityDetailTest.text(ui, R.id.tv_i_ratio));
        ((TextView) ui.findViewById(R.id.et_ta)).setText("75");
        ((TextView) ui.findViewById(R.id.et_ib)).setText("150");
        // The try spans the save and its checks, so the finally resets Ta, Ib and I_ratio even
        // when an assertion fails.
        try {
            Views.click(ui.findViewById(R.id.btn_next));
            Backend.until(ui::isFinishing);
            assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
            Intent detail = shadowOf(ui).getNextStartedActivity();
            assertEquals(FacilityDetailUI.class.getName(), detail.getComponent().getClassName());
            assertEquals("WIT20260005", detail.getStringExtra("sno"));
            JSONObject saved = settings("WIT20260005");
            // Expected, in order: family 3 from the checked radio, I_ratio 200 from the dialog, Ta
            // 75 and Ib 150 as typed, then Tb and barcode, which the test did not touch.
            assertEquals("3 200 75 150 70 6901234567005", saved.getString("family") + " " + saved.getString("I_ratio") + " "
                    + saved.getString("Ta") + " " + saved.getString("Ib") + " " + saved.getString("Tb") + " " + saved.getString("barcode"));
        } finally {
            // the alarm clear form reads these thresholds: put them back
            Backend.post("SetDevSys.php", Backend.session() + "&sno=WIT20260005&Ta=70&Ib=100&I_ratio=100");
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scannedBarcodeIsSaved() throws Exception {
        final FaclitySetUI ui = open("WIT20260008");
        ((TextView) ui.findViewById(R.id.et_tn)).setText("");
        String barcode = "6901234567899";
        // The property holds the path of the QR image Backend.qr made for the barcode and is set
        // only while CaptureActivity is built, then cleared, so later tests do not see it.
        System.setProperty("witapp.scan.image", Backend.qr(barcode).getPath());
        ui.findViewById(R.id.tv_right).performClick();
        Intent scan = shadowOf(ui).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        System.clearProperty("witapp.scan.image");
        // The capture's result code and intent are handed back to the settings screen as its
        // activity result, as Android does when the scanner returns.
        shadowOf(ui).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        // checked before it is saved, and the code kept for then
        Backend.settle();
        assertFalse(ui.isFinishing());
        // The screen is still open and the server still holds a different barcode, so the scan
        // alone saved nothing.
        assertNotEquals(barcode, settings("WIT20260008").getString("barcode"));
        ((TextView) ui.findViewById(R.id.et_tn)).setText("70");
        Views.click(ui.findViewById(R.id.btn_next));
        Backend.until(ui::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        JSONObject saved = settings("WIT20260008");
        // The save now sends the kept barcode; family 1 and Ia 63 are this device's other stored
        // values.
        assertEquals(barcode + " 1 63", saved.getString("barcode") + " " + saved.getString("family") + " " + saved.getString("Ia"));
    }

    @Test
    public void checksThresholdsByPhase() {
        FaclitySetUI ui = open("WIT20260005");
        ((TextView) ui.findViewById(R.id.et_tb)).setText("");
        Views.click(ui.findViewById(R.id.btn_next));
        FacilityTest.banner(ui, "请输入温度报警B相阈值");
        // a single-phase device has no B phase to check, but still an A phase
        ((RadioButton) ui.findViewById(R.id.rb_dx)).setChecked(true);
        ((TextView) ui.findViewById(R.id.et_ta)).setText("");
        Views.click(ui.findViewById(R.id.btn_next));
        // After switching to rb_dx, an empty et_ta still fails, this time with the A-phase
        // message.
        FacilityTest.banner(ui, "请输入温度报警A相阈值");
    }
}
