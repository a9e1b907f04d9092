/*
 * Backs the list of private folders. It owns the ordered selectedItems set that background work
 * reads: ShowPropertyTask reads it directly, ShowProgressTask receives it through startTask, and
 * DispatchRunnable reaches it through moveToPrivate. The synchronized entry points only queue
 * tasks on ThreadUtils pool 4, so the locking orders submissions, not the work itself. getFolders
 * rebuilds the folder list from the media and history DAOs, reconciling stored counts with the
 * files found on disk and putting pinned folders first; moveToPrivate records selected media under
 * a folder and clears the busy flag that deleteFolderAsync raises.
 */
package app.callback;

import android.util.Pair;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.talvelor.bases.router.provider.BrowserProvider;

import app.base.AsyncTaskRunner;
import app.dao.MediaDao;
import app.download4.DownloadTaskHelper;
import app.entity.FolderEntry;
import app.entity.MediaEntity;
import app.log.AppLogger;
import app.m3u8.AppRouter;
import app.m3u8.CdnUrls;
import app.media.AppFlags;
import app.media.MediaLibrary;
import app.media2.DateFormats;
import app.media2.MediaQueryBuilder;
import app.util6.ThreadUtils;
import analytics.AnalyticsLogger;
import gallery.bean.DirectoryBean;
import gallery.bean.ImageBean;
import gallery.bean.MediumBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PrivateFolderViewModel extends AsyncTaskRunner {
    public final LinkedHashSet selectedItems;
    public ExecutorService executor;

    public PrivateFolderViewModel() {
        super();
        executor = Executors.newSingleThreadExecutor();
        selectedItems = new LinkedHashSet();
    }

    public final synchronized void submitMove(ArrayList arrayList) {
        ThreadUtils.executeOnPool(4, new LoadFoldersTask(0, this, arrayList));
    }

    public final ArrayList getFolders() {
        // When restorePrivateFiles reports true, reload runs before any of the counts below are
        // queried.
        if (MediaLibrary.restorePrivateFiles()) {
            reload();
        }
        MediaDao mediaDao = MediaLibrary.getMediaDao();
        int visibleCount = mediaDao.countVisible();
        FileListCache cache = FileListCache.Holder.INSTANCE;
        File privateFolderDir = DownloadTaskHelper.getPrivateDir();
        boolean exists = privateFolderDir.exists();
        File[] files = null;
        if (exists) {
            // Only entries with 16-character names are counted as stored files. A missing
            // directory or a failed listing leaves files null.
            files = privateFolderDir.listFiles(new SixteenCharNameFilter());
        }
        boolean needsCheck;
        // The disk check runs only when a listing exists and its length differs from the visible
        // row count. With 10 visible rows and 8 files it runs; with 10 and 10, or with no listing,
        // it is skipped.
        if (files != null && files.length != visibleCount) {
            needsCheck = true;
        } else {
            boolean initialized = AppLogger.initialized;
            needsCheck = false;
        }

        Map filePaths = null;
        if (needsCheck) {
            // filePaths is looked up below by MediaEntity.path, and a missing key marks a row
            // whose file was not listed.
            filePaths = cache.getFilePaths(files);
        }

        ArrayList<DirectoryBean> mediaWithCount = MediaLibrary.getMediaDao().findByType(MediaQueryBuilder.buildFolderCountQuery());
        ArrayList<MediumBean> mediaList = MediaLibrary.getMediaDao().findByFolder(MediaQueryBuilder.buildSortedQuery());
        // resolveCovers yields the directory list plus a map that buildFolderItems reuses to build
        // items for the history folders appended next.
        Pair<List<DirectoryBean>, HashMap<String, Pair<Integer, String>>> folderPair = MediaLibrary.resolveCovers(true, mediaWithCount, mediaList, filePaths);
        ArrayList<ImageBean> imageBeans = AnalyticsLogger.toGroupItems(folderPair.first);

        ArrayList<FolderEntry> histories = MediaLibrary.getHistoryDao().getAll();
        if (!histories.isEmpty()) {
            AsyncTaskRunner.sortFolders(histories);
            ArrayList<ImageBean> histItems = AsyncTaskRunner.buildFolderItems(folderPair.second, histories);
            imageBeans.addAll(histItems);
        }
        ArrayList<ImageBean> topFolders = new ArrayList<>();
        // Names of folders flagged isTop that are not pending deletion; they decide which items
        // get pinned.
        ArrayList<String> topPaths = MediaLibrary.getHistoryDao().findByFolder("select name from private_folders where isTop=1 and isToDelete=0");

        ArrayList failedPaths = null;
        // Walking backwards lets pinned items be removed by index without shifting the ones still
        // to visit. Inserting each one at position 0 of topFolders keeps their original relative
        // order.
        for (int index = imageBeans.size() - 1; index >= 0; index--) {
            if (imageBeans.get(index).directoryBean == null) {
                continue;
            }

            ImageBean imageBean = imageBeans.get(index);
            String folderName = imageBean.directoryBean.folderName;

            ArrayList<String> parentPaths = MediaLibrary.getMediaDao().findByParentPath(folderName);
            // Several distinct parent paths blank parentPath, exactly one is copied in, and none
            // leaves the existing value untouched.
            if (parentPaths.size() > 1) {
                imageBean.directoryBean.parentPath = "";
            } else if (parentPaths.size() == 1) {
                imageBean.directoryBean.parentPath = parentPaths.get(0);
            }

            int k = 0;
            if (needsCheck && imageBean.directoryBean.count > 0) {
                List privateMedia = MediaLibrary.getMediaDao().findByFolderName(folderName);
                // Each row whose path is absent from filePaths counts as missing and is queued in
                // failedPaths.
                if (filePaths != null && filePaths.size() > 0) {
                    k = 0;
                    for (int j = 0; j < privateMedia.size(); j++) {
                        MediaEntity media = (MediaEntity) privateMedia.get(j);
                        Object cachedPath = filePaths.get(media.path);
                        if (cachedPath == null) {
                            if (failedPaths == null) {
                                failedPaths = new ArrayList(Math.max(privateMedia.size(), 8));
                            }
                            k++;
                            failedPaths.add(media.path);
                        }
                    }
                } else if (files == null || files.length <= 0) {
                    if (failedPaths == null) {
                        failedPaths = new ArrayList(privateMedia.size());
                    }
                    for (int j = 0; j < privateMedia.size(); j++) {
                        failedPaths.add(((MediaEntity) privateMedia.get(j)).path);
                    }
                    k = imageBean.directoryBean.count;
                }
            }

            if (k > 0) {
                // The shown count drops by the missing files and is floored at zero, so a folder
                // of 5 with 2 missing shows 3.
                imageBean.directoryBean.count = Math.max(imageBean.directoryBean.count - k, 0);
            }

            if (topPaths.contains(folderName)) {
                imageBean.pinned = true;
                topFolders.add(0, imageBean);
                imageBeans.remove(index);
            }
        }

        if (!CdnUrls.isEmptyList(failedPaths)) {
            // Missing paths from all folders are collected first and processed in one batched call
            // with CryptoHelper.INSTANCE.
            MediaLibrary.processPathBatches(failedPaths, CryptoHelper.INSTANCE);
        }

        if (CdnUrls.isNotEmptyList(topPaths)) {
            // Pinned folders go ahead of the rest; when no folder name matched, topFolders is
            // empty and nothing is added.
            imageBeans.addAll(0, topFolders);
        }

        ArrayList pinnedItems = new ArrayList(imageBeans);
        for (ImageBean pinned : (ArrayList<ImageBean>) pinnedItems) {
            // Each folder's dateAdded comes from the media DAO's taken time for that folder name,
            // one query per folder.
            pinned.directoryBean.dateAdded = MediaLibrary.getMediaDao().getTakenTime(pinned.directoryBean.folderName);
        }

        return pinnedItems;
    }

    public final void moveToPrivate(FolderEntry folderEntry) {

        LinkedHashSet items = selectedItems;
        // An empty selection returns before the try block, so the busy flag is left as it was.
        if (items == null || items.size() == 0) {
            return;
        }

        try {
            if (folderEntry.isToDelete == 1) {
                // a folder waiting for deletion that receives files is kept
                folderEntry.isToDelete = 0;
                MediaLibrary.getHistoryDao().insert(folderEntry);
            }

            // Works on a snapshot of the selection, so later changes to selectedItems do not alter
            // this pass.
            ArrayList<ImageBean> beanList = new ArrayList<>(selectedItems);
            ArrayList<String> paths = new ArrayList<>();
            ArrayList<String> refreshList = new ArrayList<>();

            for (int k = 0; k < beanList.size(); k++) {
                refreshList.add(beanList.get(k).imageBean.path);
            }

            ArrayList<MediaEntity> old = new ArrayList();
            ArrayList<MediaEntity> entities = new ArrayList();

            // Files the media DAO already knows by path are collected as old. Unknown ones get a
            // new MediaEntity built from the bean, with path and originalPath both set to the
            // bean's path and lastModified set to now.
            for (int k = 0; k < beanList.size(); k++) {
                MediaEntity exist = MediaLibrary.getMediaDao().findByPath(beanList.get(k).imageBean.path);
                if (exist == null) {
                    MediumBean mediumBean = beanList.get(k).imageBean;

                    MediaEntity entity = new MediaEntity();
                    entity.originalPath = mediumBean.path;
                    entity.path = entity.originalPath;
                    entity.lastModified = System.currentTimeMillis();
                    entity.filename = mediumBean.fileName;
                    entity.parentPath = mediumBean.parentPath;
                    entity.lastModifiedDay = DateFormats.formatDate(entity.lastModified);
                    entity.size = mediumBean.fileSize;
                    entity.takenTime = mediumBean.takenTime;
                    entity.otherValueStr = mediumBean.hash;
                    entity.type = mediumBean.type;

                    entities.add(entity);
                    exist = entity;
                } else {
                    old.add(exist);
                }

                // paths holds file names, not full paths: the stored filename for old rows and the
                // bean's fileName for new ones. This list is what the browser provider receives.
                paths.add(exist.filename);
            }

            DownloadTaskHelper.cacheFinishedTasks(old, entities, folderEntry.name);

            // ✅ 隐藏视频文件
            BrowserProvider provider = AppRouter.getBrowserProvider();
            // Without a browser provider the video step is skipped, and the remaining steps still
            // run.
            if (provider != null) {
                provider.moveVideoToPrivate(paths);
            }

            // 刷新界面
            LiveEventBus.get("refresh_move_file", String.class).post("is_hidden");

            reload();

            // 刷新列表
            MediaLibrary.refreshAfterChange(refreshList);

        } finally {
            // 确保无论如何都会清除标志
            AppFlags.INSTANCE.busy = false;
        }
    }

    public final void resetSelection() {
        selectedItems.clear();
    }

    public final void setSelection(HashSet<ImageBean> selectedSet) {
        LinkedHashSet target = selectedItems;
        target.clear();
        target.addAll(selectedSet);
    }

    /**
     * The busy flag is raised before the task is queued; within this class, only moveToPrivate's
     * finally block lowers it again.
     */
    public final synchronized void deleteFolderAsync(String folderEntry) {
        AppFlags.INSTANCE.busy = true;
        ThreadUtils.executeOnPool(4, new HideFilesTask(0, this, folderEntry));
    }

    /**
     * The live selectedItems set is passed, not a copy. ShowProgressTask copies it only when it
     * runs, so edits made before then are included.
     */
    public final synchronized void startTask(int mode, String str) {
        startProgressTask(selectedItems, str, mode);
    }

    public final synchronized void startProgressTask(LinkedHashSet linkedHashSet, String str, int mode) {
        ThreadUtils.executeOnPool(4, new ShowProgressTask(this, linkedHashSet, str, mode));
    }
}
