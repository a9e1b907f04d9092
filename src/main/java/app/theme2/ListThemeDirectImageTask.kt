/*
 * A main-thread task that marks the item premium and loads the given File into avatarImage with
 * ThemeListImageListener. It stops if the host Activity is destroyed or finishing, or if the
 * view's tag no longer matches position.
 */
package app.theme2

import android.app.Activity
import app.db.entity.ThemeLockItem
import com.bumptech.glide.Glide
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockItemThemeListBinding
import com.talvelor.applock.theme.adapter.ThemeListRvAdapter
import java.io.File

class ListThemeDirectImageTask(
    private val position: Int,
    private val binding: LockItemThemeListBinding,
    private val adapter: ThemeListRvAdapter,
    private val imageFile: File,
    private val state: ThemeLockItem
) : Runnable {
    override fun run() {
        // This guard comes first because Glide.with throws for a destroyed Activity; contexts that
        // are not an Activity pass it.
        if ((binding.root.context is Activity && (binding.root.context as Activity).isDestroyed) ||
            (binding.root.context is Activity && (binding.root.context as Activity).isFinishing)
        ) {
            return
        }

        // This runs before the tag check, so the flag is set even when no load starts.
        state.isPremium = true

        // The view may have been rebound to another item in the meantime
        if (binding.avatarImage.getTag(R.id.iv_item_theme_avatar_image) == position) {
            Glide.with(binding.root.context)
                .load(imageFile)
                .listener(ThemeListImageListener(binding))
                .into(binding.avatarImage)
        }
    }
}
