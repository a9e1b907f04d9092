/*
 * Runs when an unhide choice resolves, and s picks the branch. It reports events, passes the
 * selected files to the view model, sets the activity's pendingPath, starts an async folder
 * delete, and then shows and stores a progress dialog. The dialog's operation type depends on
 * fromSelection. The Ref holders are read only when this runs, so values put into them after
 * construction are the ones used.
 */
package app.gallery.ui

import app.analytics2.LockReporter
import app.media2.MediaFileUtils
import com.talvelor.bases.component.dialog.OperateProgressDialog
import gallery.bean.ImageBean
import java.io.File
import java.util.HashSet
import kotlin.jvm.internal.Ref

class UnhideCallback(
    private val fromSelection: Boolean,
    private val fragment: BaseVaultFilesActivity<*>,
    private val selectedFiles: HashSet<ImageBean>,
    private val folderName: Ref.ObjectRef<String?>,
    private val albumRef: Ref.ObjectRef<String?>,
    private val fallbackRef: Ref.ObjectRef<String?>
): (Boolean) -> Unit {

    override fun invoke(s: Boolean) {
        // The events are sent only when the callback was not built from a selection.
        if (!fromSelection) {
            LockReporter.sendEvent(
                "file_select",
                "file_unhide_ok"
            )
            // The second event name ends in 1 when s is true and in 2 otherwise.
            LockReporter.sendEvent(
                "file_select",
                StringBuilder().apply {
                    append("file_unhide_ok1_")
                    append(if (s) "1" else "2")
                }.toString()
            )
        }
        fragment.viewModel?.setSelection(selectedFiles)
        if (!s) {
            val path = MediaFileUtils.getRestoreDirPath()
            // With one item selected, restore dir /r and folder Album give /r/Album. A null
            // folderName appends the text null.
            fragment.pendingPath = if (fragment.isSingleSelected) {
                StringBuilder().apply {
                    append(path)
                    append(File.separator)
                    append(folderName.element)
                }.toString()
            } else path
            fragment.viewModel?.deleteFolderAsync(path)
        } else {
            // Here pendingPath may be null, and the delete call gets an empty string instead of
            // the restore path.
            val path = if (fragment.isSingleSelected) albumRef.element else fallbackRef.element
            fragment.pendingPath = path
            fragment.viewModel?.deleteFolderAsync("")
        }

        // The dialog is shown before it is stored on the activity.
        val progressDialog = if (fromSelection) {
            OperateProgressDialog(fragment).apply {
                operationType = 2006
                show()
            }
        } else {
            OperateProgressDialog(fragment).apply {
                operationType = 2005
                show()
            }
        }

        fragment.progressDialog = progressDialog
    }
}
