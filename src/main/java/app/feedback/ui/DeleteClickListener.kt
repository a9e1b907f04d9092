/*
 * Handles a photo's delete tap. It removes the entry at the captured index if it is still in
 * range, then refreshes the list: a full reload when the add button comes first, otherwise a
 * partial one.
 */
package app.feedback.ui

import android.view.View

public class DeleteClickListener(val adapter: PhotoAdapter, val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val feedbackView = adapter.feedback
        val photos = feedbackView.m
        if (position < photos.size) {
            photos.removeAt(position)
        }
        val photoAdapter = feedbackView.l
        // The flag is read before feedbackView.e() runs, so the choice below reflects the state at
        // the moment of the tap.
        val needAnimation = photoAdapter != null && photoAdapter.showAddButton
        feedbackView.e()

        if (feedbackView.a.addButtonFirst) {
            feedbackView.k.adapter?.notifyDataSetChanged()
        } else if (needAnimation) {
            feedbackView.k.adapter?.notifyItemRemoved(position)
            // The count covers the slots from the removed one to the end, plus the trailing
            // add-button cell. For example, with 3 photos and a delete at index 1, two remain, so
            // the count is 2 + 1 - 1 = 2.
            feedbackView.k.adapter?.notifyItemRangeChanged(position, photos.size + 1 - position)
        } else {
            feedbackView.k.adapter?.notifyItemRangeChanged(position, photos.size + 1 - position)
        }
    }
}
