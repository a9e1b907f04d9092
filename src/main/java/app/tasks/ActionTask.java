/*
 * Runnable whose kind selects the job: kind 0 makes sure the lock service's timer starts, and any
 * other kind starts a download through an adapter. The constructor stores its second argument as
 * receiver and its third as payload, so callers must pass the Context or the VideoTaskInfo third.
 */
package app.tasks;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.download2.VideoTaskInfo;
import app.lock2.ActionNames;
import com.talvelor.browser.download.adapter.DownloadProgressRvAdapter;

public final class ActionTask implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object receiver;

    public ActionTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.receiver = obj;
        this.payload = obj2;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Context context = (Context) payload;
                // A running service is told through a local broadcast; otherwise the service is
                // started, forced, with the start_timer action.
                if (LockServiceLauncher.isServiceRunning(context)) {
                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ActionNames.startTimerAction));
                    return;
                } else {
                    LockServiceLauncher.startLockService(context, "start_timer", true);
                    return;
                }
            default:
                ((DownloadProgressRvAdapter) receiver).startDownload((VideoTaskInfo) payload);
                return;
        }
    }
}
