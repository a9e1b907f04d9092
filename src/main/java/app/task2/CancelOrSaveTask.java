/*
 * Runnable whose job is chosen by kind: kind 0 cancels the ScheduledFuture passed as payload, and
 * any other kind writes the Bundle payload to SAVED_TABS.parcel in the app's files directory
 * through DownloadUtils.saveBundle. The payload must match the kind, or the cast in run throws
 * ClassCastException.
 */
package app.task2;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import app.MainApplication;
import app.download6.DownloadUtils;

import java.io.File;
import java.util.concurrent.ScheduledFuture;

public final class CancelOrSaveTask implements Runnable {
    public final int kind;
    public final Object payload;

    @Override
    public void run() {
        switch (kind) {
            case 0 : {
                ScheduledFuture future = (ScheduledFuture)payload;
                future.cancel(true);
                break;
            }

            default : {
                Context context = MainApplication.appContext;
                File file = new File(context.getFilesDir(), "SAVED_TABS.parcel");
                Bundle bundle = (Bundle) this.payload;
                // A failed save is logged and retried exactly once; a second failure only adds a
                // second log entry, and no exception reaches the caller.
                if (!DownloadUtils.saveBundle(bundle, file)) {
                    StringBuilder message = new StringBuilder();
                    message.append("Unable to write bundle to storage");
                    Log.e("Utils", message.toString());
                    boolean second_try = DownloadUtils.saveBundle(bundle, file);
                    if (!second_try) {
                        StringBuilder retryMessage = new StringBuilder();
                        retryMessage.append("twice:");
                        retryMessage.append("Unable to write bundle to storage");
                        Log.e("Utils", retryMessage.toString());
                    }
                }
            }
        }
        return;
    }

    public CancelOrSaveTask(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }
}
