/*
 * Moves finished media files into a hidden ".private" cache folder under generated names, or moves
 * them back out to a chosen folder, and keeps the media database in step with each move. Every
 * batch method walks its list in order, stops early once AppFlags.INSTANCE.busy turns false, and
 * posts a ProgressEvent on the "show_progress" channel after each item so the UI can show a
 * running count against the total. Cache paths come from buildCachePath, which relies on
 * getPrivateDir to create the folder. The same class also turns NotificationEntity objects into
 * JSON with toJson and reads them back with parseNotifyInfo, using one shared key mapping.
 */
package app.download4

import app.db.entity.NotificationEntity
import app.entity.MediaEntity
import app.log.AppLogger
import app.media.AppFlags
import app.media.FileMover
import app.media.MediaLibrary
import app.media.ProgressEvent
import app.media2.MediaFileUtils
import app.storage.AndroidVersionUtils
import android.os.Build
import android.text.TextUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.nio.file.Files
import org.json.JSONObject

/**
 * Has no instance state; every helper sits in the companion object and is exposed to Java as a
 * static method.
 */
class DownloadTaskHelper {

    companion object {

        /**
         * Hides both lists in one pass: items from mediaList are updated in the database and items
         * from movieList are inserted. One counter spans both lists, so with 3 media and 2 movies
         * the events read 1/5 through 5/5.
         */
        @JvmStatic
        fun cacheFinishedTasks(
            mediaList: ArrayList<MediaEntity>,
            movieList: ArrayList<MediaEntity>,
            nameSuffix: String?
        ) {
            // Shared by both loops, so progress for the movie list continues from where the media
            // list stopped.
            var index = 0
            for (item in mediaList) {
                // Checked before each item; the return ends both loops at once, and no further
                // progress event is posted.
                if (!AppFlags.INSTANCE.busy) {
                    return
                }
                val event = ProgressEvent()
                try {
                    val total = mediaList.size + movieList.size
                    event.total = total
                    // Keeps the source location before path is overwritten with the cache
                    // location; buildCachePath and the move both read it.
                    item.originalPath = item.path
                    item.isPrivate = true
                    if (TextUtils.isEmpty(nameSuffix)) {
                        // When nameSuffix is null or empty, the folder name falls back to the
                        // display name of the item's parent path.
                        item.folderName = MediaFileUtils.getDisplayName(item.parentPath)
                    } else {
                        item.folderName = nameSuffix
                    }
                    val now = System.currentTimeMillis()
                    item.lastModified = now
                    var creationTime = MediaLibrary.getCreationTime(item.originalPath)
                    // A creation time of 0 is treated as unknown and replaced by the time the item
                    // was cached.
                    if (creationTime == 0L) {
                        creationTime = item.lastModified
                    }
                    item.takenTime = creationTime
                    // buildCachePath mixes in the current time, so the same source path gets a
                    // different cache name on each call.
                    item.path = buildCachePath(item.originalPath)
                    val src = File(item.originalPath)
                    val dst = File(item.path)
                    dst.setLastModified(item.lastModified)
                    val path = FileMover.moveFile(src, dst)
                    // The database is written only when the move returns a non-empty path; on
                    // failure the item's fields are still changed in memory but not saved.
                    if (!TextUtils.isEmpty(path)) {
                        val mediaDao = MediaLibrary.getMediaDao()
                        mediaDao.update(item)
                    }
                } catch (e: Exception) {
                } finally {
                    // Runs after an exception as well, so every item attempted counts toward
                    // progress, even if it failed.
                    index += 1
                    event.progress = index
                    LiveEventBus.get(
                        "show_progress",
                        ProgressEvent::class.java
                    ).post(event)
                }
            }
            for (item in movieList) {
                if (!AppFlags.INSTANCE.busy) {
                    return
                }
                // Same steps as the media loop above, except that a successful move inserts a new
                // row instead of updating one.
                val event = ProgressEvent()
                try {
                    val total = mediaList.size + movieList.size
                    event.total = total
                    item.originalPath = item.path
                    item.isPrivate = true
                    if (TextUtils.isEmpty(nameSuffix)) {
                        item.folderName = MediaFileUtils.getDisplayName(item.parentPath)
                    } else {
                        item.folderName = nameSuffix
                    }
                    val now = System.currentTimeMillis()
                    item.lastModified = now
                    var creationTime = MediaLibrary.getCreationTime(item.originalPath)
                    if (creationTime == 0L) {
                        creationTime = item.lastModified
                    }
                    item.takenTime = creationTime
                    item.path = buildCachePath(item.originalPath)
                    val src = File(item.originalPath)
                    val dst = File(item.path)
                    dst.setLastModified(item.lastModified)
                    val path = FileMover.moveFile(src, dst)
                    if (!TextUtils.isEmpty(path)) {
                        val mediaDao = MediaLibrary.getMediaDao()
                        // Movie items are stored as new rows rather than updates to existing ones.
                        mediaDao.insert(item)
                    }
                } catch (e: Exception) {
                } finally {
                    index += 1
                    event.progress = index
                    LiveEventBus.get("show_progress", ProgressEvent::class.java)
                        .post(event)
                }
            }
        }

        /**
         * Returns null for a null path. Otherwise it returns a path inside getPrivateDir() whose
         * file name is 16 hex characters: characters 8 to 23 of the MD5 hex digest of the original
         * path followed by the current time in milliseconds.
         */
        @JvmStatic
        fun buildCachePath(originalPath: String?): String? {
            originalPath ?: return null
            // Called first, so the private folder is created as a side effect even before the name
            // is computed.
            val dir = getPrivateDir()
            val secret = originalPath + System.currentTimeMillis()
            var md5: String? = null
            // The secret always ends with the timestamp digits, so it is never empty here, and md5
            // is set on both the digest and the fallback path.
            if (secret.isNotEmpty()) {
                try {
                    val messageDigest = java.security.MessageDigest.getInstance("MD5")
                    messageDigest.update(secret.toByteArray())
                    md5 = messageDigest.digest().let { it ->
                        val hexString = StringBuilder()
                        for (value in it) {
                            // Masking with 0xFF turns the signed byte into 0..255; a byte of -1
                            // gives "ff", and 10 gives "a", which the next step pads to "0a".
                            val hex = Integer.toHexString(value.toInt() and 0xFF)
                            if (hex.length == 1) {
                                hexString.append('0')
                            }
                            hexString.append(hex)
                        }
                        hexString.toString()
                    }.substring(8, 24)
                } catch (e: java.security.NoSuchAlgorithmException) {
                    e.printStackTrace()
                    // md5算法缓存不可用，使用字符串的形式
                    md5 = secret.replace(":", "_")
                        .replace("//", "_")
                        .replace("/", "_")
                        .replace("=", "_")
                        .replace(",", "_")
                        .replace("&", "_")
                        .replace("\\?".toRegex(), "_").let {
                            // Keeps only the last 200 characters; a 250-character name drops its
                            // first 50.
                            if (it.length > 200) {
                                it.substring(it.length - 200)
                            } else {
                                it
                            }
                        }
                }
            }
            return File(dir, md5!!).absolutePath
        }

        /**
         * Both branches return the same ".private" folder under
         * MediaFileUtils.getHiddenFilePath(). Only the branch before Android 11 also drops a
         * ".no_media_file" marker into it.
         */
        @JvmStatic
        fun getPrivateDir(): File {
            return if (AndroidVersionUtils.isAndroid11OrLater()) {
                getPrivateDirAndroid_R()
            } else {
                getPrivateDirPreAndroid_R()
            }
        }

        /**
         * Creates the .private cache directory when missing.
         */
        private fun getPrivateDirAndroid_R(): File {
            val privateCacheDir = File(MediaFileUtils.getHiddenFilePath(), ".private")
            if (!privateCacheDir.exists()) {
                privateCacheDir.mkdirs()
            }
            return privateCacheDir
        }

        /**
         * Creates the .private cache directory when missing, together with a .no_media_file marker.
         */
        private fun getPrivateDirPreAndroid_R(): File {
            val privateCacheDir = File(MediaFileUtils.getHiddenFilePath(), ".private")
            if (!privateCacheDir.exists()) {
                privateCacheDir.mkdirs()
                // The marker is made only when the folder is first created; if the folder already
                // exists without a marker, none is added.
                val noMediaFile = File(privateCacheDir, ".no_media_file")
                try {
                    // An IOException is only printed, and the folder is returned whether or not
                    // the marker exists.
                    noMediaFile.createNewFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return privateCacheDir
        }

        /**
         * Looks up android.os.Looper and calls getMainLooper by reflection with a null receiver,
         * since the method is static. It returns true when a main looper comes back and false on
         * any of the four reflection failures; other exceptions are not caught here.
         */
        @JvmStatic
        fun isMainLooperAvailable(): Boolean {
            return try {
                Class.forName("android.os.Looper")
                    .getDeclaredMethod("getMainLooper").invoke(null) != null
            } catch (e: ClassNotFoundException) {
                false
            } catch (e: NoSuchMethodException) {
                false
            } catch (e: IllegalAccessException) {
                false
            } catch (e: InvocationTargetException) {
                false
            }
        }

        /**
         * Returns null for null or empty input and otherwise always returns an entity. Keys that
         * are missing leave the entity's default values. If parsing fails partway, the fields read
         * so far are kept and the rest keep their defaults. Several keys map to different field
         * names: avatarPath to largeIconPath, sender to channelId, and extendStr1..3 and
         * extendInt1..3 to the fields listed below.
         */
        @JvmStatic
        fun parseNotifyInfo(notifyString: String?): NotificationEntity? {
            if (TextUtils.isEmpty(notifyString)) {
                return null
            }
            val entity = NotificationEntity()
            try {
                // notifyString cannot be null here because TextUtils.isEmpty returns true for
                // null. Input that is not valid JSON throws JSONException, which the catch block
                // below handles.
                val jsonObject = JSONObject(notifyString!!)
                if (jsonObject.has("notifyId")) {
                    // getLong throws if the value cannot be read as a number. That stops parsing
                    // at this key and leaves all later fields at their defaults.
                    entity.notifyId = jsonObject.getLong("notifyId")
                }
                if (jsonObject.has("appPkgName")) {
                    entity.appPkgName = jsonObject.getString("appPkgName")
                }
                if (jsonObject.has("title")) {
                    entity.title = jsonObject.getString("title")
                }
                if (jsonObject.has("subTitle")) {
                    entity.subTitle = jsonObject.getString("subTitle")
                }
                if (jsonObject.has("content")) {
                    entity.content = jsonObject.getString("content")
                }
                if (jsonObject.has("notiAt")) {
                    entity.notiAt = jsonObject.getLong("notiAt")
                }
                if (jsonObject.has("isRead")) {
                    entity.isRead = jsonObject.getBoolean("isRead")
                }
                if (jsonObject.has("isLargeIcon")) {
                    entity.isLargeIcon = jsonObject.getBoolean("isLargeIcon")
                }
                if (jsonObject.has("picturePath")) {
                    entity.picturePath = jsonObject.getString("picturePath")
                }
                if (jsonObject.has("avatarPath")) {
                    entity.largeIconPath = jsonObject.getString("avatarPath")
                }
                if (jsonObject.has("sender")) {
                    entity.channelId = jsonObject.getString("sender")
                }
                if (jsonObject.has("extendStr1")) {
                    entity.iconPath = jsonObject.getString("extendStr1")
                }
                if (jsonObject.has("extendStr2")) {
                    entity.groupKey = jsonObject.getString("extendStr2")
                }
                if (jsonObject.has("extendStr3")) {
                    entity.sortKey = jsonObject.getString("extendStr3")
                }
                if (jsonObject.has("extendInt1")) {
                    entity.retryCount = jsonObject.getInt("extendInt1")
                }
                if (jsonObject.has("extendInt2")) {
                    entity.priority = jsonObject.getInt("extendInt2")
                }
                if (jsonObject.has("extendInt3")) {
                    entity.status = jsonObject.getInt("extendInt3")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return entity
        }

        /**
         * Single-list version of cacheFinishedTasks. The total is mediaList.size, and each item
         * whose move succeeds is updated in the database rather than inserted.
         */
        @JvmStatic
        fun cacheFinishedTaskList(nameSuffix: String?, mediaList: ArrayList<MediaEntity>) {
            var index = 0
            for (item in mediaList) {
                if (!AppFlags.INSTANCE.busy) {
                    return
                }
                val event = ProgressEvent()
                try {
                    val total = mediaList.size
                    event.total = total
                    item.originalPath = item.path
                    item.isPrivate = true
                    if (TextUtils.isEmpty(nameSuffix)) {
                        item.folderName = MediaFileUtils.getDisplayName(item.parentPath)
                    } else {
                        item.folderName = nameSuffix
                    }
                    val now = System.currentTimeMillis()
                    item.lastModified = now
                    var creationTime = MediaLibrary.getCreationTime(item.originalPath)
                    if (creationTime == 0L) {
                        creationTime = item.lastModified
                    }
                    item.takenTime = creationTime
                    item.path = buildCachePath(item.originalPath)
                    val src = File(item.originalPath)
                    val dst = File(item.path)
                    dst.setLastModified(item.lastModified)
                    val path = FileMover.moveFile(src, dst)
                    if (!TextUtils.isEmpty(path)) {
                        val mediaDao = MediaLibrary.getMediaDao()
                        mediaDao.update(item)
                    }
                } catch (e: Exception) {
                } finally {
                    index += 1
                    event.progress = index
                    LiveEventBus.get("show_progress", ProgressEvent::class.java).post(event)
                }
            }
        }

        /**
         * Moves each task out of the cache, either to targetDir or, when targetDir is empty, back
         * to its stored originalPath. It marks the task as not private and clears its folder name.
         * Unlike the caching methods, there is no try/finally here, so an exception, such as a
         * null originalPath, leaves the method and ends the batch without posting that item's
         * progress.
         */
        @JvmStatic
        fun moveTasksToDir(
            targetDir: String?,
            tasksList: java.util.ArrayList<MediaEntity>
        ) {
            var index = 0
            for (task in tasksList) {
                if (!AppFlags.INSTANCE.busy) {
                    return
                }
                val event = ProgressEvent()
                val total = tasksList.size
                event.total = total
                task.isPrivate = false
                task.folderName = null
                // Only the file name from originalPath is kept; for example, "/a/b/photo.jpg"
                // moved to "/x" becomes "/x/photo.jpg".
                if (!TextUtils.isEmpty(targetDir)) {
                    task.parentPath = targetDir
                    task.originalPath =
                        TextUtils.concat(
                            targetDir, "/",
                            MediaFileUtils.getDisplayName(task.originalPath)
                        ).toString()
                    task.parentName = MediaFileUtils.getDisplayName(targetDir)
                    // The flag is read but its value is not used
                    AppLogger.initialized
                }
                // Without a targetDir this is the task's earlier parentPath, which is recreated if
                // it was deleted.
                if (!File(task.parentPath).exists()) {
                    File(task.parentPath).mkdirs()
                }
                val oldFile = File(task.path)
                var newPath: String? = null
                // 计算重复文件的名称
                var newFile = File(task.originalPath!!)
                // 需要避免文件重名
                if (newFile.exists()) {
                    // dot is an index into the unchanged originalPath and stays correct for the
                    // rename loop, since the text is only inserted at or after it.
                    val dot = task.originalPath!!.lastIndexOf('.')
                    if (dot < 0 || dot >= task.originalPath!!.length) {
                        // A name with no extension gets "_1" appended once; this path is not
                        // checked for an existing file.
                        newFile = File(task.originalPath + "_1")
                    } else {
                        val renameBuild = StringBuilder(task.originalPath)
                        var renameIndex = 0
                        while (true) {
                            if (++renameIndex > 1) {
                                // For "/x/photo.jpg" the first pass inserts "_1" before the dot,
                                // giving "/x/photo_1.jpg". On later passes, dot + 1 points at the
                                // digit, which is then replaced, giving "/x/photo_2.jpg",
                                // "/x/photo_3.jpg" and so on until a free name is found.
                                renameBuild.replace(dot + 1, dot + 2, renameIndex.toString())
                            } else {
                                renameBuild.insert(dot, "_$renameIndex")
                            }
                            newFile = File(renameBuild.toString())
                            if (!newFile.exists()) {
                                break
                            }
                        }
                    }
                }
                // Both paths are set to the final location before the move. If the move fails, the
                // in-memory task points there anyway, but the database is not updated.
                task.path = newFile.absolutePath
                task.originalPath = task.path
                // From API 26, Files.move throws IOException, including when the target exists.
                // Older versions use renameTo, which only returns false on failure.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    try {
                        Files.move(oldFile.toPath(), newFile.toPath())
                        newPath = newFile.path
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                } else if (oldFile.renameTo(newFile)) {
                    newPath = newFile.path
                }
                if (!TextUtils.isEmpty(newPath)) {
                    // Stamps the moved file with the current time.
                    newFile.setLastModified(System.currentTimeMillis())
                    try {
                        val mediaDao = MediaLibrary.getMediaDao()
                        mediaDao.update(task)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Posted whether or not the move succeeded, so the count always advances by one
                // per task.
                index += 1
                event.progress = index
                LiveEventBus.get("show_progress", ProgressEvent::class.java).post(event)
            }
        }

        /**
         * Writes every field under the same keys that parseNotifyInfo reads, so a round trip keeps
         * each value. JSONObject.put with a null value removes the key, so null strings are left
         * out and read back as defaults.
         */
        @JvmStatic
        fun toJson(entity: NotificationEntity): String {
            val jsonObject = JSONObject()
            jsonObject.put("notifyId", entity.notifyId)
            jsonObject.put("appPkgName", entity.appPkgName)
            jsonObject.put("title", entity.title)
            jsonObject.put("subTitle", entity.subTitle)
            jsonObject.put("content", entity.content)
            jsonObject.put("notiAt", entity.notiAt)
            jsonObject.put("isRead", entity.isRead)
            jsonObject.put("isLargeIcon", entity.isLargeIcon)
            jsonObject.put("picturePath", entity.picturePath)
            jsonObject.put("avatarPath", entity.largeIconPath)
            jsonObject.put("sender", entity.channelId)
            jsonObject.put("extendStr1", entity.iconPath)
            jsonObject.put("extendStr2", entity.groupKey)
            jsonObject.put("extendStr3", entity.sortKey)
            jsonObject.put("extendInt1", entity.retryCount)
            jsonObject.put("extendInt2", entity.priority)
            jsonObject.put("extendInt3", entity.status)
            return jsonObject.toString()
        }
    }
}
