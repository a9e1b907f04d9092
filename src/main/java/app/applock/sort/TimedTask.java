/*
 * Runnable that passes its slot and delay to recordTime on the EventSink reached through the
 * CallbackPoster's owner reporter.
 */
package app.applock.sort;

import app.util.AppConstants;

public final class TimedTask implements Runnable {
    public final CallbackPoster holder;
    public final int slot;
    public final long delay;

    public TimedTask(int slot, long delay, CallbackPoster holder) {
        this.holder = holder;
        this.slot = slot;
        this.delay = delay;
    }

    @Override
    public final void run() {
        CallbackPoster poster = holder;
        int constant = AppConstants.LEVEL;
        poster.owner.reporter.sink.recordTime(slot, this.delay);
    }
}
