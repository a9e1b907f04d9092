/*
 * Handles taps on a sub vault item whose ImageBean was fixed at construction, using the position
 * supplied by the caller. Zone 1 toggles in select mode, otherwise it opens with 1051. Other zones
 * toggle when the badge icon is selected, otherwise they open with 1054.
 */
package lorsario

import gallery.bean.ImageBean
import com.talvelor.gallery.databinding.GalleryItemSubBinding
import com.talvelor.gallery.vault.adapter.VaultSubAdapter
import app.analytics2.GestureTouchHandler

class VaultSubClickListener(
    val adapter: VaultSubAdapter,
    val item: ImageBean,
    val binding: GalleryItemSubBinding
) : GestureTouchHandler.ZoneTapListener {
    override fun onZoneTap(zone: Int, position: Int) {
        if (zone == 1) {
            if (adapter.selectType == 1) {
                adapter.toggleItem(item, position)
            } else {
                adapter.openFileDetails(position, 1051)
            }
        } else {
            if (binding.badgeIcon.isSelected) {
                adapter.toggleItem(item, position)
            } else {
                adapter.openFileDetails(position, 1054)
            }
        }
    }
}
