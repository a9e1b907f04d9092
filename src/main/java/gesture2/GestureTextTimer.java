/*
 * Shows a timed message on a gesture's unlock text view. showError and showWarning set the state
 * fields, draw the text view as shown and post a delayed HIDE_MSG on a main-looper Handler. When
 * the message arrives, the view returns to its hidden state, unlockFlag is cleared and the
 * BaseItem's onTimeout is called; dismiss hides early without that onTimeout call. unlockFlag and
 * showUnlockIcon carry the current message's state between the show, hide and redraw paths.
 */
package gesture2;

import android.ac.be.view.textview.GestureChangeTextView;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import views.BaseItem;

public class GestureTextTimer extends GestureTimerBase {

    public final Handler hideHandler;
    /**
     * True while a warning is shown; cleared by showError and by every hide.
     */
    public boolean unlockFlag;
    public boolean showUnlockIcon;

    private static final int HIDE_MSG = 2;

    public GestureTextTimer() {
        super();
        hideHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == HIDE_MSG) {
                    showAndSchedule(false, unlockFlag, showUnlockIcon);
                    if (gestureHolder != null) {
                        BaseItem impl = gestureHolder.getBaseItem();
                        if (impl != null) {
                            impl.onTimeout();
                        }
                    }
                }
            }

        };
    }

    /**
     * Updates the text view; when shown, schedules the hide message, otherwise clears the unlock flag.
     */
    public final void showAndSchedule(boolean show, boolean isUnlockNotification, boolean showUnlockIcon) {
        updateViews(show, isUnlockNotification, showUnlockIcon);
        if (show) {
            // Unlike the indicator timer, a timeout of 0 still posts the message, which then hides
            // on the next loop; a negative value leaves the view shown until another update.
            if (timeoutMillis >= 0) {
                hideHandler.sendEmptyMessageDelayed(HIDE_MSG, timeoutMillis);
            }
        } else {
            unlockFlag = false;
        }
    }

    @Override
    public final int getType() {
        return 1;
    }

    @Override
    public void refresh() {
        updateTextViews(true);
    }

    @Override
    public final void activate() {
        showUnlockIcon = true;
        updateTextViews(true);
    }

    @Override
    public void showError() {
        // Ignored until attach has received a non-null holder, and after onDestroy.
        if (!enabled) return;
        unlockFlag = false;
        showUnlockIcon = true;
        showAndSchedule(true, false, true);
    }

    @Override
    public final void showWarning(boolean showIcon) {
        if (!enabled) return;

        showUnlockIcon = showIcon;
        unlockFlag = true;
        showAndSchedule(true, true, showUnlockIcon);
    }

    @Override
    public void reset() {
        // Clears the icon state and any pending hide, then redraws both text views with the
        // current unlockFlag.
        showUnlockIcon = false;
        if (hideHandler.hasMessages(HIDE_MSG)) {
            hideHandler.removeMessages(HIDE_MSG);
        }
        updateTextViews(false);
    }

    /** Clears pending messages and disables the timer. */
    @Override
    public final void onDestroy() {
        hideHandler.removeCallbacksAndMessages(null);
        enabled = false;
    }

    @Override
    public final boolean dismiss() {
        // Only a pending hide can be dismissed; the view is hidden now, but BaseItem.onTimeout is
        // not called.
        if (!enabled) return false;
        if (hideHandler.hasMessages(HIDE_MSG)) {
            hideHandler.removeMessages(HIDE_MSG);
            showAndSchedule(false, unlockFlag, showUnlockIcon);
            return true;
        }
        return false;
    }

    /**
     * Redraws the text view of type 2 with given state values.
     */
    public void updateViews(boolean indicatorVisible, boolean isUnlockNotification, boolean showUnlockIcon) {
        if (gestureHolder == null) {
            return;
        }

        GestureChangeTextView unlockTextView = gestureHolder.getTextView(2);
        if (unlockTextView != null) {
            unlockTextView.applyState(gestureHolder.getSettings(), indicatorVisible, isUnlockNotification, showUnlockIcon);
        }
    }

    public final void updateTextViews(boolean showUnlockIcon) {
        if (gestureHolder == null) {
            return;
        }

        GestureChangeTextView desTextView = gestureHolder.getTextView(1);
        GestureChangeTextView unlockTextView = gestureHolder.getTextView(2);

        if (desTextView != null) {
            // Uses the stored unlockFlag rather than a parameter, so a redraw keeps the
            // notification state of the last show.
            desTextView.applyState(gestureHolder.getSettings(), false, this.unlockFlag, showUnlockIcon);
        }
        if (unlockTextView != null) {
            unlockTextView.applyState(gestureHolder.getSettings(), false, this.unlockFlag, showUnlockIcon);
        }
    }
}
