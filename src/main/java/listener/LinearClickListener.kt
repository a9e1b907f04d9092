package listener

import android.view.View
import com.talvelor.gallery.vault.adapter.VaultHomeAdapter
import com.talvelor.gallery.vault.adapter.VaultHomeAdapter.Companion.openFolderItem
import gallery.bean.ImageBean

/** A tap on a vault folder (linear layout): toggles it in select mode, otherwise opens it. */
class LinearClickListener(
    private val adapter: VaultHomeAdapter,
    private val folder: ImageBean,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.openFolderItem(folder, position)
    }
}
