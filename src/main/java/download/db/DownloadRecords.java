/*
 * Reads and writes rows of the SQLite table record_info and turns each row into a VideoTaskInfo
 * through cursorToRecord, or a VideoTaskInfo into columns through ContentValues in insertRecord
 * and the update methods. Each static method opens its own DownloadDbHelper, runs one query or
 * write, and closes the helper, database and cursor in a finally block, so no connection is held
 * between calls. Failures are caught and logged, and callers get a plain default instead: null,
 * false, 0 or an empty list. Named columns hold the main fields, and the rest travels as JSON in
 * column "other", written by VideoTaskInfo.toJson and read back key by key in cursorToRecord.
 */
package download.db;

import app.common.AppLogger;
import app.common.AppSettings;
import app.common.EventFilter;
import app.common.UserProfile;
import app.download2.VideoTaskInfo;
import app.download3.SiteResolver;
import app.m3u8.AppConfig;
import app.m3u8.CdnUrls;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;



import io.flutter.embedding.engine.FlutterJNI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;



import config.RemoteConfig;

public final class DownloadRecords {
    /**
     * DEFAULT and the object made lazily by getInstance are separate instances; neither carries
     * state that the static methods read.
     */
    public static final DownloadRecords DEFAULT = new DownloadRecords();
    public static DownloadRecords instance;
    public static volatile boolean initialized;

    /**
     * The FlutterJNI argument is not stored, so this builds the same empty object as the
     * no-argument constructor.
     */
    public DownloadRecords(FlutterJNI jni) {
    }

    public DownloadRecords() {
    }

    /**
     * Removes the row whose _id equals id. An id with no row leaves the table unchanged, and any
     * failure is logged rather than thrown to the caller.
     */
    public static void deleteById(Context context, long id) {
        DownloadDbHelper downloadDbHelper = null;
        SQLiteDatabase sQLiteDatabase = null;
        try {
            downloadDbHelper = new DownloadDbHelper(context);
            sQLiteDatabase = downloadDbHelper.getWritableDatabase();
            sQLiteDatabase.delete("record_info", "_id= " + id, null);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logException(e);
        } finally {
            if (downloadDbHelper != null) {
                downloadDbHelper.close();
            }
            if (sQLiteDatabase != null && sQLiteDatabase.isOpen()) {
                sQLiteDatabase.close();
            }
        }
    }

