/*
 * Adapts a target object to a media folder lookup and to the confirm result of the custom
 * unlock-time edit screen, casting the target to the type each method needs.
 */
package app.callback

import android.view.View
import callbacks.CamouflageResultHandler
import app.media.MediaLibrary
import app.applock.unlock.UnlockTimeDeleteTask
import app.batch.DeleteCallback
import app.util6.ThreadUtils
import com.talvelor.applock.customlock.CustomUnlockTimeEditActivity
import com.talvelor.applock.customlock.vm.CustomUnLockTimeViewModel
import java.util.ArrayList

class ListenerAdapter(target: Any?) : DeleteCallback, CamouflageResultHandler {
    val target: Any? = target
    override fun accept(list: List<String>) {
        (target as ArrayList<Any?>).addAll(MediaLibrary.getMediaDao().findAllByFolder(list))
    }

    override fun onResult(view: View, i: Int, z: Boolean) {
        if (z) {
            val activity: CustomUnlockTimeEditActivity = target as CustomUnlockTimeEditActivity
            val model = activity.mViewModel as CustomUnLockTimeViewModel
            val config = activity.config
            // The delete task receives the config's startTime as its id, or -1L when no config is
            // loaded.
            val id: Long = if (config != null) config.startTime else -1L
            ThreadUtils.executeBackground(UnlockTimeDeleteTask(activity, id, model))
        }
    }
}
