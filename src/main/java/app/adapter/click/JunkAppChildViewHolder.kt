/*
 * A child row holder that exposes its view binding and an optional adapter reference as plain Java
 * fields.
 */
package app.adapter.click

import app.clean.adapter.BaseChildViewHolder
import com.talvelor.clean.databinding.CleanItemJunkAppChildBinding

class JunkAppChildViewHolder(binding: CleanItemJunkAppChildBinding)
    : BaseChildViewHolder(binding.rootView) {
    @JvmField
    var adapter: JunkExpandableAdapter? = null
    @JvmField
    val binding: CleanItemJunkAppChildBinding = binding
}
