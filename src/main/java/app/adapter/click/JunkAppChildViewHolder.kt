package app.adapter.click

import app.clean.adapter.BaseChildViewHolder
import com.talvelor.clean.databinding.CleanItemJunkAppChildBinding

class JunkAppChildViewHolder(binding: CleanItemJunkAppChildBinding)
    : BaseChildViewHolder(binding.rootLayout) {
    /**
     * Null until assigned from outside; this holder never sets it.
     */
    var adapter: JunkExpandableAdapter? = null
    val binding: CleanItemJunkAppChildBinding = binding
}
