/*
 * Handles a debounced close click whose target class depends on type. With 0, it logs a
 * language-cancel event and dismisses the LanguageDialog target. With any other value, it treats
 * the target as a GallerySubActivity, calls showNameDialog(false, null, null) and detaches its
 * guide view.
 */
package app.setting.dialogs

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import app.analytics2.LockReporter
import com.talvelor.gallery.vault.GallerySubActivity
import com.talvelor.setting.global.dialog.LanguageDialog
import listeners.DebounceClickListener

class CloseClickListener(
    val target: Any,
    val type: Int,
) : DebounceClickListener() {

    override fun mFilterClick(view: View?) {
        // type must match the target's class; otherwise the cast throws ClassCastException.
        when (this.type) {
            0 -> {
                LockReporter.sendEvent("language", "set_lang_cancel")
                (this.target as LanguageDialog).dismiss()
            }
            else -> {
                var vaultActivity = (this.target as GallerySubActivity)

                vaultActivity.showNameDialog(
                    false,
                    null,
                    null
                )

                // The guide view is removed only when its parent is a ViewGroup, but the field is
                // cleared either way.
                val rootView: ViewParent? = vaultActivity.guideView?.parent
                val contentLayout = if (rootView is ViewGroup) rootView else null
                contentLayout?.removeView(vaultActivity.guideView)
                vaultActivity.guideView = null
            }
        }
    }
}
