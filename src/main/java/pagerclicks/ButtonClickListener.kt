package pagerclicks

import android.view.View
import com.talvelor.applock.home.RequirePermissionPlanActivity

/** The guide layer's button (kind 1): next page, or closes the layer on the last one. */
class ButtonClickListener(val activity: RequirePermissionPlanActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 1) RequirePermissionPlanActivity.goToNextGuidePage(activity)
    }
}
