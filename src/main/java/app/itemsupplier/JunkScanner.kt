package app.itemsupplier

import android.app.ActivityManager
import android.content.pm.PackageManager
import android.text.TextUtils
import app.MainApplication
import app.R
import app.cache.AppCacheBean
import app.device.getStorageVolumePaths
import junk.scan.EmptyFolderJunkCollector
import junk.scan.EmptyFolderJunkFlow
import junk.scan.IsolateFileFlow
import junk.scan.IsolateJunkCollector
import app.listing.AppItem
import app.listing.ListItem
import app.listing.PathBean
import app.listing.PathItem
import app.listing.SelectionList
import app.listing.SimpleItem
import app.util4.ResourceUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import java.io.File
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

    /**
     * Scans every storage volume for junk: app caches (one expandable row per app), log, temp and
     * APK files, empty folders and thumbnails. Each (group, row) pair is added to its group before
     * it is emitted.
     */
    @OptIn(FlowPreview::class)
    fun collectJunk(): Flow<Pair<SelectionList, ListItem>> {
        val startTime = System.currentTimeMillis()

        var concurrencyConfig = intArrayOf(2, 2)

        try {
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
        val toRow = JunkScanGetJunksFlow(this)

        // Flow 1: app caches
        val appCacheFlow = flow<Pair<SelectionList, ListItem>> {
            for (bean in appCaches()) scanPackage(bean, this)
        }.onCompletion { JunkScanErrorHandler(this@JunkScanner).invoke(this, it) }

        // Flow 2: empty folders. The probes feed the folders they descend into back into the
        // channel; the channel closes when the pending count drops to zero.
        val folders = Channel<File>(Channel.UNLIMITED)
        val pendingFolders = AtomicInteger()
        val emptyFolderFlow = folders.consumeAsFlow()
            .flatMapMerge(concurrencyConfig[1]) { EmptyFolderJunkFlow(pendingFolders, folders)(it) }
            .onStart {
                EmptyFolderJunkCollector(context, pendingFolders, folders)()
                if (pendingFolders.get() < 1) folders.close()
            }
            .map { toRow(it) }
            .onCompletion { JunkScanCancelHandler(this@JunkScanner).invoke(this, it) }

        // Flow 3: log, temp and APK files, walked the same way from the volume roots
        val dirs = Channel<Pair<Int, File>>(Channel.UNLIMITED)
        val pendingDirs = AtomicInteger()
        val isolateFileFlow = dirs.consumeAsFlow()
            .flatMapMerge(concurrencyConfig[1]) { IsolateFileFlow(pendingDirs, dirs)(it) }
            .onStart { IsolateJunkCollector(context, pendingDirs, dirs)() }
            .map { toRow(it) }
            .onCompletion {
                JunkScanFinishHandler(startTime, this@JunkScanner).invoke(this, it)
                JunkScanFailHandler(this@JunkScanner).invoke(this, it)
            }

        // Flow 4: thumbnails of each volume's DCIM/.thumbnails folder, never preselected
        val thumbnailFlow = flow {
            for (root in getStorageVolumePaths(context)) {
                File(root, "DCIM/.thumbnails").listFiles()?.filter { it.isFile }?.forEach { file ->
                    val item = SimpleItem(file.name)
                    item.summary = file.absolutePath
                    item.size = file.length()
                    emit(Pair<SelectionList, ListItem>(thumbnails, item))
                }
            }
        }.onCompletion { JunkScanCompleteHandler(this@JunkScanner).invoke(this, it) }

        val merged = listOf(appCacheFlow, emptyFolderFlow, isolateFileFlow, thumbnailFlow).asFlow()
            .flattenMerge(concurrencyConfig[0])
            .flowOn(Dispatchers.IO)
        return flow { JunkFlowCollectCoroutine(merged).invokeSuspend(this) }
    }

    // One bean per installed app whose cache folder under a volume's Android/data holds files
    // (that folder cannot be read from API 30 on)
    private fun appCaches(): List<AppCacheBean> {
        val roots = getStorageVolumePaths(context)
        return packageManager.getInstalledApplications(0).mapNotNull { app ->
            val bean = AppCacheBean(app.packageName, app.loadLabel(packageManager).toString())
            for (root in roots) {
                val cache = File(root, "Android/data/" + app.packageName + "/cache")
                val size = cache.walkBottomUp().filter { it.isFile }.sumOf { it.length() }
                if (size > 0) {
                    bean.pathBeans.add(PathBean(ResourceUtil.getStringRes(R.string.title_app_cache), cache.absolutePath, size))
                    bean.size += size
                }
            }
            if (bean.pathBeans.isEmpty()) null else bean
        }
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
                        // scanPackage stores an app's summed path sizes in its size as well.
                        total += item.size
                    } else if (item.isExpandable) {
                        // Expandable items are assumed to be AppItem; their own size is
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
    suspend fun scanPackage(bean: AppCacheBean, collector: FlowCollector<Pair<SelectionList, ListItem>>) {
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

        item.size = totalSize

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
         * Sizes are read from o2 first, so a larger size sorts earlier (descending); a null
         * item or empty summary counts as 0, and the history folder counts as -1 so it lands after
         * zero-sized items.
         */
        override fun compare(o1: ListItem?, o2: ListItem?): Int {
            var size1 = 0L
            if (o2 != null && !TextUtils.isEmpty(o2.summary)) {
                if (o2.summary == "/storage/emulated/0/.history/junk") {
                    size1 = -1L
                } else {
                    size1 = o2.size
                }
            }
            var size2 = 0L
            if (o1 != null && !TextUtils.isEmpty(o1.summary)) {
                if (o1.summary == "/storage/emulated/0/.history/junk") {
                    size2 = -1L
                } else {
                    size2 = o1.size
                }
            }
            return compareValues(size1, size2)
        }
    }
}
