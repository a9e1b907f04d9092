/*
 * A runnable whose payload type and action depend on type. In the recycle branch it reads a
 * PrivateFolderViewModel's selection and takes media paths directly, or for folders passes
 * pathList to FolderRecycleCallback. It stamps each path with the current time as deleteTS while
 * posting progress, then refreshes and posts is_recycle. The other two branches only invoke the
 * dialog's launcher helper or hide an image view.
 */
package app.callback;

import gallery.bean.ImageBean;
import app.m3u8.CdnUrls;
import app.media.MediaLibrary;
import app.media.ProgressEvent;
import app.base.AsyncTaskRunner;

import android.view.View;
import android.widget.ImageView;

import adimage.MapValueLookup;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.talvelor.applock.hideapp.dialog.SetLauncherGuideDialog;
import app.launcher.LauncherGuideHelper;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * type 0 recycles the selection, type 1 calls the launcher callback, and any other value hides an
 * image view (a native ad's image that failed to load).
 */
public final class MultiTaskRunnable implements Runnable {
    /**
     * Chooses the branch in run, and with it the class the payload must have.
     */
    public final int type;
    /**
     * Cast in run to PrivateFolderViewModel, SetLauncherGuideDialog or MapValueLookup, depending
     * on type.
     */
    public final Object payload;

    public MultiTaskRunnable(Object decor, int type) {
        this.type = type;
        this.payload = decor;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                PrivateFolderViewModel task = (PrivateFolderViewModel) this.payload;
                HashSet selected = task.selectedItems;
                // With no selection nothing is recycled and no event is posted.
                if (selected == null || selected.size() == 0) {
                    return;
                }
                ArrayList folderPathList = new ArrayList(selected);


                ArrayList pathList = new ArrayList();

                ArrayList freeFolders = new ArrayList<>();
                if (CdnUrls.isNotEmptyList(folderPathList)) {
                    // The first item decides the kind of the whole selection.
                    if (((ImageBean) folderPathList.get(0)).imageBean != null) {
                        for (int i = 0; i < folderPathList.size(); i++) {
                            pathList.add((((ImageBean) folderPathList.get(i)).imageBean.path));
                        }
                    } else {
                        for (int i = 0; i < folderPathList.size(); i++) {
                            freeFolders.add((((ImageBean) folderPathList.get(i)).directoryBean.path));
                        }


                        // For folder selections pathList starts empty here and is handed, with the
                        // view model, to FolderRecycleCallback batch by batch.
                        MediaLibrary.applyInBatches(freeFolders, new FolderRecycleCallback(task, pathList));
                    }
                }

                for (int i = 0; i < pathList.size(); i++) {
                    ProgressEvent progressInfo = new ProgressEvent(pathList.size(), i + 1);

                    // Using the current time as deleteTS puts the row in the bin.
                    // MediaTrashManager lists rows with deleteTS above 0 and purges them once 30
                    // days have passed since this stamp.
                    MediaLibrary.getMediaDao().updateDeleteTS(System.currentTimeMillis(), String.valueOf(System.currentTimeMillis()), (String) pathList.get(i));
                    LiveEventBus
                            .get("show_progress", ProgressEvent.class)
                            .post(progressInfo);
                }

                if (CdnUrls.isNotEmptyList(folderPathList)) {
                    // Media selections refresh the file list. Folder selections unpin and
                    // soft-delete the folders instead.
                    if (((ImageBean) folderPathList.get(0)).imageBean != null) {

                        task.refresh();


                    } else {

                        // Both calls get the folder paths, not the file paths collected in
                        // pathList.
                        AsyncTaskRunner.run(freeFolders, false);
                        MediaLibrary.getHistoryDao().deleteAll(freeFolders);


                    }
                }

                // Runs for both kinds of selection, after the data has changed.
                task.getFolders();

                // For folder selections this covers whatever paths were added to pathList during
                // the batches.
                MediaLibrary.refreshAfterChange(pathList);

                LiveEventBus
                        .get("refresh_move_file", String.class)
                        .post("is_recycle");
                return;
            }
            case 1: {
                SetLauncherGuideDialog  dialog = (SetLauncherGuideDialog) payload;
                LauncherGuideHelper onItemClick = dialog.launcherHelper;
                // A dialog without a helper does nothing.
                if (onItemClick != null) {
                    onItemClick.invoke();
                }
                return;
            }
            default: {
                // getKey supplies the lock object and getSource supplies the image view.
                MapValueLookup request = (MapValueLookup) this.payload;
                Object lock = request.getKey();
                ImageView view = (ImageView) request.getSource();
                // The view is hidden while holding the request's lock object. Any exception is only
                // logged.
                synchronized (lock) {
                    try {
                        view.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
        }
    }
}
