/*
 * Builds and shows dialogs from an activity: each public method fills an
 * AppCommonDialog.DialogConfig, hands that config and its activity to a new AppCommonDialog, and
 * calls show(). The confirm and message dialogs share the same image, button and theme settings
 * and differ only in title and message. The two delete dialogs format a message and route through
 * showDeleteConfirm. The caller's CamouflageResultHandler is stored on the config unchanged.
 * @JvmStatic lets Java callers use these as plain static methods.
 */
package app.common.ui

import android.app.Activity
import app.util2.TextStyles
import app.util4.ResourceUtil
import callbacks.CamouflageResultHandler
import com.talvelor.applock.R
import com.talvelor.bases.component.dialog.AppCommonDialog

object CommonDialogs {

    /**
     * Every field is written to the config before AppCommonDialog is constructed, so the dialog is
     * built from the finished config; strings are looked up on each call.
     */
    @JvmStatic
    fun showConfirmDialog(activity: Activity, listener: CamouflageResultHandler) {
        val builder = AppCommonDialog.DialogConfig()
        builder.useDefaultImageSize = false
        builder.hideSecondaryButton = true
        builder.imageWidth = -1
        builder.imageHeight = -1
        builder.dismissOnClick = true
        builder.lightTheme = true
        builder.activity = activity
        builder.imageResId = 2131362130
        builder.useOutlinedStyle = true
        builder.title = ResourceUtil.getStringRes(R.string.str_got_it)
        builder.message = ResourceUtil.getStringRes(R.string.str_camouflage_app_show_click_tip)
        builder.negativeText = ResourceUtil.getStringRes(R.string.str_got_it)
        builder.positiveText = ResourceUtil.getStringRes(R.string.lock_ok)
        builder.listener = listener
        
        // Throws IllegalArgumentException when the title lookup gives null or an empty string, so
        // no dialog is created or shown with a blank heading.
        if (builder.title.isNullOrEmpty()) {
            throw IllegalArgumentException("Dialog title is empty!")
        }
        
        val dialog = AppCommonDialog(builder.activity, builder)
        dialog.show()
    }

    @JvmStatic
    fun showMessageDialog(activity: Activity, listener: CamouflageResultHandler) {
        val messageText = ResourceUtil.getStringRes(R.string.str_camouflage_app_set_icon_name_icon_tip)
        // The tip string goes through TextStyles.styleBoldTagsWithOptions with this activity, so
        // builder.message gets that result rather than the plain string that showConfirmDialog
        // uses.
        val styledMessage = TextStyles.styleBoldTagsWithOptions(activity, messageText, false, 2131165281)
        
        val builder = AppCommonDialog.DialogConfig()
        builder.useDefaultImageSize = false
        builder.hideSecondaryButton = true
        builder.imageWidth = -1
        builder.imageHeight = -1
        builder.dismissOnClick = true
        builder.lightTheme = true
        builder.activity = activity
        builder.imageResId = 2131362130
        builder.useOutlinedStyle = true
        builder.title = ResourceUtil.getStringRes(R.string.lock_2_style20)
        builder.message = styledMessage
        builder.negativeText = ResourceUtil.getStringRes(R.string.str_got_it)
        builder.positiveText = ResourceUtil.getStringRes(R.string.lock_ok)
        builder.listener = listener
        
        if (builder.title.isNullOrEmpty()) {
            throw IllegalArgumentException("Dialog title is empty!")
        }
        
        val dialog = AppCommonDialog(builder.activity, builder)
        dialog.show()
    }

    /** Confirms deleting everything in the recycle bin for good. */
    @JvmStatic
    fun showDeleteAllDialog(activity: Activity, listener: CamouflageResultHandler) {
        // The message is gallery_delete_fixed formatted with the localized all string as its
        // argument; showDeleteDialog does the same with delete_the_selected_x and items.
        showDeleteConfirm(activity, activity.getString(R.string.gallery_delete_fixed, activity.getString(R.string.all)), listener)
    }

    /** Confirms deleting the selected items for good. */
    @JvmStatic
    fun showDeleteDialog(activity: Activity, listener: CamouflageResultHandler) {
        showDeleteConfirm(activity, activity.getString(R.string.delete_the_selected_x, activity.getString(R.string.items)), listener)
    }

    // Cancel and Delete; the listener hears which button was pressed, as with showConfirmDialog.
    private fun showDeleteConfirm(activity: Activity, message: String, listener: CamouflageResultHandler) {
        // Unlike the two dialogs above, this one leaves image size, image resource, secondary
        // button and outline style at DialogConfig's own values, and its title is not checked
        // before showing.
        val builder = AppCommonDialog.DialogConfig()
        builder.imageWidth = -1
        builder.imageHeight = -1
        builder.dismissOnClick = true
        builder.lightTheme = true
        builder.activity = activity
        builder.title = ResourceUtil.getStringRes(R.string.dialog_delete_title)
        builder.message = message
        builder.negativeText = ResourceUtil.getStringRes(R.string.theme_bg_delete_cancle)
        builder.positiveText = ResourceUtil.getStringRes(R.string.delete)
        builder.listener = listener
        AppCommonDialog(builder.activity, builder).show()
    }
}
