package app.actions

import android.app.Dialog
import android.view.View

/**
 * The OK button of a notice dialog (kind 1, the share notice): closes the dialog.
 */
class DialogOkAction(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        (target as Dialog).dismiss()
    }
}
