package app.theme2

import android.graphics.drawable.Drawable
import app.db.entity.ThemeLockItem
import com.talvelor.applock.databinding.LockItemThemeListBinding
import com.talvelor.applock.theme.adapter.ThemeListRvAdapter
import app.util6.ThreadUtils
import imagetarget.ResourceTarget
import java.io.File

class ListThemeFileTarget(
    private val position: Int,
    private val binding: LockItemThemeListBinding,
    private val adapter: ThemeListRvAdapter,
    private val state: ThemeLockItem
) : ResourceTarget<File>() {

    /**
     * No drawable is held by this target, so there is nothing to release.
     */
    override fun onLoadCleared(drawable: Drawable?) {
    }

    /**
     * The result must be a File; the follow-up task runs on the main thread, where Glide loads
     * into views.
     */
    override fun onResourceReady(resource: File) {
        ThreadUtils.runOnMainThread(ListThemeImageTask(position, binding, adapter, (resource as File), state))
    }
}
