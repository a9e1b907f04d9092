/*
 * Serves two unrelated callbacks from three untyped fields, each cast differently per callback. A
 * paid ad event is forwarded to NativeAdController.reportPaidEvent, tagged NATIVE_CARD. An item
 * click moves the selection in a SimilarGroup, its child adapter and the card's pager. An instance
 * only works for the callback whose types it was built with; any other cast throws
 * ClassCastException.
 */
package clean.similar.ui

import android.content.Context
import android.view.View
import app.ads2.NativeAdController
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.internal.ads.zzbxc
import com.talvelor.clean.databinding.CleanItemSimilarCardBinding
import com.talvelor.clean.similar.adapter.SimilarChildRvAdapter
import listeners.OnItemClickListener
import app.lock.model.SimilarGroup
import app.recycler.GenericViewHolder
import app.similar.entity.SimilarItem

/** Reports the paid event of a native card ad, and handles item clicks in a similar card's child list. */
internal class SimilarCardAdListener(
    private val adPresenter: Any?,
    private val context: Any?,
    private val target: Any?,
) : OnItemClickListener<SimilarItem>, OnPaidEventListener {

    override fun onPaidEvent(adValue: AdValue) {
        val ctx = context as Context
        val presenter = adPresenter as NativeAdController
        val adUnitId = presenter.getAdUnitId(ctx)
        val responseId = (target as zzbxc).responseInfo?.a()
        presenter.reportPaidEvent(ctx, adValue, adUnitId, responseId, "NATIVE_CARD")
    }

    override fun onItemClick(view: View, data: SimilarItem, position: Int) {
        val group = adPresenter as SimilarGroup
        group.selectedIndex = position
        val adapter = context as SimilarChildRvAdapter
        val old = adapter.selectedPosition
        // Both the old and the new rows are redrawn so the highlight moves. Clicking the row that
        // is already selected skips the redraw but still syncs the pager.
        if (old != position) {
            adapter.selectedPosition = position
            adapter.notifyItemChanged(old)
            adapter.notifyItemChanged(position)
        }
        val binding = target as GenericViewHolder<CleanItemSimilarCardBinding>
        binding.binding.viewPager.setCurrentItem(position, true)
    }
}
