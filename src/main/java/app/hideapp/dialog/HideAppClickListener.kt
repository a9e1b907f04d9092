/*
 * Click handler for a row in the hide-app list. For a hidden app it opens or dismisses an unhide
 * confirmation dialog kept on the adapter. Otherwise it marks the item, switches the action icon
 * and forwards the click to the adapter's listener.
 */
package app.hideapp.dialog

import android.view.View
import app.db.entity.AppInfo
import app.recycler.GenericViewHolder
import app.util4.ResourceUtil
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockItemHideAppBinding
import com.talvelor.applock.hideapp.dialog.UnHideAppConfirmDialog
import com.talvelor.applock.hideapp.main.adapter.HideAppAdapter
import listeners.DebounceClickListener

internal class HideAppClickListener(
    private val item: AppInfo,
    private val adapter: HideAppAdapter,
    private val appName: String?,
    private val holder: GenericViewHolder<LockItemHideAppBinding>,
    private val position: Int
) : DebounceClickListener() {

    override fun mFilterClick(view: View) {
        if (item.isHidden()) {
            val unHideDialog = adapter.unHideDialog
            // The dialog is stored on the adapter, so a click while any row's dialog is showing
            // only dismisses it and opens nothing.
            if (unHideDialog != null && unHideDialog.isShowing) {
                unHideDialog.dismiss()
            } else {
                val context = view.context
                val confirmMessage = ResourceUtil.getFormattedString(R.string.lock_unhide_from_private_space, appName)

                val unHideDialogNew = UnHideAppConfirmDialog(context, confirmMessage, holder.binding.icon.drawable) {
                    HideAppClickHandler(item, holder, adapter, view, position).invoke(it)
                }
                adapter.unHideDialog = unHideDialogNew
                unHideDialogNew.show()
            }
        } else {
            // In this branch isHidden() just returned false, so extendInt1 becomes 1, and it is
            // set before the listener runs.
            item.extendInt1 = if (!item.isHidden()) 1 else 0
            holder.binding?.actionIcon?.setImageResource(R.drawable.lock_ic_visibility)
            adapter.clickListener.onItemClick(view, item, position)
        }
    }
}
