/*
 * Runnable that queries the active download records for the given activity and passes that list,
 * with the stored handler, to AppListUpdater.updateList.
 */
package app.download6;

import app.common.AppListUpdater;
import download.db.DownloadRecords;

import android.os.Handler;

import com.talvelor.browser.download.BrowserDownloadActivity;

public final class BrowserDownloadTask implements Runnable {
    public final BrowserDownloadActivity activity;
    public final Handler handler;

    public BrowserDownloadTask(BrowserDownloadActivity browserDownloadActivity, Handler handler) {
        this.activity = browserDownloadActivity;
        this.handler = handler;
    }

    @Override
    public final void run() {
        // The returned instance is not used; the query below is a static call.
        DownloadRecords.getInstance();
        BrowserDownloadActivity activity2 = this.activity;
        AppListUpdater.updateList(activity2, DownloadRecords.queryActiveRecords(activity2), this.handler);
    }
}
