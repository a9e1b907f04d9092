package app.task3

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import java.io.FileOutputStream

/**
 * Saves a page's favicon as <cacheDir>/<host.hashCode()>.png, the file the history and bookmark
 * lists show for every page of that host.
 */
class FaviconSaveTask(val context: Context, val bitmap: Bitmap, val url: String) : Runnable {
    override fun run() {
        val host = Uri.parse(url).host ?: return
        try {
            FileOutputStream(File(context.cacheDir, host.hashCode().toString() + ".png")).use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
