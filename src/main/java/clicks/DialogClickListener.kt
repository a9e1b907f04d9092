package clicks

import android.view.View
import com.talvelor.applock.home.dialog.RequirePermissionTipDialog

/** The tip dialog's "open" button (kind 1): closes it; the page's dismiss listener then asks for the permission. */
class DialogClickListener(val dialog: RequirePermissionTipDialog, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 1) dialog.dismiss()
    }
}
