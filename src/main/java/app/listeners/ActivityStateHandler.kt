/*
 * Applies one value from a callback to target, depending on mode. Mode 0 shows an integer progress
 * on the cleaning screen and stores it; mode 1 switches the app picker between search and normal
 * view; any other mode leaves search on the hide-app screen. A mode paired with the wrong target
 * fails the cast.
 */
package app.listeners

import com.talvelor.applock.customlock.CustomUnlockTimeSelectAppActivity
import com.talvelor.applock.hideapp.main.HideAppMainActivity
import com.talvelor.bases.component.activitys.ViewModelActivity
import com.talvelor.clean.removejunk.CleanLoadingActivity

class ActivityStateHandler(val target: ViewModelActivity<*, *>, val mode: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val b = target
        when (mode) {
            0 -> {
                val it = p1 as Int
                val activity = b as CleanLoadingActivity
                activity.mViewBinding.secondaryText.text = it.toString()
                activity.progress = it
                return Unit
            }
            1 -> {
                val it = p1 as Boolean
                val m = CustomUnlockTimeSelectAppActivity.pendingRule
                val activity = b as CustomUnlockTimeSelectAppActivity
                activity.switchSearchFragment(it)
                return Unit
            }
            else -> {
                // Only the value 256 leaves search; null or any other number does nothing.
                val it = p1 as Int?
                if (it != null && it == 256) {
                    (b as HideAppMainActivity).changeToSearchView(false)
                }
                return Unit
            }
        }
    }
}
