/*
 * Takes the just-cleaned size off the last scan size, never going below 0, resets cleanSize and
 * posts a rescan request. For example, last 500 and cleaned 800 gives 0. With cleanSize 0 it does
 * nothing.
 */
package app.listeners

import com.jeremyliao.liveeventbus.LiveEventBus
import mireria.JunkCacheData

fun calculationScanSizeCoroutine() {
    if (JunkCacheData.cleanSize == 0L) return
    JunkCacheData.lastScanSize = (JunkCacheData.lastScanSize - JunkCacheData.cleanSize).coerceAtLeast(0L)
    JunkCacheData.cleanSize = 0L
    LiveEventBus.get("remove_junk_rescan", Boolean::class.java).post(true)
}
