package app.runnables

import android.view.View
import com.talvelor.applock.hideapp.guide.SelectAppHideActivity

/**
 * Posted by the app list's scroll listener: kind 0 shows the general guide list under the
 * header, any other kind hides it.
 */
class ActivityRunnable(private val activity: SelectAppHideActivity, private val kind: Int) : Runnable {
    override fun run() {
        activity.mViewBinding.appList.visibility = if (kind == 0) View.VISIBLE else View.GONE
    }
}
