/*
 * Runs one of two deferred jobs, taking kind, target and extra in that order. Kind 0 scrolls
 * CustomUnlockTimeEditActivity to the row held in a Ref.IntRef. Any other kind builds the theme
 * list and posts it to ThemeDownloadViewModel. That list has three built-in themes ahead of the
 * downloaded ones, with the current theme marked as default.
 */
package app.lock.listeners

import android.database.sqlite.SQLiteFullException
import app.db.entity.ThemeLockItem
import app.lock2.LockManager
import app.media.ErrorFallback
import com.talvelor.applock.customlock.CustomUnlockTimeEditActivity
import com.talvelor.applock.databinding.LockActivityCustomUnlockTimeEditBinding
import com.talvelor.applock.theme.ThemeDownloadActivity
import com.talvelor.applock.theme.vm.ThemeDownloadViewModel
import com.talvelor.bases.database.db.ThemeDatabase
import kotlin.jvm.internal.Ref

class ActionTask(kind: Int, target: Any,extra: Any) : Runnable {
    private val target: Any
    private val kind: Int
    private val extra: Any
    init {
        this.target = target
        this.kind = kind
        this.extra = extra
    }

    override fun run() {
        when(kind)
        {
            0->{
                val index = (target as Ref.IntRef).element
                // A negative index, such as -1, leaves the scroll position as it is.
                if (index >= 0) {
                    val currentActivity=(extra as CustomUnlockTimeEditActivity)
                val binding = currentActivity.mViewBinding
                val scrollView = binding.scrollView
                val nestedScrollView = scrollView
                val listHeader = binding.shapeLinearLayout
                // If scaledDimension returns 54 and 48, a header at top 100 with index 2 scrolls to 100
                // + 54 + 2 * 48 = 250.
                val i = listHeader.top + HapticUtils.scaledDimension(2131100183, 54f, 0.5f).toInt()
                val intValue =
                    i + index * HapticUtils.scaledDimension(2131100183, 48f, 0.5f).toInt()
                // scrollTo sets an absolute position, so repeated runs land on the same spot.
                nestedScrollView.scrollTo(0, intValue)
            }
            }
            else->{

                val currentActivity=(target as ThemeDownloadActivity)
                val iCurrentTheme = LockManager.InstanceHolder.INSTANCE.getCurrentTheme()
                // Only SQLiteFullException falls back to ErrorFallback's list; any other exception
                // propagates out of run().
                val items: ArrayList<ThemeLockItem> =
                    try {
                        ThemeDatabase.getInstance(currentActivity)
                            .themeDao().getDownloadedThemes()
                    } catch (e1: SQLiteFullException) {
                        ErrorFallback.fallbackList(e1)
                    }
                // The three built-ins are inserted at positions 0, 1 and 2 with indices 0, 1 and
                // 2, which pushes every downloaded theme after them.
                val themeLockItem0 = ThemeLockItem()
                themeLockItem0.index = 0

                themeLockItem0.isSelected = true
                themeLockItem0.configFileName = "lock_bg_window"
                themeLockItem0.fileType = 3
                items.add(0, themeLockItem0)
                val themeLockItem2 = ThemeLockItem()
                themeLockItem2.index = 1

                themeLockItem2.isSelected = true
                themeLockItem2.configFileName = "lock_bg_theme_1"
                themeLockItem2.fileType = 3
                items.add(1, themeLockItem2)
                val themeLockItem3 = ThemeLockItem()
                themeLockItem3.index = 2


                themeLockItem3.isSelected = true
                themeLockItem3.appName = "#FFFFFF"
                // Type 2 is the plain-color entry; its color string is kept in appName.
                themeLockItem3.fileType = 2
                themeLockItem3.isVerified = true
                items.add(2, themeLockItem3)
                // Every item whose index equals the current theme's index is marked default, so a
                // downloaded theme with index 0–2 would be marked too.
                items.forEach { it.isDefault = it.index == iCurrentTheme.index }
                (extra as ThemeDownloadViewModel).themeItems.postValue(ArrayList<ThemeLockItem?>(items))
            }
        }

    }

}
