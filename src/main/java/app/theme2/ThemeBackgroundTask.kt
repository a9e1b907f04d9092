/*
 * One Runnable covering two jobs chosen by the constructor. In mode 0 it restores the item's
 * button after a failed download and clears the url's listener and cache entry. In mode 1 it
 * deletes a theme's database row and files, then notifies observers. The untyped fields hold
 * different objects per mode, so run casts them to match the constructor that set mode; any other
 * pairing throws ClassCastException.
 */
package app.theme2

import android.content.Context
import android.database.sqlite.SQLiteFullException
import android.text.TextUtils
import android.view.View
import app.MainApplication
import app.db.entity.ThemeLockItem
import app.icon.loader.ImageListeners
import app.toast.ToastUtils
import app.util6.FileConstants
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockItemLockThemeTopBinding
import com.talvelor.applock.theme.adapter.ThemeDetailVpAdapter
import com.talvelor.applock.theme.vm.ThemeDetailViewModel
import com.talvelor.bases.database.db.ThemeDatabase
import java.io.File

class ThemeBackgroundTask: Runnable {
    // 0: restores the download button after a failed download, 1: deletes a downloaded theme
    private val mode: Int
    /**
     * The binding in mode 0, the ThemeLockItem in mode 1.
     */
    private val subject: Any
    private val position: Int
    /**
     * The url String in mode 0, a Context in mode 1.
     */
    private var data: Any? = null
    /**
     * The ThemeDetailVpAdapter in mode 0, the ThemeDetailViewModel in mode 1.
     */
    private var owner: Any? = null

    constructor(binding: LockItemLockThemeTopBinding,position: Int ,url: String,adapter: ThemeDetailVpAdapter) {
        mode = 0
        subject = binding
        this.position = position
        data = url
        owner = adapter
    }

    constructor(themeLockItem: ThemeLockItem,context: Context ,viewModel: ThemeDetailViewModel ,position: Int) {
        mode = 1
        subject = themeLockItem
        data = context
        owner = viewModel
        this.position = position
    }

    override fun run() {
        val model = owner
        val ctx = data
        val target = subject

        when(mode){
            0 -> {
                target as LockItemLockThemeTopBinding
                if (target.avatar.getTag(R.id.ripple_avatar_imageview) as? Int == position) {
                    target.lock.visibility = View.GONE
                    target.actionButton.visibility = View.VISIBLE
                }
                ToastUtils.showWarningRes(R.string.cp_lock_base_network_problem_hint_v2)
                ImageListeners.removeListener(ctx as String)
                (model as ThemeDetailVpAdapter).drawableCache.remove(ctx)
            }

            else -> {
                val context = MainApplication.appContext
                target as ThemeLockItem
                val index: Int = target.index
                try {
                    // appContext must be non-null here or !! throws; a full disk only prints the
                    // trace, and the file deletion and notifications still run.
                    ThemeDatabase.getInstance(context!!).themeDao().deleteTheme(index)
                } catch (fullException: SQLiteFullException) {
                    fullException.printStackTrace()
                }
                val filesDir = (ctx as Context).getDir("theme_lock", 0)
                // fileType 3 with a non-empty configFileName deletes that file under the
                // "theme_lock" directory, fileType 4 deletes the entry named by folderName, and
                // any other type deletes nothing.
                if (target.fileType == 3 && !TextUtils.isEmpty(target.configFileName)) {
                    FileConstants.deleteFile(File(filesDir, target.configFileName))
                } else if (target.fileType == 4) {
                    FileConstants.deleteFile(File(filesDir, target.folderName))
                }
                ToastUtils.showRes(R.string.theme_delete_already)
                (model as ThemeDetailViewModel).deletedPosition.postValue(position)
                // fileType 1 posts theme_refresh_home and theme_refresh_list; every other type
                // posts only theme_refresh_download.
                if (target.fileType == 1) {
                    LiveEventBus.get<Boolean>("theme_refresh_home").post(true)
                    LiveEventBus.get<Boolean>("theme_refresh_list").post(true)
                } else {
                    LiveEventBus.get<Boolean>("theme_refresh_download").post(true)
                }
            }
        }
    }
}
