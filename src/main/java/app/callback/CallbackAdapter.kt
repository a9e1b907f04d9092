/*
 * Routes several callback interfaces onto one target object whose type depends on the callback in
 * use: a result list for media lookups, a password fragment, the history screen or a browser tab
 * fragment. Each method casts the target to the type it needs, so an instance must be handed only
 * to the interface that matches its target, or the cast throws ClassCastException.
 */
package app.callback

import android.view.View
import listeners.OnItemClickListener
import app.analytics2.LockReporter
import app.bridge.BrowserTabFragment
import tabmodel.TabGateItem
import callbacks.CamouflageResultHandler
import app.media.MediaLibrary
import app.lock.pin.PasswordFragmentBase
import app.applock.unlock.DbSwitchTask
import app.batch.DeleteCallback
import app.util6.ThreadUtils
import com.talvelor.applock.startup.password.dialog.PasswordTypeDialog
import com.talvelor.browser.databinding.BrowserFragmentTabPageBinding
import com.talvelor.browser.history.HistoryActivity
import com.talvelor.browser.history.vm.HistoryViewModel
import java.util.ArrayList

class CallbackAdapter(val target: Any?) : DeleteCallback, PasswordTypeDialog.OnTypeSelectedListener, CamouflageResultHandler, OnItemClickListener<Any?> {
    override fun accept(list: List<String>) {
        // The media records found for these folders are appended to the caller's list rather than
        // returned, so the caller reads the target list afterwards.
        val found = MediaLibrary.getMediaDao().findAllByFolder(list)
        (target as ArrayList<Any?>).addAll(found)
    }

    override fun onTypeSelected(i: Int) {
        // the set-password screen shows the page of the chosen type (page keys 1 to 3 = the type codes)
        (target as PasswordFragmentBase<*>).passwordViewModel?.postSetupState(i)
    }

    override fun onResult(view: View, i: Int, z: Boolean) {
        // Only a confirmed result (z true) starts the work; otherwise nothing happens.
        if (z) {
            val historyActivity: HistoryActivity = target as HistoryActivity
            val model = historyActivity.mViewModel as HistoryViewModel
            val activity = historyActivity.thisActivity()
            ThreadUtils.executeOnPool(4, DbSwitchTask(1, activity, model))
        }
    }

    override fun onItemClick(view: View, o: Any?, i: Int) {
        val shortcut: TabGateItem = o as TabGateItem
        val fragment = target as BrowserTabFragment
        // When the fragment has no binding, both the page load and the progress bar are skipped,
        // yet the event below is still reported.
        val binding = fragment.binding as BrowserFragmentTabPageBinding?
        if (binding != null) {
            binding.webView.loadUrl(shortcut.url)
        }
        val binding1 = fragment.binding as BrowserFragmentTabPageBinding?
        if (binding1 != null) {
            binding1.progressBar.visibility = View.VISIBLE
        }
        LockReporter.sendEvent("browser_home", "browser_shortcut")
    }
}
