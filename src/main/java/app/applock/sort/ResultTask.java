/*
 * Runnable that, when run, hands a key with a start and end time to recordRange on the EventSink
 * reached through CallbackPoster.owner.reporter.
 */
package app.applock.sort;

import app.cue.EventSink;
import app.util.AppConstants;

public final class ResultTask implements Runnable {
    public final CallbackPoster holder;
    public final String key;
    public final long startTime;
    public final long endTime;

    public ResultTask(CallbackPoster holder, String key, long startTime, long endTime) {
        this.holder = holder;
        this.key = key;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void run() {
        CallbackPoster poster = holder;
        int constant = AppConstants.LEVEL;
        EventSink sink = poster.owner.reporter.sink;
        String name = key;
        // recordRange takes the two times first and the key last, the reverse of this
        // constructor's order.
        sink.recordRange(this.startTime, endTime, name);
    }
}
