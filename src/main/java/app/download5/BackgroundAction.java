/*
 * Runs one of two deferred actions chosen by an int. Type 0 cleans up a single download using the
 * context of the progress adapter in target. Any other type permanently deletes the trash items in
 * argument. Target and argument are stored untyped and cast in run(), so they must match the type
 * given at construction.
 */
package app.download5;

import android.content.Context;

import com.talvelor.browser.download.adapter.DownloadProgressRvAdapter;

import java.io.Serializable;
import java.util.ArrayList;

import app.download6.FileCleaner;
import app.download2.VideoTaskInfo;
import app.callback.MediaTrashManager;

public final class BackgroundAction implements Runnable {
    public final int type;
    public final Object target;
    public final Serializable argument;

    public BackgroundAction(Object obj, Serializable serializable, int i) {
        this.type = i;
        this.target = obj;
        this.argument = serializable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                Context context = DownloadProgressRvAdapter.getAdapterContext((DownloadProgressRvAdapter) this.target);
                VideoTaskInfo info = (VideoTaskInfo) this.argument;
                // Deletes the file (or its unfinished part), stops and forgets the download, and
                // cancels its notification.
                FileCleaner.cleanupDownload(context, info.getJsonString(), info.getFilePath(context));
                return;
            default:
                // The target is not used on this branch, and the argument must be an ArrayList.
                MediaTrashManager.deletePermanently((ArrayList) this.argument);
                return;
        }
    }
}
