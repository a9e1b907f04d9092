/*
 * Handles two unrelated interactions: a bind call that starts drag selection in a
 * GallerySubVpAdapter at the bound position, and taps on themes in ThemeListActivity. A tap on a
 * locked item starts an image pick for a custom theme unless free storage is below the configured
 * minimum. A tap on any other item opens ThemeDetailActivity with its package, position and group.
 * Each tap path that gets past the storage check sends an analytics event.
 */
package app.ui.listener

import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ActivityStackManager
import app.MainApplication
import app.adconfig.AdConfig
import app.dragselect.ItemBinder
import app.util2.ImageUtils
import app.db.entity.ThemeLockItem
import app.analytics2.LockReporter
import app.util4.SourceClassifier
import com.talvelor.applock.theme.ThemeDetailActivity
import com.talvelor.applock.theme.ThemeListActivity
import com.talvelor.bases.component.dialog.LowMemoryNoticeDialog
import com.talvelor.gallery.vault.adapter.GallerySubVpAdapter
import listeners.OnItemClickListener

/**
 * Each method casts owner to the type it needs: GallerySubVpAdapter for bind, ThemeListActivity
 * for onItemClick.
 */
class ThemeClickHandler(val owner: Any, val kind: Int) : OnItemClickListener<Any?>, ItemBinder<Any?> {

    override fun bind(layout: ConstraintLayout, item: Any, position: Int) {
        (this.owner as GallerySubVpAdapter).subTouchListener?.startSelection(position)
    }

    override fun onItemClick(view: View?, data: Any?, position: Int) {
        val themeListActivity = this.owner as ThemeListActivity
        val itemData = data as ThemeLockItem


        // Locked items take the custom-image path. For example, 150 free against a minimum of 200
        // shows LowMemoryNoticeDialog and returns before resultPending is set or the picker opens.
        if (itemData.isLocked) {
            val freeStorageMb = SourceClassifier.getFreeStorageMb().toInt()
            val minRequiredDataMem = AdConfig.getMinRequiredDataMem()
            if (freeStorageMb < minRequiredDataMem) {
                LowMemoryNoticeDialog(themeListActivity, freeStorageMb, minRequiredDataMem).show()
                return
            }
            // resultPending is set before the picker launches, and skipNextCheck is set only when
            // the list is not in third-party mode.
            themeListActivity.resultPending = true
            if (!themeListActivity.isThird) {
                ActivityStackManager.instance.getLockLiveData().skipNextCheck = true
            }

            ImageUtils.pickImage(themeListActivity)
            LockReporter.sendEvent("theme_list", "theme_list_custom_add_click")
        } else {
            val packageName = themeListActivity.themePackageName
            val group = themeListActivity.group
            val themeDetailIntent =
                Intent(themeListActivity, ThemeDetailActivity::class.java).apply {
                    putExtra("extra_package_name", packageName)
                    putExtra("extra_position", position)
                    putExtra("extra_group", group)
                    // is_third is true whenever the theme package differs from this app's own
                    // package name.
                    putExtra(
                        "is_third",
                        MainApplication.appContext.packageName != packageName
                    )
                }
            themeListActivity.startActivity(themeDetailIntent)
            // The event name depends only on whether the group equals "Custom" exactly, with case
            // counted.
            if (themeListActivity.group == "Custom") {
                LockReporter.sendEvent("theme_list", "theme_list_custom_item_click")
            } else {
                LockReporter.sendEvent("theme_list", "theme_list_cloud_item_click")
            }
        }

    }

}
