package app.itemsupplier

import android.app.ActivityManager
import android.content.pm.PackageManager
import android.text.TextUtils
import app.MainApplication
import app.R
import app.cache.AppCacheBean
import app.cache.AppLabelFlow
import app.cache.GetJunksContinuation
import junk.scan.EmptyFolderJunkCollector
import junk.scan.EmptyFolderJunkFlow
import junk.scan.IsolateFileFlow
import junk.scan.IsolateJunkCollector
import app.listing.AppItem
import app.listing.ListItem
import app.listing.PathItem
import app.listing.SelectionList
import app.util4.ResourceUtil
import ad.data.SystemJunkFlowBlock
import app.util.DeviceInfo
import app.util.ProcessLimits
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger

class JunkScanner {

    private val context = MainApplication.appContext

    val systemCache = SelectionList(false, 1, ResourceUtil.getStringRes(R.string.title_app_cache), false)
    val tempFiles = SelectionList(false, 2, ResourceUtil.getStringRes(R.string.title_temp_file), false)
    val residualFiles = SelectionList(false, 3, ResourceUtil.getStringRes(R.string.title_residual_file), false)
    val apkFiles = SelectionList(false, 4, ResourceUtil.getStringRes(R.string.title_apk_file), false)
    val logFiles = SelectionList(false, 5, ResourceUtil.getStringRes(R.string.title_log_file), false)
    val thumbnails = SelectionList(false, 6, ResourceUtil.getStringRes(R.string.title_thumbnail), true)
    val emptyFolders = SelectionList(true, 7, ResourceUtil.getStringRes(R.string.empty_folder), false)

    private val categoriesLazy = lazy {
        listOf(systemCache, tempFiles, residualFiles, apkFiles, logFiles, thumbnails, emptyFolders)
    }

    fun getCategories(): List<SelectionList> = categoriesLazy.value

    val packageManager: PackageManager = MainApplication.appContext.packageManager

    val whitelist = ArrayList<String>()
    val scannedPaths = ArrayList<ListItem>()

