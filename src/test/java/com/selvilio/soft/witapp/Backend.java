package com.selvilio.soft.witapp;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.selvilio.soft.witapp.module.login.LoginPresenter;
import com.selvilio.soft.witapp.sharedpreference.AppPref;
import com.selvilio.soft.witapp.util.MatisseUtil;

import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import backend.BackEndServer;
import butterknife.internal.DebouncingOnClickListener;
import cn.areasky.common.utils.AppManager;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Test help: the back-end stand-in for the whole run, waiting on the app's answers, a logged-in user. */
public final class Backend {

    /**
     * The three accounts share one password.
     */
    public static final String PROJECT_USER = "13800138001";
    public static final String STAFF_USER = "13900139002";
    public static final String NO_PROJECT_USER = "13600136004";
    public static final String PASSWORD = "123456";

    /** Starts the back-end stand-in once a run and points the app at it. */
    public static String url() {
        // The lock on System.class lets only one caller start the back end when test classes run
        // in parallel in this JVM.
        synchronized (System.class) {
            if (System.getProperty("witapp.server") == null) {
                // The system property is the once-a-run flag and holds the base URL for all later
                // calls.
                System.setProperty("witapp.server", BackEndServer.start(0));
            }
        }
        return System.getProperty("witapp.server");
    }

    /** Runs the main looper until the condition holds (the app's requests answer off the main thread). */
    public static void until(Callable<Boolean> condition) {
        // Each wait gives up after 15 s, polling every 20 ms.
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                // Posted answers are only handled when the main looper is idled, so it is run
                // before every check.
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // An exception from the condition fails the test with the exception as its cause.
            throw new AssertionError(e);
        }
        fail("condition not reached in time");
    }

    /** Logs in on the back end as the login screen does and saves the user as LoginPresenter does. */
    public static void login(String account, String usertype) {
        JSONObject answer = post("PhoneLogin.php", "username=" + account + "&pwd="
                + LoginPresenter.md5(PASSWORD) + "&usertype=" + usertype);
        JSONObject data = answer.getJSONObject("data");
        AppPref.account.setValue(account);
        AppPref.mobile.setValue(data.getString("mobile"));
        AppPref.nickname.setValue(data.getString("nickname"));
        AppPref.comname.setValue(data.getString("comname"));
        AppPref.com_id.setValue(data.getString("com_id"));
        AppPref.sessionid.setValue(data.getString("sessionid"));
        // Usertype is saved from the argument, not from the server's answer.
        AppPref.usertype.setValue(usertype);
        // The saved password is the hash, not the plain text.
        AppPref.pwd.setValue(LoginPresenter.md5(PASSWORD));
    }

    /** A form POST to the back end, as the app's actions send it. */
    public static JSONObject post(String serverName, String form) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url() + serverName).openConnection();
            conn.setDoOutput(true);
            // The form is sent as given, as UTF-8 bytes; callers must encode its values
            // themselves, as session does.
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(form.getBytes("UTF-8"));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] buffer = new byte[4096];
                // The whole body is read before parsing, in 4096-byte chunks.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            }
            return JSON.parseObject(body.toString("UTF-8"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until no request of the app is on its way and its answers are handled. */
    public static void settle() {
        until(() -> !Settle.requestOnItsWay());
        // One more idle handles the answers that arrived after the last check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A PNG file holding the text as a QR code, for the scanner stand-in or as a picked photo. */
    public static File qr(String text) {
        try {
            // A 240x240 matrix, one pixel per cell of the image below.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 240; x++) {
                for (int y = 0; y < 240; y++) {
                    // Set cells are black, the rest white.
                    image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
                }
            }
            // A new temp file for each call, so two codes never share a file.
            File file = File.createTempFile("qrcode", ".png");
            ImageIO.write(image, "png", file);
            return file;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The session of the user logged in by {@link #login}, for {@link #post}. */
    public static String session() {
        try {
            // The session id is URL-encoded so it fits in a form for post.
            return "sessionid=" + URLEncoder.encode(AppPref.sessionid.getValue(), "UTF-8");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Activities of an earlier test stay in the static stack: finish them. ButterKnife's
     * one-click-a-frame gate is opened again: a test that ends right after a click drops the
     * posted re-enable with its looper, and the gate would stay shut.
     */
    public static void reset() {
        // The back end is started before any app code reads its address.
        url();
        AppManager.finishAllActivity();
        // the photos' folder (fixed at first use, as FileProvider's roots are) lies in external storage
        ShadowEnvironment.setExternalStorageDirectory(MatisseUtil.file.getParentFile().getParentFile().toPath());
        try {
            // If ButterKnife renames this static field, every test's setup fails here.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private Backend() {
    }
}
