/*
 * Waits for the progress animation's signal on channel, then readies the adapter's groups for the
 * result list. It turns on selection mode, marks every group dirty, sets locked groups to
 * selectState 1, recomputes the rest and sorts non-empty or locked groups first. It then posts
 * junkSize as remove_junk_completed, cancels scanJob, launches ScanCompletedTask and refreshes the
 * adapter. After 50 ms it posts GroupToggleTask and sets scanFinished.
 */
package app.listeners

import androidx.lifecycle.lifecycleScope
import app.listing.SelectionList
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.clean.removejunk.RemoveJunkActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun RemoveJunkActivity.ShowLastDataTask() {
    channel.receive()
    // Cancelling after the single receive makes any later send on this channel fail instead of
    // waiting.
    channel.cancel(null)

    delay(500)

    val groups = this@ShowLastDataTask.adapter.groups
    this@ShowLastDataTask.adapter.selectionMode = true
    for (group in groups.mGroups) {
        (group as SelectionList).dirty = true
    }

    val iterator = groups.mGroups.iterator()
    while (iterator.hasNext()) {
        val group = iterator.next() as SelectionList
        if (group.locked) {
            group.selectState = 1
        } else {
            group.updateState()
        }
    }

    // sortWith is stable, so groups of equal rank keep their order; a locked empty group and a
    // non-empty group both rank 1.
    if (this@ShowLastDataTask.adapter.groups.mGroups.size > 1) {
        this@ShowLastDataTask.adapter.groups.mGroups.sortWith(GroupOrderComparator())
    }

    // first() assumes at least one group. A locked group left at the front by the sort is moved to
    // index 1 when another group follows it.
    val groupFirst = this@ShowLastDataTask.adapter.groups.mGroups.first() as SelectionList
    if (groupFirst.locked && this@ShowLastDataTask.adapter.groups.mGroups.size > 1) {
        val removedGroup = this@ShowLastDataTask.adapter.groups.mGroups.removeAt(0)
        this@ShowLastDataTask.adapter.groups.mGroups.add(1, removedGroup)
    }

    LiveEventBus.get("remove_junk_completed", Long::class.java).post(junkSize)

    scanJob?.cancel()
    lifecycleScope.launch {
        ScanCompletedTask()
    }
    this@ShowLastDataTask.adapter.notifyDataSetChanged()
    delay(50)

    this@ShowLastDataTask.mViewBinding.recyclerView.post(GroupToggleTask(this@ShowLastDataTask))

    this@ShowLastDataTask.scanFinished = true
}
