/*
 * Main-thread step that ThemeLockImageTarget posts with a downloaded file. It marks the item
 * premium and loads the file into the avatar view with a ThemeLockImageListener, provided the
 * Activity is still alive and the view's tag still matches the captured position.
 */
package app.theme2

import android.app.Activity
import app.db.entity.ThemeLockItem
import com.bumptech.glide.Glide
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockItemLockThemeTopBinding
import com.talvelor.applock.theme.adapter.ThemeDetailVpAdapter
import java.io.File

class ThemeLockImageTask(
    val position: Int,
    val binding: LockItemLockThemeTopBinding,
    val adapter: ThemeDetailVpAdapter,
    val imageFile: File,
    val item: ThemeLockItem
) : Runnable {

    override fun run() {
        val currentContext = ThemeDetailVpAdapter.contextOf(adapter)
        val activity = currentContext as? Activity

        when {
            // Glide.with rejects destroyed Activities, so a destroyed or finishing one ends the
            // task with no effect.
            activity != null && activity.isDestroyed -> {
            }

            activity != null && activity.isFinishing -> {
            }

            else -> {
                item.isPremium = true

                // Only load if the view is still bound to this position
                if (binding.avatar.getTag(R.id.ripple_avatar_imageview) == position) {
                    Glide.with(ThemeDetailVpAdapter.contextOf(adapter)).load(imageFile)
                        .listener(ThemeLockImageListener(binding)).into(binding.avatar)
                }
            }
        }
    }
}
