/*
 * Holds a Handler and the DownloadReporter.SessionHolder through which the tasks in this package
 * reach the reporter, and queues work on that handler. postItem queues a SyncTask and postRequest
 * a DispatchTask of kind 0; when the handler is null, both calls do nothing.
 */
package app.applock.sort;

import app.ads.AdRequest2;
import app.ui.listener.AdItem;
import app.ui.listener.DownloadReporter;
import android.os.Handler;

public final class CallbackPoster {
    public final Handler handler;
    public final DownloadReporter.SessionHolder owner;

    public CallbackPoster(Handler handler, DownloadReporter.SessionHolder sessionHolder) {
        this.handler = handler;
        this.owner = sessionHolder;
    }

    public final void postItem(AdItem item) {
        // Empty block: only synchronizes on the item's monitor.
        synchronized (item) {
        }
        Handler handler = this.handler;
        if (handler != null) {
            handler.post(new SyncTask(this, item));
        }
    }

    public final void postRequest(AdRequest2 adReq) {
        Handler handler = this.handler;
        if (handler != null) {
            handler.post(new DispatchTask(0, this, adReq));
        }
    }
}
