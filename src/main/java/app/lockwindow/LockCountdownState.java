/*
 * Process-wide countdown state shared through Holder.INSTANCE. LockCountDownTimer writes
 * remainingSeconds and notifies the listeners set, and the logo animation calls isCounting to pick
 * the logo's alpha.
 */
package app.lockwindow;

import java.util.HashSet;

public final class LockCountdownState {
    public int remainingSeconds;
    public int lastTick;
    public LockCountDownTimer timer;
    public HashSet listeners;

    public interface CountdownListener {
        void onFinish();

        void onTick(float seconds, int remainingSeconds);
    }

    public static final class Holder {
        public static final LockCountdownState INSTANCE;

        static {
            LockCountdownState lockCountdownState = new LockCountdownState();
            lockCountdownState.listeners = new HashSet<>();
            INSTANCE = lockCountdownState;
        }
    }

    /**
     * True only for positive values, so it is false before the first whole second and after
     * onFinish stores 0.
     */
    public final boolean isCounting() {
        return this.remainingSeconds > 0;
    }
}
