package registry

import android.app.Activity
import app.ActivityStackManager

/**
 * A screen that registers itself stands on the program's activity stack from its creation on, so
 * that ActivityStackManager.finishAll() closes it too; one the lifecycle listener already pushed is
 * not pushed twice.
 */
object ActivityRegistry {
    @JvmStatic
    fun register(activity: Activity) {
        val activities = ActivityStackManager.instance.activities
        if (!activities.contains(activity)) activities.push(activity)
    }
}
