/*
 * Runs file work for a sub-folder screen on a pool thread. Each action first stores the caller's
 * selection on the shared PrivateFolderViewModel, then queues a task built from that same object,
 * so the selection must be set before the task is created. applySort also raises the global busy
 * flag. onDestroy shuts down the repository's executor.
 */
package com.talvelor.gallery.vault.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.callback.PrivateFolderViewModel
import app.callback.RenameFileTask
import app.callback.UnhideFilesTask
import app.media.AppFlags
import app.util6.ThreadUtils
import com.talvelor.bases.component.activitys.BaseViewModel
import gallery.bean.ImageBean
import livedata.LiveEvent

class GallerySubViewModel : BaseViewModel() {
    @JvmField val fileRepository = PrivateFolderViewModel()
    @JvmField val groupedFiles = LiveEvent<List<MutableList<ImageBean>>>()
    val selectedItems = MutableLiveData<HashSet<ImageBean>>()

    fun moveSelected(
        selectedItems: HashSet<ImageBean>?,
        sessionId: String?,
        newPath: String,
        newName: String
    ) {
        // The task gets the repository rather than the set, so the selection has to be stored here
        // before queuing; a null set is passed through as it is.
        fileRepository.setSelection(selectedItems)
        ThreadUtils.executeOnPool(
            4,
            RenameFileTask(fileRepository, newName, sessionId, newPath, 0)
        )
    }

    fun applySort(
        selectList: HashSet<ImageBean>,
        sessionId: String?,
        sortOrder: Int
    ) {
        fileRepository.setSelection(selectList)
        // The flag is raised on the calling thread before the task is queued; nothing in this
        // class clears it.
        AppFlags.INSTANCE.busy = true
        ThreadUtils.executeOnPool(
            4,
            UnhideFilesTask(fileRepository, sessionId, sortOrder)
        )
    }

    /**
     * shutdown() stops the executor from taking new tasks and lets a running task finish. It is
     * skipped when no executor was ever created.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        fileRepository.executor?.shutdown()
    }
}
