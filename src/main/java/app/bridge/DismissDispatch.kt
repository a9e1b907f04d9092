/*
 * Routes a dialog dismissal by type. Type 0 passes the dialog to
 * PrivacyBrowserActivity.onDialogDismissed with the target cast to that activity. Any other type
 * reads the target as a Ref.BooleanRef flag.
 */
package app.bridge

import android.content.DialogInterface
import com.talvelor.browser.home.PrivacyBrowserActivity
import app.analytics2.LockReporter
import kotlin.jvm.internal.Ref

class DismissDispatch(val target: Any, val type: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        when (type) {
            0 -> PrivacyBrowserActivity.onDialogDismissed(target as PrivacyBrowserActivity, dialog)
            // the vault's uninstall-protect offer: a close without enabling is reported
            else -> if (!(target as Ref.BooleanRef).element) {
                LockReporter.sendEvent("prevent_file_lost", "vault_uninstall_back_close")
            }
        }
    }
}
