/*
 * Routes a tap on a vault item by zone: zone 1 always opens file details with code 1051, and other
 * zones toggle the item in select mode or open details with 1054.
 */
package lorsario

import gallery.bean.ImageBean
import com.talvelor.gallery.vault.adapter.VaultSubAdapter
import app.analytics2.GestureTouchHandler

class VaultActionListener(
    val adapter: VaultSubAdapter,
    val item: ImageBean
) : GestureTouchHandler.ZoneTapListener {
    override fun onZoneTap(zone: Int, panelType: Int) {
        if (zone == 1) {
            // panelType is passed on unchanged as the position argument of openFileDetails and
            // toggleItem.
            adapter.openFileDetails(panelType, 1051)
        } else {
            // In select mode a tap toggles the item instead of opening it
            if (adapter.selectType == 1) {
                adapter.toggleItem(item, panelType)
            } else {
                adapter.openFileDetails(panelType, 1054)
            }
        }
    }
}
