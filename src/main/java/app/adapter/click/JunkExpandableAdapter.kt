/*
 * Adapts a grouped junk list, held in `groups`, to a flat RecyclerView. Each adapter position is
 * resolved through groups.flatPosition into a group index, a child index and a header-or-child
 * type, and getItemViewType picks a view type from the group's footer flag, that type and the
 * child item's class. onCreateViewHolder sends types 3 to 5 to createContentViewHolder and the
 * rest to the base class. onBindViewHolder binds headers itself and hands children to
 * bindJunkItem, which fills the row, attaches click listeners and sets padding from the row's
 * place in its group. Check changes come back through onItemChecked, which updates the group's
 * selection, refreshes the affected rows and then runs selectionCallback.
 */
package app.adapter.click

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.clean.adapter.BaseChildViewHolder
import app.clean.adapter.BaseJunkGroupAdapter
import app.device.formatSizeText
import app.junk.JunkSizeCalculator
import app.listeners.ItemClickDispatcher
import app.listeners.KindedClickDispatcher
import app.listing.AppItem
import app.listing.CheckableItem
import app.listing.ListItem
import app.listing.PathItem
import app.listing.SelectionList
import app.locale.LocaleHelper
import app.listeners.ActionRunnable
import app.tree.FlatItemPosition
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter
import com.talvelor.clean.R
import com.talvelor.clean.databinding.CleanItemJunkApkBinding
import com.talvelor.clean.databinding.CleanItemJunkAppBinding
import com.talvelor.clean.databinding.CleanItemJunkAppChildBinding
import com.talvelor.clean.databinding.CleanItemJunkFooterBinding
import com.talvelor.clean.databinding.CleanItemJunkItemBinding
import com.talvelor.clean.removejunk.adapter.CacheFileAdapter
import app.util4.ResourceUtil
import app.listeners.NoOpPairCallback

/**
 * RecyclerView adapter for the junk cleaner tree.
 *
 * View types:
 * - 1: group header
 * - 2: generic child row
 * - 3: expandable app row with a nested cache file list
 * - 4: [PathItem] row
 * - 5: [CheckableItem] (APK) row
 * - 6: footer
 */
class JunkExpandableAdapter : BaseJunkGroupAdapter<JunkGroupViewHolder, BaseChildViewHolder, SelectionList>() {

    /** Invoked after a child's check state changes. */
    lateinit var selectionCallback: ActionRunnable

    lateinit var expandCallback: NoOpPairCallback

    /** Passed to every [JunkAppViewHolder] created by this adapter. */
    lateinit var actionListener: JunkSizeCalculator

    lateinit var longClickCallback: KindedClickDispatcher

    /** Whether group headers show their checkbox. */
    var selectionMode = false

