package listeners

import android.view.View
import com.talvelor.gallery.vault.adapter.VaultSubAdapter
import gallery.bean.ImageBean

/** A tap on a vault file: toggles it in select mode, otherwise opens it in the details screen. */
class VaultItemClickListener(
    private val adapter: VaultSubAdapter,
    private val item: ImageBean,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (adapter.selectType == 1) {
            adapter.toggleItem(item, position)
        } else {
            adapter.openFileDetails(position, 1051)
        }
    }
}
