package app.security.dialog

import android.view.View
import com.talvelor.setting.security.dialog.SetRecoveryEmailSuccessDialog
import listeners.DebounceClickListener

/** The close button of the "recovery email set" dialog. */
class RecoveryEmailCloseClick(private val dialog: SetRecoveryEmailSuccessDialog, private val kind: Int) : DebounceClickListener() {
    override fun mFilterClick(view: View?) {
        if (kind == 0) dialog.dismiss()
    }
}