    /**
     * bindJunkItem uses no adapter state, only its arguments and resources, so it lives in the
     * companion and can be called without an adapter instance.
     */
    companion object {
        /**
         * Binds the child at [pos] of [group] to its view holder, using the layout
         * that matches the holder's view type.
         */
        @JvmStatic
        fun bindJunkItem(childViewHolder: BaseChildViewHolder, group: SelectionList, pos: Int) {
            val listGroup = group
            val item = group.getItem(pos) as ListItem
            val viewType = childViewHolder.itemViewType
            val groupSize = listGroup.items.size
            val type = viewType
            // These are dimension resource ids, not pixels; each branch picks one and only then
            // converts it with ResourceUtil.getDimensionPixelSize.
            val leadingPadding: Int = R.dimen.space_6
            val separatorPadding = R.dimen.space_1
            val separatorVertical = R.dimen.diangle_2
            // Converted the same way as the resource ids above, but only as the bottom padding of
            // the last child in a group.
            val lastItemBottomPadding = 2131100198
            // The cast in each branch relies on the holder's view type from getItemViewType; a
            // mismatch throws ClassCastException, which onBindViewHolder catches by hiding the
            // row.
            if (type == 3) {
                run {
                    val junkAppViewHolder = childViewHolder as JunkAppViewHolder
                    var itemCount = groupSize
                    var context = junkAppViewHolder.itemView.context
                    val group = listGroup
                    junkAppViewHolder.let { junkAppViewHolder ->
                        junkAppViewHolder.junkGroup = group
                        junkAppViewHolder.sizeSelector = item
                        var binding = junkAppViewHolder.binding
                        // The arrow drawable's level follows item.state, so the arrow changes with
                        // that state.
                        binding.imageArrow.setImageLevel(item.state)
                        // A null packageName throws here, so the row ends up hidden by
                        // onBindViewHolder's catch.
                        var packageName = item.packageName!!
                        binding.imageArrow.setVisibility(View.VISIBLE)
                        val countText = binding.textAppSize
                        countText.setVisibility(View.VISIBLE)
                        junkAppViewHolder.itemView.setOnClickListener(JunkAppClickListener(junkAppViewHolder, packageName))
                        junkAppViewHolder.itemView.setOnLongClickListener(junkAppViewHolder)
                        var itemClickCallback = ItemClickDispatcher(junkAppViewHolder)
                        binding.adapter.setOnExpansionUpdateListener(itemClickCallback)
                        binding.textAppName.setText(item.key)
                        binding.textAppSize.setText(formatSizeText(item.size))
                        binding.imageAppIcon.setImageDrawable(item.icon)
                        var headerLayout = binding.constraintHeader
                        var paddingLeft = headerLayout.getPaddingLeft()
                        // The first child (pos 0) gets space_1 as top padding and every later
                        // child gets space_6; the header's bottom padding is kept as it was.
                        var paddingTop = if (pos == 0) {
                            separatorPadding
                        } else {
                            leadingPadding
                        }
                        paddingTop = ResourceUtil.getDimensionPixelSize(paddingTop)
                        var paddingRight = headerLayout.getPaddingRight()
                        headerLayout.setPadding(paddingLeft, paddingTop, paddingRight, headerLayout.getPaddingBottom())
                        // When called from onBindViewHolder, childIndex has just been set to the
                        // same value as pos, so this reads the same item as above.
                        val childItem = group.getItem(junkAppViewHolder.childIndex)
                        // A child that is not an AppItem yields an empty list, which clears the
                        // nested list below.
                        var appItem = childItem as? AppItem
                        var children = appItem?.children ?: emptyList()
                        val cacheFileList = binding.childList
                        // The nested list is set up only on a holder's first bind. On later binds
                        // the existing CacheFileAdapter, built with the group size and position of
                        // that first bind, is kept and only its data is refreshed.
                        if (cacheFileList.layoutManager == null) {
                            cacheFileList.layoutManager = LinearLayoutManager(context)
                            cacheFileList.setHasFixedSize(true)
                            cacheFileList.adapter = CacheFileAdapter(context, itemCount, pos, junkAppViewHolder)
                        }
                        // Only a BaseViewBindRecycleAdapter is refreshed; any other adapter is
                        // left untouched.
                        cacheFileList.getAdapter().let {
                            if (it is BaseViewBindRecycleAdapter<*, *>) {
                                @Suppress("UNCHECKED_CAST")
                                (it as BaseViewBindRecycleAdapter<Any?, *>).refreshAllData(children)
                            }
                        }
                    }
                }
            } else if (type == 4) {
                run {
                    // PathItem rows show as selected only when state is 1, and their padding is
                    // not changed.
                    var junkAppChildViewHolder = childViewHolder as JunkAppChildViewHolder
                    var context = junkAppChildViewHolder.itemView.context
                    var binding = junkAppChildViewHolder.binding
                    binding.imageSeleted.setSelected(item.state == 1)
                    binding.textApkName.setText(item.key)
                    binding.textApkSize.setText(formatSizeText(item.size))
                    binding.imageAppIcon.setImageDrawable(item.icon)
                    junkAppChildViewHolder.itemView.setOnClickListener(ItemToggleClickListener(item, junkAppChildViewHolder))
                }
            } else if (type == 5) {
                run {
                    // APK rows read the check mark from CheckableItem.checked rather than from
                    // state.
                    var junkApkViewHolder = childViewHolder as JunkApkViewHolder
                    var apkItem = item as CheckableItem
                    var groupSize2 = groupSize
                    var context = junkApkViewHolder.itemView.context
                    var binding = junkApkViewHolder.binding
                    binding.imageSeleted.setSelected(apkItem.checked)
                    binding.textApkName.setText(apkItem.key)
                    binding.textApkSize.setText(formatSizeText(apkItem.size))
                    binding.imageAppIcon.setImageDrawable(apkItem.icon)
                    binding.textApkSource.setText(ResourceUtil.getStringRes(if (apkItem.isInstalled) R.string.item_apk_package_installed_text else R.string.item_apk_package_uninstalled_text))
                    junkApkViewHolder.itemView.setOnClickListener(ToggleClickListener(apkItem, junkApkViewHolder))
                    var rootLayout = binding.rootView
                    var paddingLeft = rootLayout.getPaddingLeft()
                    // Top padding is space_1 for the first child, otherwise diangle_2.
                    var paddingTop = if (pos == 0) {
                        separatorPadding
                    } else {
                        separatorVertical
                    }
                    paddingTop = ResourceUtil.getDimensionPixelSize(paddingTop)
                    var paddingRight = rootLayout.getPaddingRight()
                    // The last child gets the last-item padding. For example, with groupSize 4,
                    // pos 3 matches 3 + 1, while pos 0 to 2 get diangle_2.
                    var paddingBottom = if (groupSize2 == pos + 1) {
                        lastItemBottomPadding
                    } else {
                        separatorVertical
                    }
                    paddingBottom = ResourceUtil.getDimensionPixelSize(paddingBottom)
                    rootLayout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
                }
            } else {
                run {
                    // Type 2 rows get the same first-row rule as the other rows, but space_6
                    // between rows instead of diangle_2.
                    var junkItemViewHolder = childViewHolder as JunkItemViewHolder
                    var binding = junkItemViewHolder.binding
                    binding.actionView.setSelected(item.state == 1)
                    binding.titleText.setText(item.key)
                    binding.sizeText.setText(formatSizeText(item.size))
                    binding.iconView.setImageDrawable(item.icon)
                    junkItemViewHolder.itemView.setOnClickListener(SubItemToggleClickListener(item, junkItemViewHolder))
                    var separatorCount = groupSize
                    var rootView = binding.rootView
                    var paddingLeft = rootView.getPaddingLeft()
                    var paddingTop = if (pos == 0) {
                        separatorPadding
                    } else {
                        leadingPadding
                    }
                    paddingTop = ResourceUtil.getDimensionPixelSize(paddingTop)
                    var paddingRight = rootView.getPaddingRight()
                    // For example, with three children, pos 2 gets the last-item padding and pos 0
                    // and 1 get space_6.
                    var paddingBottom = if (separatorCount == pos + 1) {
                        lastItemBottomPadding
                    } else {
                        leadingPadding
                    }
                    paddingBottom = ResourceUtil.getDimensionPixelSize(paddingBottom)
                    rootView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
                }
            }
        }
    }

