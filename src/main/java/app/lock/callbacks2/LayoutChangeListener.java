/*
 * One-shot layout listener for a lock window. On the root layout's first layout change it
 * unregisters itself, then posts message 11 to the window's handler after the delay returned by
 * AdConfig.getWaitWindowFocusTime.
 */
package app.lock.callbacks2;

import android.view.View;

import app.adconfig.AdConfig;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final LockWindow owner;

    public LayoutChangeListener(LockWindow owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onLayoutChange(View v,
                                     int left, int top, int right, int bottom,
                                     int oldLeft, int oldTop, int oldRight, int oldBottom) {
        final LockWindow owner = this.owner;
        // Removing itself first makes the listener fire once; without it every later layout pass
        // would queue another message 11.
        owner.binding.rootLayout.removeOnLayoutChangeListener(this);
        long j = AdConfig.getWaitWindowFocusTime();
        owner.handler.sendEmptyMessageDelayed(11, j);
    }
}
