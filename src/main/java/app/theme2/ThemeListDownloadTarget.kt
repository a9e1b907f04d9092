package app.theme2

import android.graphics.drawable.Drawable
import app.db.entity.ThemeLockItem
import imagetarget.ResourceTarget
import app.util6.ThreadUtils
import com.talvelor.applock.databinding.LockItemThemeListBinding
import com.talvelor.applock.theme.adapter.ThemeListRvAdapter
import java.io.File

/**
 * Receives the downloaded theme file for a list row and hands it to a main-thread task. Load failures
 * are not handled in this class.
 */
class ThemeListDownloadTarget(
    private val position: Int,
    private val binding: LockItemThemeListBinding,
    private val adapter: ThemeListRvAdapter,
    private val themeInfo: ThemeLockItem
) : ResourceTarget<File>() {
    override fun onResourceReady(resource: File) {
        ThreadUtils.runOnMainThread(ListThemeDirectImageTask(position, binding, adapter, resource, themeInfo))
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
