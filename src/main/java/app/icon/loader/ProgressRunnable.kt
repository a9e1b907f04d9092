package app.icon.loader

import android.text.TextUtils
import com.inmobi.ads.AdMetaInfo
import com.inmobi.media.na_2
import functional.Consumer
import layoutevent.LayoutStateEvent
import layoutinfo.LayoutState
import java.util.concurrent.atomic.AtomicReference

class ProgressRunnable(val kind: Int, val target: Any?, val payload: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                target as ProgressResponseBody
                val body = target
                val source = payload
                source as ProgressSource
                val bytesRead = source.bytesRead
                val total = body.responseBody.contentLength()
                val url = body.url
                // 查找自定义监听器
                val progressBase = if (TextUtils.isEmpty(url) ||
                    ImageListeners.listeners.size == 0
                ) {
                    null
                } else {
                    ImageListeners.listeners[url]
                }
                if (progressBase != null) {
                    progressBase.onProgress((bytesRead * 1f / total * 100f).toInt())
                }
            }
            1 -> {
                val state = target as LayoutState
                val consumerRef = payload as AtomicReference<*>
                @Suppress("UNCHECKED_CAST")
                return (consumerRef.get() as Consumer<Any>).accept(LayoutStateEvent(state))
            }
            else -> {
                target as na_2
                val na = target
                val n = payload
                na_2.a(na, n as AdMetaInfo)
            }
        }
    }
}
