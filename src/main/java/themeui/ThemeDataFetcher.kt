package themeui

import android.text.TextUtils
import app.db.entity.ThemeLockItem
import app.ui.listener2.ThemeDownloadItemCallback
import app.util2.TextStyles
import app.util4.ResourceUtil
import com.talvelor.applock.R
import com.talvelor.applock.theme.ThemeDownloadActivity
import com.talvelor.bases.component.dialog.AppCommonDialog

/**
 * The download list's item action (kind 0, the only one the list sets): asks to confirm deleting
 * the theme, and a confirmed answer reaches ThemeDownloadActivity.downloadTheme with the item and
 * its position.
 */
class ThemeDataFetcher(val activity: ThemeDownloadActivity, val kind: Int) {

    fun invoke(item: ThemeLockItem, position: Int) {
        val dialogConfig = AppCommonDialog.DialogConfig()
        dialogConfig.hideSecondaryButton = false
        dialogConfig.useDefaultImageSize = false
        dialogConfig.imageWidth = -1
        dialogConfig.imageHeight = -1
        dialogConfig.dismissOnClick = true
        dialogConfig.lightTheme = true
        dialogConfig.activity = activity
        dialogConfig.imageResId = R.drawable.theme_bg_ic_delte_lock_theme
        dialogConfig.title = ResourceUtil.getStringRes(R.string.theme_bg_delete_lock)
        dialogConfig.message = TextStyles.styleBoldTagsWithOptions(
            activity,
            ResourceUtil.getStringRes(R.string.theme_bg_delte_lock_content),
            false,
            R.color.theme_text_hight_light_color
        )
        dialogConfig.negativeText = ResourceUtil.getStringRes(R.string.theme_bg_delete_cancle)
        dialogConfig.positiveText = ResourceUtil.getStringRes(R.string.theme_bg_delete_confirm)
        dialogConfig.useOutlinedStyle = true
        dialogConfig.listener = ThemeDownloadItemCallback(activity, item, position)
        if (TextUtils.isEmpty(dialogConfig.title)) {
            throw IllegalArgumentException("Dialog title is empty!")
        }
        AppCommonDialog(activity, dialogConfig).show()
    }
}
