/*
 * Runs one of three jobs chosen by mode. Mode 0 reads the junk table's similar rows and groups
 * them by keyPath. It drops groups with no row whose otherValueInt is 0, ranks the rest by their
 * largest otherValueLong and turns groups of two or more into SimilarGroup lists. It then stores
 * and broadcasts the total size of those items. Mode 1 refreshes a download adapter and shows a
 * toast, and any other mode reports an AudioPlayer's position and reschedules itself.
 */
package app.clean.similar

import android.content.Context
import android.os.Build
import app.MainApplication
import app.collections.CollectionUtil2
import app.lock.model.SimilarGroup
import app.lock.model.TimestampedString
import app.media.MediaLibrary
import drawable.DrawableLoader
import app.similar.entity.SimilarItem
import app.toast.ToastUtils
import app.util.ProtoFactory
import app.util4.ResourceUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.browser.download.adapter.DownloadProgressRvAdapter
import com.talvelor.clean.global.database.db.CleanDatabase
import com.talvelor.clean.other.vm.OtherFileDealViewModel
import gesture.AudioPlayer
import java.util.Comparator

class SimilarFilesTask(private val payload: Any?, private val mode: Int) : Runnable {

    /**
     * Runs mode 0 with the context as payload; the view model is not passed on.
     */
    constructor(context: Context, viewModel: OtherFileDealViewModel?) : this(context, 0)

