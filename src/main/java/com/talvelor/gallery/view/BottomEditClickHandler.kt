/*
 * Routes taps that arrive through mFilterClick on the four action buttons of a
 * BottomEditActionView to its actionClickListener. It matches the tapped view's id and passes on
 * the current selection, plus a flag built from directory and a check specific to each action.
 */
package com.talvelor.gallery.view

import android.view.View
import com.talvelor.gallery.R
import listeners.DebounceClickListener

class BottomEditClickHandler(val view: BottomEditActionView): DebounceClickListener() {

    override fun mFilterClick(v: View?) {
        // Nothing happens with an empty selection, so no listener receives an empty list from
        // here.
        if (view.selected.size > 0) {
            val id = v?.id
            val model = view.selected
            val directory = view.directory
            val actionClickListener = view.actionClickListener
            if (id == R.id.third_action_tv) {
                // Pin (folders) or share (files): true pins; a selection holding a pinned folder
                // reads "Unpin" and unpins. The other actions check isAllEmptyDirectory.
                actionClickListener?.onCopyClicked(model, directory && model.none { it.pinned })
            } else if (id == R.id.first_action_tv) {
                // Move always gets false as its last argument from here. Its second argument is
                // true only when directory is set and isAllEmptyDirectory holds.
                actionClickListener?.onMoveClicked(model, directory && view.isAllEmptyDirectory, false)
            } else if (id == R.id.second_action_tv) {
                actionClickListener?.onDeleteClicked(model, directory && view.isAllEmptyDirectory)
            } else if (id == R.id.fourth_action_tv) {
                actionClickListener?.onPinChanged(model, directory && view.isAllEmptyDirectory)
            }
        }
    }
}
