package app.theme2

import android.graphics.drawable.Drawable
import com.talvelor.applock.databinding.LockItemLockThemeTopBinding
import com.talvelor.applock.theme.adapter.ThemeDetailVpAdapter
import app.db.entity.ThemeLockItem
import imagetarget.ResourceTarget
import app.util6.ThreadUtils
import java.io.File

class ThemeLockImageTarget(
    val position: Int,
    val binding: LockItemLockThemeTopBinding,
    val adapter: ThemeDetailVpAdapter,
    val item: ThemeLockItem
) : ResourceTarget<File>() {

    /**
     * The file is not kept here. It goes to a main-thread task, together with the position and binding
     * captured at construction.
     */
    override fun onResourceReady(resource: File) {
        ThreadUtils.runOnMainThread(ThemeLockImageTask(position, binding, adapter, resource, item))
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
