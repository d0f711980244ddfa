/*
 * Stand-in for the unserved TopMessage library: a banner (icon, title, text, on the given colour)
 * laid over the top of the current activity's content and taken away after its DURATION. The app
 * passes no callbacks; their types are here for TopMessageManager's signatures.
 */
package com.solvetec.topmessage;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvetec.topmessage.util.TopActivityManager;

public class TopMessage {

    public enum DURATION {
        MEDIUM(3500);

        public final long millis;

        DURATION(long millis) {
            this.millis = millis;
        }
    }

    public interface CommonCallback {
        void onClick();
    }

    public interface ConfirmOrCancelCallback {
        void onConfirm();

        void onCancel();
    }

    public interface SendCallback {
        void onSend(String... texts);
    }

    private View view;

    public void createView(String content, String title, int colorRes, int iconRes,
                           CommonCallback commonCallback, String oneButtonText,
                           ConfirmOrCancelCallback confirmOrCancelCallback, String confirmText, String cancelText,
                           SendCallback sendCallback, String sendBtnText, String... viewIds) {
        Activity activity = TopActivityManager.getInstance().getCurrentActivity();
        LinearLayout banner = new LinearLayout(activity);
        banner.setGravity(Gravity.CENTER_VERTICAL);
        banner.setBackgroundColor(ContextCompat.getColor(activity, colorRes));
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        banner.setPadding(pad, pad, pad, pad);
        ImageView icon = new ImageView(activity);
        icon.setImageResource(iconRes);
        icon.setPadding(0, 0, pad, 0);
        banner.addView(icon);
        LinearLayout texts = new LinearLayout(activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextColor(Color.WHITE);
        texts.addView(titleView);
        TextView contentView = new TextView(activity);
        contentView.setText(content);
        contentView.setTextColor(Color.WHITE);
        texts.addView(contentView);
        banner.addView(texts);

        view = banner;
        FrameLayout parent = (FrameLayout) activity.findViewById(android.R.id.content);
        parent.addView(banner, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void scheduleTime(DURATION duration) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
            }
        }, duration.millis);
    }
}
