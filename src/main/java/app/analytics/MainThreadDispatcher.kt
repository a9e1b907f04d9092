/*
 * Sends calls to the Dart side over the given Flutter binary messenger, each through an
 * AdRequest2. Every call carries a channel name, the shared AdRequestParams from a lazy holder,
 * and a list of arguments. A response wrapper runs the caller's callback, if any. As a
 * PageObserver it forwards page creation, with the restored flag, and page resume. invokeOnMain
 * sends at once on the main thread and otherwise posts a RequestTask to the main looper.
 */
package app.analytics

import android.os.Handler
import android.os.Looper
import app.util.ListUtil
import app.callback.PrivateHelper
import app.dialog.DeleteConfirmListener
import app.flutter.channel.AdRequest2
import app.flutter.channel.AdRequestParams
import app.flutter.messaging.FlutterBinaryMessenger
import app.theme.db.JsonCallback
import tracking.PageObserver

class MainThreadDispatcher(@JvmField val client: FlutterBinaryMessenger) : PageObserver {

    /** A tracked page was created; restored when it comes back from saved state. */
    override fun onPageCreate(page: String, restored: Boolean, done: () -> Any?) {
        // The page name and restored flag become the two arguments of invokeMethod. done runs
        // through the response wrapper.
        invokeMethod(page, restored) { done() }
    }

    override fun onPageResume(page: String, done: () -> Any?) {
        invokeSingle(page) { done() }
    }


    /**
     * Sends only the type argument, with a JsonCallback response handler and no caller callback.
     */
    fun invokeSimple(typeArg: String) {
        val channel = PrivateHelper.decodeString("", "")
        val params = DispatcherHolder.getClient()
        AdRequest2(client, channel, params, null).send(
            ListUtil.wrap(typeArg),
            JsonCallback()
        )
    }

    fun invokeSingle(typeArg: String, callback: (() -> Unit)?) {
        val channel = PrivateHelper.decodeString("", "")
        val params = DispatcherHolder.getClient()
        AdRequest2(client, channel, params, null).send(
            ListUtil.wrap(typeArg),
            InvokeCallback(callback)
        )
    }

    fun invokeMethod(typeArg: String, value: Boolean, callback: (() -> Unit)?) {
        val channel = PrivateHelper.decodeString("", "")
        val params = DispatcherHolder.getClient()
        AdRequest2(client, channel, params, null).send(
            listOf(typeArg, value),
            DeleteConfirmListener(callback)
        )
    }

    /**
     * Sends the same argument list with the same response wrapper as invokeMethod, building each
     * part step by step.
     */
    fun invokeAsync(typeArg: String, boolArg: Boolean, callback: (() -> Unit)?) {
        val channel = PrivateHelper.decodeString("", "")

        val params = DispatcherHolder.getClient()

        val request = AdRequest2(
            client,
            channel,
            params,
            null
        )

        val args = listOf(
            typeArg,
            boolArg
        )

        val listener = DeleteConfirmListener(callback)

        request.send(args, listener)
    }

    fun invokeOnMain(typeArg: String, boolArg: Boolean, callback: (() -> Unit)?) {
        var isMainThread = false

        try {
            // If the looper check throws, isMainThread stays false and the request is posted to
            // the main looper instead.
            isMainThread = Looper.myLooper() == Looper.getMainLooper()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (isMainThread) {
            val channel = PrivateHelper.decodeString("", "")
            val params = DispatcherHolder.getClient()
            AdRequest2(client, channel, params, null).send(
                listOf(typeArg, boolArg),
                DeleteConfirmListener(callback)
            )
        } else {
            // Creates a new handler on the main looper for each off-thread call, rather than using
            // mainHandler.
            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.post(RequestTask(this, typeArg, boolArg, callback))
        }
    }

    object DispatcherHolder {
        /**
         * Every send shares one AdRequestParams, built by BlankFactory on the first getClient
         * call.
         */
        @JvmStatic
        fun getClient(): AdRequestParams {
            return lazyService.value
        }
    }

    /**
     * AnalyticsBridge.postEvent posts its tasks through this handler.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    companion object {
        @JvmField
        val lazyService: Lazy<AdRequestParams> = lazy(BlankFactory())
    }
}
