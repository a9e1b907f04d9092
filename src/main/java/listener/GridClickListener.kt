package listener

import android.view.View
import com.talvelor.gallery.vault.adapter.VaultHomeAdapter
import com.talvelor.gallery.vault.adapter.VaultHomeAdapter.Companion.openFolder
import gallery.bean.ImageBean

/** A tap on a vault folder (grid layout): toggles it in select mode, otherwise opens it. */
class GridClickListener(
    private val adapter: VaultHomeAdapter,
    private val folder: ImageBean,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.openFolder(folder, position)
    }
}
