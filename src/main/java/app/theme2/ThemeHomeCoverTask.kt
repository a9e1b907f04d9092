/*
 * Main-thread step that ThemeHomePreviewTarget posts with a downloaded cover file. It marks the
 * item premium and loads the file into shapeableImage through a ThemeHomeCoverListener, provided
 * the Activity is still alive and the row still shows the captured position.
 */
package app.theme2

import android.app.Activity
import app.db.entity.ThemeLockItem
import com.bumptech.glide.Glide
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockItemThemeHomeChildBinding
import com.talvelor.applock.theme.adapter.ThemeHomeChildRvAdapter
import java.io.File

class ThemeHomeCoverTask(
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
            // Glide.with rejects destroyed Activities, so a destroyed or finishing one ends the
            // task; a non-Activity context proceeds.
            activity != null && activity.isDestroyed -> {
            }

            activity != null && activity.isFinishing -> {
            }

            else -> {
                // Set ahead of the position check, so a recycled row still gets its item flagged.
                item.isPremium = true

                // Only load if the view is still bound to this position
                if (binding.shapeableImage.getTag(R.id.iv_a) == position) {
                    Glide.with(ThemeHomeChildRvAdapter.contextOf(adapter)).load(imageFile)
                        .listener(ThemeHomeCoverListener(binding)).into(binding.shapeableImage)
                }
            }
        }
    }

}
