package tiptasks

import com.talvelor.applock.home.RequirePermissionPlanActivity

/** Hides the required-permissions tip a while after it showed (kind 4). */
class CheckTipRunnable(val activity: RequirePermissionPlanActivity, val kind: Int) : Runnable {
    override fun run() {
        if (!activity.isFinishing) RequirePermissionPlanActivity.hideTipViewsIfShown(activity)
    }
}
