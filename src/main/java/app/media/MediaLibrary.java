/*
 * Keeps the app's media table and history table in step with files on disk and with the system
 * MediaStore, and carries out bulk deletes and encrypted exports. scanSystemMedia lists the direct
 * children of the scan directories. syncMediaDatabase diffs them against the stored paths through
 * symmetricDifference and inserts or removes records, after which normalizeMediaRecords,
 * fillVideoDurations and fillMediaMeta fill the derived fields. Lists longer than 500 items are
 * cut by splitIntoChunks and handed piece by piece to a consumer. The DAOs are created lazily and
 * cached in static fields, the MMKV flag is_had_insert_db decides whether a scan syncs or clears
 * the table, and every change is announced on LiveEventBus channels.
 */
package app.media;

import app.MainApplication;
import gallery.bean.DirectoryBean;
import gallery.bean.ImageBean;
import gallery.bean.MediumBean;
import app.batch.DeleteCallback;
import app.batch.GenericListConsumer;
import app.batch.MediaListConsumer;
import crypto.CryptoUtils;
import app.dao.MediaDao;
import app.dao.RecordDao;
import app.download4.DownloadTaskHelper;
import app.entity.FolderEntry;
import app.entity.MediaEntity;
import app.entity.MediaFolder;
import app.events.ResultAdapter;
import exif.ExifReader;
import app.log.AppLogger;
import app.m3u8.CdnUrls;
import app.media2.DateFormats;
import app.media2.MediaFileUtils;
import app.util6.ThreadUtils;
import app.util.ProtoFactory;
import app.video.MediaJsonCodec;

import android.database.Cursor;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Pair;

