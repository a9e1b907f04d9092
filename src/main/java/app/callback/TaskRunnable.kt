package app.callback

import android.text.TextUtils
import android.util.Log
import app.camera.compat.CameraAccessError
import app.collections.CollectionUtil2
import app.collections.ListUtils
import app.concurrent.FutureAdapter
import app.core.CameraSessionHolder
import app.lock.camera.CameraFetchError
import app.lock.camera.CameraIdentifier
import app.media.MediaLibrary
import app.target.ResourceTarget
import com.inmobi.media.xa_2
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.applock.theme.adapter.ThemeDetailVpAdapter
import java.util.ArrayList

class TaskRunnable(val type: Int, val target: Any?, val argument: Any?) : Runnable {
    override fun run() {
        when (this.type) {
            0 -> {
                val path: String? = argument as String?
                val playHistory: String? = MediaLibrary.getHistoryDao().getPath(path)
                if (TextUtils.isEmpty(playHistory)) {
                    MediaLibrary.addPlayRecord(path)
                    LiveEventBus.get("refresh", String::class.java).post(path)
                    return
                }
                LiveEventBus.get("file_name_exits", String::class.java).post(playHistory)
                return
            }
            1 -> {
                val holder: CameraSessionHolder = target as CameraSessionHolder
                val completer = argument as FutureAdapter.Completer
                try {
                    val cameraIds: Array<String> = holder.cameraManager.getCameraIdList()
                    val arrayList = ArrayList<CameraIdentifier>(cameraIds.size)
                    val length = cameraIds.size
                    var i = 0
                    while (i < length) {
                        arrayList.add(ListUtils.arrayListOf(arrayOf(cameraIds[i])).let {
                                CameraIdentifier(
                                    it,
                                    null
                                )
                            })
                        i++
                    }
                    CollectionUtil2.joinToString(arrayList, null, null, null, null, 63)
                    holder.update(arrayList, null)
                    completer.set(arrayList)
                    return
                } catch (err: CameraAccessError) {
                    Log.e(
                        "Camera2PresenceSrc",
                        "[FetchData] Failed to get camera list for refresh.",
                        err
                    )
                    val error = CameraFetchError(err)
                    holder.update(null, error)
                    completer.setException(error)
                    return
                }
            }
            2 -> {
                val themeDetailVpAdapter: ThemeDetailVpAdapter = target as ThemeDetailVpAdapter
                val drawableCache = themeDetailVpAdapter.drawableCache
                val str: String? = argument as String?
                val target: ResourceTarget? = drawableCache.get(str) as ResourceTarget?
                if (target != null) {
                    com.bumptech.glide.c_2.f(ThemeDetailVpAdapter.contextOf(themeDetailVpAdapter)).l(target)
                }
                drawableCache.remove(str)
                return
            }
            else -> {
                xa_2.c(target as xa_2?, argument as String?)
                return
            }
        }
    }
}
