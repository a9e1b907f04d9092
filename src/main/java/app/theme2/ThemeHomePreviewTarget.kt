package app.theme2

import android.graphics.drawable.Drawable
import app.db.entity.ThemeLockItem
import com.talvelor.applock.databinding.LockItemThemeHomeChildBinding
import com.talvelor.applock.theme.adapter.ThemeHomeChildRvAdapter
import imagetarget.ResourceTarget
import app.util6.ThreadUtils
import java.io.File

class ThemeHomePreviewTarget(
    val position: Int,
    val binding: LockItemThemeHomeChildBinding,
    val adapter: ThemeHomeChildRvAdapter,
    val item: ThemeLockItem
) : ResourceTarget<File>() {

    /**
     * The file is never stored here, so clearing has nothing to undo. It goes straight to a main-thread
     * task.
     */
    override fun onResourceReady(resource: File) {
        ThreadUtils.runOnMainThread(ThemeHomeCoverTask(position, binding, adapter, resource, item))
    }

    override fun onLoadCleared(placeholder: Drawable?) {

    }

}
