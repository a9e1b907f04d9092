package app.theme2

import app.MainApplication
import app.db.entity.ThemeLockItem
import app.util6.ThreadUtils
import com.talvelor.applock.databinding.LockItemLockThemeTopBinding
import com.talvelor.applock.theme.adapter.ThemeDetailVpAdapter
import java.io.File

/**
 * Unpacks a downloaded theme archive into theme_lock/folderName, then records it as downloaded;
 * a failed unpack restores the download button (DeleteThemeTask).
 */
class NativeAdItem(
    private val position: Int,
    private val binding: LockItemLockThemeTopBinding,
    private val adapter: ThemeDetailVpAdapter,
    private val file: File,
    private val url: String,
    private val themeInfo: ThemeLockItem
) : Runnable {
    override fun run() {
        try {
            ThemeDetailVpAdapter.unzipTo(adapter, file, File(MainApplication.appContext.getDir("theme_lock", 0), themeInfo.folderName))
        } catch (e: Exception) {
            e.printStackTrace()
            ThreadUtils.runOnMainThread(DeleteThemeTask(binding, position, url, adapter))
            return
        }
        CodecInfo.saveDownloaded(position, binding, adapter, url, themeInfo)
    }
}
