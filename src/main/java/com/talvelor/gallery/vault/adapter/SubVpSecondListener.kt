/*
 * Passes each selection count to the adapter's subTouchListener, then to pendingListener, skipping
 * whichever is null.
 */
package com.talvelor.gallery.vault.adapter

class SubVpSecondListener(@JvmField val adapter: GallerySubVpAdapter) : AbstractVaultAdapter.SelectionListener {

    override fun onSelectCount(count: Int) {
        adapter.subTouchListener?.startSelection(count)
        adapter.pendingListener?.invoke(count)
    }
}
