/*
 * Passes each LiveData value to its host activity, chosen by type. Type 0 hands the string to
 * BrowserDownloadActivity.onRestoreFileEvent. Any other type shows it as an action toast in
 * GallerySubActivity, but only while that activity reports resumed; values that arrive otherwise
 * are dropped.
 */
package app.observer

import androidx.lifecycle.Observer
import com.talvelor.bases.component.activitys.ViewModelActivity
import com.talvelor.browser.download.BrowserDownloadActivity
import com.talvelor.gallery.vault.GallerySubActivity

internal class ActivityObserver(private val host: ViewModelActivity<*, *>, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val msg = value as String
                val target = host as BrowserDownloadActivity
                BrowserDownloadActivity.onRestoreFileEvent(target, msg)
            }
            else -> {
                val msg = value as String?
                val target = host as GallerySubActivity
                if (target.resumed) {
                    target.showActionToast(msg!!)
                }
            }
        }
    }
}