    suspend fun collectJunk(): Flow<Any?> {
        val startTime = System.currentTimeMillis()

        // Initialize process limits if needed
        if (ProcessLimits.instance == null) {
            ProcessLimits.instance = ProcessLimits()
        }

        var concurrencyConfig = intArrayOf(2, 2)

        try {
            DeviceInfo.getInstance()

            val memoryInfo = ActivityManager.MemoryInfo()
            // "activity" is the value of Context.ACTIVITY_SERVICE.
            val activityManager = MainApplication.appContext.getSystemService("activity") as ActivityManager
            activityManager.getMemoryInfo(memoryInfo)

            // Example: 3.2 GB free is 3276 MB, minus the 200 MB reserve gives 3076, which picks
            // (3, 4).
            val availMemMb = memoryInfo.availMem / 1024 / 1024
            val minRequiredMb = 200
            val availableMb = availMemMb.toInt() - minRequiredMb

            // Tier the concurrency based on available memory
            when {
                // Below 1000 MB the default (2, 2) is kept.
                availableMb < 1000 -> {}
                availableMb < 2000 -> {
                    concurrencyConfig = intArrayOf(2, 2)
                }
                availableMb < 4000 -> {
                    concurrencyConfig = intArrayOf(3, 4)
                }
                else -> {
                    concurrencyConfig = intArrayOf(4, 6)
                }
            }
        } catch (e: Exception) {
            // Fallback to default concurrency config
            concurrencyConfig = intArrayOf(2, 2)
        }

        // Build the 5 concurrent scan flows
        val flows = arrayOfNulls<Flow<Any?>>(5)

        // Flow 1
        val systemCacheScanner = app.cache.JunkScanner(context)
        val appLabelFlow = AppLabelFlow(systemCacheScanner, null)
        val getJunksFlow = app.flow.L_2(GetJunksContinuation(systemCacheScanner, null))
        val mergedFlow1 = ig.v_2(appLabelFlow, getJunksFlow)
        val bufferedFlow1 = C3.d_2.o(mergedFlow1, 2)
        flows[0] = ig.m_2(bufferedFlow1, JunkScanErrorHandler(this, null))

        // Flow 2
        val fileScanner = app.junk.JunkScanner(context, null)
        val blockedScanner = app.flow.L_2(fileScanner)
        flows[1] = ig.m_2(blockedScanner, JunkScanFailHandler(this, null))

        // Flow 3: fed through a channel shared with its collector
        val channel1 = hg.h_2.a(Int.MAX_VALUE, 6, null)
        // The counter and channel are shared by this producer flow and its collector below, so
        // both must get the same instances.
        val counter1 = AtomicInteger()
        val channelWrapper1 = ig.c_2(channel1)
        val emptyFolderFlow = EmptyFolderJunkFlow(counter1, channel1, null)
        val mergedFlow2 = ig.v_2(emptyFolderFlow, channelWrapper1)
        val bufferedFlow2 = C3.d_2.o(mergedFlow2, 2)
        val dispatchedFlow2 = C3.d_2.p(bufferedFlow2, mg.b_2.b)
        val emptyFolderCollector = EmptyFolderJunkCollector(context, counter1, channel1, null)
        val combinedFlow2 = ig.n_2(emptyFolderCollector, dispatchedFlow2)
        flows[2] = ig.m_2(combinedFlow2, EmptyFolderResultHandler(this, null))

        // Flow 4: fed through a channel shared with its collector
        val channel2 = hg.h_2.a(Int.MAX_VALUE, 6, null)
        val counter2 = AtomicInteger()
        val channelWrapper2 = ig.c_2(channel2)
        val isolateFileFlow = IsolateFileFlow(counter2, channel2, null)
        val mergedFlow3 = ig.v_2(isolateFileFlow, channelWrapper2)
        val bufferedFlow3 = C3.d_2.o(mergedFlow3, 8)
        val isolateCollector = IsolateJunkCollector(context, counter2, channel2, null)
        val combinedFlow3 = ig.n_2(isolateCollector, bufferedFlow3)
        flows[3] = ig.m_2(combinedFlow3, IsolateResultHandler(startTime, this, null))

        // Flow 5
        val getJunksFlow2 = app.flow.L_2(SystemJunkFlowBlock(context, null))
        val getJunksHandler = JunkScanGetJunksFlow(this, null)
        flows[4] = ig.m_2(getJunksFlow2, getJunksHandler)

        // Combine all 5 flows as an array, with concurrency from config
        val concurrentArrayFlow = C3.d_2.o(ig.h_2(flows), concurrencyConfig[0])

        // Transform each result, with the second concurrency value
        val completionHandler = JunkScanCompleteHandler(this, null)
        val mergedFlow4 = ig.v_2(completionHandler, concurrentArrayFlow)
        val bufferedFlow4 = C3.d_2.o(mergedFlow4, concurrencyConfig[1])
        val dispatchedFlow4 = C3.d_2.p(bufferedFlow4, mg.b_2.b)

        // Wrap the combined flow in a flow builder
        return app.flow.L_2(JunkFlowCollectCoroutine(dispatchedFlow4, null))
    }

    /**
     * Returns true only when at least one empty-folder item was dropped, and false when nothing
     * matched or anything threw.
     */
    fun removeDuplicates(): Boolean {
        var result: Boolean
        try {
            val empty = emptyFolders
            for (cat in getCategories()) {
                // Every category is marked dirty and sorted largest-first, even when no duplicate
                // is found.
                cat.dirty = true
                val items = cat.items
                if (items != null && items.size > 1) {
                    items.sortWith(SizeComparator())
                }
            }

            val emptyItems = empty.items
            val toRemove = ArrayList<ListItem>()

            // Drop items whose path is already listed as an APK file or inside an app item
            for (emptyItem in emptyItems) {
                if (apkFiles.items.any { emptyItem.summary == it.summary }) {
                    toRemove.add(emptyItem)
                } else if (residualFiles.items.isNotEmpty()) {
                    if (residualFiles.items.any { it.isExpandable && it.summary == emptyItem.summary }) {
                        toRemove.add(emptyItem)
                    }
                }
            }

            empty.items.removeAll(toRemove)
            // The result is inverted on return, so an empty removal list yields false.
            result = toRemove.isEmpty()
        } catch (e: Throwable) {
            return false
        }
        return result xor true
    }

