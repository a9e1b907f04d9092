package app.clean.adapter

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Header row of an expandable group. The adapter sets its group index on bind; a click on the row
 * opens or closes that group.
 */
abstract class BaseGroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    var groupIndex: Int = 0
    var parentAdapter: BaseJunkGroupAdapter<*, *, *>? = null

    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(v: View) {
        val adapter = parentAdapter ?: return
        val group = adapter.groups.getGroup(groupIndex) ?: return
        group.isExpanded = !group.isExpanded
        adapter.notifyDataSetChanged()
    }
}
