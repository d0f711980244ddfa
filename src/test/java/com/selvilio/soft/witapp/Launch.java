/*
 * Runs the app as a launcher would, under Robolectric. launch builds whichever activity an intent
 * names and then settles the Backend. show draws the window to a PNG and prints the texts shown.
 * If the account property is set, it logs in through the login views. When that starts an
 * activity, it opens it and clicks each tab of rg_module, saving one screen per tab index. print
 * walks the view tree and skips hidden views and children lying outside the parent's scrolled
 * width.
 */
package com.selvilio.soft.witapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start, not a test: starts the back-end stand-in, launches the app as Android does
 * (the application from the manifest, then its launcher activity), prints the texts the
 * screen shows and saves it as target/screen.png. Given -Daccount= and -Dpassword=, it then
 * types them in and logs in as a user would, and shows each tab of the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        // Backend.url is called before anything is launched; the address printed afterwards is
        // read from the witapp.server property.
        Backend.url();
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = launch(intent);
        System.out.println("App: " + app.getClass().getName() + ", back end: " + System.getProperty("witapp.server"));
        show(activity, "target/screen.png");

        String account = System.getProperty("account");
        if (account == null) {
            return;
        }
        ((EditText) activity.findViewById(R.id.et_account)).setText(account);
        ((EditText) activity.findViewById(R.id.et_pwd)).setText(System.getProperty("password", ""));
        activity.findViewById(R.id.btn_login).performClick();
        Backend.settle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // No started activity means the login did not get through, so the login screen is saved
        // again with its message.
        if (next == null) {
            show(activity, "target/screen.png");
            return;
        }
        Activity main = launch(next);
        RadioGroup tabs = (RadioGroup) main.findViewById(R.id.rg_module);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).performClick();
            // Each tab gets one second of main-looper time and then a Backend settle before it is
            // drawn, so its loading has run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Backend.settle();
            show(main, "target/screen-" + i + ".png");
        }
    }

    private Activity launch(Intent intent) throws Exception {
        // The class comes from the intent's component, so it must name an Activity subclass, or
        // forName or asSubclass throws.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        Backend.settle();
        return activity;
    }

    private void show(Activity activity, String png) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view must already have a size from setup, because createBitmap throws for a
        // zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // drawn first: a pager's scroll moves on when it is drawn
        System.out.println("Screen: " + activity.getClass().getSimpleName() + " (saved as " + png + ")");
        print(root);
    }

    private void print(View view) {
        // A view that is not shown is skipped together with everything under it.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Empty text falls back to the hint, so blank fields still show what they ask for;
            // newlines become spaces to keep one printed line per view.
            CharSequence line = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (line != null) {
                System.out.println("  " + line.toString().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // a pager's other pages lie beside the screen
                if (child.getRight() > group.getScrollX() && child.getLeft() < group.getScrollX() + group.getWidth()) {
                    print(child);
                }
            }
        }
    }
}
