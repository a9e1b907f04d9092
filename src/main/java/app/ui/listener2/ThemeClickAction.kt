package app.ui.listener2

import androidx.lifecycle.Observer
import app.db.entity.AppInfo
import com.talvelor.applock.hideapp.main.HideAppMainActivity
import com.talvelor.applock.theme.ThemeDetailActivity
import com.talvelor.bases.component.activitys.ViewModelActivity

/**
 * Hands a screen's live-data results to it. Type 0: a theme deleted on ThemeDetailActivity (the
 * position); type 1: the hidden apps loaded for HideAppMainActivity.
 */
class ThemeClickAction(
    val host: ViewModelActivity<*, *>,
    val type: Int
) : Function1<Any?, Unit>, Observer<Any?> {

    override fun onChanged(value: Any?) {
        invoke(value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> ThemeDetailActivity.onItemDeleted(host as ThemeDetailActivity, p1 as Int?)
            else -> HideAppMainActivity.onHideAppsLoaded(host as HideAppMainActivity, p1 as ArrayList<AppInfo?>)
        }
    }
}
