package app.callback

import android.content.Context
import android.view.View
import callbacks.CamouflageResultHandler
import app.media.MediaLibrary
import app.sqlite.OpenHelper
import app.sqlite2.SqliteOpenHelper
import app.applock.unlock.UnlockTimeDeleteTask
import app.tasks2.DeleteCallback
import app.util6.ThreadUtils
import com.talvelor.applock.customlock.CustomUnlockTimeEditActivity
import com.talvelor.applock.customlock.vm.CustomUnLockTimeViewModel
import java.util.ArrayList

class ListenerAdapter(target: Any?) : DeleteCallback, CamouflageResultHandler, OpenHelper.Factory {
    val target: Any? = target
    override fun onDelete(list: List<*>?) {
        (target as ArrayList<Any?>).addAll(MediaLibrary.getMediaDao().findByKeys(list))
    }

    override fun create(configuration: OpenHelper.Configuration): OpenHelper {
        val context: Context = target as Context
        val callback: OpenHelper.Callback = configuration.callback
        val str: String? = configuration.name
        if (str == null || str.isEmpty()) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        return SqliteOpenHelper(context, str, callback, true, true)
    }

    override fun onResult(view: View, i: Int, z: Boolean) {
        if (z) {
            val activity: CustomUnlockTimeEditActivity = target as CustomUnlockTimeEditActivity
            val model = CustomUnlockTimeEditActivity.viewModelOf(activity) as CustomUnLockTimeViewModel
            val config = activity.config
            val id: Long = if (config != null) config.startTime else -1L
            ThreadUtils.executeBackground(UnlockTimeDeleteTask(activity, id, model))
        }
    }
}
