/*
 * Shows a banner-style message in one of four styles (success, error, warning, info) through
 * static overloads. Each public overload fills the arguments it does not take with null and
 * forwards to the private method of the same style. That private method supplies a default title,
 * builds a fresh TopMessage with the style's color and icon, and then schedules it by duration.
 * The class keeps no state of its own, and every call creates its own TopMessage. Only the
 * overloads that take a DURATION, either directly or through the MEDIUM default, pass a non-null
 * duration.
 */
package com.solvetec.topmessage;

import com.solvetec.topmessage.TopMessage.CommonCallback;
import com.solvetec.topmessage.TopMessage.ConfirmOrCancelCallback;
import com.solvetec.topmessage.TopMessage.DURATION;
import com.solvetec.topmessage.TopMessage.SendCallback;
import com.solvetec.topmessage.util.TopActivityManager;

public class TopMessageManager {
    /**
     * This is the shortest form: the null title makes the private method fall back to the success
     * string resource, and the two-argument overload adds a MEDIUM duration.
     */
    public static void showSuccess(String content) {
        showSuccess(content, null);
    }

    public static void showSuccess(String content, String title) {
        showSuccess(content, title, DURATION.MEDIUM);
    }

    /**
     * The seven nulls after the title fill every fixed callback and text parameter of the private
     * method, so viewIds arrives as an empty array.
     */
    public static void showSuccess(String content, String title, DURATION duration) {
        showSuccess(content, duration, title, null, null, null, null, null,null,null);
    }

    /**
     * In this one-button form the duration is null and reaches scheduleTime unchanged, so how long
     * the message stays depends on how TopMessage treats a missing duration.
     */
    public static void showSuccess(String content, String title, CommonCallback callback, String buttonText) {
        showSuccess(content, null, title, callback, buttonText, null, null, null, null, null);
    }

    /**
     * This confirm/cancel form works like the one-button form, but it leaves the single-button
     * callback and text null while still passing a null duration.
     */
    public static void showSuccess(String content, String title, ConfirmOrCancelCallback callback, String confirmText, String cancelText) {
        showSuccess(content, null, title, null, null, callback, confirmText, cancelText, null, null);
    }

    /**
     * The viewIds varargs array is forwarded as-is, together with the send callback and its button
     * text, and the duration is null.
     */
    public static void showSuccess(String content, String title, TopMessage.SendCallback sendCallback, String sendBtnText, String... viewIds) {
        showSuccess(content, null, title, null, null, null,null, null, sendCallback, sendBtnText, viewIds);
    }

    private static void showSuccess(String content, DURATION duration, String title,
                                    CommonCallback commonCallback, String oneButtonText,
                                    ConfirmOrCancelCallback confirmOrCancelCallback, String confirmText, String cancelText,
                                    SendCallback sendCallback, String sendBtnText,String... viewIds) {
        // Both null and "" count as missing, so the title becomes the localized success text read
        // through the current activity's resources. A whitespace-only title such as " " is kept as
        // given.
        if(title==null || "".equals(title)) {
            title = TopActivityManager.getInstance().getCurrentActivity().getResources().getString(R.string.success);
        }
        // Each call builds a new TopMessage. createView receives the resolved title plus the
        // success color and light success icon, and scheduleTime is then called on that same
        // instance.
        TopMessage topMessage = new TopMessage();
        topMessage.createView(
                content,
                title,
                R.color.success,
                R.drawable.success_light,
                commonCallback,
                oneButtonText,
                confirmOrCancelCallback,
                confirmText,
                cancelText,
                sendCallback,
                sendBtnText,
                viewIds
        );
        topMessage.scheduleTime(duration);
    }

    /**
     * The error overloads mirror the success ones argument for argument, and only the fallback
     * title resource, color and icon differ.
     */
    public static void showError(String content) {
        showError(content, null);
    }

    public static void showError(String content, String title) {
        showError(content, title, DURATION.MEDIUM);
    }

    public static void showError(String content, String title, DURATION duration) {
        showError(content, duration, title, null, null, null, null, null,null,null);
    }

    /**
     * As in the success version, the callback-driven error messages pass a null duration to
     * scheduleTime.
     */
    public static void showError(String content, String title, CommonCallback callback, String buttonText) {
        showError(content, null, title, callback, buttonText, null, null, null,null,null);
    }

    public static void showError(String content, String title, ConfirmOrCancelCallback callback, String confirmText, String cancelText) {
        showError(content, null, title, null, null, callback, confirmText, cancelText,null,null);
    }

    public static void showError(String content, String title, TopMessage.SendCallback sendCallback, String sendBtnText, String... viewIds) {
        showError(content, null, title, null, null, null,null, null, sendCallback, sendBtnText, viewIds);
    }

