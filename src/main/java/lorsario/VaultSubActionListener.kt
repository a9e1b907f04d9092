/*
 * Handles taps on a sub vault item by resolving the item from the holder's current binding adapter
 * position, ignoring the position argument. It then toggles the item or opens its details,
 * depending on the zone and the selection state.
 */
package lorsario

import gallery.bean.ImageBean
import app.collections.CollectionUtil2
import com.talvelor.gallery.databinding.GalleryItemSubBinding
import com.talvelor.gallery.vault.adapter.VaultSubAdapter
import app.analytics2.GestureTouchHandler
import app.recycler.BaseViewHolder
import app.recycler.ViewBindingHolder

class VaultSubActionListener(
    val holder: BaseViewHolder,
    val adapter: VaultSubAdapter,
    val binding: GalleryItemSubBinding
) : GestureTouchHandler.ZoneTapListener {
    override fun onZoneTap(zone: Int, position: Int) {
        val adapterPosition = (holder as ViewBindingHolder).bindingAdapterPosition
        // -1 is RecyclerView.NO_POSITION, returned while the holder is not bound to an adapter
        // position, so the tap is dropped.
        if (adapterPosition == -1) return
        // A null result from getOrNull also ends the tap silently.
        val item = CollectionUtil2.getOrNull(adapterPosition, adapter.baseList) as ImageBean? ?: return

        when (zone) {
            1 -> {
                if (adapter.selectType == 1) {
                    adapter.toggleItem(item, adapterPosition)
                } else {
                    adapter.openFileDetails(adapterPosition, 1051)
                }
            }
            else -> {
                // Outside zone 1 the selected state of the badge icon, not selectType, decides
                // between toggling and opening.
                if (binding.badgeIcon.isSelected) {
                    adapter.toggleItem(item, adapterPosition)
                }else {
                    adapter.openFileDetails(adapterPosition, 1054)
                }
            }
        }
    }
}
