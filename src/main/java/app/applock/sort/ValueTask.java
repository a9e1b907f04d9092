/*
 * Runnable that records a value with its version in the reporter's EventSink. When that value is
 * the reporter's active item, it also posts a new EventTask under code 26 to the reporter's
 * dispatcher.
 */
package app.applock.sort;

import app.cue.EventSink;
import app.events.EventTask;
import app.ui.listener.DownloadReporter;
import app.util.AppConstants;

public final class ValueTask implements Runnable {
    public final CallbackPoster holder;
    public final Object value;
    public final long version;

    public ValueTask(CallbackPoster holder, Object value, long version) {
        this.holder = holder;
        this.value = value;
        this.version = version;
    }

    @Override
    public final void run() {
        CallbackPoster poster = holder;
        int constant = AppConstants.LEVEL;
        DownloadReporter reporter = poster.owner.reporter;
        EventSink sink = reporter.sink;
        Object item = this.value;
        // The version is passed first and the value second, the reverse of this constructor's
        // order.
        sink.recordItem(this.version, item);
        // This is an identity comparison with ==, so an equal but distinct object does not trigger
        // the event.
        if (reporter.activeItem == item) {
            EventTask event = new EventTask();
            reporter.dispatcher.post(26, event);
        }
    }
}
