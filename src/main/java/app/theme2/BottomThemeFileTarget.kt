package app.theme2

import android.graphics.drawable.Drawable
import app.db.entity.ThemeLockItem
import com.talvelor.applock.databinding.LockItemLockThemeBottomBinding
import com.talvelor.applock.theme.adapter.ThemeDetailRvAdapter
import app.util6.ThreadUtils
import imagetarget.ResourceTarget
import java.io.File

class BottomThemeFileTarget(
    private val position: Int,
    private val binding: LockItemLockThemeBottomBinding,
    private val adapter: ThemeDetailRvAdapter,
    private val state: ThemeLockItem
) : ResourceTarget<File>() {

    /**
     * Nothing to release here: this target receives a File and holds no drawable.
     */
    override fun onLoadCleared(drawable: Drawable?) {

    }

    /**
     * The result must be a File; further work runs on the main thread, where Glide loads into
     * views.
     */
    override fun onResourceReady(resource: File) {
        ThreadUtils.runOnMainThread(BottomThemeImageTask(position, binding, adapter, (resource as File), state))
    }
}
