/*
 * Runs the recycle-bin operations on private media: loading bin items, purging those past a 30-day
 * limit, restoring, deleting permanently and moving media into a folder. A row counts as in the
 * bin while its deleteTS is above 0. Restoring sets it to 0, and loadTrashItems reads only rows
 * above 0, newest first, before splitByExpiry purges the expired ones. Every method but
 * splitByExpiry and loadTrashItems ends with BaseTaskRunner.refresh, and most also post bus events
 * or call refreshAfterChange.
 */
package app.callback;

import gallery.bean.ImageBean;
import gallery.bean.MediumBean;
import app.dao.MediaDao;
import app.download4.DownloadTaskHelper;
import app.m3u8.AppRouter;
import app.m3u8.CdnUrls;
import app.media.AppFlags;
import app.media.MediaLibrary;
import app.media.ProgressEvent;
import app.entity.FolderEntry;
import app.entity.MediaEntity;
import app.task.BaseTaskRunner;

import android.text.TextUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.talvelor.bases.router.provider.BrowserProvider;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class MediaTrashManager extends BaseTaskRunner {

    /**
     * An empty list returns at once. Otherwise the first item decides the kind: media items
     * (imageBean set) go to deleteSelectedFiles, and anything else goes to deleteSelectedItems.
     */
    public static void deletePermanently(List items) {
        if(items.size() == 0){
            return;
        }
        ArrayList imageBeanList = new ArrayList<>(items);
        if (CdnUrls.isNotEmptyList(imageBeanList)) {

            if (((ImageBean) imageBeanList.get(0)).imageBean != null) {
                MediaLibrary.deleteSelectedFiles(imageBeanList);
            } else {
                MediaLibrary.deleteSelectedItems(imageBeanList);
            }
            BaseTaskRunner.refresh();
        }
    }

    /**
     * Wraps each MediumBean in an ImageBean with showType 1. It deletes those whose deleteTs is 30
     * or more whole days old and returns the rest. Synchronized on this manager.
     */
    public final synchronized ArrayList splitByExpiry(List mediumBeanList) {
        ArrayList shorter = new ArrayList();
        ArrayList longer = new ArrayList();
        for (int i = 0; i < mediumBeanList.size(); ++i) {
            MediumBean medium = (MediumBean) mediumBeanList.get(i);
            ImageBean bean = new ImageBean();
            bean.showType = 1;
            bean.imageBean = medium;
            long now = System.currentTimeMillis();
            long dayMillis = 86400000L;
            // Integer division drops the fraction. An item deleted 29.9 days ago counts as 29
            // days, leaves 1 and is kept. One deleted 30.2 days ago counts as 30, leaves 0 and is
            // deleted.
            long elapsedDays = (now - ((long) bean.imageBean.deleteTs)) / dayMillis;
            int days;
            // A negative age, from a deleteTs in the future, counts as 0 days.
            if (elapsedDays < 1L) {
                days = 0;
            } else {
                days = (int) elapsedDays;
            }

            // Items older than 30 days are removed for good
            int remainingDays = 30 - days;
            if (remainingDays <= 0) {
                shorter.add(bean);
            } else {
                longer.add(bean);
            }
        }

        // Expired items are deleted as files; an empty list skips the call.
        if (CdnUrls.isNotEmptyList(shorter)) {
            MediaLibrary.deleteSelectedFiles(shorter);
        }

        // Only the unexpired, wrapped items reach the caller.
        return longer;
    }

    public static void restoreFiles(List items) {
        if(items.size() == 0){
            return;
        }

        ArrayList recycleList = new ArrayList(items);
        ArrayList appListValue = new ArrayList();
        HashSet folderPathSet = new HashSet();


        boolean showRecC = app.m3u8.CdnUrls.isNotEmptyList(recycleList);
        // Only media selections are restored. For a folder selection both lists stay empty, so
        // only the two refresh calls run.
        if (showRecC && ((ImageBean) recycleList.get(0)).imageBean != null) {
            for (int i = 0; i < recycleList.size(); i++) {
                appListValue.add(((ImageBean) recycleList.get(i)).imageBean.path);
                // The set keeps each parent folder once, even when several items share it.
                folderPathSet.add(((ImageBean) recycleList.get(i)).imageBean.parent);
            }

        }
        Iterator iterator2 = folderPathSet.iterator();
        while (iterator2.hasNext()) {
            String folderPath = (String) iterator2.next();
            // Parent folders with no history entry are added back through addPlayRecord before any
            // row is restored.
            if (app.media.MediaLibrary.getHistoryDao().findByKey(folderPath) == null) {
                app.media.MediaLibrary.addPlayRecord(folderPath);
            }
        }

        for (int i = 0; i < appListValue.size(); i++) {
            ProgressEvent progressInfo = new ProgressEvent();
            progressInfo.total = appListValue.size();

            // A deleteTS of 0 takes the row out of the bin query, and the second argument gets the
            // current time as text.
            app.media.MediaLibrary.getMediaDao().updateDeleteTS(0L, String.valueOf(System.currentTimeMillis()), (String) appListValue.get(i));
            // Progress counts from 1, so item 2 of 5 posts progress 2 with total 5.
            progressInfo.progress = i + 1;
            LiveEventBus
                    .get("show_progress", ProgressEvent.class)
                    .post(progressInfo);
        }

        app.media.MediaLibrary.refreshAfterChange(appListValue);
        BaseTaskRunner.refresh();
    }


    /**
     * Reads every bin row (deleteTS above 0) with the newest deletion first, then lets
     * splitByExpiry purge the expired ones and returns the wrapped survivors.
     */
    public final ArrayList loadTrashItems() {
        MediaDao mediaDao = app.media.MediaLibrary.getMediaDao();

        String sql;
        {
            sql = "SELECT folderName,path,"
                    + "videoDuration,type,lastModifiedDay,lastModified,takenTime,filename,parentPath"
                    + ",originalPath,deleteTS,otherValueStr"
                    + " FROM media"
                    + " where isPrivate=1 "
                    + " and deleteTS>0";

            sql += " order by deleteTS desc";
        }

        // findByFolder maps the selected columns to MediumBean, the type splitByExpiry reads.
        ArrayList query = mediaDao.findByFolder(sql);

        // An empty result skips splitByExpiry and returns a new empty list.
        ArrayList remaining = query.isEmpty()
                ? new ArrayList()
                : MediaTrashManager.this.splitByExpiry(query);

        return remaining;
    }

    /**
     * Moves selected media into folderBean. The media rows for the selected paths are gathered in
     * batches and handed to cacheFinishedTaskList with the folder name. Entries that came from the
     * browser's download path are then removed from the browser by file name. The finally block
     * clears the AppFlags busy flag even when a step throws.
     */
    public static void moveToPrivate(FolderEntry folderBean, HashSet mediaSet) {
        try {
            // a folder waiting for deletion is kept again when files move into it
            if (folderBean.isToDelete == 1) {
                app.media.MediaLibrary.getHistoryDao().deleteByPath(folderBean.name);
            }
            ArrayList recycleList = new ArrayList(mediaSet);
            ArrayList pathList = new ArrayList();
            for (int i = 0; i < recycleList.size(); i++) {
                // Each item in mediaSet must be a media item with an imageBean.
                pathList.add(((ImageBean) recycleList.get(i)).imageBean.path);
            }

            ArrayList mediaEntityList = new ArrayList();
            HistoryPickHandler histCallback = new HistoryPickHandler(mediaEntityList);
            // HistoryPickHandler appends the media rows of each batch's paths to mediaEntityList,
            // which cacheFinishedTaskList then moves into the folder.
            app.media.MediaLibrary.applyInBatches(pathList, histCallback);
            DownloadTaskHelper.cacheFinishedTaskList(folderBean.name, mediaEntityList);

            // The browser step is skipped when no provider is routed or its download path is
            // empty.
            BrowserProvider service = AppRouter.getBrowserProvider();
            if (service != null) {
                String downloadPath = service.getDownloadPath();
                if (!TextUtils.isEmpty(downloadPath)) {
                    ArrayList<String> paths = new ArrayList<>();
                    for (MediaEntity item :
                            (ArrayList<MediaEntity>) (List) mediaEntityList) {

                        String deletableFolder = item.originalPath;

                        // Only entries whose originalPath lies under the browser download path have
                        // their file names passed to the browser for deletion.
                        if (!TextUtils.isEmpty(deletableFolder) && deletableFolder.startsWith(downloadPath)) {
                            paths.add(item.filename);
                        }

                    }
                    // The browser is called only when at least one entry matched.
                    if (!paths.isEmpty()) {
                        service.deleteVideoByFileName(paths);
                    }
                }
            }

            LiveEventBus
                    .get("refresh_move_file", String.class)
                    .post("is_hidden");

            BaseTaskRunner.refresh();

            app.media.MediaLibrary.refreshAfterChange(pathList);

        } finally {
            // Cleared in finally, so an exception in any step above still resets the flag.
            AppFlags.INSTANCE.busy = false;
        }
    }


}
