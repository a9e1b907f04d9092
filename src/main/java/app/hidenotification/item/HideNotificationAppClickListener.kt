/*
 * Handles a tap on one app row of HideNotificationAppAdapter. A lastClickTime shared on the
 * adapter drops taps that come within 300 ms of the last accepted tap, across all rows. Rows with
 * extendInt2 = 1 open, or close, a single unhide confirmation dialog kept on the adapter. Other
 * rows are passed to the adapter's clickListener and reported to LockReporter.
 */
package app.hidenotification.item

import android.os.SystemClock
import android.view.View
import app.MainApplication
import app.analytics2.LockReporter
import app.db.entity.AppInfo
import app.util4.ResourceUtil
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockItemHideNotificationAppBinding
import com.talvelor.applock.hideapp.dialog.UnHideAppConfirmDialog
import com.talvelor.applock.hidenotification.adapter.HideNotificationAppAdapter
import listeners.DebounceClickListener
import country.CountryHelper

class HideNotificationAppClickListener(
    val adapter: HideNotificationAppAdapter,
    val appItem: AppInfo,
    val appName: String,
    val binding: LockItemHideNotificationAppBinding,
    val position: Int
) : DebounceClickListener() {
    
    override fun mFilterClick(view: View) {
        val clickTime = SystemClock.uptimeMillis()
        // Example: with the last accepted tap at 1000 ms, a tap at 1250 is dropped and the mark
        // stays at 1000; a tap at 1300 passes and becomes the new mark. uptimeMillis is monotonic,
        // so wall-clock changes do not affect this check.
        if (clickTime - adapter.lastClickTime < 300) {
            return
        }
        adapter.lastClickTime = clickTime
        
        // An app whose notifications are hidden (extendInt2 = 1) needs confirmation before it is shown again. A tap while that dialog is
        // open closes it, so no second dialog is stacked.
        if (appItem.extendInt2 == 1) {
            val dialog = adapter.confirmDialog
            if (dialog != null && dialog.isShowing) {
                adapter.confirmDialog?.dismiss()
            } else {
                val dialogContext = HideNotificationAppAdapter.getAdapterContext(adapter)
                val message = ResourceUtil.getFormattedString(R.string.str_confirm_notification_show, appName)
                val iconDrawable = binding.icon.drawable
                
                val unhideDialog = UnHideAppConfirmDialog(
                    dialogContext, 
                    message, 
                    iconDrawable, 
                    UnhideConfirmListener(appItem, adapter, view, position)
                )
                // The dialog is stored on the adapter so that the next tap on any hidden row finds
                // it and dismisses it instead of opening another one.
                adapter.confirmDialog = unhideDialog
                unhideDialog.show()
                // This event is sent when the dialog is shown, before the user confirms or
                // cancels.
                LockReporter.sendEvent("notify", "notify_select_unhide")
            }
        } else {
            // The listener's UpdateSelectionTask stores the flip (extendInt2 = 1: notifications hidden).
            adapter.clickListener.onItemClick(view, appItem, position)
            LockReporter.sendEvent("notify", "notify_select_hide")
            
            val packageName = appItem.packageName
            val context = MainApplication.appContext
            val country = CountryHelper.getCountry(context)
            // The event name embeds the country and the package, for example
            // notify_select_hide1_us_com.example.app for country us.
            LockReporter.sendEvent(
                "notify", 
                "notify_select_hide1_${country}_$packageName"
            )
        }
    }
}
