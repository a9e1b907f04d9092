/*
 * Passes each selection count to the adapter's touchListener, then to pendingListener, skipping
 * whichever is null.
 */
package com.talvelor.gallery.vault.adapter

class SubVpFirstListener(@JvmField val adapter: GallerySubVpAdapter) : AbstractVaultAdapter.SelectionListener {

    override fun onSelectCount(count: Int) {
        adapter.touchListener?.startSelection(count)
        adapter.pendingListener?.invoke(count)
    }
}