    fun clearResults() {
        for (cat in getCategories()) {
            // The selected size is reset and the state refreshed after clearing, so each category
            // shows as empty.
            cat.selectedSize = 0L
            cat.items.clear()
            cat.updateState()
        }
    }

    fun getTotalSize(): Long {
        var total = 0L
        try {
            for (cat in getCategories()) {
                for (item in cat.items) {
                    if (!item.isExpandable) {
                        // For plain items the timestamp holds the size; scanPackage stores an
                        // app's summed path sizes there as well.
                        total += item.timestamp
                    } else if (item.isExpandable) {
                        // Expandable items are assumed to be AppItem; their own timestamp is
                        // skipped and the children are summed instead, so sizes are not counted
                        // twice.
                        val parent = item as AppItem
                        for (child in parent.children) {
                            total += child.bean.size
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // On failure the partial sum gathered so far is returned.
            e.printStackTrace()
        }
        return total
    }

    // Emits an app item and each of its path items under the residual files category
    suspend fun scanPackage(bean: AppCacheBean, collector: FlowCollector<Any?>) {
        val packageName = bean.packageName
        val item = AppItem(packageManager, bean.appName)

        item.packageName = packageName
        // The app item is emitted before any of its paths, so consumers see the parent first.
        collector.emit(Pair(residualFiles, item))

        val isWhitelisted = whitelist.contains(packageName)
        var totalSize = 0L
        var selectedCount = 0

        for (pathBean in bean.pathBeans) {
            val pathItem = PathItem(pathBean)
            totalSize += pathBean.size

            // Deep paths and paths of whitelisted packages are listed but never preselected.
            if (!pathBean.isDeep && !isWhitelisted) {
                pathItem.selected = true
                selectedCount++
            }

            pathItem.setListener(item)
            item.children.add(pathItem)
            collector.emit(Pair(residualFiles, pathItem))
        }

        item.timestamp = totalSize

        val children = item.children
        // Children are sorted only after every path is emitted, so emission follows the bean
        // order.
        Collections.sort(children, SizeComparator())

        // 0 = none selected, 2 = some, 1 = all. For example, 3 paths with 2 selected gives 2; no
        // paths at all gives 0.
        item.state = when {
            selectedCount == 0 -> 0
            selectedCount != children.size -> 2
            else -> 1
        }
    }

    // Orders items by size, largest first; the junk history folder sorts last
    class SizeComparator : Comparator<ListItem?> {
        /**
         * Sizes are read from o2 first, so a larger timestamp sorts earlier (descending); a null
         * item or empty summary counts as 0, and the history folder counts as -1 so it lands after
         * zero-sized items.
         */
        override fun compare(o1: ListItem?, o2: ListItem?): Int {
            var size1 = 0L
            if (o2 != null && !TextUtils.isEmpty(o2.summary)) {
                if (o2.summary == "/storage/emulated/0/.history/junk") {
                    size1 = -1L
                } else {
                    size1 = o2.timestamp
                }
            }
            var size2 = 0L
            if (o1 != null && !TextUtils.isEmpty(o1.summary)) {
                if (o1.summary == "/storage/emulated/0/.history/junk") {
                    size2 = -1L
                } else {
                    size2 = o1.timestamp
                }
            }
            return compareValues(size1, size2)
        }
    }
}
