package app.bridge

import app.download6.DownloadUtils
import app.toast.ToastUtils
import kotlin.jvm.internal.Ref
import listeners.OnItemClickListener
import ui.popup.ListPopupItem
import android.view.View

class PopupItemClick(val host: BrowserTabFragment, val holder: Ref.ObjectRef<String?>) : OnItemClickListener<Any?> {
    /**
     * data must be a ListPopupItem, otherwise the cast throws. Each handled entry acts on the link
     * in holder, then dismisses and clears the host popup.
     */
    override fun onItemClick(view: View, data: Any?, position: Int) {
        val item = data as ListPopupItem
        // the item type is the string resource id of the chosen popup entry
        when (item.itemType) {
            // The two open entries differ only in whether the new tab is switched to.
            2131820878 -> {
                host.viewModel.addTab(holder.element, true)
                host.popupMenu?.popup?.dismiss()
                host.popupMenu = null
            }
            2131820877 -> {
                host.viewModel.addTab(holder.element, false)
                host.popupMenu?.popup?.dismiss()
                host.popupMenu = null
            }
            2131821801 -> {
                DownloadUtils.shareText(host.mContext, holder.element, null)
                host.popupMenu?.popup?.dismiss()
                host.popupMenu = null
            }
            2131820587 -> {
                // Falls back to an empty string when no link is held. Unmatched item types do
                // nothing.
                DownloadUtils.copyToClipboard(host.mContext, holder.element ?: "")
                ToastUtils.showRes(2131821277)
                host.popupMenu?.popup?.dismiss()
                host.popupMenu = null
            }
        }
    }
}
