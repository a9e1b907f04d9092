/*
 * Runs on the main thread once a detail theme file has downloaded: flags the theme item, then
 * shows the file in the avatar if the view still belongs to this position.
 */
package app.theme2

import android.app.Activity
import app.db.entity.ThemeLockItem
import com.bumptech.glide.Glide
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockItemLockThemeTopBinding
import com.talvelor.applock.theme.adapter.ThemeDetailVpAdapter
import java.io.File

class ThemeApplyTask(
    private val position: Int,
    private val binding: LockItemLockThemeTopBinding,
    private val adapter: ThemeDetailVpAdapter,
    private val file: File,
    private val themeInfo: ThemeLockItem
) : Runnable {
    override fun run() {
        // Stops once the adapter's Activity is destroyed or finishing, since Glide.with rejects a
        // destroyed Activity.
        if (ThemeDetailVpAdapter.contextOf(adapter) is Activity && ((ThemeDetailVpAdapter.contextOf(adapter) as Activity).isDestroyed || (ThemeDetailVpAdapter.contextOf(adapter) as Activity).isFinishing)) {
            return
        }
        // Only one flag is set, chosen by the adapter's useSecondaryImage; the other is left
        // unchanged.
        if (adapter.useSecondaryImage) {
            themeInfo.isNew = true;
        } else {
            themeInfo.isHidden = true;
        }
        if (binding.avatar.getTag(R.id.ripple_avatar_imageview) as? Int == position) {
            Glide.with(ThemeDetailVpAdapter.contextOf(adapter))
                .load(file)
                .listener(ThemeTopLoadListener(binding))
                .into(binding.avatar)
        }
    }
}
