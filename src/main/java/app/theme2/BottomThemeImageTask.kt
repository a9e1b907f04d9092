/*
 * BottomThemeFileTarget posts this task to the main thread with the fetched File. The task records
 * one flag on the item, chosen by the adapter, then loads the file into secondImage with
 * BottomThemeLoadListener. A destroyed or finishing host Activity ends it early, and a tag that no
 * longer matches position skips only the load.
 */
package app.theme2

import android.app.Activity
import app.db.entity.ThemeLockItem
import com.bumptech.glide.Glide
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockItemLockThemeBottomBinding
import com.talvelor.applock.theme.adapter.ThemeDetailRvAdapter
import java.io.File

class BottomThemeImageTask(
    private val position: Int,
    private val binding: LockItemLockThemeBottomBinding,
    private val adapter: ThemeDetailRvAdapter,
    private val imageFile: File,
    private val state: ThemeLockItem
) : Runnable {

    override fun run() {
        if ((binding.root.context is Activity && (binding.root.context as Activity).isDestroyed) ||
            (binding.root.context is Activity && (binding.root.context as Activity).isFinishing)
        ) {
            return
        }

        // Exactly one flag is set per run: isNew when useSecondaryImage is true, otherwise
        // isHidden.
        if (adapter.useSecondaryImage) {
            state.isNew = true
        } else {
            state.isHidden = true
        }

        // The view may have been rebound to another item in the meantime
        if (binding.secondImage.getTag(R.id.recycle_item_layout) == position) {
            Glide.with(binding.root.context)
                .load(imageFile)
                .listener(BottomThemeLoadListener(binding))
                .into(binding.secondImage)
        }
    }
}
