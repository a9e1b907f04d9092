/*
 * Restores the media table and the folder (history) table from two encrypted JSON backup files in
 * the private download directory, but only when the media table has no rows. run() calls
 * restoreAll(). Whether restoreAll succeeds or throws, run() then writes a restore-checked flag to
 * MMKV and posts a "restore_file" event. restoreAll reads and decrypts "df", which holds
 * FolderEntry rows, and "dm", which holds MediaEntity rows. When the media text is empty it runs a
 * full MediaScanTask over the directory instead. restoreJson parses both arrays, drops unusable
 * entries and inserts the rest. After inserting media it rescans the directory with the restored
 * paths.
 */
package mediascan;

import app.media.MediaLibrary;
import app.entity.FolderEntry;
import app.entity.MediaEntity;
import app.media2.MediaFileUtils;
import app.video.MediaJsonCodec;
import app.m3u8.CdnUrls;
import app.util.ProtoFactory;
import app.MainApplication;
import app.download4.DownloadTaskHelper;
import gallery.bean.PathPair;
import crypto.CryptoUtils;

import android.text.TextUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RestoreTask implements Runnable {
    /**
     * Set by restoreAll from DownloadTaskHelper.getPrivateDir(). It is the directory read for
     * backups and handed to every MediaScanTask here.
     */
    public File restoreDir;

    /**
     * Reads the whole file as UTF-8, joining lines with no separators, so multi-line JSON is
     * flattened. On a read error it logs and returns whatever was read so far, possibly "".
     * Closing the InputStreamReader also closes the FileInputStream beneath it.
     */
    public static String readFile(File file) {
        InputStreamReader inputStreamReader = null;
        StringBuilder sb = new StringBuilder();
        try {
            inputStreamReader = new InputStreamReader(new FileInputStream(file), "UTF-8");
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

    public final void restoreAll() {
        String str;
        this.restoreDir = DownloadTaskHelper.getPrivateDir();
        // Any existing media row means a library is already present, so restore is skipped
        // entirely and existing rows are never overwritten.
        if (MediaLibrary.getMediaDao().findFirst() != null) {
            return;
        }
        if (this.restoreDir.exists()) {
            String str2 = null;
            try {
                File file = new File(this.restoreDir, "df");
                // A missing or zero-length file leaves str null, which means no folder backup.
                if (file.exists() && file.length() > 0) {
                    String readFile = readFile(file);
                    if (!TextUtils.isEmpty(readFile)) {
                        str = CryptoUtils.decrypt(MainApplication.appContext, readFile);
                    } else {
                        str = null;
                    }
                } else {
                    str = null;
                }
                File file2 = new File(this.restoreDir, "dm");
                if (file2.exists() && file2.length() > 0) {
                    String readFile2 = readFile(file2);
                    if (!TextUtils.isEmpty(readFile2)) {
                        str2 = CryptoUtils.decrypt(MainApplication.appContext, readFile2);
                    }
                }
                // With no usable media backup (file missing, empty, or decrypting to empty), the
                // directory is scanned from scratch. A folder backup found in "df" is still
                // restored below.
                if (TextUtils.isEmpty(str2)) {
                    new MediaScanTask(this.restoreDir, null).run();
                }
                // Returns only when both files yielded null. A decrypted "" still reaches
                // restoreJson, which skips that section through its own emptiness checks.
                if (str == null && str2 == null) {
                    return;
                }
                restoreJson(str, str2);
            } catch (Exception e) {
                e.printStackTrace();
                e.toString();
            }
        }
    }

    /**
     * str is the folder JSON and str2 the media JSON. Either may be null or empty, and each
     * section is handled independently of the other.
     */
    public final void restoreJson(String str, String str2) {
        // Null inputs become "" so that the TextUtils.isEmpty checks below treat null and empty
        // the same way.
        String value = str == null ? "" : str;
        String value2 = str2 == null ? "" : str2;
        // The media section runs only when the media DAO's getAll() list is empty by
        // CdnUrls.isEmptyList, checked again here at the time of the call.
        if (!TextUtils.isEmpty(value2) && CdnUrls.isEmptyList(MediaLibrary.getMediaDao().getAll()) && !TextUtils.isEmpty(value2)) {
            ArrayList arrayList = new ArrayList();
            // Entries parsed before a JSON error are still restored.
            try {
                JSONArray jSONArray2 = new JSONArray(value2);
                int i2 = 0;
                while (i2 < jSONArray2.length()) {
                    // Each key is optional, and a missing key leaves that MediaEntity field at its
                    // default. JSON "has_address" maps to hasAddress and "otherValue*" to
                    // otherValueStr*. lngValue and latValue are narrowed from double to float.
                    MediaEntity mediaEntity = new MediaEntity();
                    JSONObject jSONObject = jSONArray2.getJSONObject(i2);
                    if (jSONObject.has("filename")) {
                        mediaEntity.filename = jSONObject.getString("filename");
                    }
                    if (jSONObject.has("path")) {
                        mediaEntity.path = jSONObject.getString("path");
                    }
                    if (jSONObject.has("parentPath")) {
                        mediaEntity.parentPath = jSONObject.getString("parentPath");
                    }
                    if (jSONObject.has("lastModified")) {
                        mediaEntity.lastModified = jSONObject.getLong("lastModified");
                    }
                    if (jSONObject.has("lastModifiedDay")) {
                        mediaEntity.lastModifiedDay = jSONObject.getString("lastModifiedDay");
                    }
                    if (jSONObject.has("takenTime")) {
                        mediaEntity.takenTime = jSONObject.getLong("takenTime");
                    }
                    if (jSONObject.has("size")) {
                        mediaEntity.size = jSONObject.getLong("size");
                    }
                    if (jSONObject.has("type")) {
                        mediaEntity.type = jSONObject.getInt("type");
                    }
                    if (jSONObject.has("parentName")) {
                        mediaEntity.parentName = jSONObject.getString("parentName");
                    }
                    if (jSONObject.has("videoDuration")) {
                        mediaEntity.videoDuration = jSONObject.getInt("videoDuration");
                    }
                    if (jSONObject.has("deleteTS")) {
                        mediaEntity.deleteTS = jSONObject.getLong("deleteTS");
                    }
                    if (jSONObject.has("originalPath")) {
                        mediaEntity.originalPath = jSONObject.getString("originalPath");
                    }
                    if (jSONObject.has("folderId")) {
                        mediaEntity.folderId = jSONObject.getLong("folderId");
                    }
                    if (jSONObject.has("folderName")) {
                        mediaEntity.folderName = jSONObject.getString("folderName");
                    }
                    if (jSONObject.has("typeName")) {
                        mediaEntity.typeName = jSONObject.getString("typeName");
                    }
                    if (jSONObject.has("lngValue")) {
                        mediaEntity.lngValue = (float) jSONObject.getDouble("lngValue");
                    }
                    if (jSONObject.has("hasLocation")) {
                        mediaEntity.hasLocation = jSONObject.getInt("hasLocation");
                    }
                    if (jSONObject.has("has_address")) {
                        mediaEntity.hasAddress = jSONObject.getInt("has_address");
                    }
                    if (jSONObject.has("latValue")) {
                        mediaEntity.latValue = (float) jSONObject.getDouble("latValue");
                    }
                    if (jSONObject.has("addressCity")) {
                        mediaEntity.addressCity = jSONObject.getString("addressCity");
                    }
                    if (jSONObject.has("addressCityId")) {
                        mediaEntity.addressCityId = jSONObject.getLong("addressCityId");
                    }
                    if (jSONObject.has("isPrivate")) {
                        mediaEntity.isPrivate = jSONObject.getBoolean("isPrivate");
                    }
                    if (jSONObject.has("extendValue")) {
                        mediaEntity.extendValue = jSONObject.getString("extendValue");
                    }
                    if (jSONObject.has("otherValue")) {
                        mediaEntity.otherValueStr = jSONObject.getString("otherValue");
                    }
                    if (jSONObject.has("otherValue1")) {
                        mediaEntity.otherValueStr1 = jSONObject.getString("otherValue1");
                    }
                    if (jSONObject.has("otherValue2")) {
                        mediaEntity.otherValueStr2 = jSONObject.getString("otherValue2");
                    }
                    if (jSONObject.has("otherValueInt")) {
                        mediaEntity.otherValueInt = jSONObject.getInt("otherValueInt");
                    }
                    if (jSONObject.has("otherValueInt1")) {
                        mediaEntity.otherValueInt1 = jSONObject.getInt("otherValueInt1");
                    }
                    if (jSONObject.has("otherValueInt2")) {
                        mediaEntity.otherValueInt2 = jSONObject.getInt("otherValueInt2");
                    }
                    arrayList.add(mediaEntity);
                    i2++;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Entries are filtered in place through the iterator so removal during the walk is
            // allowed.
            if (!arrayList.isEmpty()) {
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    MediaEntity mediaEntity2 = (MediaEntity) it.next();
                    // Entries whose file no longer exists on disk are discarded and are not
                    // inserted.
                    if (!new File(mediaEntity2.path).exists()) {
                        it.remove();
                    } else {
                        String str3 = mediaEntity2.path;
                        String str4 = mediaEntity2.otherValueStr;
                        // When otherValueStr parses as album metadata with a non-empty second
                        // part, the stored metadata is replaced by metadata freshly extracted from
                        // the file at its path.
                        if (!TextUtils.isEmpty(str4)) {
                            PathPair parseAlbumMetadata = MediaJsonCodec.parseAlbumMetadata(str4);
                            if (parseAlbumMetadata != null && !TextUtils.isEmpty(parseAlbumMetadata.second)) {
                                mediaEntity2.otherValueStr = MediaFileUtils.extractMetadataJson(str3);
                            }
                        }
                    }
                }
                // Checked again because every entry may have been removed by the existence filter.
                if (!arrayList.isEmpty()) {
                    MediaLibrary.getMediaDao().insertAll(arrayList);
                    // Maps each inserted path to 1; duplicate paths collapse into one key. The map
                    // goes to MediaScanTask together with the directory.
                    HashMap hashMap = new HashMap(arrayList.size());
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        hashMap.put(((MediaEntity) it2.next()).path, 1);
                    }
                    new MediaScanTask(this.restoreDir, hashMap).run();
                }
            }
        }
        // The folder section uses the same pattern as the media section but is gated on the
        // history DAO being empty, not the media DAO.
        if (!TextUtils.isEmpty(value) && CdnUrls.isEmptyList(MediaLibrary.getHistoryDao().getAll()) && !TextUtils.isEmpty(value)) {
            ArrayList arrayList2 = new ArrayList();
            try {
                JSONArray jSONArray = new JSONArray(value);
                for (int i = 0; i < jSONArray.length(); i++) {
                    FolderEntry folderEntry = new FolderEntry();
                    JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                    if (jSONObject2.has("path")) {
                        folderEntry.path = jSONObject2.getString("path");
                    }
                    if (jSONObject2.has("name")) {
                        folderEntry.name = jSONObject2.getString("name");
                    }
                    if (jSONObject2.has("mediaCount")) {
                        folderEntry.mediaCount = jSONObject2.getInt("mediaCount");
                    }
                    if (jSONObject2.has("lastModified")) {
                        folderEntry.lastModified = jSONObject2.getLong("lastModified");
                    }
                    if (jSONObject2.has("isDefault")) {
                        folderEntry.isDefault = jSONObject2.getInt("isDefault");
                    }
                    if (jSONObject2.has("isToDelete")) {
                        folderEntry.isToDelete = jSONObject2.getInt("isToDelete");
                    }
                    if (jSONObject2.has("isTop")) {
                        folderEntry.isTop = jSONObject2.getInt("isTop");
                    }
                    if (jSONObject2.has("createFolder")) {
                        folderEntry.createFolder = jSONObject2.getBoolean("createFolder");
                    }
                    if (jSONObject2.has("otherValue")) {
                        folderEntry.otherValueStr = jSONObject2.getString("otherValue");
                    }
                    if (jSONObject2.has("otherValue1")) {
                        folderEntry.otherValueStr1 = jSONObject2.getString("otherValue1");
                    }
                    if (jSONObject2.has("otherValue2")) {
                        folderEntry.otherValueStr2 = jSONObject2.getString("otherValue2");
                    }
                    if (jSONObject2.has("otherValueInt")) {
                        folderEntry.otherValueInt = jSONObject2.getInt("otherValueInt");
                    }
                    if (jSONObject2.has("otherValueInt1")) {
                        folderEntry.otherValueInt1 = jSONObject2.getInt("otherValueInt1");
                    }
                    if (jSONObject2.has("otherValueInt2")) {
                        folderEntry.otherValueInt2 = jSONObject2.getInt("otherValueInt2");
                    }
                    // Entries are collected until the first JSON error, and those already parsed
                    // are still inserted.
                    arrayList2.add(folderEntry);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (arrayList2.size() > 0) {
                Iterator it3 = arrayList2.iterator();
                while (it3.hasNext()) {
                    FolderEntry folderEntry2 = (FolderEntry) it3.next();
                    // The id is never restored from the backup; it is cleared before insertion.
                    folderEntry2.id = null;
                    // Entries with a missing or empty name are dropped; an object carrying only
                    // "path", for example, is removed.
                    if (TextUtils.isEmpty(folderEntry2.name)) {
                        it3.remove();
                    }
                }
                // Checked again because the name filter may have emptied the list.
                if (arrayList2.size() > 0) {
                    MediaLibrary.getHistoryDao().insertAll(arrayList2);
                }
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            restoreAll();
        } finally {
            // When the MMKV store is null the flag is not written, but the event is still posted.
            MMKV mmkv = ProtoFactory.store;
            if (mmkv != null) {
                // Stores true under "already_check_restore_data" whether or not anything was
                // actually restored.
                mmkv.m("already_check_restore_data", true);
            }
            // Observers of the "restore_file" channel receive the string "restore_file" after
            // every run, successful or not.
            LiveEventBus.get("restore_file", String.class).post("restore_file");
        }
    }
}
