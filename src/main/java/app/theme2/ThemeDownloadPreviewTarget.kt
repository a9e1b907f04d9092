package app.theme2

import android.graphics.drawable.Drawable
import app.db.entity.ThemeLockItem
import com.talvelor.applock.databinding.LockItemThemeListBinding
import com.talvelor.applock.theme.adapter.ThemeDownloadRvAdapter
import imagetarget.ResourceTarget
import app.util6.ThreadUtils
import java.io.File

class ThemeDownloadPreviewTarget(
    val position: Int,
    val binding: LockItemThemeListBinding,
    val adapter: ThemeDownloadRvAdapter,
    val item: ThemeLockItem
) : ResourceTarget<File>() {

    /**
     * This target stores nothing. The file and the captured position, binding and item go straight
     * to a main-thread task.
     */
    override fun onResourceReady(resource: File) {
        ThreadUtils.runOnMainThread(ThemeDownloadCoverTask(position, binding, adapter, resource, item))
    }

    override fun onLoadCleared(placeholder: Drawable?) {

    }

}
