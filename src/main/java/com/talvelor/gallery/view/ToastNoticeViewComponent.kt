/*
 * Shows a notice that, when its check view is tapped, removes itself from its parent and tries to
 * open jumpPath. A folder path is opened through a chain of fallbacks: a file-manager intent
 * chosen by device manufacturer, then a generic folder view, then the system document picker. A
 * file path is opened through a FileProvider URI and an app chooser. The caller sets jumpPath,
 * file, attachActivity, viewGroupParent and show before the tap, and every intent is started from
 * attachActivity.
 */
package com.talvelor.gallery.view

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.provider.DocumentsContract
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.analytics2.LockReporter
import app.share.FileProviderUtils
import app.toast.ToastUtils
import com.talvelor.gallery.R
import listeners.DebounceClickListener
import notice.NoOpClickListener
import notice.ToastHandler
import java.util.Collections

class ToastNoticeViewComponent(context: Context, attrs: AttributeSet?) : LinearLayout(
    context, attrs
) {
    /**
     * Bound to the looper of the thread that builds the view; hide() cancels its pending message
     * 10.
     */
    val mHandler: ToastHandler

    var text: TextView? = null
    var check: View? = null
    var viewGroupParent: ViewGroup? = null

    /**
     * hide() does nothing unless this is true, and it is reset only when the view is actually
     * removed.
     */
    var show: Boolean = false
    /**
     * Picks the branch in the check handler: true opens jumpPath as a file, false opens it as a
     * folder.
     */
    var file: Boolean = false
    var attachActivity: Activity? = null
    /**
     * When empty, a tap only hides the notice and sends the analytics event.
     */
    var jumpPath: String = ""

    init {
        // The `!!` throws if the view is built on a thread without a looper.
        mHandler = ToastHandler(this, Looper.myLooper()!!)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        check = findViewById(R.id.check)
        val view = findViewById<View>(R.id.close)
        view.setOnClickListener(NoOpClickListener())
        // A layout without a check view gets no open behaviour; close only gets a no-op listener.
        if (check == null) return
        check?.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(v: View) {
                // The notice is hidden before any intent starts, so it is gone even if every open
                // attempt fails.
                hide()
                if (jumpPath.isNotEmpty()) {
                    if (!file) {
                        (runCatching {
                            // The manufacturer is matched by a lowercase substring. Each branch
                            // sends the path in the extra its target file manager reads, and an
                            // unmatched device falls through to the generic folder view.
                            if (Build.MANUFACTURER.lowercase().contains("samsung")) {
                                val intent = Intent("samsung.myfiles.intent.action.LAUNCH_MY_FILES")
                                intent.putExtra("samsung.myfiles.intent.extra.START_PATH", jumpPath)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                // With attachActivity null, no intent starts and nothing is
                                // thrown, so the fallbacks below do not run.
                                attachActivity?.startActivity(intent)
                            } else if (Build.MANUFACTURER.lowercase().contains("blackshark") ||
                                Build.MANUFACTURER.lowercase().contains("xiaomi")
                            ) {
                                val intent = Intent("miui.intent.action.OPEN")
                                intent.putExtra("current_directory", jumpPath)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                attachActivity?.startActivity(intent)
                            } else if (Build.MANUFACTURER.lowercase().contains("oppo") ||
                                Build.MANUFACTURER.lowercase().contains("realme")
                            ) {
                                val intent =
                                    Intent("oplus.intent.action.filemanager.BROWSER_FILE")
                                // set the packname and classname
                                intent.setComponent(
                                    ComponentName(
                                        "com.coloros.filemanager",
                                        "com.oplus.filebrowser.FileBrowserActivity"
                                    )
                                )
                                intent.putExtra("CurrentDir", jumpPath)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                attachActivity?.startActivity(intent)
                            } else if (Build.MANUFACTURER.lowercase().contains("vivo")) {
                                // set the packname and classname
                                val intent = Intent("com.android.filemanager.FILE_OPEN")
                                intent.setComponent(
                                    ComponentName(
                                        "com.android.filemanager",
                                        "com.android.filemanager.FileManagerListActivity"
                                    )
                                )
                                intent.putExtra("FilePathToBeOpenAfterScan", jumpPath)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                attachActivity?.startActivity(intent)
                            } else { // other devices
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.setDataAndType(Uri.parse(jumpPath), "resource/folder")
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                attachActivity?.startActivity(intent)
                            }
                        }).onFailure {
                            runCatching {
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.setDataAndType(Uri.parse(jumpPath), "resource/folder")
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                attachActivity?.startActivity(intent)
                            }.onFailure {
                                runCatching {
                                    // The path becomes a path relative to primary storage. For
                                    // example, "/storage/emulated/0/DCIM/Vault" gives "DCIM/Vault"
                                    // and then ".../primary%3ADCIM%2FVault". The root without a
                                    // trailing slash is not matched by the replace, so it is set
                                    // to empty explicitly.
                                    var primaryPath = jumpPath.replace(
                                        "/storage/emulated/0/", ""
                                    )
                                    if (jumpPath == "/storage/emulated/0") {
                                        primaryPath = ""
                                    }
                                    val uri = Uri.parse(
                                        "content://com.android.externalstorage.documents/document/primary%3A${
                                            primaryPath.replace(
                                                "/",
                                                "%2F"
                                            )
                                        }"
                                    )
                                    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                                    intent.type = "*/*"
                                    // The initial location is only applied on API 26 and above;
                                    // older pickers open at their own default.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        intent.putExtra(
                                            DocumentsContract.EXTRA_INITIAL_URI,
                                            uri
                                        )
                                    }
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    attachActivity?.startActivity(intent)
                                }.onFailure {
                                    context
                                }
                            }
                        }
                    } else {
                        val activity = attachActivity
                        // A null activity means a tap on a file notice opens nothing and shows no
                        // warning.
                        if (activity != null) {
                            val filePath = jumpPath
                            if (TextUtils.isEmpty(filePath)) {
                                ToastUtils.showWarningRes(R.string.toast_open_path_error)
                            } else {
                                try {
                                    // Either FileProviderUtils call may throw; the outer catch
                                    // turns that into the open-path warning.
                                    val uri = FileProviderUtils.getUri(activity, filePath)
                                    val mimeType = FileProviderUtils.getMimeType(Collections.singletonList(filePath))
                                    val intent = Intent()
                                    intent.setAction(Intent.ACTION_VIEW)
                                    intent.setDataAndType(uri, mimeType)
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    // A chooser is shown only when some app resolves the intent.
                                    // Otherwise startWithFallback runs, and a warning shows only if that
                                    // also fails.
                                    if (intent.resolveActivity(activity.packageManager) != null) {
                                        val chooser = Intent.createChooser(intent, activity.getString(R.string.toast_open_with))
                                        try {
                                            // A failure to start the chooser is only printed, and
                                            // no warning is shown.
                                            activity.startActivity(chooser)
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    } else if (!FileProviderUtils.startWithFallback(activity, intent, mimeType, uri)) {
                                        ToastUtils.showWarningRes(R.string.toast_open_path_error)
                                    }
                                } catch (e: Exception) {
                                    ToastUtils.showWarningRes(R.string.toast_open_path_error)
                                }
                            }
                        }
                    }
                }
                // Sent after every tap that passes the debounce filter, whether or not anything
                // opened.
                LockReporter.sendEvent("folder_select", "unhide_ok_toast_click")
            }
        })
    }

    fun hide() {
        // This guard makes a second call a no-op.
        if (show) {
            mHandler.removeMessages(10)
            // viewGroupParent is only checked for null; the view is removed from its real parent.
            if (viewGroupParent == null) {
                return
            }
            val viewParent = parent
            // If the parent is not a ViewGroup, show stays true, and a later call retries.
            if (viewParent is ViewGroup) {
                show = false
                viewParent.removeView(this)
            }
        }
    }

    companion object {
        const val DEFAULT_STATE: Int = 0
    }
}
