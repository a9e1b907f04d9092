package app.download5;

import android.content.Context;

import com.talvelor.browser.download.adapter.DownloadProgressRvAdapter;
import com.talvelor.gallery.recycle.vm.RecycleBinViewModel;

import java.io.Serializable;
import java.util.ArrayList;

import notification.DownloadNotifier;
import service.DownloadServiceManager;
import storage.FileUtils;
import app.download2.VideoTaskInfo;
import app.callback.MediaTrashManager;

public final class BackgroundAction implements Runnable {
    /**
     * Selects the branch in run(): 0 deletes a download, any other value empties items from the
     * recycle bin.
     */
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
                // target must be a DownloadProgressRvAdapter and argument a VideoTaskInfo here, or
                // the casts throw.
                Context context = DownloadProgressRvAdapter.getContext((DownloadProgressRvAdapter) this.target);
                VideoTaskInfo info = (VideoTaskInfo) this.argument;
                FileUtils.delete(context, info.getFilePath(), info.getCachePath(context));
                // The file is deleted before its notification is cancelled and the service
                // refreshed, so the refresh runs after the file is gone.
                DownloadNotifier notifier = DownloadNotifier.getInstance();
                long id = info.id;
                // getClass() throws NullPointerException if getInstance() returned null, before
                // cancel() runs.
                notifier.getClass();
                DownloadNotifier.cancel(context, id);
                DownloadServiceManager.getInstance().refresh(context);
                return;
            default:
                ((RecycleBinViewModel) this.target).trashManager.getClass();
                MediaTrashManager.deletePermanently((ArrayList) this.argument);
                return;
        }
    }
}
