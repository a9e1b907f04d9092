/*
 * Turns a flat list of similar items into display groups and posts running totals for them.
 * groupByPath buckets items by keyPath and drops paths with no item at otherValueInt 0. It orders
 * the rest by a long taken from each bucket and keeps only buckets of two or more. buildGroups
 * then wraps each bucket in a SimilarGroup with all but the first item preselected. updateSummary
 * sums counts and sizes over those groups for summaryLiveData.
 */
package com.talvelor.clean.similar.vm

import android.os.Build
import app.lock.dialog.SimilarResultCallback
import app.lock.dialog.SwitchFunction
import app.clean.similar.ItemRegistry
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.bases.component.activitys.BaseViewModel
import com.talvelor.clean.similar.SimilarActivity
import app.similar.entity.SimilarItem
import livedata.LiveEvent
import app.clean.similar2.OtherValueComparator
import app.clean.similar2.OtherValueGetter
import app.clean.similar2.SimilarResultCollector
import app.collections.CollectionUtil2
import app.media.MediaLibrary
import app.media.ProgressEvent
import app.lock.model.AttemptRecord
import app.lock.model.SimilarGroup
import app.lock.model.TimestampedString
import app.util.ProtoFactory
import java.util.Comparator
import java.util.HashMap
import java.util.LinkedHashMap

class SimilarViewModel : BaseViewModel() {

    @Volatile
    var totalSize = 0L
    val groupsLiveData: LiveEvent<List<SimilarGroup>> = LiveEvent()
    val summaryLiveData: LiveEvent<AttemptRecord> = LiveEvent()
    val sizeLiveData: LiveEvent<ProgressEvent> = LiveEvent()

    companion object {
        // Expects the ordered map from groupByPath, and the returned list keeps that order.
        // Selected flags are set on the items of the input list before it goes through
        // CollectionUtil2.copyOf. A one-item bucket adds only its path, and an empty bucket adds
        // nothing.
        fun buildGroups(
            activity: SimilarActivity,
            mapList: LinkedHashMap<String, List<SimilarItem>>
        ): ArrayList<SimilarGroup> {
            val paths = ArrayList<String>()
            val dataList = ArrayList<SimilarGroup>()

            mapList.forEach { (_, value) ->
                if (value.size > 1) {
                    // Every item after the first one of a group starts out selected
                    for (j in 1..value.size - 1) {
                        value[j].selected = true
                    }

                    dataList.add(SimilarGroup(CollectionUtil2.copyOf(value)))
                } else if (value.isNotEmpty()) {
                    paths.add(value[0].path)
                }
            }
            // This runs once after the loop, even when paths is empty.
            MediaLibrary.processPathBatches(
                paths,
                SimilarResultCallback(activity)
            )
            return dataList
        }

        // Items keep their input order within each bucket. pathList records each keyPath once, in
        // first-seen order, for the pruning pass below.
        fun groupByPath(
            activity: SimilarActivity,
            it: List<SimilarItem>,
        ): LinkedHashMap<String, List<SimilarItem>> {
            val mapList = LinkedHashMap<String, List<SimilarItem>>()
            // Holds a keyPath only if at least one of its items has otherValueInt 0, so its size can be
            // compared with mapList's.
            val selectedPaths = HashMap<String, Boolean>()
            val pathList = ArrayList<String>()
            it.forEach { item ->
                if (mapList[item.keyPath] == null) {
                    mapList[item.keyPath] = ArrayList<SimilarItem>().apply { this.add(item) }
                    if (item.otherValueInt == 0) {
                        selectedPaths[item.keyPath] = true
                    }
                    pathList.add(item.keyPath)
                } else {
                    // A path first seen with a nonzero value is still marked if any later item of
                    // it is 0.
                    if (item.otherValueInt == 0 && selectedPaths[item.keyPath] == null) {
                        selectedPaths[item.keyPath] = true
                    }
                    (mapList[item.keyPath] as ArrayList<SimilarItem>?)?.add(item)
                }
            }

            val times = ArrayList<TimestampedString>()

            // Paths without any item in otherValueInt 0 are dropped; the others get their items reset
            if (mapList.size != selectedPaths.size) {
                val files = ArrayList<String>()
                // The loop walks pathList rather than mapList, so entries are removed from mapList
                // without iterating it.
                for (i in pathList.indices) {
                    if (selectedPaths[pathList[i]] == null) {
                        mapList.remove(pathList[i])
                    } else {
                        files.add(pathList[i])
                    }
                }
                val items = ArrayList<SimilarItem>()
                val callback = SimilarResultCollector(activity, items)
                // items is read right after this call returns, so whatever the collector adds must
                // be there by then.
                MediaLibrary.applyBatchesWith(files, callback)

                // Items gathered by the collector for the kept paths are set to otherValueInt 0 before
                // being written back through ItemRegistry.
                val inner = 0
                items.forEach {
                    it.otherValueInt = inner
                }

                val resetCallback = ItemRegistry(activity)
                MediaLibrary.applyBatchesWith(items, resetCallback)
            }


            // This picks one otherValueLong per bucket as its sort key. On API 24 and up it comes
            // from the item with the largest OtherValueGetter value. Below that, it comes from the
            // first item after sorting a copy with OtherValueComparator. Each bucket was created
            // holding an item, so get() always has one.
            mapList.forEach {
                var d = 0L
                if (Build.VERSION.SDK_INT >= 24) {
                    val item = it.value.stream().max(
                        Comparator.comparing<SimilarItem, Long> { item -> OtherValueGetter.otherValueGetter(item) }
                    ).get()
                    d = item.otherValueLong
                } else {
                    val list = arrayListOf<SimilarItem>()
                    list.addAll(it.value)
                    val comparator = OtherValueComparator()
                    list.sortWith { a, b -> comparator(a, b) }
                    if (list.isNotEmpty()) {
                        d = list[0].otherValueLong
                    }
                }
                times.add(TimestampedString(it.key, d))
            }
            if (times.isNotEmpty()) {
                val asc = SwitchFunction(1)
                // SwitchFunction returns an untyped result, so it is cast to Int for sortWith.
                times.sortWith { a, b -> asc(a, b) as Int }
            }
            // Keep only groups with more than one item, in sorted order
            val linkedHashMap = LinkedHashMap<String, List<SimilarItem>>()
            // Copying into a new map is what applies the sorted order. Example: buckets A(3), B(1)
            // and C(2) sorted as C, B, A give C then A.
            for (i in times.indices) {
                val list = mapList[times[i].value]
                if (list != null && list.size > 1) {
                    linkedHashMap[times[i].value] = list
                }
            }
            return linkedHashMap
        }
    }

    /**
     * Example: one group with sizes 10, 20 and 30, where the last two are selected, gives attempts
     * 3, failureStreak 2 and lastAttemptTime 50. It also gives similar 60, which is stored and
     * broadcast only when notify is set.
     */
    fun updateSummary(groups: ArrayList<SimilarGroup>, notify: Boolean) {
        var attempt = 0
        var sel = 0L
        var similarSize = 0
        var similar = 0L
        for (group in groups) {
            attempt += group.items.size

            group.items.forEach {
                if (it.selected) {
                    similarSize += 1
                    sel += it.size
                }

                similar += it.size
            }
        }

        if (notify) {
            ProtoFactory.putLong(similar, "similar_size")
            LiveEventBus.get<Long>(
                "similar_size_refresh",
                Long::class.java
            ).post(similar)

        }

        summaryLiveData.postValue(AttemptRecord(0).apply {
            attempts = attempt
            failureStreak = similarSize.toLong()
            lastAttemptTime = sel
        })
    }
}
