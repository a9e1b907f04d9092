/*
 * Scans the direct children of one directory, detects each file's type from its content, and
 * records supported files as private media in the "Default" folder of MediaLibrary. run filters
 * and probes the files, and buildEntity turns each one into a MediaEntity collected in items. Only
 * after the loop are the folder row, the media rows and the exported lists written, all in one
 * batch. storageDir and items are created lazily and kept on the instance.
 */
package mediascan

import android.os.Environment
import android.text.TextUtils
import app.log.AppLogger
import app.media.MediaLibrary
import app.entity.FolderEntry
import app.entity.MediaEntity
import app.media2.DateFormats
import app.media2.MediaFileUtils
import app.storage.FileExtensions
import app.util2.FileTypeDetector
import java.io.File
import java.io.FileInputStream

class MediaScanTask(val file: File?, val excludedPaths: HashMap<String, String>?) : Runnable {

    var storageDir: String? = null
    var items: ArrayList<MediaEntity>? = null

    override fun run() {
        // A null or missing directory ends the scan with nothing written.
        val file = this.file ?: return
        if (!file.exists()) {
            return
        }
        try {
            // only names of at least 16 characters that are not excluded are scanned
            val files = file.listFiles { pathname ->
                val name = pathname.name
                if (name.length < 16) {
                    return@listFiles false
                }
                val path = pathname.absolutePath
                // Exclusions are looked up by absolute path, so a key must match the full path
                // exactly. A null map excludes nothing.
                excludedPaths == null || excludedPaths[path] == null
            }
            if (files != null && files.size > 0) {
                for (child in files) {
                    // Empty files are skipped here as well as by the name-length rule.
                    if (child.length() > 0L && child.name.length >= 16) {
                        val stream = FileInputStream(child)
                        // probe.first is the string that every type check and extension match
                        // below uses. probe.second is passed on to buildEntity as the width.
                        val probe = FileTypeDetector.detect(stream)
                        val path = probe.first
                        var isJpeg = FileExtensions.isImageFile(path)
                        if (!isJpeg && FileExtensions.isRawImageFile(path)) {
                            isJpeg = true
                        } else if (!isJpeg && path.endsWith(".svg", ignoreCase = true)) {
                            isJpeg = true
                        }
                        val isGif = path.endsWith(".gif", ignoreCase = true)
                        val isVideo = !isJpeg && FileExtensions.isVideoFile(path)
                        // The order of the checks decides ties. A string matched as an image, raw
                        // or SVG gives 1 even if it also ends in .gif. A .gif not matched as an
                        // image gives 4.
                        val mediaType = when {
                            isJpeg -> 1
                            isVideo -> 2
                            isGif -> 4
                            else -> -1
                        }
                        if (mediaType == -1) {
                            if (AppLogger.initialized) {
                                // unsupported files are skipped
                            }
                        } else {
                            // Set on the first supported file. The public Pictures directory plus
                            // "Default" becomes the parent path of every entity.
                            if (storageDir == null) {
                                storageDir = Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_PICTURES
                                ).toString() + File.separator + "Default"
                            }
                            val mediaItem = Companion.buildEntity(
                                child, child.name + path, probe.second, path, storageDir!!
                            )
                            if (mediaItem != null) {
                                if (items == null) {
                                    items = ArrayList()
                                }
                                items!!.add(mediaItem)
                            }
                        }
                    }
                }
            }
            val list = items
            if (list == null || list.size <= 0) {
                return
            }
            val dao = MediaLibrary.getHistoryDao()
            val folder = dao.findByKey("Default")
            // The "Default" folder row is inserted only when findByKey finds none, so repeated
            // scans do not duplicate it.
            if (folder == null) {
                var e = FolderEntry()
                e.lastModified = System.currentTimeMillis()
                e.name = "Default"
                MediaLibrary.getHistoryDao().insert(e)
            }
            // Every item is marked private and filed under "Default" before the single batch
            // insert, and exportMediaLists runs after it.
            for (item in list) {
                item.folderName = "Default"
                item.isPrivate = true
            }
            MediaLibrary.getMediaDao().insertMedia(list)
            MediaLibrary.exportMediaLists()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        @JvmStatic
        fun buildEntity(file: File, displayName: String, width: Int?, fileType: String, dir: String): MediaEntity? {
            // fileType is appended only when displayName does not already end with it. Called from
            // run, displayName always ends with it, so dir "/x/Default" and name "a.jpg" give
            // "/x/Default/a.jpg".
            val cat = if (displayName.endsWith(fileType)) TextUtils.concat(dir, "/", displayName) else TextUtils.concat(dir, "/", displayName, fileType)
            val path = cat.toString()
            val mimeType = MediaFileUtils.getFileType(path)
            // A -1 from getFileType on the built path yields no entity, and run then leaves the
            // file out.
            if (mimeType == -1) {
                return null
            }
            val entity = MediaEntity()
            // path keeps the real source location, while originalPath holds the built target path.
            entity.path = file.absolutePath
            entity.lastModified = file.lastModified()
            // lastModifiedDay comes from the file's modification time, while takenTime records the
            // moment of the scan.
            entity.lastModifiedDay = DateFormats.formatDate(entity.lastModified)
            entity.takenTime = System.currentTimeMillis()
            entity.parentPath = dir
            entity.filename = displayName
            entity.parentName = MediaFileUtils.getDisplayName(dir)
            entity.originalPath = path
            // otherValueInt holds the width, set only when positive.
            if (width != null && width.toInt() > 0) {
                entity.otherValueInt = width
            }
            entity.folderName = "Default"
            entity.type = mimeType
            entity.size = file.length()
            return entity
        }
    }
}
