/*
 * Main-thread step that ThemeDownloadTarget posts with a downloaded image file. It sets one flag
 * on the item and loads the file into avatarImage through a ThemeDownloadPreviewListener. It stops
 * first if the Activity is dead, and skips only the load if the row now shows another position.
 */
package app.theme2

import android.app.Activity
import app.db.entity.ThemeLockItem
import com.bumptech.glide.Glide
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockItemThemeListBinding
import com.talvelor.applock.theme.adapter.ThemeDownloadRvAdapter
import java.io.File

class ThemeDownloadImageTask(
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
            // Glide.with throws for a destroyed Activity, so both dead states return at once; a
            // context that is not an Activity is let through.
            activity != null && activity.isDestroyed -> {}
            activity != null && activity.isFinishing -> {}

            else -> {
                // patternMode picks the flag: true sets isNew, false sets isHidden, and the other
                // flag keeps its value.
                if (adapter.patternMode) {
                    item.isNew = true
                } else {
                    item.isHidden = true
                }

                // Only load if the view is still bound to this position
                if (binding.avatarImage.getTag(R.id.iv_a) == position) {
                    Glide.with(ThemeDownloadRvAdapter.contextOf(adapter)).load(imageFile)
                        .listener(ThemeDownloadPreviewListener(binding)).into(binding.avatarImage)
                }
            }
        }
    }

}
