package com.selvilio.soft.witapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Test help on screens: texts, banners, list items, clicks and the activities a screen starts. */
public final class Views {

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text view under root that shows the text, or null. */
    static TextView find(View root, String text) {
        // The search is depth first and checks the root before its children, so the first match in
        // child order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    /** The line of a TopMessage banner (or any shown text) with this text over the activity's content, or null. */
    static TextView banner(Activity activity, String text) {
        // Starting from the content frame also finds views placed over the activity's own layout.
        return find(activity.findViewById(android.R.id.content), text);
    }

    /** The laid-out view of a list item, the list laid out tall enough to hold it. */
    static View item(RecyclerView list, int position) {
        // Idling first lets the adapter's posted updates arrive before the list is laid out.
        shadowOf(Looper.getMainLooper()).idle();
        // Exact 1080 x 4000 specs make the list bind items far down. An item still below that
        // height has no holder, and reading its itemView then throws a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A tap between main-loop turns: ButterKnife lets one click through per turn. */
    static void click(View view) {
        // Idling before lets the previous click's turn end, and idling after runs what this click
        // posted.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Builds the activity the given one started last, with its intent. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Each call uses up the intent it returns, so a second call sees the next activity that
        // was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private Views() {
    }
}
