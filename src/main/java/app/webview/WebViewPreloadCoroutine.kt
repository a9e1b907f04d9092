/*
 * Warms up the WebView engine by reflectively calling the hidden WebViewFactory.getProvider,
 * blocking the thread that calls start, then posts callback to the main thread through scope.
 */
package app.webview

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * WebView预加载器 - 通过反射调用WebViewFactory.getProvider初始化WebView引擎，结束后在主线程回调
 */
class WebViewPreloadCoroutine(private val scope: CoroutineScope, private val callback: () -> Unit) {
    
    fun start() {
        try {
            System.currentTimeMillis()
            val declaredMethod = Class.forName("android.webkit.WebViewFactory")
                .getDeclaredMethod("getProvider")
            declaredMethod.isAccessible = true
            declaredMethod.invoke(null)
            
            System.currentTimeMillis()
            
        } catch (e: Exception) {
            e.message
            e.printStackTrace()
        } finally {
            // Runs from finally, so callback is scheduled whether or not the reflective call
            // throws; it still runs only if scope is active.
            launchInvoker()
        }
    }
    
    private fun launchInvoker() {
        scope.launch(Dispatchers.Main) {
            PreloadInvoker(callback).invoke()
        }
    }
    
    class PreloadInvoker(
        private val callback: () -> Unit
    ) {
        fun invoke() {
            callback.invoke()
        }
    }
}
