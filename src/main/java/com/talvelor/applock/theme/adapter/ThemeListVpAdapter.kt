/*
 * Each page model is a list of theme items. Binding a page gives its RecyclerView a three-column
 * grid and a new ThemeListRvAdapter whose selectedTheme is this adapter's themeCategory, and then
 * hands the list to that inner adapter. Clicks in the inner grid are routed through
 * MediaItemNotifier, built with this adapter and the page position. openThemeColor opens the
 * detail screen for a color choice and reports an analytics event.
 */
package com.talvelor.applock.theme.adapter

import app.analytics2.LockReporter
import androidx.recyclerview.widget.GridLayoutManager
import com.talvelor.applock.databinding.LockPageThemeListBinding
import com.talvelor.applock.theme.ThemeDetailActivity
import com.talvelor.applock.theme.ThemeListActivity
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter
import com.talvelor.bases.widge.recyclerview.NoAnimatorRecyclerView
import app.db.entity.ThemeLockItem
import app.lock.listeners.HapticUtils
import listeners.OnItemClickListener
import app.ui.listener.MediaItemNotifier
import app.recycler.GenericViewHolder
import app.theme2.ListSpacingDecoration

/**
 * The activity is force-unwrapped, so passing null throws during construction.
 */
class ThemeListVpAdapter(activity: ThemeListActivity?, val themeCategory: String?) : BaseViewBindRecycleAdapter<MutableList<ThemeLockItem?>, LockPageThemeListBinding>(
    activity!!
) {
    override fun bindItem(holder: GenericViewHolder<LockPageThemeListBinding>, model: MutableList<ThemeLockItem?>?, position: Int) {
        val colors = model as MutableList<ThemeLockItem?>?
        val binding = holder?.binding as LockPageThemeListBinding? ?: return
        val ctx = mContext
        val layoutManager = GridLayoutManager(ctx, 3)
        val recyclerView: NoAnimatorRecyclerView = binding.rootView
        recyclerView.setLayoutManager(layoutManager)
        // Spacing is added only when no decoration exists, so binding a recycled page again does
        // not stack extra gaps.
        if (recyclerView.getItemDecorationCount() <= 0) {
            val space = HapticUtils.scaledDimension(2131100183, 4f, 0.5f).toInt()
            recyclerView.addItemDecoration(ListSpacingDecoration(space))
        }
        @Suppress("UNCHECKED_CAST")
        val clickListener = MediaItemNotifier(this, position) as OnItemClickListener<ThemeLockItem>
        //创建主题列表适配器
        val adapter = ThemeListRvAdapter(
            ctx,
            clickListener
        )
        // selectedTheme is set before refreshAllData so that the first cell binds already see the
        // category.
        adapter.selectedTheme = this.themeCategory
        recyclerView.setAdapter(adapter)
        adapter.refreshAllData(colors)
    }

    companion object {
        @JvmStatic
        fun openThemeColor(self: ThemeListVpAdapter?, position: Int, color: Int) {
            val index = if (position == 0) "Primary" else "Gradient"
            ThemeDetailActivity.Launcher2.launch(self!!.mContext, self.themeCategory, index, color)

            LockReporter.sendEvent("theme_list", "theme_list_color_item_click")
        }
    }
}
