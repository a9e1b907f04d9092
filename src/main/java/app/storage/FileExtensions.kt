package app.storage

import android.webkit.MimeTypeMap

/**
 * What kind of media a file name stands for, told by its suffix (case ignored).
 */
object FileExtensions {
    private val IMAGE = arrayOf(".jpg", ".jpeg", ".png", ".webp", ".bmp", ".heic", ".heif")
    private val RAW_IMAGE = arrayOf(".dng", ".cr2", ".cr3", ".nef", ".arw", ".raf", ".orf", ".rw2", ".pef", ".srw")
    private val VIDEO = arrayOf(".mp4", ".3gp", ".mkv", ".webm", ".avi", ".mov", ".m4v", ".flv", ".wmv", ".ts", ".mpg", ".mpeg")

    private fun endsWithAny(name: String?, suffixes: Array<String>): Boolean =
        name != null && suffixes.any { name.endsWith(it, ignoreCase = true) }

    @JvmStatic
    fun isImageFile(name: String?): Boolean = endsWithAny(name, IMAGE)

    @JvmStatic
    fun isRawImageFile(name: String?): Boolean = endsWithAny(name, RAW_IMAGE)

    @JvmStatic
    fun isVideoFile(name: String?): Boolean = endsWithAny(name, VIDEO)

    /** The MIME type of the name's suffix ("image/jpeg" for "a.jpg"), or "" when none is known. */
    @JvmStatic
    fun getExtension(name: String?): String {
        val dot = name?.lastIndexOf('.') ?: -1
        if (dot < 0 || dot + 1 >= name!!.length) {
            return ""
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).lowercase()) ?: ""
    }
}
