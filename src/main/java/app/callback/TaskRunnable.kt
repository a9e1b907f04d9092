/*
 * Runs one of two jobs chosen by type: recording a played path in history, or evicting a theme
 * drawable from an adapter's cache; any other type does nothing.
 */
package app.callback

import android.text.TextUtils
import app.media.MediaLibrary
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.applock.theme.adapter.ThemeDetailVpAdapter

class TaskRunnable(val type: Int, val target: Any?, val argument: Any?) : Runnable {
    override fun run() {
        when (this.type) {
            0 -> {
                val path: String? = argument as String?
                val playHistory: String? = MediaLibrary.getHistoryDao().getPath(path)
                // When getPath finds nothing (null or empty), a play record is added and the path
                // is posted on "refresh"; otherwise the stored value is posted on
                // "file_name_exits".
                if (TextUtils.isEmpty(playHistory)) {
                    MediaLibrary.addPlayRecord(path)
                    LiveEventBus.get("refresh", String::class.java).post(path)
                    return
                }
                LiveEventBus.get("file_name_exits", String::class.java).post(playHistory)
                return
            }
            2 -> {
                val themeDetailVpAdapter: ThemeDetailVpAdapter = target as ThemeDetailVpAdapter
                val drawableCache = themeDetailVpAdapter.drawableCache
                val str: String? = argument as String?
                // the cache holds the loaded drawables themselves, so dropping the entry releases it
                drawableCache.remove(str)
                return
            }
        }
    }
}