    override fun run() {
        when (mode) {
            0 -> {
                val context = payload as Context
                // When this list is empty nothing further runs, and no size is stored or posted.
                val data = CleanDatabase.getInstance(context).getJunkDao().getAllOrderedBySize()

                if (data.isNotEmpty()) {
                    // LinkedHashMap keeps groups in the order each keyPath first appears, and keys
                    // mirrors that order for the removal pass below.
                    val map = LinkedHashMap<String, ArrayList<SimilarItem>>()
                    // Only presence matters. A keyPath is marked when at least one of its rows has
                    // otherValueInt 0.
                    val isSingleMap = hashMapOf<String, Boolean>()
                    val keys = arrayListOf<String>()

                    for (it in data) {
                        if (map[it.keyPath] == null) {
                            map[it.keyPath] = arrayListOf<SimilarItem>().apply {
                                add(it)
                                if (it.otherValueInt == 0) {
                                    isSingleMap[it.keyPath] = true
                                }
                            }
                            keys.add(it.keyPath)
                        } else {
                            if (it.otherValueInt == 0 && isSingleMap[it.keyPath] == null) {
                                isSingleMap[it.keyPath] = true
                            }
                            map[it.keyPath]?.add(it)
                        }
                    }

                    val maxPathList = arrayListOf<TimestampedString>()

                    // The sizes differ only when some group has no marked row. Then unmarked
                    // groups are removed, and every row of the marked groups is reloaded and saved
                    // with otherValueInt 0. Example: groups A marked, B unmarked and C marked give
                    // sizes 3 and 2, so B is dropped and pathList is [A, C].
                    if (map.size != isSingleMap.size) {
                        val pathList = ArrayList<String>()

                        for (index in keys.indices) {
                            if (isSingleMap[keys[index]] == null) {
                                map.remove(keys[index])
                            } else {
                                pathList.add(keys[index])
                            }
                        }

                        val resultMaxPathList = ArrayList<SimilarItem>()

                        // applyBatchesWith feeds pathList to SimilarPathCollector, which appends
                        // the matching rows to resultMaxPathList.
                        MediaLibrary.applyBatchesWith(pathList, SimilarPathCollector(context, resultMaxPathList))

                        // The reloaded rows are set to otherValueInt 0 and then written back
                        // through ItemRegistry's updateAll.
                        for (it in resultMaxPathList) {
                            it.otherValueInt = 0
                        }

                        MediaLibrary.applyBatchesWith(resultMaxPathList, ItemRegistry(context))
                    }

                    var similarSize: Long = 0
                    // Keeps the last found value when a group yields no item
                    var maxValue: Long = 0

                    for ((key, list) in map) {
                        // On API 24 and up the stream max is taken, and its get() finds a value
                        // because each group list was created holding one row. Older versions copy
                        // the list and take the first element after sorting largest first.
                        val temp = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                                list.stream().max(
                                    Comparator.comparing(OtherValueLongRef)
                                ).get()

                        } else {
                            val similarItemList = ArrayList(list)
                            similarItemList.sortWith(Comparator(DescendingSizeComparator()))
                            if (similarItemList.isNotEmpty()) similarItemList[0] else null
                        }

                        if (temp != null) {
                            maxValue = temp.otherValueLong
                        }
                        // Example: group A with otherValueLong values 5 and 9 records (A, 9).
                        maxPathList.add(TimestampedString(key, maxValue))
                    }

                    if (maxPathList.isNotEmpty()) {
                        // SortOrJoinFunction mode 0 orders by timestamp descending, so groups with
                        // the largest item come first.
                        val sortFunction = SortOrJoinFunction(0)
                        maxPathList.sortWith(Comparator<TimestampedString> { o1, o2 -> sortFunction(o1, o2) as Int })
                    }

                    val similarPathMap = LinkedHashMap<String, ArrayList<SimilarItem>>()

                    for (index in maxPathList.indices) {
                        val key = maxPathList[index].value
                        val similarItemList = map[key]

                        // Only groups holding more than one row are kept, in ranked order; for
                        // example, (A, 9) and (C, 7) where C holds one row keeps only A.
                        if (similarItemList != null && similarItemList.size > 1) {
                            similarPathMap[maxPathList[index].value] = similarItemList
                        }
                    }

                    val singlePathList = ArrayList<String>()
                    val similarItemGroupList = ArrayList<SimilarGroup>()

                    for ((_, similarItemList) in similarPathMap) {
                        if (similarItemList.size > 1) {
                            // CollectionUtil2.toItemList converts the rows into the entries held
                            // by each SimilarGroup.
                            val childGroup = CollectionUtil2.toItemList(similarItemList)
                            similarItemGroupList.add(SimilarGroup(childGroup))
                        } else if (similarItemList.isNotEmpty()) {
                            singlePathList.add(similarItemList[0].path)
                        }
                    }

                    // ListenerAdapter removes the junk-table rows of singlePathList batch by
                    // batch.
                    MediaLibrary.processPathBatches(singlePathList, ListenerAdapter(context))

                    // similarSize sums the size of every item across all groups.
                    for (similarItemGroup in similarItemGroupList) {
                        for (index in similarItemGroup.items.indices) {
                            similarSize += similarItemGroup.items[index].size
                        }
                    }

                    // The total is saved under similar_size and then posted on the
                    // similar_size_refresh channel for observers.
                    ProtoFactory.putLong(similarSize, "similar_size")
                    LiveEventBus.get("similar_size_refresh", Long::class.java).post(similarSize)
                }
            }

            // Mode 1 redraws the whole download list, then shows a toast built from two drawable
            // resources and one string resource.
            1 -> {
                (payload as DownloadProgressRvAdapter).notifyDataSetChanged()
                ToastUtils.showWithIcons(
                    DrawableLoader.getDrawable(
                        MainApplication.appContext,
                        2131362311
                    ), ResourceUtil.getStringRes(2131821843), DrawableLoader.getDrawable(
                        MainApplication.appContext,
                        2131362006
                    )
                )
            }

            else -> {
                (payload as AudioPlayer).apply {
                    // The position is reported and runnableMedia is posted again after 500 ms only
                    // while a player exists. With no player nothing is rescheduled.
                    if (core != null) {
                        val position = core!!.currentPosition
                        listener.updatePlaybackPosition(position.toLong())
                        handler.postDelayed(runnableMedia, 500)
                    }
                }
            }
        }
    }
}
