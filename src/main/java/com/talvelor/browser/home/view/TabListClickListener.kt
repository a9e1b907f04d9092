/*
 * Routes clicks from the tab list's controls: leave, open a new tab, close all through a
 * confirmation dialog, and undo the last single close. The leave and new-tab paths call
 * dismissUndo before hiding the panel, so a pending delete is reported as committed. Undo instead
 * cancels messages 16 and 17, which TabDeleteListener queued, and puts the removed item back where
 * it was.
 */
package com.talvelor.browser.home.view

import app.analytics2.LockReporter
import android.content.Context
import android.view.View
import com.talvelor.browser.R
import com.talvelor.browser.home.dialog.CloseAllTabDialog
import listeners.DebounceClickListener
import app.browser.TabDismissAction

class TabListClickListener(
   private val tabListView: TabListView,
    private val context: Context
) : DebounceClickListener() {
    override fun mFilterClick(v: View?) {
        when (v?.id) {
            R.id.back_button -> {
                tabListView.dismissUndo()
                tabListView.visibility = View.GONE
                tabListView.tabViewCallback?.onDismiss()
            }

            R.id.add_tab_button -> {
                tabListView.dismissUndo()
                tabListView.tabViewCallback?.onCreateTab()
                tabListView.visibility = View.GONE
                tabListView.tabViewCallback?.onDismiss()
                LockReporter.sendEvent("browser_tab", "tab_create")
            }
            R.id.close_all_button -> {
                // Nothing closes on the click itself. TabDismissAction gets the view, the dialog
                // decides whether to run it, and the analytics event is logged either way.
                val action = TabDismissAction(tabListView)
                CloseAllTabDialog(context, action).show()
                LockReporter.sendEvent("browser_tab", "tab_all_off")
            }

            R.id.postpone_exit -> {
                val deletedPosition = tabListView.deletedPosition
                val adapter = tabListView.adapter
                tabListView.deletedItem?.let { deletedItem ->
                    if (deletedPosition in 0..adapter.baseList.size) {
                        adapter.baseList.add(deletedPosition, deletedItem)
                    }
                }
                // The neighbour that gained selection on delete loses it again. The restored item
                // still has its own selected flag, which the delete never cleared.
                tabListView.selectedItem?.let { selectItem ->
                    selectItem.selected = false
                }
                adapter.notifyDataSetChanged()
                with(tabListView) {
                    // Once both messages are gone, a later dismissUndo finds nothing pending and
                    // reports no removal for the restored tab.
                    if (handler.hasMessages(16)) {
                        handler.removeMessages(16)
                    }

                    if (handler.hasMessages(17)) {
                        handler.removeMessages(17)
                    }
                    binding.tabContainer.visibility = View.INVISIBLE
                    selectedItem = null
                    deletedItem = null
                    this.deletedPosition = -1
                }
                LockReporter.sendEvent("browser_tab", "tab_single_undo")
            }
        }
    }
}
