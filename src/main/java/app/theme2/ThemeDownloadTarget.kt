package app.theme2

import android.graphics.drawable.Drawable
import app.db.entity.ThemeLockItem
import com.talvelor.applock.databinding.LockItemThemeListBinding
import com.talvelor.applock.theme.adapter.ThemeDownloadRvAdapter
import imagetarget.ResourceTarget
import app.util6.ThreadUtils
import java.io.File

class ThemeDownloadTarget(
    val position: Int,
    val binding: LockItemThemeListBinding,
    val adapter: ThemeDownloadRvAdapter,
    val item: ThemeLockItem
) : ResourceTarget<File>() {

    /**
     * The file is not handled in this callback. A main-thread task gets it plus the position, binding and
     * item given at construction.
     */
    override fun onResourceReady(resource: File) {
        ThreadUtils.runOnMainThread(ThemeDownloadImageTask(position, binding, adapter, resource, item))
    }

    override fun onLoadCleared(placeholder: Drawable?) {

    }

}
