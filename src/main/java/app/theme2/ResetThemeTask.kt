/*
 * Same steps as DeleteThemeTask: restores the download button, warns of a network problem, and
 * clears the url's progress listener and drawableCache entry.
 */
package app.theme2

import android.view.View
import app.icon.loader.ImageListeners
import app.toast.ToastUtils
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockItemLockThemeTopBinding
import com.talvelor.applock.theme.adapter.ThemeDetailVpAdapter

class ResetThemeTask(
    private val binding: LockItemLockThemeTopBinding,
    private val position: Int,
    private val url: String,
    private val adapter: ThemeDetailVpAdapter
) : Runnable {
    override fun run() {
        // Only touches the views if the avatar is still tagged with this position, so a recycled
        // view showing another item is not changed.
        if (binding.avatar.getTag(R.id.ripple_avatar_imageview) as? Int == position) {
            binding.lock.visibility = View.GONE
            binding.actionButton.visibility = View.VISIBLE
        }
        ToastUtils.showWarningRes(R.string.cp_lock_base_network_problem_hint_v2)
        ImageListeners.removeListener(url)
        adapter.drawableCache.remove(url)
    }
}
