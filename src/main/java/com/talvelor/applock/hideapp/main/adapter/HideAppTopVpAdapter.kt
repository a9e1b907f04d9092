/*
 * Lays out pages whose items are whole lists of apps, each page being a RecyclerView with a
 * five-column icon grid. childCreateViewHolder sets up the grid, the spacing and a
 * HiddenAppsIconRvAdapter once per holder; bindItem then only pushes that page's list into the
 * inner adapter. Work that must not repeat, such as adding the decoration, stays in holder
 * creation.
 */
package com.talvelor.applock.hideapp.main.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners.KindedListenerDispatcher
import listeners.OnItemClickListener
import com.talvelor.applock.databinding.LockItemHideAppTopVpBinding
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter
import app.lock.listeners.HapticUtils as DimenUtils
import app.db.entity.AppInfo
import app.recycler.BaseListAdapter
import app.recycler.GenericViewHolder

class HideAppTopVpAdapter(context: Context?) :
    BaseViewBindRecycleAdapter<List<AppInfo>, LockItemHideAppTopVpBinding>(context) {
    var items: MutableList<AppInfo?>? = null
    override fun childCreateViewHolder(
        parent: ViewGroup,
        i: Int
    ): GenericViewHolder<LockItemHideAppTopVpBinding> {
        val holder: GenericViewHolder<LockItemHideAppTopVpBinding> = super.childCreateViewHolder(parent, i)
        // Only a RecyclerView root is set up; any other root is returned without a layout manager
        // or inner adapter.
        if (holder.itemView is RecyclerView) {
            val rv: RecyclerView = holder.itemView as RecyclerView
            rv.setLayoutManager(GridLayoutManager(parent.getContext(), 5))
            (holder.itemView as RecyclerView).addItemDecoration(SpacingDecoration())
            (holder.itemView as RecyclerView).setAdapter(
                HiddenAppsIconRvAdapter(
                    parent.getContext(),
                    DimenUtils.scaledDimension(2131100183, 50f, 0.5f).toInt(), @Suppress("UNCHECKED_CAST") (KindedListenerDispatcher(parent, 4) as OnItemClickListener<AppInfo>)
                )
            )
        }
        return holder
    }

    override fun bindItem(
        holder: GenericViewHolder<LockItemHideAppTopVpBinding>,
        items: List<AppInfo>,
        position: Int
    ) {
        // If the root has no adapter, or one that is not a BaseListAdapter, the cast yields null
        // and the page is left unchanged.
        val adapter: RecyclerView.Adapter<*>? = holder.binding.root.getAdapter()
        @Suppress("UNCHECKED_CAST")
        val listAdapter: BaseListAdapter<AppInfo>? =
            if (adapter is BaseListAdapter<*>) adapter as BaseListAdapter<AppInfo> else null
        listAdapter?.refreshAllData(items)
    }

    class SpacingDecoration : RecyclerView.ItemDecoration() {
        /**
         * Left and right each get the 6f scaled value and the bottom gets the 15f value, with no
         * top offset, so cells are spaced evenly across and separated below.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.set(
                DimenUtils.scaledDimension(2131100183, 6f, 0.5f).toInt(),
                0,
                DimenUtils.scaledDimension(2131100183, 6f, 0.5f).toInt(),
                DimenUtils.scaledDimension(2131100183, 15f, 0.5f).toInt()
            )
        }
    }
}
