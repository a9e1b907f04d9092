/*
 * Click listener that forwards a click to mFilterClick only if enough time has passed since the
 * last accepted click.
 */
package listeners;

import android.os.SystemClock;
import android.view.View;

public abstract class DebounceClickListener implements View.OnClickListener {
    public final int MIN_CLICK_DELAY_TIME;
    private long lastClickTime;

    public abstract void mFilterClick(View view);

    public DebounceClickListener() {
        this.MIN_CLICK_DELAY_TIME = 500;
        this.lastClickTime = 0L;
    }

    public DebounceClickListener(int i) {
        this.lastClickTime = 0L;
        this.MIN_CLICK_DELAY_TIME = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        long uptimeMillis = SystemClock.uptimeMillis();
        // Time is measured from the last accepted click, not from the last attempt. With a 500 ms
        // delay, clicks at 1000, 1300 and 1500 pass at 1000 and 1500. uptimeMillis is not affected
        // by wall-clock changes.
        if (uptimeMillis - this.lastClickTime >= this.MIN_CLICK_DELAY_TIME) {
            this.lastClickTime = uptimeMillis;
            mFilterClick(view);
        }
    }
}
