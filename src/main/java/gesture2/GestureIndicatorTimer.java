/*
 * Shows a timed state on a gesture's text and indicator views. showError draws the unlock text
 * view as shown, tints the indicator with its errorColor and posts a delayed HIDE_MSG on a
 * main-looper Handler. When the message arrives, or when dismiss runs first, the pin code view is
 * reset and the views are redrawn as not shown. View updates go through gestureHolder and are
 * skipped while it is null.
 */
package gesture2;

import android.ac.be.view.pincode.PinNumberIndicatorView;
import android.ac.be.view.textview.GestureChangeTextView;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.core3.PinCodeView;

public class GestureIndicatorTimer extends GestureTimerBase {

    public final Handler hideHandler;

    private static final int HIDE_MSG = 1024;

    public GestureIndicatorTimer() {
        super();
        // Bound to the main looper so the delayed hide runs on the UI thread whatever thread
        // schedules it.
        hideHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == HIDE_MSG) {
                    if (gestureHolder != null) {
                        final PinCodeView _pinCodeView = gestureHolder.getPinCodeView();
                        if (_pinCodeView != null) {
                            _pinCodeView.reset(false);
                        }
                    }
                    updateViews(false);
                }
            }
        };
    }

    /**
     * Updates the views and, when shown, schedules the hide message after a delay.
     */
    public final void showAndSchedule(boolean show) {
        updateViews(show);
        // No message is posted when timeoutMillis is 0 or less, so the shown state stays until
        // reset or another update; at the base default of 1500 the hide comes 1.5 s later. Earlier
        // pending messages are not removed.
        if (show && timeoutMillis > 0) {
            hideHandler.sendEmptyMessageDelayed(HIDE_MSG, timeoutMillis);
        }
    }

    @Override
    public final int getType() {
        return 2;
    }

    @Override
    public final void refresh() {
        updateTextViews(true);
    }

    @Override
    public final void activate() {
        updateTextViews(true);
    }

    @Override
    public void showError() {
        showAndSchedule(true);
    }

    @Override
    public final void reset() {
        // Cancels a pending hide without running it, then redraws both text views with
        // showUnlockIcon false.
        if (hideHandler.hasMessages(HIDE_MSG)) {
            hideHandler.removeMessages(HIDE_MSG);
        }
        updateTextViews(false);
    }

    /** Clears pending messages and disables the timer. */
    @Override
    public final void onDestroy() {
        // Removing every callback and message stops a queued hide from touching views after
        // destruction.
        hideHandler.removeCallbacksAndMessages(null);
        enabled = false;
    }

    @Override
    public final boolean dismiss() {
        // Only a pending hide can be dismissed: it is carried out at once and removed from the
        // queue, returning true; otherwise nothing changes and false is returned.
        if (hideHandler.hasMessages(HIDE_MSG)) {
            if (gestureHolder != null) {
                final PinCodeView _pinCodeView = gestureHolder.getPinCodeView();
                if (_pinCodeView != null) {
                    _pinCodeView.reset(false);
                }
            }
            updateViews(false);
            hideHandler.removeMessages(HIDE_MSG);
            return true;
        }
        return false;
    }

    /**
     * Updates the text view; when shown, highlights the indicator view with its color.
     */
    public void updateViews(final boolean success) {
        if (gestureHolder == null) {
            return;
        }

        GestureChangeTextView _unlockTextView = gestureHolder.getTextView(2);
        if (_unlockTextView != null) {
            // The success flag is passed as the shown state; the last argument is always true
            // here.
            _unlockTextView.applyState(gestureHolder.getSettings(), success, false, true);
        }
        // Only the show path changes the indicator; hiding leaves its inverted flag and paint
        // color as they are.
        if (success) {
            final PinNumberIndicatorView unlockIndicatorView = gestureHolder.getIndicatorView();
            if (unlockIndicatorView != null) {
                Paint paint = unlockIndicatorView.paint;
                if (paint != null) {
                    int color = unlockIndicatorView.errorColor;
                    // With errorColor 0, the paint and inverted flag are left untouched.
                    if (color != 0) {
                        unlockIndicatorView.inverted = true;
                        paint.setColor(color);
                        unlockIndicatorView.invalidate();
                    }
                }
            }
        }
    }

    public final void updateTextViews(boolean showUnlockIcon) {
        if (gestureHolder == null) {
            return;
        }

        // Both text views get the same not-shown, non-notification state, differing only by
        // showUnlockIcon.
        GestureChangeTextView desTextView = gestureHolder.getTextView(1);
        GestureChangeTextView unlockTextView = gestureHolder.getTextView(2);

        if (desTextView != null) {
            desTextView.applyState(gestureHolder.getSettings(), false, false, showUnlockIcon);
        }
        if (unlockTextView != null) {
            unlockTextView.applyState(gestureHolder.getSettings(), false, false, showUnlockIcon);
        }
    }
}
