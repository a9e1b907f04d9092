package callbacks

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.talvelor.gallery.R
import com.talvelor.gallery.vault.dialog.CreateAlbumDialog

/**
 * Watches the album name input: the clear button shows only while there is text, and any edit
 * clears a "name exists" warning (hint, red stroke, red clear icon).
 */
class AlbumNameWatcher(private val dialog: CreateAlbumDialog) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val binding = dialog.binding
        binding.ivClear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (binding.tvName.visibility == View.VISIBLE) {
            binding.tvName.visibility = View.GONE
            binding.etName.setBackgroundResource(R.drawable.gallery_bg_default_rename_room_et)
            dialog.tintClearIcon(R.color.gallery_color_text_hint)
        }
    }
}
