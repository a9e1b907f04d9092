/*
 * Holds the state for the file-deal list and turns scanned media into header-plus-image rows.
 * buildItemList groups media by their relative day label and puts one header row (position -1)
 * before the first image of each day. calculateSummary walks such a list to total the sizes and
 * selection counts. The summary goes out through summaryLiveData. When a scan is complete, the
 * total is also stored and posted on the event bus under keys chosen by isLargeFileMode.
 */
package com.talvelor.clean.other.vm

import android.text.TextUtils
import gallery.bean.ImageBean
import gallery.bean.MediumBean
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.bases.component.activitys.BaseViewModel
import app.callback.PrivateSupport
import livedata.LiveEvent
import app.media.ProgressEvent
import app.lock.model.AttemptRecord
import app.util.ProtoFactory

class OtherFileDealViewModel : BaseViewModel() {
    @Volatile
    @JvmField
    var refreshTime: Long = 0
    val items: ArrayList<ImageBean> = ArrayList<ImageBean>()

    val itemsLiveData = LiveEvent<List<ImageBean>?>()
    val summaryLiveData: LiveEvent<AttemptRecord> = LiveEvent<AttemptRecord>()
    val stateLiveData = LiveEvent<ProgressEvent>()
    /**
     * Picks the storage key and bus event that calculateSummary uses for the total size:
     * large-file keys when true, screenshot keys when false.
     */
    var isLargeFileMode: Boolean = true

    /**
     * Works on the list passed in, not on the items field. Only image rows (position 1) are
     * counted, so headers never add to counts or sizes. For example, images of 10 and 20 bytes
     * with only the 20-byte one selected give totalSize 30, totalSelectSize 20, selectCount 1 and
     * attempts 2.
     */
    fun calculateSummary(items: java.util.ArrayList<ImageBean>, isComplete: Boolean) {
        val summary = AttemptRecord()
        var count: Int
        var totalSize: Long = 0
        var selectCount = 0
        var totalCount = 0
        var totalSelectSize: Long = 0
        for (i in items.indices) {
            if (items[i].position == 1) {
                if (items[i].isSelect) {
                    totalSelectSize += items[i].imageBean.fileSize
                    selectCount++
                }
                totalCount++
                totalSize += items[i].imageBean.fileSize
            }
        }

        count = totalCount

        if (isComplete) {
            if (isLargeFileMode) {
                ProtoFactory.putLong(totalSize, "large_file_size")
                LiveEventBus.get("large_file_size_refresh", Long::class.java).post(totalSize)
            } else {
                ProtoFactory.putLong(totalSize, "screenshot_file_size")
                LiveEventBus.get("screenshot_size_refresh", Long::class.java).post(totalSize)
            }
        }

        // The AttemptRecord fields carry the totals as named: lastAttemptTime holds the selected
        // bytes, failureStreak the selected count and attempts the image count.
        summary.lastAttemptTime = totalSelectSize
        summary.failureStreak = selectCount.toLong()
        summary.attempts = count

        summaryLiveData.postValue(summary)
    }

    companion object {
        @JvmStatic
        fun buildItemList(
            datas: MutableList<MediumBean?>,
            select: Boolean,
        ): ArrayList<ImageBean> {
            // Only whether a key is present matters here; the stored timestamp is never read.
            val headTimes: MutableMap<String, Long> = HashMap()
            val items: ArrayList<ImageBean> = ArrayList<ImageBean>()
            for (i in datas.indices) {
                // Writes the day label into each MediumBean. A null element throws on the !!
                // dereference, and media whose label comes back empty get neither a header nor an
                // image row.
                datas[i]!!.lastModifiedDay = PrivateSupport.formatRelativeDate(datas[i]!!.lastModified)
                if (TextUtils.isEmpty(datas[i]!!.lastModifiedDay)) {
                    continue
                }
                // A header is added at the first medium of each day, so images sit under the right
                // header only if datas is ordered by day. Example: days A, A, B give header A,
                // image, image, header B, image.
                if (headTimes[datas[i]!!.lastModifiedDay] == null) {
                    val image = ImageBean()
                    image.position = -1
                    // Headers start with the same select flag as their images, so a list built
                    // with select true shows every day checked.
                    image.isSelect = select
                    image.imageBean = datas[i]
                    items.add(image)
                    headTimes[datas[i]!!.lastModifiedDay] = System.currentTimeMillis()
                }
                run {
                    val image = ImageBean()
                    image.position = 1
                    image.isSelect = select
                    image.imageBean = datas[i]
                    items.add(image)
                }
            }
            return items
        }
    }
}
