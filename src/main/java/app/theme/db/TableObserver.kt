/*
 * When any observed table is invalidated, posts the live data's refreshRunnable to the main thread
 * through ArchTaskExecutor.
 */
package app.theme.db

import androidx.arch.core.executor.ArchTaskExecutor

class TableObserver(
    tables: Array<String>,
    val liveData: InvalidationLiveData<*>
) : EndIconUtils.InvalidationObserver(tables) {

    override fun onTablesInvalidated(tables: Set<String>) {
        ArchTaskExecutor.getInstance().executeOnMainThread(liveData.refreshRunnable)
    }
}
