/*
 * ListThemeFileTarget posts this task on the main thread with the fetched File. It sets one item
 * flag picked by the adapter's usePattern, then loads the file into avatarImage with
 * ListThemeLoadListener. It returns early if the host Activity is destroyed or finishing, and it
 * skips only the load if avatarImage's tag differs from position.
 */
package app.theme2

import android.app.Activity
import app.db.entity.ThemeLockItem
import com.bumptech.glide.Glide
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockItemThemeListBinding
import com.talvelor.applock.theme.adapter.ThemeListRvAdapter
import java.io.File

class ListThemeImageTask(
    private val position: Int,
    private val binding: LockItemThemeListBinding,
    private val adapter: ThemeListRvAdapter,
    private val imageFile: File,
    private val state: ThemeLockItem
) : Runnable {

    override fun run() {
        if ((binding.root.context is Activity && (binding.root.context as Activity).isDestroyed) ||
            (binding.root.context is Activity && (binding.root.context as Activity).isFinishing)
        ) {
            return
        }

        // When usePattern is true this sets isNew, and when false it sets isHidden; it never sets
        // both.
        if (adapter.usePattern) {
            state.isNew = true
        } else {
            state.isHidden = true
        }

        // The view may have been rebound to another item in the meantime
        if (binding.avatarImage.getTag(R.id.iv_item_theme_avatar_image) == position) {
            Glide.with(binding.root.context)
                .load(imageFile)
                .listener(ListThemeLoadListener(binding))
                .into(binding.avatarImage)
        }
    }
}
