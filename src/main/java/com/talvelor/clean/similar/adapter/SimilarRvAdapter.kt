/*
 * Binds one card per SimilarGroup. Each card holds a horizontal thumbnail strip and a ViewPager2
 * of the same items, both wired to listener classes that share the group, holder and this adapter.
 * Child adapters are created once per view holder in childCreateViewHolder and only refilled in
 * bindItem. The group's selectedIndex is the shared current item: bindItem pushes it into the
 * strip's selectedPosition and the pager's current page. openDetailPage turns a group into gallery
 * beans and opens the gallery detail screen.
 */
package com.talvelor.clean.similar.adapter

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.analytics2.LockReporter
import app.lock.model.SimilarGroup
import app.recycler.GenericViewHolder
import app.util4.ResourceUtil
import clean.similar.ui.SimilarCardAdListener
import listeners.SimilarCardClickListener
import listeners.SimilarChildSelectListener
import clean.similar.ui.SimilarSelectAllClickListener
import clean.similar.ui.SimilarSelectClickListener
import clean.similar.ui.SimilarPageChangeListener
import listeners.SimilarVpPageListener
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter
import com.talvelor.bases.router.provider.GalleryProvider
import com.talvelor.clean.R
import com.talvelor.clean.databinding.CleanItemSimilarCardBinding
import com.talvelor.clean.similar.SimilarActivity
import gallery.bean.ImageBean
import gallery.bean.MediumBean
import router.provider.ServiceLocator
import kotlin.jvm.internal.Ref

public class SimilarRvAdapter(activity: SimilarActivity) :
    BaseViewBindRecycleAdapter<SimilarGroup, CleanItemSimilarCardBinding>(activity) {
    var itemListener: (() -> Unit)? = null
    var selectListener: ((Int, Boolean) -> Unit)? = null
    /**
     * Index of the card last opened in the detail page; openDetailPage writes it.
     */
    var selectedIndex = 0
    /**
     * Read once per adapter and added to both sides of every strip item, so neighbouring
     * thumbnails sit two spacings apart.
     */
    val itemSpacing = ResourceUtil.getDimensionPixelSize(R.dimen.f4)

    companion object {
        @JvmStatic
        fun openDetailPage(
            group: SimilarGroup,
            adapter: SimilarRvAdapter,
            groupIndex: Int,
            selectedPosition: Int
        ) {
            // Copies each item's path, size and selected flag into a new ImageBean, keeping group
            // order.
            val imageBeans = group.items.mapTo(mutableListOf()) {
                ImageBean().apply {
                    imageBean = MediumBean().apply {
                        path = it.path
                        fileSize = it.size
                    }
                    isSelect = it.selected
                }
            }

            // The card index is recorded before the lookup, so it is set even when no gallery
            // provider is found.
            adapter.selectedIndex = groupIndex

            // If no GalleryProvider is registered nothing opens, but the event below is still
            // sent. The selected list holds the same bean objects as imageBeans, filtered by
            // isSelect.
            ServiceLocator.getService(GalleryProvider::class.java)?.let { provider ->
                val selectedList = imageBeans.filterTo(mutableListOf()) { it.isSelect }
                provider.startDetailActivity(adapter.mContext, imageBeans, selectedList, selectedPosition)
            }

            // Event: User opened similar image detail page
            LockReporter.sendEvent("similar_clean", "similar_file_view")
        }
    }

    override fun childCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GenericViewHolder<CleanItemSimilarCardBinding> {
        // The layout manager, decoration and child adapters are set up once per created holder.
        // Recycled cards reuse them, and bindItem only refreshes their data.
        val holder = super.childCreateViewHolder(parent, viewType)
        val binding = holder.binding as CleanItemSimilarCardBinding?
        if (binding != null) {
            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
                addItemDecoration(
                    object : RecyclerView.ItemDecoration() {
                        override fun getItemOffsets(
                            outRect: Rect,
                            view: View,
                            parent: RecyclerView,
                            state: RecyclerView.State
                        ) {
                            outRect.right = itemSpacing
                            outRect.left = itemSpacing
                        }
                    }
                )
                adapter = SimilarChildRvAdapter(mContext)
            }

            binding.viewPager.apply {
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                adapter = SimilarChildVpAdapter(mContext)
            }
        }
        return holder
    }

    override fun bindItem(
        holder: GenericViewHolder<CleanItemSimilarCardBinding>,
        data: SimilarGroup,
        position: Int
    ) {
        val group = data as SimilarGroup
        val binding = holder.binding as CleanItemSimilarCardBinding? ?: return
        val items = group.items

        // A group with zero or one item uses the first string, and a larger group uses the second.
        // Both are formatted with the item count.
        binding.countText.text = if (items.size <= 1) {
            ResourceUtil.getFormattedString(R.string.clean_similar_recommend_tips, items.size)
        } else {
            ResourceUtil.getFormattedString(R.string.clean_similar_recommend_tips2, items.size)
        }

        // all() is true for an empty list, so an empty group shows the title as selected.
        val isAllSelected = items.all { it.selected }
        binding.titleText.isSelected = isAllSelected

        // RecyclerView
        (binding.recyclerView.adapter as? SimilarChildRvAdapter)?.let {
            it.itemClickListener = SimilarCardAdListener(
                group,
                it,
                holder,
            )
            it.refreshAllData(items)
            // When the strip's selectedPosition differs from the group's, both rows are rebound.
            // For example, going from 2 to 0 redraws row 2 to hide its thumbnail and row 0 to show
            // it.
            val current = group.selectedIndex
            val selected = it.selectedPosition
            if (selected != current) {
                it.selectedPosition = current
                it.notifyItemChanged(selected)
                it.notifyItemChanged(current)
            }
        }

        // ViewPager
        binding.viewPager.apply {
            (tag as? ViewPager2.OnPageChangeCallback)?.let { unregisterOnPageChangeCallback(it) }
            // The flag starts true and is shared by reference with the callback, which can read
            // and change it.
            val manualFlag = Ref.BooleanRef().apply { element = true }
            val pageChangeCallback = SimilarPageChangeListener(
                group,
                holder,
                manualFlag
            )

            (adapter as? SimilarChildVpAdapter)?.apply {
                refreshAllData(items)
                // The jump is not animated. It happens after the old callback was removed and
                // before the new one is added, so neither callback sees it.
                setCurrentItem(group.selectedIndex, false)
                itemClickListener = SimilarChildSelectListener(group, this@SimilarRvAdapter, position)
                pageListener = SimilarVpPageListener(holder, group, this@SimilarRvAdapter)
            }

            // The callback is stored in tag so the next bind of this recycled holder can
            // unregister it first. Without that, callbacks for earlier groups would keep firing on
            // this pager.
            registerOnPageChangeCallback(pageChangeCallback)
            tag = pageChangeCallback
        }

        // Select All
        binding.titleText.setOnClickListener(SimilarCardClickListener(group, this, position, holder))

        // The group's isAllSelected() picks the size text colour: theme primary when every item is
        // selected, black otherwise.
        val textColor = if (group.isAllSelected()) R.color.theme_default_primary else R.color.black
        binding.sizeText.apply {
            setTextColor(ResourceUtil.getColorRes(textColor))
            setOnClickListener(SimilarSelectClickListener(group, this@SimilarRvAdapter, position))
        }

        // Like the other card listeners, it gets the position from this bind, which stays correct
        // only while the card is rebound whenever items move.
        binding.actionText.setOnClickListener(SimilarSelectAllClickListener(this, position))
    }
}
