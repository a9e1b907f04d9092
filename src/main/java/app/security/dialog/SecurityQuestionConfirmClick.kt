/*
 * Click handler that dismisses the ConfirmSecurityQuestionDialog and then runs its onConfirm
 * callback, always in that order.
 */
package app.security.dialog

import android.view.View
import com.talvelor.setting.security.dialog.ConfirmSecurityQuestionDialog
import listeners.DebounceClickListener

class SecurityQuestionConfirmClick(private val dialog: ConfirmSecurityQuestionDialog): DebounceClickListener() {
    override fun mFilterClick(view: View?) {
        dialog.dismiss()
        dialog.onConfirm.invoke()
    }

}
