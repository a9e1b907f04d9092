package core

import com.talvelor.gallery.vault.dialog.CreateAlbumDialog

/** Posted after the album dialog is filled with the current name: kind 3 puts the cursor at its end. */
class DispatchRunnable(private val dialog: CreateAlbumDialog, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 3) {
            val input = dialog.binding.etName
            input.setSelection(input.text?.length ?: 0)
        }
    }
}
