package app.hideapp.anim

import android.app.Dialog
import android.view.View
import app.rate.ui.RateDialog

/**
 * Kind 0 and 1 close the dialog they were set on (the launcher guide's close image, the page
 * parsing dialog); any other kind is star 3 of the rate dialog, which picks 3 stars, or 2 when 3
 * are already picked.
 */
class DialogClickAction(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0, 1 -> (target as Dialog).dismiss()
            else -> {
                val dialog = target as RateDialog
                dialog.setRating(if (dialog.rating == 3) 2 else 3)
            }
        }
    }
}
