/*
 * Serves one target object as three callbacks, casting it differently in each method. release
 * closes a loader held by the target, queryFilesDir reports the app's files directory path, and
 * onItemClick opens a popup menu for a history entry. A target of the wrong type for a method
 * throws ClassCastException.
 */
package app.ui.callbacks

import android.view.View
import app.actions.ActionCallbacks
import app.channel.AdRequest2
import app.channel.ListCallback
import model.HistoryItem
import app.history.menu.HistoryItemClickListener
import app.locale.LocaleHelper
import app.ui.listener.ContextHolder
import analytics.AnalyticsLogger
import app.util4.ResourceUtil
import com.talvelor.browser.R
import com.talvelor.browser.history.HistoryActivity
import listeners.OnItemClickListener
import ui.popup.ListPopup
import ui.popup.ListPopupItem
import java.io.File

class HistoryCallbacks(val target: Any) : ActionCallbacks.ActionListener, OnItemClickListener<Any?>, AdRequest2.Callback {

    override fun release(): Any? {
        (target as CollectionUtils).loader.close()
        return null
    }

    /**
     * Always calls back exactly once. The result is a one-element list with the files directory
     * path, or dataDir/files when filesDir is null. On any throwable it is AnalyticsLogger's error
     * list instead, or an empty list if that is null.
     */
    override fun queryFilesDir(request: Any?, callback: ListCallback) {
        val holder = target as ContextHolder
        var nodes: MutableList<Any?> = ArrayList()
        try {
            val context = holder.context
            val filesDir = context.filesDir
            nodes.add(
                0,
                (filesDir ?: File(context.applicationInfo.dataDir, "files")).path
            )
        } catch (err: Throwable) {
            nodes = ArrayList<Any?>(AnalyticsLogger.toErrorList(err) ?: emptyList())
        }
        callback.onResult(nodes)
    }

    override fun onItemClick(view: View?, item: Any?, position: Int) {
        // A null item returns without showing anything.
        val historyItem = item as HistoryItem? ?: return
        val activity = target as HistoryActivity
        val items = ArrayList<ListPopupItem>()
        // The four entries are added in this order, so their positions follow it.
        items.add(ListPopupItem(R.string.action_cancel))
        items.add(ListPopupItem(R.string.delete))
        items.add(ListPopupItem(R.string.rename))
        items.add(ListPopupItem(R.string.copy_clipboard))
        val popup = ListPopup()
        popup.items = items
        popup.focusable = false
        popup.context = activity.thisActivity()
        popup.contentView = null
        popup.anchor = view

        popup.itemClickListener = HistoryItemClickListener(activity, historyItem, position)
        popup.selectMode = 1
        popup.backgroundColor = ResourceUtil.getColorRes(R.drawable.app_bg_selector_color)
        popup.textColor = ResourceUtil.getColorRes(2131165364)
        popup.build()
        val xOff = ResourceUtil.getDimensionPixelSize(R.dimen.rect_item_width)
        val yOff = ResourceUtil.getDimensionPixelSize(R.dimen.rect_item_height)
        // Right-to-left layouts negate the horizontal offset and pass 3 instead of 4 as the third
        // argument.
        if (LocaleHelper.isRtl()) {
            popup.show(view, 2, 3, -xOff, -yOff)
        } else {
            popup.show(view, 2, 4, xOff, -yOff)
        }
    }
}