import com.selvovan.room.AppDatabase;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.nio.file.attribute.BasicFileAttributes;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class MediaLibrary {
    /**
     * Matched against MediaFileUtils.getFileExtension output with List.contains, so the comparison
     * is exact and case-sensitive.
     */
    public static final String[] AUDIO_EXTENSIONS = {"aac"};
    /**
     * Filled lazily by getMediaDao; other code should read it through that getter rather than
     * directly, since it stays null until the first call.
     */
    public static MediaDao mediaDao;
    /**
     * Filled lazily by getHistoryDao, which also supplies the table for play records and the "df"
     * export.
     */
    public static RecordDao historyDao;

    /**
     * With afterScan false every non-private record is processed, with true only videos; each
     * record with an originalPath gets a duration and a metadata JSON string, then the whole list
     * is written back in batches.
     */
    public static void fillMediaMeta(MediaDao dao, boolean afterScan) {
        try {
            List<MediaEntity> entities = !afterScan ? dao.findAllNonPrivate() : dao.findAllVideos();
            for (MediaEntity mediaEntity : entities) {
                if (!TextUtils.isEmpty(mediaEntity.originalPath)) {
                    String path = mediaEntity.originalPath;
                    String fileExtension = MediaFileUtils.getFileExtension(mediaEntity.filename);
                    // Extensions in AUDIO_EXTENSIONS take their duration from
                    // MediaFileUtils.getDurationMs on the file; all others query the MediaStore
                    // audio table through getAudioDuration, which yields 0 when no row matches.
                    if (Arrays.asList(AUDIO_EXTENSIONS).contains(fileExtension)) {
                        mediaEntity.videoDuration = MediaFileUtils.getDurationMs(path);
                    } else {
                        mediaEntity.videoDuration = getAudioDuration(path);
                    }
                    mediaEntity.otherValueStr = MediaFileUtils.extractMetadataJson(path);
                }
            }
            Objects.requireNonNull(dao);
            // Writing happens once after the loop, so any exception thrown while reading one file
            // abandons the whole pass and nothing is saved.
            processMediaBatches(entities, new ResultAdapter(dao));
        } catch (Exception ignored) {
        }
    }

    /**
     * Rebuilds the derived fields of each recent record from its originalPath, parentPath and
     * lastModified and inserts it again; an empty result returns at once.
     */
    public static void normalizeMediaRecords(MediaDao dao) {
        ArrayList records = dao.findRecent();
        if (CdnUrls.isEmptyList(records)) {
            return;
        }
        for (int i = 0; i < records.size(); i++) {
            MediaEntity mediaEntity = (MediaEntity) records.get(i);
            mediaEntity.lastModifiedDay = DateFormats.formatDate(mediaEntity.lastModified);
            String[] parts = mediaEntity.originalPath.split("./");
            mediaEntity.folderName = MediaFileUtils.getDisplayName(mediaEntity.parentPath);
            // The last element of the split becomes the stored filename, and path is reset to
            // originalPath, so any earlier remapping of path is undone for these records.
            mediaEntity.filename = parts[parts.length - 1];
            mediaEntity.path = mediaEntity.originalPath;
            dao.insert(mediaEntity);
        }
    }

    /**
     * Private records get the MediaStore video duration for their originalPath, but only when that
     * duration is positive; otherwise the stored value is kept.
     */
    public static void fillVideoDurations(MediaDao dao, boolean afterScan) {
        try {
            List<MediaEntity> entities = !afterScan ? dao.getAllPrivate() : dao.findPrivate();
            // One MediaStore query builds the whole path-to-duration map up front, so each record
            // costs a map lookup instead of its own query.
            HashMap<String, Long> durations = queryVideoDurations();
            for (MediaEntity mediaEntity : entities) {
                if (!TextUtils.isEmpty(mediaEntity.originalPath) && durations.get(mediaEntity.originalPath) != null && durations.get(mediaEntity.originalPath).longValue() > 0) {
                    mediaEntity.videoDuration = durations.get(mediaEntity.originalPath).longValue();
                }
            }
            Objects.requireNonNull(dao);
            processMediaBatches(entities, new ResultAdapter(dao));
        } catch (Exception ignored) {
        }
    }

    /**
     * Private records whose original file still exists are pointed at DCIM/Default;
     * records whose original file is gone are deleted.
     */
    public static boolean restorePrivateFiles() {
        try {
            // Without a private directory there is nothing to restore, so the method reports
            // false.
            String privatePath = JunkAdapter.getPrivatePath(MainApplication.appContext);
            if (privatePath == null) {
                return false;
            }
            // Only private records whose originalPath lies under the private directory are
            // considered; false is returned when none exist.
            ArrayList privateRecords = MediaLibrary.getMediaDao().findByTypeName("select * from media where isPrivate=1 and originalPath like \"" + privatePath + "%\"");
            if (CdnUrls.isEmptyList(privateRecords)) {
                return false;
            }
            ArrayList missingPaths = new ArrayList();
            ArrayList<MediaEntity> restored = new ArrayList<>();
            String defaultDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + "Default";
            Iterator it = privateRecords.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                MediaEntity mediaEntity = (MediaEntity) it.next();
                // Only path, parentPath and folderName are rewritten; originalPath keeps the
                // private location the file still occupies.
                if (new File(mediaEntity.originalPath).exists()) {
                    mediaEntity.path = defaultDir + File.separator + mediaEntity.filename;
                    mediaEntity.parentPath = defaultDir;
                    mediaEntity.folderName = "Default";
                    restored.add(mediaEntity);
                } else if (!TextUtils.isEmpty(mediaEntity.originalPath)) {
                    missingPaths.add(mediaEntity.originalPath);
                }
            }
            if (CdnUrls.isNotEmptyList(restored)) {
                // Updates run before deletions, and true is returned as soon as there is nothing
                // to delete.
                processMediaBatches(restored, new PrivateMediaUpdater());
            }
            if (!CdnUrls.isNotEmptyList(missingPaths)) {
                return true;
            }
            // The paths of missing files are removed from the media table in chunks of at most
            // 500.
            processPathBatches(missingPaths, new DeleteCallback() {
                @Override
                public final void accept(List<String> list) {
                    MediaLibrary.getMediaDao().deleteByPaths(list);
                }
            });
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Brings the media table in line with the scanned paths: paths found on only one side
     * are inserted when the file exists and deleted otherwise.
     */
    public static boolean syncMediaDatabase(ArrayList scannedPaths) {
        // Stays null, which makes the method return false, when the diff is skipped or any DAO
        // call throws.
        List changedPaths;
        try {
            ArrayList storedPaths = MediaLibrary.getMediaDao().findAllPaths();
            MMKV mmkv = ProtoFactory.store;
            // The diff runs only when the insert flag is set or the table is empty; with stored
            // rows and the flag unset, nothing is synced.
            if ((mmkv == null ? false : mmkv.a("is_had_insert_db", false)) || CdnUrls.isEmptyList(storedPaths)) {
                // Example: scanned [a, b] and stored [b, c] give [a, c]; a exists on disk and is
                // inserted, while c no longer exists and is deleted.
                changedPaths = symmetricDifference(scannedPaths, storedPaths);
            } else {
                changedPaths = null;
            }
        } catch (Exception ignored) {
            changedPaths = null;
        }
        if (!CdnUrls.isNotEmptyList(changedPaths)) {
            return false;
        }
        ArrayMap splitLists = new ArrayMap();
        ArrayList needInsert = new ArrayList();
        ArrayList needDelete = new ArrayList();
        for (int i = 0; i < changedPaths.size(); i++) {
            File file = new File((String) changedPaths.get(i));
            if (file.exists()) {
                String privatePath = JunkAdapter.getPrivatePath(MainApplication.appContext);
                // An existing file under the private directory is queued for deletion by path and
                // still goes through the insert branch below.
                if (privatePath != null && ((String) changedPaths.get(i)).startsWith(privatePath)) {
                    needDelete.add((String) changedPaths.get(i));
                }
                MediaEntity mediaEntity = null;
                // Directories, empty files and files whose type MediaFileUtils.getFileType reports
                // as -1 produce no entity.
                if (!file.isDirectory() && file.length() > 0) {
                    String absolutePath = file.getAbsolutePath();
                    int fileType = MediaFileUtils.getFileType(absolutePath);
                    if (fileType != -1) {
                        mediaEntity = new MediaEntity();
                        mediaEntity.originalPath = absolutePath;
                        mediaEntity.lastModified = file.lastModified();
                        mediaEntity.parentPath = file.getParent();
                        mediaEntity.folderName = MediaFileUtils.getDisplayName(mediaEntity.parentPath);
                        mediaEntity.filename = absolutePath.lastIndexOf("/") != -1 ? absolutePath.substring(absolutePath.lastIndexOf("/") + 1) : null;
                        mediaEntity.path = mediaEntity.originalPath;
                        mediaEntity.size = file.length();
                        mediaEntity.lastModifiedDay = DateFormats.formatDate(mediaEntity.lastModified);
                        mediaEntity.type = fileType;
                    }
                }
                needInsert.add(mediaEntity);
            } else {
                needDelete.add((String) changedPaths.get(i));
            }
        }
        splitLists.put("need_insert", needInsert);
        splitLists.put("need_delete", needDelete);
        List insertList = (List) splitLists.get("need_insert");
        if (CdnUrls.isNotEmptyList(insertList)) {
            // The insert holds the class lock that scanSystemMedia also takes while clearing the
            // table, so a clear and an insert never run at the same time; insert errors are
            // swallowed.
            synchronized (MediaLibrary.class) {
                try {
                    MediaLibrary.getMediaDao().insertMedia(insertList);
                } catch (Exception ignored) {
                }
            }
        }
        List deleteList = (List) splitLists.get("need_delete");
        if (CdnUrls.isNotEmptyList(deleteList)) {
            // Deletion goes through applyInBatches with MediaRecordRemover, so more than 500 paths
            // are split into several calls.
            applyInBatches(deleteList, new MediaRecordRemover());
        }
        // True only means the diff was non-empty; it does not report whether the inserts or
        // deletes succeeded.
        return true;
    }

    public static FolderEntry addPlayRecord(String path) {
        FolderEntry folderEntry = new FolderEntry();
        folderEntry.lastModified = System.currentTimeMillis();
        // A vault folder is looked up by name (findByKey) and hides into its name, so both carry it.
        folderEntry.name = path;
        folderEntry.path = path;
        // The record is written to the history table before it is returned to the caller.
        getHistoryDao().insert(folderEntry);
        return folderEntry;
    }

    /**
     * Expects ImageBean items whose directoryBean is set, and uses its folderName as the folder
     * path.
     */
    public static void deleteSelectedItems(ArrayList items) {
        ArrayList<String> folderPaths = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            folderPaths.add(((ImageBean) items.get(i)).directoryBean.folderName);
        }
        ArrayList<String> filePaths = new ArrayList<>();
        // filePaths starts empty and is passed to PathDiffSplitter together with folderPaths;
        // whatever it holds afterwards is what the following steps remove and delete.
        processPathBatches(folderPaths, new PathDiffSplitter(folderPaths, filePaths));
        // Records are removed from the database before any file is deleted, and the refresh and
        // the refresh_move_file event follow once deletion is done.
        applyInBatches(folderPaths, new RecordDeleter());
        applyInBatches(filePaths, new MediaRecordRemover());
        deleteFilesWithProgress(filePaths);
        refreshAfterChange(filePaths);
        LiveEventBus.get("refresh_move_file", String.class).post("is_delete");
    }

    /**
     * Same flow as deleteSelectedItems but per file: records are removed first, then the files are
     * deleted, then views are refreshed and the event is posted.
     */
    public static void deleteSelectedFiles(ArrayList items) {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            paths.add(((ImageBean) items.get(i)).imageBean.path);
        }
        applyInBatches(paths, new MediaRecordRemover());
        deleteFilesWithProgress(paths);
        refreshAfterChange(paths);
        LiveEventBus.get("refresh_move_file", String.class).post("is_delete");
    }

    /**
     * Declared static synchronized, so it holds the MediaLibrary class lock, the same lock used by
     * the insert in syncMediaDatabase and the clear in scanSystemMedia.
     */
    public static synchronized void applyInBatches(List<String> list, DeleteCallback deleteCallback) {
        int chunkCount;
        if (list.size() > 500) {
            // The count is the ceiling of size/500: 1000 items give 2 chunks of 500, and 1201 give
            // 3 chunks of 401, 400 and 400.
            if (list.size() % 500 == 0) {
                chunkCount = list.size() / 500;
            } else {
                chunkCount = (list.size() / 500) + 1;
            }
            ArrayList chunks = splitIntoChunks(chunkCount, list);
            for (int i = 0; i < chunks.size(); i++) {
                deleteCallback.accept((List) chunks.get(i));
            }
        } else {
            // Lists of at most 500 items, including an empty list, reach the callback in a single
            // call.
            deleteCallback.accept(list);
        }
    }

    /**
     * When the MMKV store is missing or is_had_insert_db is unset, the media table is cleared and
     * no scan happens; otherwise the scan directories are read and synced.
     */
    public static void scanSystemMedia() {
        MMKV mmkv = ProtoFactory.store;
        if (mmkv == null ? true : !mmkv.a("is_had_insert_db", false)) {
            synchronized (MediaLibrary.class) {
                getMediaDao().clearAll();
            }
        } else {
            // Duplicate scan paths that differ only in letter case are dropped before any
            // directory is listed.
            ArrayList scanDirs = distinctPaths(JunkAdapter.getScanPaths());
            ArrayList foundPaths = new ArrayList();
            for (int i = 0; i < scanDirs.size(); i++) {
                String dirPath = (String) scanDirs.get(i);
                if (dirPath != null) {
                    ArrayList dirFiles = new ArrayList();
                    File dir = new File(dirPath);
                    try {
                        if (dir.isDirectory()) {
                            // Only direct children are read, with no recursion; if listFiles
                            // returns null, the NullPointerException is caught and this directory
                            // adds nothing.
                            File[] listFiles = dir.listFiles();
                            for (int j = 0; j < listFiles.length; j++) {
                                File child = listFiles[j];
                                if (!child.isDirectory() && child.length() > 0) {
                                    String absolutePath = child.getAbsolutePath();
                                    // Any path containing "/." is skipped, which covers hidden
                                    // files and files inside hidden folders.
                                    if (!absolutePath.contains("/.") && MediaFileUtils.getFileType(absolutePath) != -1) {
                                        dirFiles.add(absolutePath);
                                    }
                                }
                            }
                        }
                    } catch (Exception ignored) {
                    }
                    foundPaths.addAll(dirFiles);
                }
            }
            // The follow-up passes run only when the sync found changes, and in this order:
            // derived fields, then video durations, then metadata.
            if (syncMediaDatabase(foundPaths)) {
                try {
                    normalizeMediaRecords(getMediaDao());
                    fillVideoDurations(getMediaDao(), true);
                    fillMediaMeta(getMediaDao(), true);
                    LiveEventBus.get("refresh_all", String.class).post("");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The finished event is posted even when one of the follow-up passes threw, but
                // never when the sync reported no change.
                LiveEventBus.get("scan_system_medium_finished", Integer.class).post(1);
            }
        }
    }

    /**
     * Uses the same 500-item ceiling split as applyInBatches but takes no lock.
     */
    public static void applyBatchesWith(ArrayList list, GenericListConsumer genericListConsumer) {
        int chunkCount;
        if (list.size() > 500) {
            if (list.size() % 500 == 0) {
                chunkCount = list.size() / 500;
            } else {
                chunkCount = (list.size() / 500) + 1;
            }
            ArrayList chunks = splitIntoChunks(chunkCount, list);
            for (int i = 0; i < chunks.size(); i++) {
                genericListConsumer.accept((List) chunks.get(i));
            }
        } else {
            genericListConsumer.accept(list);
        }
    }

    /** Returns the paths that appear in only one of the two lists. */
    public static ArrayList symmetricDifference(ArrayList scannedPaths, List storedPaths) {
        List larger = scannedPaths;
        ArrayList result = new ArrayList();
        System.currentTimeMillis();
        int size = scannedPaths.size();
        int capacity = storedPaths.size() + size;
        // The map is sized for the combined length so that it rarely needs to rehash.
        HashMap<String, Integer> counts = new HashMap<>(capacity);
        // The longer list is loaded first and the shorter one is counted against it; which list
        // counts as stored does not change the result.
        if (storedPaths.size() > scannedPaths.size()) {
            larger = storedPaths;
            storedPaths = scannedPaths;
        }
        // Entries of the longer list are set to 1, so a duplicate inside it still counts once,
        // while a path repeated only in the shorter list reaches 2 and is left out.
        for (String path : (List<String>) larger) {
            counts.put(path, 1);
        }
        for (String path : (List<String>) storedPaths) {
            Integer count = counts.get(path);
            if (count != null) {
                counts.put(path, count.intValue() + 1);
                continue;
            }
            counts.put(path, 1);
        }
        // The result follows HashMap iteration order, not the order of either input.
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            if (entry.getValue().intValue() == 1) {
                result.add(entry.getKey());
            }
        }
        return result;
    }

    /** File creation time; before API 26 the EXIF "DateTime" tag is used instead. */
    public static long getCreationTime(String path) {
        // Stays 0 when the attribute read fails, when the tag is missing, or when the tag cannot
        // be parsed.
        long time = 0;
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                time = Files.readAttributes(new File(path).toPath(), BasicFileAttributes.class).creationTime().toMillis();
            } else {
                String dateTime = new ExifReader(path).getAttribute("DateTime");
                if (!TextUtils.isEmpty(dateTime)) {
                    Date date;
                    try {
                        // The EXIF DateTime value separates date parts with colons, which this
                        // pattern expects; it is parsed in the device's default time zone.
                        date = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss").parse(dateTime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        date = null;
                    }
                    if (date != null) {
                        time = date.getTime();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return time;
    }

    /**
     * Looks up the audio MediaStore row whose _data equals the path and returns the duration of
     * its first row; it returns 0 when no row matches or the query fails, including when the query
     * returns a null cursor.
     */
    public static long getAudioDuration(String path) {
        String[] projection = {"_data", "duration"};
        String[] selectionArgs = {path};
        try (Cursor cursor = MainApplication.appContext.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, "_data= ?", selectionArgs, null)) {
            if (cursor.moveToNext()) {
                return cursor.getLong(cursor.getColumnIndex("duration"));
            }
            return 0L;
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }

    /**
     * Wraps a copy of each MediumBean in a new ImageBean; originalPath and parent are copied only
     * when non-empty, so empty values stay at the new bean's defaults.
     */
    public static ArrayList toMediaItems(ArrayList entities) {
        ArrayList items = new ArrayList();
        for (int i = 0; i < entities.size(); i++) {
            MediumBean mediaEntity2 = (MediumBean) entities.get(i);
            ImageBean imageBean = new ImageBean();
            imageBean.imageBean = new MediumBean();
            if (!TextUtils.isEmpty(mediaEntity2.originalPath)) {
                imageBean.imageBean.originalPath = mediaEntity2.originalPath;
            }
            imageBean.imageBean.fileSize = mediaEntity2.fileSize;
            imageBean.imageBean.type = mediaEntity2.type;
            imageBean.imageBean.path = mediaEntity2.path;
            if (!TextUtils.isEmpty(mediaEntity2.parent)) {
                imageBean.imageBean.parent = mediaEntity2.parent;
            }
            imageBean.imageBean.lastModified = mediaEntity2.lastModified;
            imageBean.imageBean.takenTime = mediaEntity2.takenTime;
            imageBean.imageBean.hash = mediaEntity2.hash;
            items.add(imageBean);
        }
        return items;
    }

    /**
     * Lazy creation with a double check under the MediaDao class lock, so concurrent first calls
     * build the DAO only once.
     */
    public static MediaDao getMediaDao() {
        if (mediaDao == null) {
            synchronized (MediaDao.class) {
                if (mediaDao == null) {
                    mediaDao = AppDatabase.getInstance(MainApplication.appContext).getMediumDao();
                }
            }
        }
        return mediaDao;
    }

    /**
     * Same ceiling split as applyInBatches, applied to entity lists and without the class lock.
     */
    public static void processMediaBatches(List<MediaEntity> list, MediaListConsumer mediaListConsumer) {
        int chunkCount;
        if (list.size() > 500) {
            if (list.size() % 500 == 0) {
                chunkCount = list.size() / 500;
            } else {
                chunkCount = (list.size() / 500) + 1;
            }
            ArrayList chunks = splitIntoChunks(chunkCount, list);
            for (int i = 0; i < chunks.size(); i++) {
                mediaListConsumer.accept((List) chunks.get(i));
            }
            return;
        }
        mediaListConsumer.accept(list);
    }

    /**
     * Same ceiling split for path lists, unsynchronized; restorePrivateFiles and
     * deleteSelectedItems use it.
     */
    public static void processPathBatches(ArrayList list, DeleteCallback deleteCallback) {
        int chunkCount;
        if (list.size() > 500) {
            if (list.size() % 500 == 0) {
                chunkCount = list.size() / 500;
            } else {
                chunkCount = (list.size() / 500) + 1;
            }
            ArrayList chunks = splitIntoChunks(chunkCount, list);
            for (int i = 0; i < chunks.size(); i++) {
                deleteCallback.accept((List) chunks.get(i));
            }
            return;
        }
        deleteCallback.accept(list);
    }

    /** Collects the media files directly inside each folder, plus one entry per folder that has any. */
    public static LinkedHashMap scanFolders(List folderPaths) {
        // allMedia gathers media from every folder under the key list_medium, and folders gathers
        // only folders that contain at least one media file, under the key directory.
        ArrayList allMedia = new ArrayList();
        ArrayList folders = new ArrayList();
        LinkedHashMap result = new LinkedHashMap();
        for (int i = 0; i < folderPaths.size(); i++) {
            String folderPath = (String) folderPaths.get(i);
            File folder = new File(folderPath);
            File[] children = folder.listFiles();
            // A folder is skipped when it does not exist, cannot be listed, or is empty.
            if (folder.exists() && children != null && children.length > 0) {
                MediaFolder mediaFolder = new MediaFolder();
                mediaFolder.directoryPath = folder.getAbsolutePath();
                ArrayList folderMedia = new ArrayList();
                File directory = new File(folderPath);
                try {
                    File[] files = directory.listFiles();
                    if (files != null) {
                        for (File child : files) {
                            if (child.isDirectory() || child.length() <= 0) {
                                continue;
                            }
                            String absolutePath = child.getAbsolutePath();
                            if (absolutePath.contains("/.")) {
                                continue;
                            }
                            int fileType = MediaFileUtils.getFileType(absolutePath);
                            if (fileType == -1) {
                                continue;
                            }
                            MediaEntity mediaEntity;
                            try {
                                mediaEntity = new MediaEntity();
                                mediaEntity.originalPath = absolutePath;
                                mediaEntity.path = absolutePath;
                                mediaEntity.lastModified = child.lastModified();
                                // parentPath stores the folder path exactly as passed in, while
                                // originalPath and path are absolute.
                                mediaEntity.parentPath = folderPath;
                                mediaEntity.folderName = MediaFileUtils.getDisplayName(folderPath);
                                int lastIndexOf = absolutePath.lastIndexOf("/");
                                mediaEntity.filename = lastIndexOf != -1 ? absolutePath.substring(lastIndexOf + 1) : null;
                                mediaEntity.lastModifiedDay = DateFormats.formatDate(mediaEntity.lastModified);
                                mediaEntity.size = child.length();
                                mediaEntity.type = fileType;
                            } catch (Exception e) {
                                // a file whose details cannot be read is skipped
                                continue;
                            }
                            folderMedia.add(mediaEntity);
                        }
                    }
                } catch (Exception ignored) {
                }
                allMedia.addAll(folderMedia);
                mediaFolder.mediaCount = folderMedia.size();
                result.put("list_medium", allMedia);
                // A folder whose children are all subfolders, hidden, empty or of unknown type
                // yields no MediaFolder, though the loop still runs for it.
                if (mediaFolder.mediaCount > 0) {
                    folders.add(mediaFolder);
                }
            }
        }
        // Both keys are always present, so a caller gets empty lists rather than missing keys when
        // nothing was found.
        result.put("list_medium", allMedia);
        result.put("directory", folders);
        return result;
    }

    /**
     * Reads the field once into a local variable and checks it again under the RecordDao class
     * lock before creating the DAO.
     */
    public static RecordDao getHistoryDao() {
        RecordDao recordDao = historyDao;
        if (recordDao == null) {
            synchronized (RecordDao.class) {
                recordDao = historyDao;
                if (recordDao == null) {
                    recordDao = AppDatabase.getInstance(MainApplication.appContext).getReserveDao();
                    historyDao = recordDao;
                }
            }
        }
        return recordDao;
    }

    /**
     * The stored int, which defaults to 3 when unset, is mapped to a column name: 1 is filename, 2
     * is size, 4 is takenTime, 5 is folderName, 6 is createTime, and any other value is
     * lastModified.
     */
    public static String getSortField(String key) {
        int sortType = ProtoFactory.getInt(key, 3);
        if (sortType != 1) {
            if (sortType != 2) {
                if (sortType != 4) {
                    if (sortType != 5) {
                        return sortType != 6 ? "lastModified" : "createTime";
                    }
                    return "folderName";
                }
                return "takenTime";
            }
            return "size";
        }
        return "filename";
    }

    /**
     * Reads every row of the MediaStore video table into a map from file path to duration in
     * milliseconds; if the query fails partway, the rows already read are kept and returned.
     */
    public static HashMap<String, Long> queryVideoDurations() {
        HashMap<String, Long> durations = new HashMap<>();
        String[] projection = {"_data", "duration"};
        Cursor cursor = null;
        try {
            cursor = MainApplication.appContext.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndex("_data"));
                long duration = cursor.getLong(cursor.getColumnIndex("duration"));
                // A duration of zero or less in MediaStore is replaced by one measured from the
                // file itself.
                if (duration <= 0) {
                    duration = MediaFileUtils.getDurationMs(path);
                }
                durations.put(path, Long.valueOf(duration));
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return durations;
    }

    /** Splits the list into the given number of consecutive chunks whose sizes differ by at most one. */
    public static ArrayList splitIntoChunks(int chunkCount, List list) {
        ArrayList chunks = new ArrayList();
        // The first size % chunkCount chunks each take one extra item, and offset shifts every
        // later start by the extra items already used.
        int remainder = list.size() % chunkCount;
        int chunkSize = list.size() / chunkCount;
        int offset = 0;
        for (int i = 0; i < chunkCount; i++) {
            List subList;
            if (remainder > 0) {
                // Example with 1201 items and 3 chunks: remainder 1 and chunkSize 400, so the
                // ranges are 0–401, 401–801 and 801–1201.
                subList = list.subList(i * chunkSize + offset, (i + 1) * chunkSize + offset + 1);
                remainder--;
                offset++;
            } else {
                subList = list.subList(i * chunkSize + offset, (i + 1) * chunkSize + offset);
            }
            // subList returns views of the list passed in, so the chunks reflect later changes to
            // it and must not outlive structural edits.
            chunks.add(subList);
        }
        return chunks;
    }

    /**
     * Case-insensitive de-duplication that keeps the first spelling: /a/DCIM followed by /a/dcim
     * keeps only /a/DCIM.
     */
    public static ArrayList distinctPaths(CopyOnWriteArrayList paths) {
        HashSet seen = new HashSet();
        ArrayList result = new ArrayList();
        for (int i = 0; i < paths.size(); i++) {
            if (!seen.contains(((String) paths.get(i)).toLowerCase())) {
                seen.add(((String) paths.get(i)).toLowerCase());
                result.add((String) paths.get(i));
            }
        }
        return result;
    }

    /** Picks a cover (type and path) per directory key and applies it when every directory got one. */
    public static Pair<List<DirectoryBean>, HashMap<String, Pair<Integer, String>>> resolveCovers(boolean byFolderPath, List<DirectoryBean> directories, List<MediumBean> media, Map<String, Integer> knownPaths) {
        // This shallow copy is taken before any updates, but it holds the same DirectoryBean
        // objects, so the cover changes below show through it.
        ArrayList<DirectoryBean> directoriesCopy = new ArrayList<>(directories);
        HashMap<String, Pair<Integer, String>> covers = new HashMap<>();
        if (CdnUrls.isNotEmptyList(media)) {
            for (MediumBean mediumBean : media) {
                String key;
                if (byFolderPath) {
                    key = mediumBean.parent;
                } else {
                    key = mediumBean.parent;
                }
                Pair<Integer, String> cover = covers.get(key);
                // The first medium that yields a non-empty path fixes the cover for its key; later
                // media with the same key are skipped.
                if (cover != null && !TextUtils.isEmpty(cover.second)) {
                    continue;
                }
                // A medium qualifies when its path is in knownPaths or its file exists on disk; a
                // null knownPaths falls back to the disk check only.
                if (knownPaths != null && knownPaths.containsKey(mediumBean.path) || new File(mediumBean.path).exists()) {
                    // For type 32, the hash field is read as JSON, and its coverPath value, when
                    // present, replaces the medium's own path; invalid JSON keeps the medium path.
                    if (mediumBean.type == 32) {
                        String coverPath = mediumBean.path;
                        if (!TextUtils.isEmpty(mediumBean.hash)) {
                            try {
                                JSONObject object = new JSONObject(mediumBean.hash);
                                if (object.has("coverPath")) {
                                    coverPath = object.getString("coverPath");
                                }
                            } catch (JSONException e) {
                                e.getMessage();
                                boolean initialized = AppLogger.initialized;
                            }
                        }
                        covers.put(key, new Pair<>(mediumBean.type, coverPath));
                        continue;
                    }
                    covers.put(key, new Pair<>(mediumBean.type, mediumBean.path));
                    continue;
                }
                if (cover == null) {
                    // A key whose media are all missing gets a placeholder with an empty path,
                    // which still counts toward the size check below and can be replaced by a
                    // later usable medium.
                    covers.put(key, new Pair<>(mediumBean.type, ""));
                }
            }
        }
        // Covers are applied only when the number of keys equals the number of directories;
        // otherwise the directories are left unchanged and only the map is useful.
        if (covers.size() == directories.size()) {
            for (DirectoryBean directoryBean : directories) {
                Pair<Integer, String> cover = covers.get(byFolderPath ? directoryBean.folderName : directoryBean.parentPath);
                if (cover != null && !TextUtils.isEmpty(cover.second)) {
                    int coverType = cover.first;
                    String coverPath = cover.second;
                    // A cover type of 0 or less leaves the directory's existing coverType in
                    // place, while its thumbnailPath is still replaced.
                    if (coverType > 0) {
                        directoryBean.coverType = coverType;
                    }
                    directoryBean.thumbnailPath = coverPath;
                }
            }
        }
        return new Pair<>(directoriesCopy, covers);
    }

    /**
     * Overwrites the named file in the private directory, since the FileWriter is opened without
     * append; any I/O failure is ignored.
     */
    public static void writeToFile(String content, String fileName) {
        File privateDir = DownloadTaskHelper.getPrivateDir();
        try {
            File file = new File(privateDir, fileName);
            BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(file, false));
            bufferedWriter.write(content);
            bufferedWriter.close();
        } catch (Exception ignored) {
        }
    }

    /**
     * The two exports sit in separate try blocks, so a failure while exporting media does not stop
     * the history export.
     */
    public static void exportMediaLists() {
        try {
            ArrayList mediaList = getMediaDao().findAllSorted();
            if (CdnUrls.isNotEmptyList(mediaList)) {
                String mediaFilesToJson = MediaJsonCodec.mediaFilesToJson(mediaList);
                // The media list is turned into JSON, passed through CryptoUtils.encrypt and
                // written to "dm"; an empty table writes an empty "dm", replacing any earlier
                // content.
                writeToFile(CryptoUtils.encrypt(MainApplication.appContext, mediaFilesToJson), "dm");
            } else {
                writeToFile("", "dm");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ArrayList records = getHistoryDao().getAll();
            if (CdnUrls.isNotEmptyList(records)) {
                String foldersToJson = MediaJsonCodec.foldersToJson(records);
                // The history records are exported the same way to "df", and an empty history
                // table leaves "df" empty.
                writeToFile(CryptoUtils.encrypt(MainApplication.appContext, foldersToJson), "df");
                return;
            }
            writeToFile("", "df");
        } catch (Exception ignored) {
        }
    }

    public static void deleteFilesWithProgress(ArrayList paths) {
        // One ProgressEvent object is reused, so observers see its fields change; three paths post
        // progress 1, 2 and 3, each with total 3.
        ProgressEvent progressEvent = new ProgressEvent();
        progressEvent.total = paths.size();
        for (int i = 0; i < paths.size(); i++) {
            String path = (String) paths.get(i);
            try {
                boolean initialized = AppLogger.initialized;
                new File(path).delete();
            } catch (Exception ignored) {
            } finally {
                // Progress advances in the finally block, so a path whose deletion fails or throws
                // still counts toward the total.
                progressEvent.progress = i + 1;
                LiveEventBus.get("show_progress", ProgressEvent.class).post(progressEvent);
            }
        }
    }

    public static void refreshAfterChange(ArrayList paths) {
        // The refresh event is posted even when paths is null; only the background work is
        // skipped.
        LiveEventBus.get("refresh", String.class).post("refresh");
        if (paths == null) {
            return;
        }
        // The paths are handed to a RefreshRunnable that runs on ThreadUtils' pool, so this method
        // returns before that work finishes.
        ThreadUtils.executeOnPool(4, new RefreshRunnable(paths, 0));
    }
}
