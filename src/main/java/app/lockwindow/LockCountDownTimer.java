/*
 * Runs a 30-second countdown that ticks every 10 ms and pushes its progress into the shared
 * LockCountdownState. Each tick stores seconds and notifies every listener. onFinish stores 0,
 * notifies the listeners, then empties the listener set.
 */
package app.lockwindow;

import android.os.CountDownTimer;

import java.util.Iterator;

public final class LockCountDownTimer extends CountDownTimer {
    public final LockCountdownState countdownState;

    public LockCountDownTimer(LockCountdownState lockCountdownState) {
        super(30000L, 10L);
        this.countdownState = lockCountdownState;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // This is elapsed time. With 12345 ms left, (30000 - 12345) / 1000 = 17.655 s, which is
        // stored as 17. During the first second the stored value is 0, so isCounting is false
        // then.
        float seconds = Float.valueOf((float) (30000L - millisUntilFinished)).floatValue() / 1000.0f;
        LockCountdownState lockCountdownState = this.countdownState;
        lockCountdownState.remainingSeconds = (int) seconds;
        Iterator iterator = lockCountdownState.listeners.iterator();
        while (iterator.hasNext()) {
            ((LockCountdownState.CountdownListener) iterator.next()).onTick(seconds, lockCountdownState.remainingSeconds);
        }
    }

    @Override
    public final void onFinish() {
        LockCountdownState lockCountdownState = this.countdownState;
        lockCountdownState.remainingSeconds = 0;
        // Listeners must not add or remove themselves inside these callbacks, because the HashSet
        // iterator would then throw.
        Iterator iterator = lockCountdownState.listeners.iterator();
        while (iterator.hasNext()) {
            ((LockCountdownState.CountdownListener) iterator.next()).onFinish();
        }
        // Clearing the set means listeners receive one countdown only and must register again for
        // the next one.
        lockCountdownState.listeners.clear();
    }
}
