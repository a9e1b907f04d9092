package callbacks

import android.view.View
import android.view.Window
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.talvelor.gallery.vault.dialog.CreateAlbumDialog

/**
 * Keeps the album name dialog above the soft keyboard: the dialog's content gets the keyboard's
 * height (or the navigation bar's, when the keyboard is hidden) as bottom padding.
 */
class DeleteCallback(private val dialog: CreateAlbumDialog, private val window: Window) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bottom = insets.getInsets(WindowInsetsCompat.Type.ime() or WindowInsetsCompat.Type.navigationBars()).bottom
        val content = dialog.binding.root
        content.setPadding(content.paddingLeft, content.paddingTop, content.paddingRight, bottom)
        return insets
    }
}
