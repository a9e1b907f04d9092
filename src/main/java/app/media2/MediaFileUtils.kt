/*
 * Extracts facts from media files given as paths, such as artist text, an embedded cover picture,
 * duration, name, extension and a numeric type code, and opens or writes files for them.
 * extractMetadataJson and getDurationMs share the one lazily created retriever field, and each
 * call points it at a new data source before reading. extractMetadataJson goes through
 * getFileName, stripExtension and saveBytesToFile to store the cover in the app's files directory
 * and returns its path inside a JSON string. openFileOutputStream picks between a plain File
 * stream and a document-file stream obtained from StorageHelper. The path parsers return "" or the
 * input unchanged rather than null.
 */
package app.media2

import android.content.Context
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.os.Environment
import android.text.TextUtils
import app.MainApplication
import app.log.AppLogger
import app.storage.AndroidVersionUtils
import app.storage.FileExtensions
import app.storage.StorageHelper
import org.json.JSONObject
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

object MediaFileUtils {
    /**
     * Read once, when the object is first used; getDisplayName compares paths against it by exact
     * string equality, so the same path with a trailing slash does not match.
     */
    val externalStoragePath: String = Environment.getExternalStorageDirectory().path

    /**
     * For "/music/song.mp3" with an embedded picture, the cover is written to filesDir as "song"
     * followed by the current millis and ".jpg", and the JSON holds "artist" and "coverPath" with
     * that absolute path.
     */
    @JvmStatic
    fun extractMetadataJson(str: String): String? {
        val jSONObject = JSONObject()
        // Created on first use and kept, so later calls here and in getDurationMs reuse the same
        // retriever.
        if (retriever == null) {
            retriever = MediaMetadataRetriever()
        }
        return try {
            retriever!!.setDataSource(str)
            val extractMetadata = retriever!!.extractMetadata(2)
            val initialized = AppLogger.initialized
            val fileName = getFileName(str)
            val embeddedPicture = retriever!!.embeddedPicture
            var saveBytesToFile: String? = null
            // Without an embedded picture saveBytesToFile is not called and coverPath stays null.
            if (embeddedPicture != null) {
                val coverFileName = fileName.stripExtension() + System.currentTimeMillis() + ".jpg"
                saveBytesToFile = saveBytesToFile(MainApplication.appContext, embeddedPicture, coverFileName)
            }
            jSONObject.put("artist", extractMetadata)
            jSONObject.put("coverPath", saveBytesToFile)
            // JSONObject.put with a null value removes the key, so when neither artist nor cover
            // is found the object is empty and null is returned instead of "{}".
            if (jSONObject.length() <= 0) {
                null
            } else {
                jSONObject.toString()
            }
        } catch (e2: Exception) {
            e2.message
            val initialized = AppLogger.initialized
            null
        }
    }

    /**
     * Rebuilt on each call from the current external storage root.
     */
    @JvmStatic
    fun getHiddenFilePath(): String {
        return Environment.getExternalStorageDirectory().absolutePath + "/.hide_app_locker_file"
    }

    fun getRestoreDirPath(): String {
        return (Environment.getExternalStorageDirectory().absolutePath
                + "/DCIM/Applock fingerprint/Restore")
    }

    /**
     * Synchronized on the object, and each call uses its own player, which is released before the
     * value is returned; errors from setDataSource or prepare are ignored.
     */
    @Synchronized
    @JvmStatic
    fun getMediaDuration(str: String): Int {
        val mediaPlayer = MediaPlayer()
        try {
            mediaPlayer.setDataSource(str)
            mediaPlayer.prepare()
        } catch (unused: Exception) {
        }
        val duration = mediaPlayer.duration
        mediaPlayer.release()
        return duration
    }

    /**
     * Returns the text after the last '/': "/a/b.mp3" gives "b.mp3", "b.mp3" gives itself since -1
     * + 1 is 0, and "/a/" gives "" because the start index equals the length; null or empty also
     * gives "".
     */
    fun getFileName(str: String?): String {
        var lastIndexOf = -1
        if (!TextUtils.isEmpty(str) && (str!!.lastIndexOf('/') + 1).also {
                lastIndexOf = it
            } < str.length) {
            return str.substring(lastIndexOf)
        }
        return ""
    }

    /**
     * "song.mp3" becomes "song", "song" stays unchanged, and ".nomedia" becomes "" because the cut
     * index is 0.
     */
    fun String.stripExtension(): String {
        var lastIndexOf = -1
        return if (TextUtils.isEmpty(this) || lastIndexOf(
                '.'
            ).also { lastIndexOf = it } <= -1 || lastIndexOf >= this.length) {
            this
        } else {
            this.substring(0, lastIndexOf)
        }
    }

