/*
 * A child row holder that exposes its view binding and an optional adapter reference as plain Java
 * fields.
 */
package app.adapter.click

import app.clean.adapter.BaseChildViewHolder
import com.talvelor.clean.databinding.CleanItemJunkItemBinding

class JunkItemViewHolder(binding: CleanItemJunkItemBinding)
    : BaseChildViewHolder(binding.rootView) {
    @JvmField
    var adapter: JunkExpandableAdapter? = null
    @JvmField
    val binding: CleanItemJunkItemBinding = binding
}
