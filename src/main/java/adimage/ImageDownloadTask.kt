/*
 * Downloads an image from imageUrl on the thread that runs it, scales it to a width taken from a
 * dimension resource, and hands the result to the MapValueLookup holder on the main thread. On
 * success it runs an OtherFileDealRunnable with code 1 and the scaled bitmap. Any other outcome,
 * including a thrown error, goes to NativeAdUtils.showPlaceholder, except a followed redirect.
 */
package adimage

import analytics.BitmapScaler
import android.content.Context
import android.graphics.BitmapFactory
import android.text.TextUtils
import app.clean.other.OtherFileDealRunnable
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class ImageDownloadTask(val imageUrl: String, val context: Context, val callback: MapValueLookup) : Runnable {

    override fun run() {
        var expectedInputStream: InputStream? = null
        try {
            val url = URL(imageUrl)
            val connection = url.openConnection() as HttpURLConnection
            // A stalled connect or read throws after 10 s or 30 s, and that lands in the catch
            // block.
            connection.connectTimeout = 10000
            connection.readTimeout = 30000
            connection.requestMethod = "GET"
            val responseCode = connection.responseCode
            if (responseCode == 302) {
                val newUrl = connection.getHeaderField("Location")
                // A redirect is followed only if Location is non-empty and differs from the
                // current URL. This task then ends without reporting, and the new task on its own
                // thread delivers the result.
                if (!TextUtils.isEmpty(newUrl) && newUrl != imageUrl) {
                    val thread = Thread(ImageDownloadTask(newUrl!!, context, callback))
                    thread.start()
                } else {
                    NativeAdUtils.showPlaceholder(callback)
                }
            } else if (responseCode == 200) {
                expectedInputStream = connection.inputStream
                val original = BitmapFactory.decodeStream(expectedInputStream)
                if (original == null || original.isRecycled || original.width == 0 || original.height == 0) {
                    NativeAdUtils.showPlaceholder(callback)
                } else {
                    // Both axes get the same factor, the resource width divided by the image
                    // width: 300 and a 600 px wide image give 0.5. The zero-width check above
                    // keeps the division finite.
                    val scale = context.resources.getDimension(2131100959) / original.width
                    val scaled = BitmapScaler.scale(original, scale, scale)
                    if (scaled == null || scaled.isRecycled) {
                        NativeAdUtils.showPlaceholder(callback)
                    } else {
                        NativeAdUtils.runOnMainThread(OtherFileDealRunnable(1, callback, scaled))
                    }
                }
            } else {
                NativeAdUtils.showPlaceholder(callback)
            }
            connection.disconnect()
        } catch (t: Throwable) {
            t.printStackTrace()
            NativeAdUtils.showPlaceholder(callback)
        } finally {
            // The stream is assigned only on a 200 response, and it is closed here whether
            // decoding succeeded or threw.
            if (expectedInputStream != null) {
                try {
                    expectedInputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
