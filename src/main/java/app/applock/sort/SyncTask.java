/*
 * Runnable queued by CallbackPoster.postItem. It briefly takes the AdItem's monitor and then
 * removes the item from the reporter's EventSink on the handler's thread.
 */
package app.applock.sort;

import app.ui.listener.AdItem;
import app.ui.listener.DownloadReporter;
import app.util.AppConstants;

public final class SyncTask implements Runnable {
    public final CallbackPoster holder;
    public final AdItem item;

    public SyncTask(CallbackPoster holder, AdItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void run() {
        CallbackPoster poster = holder;
        AdItem item = this.item;
        // Empty block: only synchronizes on the item's monitor.
        synchronized (item) {
        }
        DownloadReporter.SessionHolder session = poster.owner;
        int constant = AppConstants.LEVEL;
        // The removal happens after the monitor is released, so it does not run while holding the
        // item's lock.
        session.reporter.sink.removeItem(item);
    }
}
