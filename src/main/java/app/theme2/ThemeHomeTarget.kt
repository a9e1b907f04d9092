package app.theme2

import android.graphics.drawable.Drawable
import app.db.entity.ThemeLockItem
import com.talvelor.applock.databinding.LockItemThemeHomeChildBinding
import com.talvelor.applock.theme.adapter.ThemeHomeChildRvAdapter
import imagetarget.ResourceTarget
import app.util6.ThreadUtils
import java.io.File

class ThemeHomeTarget(
    val position: Int,
    val binding: LockItemThemeHomeChildBinding,
    val adapter: ThemeHomeChildRvAdapter,
    val item: ThemeLockItem
) : ResourceTarget<File>() {

    /**
     * Hands the file to a main-thread task, together with the position, binding and item captured at
     * construction.
     */
    override fun onResourceReady(resource: File) {
        ThreadUtils.runOnMainThread(ThemeHomeImageTask(position, binding, adapter, resource, item))
    }

    override fun onLoadCleared(placeholder: Drawable?) {

    }

}
