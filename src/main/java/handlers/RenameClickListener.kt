/*
 * Splits the download's file name into a base and an extension, opens a rename dialog prefilled
 * with the base, and reports the click.
 */
package handlers

import android.view.View
import app.analytics2.LockReporter
import app.download2.VideoTaskInfo
import app.recycler.GenericViewHolder
import com.talvelor.browser.databinding.BrowserItemDownloadVideoBinding
import com.talvelor.browser.home.adapter.DownloadVideoRvAdapter
import com.talvelor.browser.home.dialog.VideoRenameDialog
import kotlin.jvm.internal.Ref
import listeners.DebounceClickListener

/**
 * Click listener that splits the file name into base and extension and opens the rename dialog
 */
class RenameClickListener(
    private val item: VideoTaskInfo,
    private val adapter: DownloadVideoRvAdapter,
    private val bindingRef: GenericViewHolder<BrowserItemDownloadVideoBinding>
) : DebounceClickListener() {
    override fun mFilterClick(view: View?) {
        // Held in an ObjectRef so RenameConfirmCallback reads the same extension when it appends
        // it to the new name.
        val extension = Ref.ObjectRef<String>().apply { element = "" }
        var title = ""
        val name = item.fileName
        val lastIdx = name.lastIndexOf('.')
        // Example: "clip.mp4" splits into "clip" and ".mp4". A name with no dot, a name whose only
        // dot is first, or a name with a trailing dot leaves both the title and the extension
        // empty.
        if (lastIdx > 0 && lastIdx + 1 < item.fileName.length) {
            extension.element = item.fileName.substring(lastIdx)
            title = item.fileName.substring(0, lastIdx)
        }

        // Build and show dialog
        val context = bindingRef.itemView.context
        val callback = RenameConfirmCallback(adapter, extension, item, bindingRef)
        val dialog = VideoRenameDialog(context, callback)
        // Stored on the adapter because the callback dismisses or highlights the dialog through
        // adapter.renameDialog.
        adapter.renameDialog = dialog
        dialog.prefill(title)
        adapter.renameDialog?.show()
        adapter.renameDialog?.applyLayoutForOrientation(adapter.selectedPosition)

        // Report event for click entry
        LockReporter.sendEvent("web_download", "web_download_video_rename")
    }
}
