package handlers

import app.analytics2.LockReporter
import app.download2.VideoTaskInfo
import app.m3u8.CryptoUtils
import app.m3u8.DownloadTaskStore
import app.common.StorageDirs
import app.recycler.GenericViewHolder
import app.toast.ToastUtils
import com.talvelor.browser.databinding.BrowserItemDownloadVideoBinding
import com.talvelor.browser.home.adapter.DownloadVideoRvAdapter
import download.db.DownloadRecords
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Callback invoked with the new name entered in the rename dialog.
 */
class RenameConfirmCallback(
    private val adapter: DownloadVideoRvAdapter,
    private val extensionHolder: Ref.ObjectRef<String>,
    private val item: VideoTaskInfo,
    private val bindingRef: GenericViewHolder<BrowserItemDownloadVideoBinding>
) : (String) -> Unit {
    /**
     * A name is accepted only if neither the plain nor the encrypted file exists and no list item,
     * queued task or download record uses it; otherwise the dialog stays open.
     */
    override fun invoke(newName: String) {
        val root = StorageDirs.getStoragePath(bindingRef.itemView.context)
        val candidate = File(root, newName + extensionHolder.element)

        // The encrypted path is checked too, so a name already held by an encrypted copy is also
        // rejected.
        val candidateEnc = File(CryptoUtils.encryptPath(candidate.absolutePath))

        if (!candidate.exists() && !candidateEnc.exists()) {
            val name = candidate.name
            // Guard: ensure name is not already used by another item in the list
            val dup = adapter.getBaseList().any { (it as? VideoTaskInfo)?.fileName == name }
            if (!dup &&
                !DownloadTaskStore.getInstance().hasTaskWithTarget(candidate.name) &&
                !DownloadRecords.existsByFileName(bindingRef.itemView.context, candidate.name)
            ) {
                // Commit rename
                item.fileName = (newName + extensionHolder.element)
                bindingRef.binding.titleText.text = item.fileName

                // Close dialog and report event
                adapter.renameDialog?.dismiss()
                // Cleared so the adapter no longer holds a dismissed dialog.
                adapter.renameDialog = null
                LockReporter.sendEvent("web_download", "web_download_video_rename_ok")
                ToastUtils.showRes(2131821667)
                return
            }
        }

        // Name is taken: let the dialog show it as invalid
        adapter.renameDialog?.highlightInvalid()
    }
}
