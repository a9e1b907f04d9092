/*
 * Main-thread step that ThemeDownloadPreviewTarget posts with a downloaded cover file. It marks
 * the item premium, then loads the file into avatarImage with a ThemeDownloadCoverListener, but
 * only while the host Activity is alive and the row still shows the captured position.
 */
package app.theme2

import android.app.Activity
import app.db.entity.ThemeLockItem
import com.bumptech.glide.Glide
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockItemThemeListBinding
import com.talvelor.applock.theme.adapter.ThemeDownloadRvAdapter
import java.io.File

class ThemeDownloadCoverTask(
    val position: Int,
    val binding: LockItemThemeListBinding,
    val adapter: ThemeDownloadRvAdapter,
    val imageFile: File,
    val item: ThemeLockItem
) : Runnable {

    override fun run() {
        val currentContext = ThemeDownloadRvAdapter.contextOf(adapter)
        val activity = currentContext as? Activity

        when {
            // A destroyed or finishing Activity ends the task with no effect, because Glide.with
            // rejects destroyed Activities; a non-Activity context goes on to the load.
            activity != null && activity.isDestroyed -> {
            }

            activity != null && activity.isFinishing -> {
            }

            else -> {
                // This runs before the position check, so the flag is set even if the row was
                // recycled.
                item.isPremium = true

                // Only load if the view is still bound to this position
                if (binding.avatarImage.getTag(R.id.iv_a) == position) {
                    Glide.with(ThemeDownloadRvAdapter.contextOf(adapter)).load(imageFile)
                        .listener(ThemeDownloadCoverListener(binding)).into(binding.avatarImage)
                }
            }
        }
    }

}
