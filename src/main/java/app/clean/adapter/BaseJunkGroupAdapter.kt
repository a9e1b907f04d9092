/*
 * Base adapter for an expandable list of groups: the row count comes from `groups` and each
 * group's expanded state, and rows are built by viewType. Header rows are built here, and content
 * rows come from the subclass's `createContentViewHolder`. `groups` must be assigned before
 * RecyclerView first asks for the count.
 */
package app.clean.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.click.JunkExpandableAdapter
import app.adapter.click.JunkGroupViewHolder
import com.talvelor.clean.databinding.CleanItemJunkGroupBinding
import app.clean.group.ExpandableGroup
import app.clean.group.ExpandableGroupList

// 可展开分组列表的适配器基类：viewType 1 为分组头，2 和 6 为子项
abstract class BaseJunkGroupAdapter<G : BaseGroupViewHolder, C : BaseChildViewHolder, Gp : ExpandableGroup<*>> :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var payload: Any? = null
    /**
     * Must be set before `getItemCount` runs, because reading an unset lateinit throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var groups: ExpandableGroupList<Gp>

    abstract fun createContentViewHolder(viewGroup: ViewGroup, viewType: Int): C

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            // Requires the concrete adapter to be a `JunkExpandableAdapter` whenever viewType 1 is
            // produced; any other subclass throws `ClassCastException` here.
            val adapterInstance = this as JunkExpandableAdapter
            val binding = CleanItemJunkGroupBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            return JunkGroupViewHolder(binding, adapterInstance.longClickCallback).apply {
                // Header holders are kept out of the recycled pool, so each header view is created
                // fresh rather than reused.
                setIsRecyclable(false)
                this.adapter = adapterInstance
                adapterInstance.groups.mGroups.size
                parentAdapter = this@BaseJunkGroupAdapter
            }
        } else if (viewType == 2 || viewType == 6) {
            return createContentViewHolder(viewGroup, viewType)
        } else {
            // Any viewType other than 1, 2 or 6 fails immediately instead of returning a blank
            // holder.
            throw IllegalArgumentException("viewType is not valid")
        }
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

    // 每个分组占一行，展开时再加上其子项数量
    final override fun getItemCount(): Int {
        var total = 0
        for (itemGroup in groups.mGroups) {
            // Example: group A is expanded with 3 children and group B is collapsed with 5, so the
            // total is (1+3)+(1+0)=5.
            total += 1 + if (itemGroup.isExpanded()) itemGroup.childCount() else 0
        }
        return total
    }
}
