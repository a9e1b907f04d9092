package feedback

import androidx.lifecycle.Observer
import app.db.entity.AppInfo
import com.talvelor.applock.hidenotification.HideNotificationGuideActivity

/** Kind 0: a row of the hide-notification guide was ticked, so the button's count follows. */
class ItemClickHandler(private val activity: HideNotificationGuideActivity, private val kind: Int) : (AppInfo) -> Unit {
    override fun invoke(app: AppInfo) {
        if (kind == 0) activity.updateSelectedCount()
    }
}

/** Kind 0: 256 closes the search panel; any other value means the selection changed. */
class SelectedCountHandler(private val activity: HideNotificationGuideActivity, private val kind: Int) : Observer<Int?> {
    override fun onChanged(value: Int?) {
        if (kind != 0) return
        if (value == 256) {
            activity.showSearchFragment(false)
        } else {
            activity.updateSelectedCount()
        }
    }
}

/** Kind 0: the chosen apps' notifications are now hidden, so the guide is done. */
class LoadingHandler(private val activity: HideNotificationGuideActivity, private val kind: Int) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        if (kind == 0 && value == true) activity.finish()
    }
}

/** Kind 0: a new app scan finished, so the list is loaded again with the current ticks. */
class ScanDoneHandler(private val activity: HideNotificationGuideActivity, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (kind == 0) HideNotificationGuideActivity.syncSelectedPackages(activity)
    }
}

/** Kind 0: an app was locked meanwhile, so the list is loaded again with the current ticks. */
class NewAppLockHandler(private val activity: HideNotificationGuideActivity, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (kind == 0) HideNotificationGuideActivity.refreshSelectedPackages(activity)
    }
}
