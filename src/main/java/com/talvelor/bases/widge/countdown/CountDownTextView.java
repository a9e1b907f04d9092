/*
 * A shaped text view used as a countdown button that passes the ProgressListener events it
 * receives on to loopCallback. On completion it flips between a looping state, where it is
 * disabled, faded, recolored and starts loopHandler's delayed messages, and a finished state,
 * where it shows the end text, restores its colors and is enabled again. loopHandler has to be
 * assigned before the first toggle.
 */
package com.talvelor.bases.widge.countdown;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.annotation.IntRange;
import androidx.annotation.StringRes;

import app.lock.callback.ProgressListener;
import app.loophandler.LoopHandlerHolder;
import app.util4.ResourceUtil;
import com.talvelor.bases.utils.handler.LoopLifecycleHandler;
import com.talvelor.bases.widge.shape.ShapeTextView;

public class CountDownTextView extends ShapeTextView implements ProgressListener {

    public LoopLifecycleHandler loopHandler;

    @IntRange(from = 1)
    public int times = 60;

    /**
     *   时间间隔
     */
    @IntRange(from = 1)
    public int delayTimesMill = 1000;

    @StringRes
    public int endText;

    public int loopingTextColor;

    public final int defaultTextColor;

    /**
     * 1 on creation; the toggle maps 2 to 4 and any other value to 2, so the first call from 1
     * enters looping.
     */
    public int state = 1;

    private static final int STATE_LOOPING = 2;

    private static final int STATE_LOOP_OVER = 4;

    public ProgressListener loopCallback;

    public CountDownTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Captured at construction, before any looping color replaces the text color.
        defaultTextColor = super.getTextColors().getDefaultColor();
    }

    @Override
    public final void onProgress(final int progress) {
        if (null != loopCallback) {
            loopCallback.onProgress(progress);
        }
    }

    @Override
    public final void onComplete() {
        // The state flips before the callback runs, so the listener already sees the new state.
        toggleLoopState();
        if (null != loopCallback) {
            loopCallback.onComplete();
        }
    }

    public final void toggleLoopState() {
        state = (state == STATE_LOOPING) ? STATE_LOOP_OVER : STATE_LOOPING;
        if (state == STATE_LOOPING) {
            setClickable(false);
            setEnabled(false);
            setAlpha(0.4f);

            if (loopingTextColor != 0) {
                setTextColor(loopingTextColor);
            }
            // start looping if a delay is set and it is not running yet
            final int delay = loopHandler.intervalMillis;
            // Starts only with a positive interval and a handler not yet running; it resets the
            // count and posts message 100 once the interval has passed, e.g. after 1000ms.
            if (delay > 0 && !loopHandler.running) {
                loopHandler.count = 0;
                loopHandler.running = true;
                loopHandler.sendEmptyMessageDelayed(100, delay);
            }
        } else {
            if (endText != 0) {
                setText(endText);
            }

            if (defaultTextColor != 0) {
                setTextColor(defaultTextColor);
            }

            setClickable(true);
            setEnabled(true);
            setAlpha(1.0f);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        if (null != loopHandler) {
            // Clears the listener on the shared holder's handler, not on this view's own
            // loopHandler field.
            final LoopLifecycleHandler handler = LoopHandlerHolder.getInstance().handler;
            if (null != handler) {
                handler.listener = null;
            }
        }
        super.onDetachedFromWindow();

    }

    public void setDelayTimesMill(final int delayTimesMill) {
        this.delayTimesMill = delayTimesMill;
    }

    public void setEndText(@StringRes final int endText) {
        this.endText = endText;
    }

    public void setLoopCallback(final ProgressListener loopCallback) {
        this.loopCallback = loopCallback;
    }

    public void setLoopingTextColor(@ColorRes final int loopingTextColor) {
        // Stores the resolved color value, not the resource id.
        this.loopingTextColor = ResourceUtil.getColorRes(loopingTextColor);
    }

    public void setTimes(final int times) {
        this.times = times;
    }
}
