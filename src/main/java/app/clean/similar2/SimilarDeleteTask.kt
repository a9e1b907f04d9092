/*
 * Deletes the selected items of one similar-photo group, or of every group when the index is out
 * of range. For each affected group it sums sizes into the view model, drops groups with at most
 * one item, and deletes the files. Database rows are then removed in batches, with progress posted
 * through a delete callback. Afterwards it publishes the remaining groups, stores the current
 * media count, schedules a dialog action, and flags the home vault guide once per calendar day.
 */
package app.clean.similar2

import android.app.Activity
import android.text.TextUtils
import app.analytics2.LockReporter
import app.lock.model.SimilarGroup
import app.media.MediaLibrary
import app.media.ProgressEvent
import app.setting.dialogs.DialogActionRunnable
import app.util.ProtoFactory
import app.util6.ThreadUtils
import com.talvelor.clean.similar.vm.SimilarViewModel
import java.text.SimpleDateFormat
import kotlin.jvm.internal.Ref

class SimilarDeleteTask(
    val viewModel: SimilarViewModel,
    val groupIndex: Int,
    val groups: ArrayList<SimilarGroup>,
    val activity: Activity
) : Runnable
{
    override fun run()
    {
        val vm = viewModel
        val index = groupIndex
        val groups = groups
        val act = activity
        // Resetting totalSize here means it sums only the sizes selected in this run.
        vm.totalSize = 0L
        val counter = Ref.IntRef()
        // Any index outside the list, such as -1, takes the delete-all branch below.
        if (index in groups.indices)
        {
            val group = groups[index]
            val items = group.selectedItems()
            val selectedPaths = items.mapTo(ArrayList()) {
                vm.totalSize += it.size
                it.path
            }
            // The count is checked before anything is deleted, so a group is dropped only if it
            // already holds one item or none.
            if (groups[index].items.size <= 1)
            {
                groups.removeAt(index)
            }
            if (selectedPaths.isNotEmpty())
            {
                // Posts an initial event (n, 0) before any batch completes, so progress starts
                // from zero.
                vm.sizeLiveData.postValue(
                    ProgressEvent(
                        selectedPaths.size,
                        counter.element
                    )
                )
                // File deletion runs first. The batched pass that follows removes database rows
                // and advances the counter through the callback.
                MediaLibrary.deleteFilesWithProgress(selectedPaths);
                MediaLibrary.processPathBatches(
                    selectedPaths,
                    DeleteProgressCallback(act, counter, vm, selectedPaths as ArrayList<String>)
                )
            }
            vm.groupsLiveData.postValue(groups)
            vm.updateSummary(groups, true)
        } else
        {
            val allSelected = ArrayList<String>()
            // An explicit iterator lets groups be removed safely while the loop is still walking
            // the list.
            val iterator = groups.iterator()
            while (iterator.hasNext())
            {
                val group = iterator.next()
                val items = group.selectedItems()
                val selectedPaths = items.mapTo(ArrayList()) {
                    vm.totalSize += it.size
                    it.path
                }
                allSelected.addAll(selectedPaths)
                if (group.items.size <= 1)
                {
                    iterator.remove()
                }
            }
            if (allSelected.isNotEmpty())
            {
                MediaLibrary.deleteFilesWithProgress(allSelected)
                MediaLibrary.processPathBatches(
                    allSelected,
                    DeleteAllProgressCallback(act, counter, vm, allSelected as ArrayList<String>)
                );
            }
            vm.groupsLiveData.postValue(groups)
            vm.updateSummary(groups, true)
            // The event name ends in _Y only when every group was removed.
            LockReporter.sendEvent(
                "similar_clean",
                "similar_alldelete_ok" + if (groups.isEmpty()) "_Y" else "_N"
            )
        }
        // The count is taken after the deletions, so the stored value reflects what remains.
        val picCount = MediaLibrary.getMediaDao().countAllMedia().toLong()
        ProtoFactory.putLong(picCount, "all_pic")
        ThreadUtils.executeOnPool(4, DialogActionRunnable(vm, 2))
        // Flag the home vault guide when it was last shown on a different day
        val lastTime =
            ProtoFactory.protoStore?.d(0L, "last_home_vault_guide_time") ?: 0L
        val currentTime = System.currentTimeMillis()
        // Compares calendar days in the default time zone. A missing last time falls back to 0,
        // the epoch day, so the flag gets set.
        if (!TextUtils.equals(
                SimpleDateFormat("yyyyMMdd").format(java.util.Date(currentTime)),
                SimpleDateFormat("yyyyMMdd").format(java.util.Date(lastTime))
            )
        )
        {
            ProtoFactory.protoStore?.m("need_show_home_vault_guide", true)
        }
    }
}
