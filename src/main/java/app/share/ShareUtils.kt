/*
 * Starts an Android share chooser for one or more files. Each path is turned into a ShareProvider
 * content URI, and the receiver is granted read access to it. One item goes through
 * shareSingleFile, which skips items with an empty name or no URI and works out a type from the
 * name, the URI path or the content resolver. Several items become one ACTION_SEND_MULTIPLE intent
 * typed by FileProviderUtils from the names. Either way the chooser starts only if an activity
 * resolves the intent, and a RuntimeException from starting it is caught.
 */
package app.share

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.TransactionTooLargeException
import android.text.TextUtils
import android.util.Pair
import app.MainApplication
import app.event.FileItem
import app.m3u8.CdnUrls
import app.media2.MediaFileUtils
import app.storage.FileExtensions
import com.selvovan.provider.ShareProvider
import com.talvelor.applock.R
import java.io.File

object ShareUtils {
    @JvmStatic
    fun shareFiles(context: Context, item: FileItem) {
        // Nothing is shared unless CdnUrls.isNotEmptyList accepts the item list.
        if (CdnUrls.isNotEmptyList(item.items)) {
            val itemSize = item.items.size
            if (itemSize == 1) {
                shareSingleFile(context, item.items[0].path, item.items[0].name)
            } else {
                // Copies each entry into a (path, name) pair for the multi-file branch below.
                val items: MutableList<Pair<String, String>> = java.util.ArrayList()
                for (i in item.items.indices) {
                    items.add(Pair(item.items[i].path, item.items[i].name))
                }
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                if (CdnUrls.isNotEmptyList(items)) {
                    if (items.size == 1) {
                        shareSingleFile(context, items[0].first, items[0].second)
                    } else {
                        val uris: java.util.ArrayList<Uri> = java.util.ArrayList()
                        val names: MutableList<String> = mutableListOf()
                        for (i in items.indices) {
                            val uri = ShareProvider.getShareUri(File(items[i].first), MediaFileUtils.getFileName(items[i].second))
                            // Files with no share URI are dropped along with their names, so the
                            // MIME type reflects only the files actually sent.
                            if (uri != null) {
                                uris.add(uri)
                                names.add(items[i].second)
                            }
                        }
                        intent.action = Intent.ACTION_SEND_MULTIPLE
                        intent.type = FileProviderUtils.getMimeType(names)
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                        try {
                            // Checking resolveActivity first means no chooser is started when no
                            // installed app handles the intent.
                            if (intent.resolveActivity(MainApplication.appContext.packageManager) != null) {
                                context.startActivity(Intent.createChooser(intent, MainApplication.appContext.getString(R.string.app_action_share)))
                            }
                        } catch (e: RuntimeException) {
                            if (e.cause is TransactionTooLargeException) {
                            }
                        }
                    }
                }
            }
        }
    }

    @JvmStatic
    fun shareSingleFile(context: Context, path: String, name: String?) {
        // A null or empty name returns early, which is what makes the name!! below hold.
        if (TextUtils.isEmpty(name)) {
            return
        }
        val uri: Uri? = ShareProvider.getShareUri(File(path), MediaFileUtils.getFileName(name!!))
        if (uri == null) {
            return
        }
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // The type is looked up in order: from FileExtensions.getExtension on the name, then on
        // the URI path, then from the content resolver. A null result or an IllegalStateException
        // leaves it empty.
        var type = FileExtensions.getExtension(name)
        if (type.isEmpty()) {
            val uriPath = uri.path
            type = if (uriPath != null) FileExtensions.getExtension(uriPath) else ""
            if (type.isEmpty()) {
                try {
                    type = MainApplication.appContext.contentResolver.getType(uri) ?: ""
                } catch (ise: IllegalStateException) {
                    type = ""
                }
            }
        }
        intent.type = type
        // Read permission lets the receiving app open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            if (intent.resolveActivity(MainApplication.appContext.packageManager) != null) {
                context.startActivity(Intent.createChooser(intent, MainApplication.appContext.getString(R.string.app_action_share)))
            }
        } catch (e: RuntimeException) {
            if (e.cause is TransactionTooLargeException) {
            }
        }
    }
}
