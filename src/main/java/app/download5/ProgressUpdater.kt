/*
 * Relays a pair of counts to the download adapter's toggle-state listener.
 */
package app.download5

import com.talvelor.browser.databinding.BrowserPageDownloadBinding
import com.talvelor.browser.download.adapter.DownloadVpAdapter
import app.recycler.GenericViewHolder

class ProgressUpdater(val progressBinding: GenericViewHolder<BrowserPageDownloadBinding>, val adapter: DownloadVpAdapter, val position: Int) {

    /**
     * The values pass unchanged with the flag fixed to true, so (2, 5) becomes updateSelection(2,
     * 5, true).
     */
    fun updateProgress(current: Int, max: Int) {
        adapter.toggleStateListener.updateSelection(current, max, true)
    }
}
