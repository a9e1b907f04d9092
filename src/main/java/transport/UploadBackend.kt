/*
 * Implements five callback interfaces in one class, and each override casts the stored target to
 * the type its interface needs, so a wrong target throws ClassCastException. kind only picks a
 * branch in attachCompleter. upload POSTs a gzip-compressed JSON body over HttpURLConnection and
 * turns the outcome into a c_2.b_2 holding a status code, an optional redirect URL and a value
 * read from the response. The other overrides forward a future's completion, an account-picker
 * result, a confirmed delete, a video-size event and a list item click into the target's own
 * methods.
 */
package transport

import B5.c_2
import C5.E_2
import ads2.AdManager
import android.accounts.AccountManager
import android.app.Activity
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.util.ListenerSet
import app.MainApplication
import callbacks.CamouflageResultHandler
import app.clean.similar2.SimilarDeleteTask
import app.download2.VideoTaskInfo
import listeners.OnItemClickListener
import app.player.launchVideoPlayer
import app.task.DispatchRunnable
import app.toast.ToastUtils
import drawable.DrawableLoader
import app.util4.getStringRes
import app.util6.ThreadUtils
import com.talvelor.applock.intruder.UnlockLimitsActivity
import com.talvelor.browser.download.BrowserDownloadActivity
import com.talvelor.browser.home.dialog.ManualVideoDialog
import com.talvelor.clean.databinding.CleanActivitySimilarBinding
import com.talvelor.clean.similar.SimilarActivity
import com.talvelor.clean.similar.vm.SimilarViewModel
import kotlinx.coroutines.Deferred
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