    /**
     * Resolves a download link to its record in up to three queries: an exact match on
     * download_link, then, for direct CDN links only, a scan comparing every stored link with
     * CdnUrls.isSameCdnResource, then a full reload of the matched row. Returns null when nothing
     * matches or on error. String.valueOf turns a null link into the text "null", which is then
     * searched for literally.
     */
    public static VideoTaskInfo findByDownloadLink(Context context, String str) {
        DownloadDbHelper downloadDbHelper = null;
        SQLiteDatabase sQLiteDatabase = null;
        Cursor cursor = null;
        System.currentTimeMillis();
        VideoTaskInfo videoTaskInfo = null;
        try {
            downloadDbHelper = new DownloadDbHelper(context);
            sQLiteDatabase = downloadDbHelper.getReadableDatabase();
            cursor = sQLiteDatabase.rawQuery("select * from record_info where download_link = ?",
                    new String[]{String.valueOf(str)});
            if (cursor != null && cursor.moveToNext()) {
                videoTaskInfo = cursorToRecord(cursor);
            }
            if (videoTaskInfo != null) {
                return videoTaskInfo;
            }
            // Make sure the shared CdnUrls instance exists before using it
            if (CdnUrls.lenientInstance == null) {
                CdnUrls.lenientInstance = new CdnUrls(0);
            }
            // Links that are not direct CDN URLs get no fuzzy matching and return null here.
            if (!CdnUrls.isDirectCdnUrl(str)) {
                return videoTaskInfo;
            }
            // No exact match: look for a stored link to the same resource
            if (cursor != null) {
                cursor.close();
            }
            // Only _id and download_link are selected for the scan, so each row visited stays
            // small; the loop stops at the first stored link that matches.
            cursor = sQLiteDatabase.rawQuery("select _id,download_link from record_info", null);
            // -1 marks that no stored link matched the same resource.
            long j2 = -1;
            if (cursor != null) {
                int columnIndexOrThrow = cursor.getColumnIndexOrThrow("download_link");
                while (cursor.moveToNext()) {
                    String string = cursor.getString(columnIndexOrThrow);
                    if (CdnUrls.lenientInstance == null) {
                        CdnUrls.lenientInstance = new CdnUrls(0);
                    }
                    if (CdnUrls.isSameCdnResource(str, string)) {
                        j2 = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                        break;
                    }
                }
            }
            if (j2 == -1) {
                return videoTaskInfo;
            }
            if (cursor != null) {
                cursor.close();
            }
            // The scan cursor lacks the other columns, and cursorToRecord would throw on the first
            // missing one, so the matched row is fetched again in full by its _id.
            cursor = sQLiteDatabase.rawQuery("select * from record_info where _id = " + j2, null);
            if (cursor != null && cursor.moveToNext()) {
                videoTaskInfo = cursorToRecord(cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logException(e);
        } finally {
            if (downloadDbHelper != null) {
                downloadDbHelper.close();
            }
            if (sQLiteDatabase != null && sQLiteDatabase.isOpen()) {
                sQLiteDatabase.close();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return videoTaskInfo;
    }

    /**
     * True when at least one row has exactly this file_name; duplicate names still give true, and
     * a failed query gives false.
     */
    public static boolean existsByFileName(Context context, String str) {
        DownloadDbHelper downloadDbHelper = null;
        SQLiteDatabase sQLiteDatabase = null;
        Cursor cursor = null;
        boolean z = false;
        try {
            downloadDbHelper = new DownloadDbHelper(context);
            sQLiteDatabase = downloadDbHelper.getReadableDatabase();
            cursor = sQLiteDatabase.rawQuery("select * from record_info where file_name = ?",
                    new String[]{String.valueOf(str)});
            if (cursor != null && cursor.moveToNext()) {
                z = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logException(e);
        } finally {
            if (downloadDbHelper != null) {
                downloadDbHelper.close();
            }
            if (sQLiteDatabase != null && sQLiteDatabase.isOpen()) {
                sQLiteDatabase.close();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return z;
    }

    /**
     * Collects rows in download_state 1 or 3, newest time first. updateDownloadState stamps time
     * with the current clock, so this order follows the last state change rather than creation.
     */
    public static ArrayList<VideoTaskInfo> queryActiveRecords(Context context) {
        DownloadDbHelper downloadDbHelper = null;
        SQLiteDatabase sQLiteDatabase = null;
        Cursor cursor = null;
        ArrayList<VideoTaskInfo> arrayList = new ArrayList<>();
        try {
            downloadDbHelper = new DownloadDbHelper(context);
            sQLiteDatabase = downloadDbHelper.getReadableDatabase();
            cursor = sQLiteDatabase.rawQuery("select * from record_info where download_state = 1 or download_state = 3 order by time desc ", null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    arrayList.add(cursorToRecord(cursor));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logException(e);
        } finally {
            if (downloadDbHelper != null) {
                downloadDbHelper.close();
            }
            if (sQLiteDatabase != null && sQLiteDatabase.isOpen()) {
                sQLiteDatabase.close();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return arrayList;
    }

    /** The records in one download_state (2 finished), newest first. */
    public static ArrayList<VideoTaskInfo> queryRecordsInState(Context context, int state) {
        ArrayList<VideoTaskInfo> records = new ArrayList<>();
        DownloadDbHelper helper = new DownloadDbHelper(context);
        // Try-with-resources closes the cursor and database in reverse order; the helper is closed
        // separately in finally. Errors are only printed here, not passed to AppLogger, and the
        // list built so far is returned.
        try (SQLiteDatabase db = helper.getReadableDatabase();
             Cursor cursor = db.rawQuery("select * from record_info where download_state = ? order by time desc",
                     new String[]{String.valueOf(state)})) {
            while (cursor.moveToNext()) {
                records.add(cursorToRecord(cursor));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            helper.close();
        }
        return records;
    }

    /**
     * Uses the same state filter as queryActiveRecords, so the count matches that list's size at
     * the same moment. Column 0 of the single result row is count(*); 0 is returned on failure.
     */
    public static int countActiveRecords(Context context) {
        DownloadDbHelper downloadDbHelper = null;
        SQLiteDatabase sQLiteDatabase = null;
        Cursor cursor = null;
        int i = 0;
        try {
            downloadDbHelper = new DownloadDbHelper(context);
            sQLiteDatabase = downloadDbHelper.getReadableDatabase();
            cursor = sQLiteDatabase.rawQuery("select count(*) from record_info where download_state = 1 or download_state = 3", null);
            if (cursor != null && cursor.moveToNext()) {
                i = cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logException(e);
        } finally {
            if (downloadDbHelper != null) {
                downloadDbHelper.close();
            }
            if (sQLiteDatabase != null && sQLiteDatabase.isOpen()) {
                sQLiteDatabase.close();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return i;
    }

    /**
     * Synchronized, so concurrent first calls create only one instance; later calls return that
     * same object.
     */
    public static synchronized DownloadRecords getInstance() {
        if (instance == null) {
            instance = new DownloadRecords();
        }
        return instance;
    }

    /**
     * Builds a record from the cursor's current row, which the caller must already have moved to.
     * Every named column must be in the result set, or getColumnIndexOrThrow throws. Column names
     * do not match field names one to one: download_link fills jsonString, father_link fills
     * defaultReferUrl, file_type fills state and download_state fills status.
     */
    public static VideoTaskInfo cursorToRecord(Cursor cursor) {
        VideoTaskInfo videoTaskInfo = new VideoTaskInfo();
        videoTaskInfo.downloadId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
        videoTaskInfo.jsonString = cursor.getString(cursor.getColumnIndexOrThrow("download_link"));
        videoTaskInfo.defaultReferUrl = cursor.getString(cursor.getColumnIndexOrThrow("father_link"));
        videoTaskInfo.createTime = cursor.getLong(cursor.getColumnIndexOrThrow("time"));
        videoTaskInfo.fileName = cursor.getString(cursor.getColumnIndexOrThrow("file_name"));
        videoTaskInfo.state = cursor.getInt(cursor.getColumnIndexOrThrow("file_type"));
        // The state is narrowed to a byte, so it survives unchanged only within -128 to 127; the
        // states queried here (1, 2 and 3) fit.
        videoTaskInfo.status = (byte) cursor.getInt(cursor.getColumnIndexOrThrow("download_state"));
        videoTaskInfo.extraInfo = cursor.getString(cursor.getColumnIndexOrThrow("temp1"));
        String string = cursor.getString(cursor.getColumnIndexOrThrow("other"));
        // A null or empty "other" column leaves every JSON-backed field at its VideoTaskInfo
        // default.
        if (!TextUtils.isEmpty(string)) {
            try {
                // Malformed JSON throws in this constructor before any field is set, so the record
                // keeps only the column values; the opt calls below never throw and fall back to
                // the given default for each missing key.
                JSONObject jSONObject = new JSONObject(string);
                videoTaskInfo.videoLength = jSONObject.optLong("video_length", 0);
                videoTaskInfo.thumbnailUrl = jSONObject.optString("video_thumbnail", "");
                videoTaskInfo.setFileDir(jSONObject.optString("file_dir", ""));
                videoTaskInfo.cookies = jSONObject.optString("cookies", "");
                videoTaskInfo.userAgent = jSONObject.optString("user_agent", "");
                videoTaskInfo.fileSize = jSONObject.optLong("file_size", 0L);
                videoTaskInfo.speedUp = jSONObject.optBoolean("speed_up", false);
                videoTaskInfo.content = jSONObject.optString("content", "");
                videoTaskInfo.videoQuality = jSONObject.optInt("video_quality", 0);
                videoTaskInfo.retryCount = jSONObject.optInt("retry_numbers", 0);
                // have_view is the only key here whose default is true, so older rows without it
                // count as viewed.
                videoTaskInfo.haveView = jSONObject.optBoolean("have_view", true);
                videoTaskInfo.referUrl = jSONObject.optString("refer_url", "");
                videoTaskInfo.threadNum = jSONObject.optInt("thread_num", 0);
                videoTaskInfo.serverErrorCount = jSONObject.optInt("server_error_count", 0);
                videoTaskInfo.playProgress = jSONObject.optInt("play_progress", 0);
                videoTaskInfo.audioLink = jSONObject.optString("a_l", "");
                videoTaskInfo.fromPage = jSONObject.optInt("from_page", 0);
                videoTaskInfo.origin = jSONObject.optString("origin", "");
                videoTaskInfo.audioUrl = jSONObject.optString("audio_u", "");
                videoTaskInfo.discontinuity = jSONObject.optBoolean("discontinuity", false);
                videoTaskInfo.convert = jSONObject.optBoolean("convert", false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return videoTaskInfo;
    }

    /**
     * Returns the first row with this file_name, or null when there is none or the query fails;
     * failures here are printed but not sent to AppLogger.
     */
    public static VideoTaskInfo findByFileName(Context context, String str) {
        DownloadDbHelper downloadDbHelper = null;
        SQLiteDatabase sQLiteDatabase = null;
        Cursor cursor = null;
        VideoTaskInfo videoTaskInfo = null;
        try {
            downloadDbHelper = new DownloadDbHelper(context);
            sQLiteDatabase = downloadDbHelper.getReadableDatabase();
            cursor = sQLiteDatabase.rawQuery("select * from record_info where file_name = ?",
                    new String[]{String.valueOf(str)});
            if (cursor != null && cursor.moveToNext()) {
                videoTaskInfo = cursorToRecord(cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (downloadDbHelper != null) {
                downloadDbHelper.close();
            }
            if (sQLiteDatabase != null && sQLiteDatabase.isOpen()) {
                sQLiteDatabase.close();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return videoTaskInfo;
    }

    /**
     * Looks up a single row by primary key and returns null when the id has no row or the query
     * fails.
     */
    public static VideoTaskInfo findById(Context context, long j) {
        DownloadDbHelper downloadDbHelper = null;
        SQLiteDatabase sQLiteDatabase = null;
        Cursor cursor = null;
        VideoTaskInfo videoTaskInfo = null;
        try {
            downloadDbHelper = new DownloadDbHelper(context);
            sQLiteDatabase = downloadDbHelper.getReadableDatabase();
            cursor = sQLiteDatabase.rawQuery("select * from record_info where _id = " + j, null);
            if (cursor != null && cursor.moveToNext()) {
                videoTaskInfo = cursorToRecord(cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logException(e);
        } finally {
            if (downloadDbHelper != null) {
                downloadDbHelper.close();
            }
            if (sQLiteDatabase != null && sQLiteDatabase.isOpen()) {
                sQLiteDatabase.close();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return videoTaskInfo;
    }

    /**
     * Fills in the task's threadNum from a table of regular expressions matched against its page
     * link, may replace a Facebook page link with the origin, then inserts the row and writes the
     * new row id into downloadId. The return value is that row id, -1 if SQLite refuses the
     * insert, or 0 if an exception is thrown first.
     */
    public static long insertRecord(Context context, VideoTaskInfo videoTaskInfo) {
        int threadNum = 0;
        // A null context or an empty page link skips the lookup entirely, leaving threadNum 0.
        if (context != null && !TextUtils.isEmpty(videoTaskInfo.defaultReferUrl)) {
            if (AppSettings.threadNumMap == null) {
                AppSettings.threadNumMap = new HashMap<>();
            }
            // The map is filled only while it is empty. Even when the remote "thread_num_map" JSON
            // is empty or invalid, the two fixed keys below are still added, so the remote value
            // is not fetched again later in the same process.
            if (AppSettings.threadNumMap.isEmpty()) {
                String d = RemoteConfig.getInstance().getString(context, "thread_num_map", "");
                try {
                    JSONObject jSONObject = new JSONObject(d);
                    Iterator keys = jSONObject.keys();
                    while (keys.hasNext()) {
                        String str = (String) keys.next();
                        AppSettings.threadNumMap.put(str, Integer.valueOf(jSONObject.optInt(str, 0)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                HashMap<String, Integer> threadNumMap = AppSettings.threadNumMap;
                // AppConfig.init runs only if a key is not loaded yet. The fixed values 2 and 1
                // are put after the remote entries, so they replace any remote value for those
                // keys.
                if (TextUtils.isEmpty(AppConfig.threadNumKeyA)) {
                    AppConfig.init(context);
                }
                threadNumMap.put(AppConfig.threadNumKeyA, 2);
                HashMap<String, Integer> threadNumMap2 = AppSettings.threadNumMap;
                if (TextUtils.isEmpty(AppConfig.threadNumKeyB)) {
                    AppConfig.init(context);
                }
                threadNumMap2.put(AppConfig.threadNumKeyB, 1);
            }
            // The first pattern matching the page link decides the thread count
            for (String str2 : AppSettings.threadNumMap.keySet()) {
                if (videoTaskInfo.defaultReferUrl.matches(str2)) {
                    threadNum = AppSettings.threadNumMap.get(str2).intValue();
                    break;
                }
            }
        }
        // Always overwrites whatever threadNum the caller set, including with 0 when nothing
        // matched.
        videoTaskInfo.threadNum = threadNum;
        // For Facebook page links that carry a non-empty origin, the origin is stored as
        // father_link and then cleared, so the record holds that value only in father_link.
        if (SiteResolver.isFacebook(context, videoTaskInfo.defaultReferUrl) && !TextUtils.isEmpty(videoTaskInfo.origin)) {
            videoTaskInfo.defaultReferUrl = videoTaskInfo.origin;
            videoTaskInfo.origin = "";
        }
        DownloadDbHelper downloadDbHelper = null;
        SQLiteDatabase sQLiteDatabase = null;
        long insert = 0;
        try {
            downloadDbHelper = new DownloadDbHelper(context);
            sQLiteDatabase = downloadDbHelper.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("download_link", videoTaskInfo.getJsonString());
            contentValues.put("father_link", videoTaskInfo.defaultReferUrl);
            contentValues.put("time", videoTaskInfo.createTime);
            contentValues.put("file_name", videoTaskInfo.getFileName());
            contentValues.put("file_type", videoTaskInfo.state);
            contentValues.put("download_state", videoTaskInfo.status);
            // When extraInfo is empty, temp1 is left out and the column takes its table default.
            if (!TextUtils.isEmpty(videoTaskInfo.extraInfo)) {
                contentValues.put("temp1", videoTaskInfo.extraInfo);
            }
            contentValues.put("other", videoTaskInfo.toJson());
            insert = sQLiteDatabase.insert("record_info", null, contentValues);
            // downloadId takes the insert result even when it is -1.
            videoTaskInfo.downloadId = insert;
            // The profile counter is raised after every insert call that did not throw, including
            // one that returned -1.
            UserProfile.load(context).addDownloadNums = UserProfile.load(context).addDownloadNums + 1;
        } catch (Exception e2) {
            e2.printStackTrace();
            AppLogger.logException(e2);
        } finally {
            if (downloadDbHelper != null) {
                downloadDbHelper.close();
            }
            if (sQLiteDatabase != null && sQLiteDatabase.isOpen()) {
                sQLiteDatabase.close();
            }
        }
        return insert;
    }

    /**
     * Returns true at the first character whose code lies between 19968 and 40869 inclusive and
     * has a positive EventFilter.getCharWidth, or that equals 12295. Null or empty input gives
     * false.
     */
    public static boolean containsChinese(String str) {
        if (str == null) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            char charAt = str.charAt(i);
            if ((charAt >= 19968 && charAt <= 40869 && EventFilter.getCharWidth(charAt) > 0) || 12295 == charAt) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the stored download_link with str and rewrites "other" from the task, choosing the
     * row by task.downloadId; the task's own jsonString is not changed here, and the other columns
     * are left as they are.
     */
    public static void updateDownloadLink(Context context, VideoTaskInfo videoTaskInfo, String str) {
        DownloadDbHelper downloadDbHelper = null;
        SQLiteDatabase sQLiteDatabase = null;
        try {
            downloadDbHelper = new DownloadDbHelper(context);
            sQLiteDatabase = downloadDbHelper.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("download_link", str);
            contentValues.put("other", videoTaskInfo.toJson());
            sQLiteDatabase.update("record_info", contentValues, "_id = " + videoTaskInfo.downloadId, null);
        } catch (Exception e) {
            e.printStackTrace();
            CdnUrls.getInstance().logException(e);
        } finally {
            if (downloadDbHelper != null) {
                downloadDbHelper.close();
            }
            if (sQLiteDatabase != null && sQLiteDatabase.isOpen()) {
                sQLiteDatabase.close();
            }
        }
    }

    /**
     * Sets download_state and resets time to the current clock. For example, moving a task to
     * state 2 removes it from queryActiveRecords and puts it first in queryRecordsInState(context,
     * 2).
     */
    public static void updateDownloadState(Context context, long j, int i) {
        DownloadDbHelper downloadDbHelper = null;
        SQLiteDatabase sQLiteDatabase = null;
        try {
            downloadDbHelper = new DownloadDbHelper(context);
            sQLiteDatabase = downloadDbHelper.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("download_state", Integer.valueOf(i));
            contentValues.put("time", Long.valueOf(System.currentTimeMillis()));
            sQLiteDatabase.update("record_info", contentValues, "_id = '" + j + "'", null);
        } catch (Exception e) {
            e.printStackTrace();
            CdnUrls.getInstance().logException(e);
        } finally {
            if (downloadDbHelper != null) {
                downloadDbHelper.close();
            }
            if (sQLiteDatabase != null && sQLiteDatabase.isOpen()) {
                sQLiteDatabase.close();
            }
        }
    }

    /**
     * Writes only file_name; time is not touched, so the row keeps its place in the time-ordered
     * queries.
     */
    public static void updateFileName(Context context, VideoTaskInfo videoTaskInfo) {
        DownloadDbHelper downloadDbHelper = null;
        SQLiteDatabase sQLiteDatabase = null;
        try {
            downloadDbHelper = new DownloadDbHelper(context);
            sQLiteDatabase = downloadDbHelper.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("file_name", videoTaskInfo.getFileName());
            sQLiteDatabase.update("record_info", contentValues, "_id = " + videoTaskInfo.downloadId, null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (downloadDbHelper != null) {
                downloadDbHelper.close();
            }
            if (sQLiteDatabase != null && sQLiteDatabase.isOpen()) {
                sQLiteDatabase.close();
            }
        }
    }

    /**
     * Rewrites only the "other" JSON column from the task's current fields, so changes to
     * progress, size or retries persist without touching state or time; failures are only printed.
     */
    public static void updateExtras(Context context, VideoTaskInfo videoTaskInfo) {
        DownloadDbHelper downloadDbHelper = null;
        SQLiteDatabase sQLiteDatabase = null;
        try {
            downloadDbHelper = new DownloadDbHelper(context);
            sQLiteDatabase = downloadDbHelper.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("other", videoTaskInfo.toJson());
            sQLiteDatabase.update("record_info", contentValues, "_id = " + videoTaskInfo.downloadId, null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (downloadDbHelper != null) {
                downloadDbHelper.close();
            }
            if (sQLiteDatabase != null && sQLiteDatabase.isOpen()) {
                sQLiteDatabase.close();
            }
        }
    }
}
