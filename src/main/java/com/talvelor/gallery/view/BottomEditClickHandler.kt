package com.talvelor.gallery.view

import android.view.View
import listeners.DebounceClickListener

class BottomEditClickHandler(val view: BottomEditActionView): DebounceClickListener() {

    /**
     * Does nothing with no selection. A null view gives a null id, which matches no button.
     */
    override fun mFilterClick(v: View?) {
        if (view.selected.size > 0) {
            val id = v?.id
            val model = view.selected
            val directory = view.directory
            val actionClickListener = view.actionClickListener
            if (id == R.id.copy_btn) {
                // Copy passes true only for a directory where some item has isClick false. The
                // other actions check isAllEmptyDirectory.
                actionClickListener?.onCopyClicked(model, directory && model.any { !it.isClick })
            } else if (id == R.id.move_btn) {
                actionClickListener?.onMoveClicked(model, directory && view.isAllEmptyDirectory(), false)
            } else if (id == R.id.delete_btn) {
                actionClickListener?.onDeleteClicked(model, directory && view.isAllEmptyDirectory())
            } else if (id == R.id.pin_btn) {
                actionClickListener?.onPinChanged(model, directory && view.isAllEmptyDirectory())
            }
        }
    }
}
