package app.share

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.io.File

/** Opens hidden files in other apps through the app's file provider ("<package>.provider"). */
object FileProviderUtils {
    @JvmStatic
    fun getUri(context: Context, path: String?): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".provider", File(path!!))

    /**
     * The MIME type of the named files: the type they share, "image/&#42;" when only the major
     * type is shared (e.g. a png and a jpg), else "&#42;/&#42;".
     */
    @JvmStatic
    fun getMimeType(names: List<String?>): String {
        val types = names.map {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(it?.substringAfterLast('.', "")?.lowercase()) ?: "*/*"
        }.distinct()
        if (types.size == 1) return types[0]
        val majors = types.map { it.substringBefore('/') }.distinct()
        return if (majors.size == 1 && majors[0] != "*") majors[0] + "/*" else "*/*"
    }

    /**
     * Retries a view intent that nothing resolved with a wider type ("video/&#42;" for "video/mp4",
     * then "&#42;/&#42;"). Returns whether an app was started.
     */
    @JvmStatic
    fun startWithFallback(activity: Activity, intent: Intent, mimeType: String, uri: Uri): Boolean {
        for (type in listOf(mimeType.substringBefore('/') + "/*", "*/*")) {
            intent.setDataAndType(uri, type)
            if (intent.resolveActivity(activity.packageManager) != null) {
                return try {
                    activity.startActivity(intent)
                    true
                } catch (e: Exception) {
                    false
                }
            }
        }
        return false
    }
}
