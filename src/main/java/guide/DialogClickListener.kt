package guide

import android.view.View
import com.talvelor.gallery.vault.dialog.DeleteConfirmDialog

/** The delete dialog's "delete" action (kind 1): closes the dialog, then tells its listener. */
class DialogClickListener(private val dialog: DeleteConfirmDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 1) {
            dialog.dismiss()
            dialog.listener?.onConfirm()
        }
    }
}
