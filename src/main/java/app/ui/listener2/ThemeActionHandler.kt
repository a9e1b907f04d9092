/*
 * Acts as a two-argument callback whose meaning depends on `type`, with `target`, `p1` and `p2`
 * cast to different classes in each branch. Type 0 builds and shows a delete confirmation dialog
 * over `ThemeListActivity`. Type 1 forwards to `ThemeHomeRvAdapter.showThemeDialog`. Any other
 * type publishes a gallery selection set and notifies an optional count listener. A mismatched
 * type and argument pairing throws `ClassCastException`.
 */
package app.ui.listener2

import android.text.TextUtils
import com.talvelor.applock.R
import com.talvelor.applock.theme.ThemeListActivity
import com.talvelor.applock.theme.adapter.ThemeHomeRvAdapter
import com.talvelor.bases.component.dialog.AppCommonDialog
import com.talvelor.gallery.vault.adapter.GallerySubVpAdapter
import app.db.entity.ThemeLockItem
import app.util2.TextStyles
import app.util4.ResourceUtil
import gallery.bean.ImageBean
import java.util.HashSet

// type 0：删除主题确认弹窗；type 1：首页主题项点击；其他：相册选中数量变化
class ThemeActionHandler(
    val target: Any,
    val type: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (type) {
            0 -> {
                var themeInfoBean = p1 as ThemeLockItem
                val position = p2 as Int
                val targetActivity = target as ThemeListActivity
                var dialogConfig = AppCommonDialog.DialogConfig()
                dialogConfig.hideSecondaryButton = false
                dialogConfig.useOutlinedStyle = false
                dialogConfig.useDefaultImageSize = false
                dialogConfig.imageWidth = -1
                dialogConfig.imageHeight = -1
                dialogConfig.dismissOnClick = true
                dialogConfig.lightTheme = true
                dialogConfig.activity = targetActivity
                // The dialog is configured field by field on a fresh `DialogConfig` before the
                // dialog is constructed from it.
                dialogConfig.imageResId = R.drawable.theme_bg_ic_delte_lock_theme
                dialogConfig.title = ResourceUtil.getStringRes(R.string.theme_bg_delete_lock)
                dialogConfig.message = TextStyles.styleBoldTagsWithOptions(
                    targetActivity,
                    ResourceUtil.getStringRes(R.string.theme_bg_delte_lock_content),
                    false,
                    R.color.theme_text_hight_light_color
                )
                dialogConfig.negativeText = ResourceUtil.getStringRes(R.string.theme_bg_delete_cancle)
                dialogConfig.positiveText = ResourceUtil.getStringRes(R.string.theme_bg_delete_confirm)
                // This later assignment overrides the earlier false, so the cancel button ends up
                // outlined.
                dialogConfig.useOutlinedStyle = true
                // The button listener captures the activity, the item and its position, so the
                // dialog's answer can be applied to that specific list entry.
                dialogConfig.listener = ThemeListItemCallback(
                    targetActivity,
                    themeInfoBean,
                    position,
                    0
                )
                val dialogActivity = dialogConfig.activity
                // The title comes from a string resource, so this check only throws if that
                // resource resolves to an empty string.
                if (TextUtils.isEmpty(dialogConfig.title)) {
                    throw IllegalArgumentException("Dialog title is empty!")
                }
                val confirmDialog = AppCommonDialog(dialogActivity, dialogConfig)
                confirmDialog.show()
                // Returns `Unit` because the caller only sees the `Function2` result and this
                // branch produces no value.
                return Unit
            }
            1 -> {
                val itemData = p1 as ThemeLockItem
                val applyAdapter = p2 as Int
                // Whatever `showThemeDialog` returns is passed back unchanged as this callback's
                // result.
                return (target as ThemeHomeRvAdapter).showThemeDialog(itemData, applyAdapter)
            }
            else -> {
                val app = p1 as Int
                val apkList = p2 as HashSet<*>
                val adapterApk = target as GallerySubVpAdapter
                @Suppress("UNCHECKED_CAST")
                adapterApk.selectCountLiveData.value = apkList as HashSet<ImageBean>
                val countInterface = adapterApk.listener
                // The listener is optional. When present, it receives `p1` together with the size
                // of `subAdapter`'s `baseList`, not the size of the selection set. Example: p1=3
                // and a baseList of 20 items gives invoke(3, 20). A null adapter or list reports
                // 0.
                if (countInterface != null) {
                    val currentItems = adapterApk.subAdapter?.baseList
                    var itemsSize = 0
                    if (currentItems != null) {
                        itemsSize = currentItems.size
                    }
                    countInterface.invoke(app, itemsSize)
                }
                return Unit
            }
        }
    }
}
