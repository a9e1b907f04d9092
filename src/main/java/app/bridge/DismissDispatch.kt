package app.bridge

import android.content.DialogInterface
import com.talvelor.browser.home.PrivacyBrowserActivity
import com.talvelor.gallery.vault.GalleryHomeActivity

class DismissDispatch(val target: Any, val type: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        // Type 0 goes to the browser activity and every other type to the gallery handler, so
        // target must match type or the cast throws.
        when (type) {
            0 -> PrivacyBrowserActivity.onDialogDismissed(target as PrivacyBrowserActivity, dialog)
            else -> GalleryHomeActivity.onUninstallProtectDismiss(target as kotlin.jvm.internal.s_2, dialog)
        }
    }
}
