/*
 * Handles a close request for a tab card. A close-all request hides the list and reports the
 * closure at once. A single close removes the card, moves the selection to a neighbour if the
 * removed card was selected, and keeps the removed item and its index on the TabListView so the
 * close can be undone. The removal is committed later through the view's handler, which gets a
 * delayed-delete message and a hide-undo-bar message two seconds on. TabListClickListener's undo
 * button cancels both messages.
 */
package com.talvelor.browser.home.view

import app.analytics2.LockReporter
import android.view.View
import app.notification.model.TabItem

class TabDeleteListener(private val tabListView: TabListView) : (Boolean, Int) -> kotlin.Unit  {

    override fun invoke(isAll: Boolean, position: Int) {

        with(tabListView) {
            if (isAll) {
                // Commits any earlier pending close first, so at most one deletion waits for undo
                // at a time.
                dismissUndo()
                tabViewCallback?.onTabClosed(position)
                visibility = View.GONE
                tabViewCallback?.onDismiss()
            } else {
                dismissUndo()
                val adapter = tabListView.adapter
                val currentList = adapter.baseList
                if (position in currentList.indices) {
                    val currentItem = currentList[position] as TabItem
                    adapter.deletedItem(position)
                    deletedItem = currentItem

                    // The size check reads the list after adapter.deletedItem. If that call shrank
                    // the list, position now names the card that slid into the slot. For example,
                    // removing selected card 2 from three cards leaves size 2, so card 1 is
                    // selected instead. With no neighbour at all, the panel closes.
                    if (currentItem.selected) {
                        if (position < currentList.size) {
                            val nextItem = currentList[position] as TabItem
                            nextItem.selected = true
                            selectedItem = nextItem
                            adapter.notifyItemChanged(position)
                        } else {
                            val previousPosition = position - 1
                            if (previousPosition >= 0) {
                                val previousItem = currentList[previousPosition] as TabItem
                                previousItem.selected = true
                                selectedItem = previousItem
                                adapter.notifyItemChanged(previousPosition)
                            } else {
                                // No card is left to select, so the close is reported straight
                                // away with no undo window, and every undo field is reset.
                                tabViewCallback?.onDismiss()
                                tabViewCallback?.onTabRemoved(position)
                                selectedItem = null
                                deletedItem = null
                                deletedPosition = -1
                                visibility = View.GONE
                                tabViewCallback?.onDismiss()
                                LockReporter.sendEvent("browser_tab", "tab_single_off")
                                return
                            }
                        }
                    }
                }
                deletedPosition = position
                binding.tabContainer.visibility = View.VISIBLE

                // Both messages use the same 2000 ms delay, so the undo bar goes away when the
                // delete is committed. The what codes must match the ones that dismissUndo and the
                // undo click remove.
                with(handler) {
                    // 16：延迟删除，17：隐藏撤销栏
                    val deleteMsg = obtainMessage().apply {
                        what = 16
                        obj = position
                    }
                    sendMessageDelayed(deleteMsg, 2000)

                    val dismissMsg = obtainMessage(17)
                    sendMessageDelayed(dismissMsg, 2000)
                }
            }
            // Logged on the close-all path and on a deferred single close. The early return above
            // logs its own event instead.
            LockReporter.sendEvent("browser_tab", "tab_single_off")
        }
    }
}
