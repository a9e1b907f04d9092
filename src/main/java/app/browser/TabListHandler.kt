/*
 * Runs tab list updates on the given looper, choosing the work by message code.
 */
package app.browser

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import com.talvelor.browser.home.view.TabListView

class TabListHandler (private val tabList: TabListView, looper: Looper): Handler(looper){
    override fun handleMessage(msg: Message) {
        when (msg.what) {
            16 -> {
                // If obj is not an Int, both the callback and the reset are skipped, and the
                // selection state stays as it is.
                val position = msg.obj as? Int
                if (position != null){
                    tabList.tabViewCallback?.onTabRemoved(position)
                    // Clears the selection and deletion state after notifying the callback; -1
                    // marks that no deleted position is pending.
                    tabList.apply {
                        selectedItem = null
                        deletedItem = null
                        deletedPosition = -1
                    }
                }
            }
            17 -> {
                // INVISIBLE hides the container but keeps its layout space.
                tabList.binding.tabContainer.visibility = View.INVISIBLE
            }
        }
    }

}
