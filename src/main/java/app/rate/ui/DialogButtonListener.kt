package app.rate.ui

import android.view.View

/**
 * Star 1 of the rate dialog: picks 1 stars, or 0 when 1 is already picked.
 */
class DialogButtonListener(private val dialog: RateDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.setRating(if (dialog.rating == 1) 0 else 1)
    }
}
