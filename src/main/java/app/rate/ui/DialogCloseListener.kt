package app.rate.ui

import android.view.View

/**
 * Star 4 of the rate dialog: picks 4 stars, or 3 when 4 is already picked.
 */
class DialogCloseListener(private val dialog: RateDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.setRating(if (dialog.rating == 4) 3 else 4)
    }
}
