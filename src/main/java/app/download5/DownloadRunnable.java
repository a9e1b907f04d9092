package app.download5;

import android.content.Context;

import com.talvelor.browser.database.db.BrowserDatabase;
import com.talvelor.browser.download.adapter.DownloadProgressRvAdapter;
import com.talvelor.browser.history.vm.HistoryViewModel;

import app.download2.VideoTaskInfo;

/**
 * Pool work picked by kind. Kind 0 starts the download of a task (target the progress list, extra
 * the task); kind 1 loads the recent history into the history screen's view model (target the
 * view model, extra the screen's context).
 */
public final class DownloadRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object extra;

    public DownloadRunnable(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((DownloadProgressRvAdapter) target).startDownload((VideoTaskInfo) extra);
                return;
            default:
                Context context = (Context) extra;
                ((HistoryViewModel) target).getHistoryItems().postValue(
                        BrowserDatabase.getInstance(context).getHistoryDao().getRecent());
        }
    }
}
