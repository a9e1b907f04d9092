package app.security.dialog

import android.view.View
import com.talvelor.setting.security.dialog.ConfirmSecurityQuestionDialog
import listeners.DebounceClickListener

/** The close button of the security-question confirmation: the dialog goes, nothing is saved. */
class SecurityQuestionCancelClick(private val dialog: ConfirmSecurityQuestionDialog, private val kind: Int) : DebounceClickListener() {
    override fun mFilterClick(view: View?) {
        if (kind == 0) dialog.dismiss()
    }
}
