/*
 * Main-thread step that ThemeHomeTarget posts with a downloaded image file. It sets a flag on the
 * item and loads the file into shapeableImage with a ThemeHomeImageListener, stopping early for a
 * dead Activity and skipping only the load when the row shows another position.
 */
package app.theme2

import android.app.Activity
import app.db.entity.ThemeLockItem
import com.bumptech.glide.Glide
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockItemThemeHomeChildBinding
import com.talvelor.applock.theme.adapter.ThemeHomeChildRvAdapter
import java.io.File

class ThemeHomeImageTask(
    val position: Int,
    val binding: LockItemThemeHomeChildBinding,
    val adapter: ThemeHomeChildRvAdapter,
    val imageFile: File,
    val item: ThemeLockItem
) : Runnable {

    override fun run() {
        val currentContext = ThemeHomeChildRvAdapter.contextOf(adapter)
        val activity = currentContext as? Activity

        when {
            // Glide.with throws for a destroyed Activity, so both dead states return without
            // touching the item; a context that is not an Activity continues.
            activity != null && activity.isDestroyed -> {}
            activity != null && activity.isFinishing -> {}

            else -> {
                // patternMode decides the flag: true sets isNew, false sets isHidden, and the
                // other flag is left as it was.
                if (adapter.patternMode) {
                    item.isNew = true
                } else {
                    item.isHidden = true
                }

                // Only load if the view is still bound to this position
                if (binding.shapeableImage.getTag(R.id.iv_a) == position) {
                    Glide.with(ThemeHomeChildRvAdapter.contextOf(adapter)).load(imageFile)
                        .listener(ThemeHomeImageListener(binding)).into(binding.shapeableImage)
                }
            }
        }
    }

}
