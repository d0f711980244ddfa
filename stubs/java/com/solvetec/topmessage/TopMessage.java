/*
 * Stand-in for the unserved TopMessage library: a banner (icon, title, text, the callbacks'
 * buttons, on the given colour) laid over the top of the current activity's content, taken
 * away after its DURATION or when one of its buttons is pressed.
 */
package com.solvetec.topmessage;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvetec.topmessage.util.TopActivityManager;

import java.util.ArrayList;
import java.util.List;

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
        /** The texts typed in the banner's fields, in the order of the viewIds. */
        void onSend(String... texts);
    }

    private View view;

    public void createView(String content, String title, int colorRes, int iconRes,
                           final CommonCallback commonCallback, String oneButtonText,
                           final ConfirmOrCancelCallback confirmOrCancelCallback, String confirmText, String cancelText,
                           final SendCallback sendCallback, String sendBtnText, String... viewIds) {
        Activity activity = TopActivityManager.getInstance().getCurrentActivity();
        LinearLayout banner = new LinearLayout(activity);
        banner.setOrientation(LinearLayout.VERTICAL);
        banner.setBackgroundColor(ContextCompat.getColor(activity, colorRes));
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        banner.setPadding(pad, pad, pad, pad);

        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER_VERTICAL);
        ImageView icon = new ImageView(activity);
        icon.setImageResource(iconRes);
        icon.setPadding(0, 0, pad, 0);
        row.addView(icon);
        LinearLayout texts = new LinearLayout(activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextColor(0xFFFFFFFF);
        texts.addView(titleView);
        TextView contentView = new TextView(activity);
        contentView.setText(content);
        contentView.setTextColor(0xFFFFFFFF);
        texts.addView(contentView);
        row.addView(texts);
        banner.addView(row);

        final List<EditText> fields = new ArrayList<>();
        if (sendCallback != null && viewIds != null) {
            for (String viewId : viewIds) {
                EditText field = new EditText(activity);
                field.setHint(viewId);
                fields.add(field);
                banner.addView(field);
            }
        }

        LinearLayout buttons = new LinearLayout(activity);
        buttons.setGravity(Gravity.END);
        if (commonCallback != null) {
            addButton(buttons, oneButtonText, new Runnable() {
                @Override
                public void run() {
                    commonCallback.onClick();
                }
            });
        }
        if (confirmOrCancelCallback != null) {
            addButton(buttons, cancelText, new Runnable() {
                @Override
                public void run() {
                    confirmOrCancelCallback.onCancel();
                }
            });
            addButton(buttons, confirmText, new Runnable() {
                @Override
                public void run() {
                    confirmOrCancelCallback.onConfirm();
                }
            });
        }
        if (sendCallback != null) {
            addButton(buttons, sendBtnText, new Runnable() {
                @Override
                public void run() {
                    String[] values = new String[fields.size()];
                    for (int i = 0; i < values.length; i++) {
                        values[i] = fields.get(i).getText().toString();
                    }
                    sendCallback.onSend(values);
                }
            });
        }
        if (buttons.getChildCount() > 0) {
            banner.addView(buttons);
        }

        view = banner;
        FrameLayout parent = (FrameLayout) activity.findViewById(android.R.id.content);
        parent.addView(banner, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    private void addButton(LinearLayout buttons, String text, final Runnable action) {
        Button button = new Button(buttons.getContext());
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remove();
                action.run();
            }
        });
        buttons.addView(button);
    }

    /** Takes the banner away after the duration; with none it stays until a button is pressed. */
    public void scheduleTime(DURATION duration) {
        if (duration == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                remove();
            }
        }, duration.millis);
    }

    private void remove() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