    private static void showError(String content, DURATION duration, String title,
                                  CommonCallback commonCallback, String oneButtonText,
                                  ConfirmOrCancelCallback confirmOrCancelCallback, String confirmText, String cancelText,
                                  SendCallback sendCallback, String sendBtnText,String... viewIds) {
        // The same empty-title rule applies, with R.string.error as the fallback. The lookup needs
        // a current activity from TopActivityManager whenever no title is supplied.
        if(title==null || "".equals(title)) {
            title = TopActivityManager.getInstance().getCurrentActivity().getResources().getString(R.string.error);
        }
        TopMessage topMessage = new TopMessage();
        // R.color.error is paired with R.drawable.error_light here, and this is the only place the
        // error path sets its color and icon.
        topMessage.createView(
                content,
                title,
                R.color.error,
                R.drawable.error_light,
                commonCallback,
                oneButtonText,
                confirmOrCancelCallback,
                confirmText,
                cancelText,
                sendCallback,
                sendBtnText,
                viewIds
        );
        topMessage.scheduleTime(duration);
    }

    /**
     * The warning overloads follow the same layout, and the plain forms get their MEDIUM default
     * at the two-argument step.
     */
    public static void showWarning(String content) {
        showWarning(content, null);
    }

    public static void showWarning(String content, String title) {
        showWarning(content, title, DURATION.MEDIUM);
    }

    public static void showWarning(String content, String title, DURATION duration) {
        showWarning(content, duration, title, null, null, null, null, null,null,null);
    }

    public static void showWarning(String content, String title, CommonCallback callback, String buttonText) {
        showWarning(content, null, title, callback, buttonText, null, null, null,null,null);
    }

    public static void showWarning(String content, String title, ConfirmOrCancelCallback callback, String confirmText, String cancelText) {
        showWarning(content, null, title, null, null, callback, confirmText, cancelText,null,null);
    }

    /**
     * The send callback type here is written as the imported SendCallback instead of
     * TopMessage.SendCallback, and both name the same nested type.
     */
    public static void showWarning(String content, String title, SendCallback sendCallback, String sendBtnText, String... viewIds) {
        showWarning(content, null, title, null, null, null,null, null, sendCallback, sendBtnText, viewIds);
    }

    private static void showWarning(String content, DURATION duration, String title,
                                    CommonCallback commonCallback, String oneButtonText,
                                    ConfirmOrCancelCallback confirmOrCancelCallback, String confirmText, String cancelText,
                                    SendCallback sendCallback, String sendBtnText,String... viewIds) {
        // A null or empty title falls back to the text of R.string.warning.
        if(title==null || "".equals(title)) {
            title = TopActivityManager.getInstance().getCurrentActivity().getResources().getString(R.string.warning);
        }
        TopMessage topMessage = new TopMessage();
        topMessage.createView(
                content,
                title,
                R.color.warning,
                R.drawable.warning_light,
                commonCallback,
                oneButtonText,
                confirmOrCancelCallback,
                confirmText,
                cancelText,
                sendCallback,
                sendBtnText,
                viewIds
        );
        // Timing is scheduled only after the warning view has been created with its color and
        // icon.
        topMessage.scheduleTime(duration);
    }

    /**
     * The info overloads follow the same pattern. For example, showInfo("Saved") resolves to a
     * null title that becomes the R.string.info text, a MEDIUM duration, no buttons and an empty
     * viewIds.
     */
    public static void showInfo(String content) {
        showInfo(content, null);
    }

    public static void showInfo(String content, String title) {
        showInfo(content, title, DURATION.MEDIUM);
    }

    public static void showInfo(String content, String title, DURATION duration) {
        showInfo(content, duration, title, null, null, null, null, null,null,null);
    }

    public static void showInfo(String content, String title, CommonCallback callback, String buttonText) {
        showInfo(content, null, title, callback, buttonText, null, null, null,null,null);
    }

    public static void showInfo(String content, String title, ConfirmOrCancelCallback callback, String confirmText, String cancelText) {
        showInfo(content, null, title, null, null, callback, confirmText, cancelText,null,null);
    }

    public static void showInfo(String content, String title, SendCallback sendCallback, String sendBtnText, String... viewIds) {
        showInfo(content, null, title, null, null, null,null, null, sendCallback, sendBtnText, viewIds);
    }

    private static void showInfo(String content, DURATION duration, String title,
                                 CommonCallback commonCallback, String oneButtonText,
                                 ConfirmOrCancelCallback confirmOrCancelCallback, String confirmText, String cancelText,
                                 SendCallback sendCallback, String sendBtnText,String... viewIds) {
        // When no title is given, the fallback is the text of R.string.info, read through the
        // current activity.
        if(title==null || "".equals(title)) {
            title = TopActivityManager.getInstance().getCurrentActivity().getResources().getString(R.string.info);
        }
        TopMessage topMessage = new TopMessage();
        topMessage.createView(
                content,
                title,
                R.color.info,
                R.drawable.info_light,
                commonCallback,
                oneButtonText,
                confirmOrCancelCallback,
                confirmText,
                cancelText,
                sendCallback,
                sendBtnText,
                viewIds
        );
        // Like the other styles, this hands the chosen duration to scheduleTime, and that duration
        // is null when a callback overload was used.
        topMessage.scheduleTime(duration);
    }
}
