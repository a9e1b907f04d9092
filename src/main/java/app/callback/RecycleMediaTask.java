/*
 * Moves the selected folders to the bin. RecycleCallback collects paths into recycleList, and each
 * collected path gets the current time as deleteTS while a progress event is posted. Folders with
 * a non-zero selectedIndex are then passed to AsyncTaskRunner and removed from history. Finally
 * the folder list reloads and a refresh_move_file event reports the case.
 */
package app.callback;

import gallery.bean.ImageBean;
import app.m3u8.CdnUrls;
import app.media.MediaLibrary;
import app.media.ProgressEvent;
import app.base.AsyncTaskRunner;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.HashSet;

public final class RecycleMediaTask implements Runnable {

    public final PrivateFolderViewModel task;
    /**
     * Passed on to RecycleCallback unchanged.
     */
    public final int mode;

    public RecycleMediaTask(PrivateFolderViewModel task, int type) {
        this.task = task;
        this.mode = type;
    }

    @Override
    public final void run() {
        PrivateFolderViewModel task = this.task;
        HashSet selected = task.selectedItems;
        if (selected == null || selected.size() == 0) {
            return;
        }
        ArrayList folderPathList = new ArrayList(selected);
        ArrayList recycleList = new ArrayList();
        ArrayList pathList = new ArrayList();

        ArrayList freeFolders = new ArrayList();


        // A media selection (first item without directoryBean) skips collection. The loop and
        // history steps then do nothing, yet the folder list still reloads and is_recycle is still
        // posted, since both counts are 0.
        if (CdnUrls.isNotEmptyList(folderPathList) && (((ImageBean) folderPathList.get(0)).directoryBean != null)) {

            for (int i = 0; i < folderPathList.size(); i++) {
                pathList.add(((ImageBean) folderPathList.get(i)).directoryBean.path);
                if (((ImageBean) folderPathList.get(i)).directoryBean.selectedIndex != 0) {
                    freeFolders.add(((ImageBean) folderPathList.get(i)).directoryBean.path);
                }
            }

            // Must run before the loop below, which reads only recycleList.
            MediaLibrary.applyInBatches(pathList, new RecycleCallback(recycleList, mode));
        }

        for (int i = 0; i < recycleList.size(); i++) {
            // With 4 collected paths, progress is posted as 1 of 4 through 4 of 4.
            ProgressEvent progressInfo = new ProgressEvent(recycleList.size(), i + 1);

            MediaLibrary.getMediaDao().updateDeleteTS(System.currentTimeMillis(), String.valueOf(System.currentTimeMillis()), (String) recycleList.get(i));
            LiveEventBus
                    .get("show_progress", ProgressEvent.class)
                    .post(progressInfo);
        }

        if (CdnUrls.isNotEmptyList(folderPathList)) {
            if ((((ImageBean) folderPathList.get(0)).directoryBean != null)) {

                // Only folders with a non-zero selectedIndex (a folder of only this kind) are unpinned and soft-deleted,
                // so a folder brought back from the bin does not come back pinned.
                AsyncTaskRunner.run(freeFolders, false);
                MediaLibrary.getHistoryDao().deleteAll(freeFolders);

            }
        }

        task.getFolders();

        MediaLibrary.refreshAfterChange(recycleList);

        // Two folders, both with a non-zero selectedIndex, post is_recycle. One folder with index
        // 0 posts is_recycle_single_with_type. Three folders with one of them non-zero post
        // is_recycle_with_type.
        if (pathList.size() == freeFolders.size()) {
            LiveEventBus
                    .get("refresh_move_file", String.class)
                    .post("is_recycle");
        } else if (pathList.size() == 1) {
            LiveEventBus
                    .get("refresh_move_file", String.class)
                    .post("is_recycle_single_with_type");
        } else {
            LiveEventBus
                    .get("refresh_move_file", String.class)
                    .post("is_recycle_with_type");
        }


    }
}
