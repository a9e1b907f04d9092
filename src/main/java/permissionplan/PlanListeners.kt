package permissionplan

import android.app.AppOpsManager
import android.content.DialogInterface
import android.graphics.Rect
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ActivityStackManager
import app.lock.listeners.HapticUtils
import app.permission3.PermissionGuide
import com.talvelor.applock.home.RequirePermissionPlanActivity

/* The listeners of the required-permissions page (RequirePermissionPlanActivity). */

/** The usage-access tip closed: ask for usage access. */
class ActivityDismissListener(val activity: RequirePermissionPlanActivity) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) = activity.requestUsagePermission()
}

/** The draw-over-apps tip closed: ask for the overlay permission. */
class PermissionDialogDismissListener(val activity: RequirePermissionPlanActivity) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        activity.clickedDisplay = true
        activity.requestOverlayPermission()
    }
}

/** The background-running tip closed: ask for background running. */
class UsageDismissListener(val activity: RequirePermissionPlanActivity) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) = activity.requestBackgroundPermission()
}

/** The overlay op of this app changed: the overlay poll counts it as granted at once. */
class AppOpsListener(val activity: RequirePermissionPlanActivity) : AppOpsManager.OnOpChangedListener {
    override fun onOpChanged(op: String?, packageName: String?) {
        if (packageName != activity.packageName) return
        activity.skipOverlayCheck = true
        activity.activityHandler.sendEmptyMessage(1002)
    }
}

/** "Try again" of the overlay trouble dialog: asks for the overlay permission once more. */
class DisplayTroubleDialogListener(val activity: RequirePermissionPlanActivity) : () -> Unit {
    override fun invoke() {
        activity.clickedDisplay = true
        activity.requestOverlayPermission()
    }
}

/** Space between the permission rows. */
class ItemDecorationHolder : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = HapticUtils.scaledDimension(2131100181, 12f, 0.5f).toInt()
    }
}

/** A guide page was selected: its dot is marked, its animation restarts, the last page's button closes. */
class PageChangeCallback(val activity: RequirePermissionPlanActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val dots: LinearLayout = activity.mViewBinding.firstLinearLayout
        for (i in 0 until dots.childCount) dots.getChildAt(i).isSelected = i == position
        activity.guideAdapter?.restartAnimation(position)
        val last = position == activity.mainPermissions.size - 1
        activity.mViewBinding.secondTextView.text = activity.getString(if (last) 2131821011 else 2131821477)
    }
}

/** The usage-access guide over the settings page was tapped: go on to the system page it named (1 usage, 2 overlay). */
class PermissionClickObserver(val activity: RequirePermissionPlanActivity) : Observer<Int> {
    override fun onChanged(value: Int) {
        ActivityStackManager.instance.getLockLiveData().skipNextCheck = true
        if (value == 1) {
            PermissionGuide.getInstance().requestUsageAccess(activity)
            activity.activityHandler.sendEmptyMessageDelayed(1000, 1000)
        } else if (value == 2) {
            PermissionGuide.getInstance().requestOverlayPermission(activity)
            activity.activityHandler.sendEmptyMessageDelayed(1002, 1000)
            activity.startAppOpsWatch()
        }
    }
}

/** Kind 0: the tip's close image hides the tip. */
class ClickListenerBinding(val activity: RequirePermissionPlanActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0) RequirePermissionPlanActivity.hideTipViewsIfShown(activity)
    }
}