class UploadBackend(val target: Any, val kind: Int) :
    CallbackToFutureAdapter.Resolver<Any?>, ListenerSet.Event<Player.Listener>, CamouflageResultHandler, OnItemClickListener,
    ActivityResultCallback<ActivityResult> {

    // Posts the gzip-compressed JSON request; connection failures map to 500, encoding failures to 400
    @Throws(IOException::class)
    fun upload(request: c_2.a_2): c_2.b_2 {
        // config supplies both the read timeout (g) and the encoder (a) used below.
        val config = target as c_2
        val LOG = Log.isLoggable(H5.a_2.c("CctTransportBackend"), 4)
        val url: URL =
            request.a
        if (LOG) {
            String.format("Making request to: %s", url)
        }
        val connection =
            url.openConnection() as HttpURLConnection
        // Connect timeout is fixed at 30 seconds, while the read timeout comes from config.g.
        connection.connectTimeout = 30000
        connection.readTimeout = config.g
        connection.doOutput = true
        // Redirects are not followed here; 301, 302 and 307 are returned to the caller with the
        // Location URL instead.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty(
            "User-Agent",
            "datatransport/3.3.0 android/"
        )
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty(
            "Content-Type",
            "application/json"
        )
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey =
            request.c
        // The key header is sent only when request.c is non-null.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            val os: OutputStream =
                connection.outputStream
            // Closing gzipOs inside os.use writes the gzip trailer before the connection stream is
            // closed.
            os.use {
                val gzipOs =
                    GZIPOutputStream(os)
                gzipOs.use {
                    val encoder =
                        config.a
                    val payload =
                        request.b
                    val writer2 = OutputStreamWriter(gzipOs)
                    val writer = BufferedWriter(writer2)
                    // The four fields of the encoder's config are passed, with the writer, into
                    // the R8.f_2 context that serialises the payload.
                    val encoderConfig =
                        encoder.a as R8.e_2
                    val jsonContext =
                        R8.f_2(
                            writer,
                            encoderConfig.a,
                            encoderConfig.b,
                            encoderConfig.c,
                            encoderConfig.d
                        )
                    // h writes the payload and j finishes it; the BufferedWriter and
                    // OutputStreamWriter are never closed themselves, so buffered text reaches the
                    // gzip stream only through the flush that follows.
                    jsonContext.h(payload)
                    jsonContext.j()
                    jsonContext.b.flush()
                }
            }
        } catch (e: ConnectException) {
            H5.a_2.b(
                "CctTransportBackend",
                "Couldn't open connection, returning with 500",
                e
            )
            return c_2.b_2(500, null, 0)
        } catch (e2: UnknownHostException) {
            H5.a_2.b(
                "CctTransportBackend",
                "Couldn't open connection, returning with 500",
                e2
            )
            return c_2.b_2(500, null, 0)
        } catch (e3: P8.b_2) {
            H5.a_2.b(
                "CctTransportBackend",
                "Couldn't encode request, returning with 400",
                e3
            )
            return c_2.b_2(400, null, 0)
        } catch (e4: IOException) {
            H5.a_2.b(
                "CctTransportBackend",
                "Couldn't encode request, returning with 400",
                e4
            )
            return c_2.b_2(400, null, 0)
        }
        // Reading the response code can throw IOException, which propagates to the caller as the
        // @Throws annotation declares.
        val responseCode = connection.responseCode
        val integer = responseCode
        if (Log.isLoggable(H5.a_2.c("CctTransportBackend"), 4)) {
            String.format("Status Code: %d", integer)
        }
        H5.a_2.a(
            "CctTransportBackend",
            "Content-Type: %s",
            connection.getHeaderField("Content-Type")
        )
        H5.a_2.a(
            "CctTransportBackend",
            "Content-Encoding: %s",
            connection.getHeaderField("Content-Encoding")
        )
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            val headerField =
                connection.getHeaderField("Location")
            // A missing Location header makes the URL constructor throw MalformedURLException,
            // which propagates out of upload.
            return c_2.b_2(
                responseCode,
                URL(headerField),
                0
            )
        } else if (responseCode != 200) {
            // Any other non-200 status, 4xx and 5xx included, is returned with no URL and 0.
            return c_2.b_2(responseCode, null, 0)
        } else {
            val `is` = connection.inputStream
            `is`.use {
                var inputStream: InputStream = `is`
                // Decompresses only when the server declares exactly "gzip"; otherwise the raw
                // stream is read.
                if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                    inputStream =
                        GZIPInputStream(`is`)
                }
                inputStream.use {
                    val inputStreamReader =
                        InputStreamReader(inputStream)
                    val reader = BufferedReader(inputStreamReader)
                    // The value read from the body by E_2.a becomes the third field of the result.
                    val responseValue =
                        E_2.a(reader).a
                    return c_2.b_2(
                        responseCode,
                        null,
                        responseValue
                    )
                }
            }
        }
    }

    /**
     * The returned tag labels the future for debugging. Kind 1 attaches an F2.a_2 handler to the
     * Deferred, so the completer is driven when the Deferred finishes. Any other kind runs
     * callback.b.i.c() and completes with null before returning, so the future is already done.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        val tag: Any
        when (kind) {
            1 -> {
                val deferred = target as Deferred<*>
                tag = "Deferred.asListenableFuture"
                val handler = F2.a_2(completer, deferred)
                deferred.invokeOnCompletion(handler)
            }
            else -> {
                tag = "invokePostCaptureFuture"
                val callback = target as T.M_2.c_2
                val captureViewTransformListener = callback.b.i
                captureViewTransformListener.c()
                completer.set(null)
            }
        }
        return tag
    }

    override fun onActivityResult(result: ActivityResult?) {
        val unlockActivity = target as UnlockLimitsActivity
        val emptyFlag = UnlockLimitsActivity.EMPTY_FLAG
        // A null result is ignored.
        val activityResult = result ?: return

        val resultCode = activityResult.resultCode
        // -1 is Activity.RESULT_OK; the chosen account name comes from the "authAccount" extra, or
        // "" if absent, before DispatchRunnable is queued on pool 2.
        if (resultCode == -1) {
            AccountManager.get(unlockActivity).getAccountsByType("com.android.email")
            unlockActivity.emailAddress = activityResult.data?.getStringExtra("authAccount") ?: ""
            ThreadUtils.executeOnPool(2, DispatchRunnable(unlockActivity, 2))
        } else {
            // Cancelling the picker only clears the waiting flag.
            unlockActivity.awaitingAccountPicker = false
        }
    }

    override fun onSmartSelectChanged(
        view: View?,
        i: Int,
        confirmed: Boolean
    ) {
        // Nothing happens unless the selection is confirmed.
        if (confirmed) {
            val currentActivity = AdManager.currentActivity
            val defaultValue =
                SimilarActivity.DEFAULT_VALUE
            val similarActivity = target as SimilarActivity
            val activity =
                similarActivity.thisActivity()
            AdManager.loadExitDialogAd(activity)
            (SimilarActivity.getBinding(similarActivity) as CleanActivitySimilarBinding).loadingView.rootLayout.setVisibility(
                0
            )
            (SimilarActivity.getBinding(similarActivity) as CleanActivitySimilarBinding).loadingView.frameContainer.startLoading()
            similarActivity.setStatusBarLightMode(false)

            val model =
                SimilarActivity.getViewModel(similarActivity) as SimilarViewModel
            val activity1 =
                similarActivity.thisActivity()
            val list1: List<*> =
                similarActivity.mAdapter.getBaseList()
            // The adapter's list is copied, so the background SimilarDeleteTask works on a
            // snapshot that later adapter changes do not alter.
            val list =
                ArrayList(list1)
            ThreadUtils.executeOnPool(4, SimilarDeleteTask(model, -1, list, activity1))
        }
    }

    /**
     * ListenerSet calls this once per registered listener, passing each the VideoSize held in
     * target.
     */
    override fun invoke(videoSizeChangedEvent: Player.Listener) {
        videoSizeChangedEvent.onVideoSizeChanged(
            target as VideoSize
        )
    }

    override fun onItemClick(
        view: View,
        item: Any,
        int: Int,
    ) {
        val taskInfo = item as VideoTaskInfo
        val defaultValue = ManualVideoDialog.DEFAULT_VALUE

        val dialog = target as ManualVideoDialog
        // For a task that is not finished, every item's paused flag is rewritten so that only the
        // clicked index is true, and onVideoSelected runs for that item; a null entry stops the
        // loop before the adapter is refreshed.
        if (!taskInfo.finished) {
            val count = dialog.videoAdapter?.getBaseList()?.size ?: 0
            for (index in 0..<count) {
                val cacheItem = dialog.videoAdapter?.getBaseList()?.get(index) as VideoTaskInfo? ?: return
                cacheItem.paused = (index == int)
                if (index == int) {
                    dialog.onVideoSelected(cacheItem)
                }
            }
            dialog.videoAdapter?.notifyDataSetChanged()
        } else {
            // A finished task closes the dialog and plays its file if it exists; otherwise a toast
            // is shown and the download screen opens, but only when mContext is an Activity.
            dialog.dismiss()
            val file = taskInfo.getFile(dialog.mContext)
            if (file.exists()) {
                launchVideoPlayer(dialog.mContext, taskInfo)
            } else {
                ToastUtils.showWithIcons(
                    DrawableLoader.load(MainApplication.appContext, 2131362311),
                    getStringRes(2131820661),
                    DrawableLoader.load(MainApplication.appContext, 2131362006)
                )

                (dialog.mContext as? Activity)?.let {
                    BrowserDownloadActivity.Companion.start(dialog.launchSource, it)
                }
            }
        }
    }
}
