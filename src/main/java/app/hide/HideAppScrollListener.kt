/*
 * Watches scrolling of the app list. Based on the first visible row, it posts one of two states to
 * the activity through an ActivityRunnable queued on the appList view.
 */
package app.hide

import androidx.recyclerview.widget.RecyclerView

import app.db.entity.AppInfo
import app.runnables.ActivityRunnable
import app.util4.ResourceUtil

import com.talvelor.applock.R
import com.talvelor.applock.hideapp.guide.SelectAppHideActivity

class HideAppScrollListener(private val activity: SelectAppHideActivity) :
        RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val binding = activity.mViewBinding

            // Visibility 0 is View.VISIBLE and 8 is View.GONE. Nothing is posted while the list is
            // visible and scrolling down, or gone and scrolling up.
            if ((binding.appList.visibility == 0 && dy > 0) || (binding.appList.visibility == 8 && dy < 0)) {
                return
            }
            val adapter = activity.hideAppAdapter
            if (adapter != null && recyclerView.childCount > 0) {
                // The top child on screen decides the state. A position of -1 (no adapter
                // position) or one past the end of baseList is ignored.
                val adapterPosition =
                    recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0))
                if (adapterPosition >= 0 && adapterPosition < adapter.baseList.size) {
                    val appInfo = adapter.baseList[adapterPosition] as AppInfo
                    // Regular app rows (type 0 or 2) and the header titled lock_category post
                    // state 0. Any other header (type 1) posts state 1.
                    if (appInfo.type != 1 || appInfo.appName == ResourceUtil.getStringRes(
                            R.string.lock_category
                        )
                    ) {
                        binding.appList.post(ActivityRunnable(activity, 0))
                    } else {
                        binding.appList.post(ActivityRunnable(activity, 1))
                    }
                }
            }
        }
    }
