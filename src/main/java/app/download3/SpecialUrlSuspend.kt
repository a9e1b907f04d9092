/*
 * Reads the URL from the caller's Ref holder and runs readDownloadUrlSuspend on the IO dispatcher,
 * passing url as its ua argument.
 */
package app.download3

import android.content.Context
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun specialUrlSuspend(context: Context, url: String?, referer: String, videoUrl: Ref.ObjectRef<String>, callback: ResultCallback) {
    // A null url becomes an empty string because the ua parameter is non-null.
    val urlOrEmpty = url ?: ""
    // The holder is read once, before switching threads.
    val targetUrl = videoUrl.element
    withContext(Dispatchers.IO) {
        readDownloadUrlSuspend(targetUrl, referer, context, urlOrEmpty, callback)
    }
}
