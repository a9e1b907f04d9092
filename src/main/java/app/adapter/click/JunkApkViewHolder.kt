/*
 * A child row holder that exposes its view binding and an optional adapter reference as plain Java
 * fields.
 */
package app.adapter.click

import app.clean.adapter.BaseChildViewHolder
import com.talvelor.clean.databinding.CleanItemJunkApkBinding

class JunkApkViewHolder(binding: CleanItemJunkApkBinding)
    : BaseChildViewHolder(binding.rootView) {
    @JvmField
    var adapter: JunkExpandableAdapter? = null
    @JvmField
    val binding: CleanItemJunkApkBinding = binding
}
