package app.theme2

import android.database.sqlite.SQLiteFullException
import android.view.View
import app.MainApplication
import app.db.entity.ThemeLockItem
import app.icon.loader.ImageListeners
import app.util6.ThreadUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockItemLockThemeTopBinding
import com.talvelor.applock.theme.adapter.ThemeDetailVpAdapter
import com.talvelor.bases.database.db.ThemeDatabase
import java.io.File

/**
 * Saves a downloaded single-file theme as theme_lock/configFileName, then records it as
 * downloaded; a failed copy restores the download button (ResetThemeTask).
 */
class CodecInfo(
    private val position: Int,
    private val binding: LockItemLockThemeTopBinding,
    private val adapter: ThemeDetailVpAdapter,
    private val file: File,
    private val url: String,
    private val themeInfo: ThemeLockItem
) : Runnable {
    override fun run() {
        try {
            file.copyTo(File(MainApplication.appContext.getDir("theme_lock", 0), themeInfo.configFileName), true)
        } catch (e: Exception) {
            e.printStackTrace()
            ThreadUtils.runOnMainThread(ResetThemeTask(binding, position, url, adapter))
            return
        }
        saveDownloaded(position, binding, adapter, url, themeInfo)
    }

    companion object {
        /**
         * Stores the theme among the downloaded ones, then on the main thread swaps the progress
         * for the apply header (while the page still shows this position) and drops the URL's
         * listener and cached target; the download screens are told to refresh.
         */
        @JvmStatic
        fun saveDownloaded(position: Int, binding: LockItemLockThemeTopBinding, adapter: ThemeDetailVpAdapter, url: String, themeInfo: ThemeLockItem) {
            // Stored as downloaded (isActive is the isDownloaded column), so the download list reads it back.
            themeInfo.isActive = true
            themeInfo.lastUpdated = System.currentTimeMillis()
            try {
                ThemeDatabase.getInstance(MainApplication.appContext).themeDao().insertTheme(themeInfo)
            } catch (e: SQLiteFullException) {
                e.printStackTrace()
            }
            ThreadUtils.runOnMainThread {
                if (binding.avatar.getTag(R.id.ripple_avatar_imageview) as? Int == position) {
                    binding.lock.visibility = View.GONE
                    binding.actionButton.visibility = View.GONE
                    binding.header.visibility = View.VISIBLE
                }
                ImageListeners.removeListener(url)
                adapter.drawableCache.remove(url)
                LiveEventBus.get<Boolean>("theme_refresh_download").post(true)
            }
        }
    }
}