    /**
     * Types 3, 4 and 5 are created by [createContentViewHolder];
     * all other types are delegated to the base class.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var rawViewType = viewType
        return if (rawViewType == 3) {
            createContentViewHolder(viewGroup, rawViewType)
        } else if (rawViewType == 4) {
            createContentViewHolder(viewGroup, rawViewType)
        } else if (rawViewType == 5) {
            createContentViewHolder(viewGroup, rawViewType)
        } else {
            // Types 1, 2, 6 and any other value go to the base class. createContentViewHolder's
            // branches for 6 and for other types are reached only when it is called with those
            // values.
            super.onCreateViewHolder(viewGroup, rawViewType)
        }
    }

    /**
     * Every holder except the footer gets this adapter as its adapter. Type 3 also receives
     * actionListener, which must be initialised before the first type 3 row is created, or the
     * lateinit access throws.
     */
    override fun createContentViewHolder(viewGroup: ViewGroup, viewType: Int): BaseChildViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val holder = when (viewType) {
            3 -> JunkAppViewHolder(CleanItemJunkAppBinding.inflate(inflater, viewGroup, false), actionListener).also {
                it.adapter = this
                it.parentAdapter = this
            }
            4 -> JunkAppChildViewHolder(CleanItemJunkAppChildBinding.inflate(inflater, viewGroup, false))
                .also { it.adapter = this }
            5 -> JunkApkViewHolder(CleanItemJunkApkBinding.inflate(inflater, viewGroup, false))
                .also { it.adapter = this }
            6 -> EmptyViewHolder(CleanItemJunkFooterBinding.inflate(inflater, viewGroup, false).root)
            else -> JunkItemViewHolder(CleanItemJunkItemBinding.inflate(inflater, viewGroup, false))
                .also { it.adapter = this }
        }
        return holder
    }

    /**
     * Returns 6 for a footer group, 1 for a group header, and for children 3 (expandable),
     * 4 ([PathItem]), 5 ([CheckableItem]) or 2 (any other item).
     */
    override fun getItemViewType(position: Int): Int {
        var flatItemPosition = groups.flatPosition(position)
        val group = groups.getGroup(flatItemPosition.groupIndex)
        // The footer flag is checked first, so every position inside a footer group, header or
        // child, gets type 6.
        val viewType = if (group.isFooter) {
            6
        } else if (flatItemPosition.type == 1) {
            1
        } else {
            // This is the same group fetched above, so a missing group here throws from !!.
            val selectionList = groups.getGroup(flatItemPosition.groupIndex)!!
            var listItem = selectionList.getItem(flatItemPosition.childIndex)
            // isExpandable is checked before the class tests, so an expandable PathItem or
            // CheckableItem still gets type 3.
            if (listItem.isExpandable) {
                3
            } else if (listItem is PathItem) {
                4
            } else if (listItem is CheckableItem) {
                5
            } else {
                2
            }
        }
        // Return the position object to the shared pool for reuse.
        synchronized(FlatItemPosition.recyclePool) {
            // The pool holds at most five objects, and any others are left to garbage collection.
            // flatItemPosition must not be read after this block, since the pool may hand it out
            // again.
            if (FlatItemPosition.recyclePool.size < 5) {
                FlatItemPosition.recyclePool.add(flatItemPosition)
            }
        }
        return viewType
    }

    /**
     * Binds a group header (with its arrow rotation) or a child row.
     * An error thrown while binding hides the row.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int, payloads: List<Any?>) {
        // Any exception, including a failed cast or a null !!, hides the row, so no stale content
        // from an earlier bind is shown or tapped; the next good bind shows it again.
        try {
            viewHolder.itemView.visibility = View.VISIBLE
            val flatPosition = groups.flatPosition(position)
            val group = groups.getGroup(flatPosition.groupIndex)
            when (viewHolder.itemViewType) {
                1 -> {
                    val groupHolder = viewHolder as JunkGroupViewHolder
                    val binding = groupHolder.binding
                    // The header holder keeps its group index, and whether its checkbox shows
                    // follows selectionMode at bind time.
                    groupHolder.groupIndex = flatPosition.groupIndex
                    groupHolder.showCheckbox = selectionMode
                    val selectionList = group!!
                    // A failure inside bindJunkGroup is swallowed on its own, so the arrow
                    // rotation below is still applied.
                    try { groupHolder.bindJunkGroup(selectionList) } catch (ignored: Throwable) {}
                    if (selectionList.isExpanded) {
                        // In right-to-left layouts the expanded arrow turns the opposite way: -90
                        // degrees instead of 90.
                        val arrowRotation: Float = if (LocaleHelper.isRtl()) -90f else 90f
                        // A non-empty payload means a partial rebind, which animates the arrow
                        // over 300 ms from its current rotation. A full bind sets the rotation at
                        // once, so recycled headers never show a stale animation.
                        if (payloads.isNotEmpty()) {
                            ObjectAnimator.ofFloat(binding.fourthImage, View.ROTATION, arrowRotation)
                                .apply { duration = 300L; start() }
                        } else {
                            binding.fourthImage.rotation = arrowRotation
                        }
                    } else {
                        if (payloads.isNotEmpty()) {
                            ObjectAnimator.ofFloat(binding.fourthImage, View.ROTATION, 0f)
                                .apply { duration = 300L; start() }
                        } else {
                            binding.fourthImage.rotation = 0f
                        }
                    }
                }
                // Footer rows have no data to bind.
                6 -> {
                }
                else -> {
                    val childHolder = viewHolder as BaseChildViewHolder
                    childHolder.groupIndex = flatPosition.groupIndex
                    childHolder.childIndex = flatPosition.childIndex
                    // A null group throws here and is handled by the outer catch.
                    bindJunkItem(childHolder, group!!, flatPosition.childIndex)
                }
            }
            // The position object goes back to the pool only when binding finished without an
            // exception.
            synchronized(FlatItemPosition.recyclePool) {
                if (FlatItemPosition.recyclePool.size < 5) {
                    FlatItemPosition.recyclePool.add(flatPosition)
                }
            }
        } catch (ignored: Throwable) {
            viewHolder.itemView.visibility = View.INVISIBLE
        }
    }

    /**
     * Handles a child's check state change: updates the selection, refreshes the group
     * header and, for a [PathItem], its parent folder row, then calls [selectionCallback].
     *
     * @param position adapter position of the clicked item
     * @param groupIndex parent group index
     * @param childIndex item index within the group
     */
    fun onItemChecked(view: View, checked: Boolean, position: Int, groupIndex: Int, childIndex: Int) {
        // The group must exist at groupIndex, or !! throws, and the child must be a ListItem, or
        // the cast throws.
        val pathGroup = groups.getGroup(groupIndex)!!
        val item = pathGroup.getItem(childIndex) as ListItem
        // Adapter position of the group header.
        val headerPosition = position - childIndex - 1
        if (item is PathItem) {
            pathGroup.setItemSelected(item, checked)
            notifyItemChanged(headerPosition)
            val parent = item.folder
            if (parent != null) {
                // The folder's own state is recomputed from its children before its row is
                // refreshed.
                parent.updateStateFromChildren()
                val parentIndex = pathGroup.items.indexOf(parent)
                if (parentIndex >= 0) {
                    // The folder row sits one past the header plus its index. For example,
                    // parentIndex 0 under a header at 10 refreshes position 11. A folder not in
                    // the group's items gives -1 and is skipped.
                    notifyItemChanged(headerPosition + parentIndex + 1)
                }
            }
        } else {
            pathGroup.setItemSelected(item, checked)
            notifyItemChanged(headerPosition)
        }
        // selectionCallback is lateinit and must be set before any check change, or this throws.
        selectionCallback.invoke()
    }
}
