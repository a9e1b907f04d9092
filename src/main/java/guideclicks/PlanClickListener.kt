package guideclicks

import android.view.View
import com.talvelor.applock.home.RequirePermissionPlanActivity

/** A tap outside the guide pages (kind 3) closes the guide layer. */
class PlanClickListener(val activity: RequirePermissionPlanActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 3) RequirePermissionPlanActivity.hideGuideLayer(activity)
    }
}