    /**
     * Returns null for an empty path, when the stream cannot be opened, or when the document
     * cannot be found, created or written.
     */
    fun openFileOutputStream(context: Context, str: String?): FileOutputStream? {
        if (TextUtils.isEmpty(str)) {
            return null
        }
        if (str!!.contains("/")) {
            str.substring(0, str.lastIndexOf("/"))
        }
        val displayName = getDisplayName(str)
        // On Android 11 or later, or when the path is not on an external SD card, a plain File
        // stream is used; otherwise the write goes through a document file.
        if (!StorageHelper.isOnExtSdCard(context, str) || AndroidVersionUtils.isAndroid11OrLater()) {
            val file = File(str)
            // Missing parent directories are created first; if creation fails, opening the stream
            // throws and null is returned.
            if (file.parentFile == null || !file.parentFile.exists()) {
                file.parentFile.mkdirs()
            }
            return try {
                FileOutputStream(file)
            } catch (e: Exception) {
                null
            }
        }
        var documentFile = StorageHelper.getDocumentFile(context, str)
        if (documentFile == null) {
            return null
        }
        // When the path does not exist yet, a new document named after the last path segment is
        // created under the found document, with an empty MIME type; otherwise the found document
        // is used as it is.
        if (!StorageHelper.isOtgPathExists(context, str)) {
            documentFile = documentFile.createFile("", displayName)
        }
        return if (documentFile != null && documentFile.canWrite()) {
            try {
                context.applicationContext.contentResolver.openOutputStream(documentFile.uri) as FileOutputStream?
            } catch (e2: FileNotFoundException) {
                null
            }
        } else {
            null
        }
    }

    /**
     * The external storage root itself maps to a string resource, or "" if that lookup throws; any
     * other path gives its last segment, so "/x/y" gives "y".
     */
    @JvmStatic
    fun getDisplayName(str: String?): String {

        if (TextUtils.isEmpty(str)) {
            return ""
        }

        if (str == externalStoragePath) {
            return try {
                MainApplication.appContext.getString(2131821703)
            } catch (unused: Exception) {
                ""
            }
        }
        return str!!.substring(str.lastIndexOf("/") + 1)
    }

    /**
     * The retriever's string value is parsed as an Int; a null or non-numeric value throws and is
     * turned into 0.
     */
    @JvmStatic
    fun getDurationMs(str: String): Long {
        return try {
            if (retriever == null) {
                retriever = MediaMetadataRetriever()
            }
            retriever!!.setDataSource(str)
            Integer.parseInt(retriever!!.extractMetadata(9)).toLong()
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
    }

    /**
     * Shared by extractMetadataJson and getDurationMs; this object only creates it and never
     * releases it.
     */
    @JvmField
    var retriever: MediaMetadataRetriever? = null

    /**
     * Returns the text after the last char with code 46, only when that char comes after the last
     * char with code 47 and is not the final char; otherwise it returns "", including for null.
     */
    @JvmStatic
    fun getFileExtension(str: String?): String {
        var lastIndexOf = -1
        if (str != null && str.lastIndexOf(46.toChar()).also { lastIndexOf = it } > str.lastIndexOf(
                47.toChar()
            ) && lastIndexOf + 1 < str.length
        ) {
            return str.substring(lastIndexOf + 1)
        }
        return ""
    }

    /**
     * Returns 4, 1, 2 or 32, or -1 when nothing matches; the branch order decides overlaps, so a
     * path that is both gif and image gets 4, and one that is both image and video gets 1.
     */
    @JvmStatic
    fun getFileType(str: String): Int {


        val endsWith = str.endsWith(".gif", true)
        val isVideoFile = FileExtensions.isVideoFile(str)
        val isImageFile = FileExtensions.isImageFile(str)
        val endsWith2 = str.endsWith(".svg", true)
        val isRawImageFile = FileExtensions.isRawImageFile(str)
        var audio = false
        // The suffix test ignores case, so "SONG.MP3" counts as audio, and the loop stops at the
        // first match.
        for (s in arrayOf(
            ".mp3",
            ".wav",
            ".wma",
            ".ogg",
            ".m4a",
            ".opus",
            ".flac",
            ".aac"
        )
        ) {
            if (str.endsWith(s, true)) {
                audio = true
                break
            }
        }

        var fileType = -1
        if (endsWith) {
            fileType = 4
        } else if (isImageFile || endsWith2 || isRawImageFile) {
            fileType = 1
        } else if (isVideoFile) {
            fileType = 2
        } else if (audio) {
            fileType = 32
        }



        return fileType
    }

    /**
     * The path must not be null, or the !! throws; it is handed to MediaScanner before its
     * modified time is set to now.
     */
    fun touchFile(context: Context, str: String?) {
        val arrayList = ArrayList<String>()
        arrayList.add(str!!)
        MediaScanner.scanFiles(context, arrayList)
        File(str).setLastModified(System.currentTimeMillis())
    }

    /**
     * Writes the bytes to filesDir under the given name, replacing an existing file, and returns
     * its absolute path. An IOException closes the stream and returns null, while any other
     * Throwable closes it and is rethrown.
     */
    fun saveBytesToFile(context: Context, data: ByteArray, str: String?): String? {
        var fileOutputStream: FileOutputStream? = null
        return try {
            val file = File(context.filesDir, str)
            fileOutputStream = FileOutputStream(file)
            fileOutputStream.write(data)
            fileOutputStream.flush()
            val absolutePath = file.absolutePath
            val initialized = AppLogger.initialized
            try {
                fileOutputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            absolutePath
        } catch (e2: IOException) {
            e2.message
            val initialized2 = AppLogger.initialized
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close()
                } catch (e3: IOException) {
                    e3.printStackTrace()
                }
            }
            null
        } catch (th: Throwable) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close()
                } catch (e4: IOException) {
                    e4.printStackTrace()
                }
            }
            throw th
        }
    }
}
