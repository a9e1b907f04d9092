package app.theme2

import android.graphics.drawable.Drawable
import app.db.entity.ThemeLockItem
import imagetarget.ResourceTarget
import app.util6.ThreadUtils
import com.talvelor.applock.databinding.LockItemLockThemeTopBinding
import com.talvelor.applock.theme.adapter.ThemeDetailVpAdapter
import java.io.File

/**
 * Receives the downloaded file for a detail item and hands it to a main-thread task. Clearing the
 * target needs no cleanup because no view holds the file.
 */
class ThemeDetailDownloadTarget(
    private val position: Int,
    private val binding: LockItemLockThemeTopBinding,
    private val adapter: ThemeDetailVpAdapter,
    private val themeInfo: ThemeLockItem
) : ResourceTarget<File>() {
    override fun onResourceReady(resource: File) {
        ThreadUtils.runOnMainThread(ThemeApplyTask(position, binding, adapter, resource, themeInfo))
    }
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
