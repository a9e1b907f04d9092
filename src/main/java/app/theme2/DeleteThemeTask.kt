/*
 * Restores the download button after a theme download fails, shows a network warning, and drops
 * the progress listener and adapter cache entry kept under the url.
 */
package app.theme2

import android.view.View
import app.icon.loader.ImageListeners
import app.toast.ToastUtils
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockItemLockThemeTopBinding
import com.talvelor.applock.theme.adapter.ThemeDetailVpAdapter

class DeleteThemeTask(
    private val binding: LockItemLockThemeTopBinding,
    private val position: Int,
    private val url: String,
    private val adapter: ThemeDetailVpAdapter
) : Runnable {
    override fun run() {
        // The tag holds the position this recycled view is now bound to; a missing or non-Int tag
        // compares unequal, so the views are left alone.
        if (binding.avatar.getTag(R.id.ripple_avatar_imageview) as? Int == position) {
            binding.lock.visibility = View.GONE
            binding.actionButton.visibility = View.VISIBLE
        }
        ToastUtils.showWarningRes(R.string.cp_lock_base_network_problem_hint_v2)
        ImageListeners.removeListener(url)
        adapter.drawableCache.remove(url)
    }
}
