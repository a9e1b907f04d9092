/*
 * Tracks a video player's lock state and whether its controls are shown, and hides the controls
 * 3000 ms after they are shown. Showing the controls through setControlsVisible or toggleControls
 * calls scheduleAutoHide, which swaps any pending hide message for a new delayed one on a Handler
 * bound to the main looper. Hiding the controls cancels that message. When the message arrives,
 * the handler hides the controls unless playback is locked. Locking only sets lockLiveData, and
 * isLocked reads that value, treating null as unlocked.
 */
package com.talvelor.gallery.details.vm;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.lifecycle.MutableLiveData;

import com.talvelor.bases.component.activitys.BaseViewModel;

import livedata.LiveEvent;

public class VideoPlayViewModel extends BaseViewModel {
    public final LiveEvent lockState = new LiveEvent<>();
    public final MutableLiveData<Boolean> lockLiveData = new MutableLiveData<Boolean>();
    /**
     * 控制条的显示隐藏
     */
    public final LiveEvent controlsVisible = new LiveEvent<>();

    public final AutoHideHandler hideHandler = new AutoHideHandler();

    public final boolean isLocked() {
        return java.lang.Boolean.TRUE.equals(lockLiveData.getValue());
    }

    public final void scheduleAutoHide() {
        // While locked, no hide is scheduled, so visible controls stay on screen.
        if (isLocked()) return;
        if (Boolean.TRUE.equals(controlsVisible.getValue())) {
            // Removing the pending message first restarts the 3000 ms countdown instead of queuing
            // a second hide.
            cancelAutoHide();
            hideHandler.sendEmptyMessageDelayed(AutoHideHandler.MSG_HIDE, 3000);
        }
    }

    public final void cancelAutoHide() {
        hideHandler.removeMessages(AutoHideHandler.MSG_HIDE);
    }

    public final void lock() {
        //去锁定，如果已经锁定了，就不做操作
        if (isLocked()) return;
        lockLiveData.setValue(true);
    }

    public final void setControlsVisible(boolean visible) {
        if (visible) {
            controlsVisible.setValue(true);
            scheduleAutoHide();
        } else {
            controlsVisible.setValue(false);
            cancelAutoHide();
        }
    }

    public final void toggleControls() {
        boolean visible = Boolean.TRUE.equals(controlsVisible.getValue());
        if (visible) {
            controlsVisible.setValue(false);
            cancelAutoHide();
        } else {
            controlsVisible.setValue(true);
            scheduleAutoHide();
        }
    }


    /**
     * 主线程Handler，延时后自动隐藏控制条
     */
    private final class AutoHideHandler extends Handler {
        static final int MSG_HIDE = 0x1001;

        AutoHideHandler() {
            // Binding to the main looper makes handleMessage run on the UI thread, whatever thread
            // scheduled the hide.
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // When the delay fires with controls still visible and playback unlocked, this hides
            // the controls.
            if (msg.what == MSG_HIDE) {
                if (isLocked()) return;
                if (Boolean.TRUE.equals(controlsVisible.getValue())) {
                    setControlsVisible(false);
                }
            }
        }
    }
}
