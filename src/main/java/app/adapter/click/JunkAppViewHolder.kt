/*
 * Holds an app row's binding together with the group and item it shows. A long click hands both of
 * them to the adapter's expand callback.
 */
package app.adapter.click

import android.view.View
import app.clean.adapter.BaseChildViewHolder
import app.junk.JunkSizeCalculator
import app.listing.ListItem
import app.listing.SelectionList
import com.talvelor.clean.databinding.CleanItemJunkAppBinding

class JunkAppViewHolder(binding: CleanItemJunkAppBinding, val onWhiteListChangeListener: JunkSizeCalculator)
    : BaseChildViewHolder(binding.rootView), android.view.View.OnLongClickListener {
    var adapter: JunkExpandableAdapter? = null
    var parentAdapter : JunkExpandableAdapter? = null
    /**
     * junkGroup and sizeSelector are lateinit, so they must be assigned before a long click
     * reaches onLongClick, or reading them throws.
     */
    lateinit var junkGroup: SelectionList
    lateinit var sizeSelector: ListItem
    val binding: CleanItemJunkAppBinding = binding

    override fun onLongClick(view: View): Boolean {
        val currentAdapter = adapter?: return false
        currentAdapter.expandCallback.invoke(sizeSelector, junkGroup)
        // The long click is consumed whenever an adapter is set.
        return true
    }
}
