package app.hidenotification.item

import android.view.View
import app.db.entity.AppInfo
import com.talvelor.applock.hidenotification.adapter.HideNotificationAppAdapter

/**
 * The picker's "show notifications again" confirmation: once confirmed, the app goes through the
 * list's click listener, which toggles it back, as a tap on a shown app hides it.
 */
class UnhideConfirmListener(
    private val appItem: AppInfo,
    private val adapter: HideNotificationAppAdapter,
    private val view: View,
    private val position: Int
) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            adapter.clickListener.onItemClick(view, appItem, position)
        }
    }
}
