/*
 * Runnable that, when run, passes its position and long count to recordValue on the EventSink
 * reached through the CallbackPoster's owner reporter.
 */
package app.applock.sort;

import app.cue.EventSink;
import app.util.AppConstants;

public final class CountTask implements Runnable {
    public final CallbackPoster holder;
    public final long length;
    public final int position;

    public CountTask(int position, long length, CallbackPoster holder) {
        this.holder = holder;
        this.length = length;
        this.position = position;
    }

    @Override
    public final void run() {
        CallbackPoster poster = holder;
        int constant = AppConstants.LEVEL;
        EventSink sink = poster.owner.reporter.sink;
        long count = this.length;
        // The position goes first and the count second, in the same order the constructor takes
        // them.
        sink.recordValue(this.position, count);
    }
}
