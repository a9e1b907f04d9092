package listeners

import android.view.View
import app.recycler.BaseViewHolder
import com.talvelor.gallery.vault.adapter.VaultSubAdapter

/** A tap on a vault video (grid cell or list row): handled for the holder's current position. */
class VaultSubGridClickListener(private val holder: BaseViewHolder, private val adapter: VaultSubAdapter) : View.OnClickListener {
    override fun onClick(v: View?) {
        VaultSubAdapter.handleItemClick(holder, adapter)
    }
}
