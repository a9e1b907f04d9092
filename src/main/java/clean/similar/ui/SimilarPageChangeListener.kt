/*
 * Keeps a card's group selection, child list highlight and list scroll position in line with the
 * pager page. The shared scrollFlag lets its owner mute the view report for a single page change.
 */
package clean.similar.ui

import androidx.viewpager2.widget.ViewPager2
import com.talvelor.clean.databinding.CleanItemSimilarCardBinding
import com.talvelor.clean.similar.adapter.SimilarChildRvAdapter
import kotlin.jvm.internal.Ref
import app.lock.model.SimilarGroup
import app.recycler.GenericViewHolder
import app.analytics2.LockReporter

/** Page change callback of a similar card; syncs the child list and reports a group view unless the flag is set, which it clears. */
internal class SimilarPageChangeListener(
    private val selectState: SimilarGroup,
    private val binding: GenericViewHolder<CleanItemSimilarCardBinding>,
    private val scrollFlag: Ref.BooleanRef,
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        selectState.selectedIndex = position
        // If the list adapter is not a SimilarChildRvAdapter, the highlight update is skipped, but
        // the group index and the scroll still follow the page.
        val adapter = binding.binding.recyclerView.adapter
        (adapter as? SimilarChildRvAdapter)?.let { childAdapter ->
            val old = childAdapter.selectedPosition
            if (old != position) {
                childAdapter.selectedPosition = position
                childAdapter.notifyItemChanged(old)
                childAdapter.notifyItemChanged(position)
            }
        }
        binding.binding.recyclerView.scrollToPosition(position)
        // A set flag suppresses exactly one report and is then reset, so the next selection
        // reports again.
        if (scrollFlag.element) {
            scrollFlag.element = false
        } else {
            LockReporter.sendEvent("similar_clean", "similar_group_view")
        }
    }
}
