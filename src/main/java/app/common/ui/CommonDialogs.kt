package app.common.ui

import android.app.Activity
import app.util2.TextStyles
import app.util4.ResourceUtil
import callbacks.CamouflageResultHandler
import com.talvelor.applock.R
import com.talvelor.bases.component.dialog.AppCommonDialog

/**
 * Both dialogs use the same one-button, imageless setup. They differ only in the title and
 * message.
 */
object CommonDialogs {

    @JvmStatic
    fun showConfirmDialog(activity: Activity, listener: CamouflageResultHandler) {
        val builder = AppCommonDialog.DialogConfig()
        builder.showImage = false
        builder.showSecondaryButton = false
        builder.imageWidth = -1
        builder.imageHeight = -1
        builder.autoDismiss = true
        builder.showTitleLine = true
        builder.context = activity
        builder.imageResId = 2131362130
        builder.foldData = true
        builder.title = ResourceUtil.getStringRes(R.string.str_got_it)
        builder.message = ResourceUtil.getStringRes(R.string.str_camouflage_app_show_click_tip)
        builder.primaryButtonText = ResourceUtil.getStringRes(R.string.str_got_it)
        builder.secondaryText = ResourceUtil.getStringRes(R.string.lock_ok)
        builder.onButtonClickListener = listener
        
        // The title comes from a string resource. An empty one throws here, before any dialog is
        // built, so the caller fails instead of showing an untitled dialog.
        if (builder.title.isNullOrEmpty()) {
            throw IllegalArgumentException("Dialog title is empty!")
        }
        
        val dialog = AppCommonDialog(builder.context, builder)
        dialog.show()
    }

    @JvmStatic
    fun showMessageDialog(activity: Activity, listener: CamouflageResultHandler) {
        val messageText = ResourceUtil.getStringRes(R.string.str_camouflage_app_set_icon_name_icon_tip)
        // Styling needs the activity, so it runs before the config is filled. Unlike
        // showConfirmDialog, the message here is this styled text and not the raw string.
        val styledMessage = TextStyles.styleBoldTagsWithOptions(activity, messageText, false, 2131165281)
        
        val builder = AppCommonDialog.DialogConfig()
        builder.showImage = false
        builder.showSecondaryButton = false
        builder.imageWidth = -1
        builder.imageHeight = -1
        builder.autoDismiss = true
        builder.showTitleLine = true
        builder.context = activity
        builder.imageResId = 2131362130
        builder.foldData = true
        builder.title = ResourceUtil.getStringRes(R.string.lock_2_style20)
        builder.message = styledMessage
        builder.primaryButtonText = ResourceUtil.getStringRes(R.string.str_got_it)
        builder.secondaryText = ResourceUtil.getStringRes(R.string.lock_ok)
        builder.onButtonClickListener = listener
        
        if (builder.title.isNullOrEmpty()) {
            throw IllegalArgumentException("Dialog title is empty!")
        }
        
        val dialog = AppCommonDialog(builder.context, builder)
        dialog.show()
    }
}
