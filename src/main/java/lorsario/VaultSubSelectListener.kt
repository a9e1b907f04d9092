/*
 * Handles taps on a vault item, looking up the ImageBean from the holder's current binding adapter
 * position; the position argument is ignored. Zone 1 always opens details with code 1051, and
 * other zones toggle in select mode or open with 1054.
 */
package lorsario

import gallery.bean.ImageBean
import app.collections.CollectionUtil2
import com.talvelor.gallery.vault.adapter.VaultSubAdapter
import app.analytics2.GestureTouchHandler
import app.recycler.BaseViewHolder
import app.recycler.ViewBindingHolder

class VaultSubSelectListener(
    val holder: BaseViewHolder,
    val adapter: VaultSubAdapter
) : GestureTouchHandler.ZoneTapListener {
    override fun onZoneTap(zone: Int, position: Int) {
        val adapterPosition = (holder as ViewBindingHolder).bindingAdapterPosition
        // A holder with no binding adapter position, or a position that getOrNull cannot resolve,
        // makes the tap a no-op.
        if (adapterPosition == -1) return
        val item = CollectionUtil2.getOrNull(adapterPosition, adapter.baseList) as ImageBean? ?: return

        if (zone == 1) {
            adapter.openFileDetails(adapterPosition, 1051)
        } else {
            if (adapter.selectType == 1) {
                adapter.toggleItem(item, adapterPosition)
            }else {
                adapter.openFileDetails(adapterPosition, 1054)
            }
        }
    }
}
