/*
 * An (Int) -> Unit callback chosen by id. With id 0 it sets the junk-removal progress bar. With id
 * 1 it removes an adapter item from the theme list. With any other id it stores a sort choice on
 * SortByDialog.
 */
package app.listeners

import com.talvelor.applock.theme.ThemeListActivity
import com.talvelor.clean.removejunk.RemoveJunkActivity
import com.talvelor.gallery.vault.dialog.SortByDialog

class DispatchLambda(private val owner: Any, val id: Int) : (Int) -> Unit {
    override fun invoke(value: Int) {
        when (id) {
            0 -> (owner as RemoveJunkActivity).mViewBinding.progressBar.progress = value
            // Nothing happens when rvAdapter is null.
            1 -> (owner as ThemeListActivity).rvAdapter?.deletedItem(value)
            else -> {
                // Turns the zero-based value into a one-based property; in album order 1 becomes 5
                // and 4 becomes 6, e.g. value 3 gives 4, then 6.
                val selectedProperty = value + 1
                (owner as SortByDialog).apply {
                    this.selectedProperty = selectedProperty
                    if (isAlbumOrder) {
                        if (selectedProperty == 1) this.selectedProperty = 5
                        else if (selectedProperty == 4) this.selectedProperty = 6
                    }
                }
            }
        }
    }
}
