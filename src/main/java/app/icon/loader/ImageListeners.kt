/*
 * Shared HTTP client for image downloads that reports progress, plus a concurrent registry of
 * listeners keyed by URL. The interceptor wraps each response body in a ProgressResponseBody
 * tagged with the request URL. Progress runnables look up the listener in this map, and
 * removeListener drops entries.
 */
package app.icon.loader

import android.text.TextUtils
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.ConcurrentHashMap

object ImageListeners {
    val defaultListener = object {}
    val client: OkHttpClient = OkHttpClient.Builder().addInterceptor(Interceptor { chain ->
            val request = chain.request()
            val resp = chain.proceed(request)
            val ok = resp.newBuilder()
            val rb = resp.body
            if (rb != null) {
                // Passing the non-null defaultListener makes every wrapped body post progress, and
                // only URLs present in listeners receive the callbacks.
                ok.body(ProgressResponseBody(request.url.toString(), defaultListener, rb))
            }
            ok.build()
        }).build()
    val listeners = ConcurrentHashMap<String, ProgressListener>()

    @JvmStatic
    fun removeListener(url: String) {
        // Empty URLs are ignored.
        if (!TextUtils.isEmpty(url)) {
            listeners.remove(url)
        }
    }
}         // 图片下载（带进度监听）(仅静态)
