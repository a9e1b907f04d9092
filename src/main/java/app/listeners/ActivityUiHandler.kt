/*
 * Applies one delivered value to target, depending on mode. Mode 0 writes an integer progress onto
 * the cleaning screen, mode 1 opens the custom unlock time main screen with the new-user extra
 * set, and any other mode replaces the vault screen's file list. Each branch casts target, so mode
 * and target must match.
 */
package app.listeners

import android.content.Intent
import gallery.bean.ImageBean
import com.talvelor.applock.customlock.CustomUnlockTimeMainActivity
import com.talvelor.applock.customlock.CustomUnlockTimeSelectAppActivity
import com.talvelor.bases.component.activitys.BaseActivity
import com.talvelor.clean.removejunk.CleanLoadingActivity
import app.gallery.ui.BaseVaultFilesActivity

class ActivityUiHandler(val target: BaseActivity<*>, val mode: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val b = target
        when (mode) {
            0 -> {
                val it = p1 as Int
                val activity = b as CleanLoadingActivity
                activity.mViewBinding.secondaryText.text = it.toString()
                activity.progress = it
                return Unit
            }
            1 -> {
                // The Boolean is cast but does not change what mode 1 does.
                val it = p1 as Boolean
                val m = CustomUnlockTimeSelectAppActivity.pendingRule
                val activity = b as CustomUnlockTimeSelectAppActivity
                val intent = Intent(activity, CustomUnlockTimeMainActivity::class.java).apply {
                    putExtra("extra_is_new_user", true)
                }
                activity.startActivity(intent)
                return Unit
            }
            else -> {
                val files = p1 as List<ImageBean>
                val activity = b as BaseVaultFilesActivity<*>
                // Edit mode, when its value is 1, is left before the new files are shown.
                if (activity.editMode == 1) {
                    activity.exitEditMode()
                }
                val iterator = files.iterator()
                while (iterator.hasNext()) {
                    // Every incoming file gets the activity's current viewMode as its position, so
                    // all items share one value.
                    iterator.next().position = activity.viewMode
                }
                // dataList is cleared and refilled with the same files that are passed to
                // updateFileList, so both hold the same items.
                activity.dataList.clear()
                activity.dataList.addAll(files)
                activity.updateFileList(files)
                return Unit
            }
        }
    }
}
