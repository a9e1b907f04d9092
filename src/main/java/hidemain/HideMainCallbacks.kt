package hidemain

import android.graphics.Rect
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.analytics2.LockReporter
import app.lock.listeners.HapticUtils
import com.talvelor.applock.R
import com.talvelor.applock.hideapp.main.HideAppMainActivity

/** The hidden-apps pager: remembers the page and moves the selected dot to it. */
class TopPageChangeCallback(private val activity: HideAppMainActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        activity.currentPage = position
        val dots = activity.mViewBinding.linearFirst
        for (i in 0 until dots.childCount) {
            (dots.getChildAt(i) as? ImageView)?.setImageResource(
                if (i == position) R.mipmap.lock_ic_app_lock_point else R.mipmap.lock_ic_app_lock_point_un
            )
        }
    }
}

/** The all/hidden tabs: reports which tab the user opened. */
class AppsPageChangeCallback : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        LockReporter.sendEvent("hide_apps", "hide_tab_$position")
    }
}

/** Spaces the icons of the horizontal hidden-apps row. */
class HiddenIconItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = HapticUtils.scaledDimension(R.dimen.lock_dp_183, 10f, 0.5f).toInt()
        }
    }
}

/** A finished app scan reloads the lists. */
class ScanAppsDoneObserver(private val activity: HideAppMainActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        HideAppMainActivity.loadHideApps(activity)
    }
}

/** The delayed switch check, sent 200 ms after the home settings opened. */
class SwitchStateCallback(private val activity: HideAppMainActivity) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        if (activity.isFinishing || activity.isDestroyed) return true
        activity.syncSwitchState()
        return true
    }
}
