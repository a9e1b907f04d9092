package app.icon.loader

import android.text.TextUtils
import http.HttpClient
import http.Interceptor
import httpchain.RealChain
import java.util.concurrent.ConcurrentHashMap

object ImageListeners {
    val defaultListener = object {}
    val client = HttpClient(HttpClient.HttpClientBuilder().apply {
        interceptors.add(Interceptor { chain ->
            val realChain = chain as RealChain
            val resp = realChain.proceed(realChain.request)
            val ok = resp.newBuilder()
            val rb = resp.body
            if (rb != null) {
                ok.body = ProgressResponseBody(realChain.request.url.text, defaultListener, rb)
            }
            ok.build()
        })
    })
    val listeners = ConcurrentHashMap<String, ProgressListener>()

    fun removeListener(url: String) {
        if (!TextUtils.isEmpty(url)) {
            listeners.remove(url)
        }
    }
}         // 图片下载（带进度监听）(仅静态)
