package app.webview

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Loads the WebView engine ahead of an ad load on a background thread (WebViewPreloadCoroutine);
 * onReady then runs on the main thread, also when the preload fails.
 */
object WebViewPreloader {
    @JvmStatic
    fun preloadUrl(context: Context, onReady: () -> Unit) {
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch { WebViewPreloadCoroutine(scope, onReady).start() }
    }
}
